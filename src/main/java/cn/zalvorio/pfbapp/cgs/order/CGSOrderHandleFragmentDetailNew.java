/*
 * Shows one order's details, its seller and line items, and lets the buyer pay, cancel, call the
 * seller or chat with them. onCreate lifts the StrictMode thread policy and then makes blocking
 * HTTP calls on the UI thread in a fixed order. First loadOrderDetail fills the header fields,
 * orderItems and totalPrice, then those fields are pushed into the views, and then the friendship
 * check runs with the friendUserId that loadOrderDetail found. onClick routes taps on the four
 * layouts to the next screen, the dialer, chat or one of the two ConfirmDialogs built at the end
 * of onCreate. cancelOrder and sendFriendRequest read orderId, friendUserId and the add-friend
 * dialog's input, so they assume onCreate has finished.
 */
package cn.zalvorio.pfbapp.cgs.order;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import cn.zalvorio.pfbapp.R;
import cn.zalvorio.pfbapp.adapter.RowViews;
import cn.zalvorio.pfbapp.chat.ChatActivity;
import cn.zalvorio.pfbapp.model.ServerConfig;
import cn.zalvorio.pfbapp.model.UserSession;
import cn.zalvorio.pfbapp.utils.ApiUrls;
import cn.zalvorio.pfbapp.utils.StringUtils;
import cn.zalvorio.pfbapp.view.dialog.ConfirmDialog;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONObject;

