/*
 * Lets the seller enter a unit price and quantity for each line of an order and submit them.
 * onCreate fetches the order synchronously through loadOrder, which fills the header fields,
 * goodsItems and a parallel priceMaps list; it then binds the views and HandleGoodsAdapter. The
 * submit button totals priceMaps into a confirmation dialog. submitOrder posts each line's
 * orderId, price and quantity from priceMaps to the booth-order input endpoint and closes the
 * activity when the server answers "0". Call and chat taps either dial the customer or open
 * ChatActivity with userId.
 */
package cn.zalvorio.pfbapp.jyh.sell;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import cn.zalvorio.pfbapp.R;
import cn.zalvorio.pfbapp.model.ServerConfig;
import cn.zalvorio.pfbapp.chat.ChatActivity;
import cn.zalvorio.pfbapp.adapter.RowViews;
import cn.zalvorio.pfbapp.utils.ApiUrls;
import cn.zalvorio.pfbapp.utils.StringUtils;
import cn.zalvorio.pfbapp.view.dialog.ConfirmDialog;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONObject;

public class JyhSellHandleGoods extends Activity implements View.OnClickListener {
	private LinearLayout titleBar;
	private TextView orderIdView;
	private TextView nameView;
	private TextView accountView;
	private TextView dateView;
	ListView goodsListView;
	private Button submitButton;
	private String orderId;
	private String realName;
	private String payCount;
	private String orderDate;
	String goodsId;
	ImageLoader imageLoader;
	private LinearLayout callLayout;
	private LinearLayout chatLayout;
	private String userMobile;
	private String userId;
	ConfirmDialog payDialog;
	private int totalAmount=0;
	/**
	 * Order lines in server order; entry i pairs with priceMaps entry i.
	 */
	List<ServerConfig> goodsItems=new ArrayList();
	private List pendingItems=new ArrayList();
	/**
	 * Price and "account" (quantity) strings for each line, at the same index as goodsItems.
	 * onClick and submitOrder read these rather than goodsItems.
	 */
	List<Map<String, String>> priceMaps = new ArrayList();
	/**
	 * Blocking fetch that fills the fields, goodsItems and priceMaps as side effects; it always
	 * returns null.
	 */
	private List loadOrder() {
		try {
			JSONObject params = new JSONObject();
			params.put("", goodsId);
			String jsonData = "jsonData="
					+ URLEncoder.encode(params.toString());
			String url = ApiUrls.orderInfoUrl;
			HttpPost request= new HttpPost(url + "?" + jsonData);
			DefaultHttpClient client = new DefaultHttpClient();
			HttpResponse response = client.execute(request);
			String responseBody = EntityUtils.toString(response.getEntity());
			JSONObject object;
			object = new JSONObject(responseBody);
			System.out.println("==============="+responseBody);
			// Any result other than "0" leaves both lists empty and totalAmount at 0.
			if (object.get("result").toString().equals("0")) {
				JSONObject orderInfo=object.getJSONObject("buOrderinfo");
				orderId=""+orderInfo.getString("ordinfoId");
				realName=""+orderInfo.getString("realName");
				payCount=""+orderInfo.getString("payCount")+"";
				orderDate="\u8ba2\u5355\u63d0\u4ea4\u65e5\u671f:"+orderInfo.getString("ordStarttime");
				userMobile=orderInfo.getString("userMobile");
				userId=orderInfo.getString("userId");
				JSONArray orderList=object.getJSONArray("orderList");
				for (int i=0;i<orderList.length();i++) {
					JSONObject item=orderList.getJSONObject(i);
					ServerConfig goods=new ServerConfig();
					goods.setChannel(item.getString("commodityTitle"));
					goods.setHost(item.getString("commodityImg"));
					String price=item.getString("infoPrice");
					Map priceMap=new HashMap();
					// A JSON null arrives from getString as the text "null"; it becomes price 0 in
					// both goods and priceMap.
					if (price.equals("null")) {
						price="0";
						goods.setVersion("0");
						priceMap.put("price", "0");
					}else {
						goods.setVersion(item.getString("infoPrice"));
						priceMap.put("price", item.getString("infoPrice"));
					}
					// The map is stored before the quantity step and is then filled further
					// through the same reference, so the puts below still reach the stored entry.
					priceMaps.add(priceMap);
					String count=item.getString("infoNum");
					// An empty quantity is stored as 0. Any other value goes through parseInt, so
					// "07" is stored as "7" and a non-number throws.
					if (StringUtils.isEmpty(count)) {
						count="0";
						goods.setSecret("0");
						priceMap.put("account", "0");
					}else {
						goods.setSecret(""+Integer.parseInt(count));
						priceMap.put("account", Integer.parseInt(count)+"");
					}
					// Example: price "5" and count "4" give a line total of 20. This totalAmount
					// is only the initial sum; onClick recomputes it from priceMaps.
					int total=Integer.valueOf(price)*Integer.valueOf(count);
					totalAmount=totalAmount+total;
					goods.setTimeout(String.valueOf(total));
					goods.setMerchantId(item.getString("orderId"));
					goods.setRegion(item.getString("commodityId"));
					goodsItems.add(goods);
				}
			}
		} catch (Exception e) {
			// Any network, JSON or number error ends loading here, keeping the lines added so far.
			e.printStackTrace();
		}
		return null;
		
	
	}
	/**
	 * 提交各商品的单价和数量
	 */
	static void submitOrder(JyhSellHandleGoods goods) {
		try {
			JSONObject params = new JSONObject();
			params.put("", goods.goodsId);
			JSONArray orderList = new JSONArray();
			// Walks goodsItems but takes price and account from priceMaps at the same index, so
			// priceMaps needs at least as many entries as goodsItems.
			for (int i=0;i<goods.goodsItems.size();i++) {
				JSONObject item = new JSONObject();
				item.put("orderId", ((ServerConfig) goods.goodsItems.get(i)).getMerchantId());
				// 单价和数量取自 priceMaps（价格输入框随时写入），不依赖当前可见的行
				item.put("infoPrice", goods.priceMaps.get(i).get("price"));
				item.put("infoAccount", goods.priceMaps.get(i).get("account"));
				orderList.put(item);
			}
			params.put("orderList", orderList);
			// Uses the same transport as loadOrder: JSON in the jsonData query parameter of a POST
			// with no body.
			String jsonData = "jsonData="
					+ URLEncoder.encode(params.toString());
			String url = ApiUrls.boothOrderInputUrl;
			HttpPost request= new HttpPost(url + "?" + jsonData);
			DefaultHttpClient client = new DefaultHttpClient();
			HttpResponse response = client.execute(request);
			String responseBody = EntityUtils.toString(response.getEntity());
			JSONObject object = new JSONObject(responseBody);
			System.out.println("==============="+params);
			System.out.println("==============="+responseBody);
			// Only result "0" shows a toast and closes the screen. Any other answer, or an
			// exception, leaves the screen open with no message.
			if (object.get("result").toString().equals("0")) {
				Toast.makeText(goods, "", Toast.LENGTH_SHORT).show();
				goods.finish();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	@Override
	public void onClick(View v) {
		if (v == submitButton) {
			// Recomputes both sums from priceMaps over the list's row count, so edited prices are
			// reflected. Example: rows (price 5, account 2) and (price 3, account 4) give account
			// 6 and totalAmount 10 + 12 = 22.
			int account=0;
			totalAmount=0;
			for (int i=0;i<goodsListView.getCount();i++) {
				Map<String, String> priceMap=priceMaps.get(i);
				// A non-numeric price or account entry makes parseInt throw out of onClick.
				account=account+Integer.parseInt(priceMap.get("account"));
				totalAmount=totalAmount+Integer.parseInt(priceMap.get("price"))*Integer.parseInt(priceMap.get("account"));
				
			}
			payDialog.setMessage("" + this.totalAmount + ""+account+"");
			// payDialog is built at the end of onCreate, before any click can be delivered; what
			// confirm does is up to its listener.
			payDialog.showAtLocation((View) findViewById(R.id.jyhactivitymain1), Gravity.CENTER, 0, 0);
		}else if(v==callLayout){
			// Opens the dialer with userMobile from loadOrder; the dialer places no call until the
			// user acts.
			Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(""+this.userMobile+""));
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(intent);
		}else if(v==chatLayout){
			startActivity(new Intent(this, ChatActivity.class).putExtra("userId", this.userId));
		}
		
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.jyh_activity_sell_order_handle_new);
		// Lifts StrictMode limits on this thread so that the blocking HTTP calls in loadOrder and
		// submitOrder can run on the main thread.
		StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
		StrictMode.setThreadPolicy(policy);
		imageLoader = ImageLoader.getInstance();
		goodsId = this.getIntent().getStringExtra("");
		// Runs before the views and the adapter are set up, because both use what it loads.
		loadOrder();
		/*
		 * Title Bar
		 */
		titleBar = (LinearLayout) findViewById(R.id.titleBar);
		RowViews.addRow(this, "", titleBar);

		orderIdView = (TextView) findViewById(R.id.sell_deal_order_id);
		nameView = (TextView) findViewById(R.id.sell_deal_order_name);
		accountView = (TextView) findViewById(R.id.sell_deal_order_account);
		dateView = (TextView) findViewById(R.id.sell_deal_order_date);
		goodsListView = (ListView) findViewById(R.id.handle_goods_list);
		
		submitButton = (Button) findViewById(R.id.sell_deal_submit_button);
		submitButton.setOnClickListener(this);
		callLayout = (LinearLayout) findViewById(R.id.oder_call_layout);
		callLayout.setOnClickListener(this);
		chatLayout = (LinearLayout) findViewById(R.id.oder_chat_layout);
		chatLayout.setOnClickListener(this);
		
		
		orderIdView.setText(this.orderId);
		nameView.setText(this.realName);
		// In this screen, accountView shows the initial total from loadOrder.
		accountView.setText(""+String.valueOf(totalAmount)+"");
		dateView.setText(this.orderDate);
		goodsListView.setAdapter(
				new HandleGoodsAdapter(this));
		
		/**
		 * 弹出框初始化
		 */
		payDialog = new ConfirmDialog(this);
		payDialog.setTitle("");
		payDialog.setConfirmText("");
		payDialog.setCancelText("");
		payDialog.setMessage("  ");
		// Confirm and cancel handling is given to HandleGoodsDialogListener, which receives this
		// activity.
		payDialog.setDialogListener(new HandleGoodsDialogListener(this));
	}
	
	
}
