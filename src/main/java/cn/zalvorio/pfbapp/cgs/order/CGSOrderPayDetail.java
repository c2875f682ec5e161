/*
 * Builds the payment summary for one order and hands the chosen payment terms to
 * CGSOrderPayMethod. onCreate lifts the StrictMode thread policy and makes three blocking calls in
 * an order the later ones depend on. loadOrderDetail sets orgId and goodsTotal, the account query
 * sets accountBonusValue and virtualBalance, and loadActivities uses all three to pick qualifying
 * activities and a bonus capped by the account bonus. The amount due, payable, is then set to
 * goodsTotal and shown with the balances. Tapping the pay button gathers these values, the
 * checkbox states and the typed voucher amount into a map carried in the next activity's Intent.
 */
package cn.zalvorio.pfbapp.cgs.order;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.StrictMode;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.zalvorio.pfbapp.R;
import cn.zalvorio.pfbapp.adapter.RowViews;
import cn.zalvorio.pfbapp.model.ServerConfig;
import cn.zalvorio.pfbapp.model.UserSession;
import cn.zalvorio.pfbapp.utils.ApiUrls;
import cn.zalvorio.pfbapp.utils.StringUtils;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.Serializable;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONObject;

public class CGSOrderPayDetail extends Activity implements View.OnClickListener {

	private String orgId;
	private String ordinfoId;
	private String realName;
	private String payCount;
	private String orderDate;
	private String sysAccount;
	private String orderId;
	private int goodsTotal = 0;
	/**
	 * Bonus to apply, summed from qualifying activities in loadActivities and capped at
	 * accountBonusValue. It is sent only when bonusCheck is ticked.
	 */
	int bonusAmount = 0;
	private int actDiscount = 0;// 活动优惠
	private int firstCount = 0;// 首次购买优惠
	int virtualBalance = 0;// 禮券餘額
	private String accountVirtual;
	private String accountBonus;
	/**
	 * Account bonus balance as an int. It stays 0 if the reply has a JSON null or the query fails,
	 * which then holds bonusAmount at 0 for non-negative discounts.
	 */
	private int accountBonusValue = 0;
	int payCountValue = 0;
	/**
	 * Amount due before vouchers; onCreate sets it to goodsTotal, and payCountValue starts equal
	 * to it.
	 */
	int payable = 0;
	/**
	 * Taken from the activity reply and forced to "1" when a type-0 activity qualifies; it is sent
	 * unchanged in the pay map.
	 */
	private String isFirst = "0";

	private PayItemAdapter payAdapter;

	private LinearLayout titleLayout;
	private ListView goodsListView;
	private TextView submitButton;
	private TextView orderNumText;
	private TextView realNameText;
	private TextView accountText;
	private TextView orderDateText;
	private TextView virtualText;
	private TextView bonusText;
	private TextView discountText;
	private TextView firstCountText;
	private LinearLayout bonusLayout;
	/**
	 * Ids of qualifying activities, each prefixed with a bar: ids 5 and 7 build "|5|7", and
	 * onClick drops the first character to send "5|7".
	 */
	private String actIds = "";
	private String userAccount = "";// 本帳戶應付金額
	

	TextView totalText;
	EditText virtualInput;
	CheckBox virtualCheck;
	private CheckBox bonusCheck;

	List<ServerConfig> orderItems = new ArrayList();
	private List unusedGoodsList = new ArrayList();
	LayoutInflater inflater;
	ImageLoader imageLoader;
	/**
	 * Created with the activity at construction; onCreate attaches it to virtualInput.
	 */
	TextWatcher textWatcher = new PayAmountTextWatcher(this);

	Intent payIntent;

	private Map payParams;