public class CGSOrderHandleFragmentDetailNew extends Activity implements
		View.OnClickListener {
	private String orgName;
	private String orderDate;
	private String sysAccount;
	private String ordinfoId;
	/**
	 * Sum of price times quantity over all items, added to by loadOrderDetail. It starts at 0 and
	 * is never reset, so it holds the order total only because loadOrderDetail runs once per
	 * onCreate.
	 */
	private int totalPrice = 0;
	private String orgMobile;

	private LinearLayout cancelLayout;
	private LinearLayout dialLayout;
	private LinearLayout chatLayout;
	private LinearLayout titleLayout;
	private LinearLayout payLayout;
	private ListView goodsListView;

	private TextView totalPriceText;
	private TextView orderNumText;
	private TextView orgNameText;
	private TextView accountText;
	private TextView orderDateText;
	String orderId;
	/**
	 * Line items parsed from orderList, one ServerConfig per entry, with the setters used as
	 * slots: setMerchantId holds the order id, setRegion the commodity id, setHost the image,
	 * setChannel the title, setVersion the unit price, setSecret the quantity and setTimeout the
	 * line amount.
	 */
	List<ServerConfig> orderItems = new ArrayList();
	private List unusedGoodsList = new ArrayList();
	private OrderItemAdapterNew adapter;
	LayoutInflater inflater;
	ImageLoader imageLoader;
	ConfirmDialog addFriendDialog;
	ConfirmDialog cancelDialog;

	/**
	 * Friendship state read by onClick. It stays at -99 until the check in onCreate finishes, and
	 * any value other than "0" leads to the add-friend dialog.
	 */
	String relationStatus = "-99";
	private String friendUserId = "";// 商家用户ID

	/**
	 * Fetches the order synchronously, copies its header into fields and its items into
	 * orderItems, and adds each line amount to totalPrice. Callers use those fields, and the
	 * method returns null in every case. Any exception is caught and printed and leaves whatever
	 * was set before it, and a reply whose result is not "0" leaves everything untouched.
	 */
	private List loadOrderDetail() {
		try {
			JSONObject reObject = new JSONObject();
			reObject.put("", orderId);
			// The order id travels as URL-encoded JSON in the jsonData query parameter of a POST
			// that has no body.
			String query = "jsonData=" + URLEncoder.encode(reObject.toString());
			String queryURL = ApiUrls.orderInfoUrl;
			HttpPost post = new HttpPost(queryURL + "?" + query);
			HttpClient client = new DefaultHttpClient();
			HttpResponse response = client.execute(post);
			String result = EntityUtils.toString(response.getEntity());
			JSONObject responseResult = new JSONObject(result);
			System.out.println(responseResult.toString() + "888888888888888888888888");
			if (responseResult.get("result").toString().equals("0")) {
				JSONObject detail = responseResult.getJSONObject("buOrderinfo");
				friendUserId=detail.getString("orgUserId");
				ordinfoId = detail.getString("ordinfoId") + "";
				orgName = detail.getString("orgName") + "";
				sysAccount = detail.getString("sysAccount");
				orderDate = "订单提交日期:" + detail.getString("ordStarttime");
				orgMobile = detail.getString("orgMobile");
				JSONArray arr = responseResult.getJSONArray("orderList");// orderList
				for (int j = 0; j < arr.length(); j++) {
					JSONObject orderObject = arr.getJSONObject(j);

					// 封装每个订单商品
					ServerConfig config = new ServerConfig();
					config.setMerchantId(orderObject.getString("orderId") + "");
					config.setRegion(orderObject.getString("commodityId") + "");
					config.setHost(orderObject.getString("commodityImg") + "");
					config.setChannel(orderObject.getString("commodityTitle")
							+ "");
					String price = orderObject.getString("infoPrice") + "";

					// getString returns the text "null" for a JSON null, so a missing price counts
					// as 0 for both the displayed price and the sum.
					if (price.equals("null")) {
						price = "0";
						config.setVersion("0");
					} else {
						config.setVersion(orderObject.getString("infoPrice")
								+ "" + "");
					}
					String count = orderObject.getString("infoNum") + "";
					config.setSecret("" + count);
					// Example: infoPrice "12" and infoNum "3" give 36, which is added to
					// totalPrice and stored as the line amount. A decimal such as "12.5" throws
					// NumberFormatException, which ends the loop and keeps the items already
					// added.
					int amount = Integer.valueOf(price) * Integer.valueOf(count);
					totalPrice = totalPrice + amount;
					config.setTimeout(String.valueOf(amount));

					config.setMerchantId(orderObject.getString("orderId") + "");
					orderItems.add(config);
				}

			}
		} catch (Exception e) {
			e.printStackTrace();

		}
		return null;
	}

	/**
	 * Posts a friend request from the logged-in user to the seller, using the text typed into
	 * addFriendDialog as the remark, and maps the reply to a code. It returns "0" when result is
	 * 0, "2" when result is 2, and "3" for a non-200 status, any other result or any exception.
	 * friendUserId must already have been set by loadOrderDetail.
	 */
	final String sendFriendRequest() {

		try {
			JSONObject reObject = new JSONObject();

			reObject.put("userId", UserSession.getInstance().getUserId());
			reObject.put("realName", UserSession.getInstance().getRealName());
			reObject.put("userType", UserSession.getInstance().getOrgTypeId());
			reObject.put("remark", addFriendDialog.getInputText());
			reObject.put("friendId", friendUserId);
			String queryURL = ApiUrls.relationApplyAddUrl;
			System.out.println("-------------" + reObject.toString());
			HttpClient httpClient = new DefaultHttpClient();
			HttpPost post = null;
			List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
			// Unlike the other requests in this class, this one sends the JSON in a form-encoded
			// UTF-8 body under jsonData rather than in the query string.
			nameValuePairs.add(new BasicNameValuePair("jsonData", reObject
					.toString()));
			post = new HttpPost(queryURL);

			try {// 请求HttpPost对象，并设置参数
				UrlEncodedFormEntity entity = new UrlEncodedFormEntity(
						nameValuePairs, HTTP.UTF_8);
				post.addHeader("Accept",
						"text/javascript, text/html, application/xml, text/xml");
				post.addHeader("Accept-Charset", "");
				post.addHeader("Accept-Encoding", "gzip,deflate,sdch");
				post.addHeader("Connection", "Keep-Alive");
				post.addHeader("Cache-Control", "no-cache");
				post.addHeader("Content-Type",
						"application/x-www-form-urlencoded");
				post.setEntity(entity);

				HttpResponse response = httpClient.execute(post);
				System.out.println("====code======="
						+ response.getStatusLine().getStatusCode());
				String result = EntityUtils.toString(response.getEntity());
				/**
				 * 拿到服务器返回的状态，如果为200，那么说明获取数据成功，否则失败
				*/
				if (HttpStatus.SC_OK != response.getStatusLine().getStatusCode()) {
					System.out.println("");
					return "3";
				}

				// The body is read before the status check, but it is parsed only for 200
				// responses.
				JSONObject responseResult = new JSONObject(result);

				if (responseResult.get("result").toString().equals("0")) {
					return "0";
				}
				if (responseResult.get("result").toString().equals("2")) {
					return "2";
				}
				httpClient.getConnectionManager().shutdown();
			} catch (Exception e) {
				e.printStackTrace();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return "3";
	}

	// 取消订单，成功后关闭页面
	static void cancelOrder(CGSOrderHandleFragmentDetailNew activity) {
		// On result "0" it shows the success toast and closes the activity, and on any other
		// result it shows a toast. An empty reply or an exception does neither, so the screen
		// stays open.
		try {
			JSONObject reObject = new JSONObject();
			reObject.put("", activity.orderId);
			String result = StringUtils.postJson(ApiUrls.orderCancelUrl,
					reObject);
			if (!StringUtils.isEmpty(result)) {
				if (new JSONObject(result).get("result").toString().equals("0")) {
					Toast.makeText(activity, "订单取消成功", Toast.LENGTH_SHORT)
							.show();
					activity.finish();
				} else {
					Toast.makeText(activity, "", Toast.LENGTH_SHORT).show();
				}
			}
		} catch (Exception e) {
			activity.relationStatus = "-99";
			e.printStackTrace();
		}
	}

	@Override
	public void onClick(View v) {

		// Views are compared by identity with the fields assigned in onCreate, so only these four
		// layouts react.
		if (v == payLayout) {

			// The order id goes under the same extra key that CGSOrderPayDetail.onCreate reads,
			// and finishing here means that pressing back on the payment screen skips this one.
			Intent intent = new Intent(CGSOrderHandleFragmentDetailNew.this, CGSOrderPayDetail.class);
			intent.putExtra("", orderId);
			startActivity(intent);
			CGSOrderHandleFragmentDetailNew.this.finish();

		} else if (v == cancelLayout) {

			// Nothing is cancelled here: the choice goes to OrderDialogCallbackNew, which onCreate
			// set as this dialog's listener.
			cancelDialog
					.showAtLocation((View) findViewById(R.id.orderLayout),
							Gravity.CENTER, 0, 0);

		} else if (v == chatLayout) {
			// 如果已经是好友，进入聊天页面，否则，提示发送好友申请

			if (relationStatus.equals("0")) {
				// Only status "0" opens chat, keyed by the seller's user id; both "1" and "-99"
				// fall through to the add-friend dialog.
				startActivity(new Intent(CGSOrderHandleFragmentDetailNew.this,
						ChatActivity.class).putExtra("userId", friendUserId));
			} else {
				addFriendDialog.showAtLocation(
						(View) findViewById(R.id.orderLayout), Gravity.CENTER, 0, 0);
			}

		} else if (v == dialLayout) {
			// ACTION_DIAL opens the dialer with the number filled in and needs no call permission;
			// the user still places the call.
			Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(""
					+ orgMobile));

			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(intent);
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.cgs_orderinfo_detail_fragment_new);
		// Permitting everything on the main thread's policy is what lets loadOrderDetail and the
		// relation check below block on the network inside onCreate.
		StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
				.permitAll().build();
		StrictMode.setThreadPolicy(policy);

		// 设置固定参数
		Intent intent = getIntent();
		orderId = intent.getStringExtra("");
		// This call must come before the setText calls and the relation check, which read the
		// fields it fills. If it fails, the text views get null and the check runs with
		// friendUserId still at its initial value.
		loadOrderDetail();// 获取订单详情
		titleLayout = (LinearLayout) findViewById(R.id.titleLayout);
		RowViews.addRow(CGSOrderHandleFragmentDetailNew.this, "", titleLayout);

		cancelLayout = (LinearLayout) findViewById(R.id.cancelLayout);
		cancelLayout.setOnClickListener(this);
		chatLayout = (LinearLayout) findViewById(R.id.chatLayout);
		chatLayout.setOnClickListener(this);
		dialLayout = (LinearLayout) findViewById(R.id.dialLayout);
		dialLayout.setOnClickListener(this);

		orderNumText = (TextView) findViewById(R.id.orderNumText);
		orgNameText = (TextView) findViewById(R.id.orgNameText);
		accountText = (TextView) findViewById(R.id.accountText);
		orderDateText = (TextView) findViewById(R.id.orderDateText);
		payLayout = (LinearLayout) findViewById(R.id.payButton);
		payLayout.setOnClickListener(this);
		goodsListView = (ListView) findViewById(R.id.goodsList);
		inflater = LayoutInflater.from(this);
		// orderItems is already filled when the adapter is created, because loadOrderDetail ran
		// above.
		adapter = new OrderItemAdapterNew(CGSOrderHandleFragmentDetailNew.this);
		totalPriceText = (TextView) findViewById(R.id.totalPriceText);

		imageLoader = ImageLoader.getInstance();
		orderNumText.setText(ordinfoId);
		orgNameText.setText(orgName);
		accountText.setText(sysAccount + "");
		orderDateText.setText(orderDate);

		// The total is always a whole number because every price and count is parsed as an int.
		totalPriceText.setText(String.valueOf(totalPrice)+"");

		goodsListView.setAdapter(adapter);

		goodsListView.setOnItemClickListener(new OrderItemClickListenerNew(
				CGSOrderHandleFragmentDetailNew.this));

		// 设定服务商ID，判断是否是好友，-99表示程序异常或者服务器错误，0表示是好友，1表示不是好友
		try {
			// Any result other than "0" counts as not friends, while an exception, including a
			// missing result key, sets -99.
			JSONObject reObject = new JSONObject();

			reObject.put("userId", UserSession.getInstance().getUserId());
			reObject.put("friendId", friendUserId);
			String query = "jsonData=" + URLEncoder.encode(reObject.toString());
			String queryURL = ApiUrls.relationInfoSelectUrl;
			HttpPost post = new HttpPost(queryURL + "?" + query);
			HttpClient client = new DefaultHttpClient();
			HttpResponse response = client.execute(post);
			String result = EntityUtils.toString(response.getEntity());
			JSONObject responseResult = new JSONObject(result);
			System.out.println("======relationInfoSelect========="+result);
			if (responseResult.get("result").toString().equals("0")) {
				relationStatus = "0";
			} else {
				relationStatus = "1";
			}
		} catch (Exception e) {

			relationStatus = "-99";
			e.printStackTrace();
		}

		// Both dialogs are built last, so a tap can reach them only after onCreate has returned.
		// Each listener receives this activity.
		addFriendDialog = new ConfirmDialog(this);
		addFriendDialog.setTitle("");
		addFriendDialog.setConfirmText("");
		addFriendDialog.setCancelText("");
		addFriendDialog.setInputHint("");
		addFriendDialog.setMessage("好友才能聊天，请添加为好友！");
		addFriendDialog.setDialogListener(new FriendRequestCallbackNew(this));
		cancelDialog = new ConfirmDialog(this);
		cancelDialog.setConfirmText("");
		cancelDialog.setCancelText("");
		cancelDialog.setInputHint("");
		cancelDialog.setMessage("便宜不亦，请三思而行~");
		cancelDialog.setDialogListener(new OrderDialogCallbackNew(this));
	}
}