	/**
	 * Same fetch as the detail screen, but it keeps orgId and payCount for this screen and sums
	 * each line into goodsTotal. It returns null in every case, and an exception stops parsing
	 * while keeping the items read so far.
	 */
	private List loadOrderDetail() {
		try {
			JSONObject reObject = new JSONObject();
			reObject.put("", orderId);
			String query = "jsonData=" + URLEncoder.encode(reObject.toString());
			String queryURL = ApiUrls.orderInfoUrl;
			HttpPost post = new HttpPost(queryURL + "?" + query);
			HttpClient client = new DefaultHttpClient();
			HttpResponse response = client.execute(post);
			String result = EntityUtils.toString(response.getEntity());
			JSONObject responseResult = new JSONObject(result);
			System.out.println("===========result============" + responseResult);
			if (responseResult.get("result").toString().equals("0")) {
				JSONObject detail = responseResult.getJSONObject("buOrderinfo");

				ordinfoId = detail.getString("ordinfoId") + "";
				orgId = detail.getString("orgId");
				realName = detail.getString("realName") + "";
				payCount = detail.getString("payCount") + "" + "";// 实际应付合计
				sysAccount = detail.getString("sysAccount");
				orderDate = "订单提交日期:" + detail.getString("ordStarttime");

				JSONArray arr = responseResult.getJSONArray("orderList");// orderList
				for (int j = 0; j < arr.length(); j++) {
					JSONObject orderObject = arr.getJSONObject(j);
					System.out.println("adafasfafmamf" + orderObject.toString());
					ServerConfig config = new ServerConfig();

					config.setChannel(orderObject.getString("commodityTitle")
							+ "");
					String price = orderObject.getString("infoPrice") + "";

					// A JSON null price reads as the text "null" and counts as 0.
					if (price.equals("null")) {
						price = "0";
						config.setVersion("0");
					} else {
						config.setVersion(orderObject.getString("infoPrice")
								+ "" + "");
					}

					String count = orderObject.getString("infoNum") + "";
					config.setSecret("" + count);
					// Example: price "20" times quantity "2" adds 40 to goodsTotal, which later
					// becomes payable and the threshold that activities are checked against.
					int amount = Integer.valueOf(price)
							* Integer.valueOf(count);
					goodsTotal = goodsTotal + amount;
					config.setTimeout("" + String.valueOf(amount));
					config.setMerchantId(orderObject.getString("orderId") + "");

					config.setHost(orderObject.getString("commodityImg") + "");
					config.setRegion(orderObject.getString("commodityId") + "");

					orderItems.add(config);
				}

			}
		} catch (Exception e) {
			e.printStackTrace();

		}
		return null;
	}

	/**
	 * Fetches the seller's purchase activities for this user. For each activity whose actAmount
	 * threshold goodsTotal reaches, it adds actDiscount to bonusAmount and records actId. It needs
	 * orgId from loadOrderDetail and accountBonusValue from the account query, so onCreate calls
	 * it after both. A result other than "0" changes nothing, and an exception stops the loop and
	 * keeps the totals so far.
	 */
	private void loadActivities() {

		try {
			JSONObject reObject = new JSONObject();

			reObject.put("userId", UserSession.getInstance().getUserId());
			reObject.put("orgId", orgId);
			String query = "jsonData=" + URLEncoder.encode(reObject.toString());
			String queryURL = ApiUrls.purchActivityListSelectUrl;
			HttpPost post = new HttpPost(queryURL + "?" + query);
			HttpClient client = new DefaultHttpClient();
			HttpResponse response = client.execute(post);
			String result = EntityUtils.toString(response.getEntity());
			JSONObject responseResult = new JSONObject(result);
			System.out.println("==================="+responseResult);
			if (responseResult.get("result").toString().equals("0")) {
				JSONArray arr = responseResult.getJSONArray("actList");
				// This is read before the loop, so if the key is missing the whole list is
				// skipped.
				isFirst = responseResult.get("isFirst").toString();
				for (int j = 0; j < arr.length(); j++) {
					JSONObject actObject = arr.getJSONObject(j);
					int actAmount= Integer.parseInt(actObject.getString("actAmount"));
					// The threshold is inclusive: with goodsTotal 100, an activity with actAmount
					// 100 qualifies.
					if(goodsTotal>=actAmount){						
						
						String actDiscountString = actObject
								.getString("actDiscount");
						
						// Type "0" also marks the purchase as first, and types "0" and "1" add to
						// the bonus the same way. Any other type adds nothing but still has its id
						// recorded below.
						if (actObject.getString("actType").equals("0")) {
							
							int discountInt = Integer
									.parseInt(actDiscountString);
							isFirst = "1";
							
							// Cap example: with accountBonusValue 10, a discount of 4 raises
							// bonusAmount from 0 to 4 because 10 > 4. A following discount of 8
							// would reach 12, so bonusAmount is set to 10, and reaching the
							// balance exactly also lands on it.
							if (accountBonusValue > (bonusAmount + discountInt)) {
								bonusAmount = bonusAmount + discountInt;
							} else {
								bonusAmount = accountBonusValue;
							}
						} else if (actObject.getString("actType").equals("1")) {
							int discountInt = Integer
									.parseInt(actDiscountString);
							if (accountBonusValue > (bonusAmount + discountInt)) {
								bonusAmount = bonusAmount + discountInt;
							} else {
								bonusAmount = accountBonusValue;
							}
						}
						
						System.out.println("======bonusInt========="+bonusAmount);
						
						actIds = actIds + "|" + actObject.getString("actId");
					}
				}

			}
		} catch (Exception e) {

			e.printStackTrace();
		}

	}

	@Override
	public void onClick(View v) {

		// Only the pay button is handled.
		if (v == submitButton) {
			int payCount = payable;
			if (virtualCheck.isChecked()) {
				String payAmount = virtualInput.getText().toString();
				if (!StringUtils.isEmpty(payAmount)) {

					payCount = payCount
							- Integer.parseInt(payAmount);
				}
			}
			
			// A fresh map is built on each tap; HashMap is Serializable, which the cast in
			// putExtra below relies on.
			payParams = new HashMap();

			payParams.put("userId", UserSession.getInstance().getUserId());
			payParams.put("intent", "CGSOrder");
			payParams.put("userId", UserSession.getInstance().getUserId());
			// The order id goes under the same extra key this screen read it from.
			payParams.put("", orderId);
			if (StringUtils.isEmpty(actIds)) {
				payParams.put("actId", "");
			} else {
				payParams.put("actId", actIds.substring(1, actIds.length()));
			}
			// An empty field sends "0"; otherwise the typed text is sent as is, without parsing.
			if (StringUtils.isEmpty(virtualInput.getText().toString())) {// 禮券錢數
				payParams.put("virtualCount", "0");
			} else {
				payParams.put("virtualCount", virtualInput.getText().toString());
			}
			if (bonusCheck.isChecked()) {// 紅包金額
				payParams.put("bonusCount", bonusAmount + "");
			} else {
				payParams.put("bonusCount", "0");
			}

			payParams.put("actDiscount", actDiscount + "");// 活动优惠金额
			payParams.put("payCount", payCountValue + "");// 实际应付合计
			payParams.put("userAccount", userAccount + "");// 本帳戶應付金額
			payParams.put("isFirst", isFirst);
			payParams.put("firstCount", firstCount + "");// 首次购买优惠

			// The map goes under the key "orederMap", so the receiving activity must read it back
			// under that exact key. Finishing here means that pressing back on the next screen
			// skips this one.
			payIntent = new Intent(CGSOrderPayDetail.this,
					CGSOrderPayMethod.class);
			payIntent.putExtra("orederMap", (Serializable) payParams);
			startActivity(payIntent);
			CGSOrderPayDetail.this.finish();

		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.cgs_orderinfo_pay_fragment);
		// The permissive thread policy lets the three HTTP calls below block the UI thread inside
		// onCreate.
		StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
				.permitAll().build();
		StrictMode.setThreadPolicy(policy);
		// 设置固定参数
		Intent intent = getIntent();
		orderId = intent.getStringExtra("");
		// This call must come first, because orgId and goodsTotal feed loadActivities and payable.
		loadOrderDetail();// 获取订单详情
		
		// 获取用戶账户信息--------------------------------------
		try {
			// The account query must finish before loadActivities, whose bonus cap reads
			// accountBonusValue.
			JSONObject responseResult = null;
			JSONObject reObject = new JSONObject();

			reObject.put("userId", UserSession.getInstance().getUserId());
			String query = "jsonData=" + URLEncoder.encode(reObject.toString());
			String queryURL = ApiUrls.selectUserAccountUrl;
			HttpPost post = new HttpPost(queryURL + "?" + query);
			HttpClient client = new DefaultHttpClient();
			HttpResponse response = client.execute(post);
			String result = EntityUtils.toString(response.getEntity());
			responseResult = new JSONObject(result);
			// Only a "0" result reads the account. A JSON null balance reads as "null" and leaves
			// that value at 0, and a non-numeric one throws and skips the rest.
			if (responseResult.get("result").toString().equals("0")) {
					JSONObject account = responseResult.getJSONObject("account");
						accountBonus = account.getString("accountBonus");
						if(!accountBonus.equals("null")){							
							accountBonusValue = Integer.parseInt(accountBonus);
						}
						if(!account.getString("accountVirtual").equals("null")){
							accountVirtual = account.getString("accountVirtual");
							virtualBalance = Integer.parseInt(accountVirtual);
						}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		//加载优惠活动-----------------------------------------------------
		loadActivities();
		imageLoader = ImageLoader.getInstance();
		inflater = LayoutInflater.from(this);
		// Built after the three calls, so orderItems is already filled.
		payAdapter = new PayItemAdapter(CGSOrderPayDetail.this, (byte) 0);

		titleLayout = (LinearLayout) findViewById(R.id.titleLayout);
		RowViews.addRow(CGSOrderPayDetail.this, "", titleLayout);

		virtualText = (TextView) findViewById(R.id.virtualText);// 禮券餘額
		bonusText = (TextView) findViewById(R.id.bonusText);// 紅包更多提示
		totalText = (TextView) findViewById(R.id.totalPriceText);// 商品總金額
		firstCountText = (TextView) findViewById(R.id.firstCountText);// 首次购买优惠
		virtualInput = (EditText) findViewById(R.id.virtualInput);// 使用禮券錢數輸入
		virtualInput.addTextChangedListener(textWatcher);
		virtualCheck = (CheckBox) findViewById(R.id.virtualCheck);// 使用禮券錢數選中
		virtualCheck
				.setOnCheckedChangeListener(new CouponCheckListener(this));// 禮券錢數選中
		bonusCheck = (CheckBox) findViewById(R.id.bonusCheck);// 使用紅包選中框
		bonusCheck.setOnCheckedChangeListener(new BalanceCheckListener(
				CGSOrderPayDetail.this));// 使用紅包金额选中框
		orderNumText = (TextView) findViewById(R.id.orderNumText);
		realNameText = (TextView) findViewById(R.id.orgNameText);
		accountText = (TextView) findViewById(R.id.accountText);

		orderDateText = (TextView) findViewById(R.id.orderDateText);
		discountText = (TextView) findViewById(R.id.discountText);
		submitButton = (TextView) findViewById(R.id.payButton);
		submitButton.setOnClickListener(this);
		
		goodsListView = (ListView) findViewById(R.id.goodsList);
		bonusLayout = (LinearLayout) findViewById(R.id.bonusLayout);
		bonusLayout.setOnClickListener(new HideKeyboardClickListener(this));
			
		// payable and payCountValue start at the goods total. Qualifying activity discounts were
		// added to bonusAmount instead, so nothing is subtracted here.
		payable = goodsTotal;// 需付款
		payCountValue = payable;
		System.out.println();
		
		discountText.setText(""+actDiscount+"");
		discountText.setVisibility(View.GONE);
		firstCountText.setText("" + firstCount + "");
		firstCountText.setVisibility(View.GONE);
		
		virtualText.setText("" + virtualBalance + "");
		// Shows the already capped bonus whether or not bonusCheck is ticked.
		bonusText.setText("使用红包抵扣"+bonusAmount+"");
			
		orderNumText.setText(ordinfoId);
		realNameText.setText(realName);
		accountText.setText(sysAccount + "");
		orderDateText.setText(orderDate);
		
		// userAccount holds payable as text for the pay map.
		userAccount = payable + "";
		totalText.setText(""+payable);
		
		
		goodsListView.setAdapter(payAdapter);

		goodsListView.setOnItemClickListener(new PayItemClickListener(
				CGSOrderPayDetail.this));
	}
}
