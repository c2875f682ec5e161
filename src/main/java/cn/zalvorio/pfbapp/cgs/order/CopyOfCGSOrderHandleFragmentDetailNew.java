/*
 * Shows one order's details: onCreate loads the order and its items from the server, builds one
 * row view per item and fills them, then asks the server about the relation between the session
 * user and friendId, storing the answer in relationStatus. Taps on the bottom bars open the
 * payment detail for the order, show a cancel confirmation dialog, or open chat when
 * relationStatus is 0 and otherwise show a friend request dialog. Every network call here runs
 * synchronously on the UI thread, which the relaxed StrictMode policy allows.
 */
package cn.zalvorio.pfbapp.cgs.order;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.zalvorio.pfbapp.R;
import cn.zalvorio.pfbapp.model.ServerConfig;
import cn.zalvorio.pfbapp.model.UserSession;
import cn.zalvorio.pfbapp.chat.ChatActivity;
import cn.zalvorio.pfbapp.adapter.RowViews;
import cn.zalvorio.pfbapp.utils.ApiUrls;
import cn.zalvorio.pfbapp.utils.StringUtils;
import cn.zalvorio.pfbapp.view.dialog.ConfirmDialog;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpStatus;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONObject;

public class CopyOfCGSOrderHandleFragmentDetailNew extends Activity implements
		View.OnClickListener {
	private LinearLayout headerLayout;
	private LinearLayout cancelLayout;
	private LinearLayout chatLayout;
	ConfirmDialog friendDialog;
	ConfirmDialog cancelDialog;
	private TextView orderNoText;
	private TextView realNameText;
	private TextView payCountText;
	private TextView orderDateText;
	private LinearLayout itemContainer;
	private TextView totalText;
	private LinearLayout payLayout;
	/**
	 * Sum of price times count over all items, accumulated by loadOrderInfo and shown both as the
	 * pay count and as the total.
	 */
	private int totalPrice = 0;

	/**
	 * Filled by loadOrderInfo before findViews runs, because findViews inflates one row per entry.
	 */
	List<ServerConfig> orderItems = new ArrayList();
	private List unusedItems = new ArrayList();
	private LayoutInflater inflater;

	private String ordinfoId;
	private String realName;
	private String payCount;
	String orderId;
	private String orderDate;
	/**
	 * -99 marks a relation lookup that has not succeeded, 0 lets chat open, and 1 means the lookup
	 * returned a non-zero result.
	 */
	String relationStatus = "-99";
	private String friendId = "";
	private ImageLoader imageLoader;

	/**
	 * Copies the loaded order fields into the text views and fills the i-th child of itemContainer
	 * from the i-th item, so findViews must already have added one child per entry in orderItems.
	 */
	private void bindViews() {
		orderNoText.setText(ordinfoId);
		realNameText.setText(realName);
		payCountText.setText(totalPrice + "");
		orderDateText.setText(orderDate);
		totalText.setText(totalPrice + "");

		for (int i = 0; i < orderItems.size(); i++) {
			((TextView) itemContainer.getChildAt(i).findViewById(
					R.id.titleText)).setText(((ServerConfig) orderItems.get(i))
					.getChannel());
			((TextView) itemContainer.getChildAt(i).findViewById(
					R.id.numberText)).setText(((ServerConfig) orderItems.get(i))
					.getSecret() + "");
			((TextView) itemContainer.getChildAt(i).findViewById(
					R.id.infoText)).setText(((ServerConfig) orderItems.get(i))
					.getVersion());
			((TextView) itemContainer.getChildAt(i).findViewById(
					R.id.priceText)).setText(((ServerConfig) orderItems.get(i))
					.getTimeout() + "");
			// Each row's listener gets its index, so rows and orderItems must stay in the same
			// order.
			itemContainer.getChildAt(i).setOnClickListener(
					new CommodityClickListener(this, i));
		}
	}

	private void findViews() {
		headerLayout = (LinearLayout) findViewById(R.id.header_layout);
		RowViews.addRow(this, "", headerLayout);
		cancelLayout = (LinearLayout) findViewById(R.id.bottom_cancel_layout);
		cancelLayout.setOnClickListener(this);
		chatLayout = (LinearLayout) findViewById(R.id.bottom_chat_layout);
		chatLayout.setOnClickListener(this);
		orderNoText = (TextView) findViewById(R.id.priceText);
		realNameText = (TextView) findViewById(R.id.orderReceiverText);
		payCountText = (TextView) findViewById(R.id.orderCountText);
		orderDateText = (TextView) findViewById(R.id.orderDateText);
		payLayout = (LinearLayout) findViewById(R.id.bottom_pay_layout);
		payLayout.setOnClickListener(this);
		itemContainer = (LinearLayout) findViewById(R.id.orderItemContainer);
		inflater = LayoutInflater.from(this);
		imageLoader = ImageLoader.getInstance();

		LayoutInflater inflater = LayoutInflater.from(this);
		// One row is inflated per loaded item and its orderItemLayout is added to the container;
		// if loading failed the list is empty and no rows appear.
		for (int i = 0; i < orderItems.size(); i++) {
			View view = inflater.inflate(R.layout.layout_pay_order_item, null);
			LinearLayout layout = (LinearLayout) view
					.findViewById(R.id.orderItemLayout);
			itemContainer.addView(layout);
		}
		totalText = (TextView) findViewById(R.id.orderTotalCountText);
	}

	// 加载数据
	private List loadOrderInfo() {

		// The order id is sent as URL-encoded JSON in the jsonData query parameter of a POST with
		// no body; any exception is printed and leaves whatever was parsed up to that point.
		try {
			JSONObject jsonObject = new JSONObject();
			jsonObject.put("", orderId);
			// The single-argument encode uses the platform default charset.
			String postData = "jsonData="
					+ URLEncoder.encode(jsonObject.toString());

			String url = ApiUrls.orderInfoUrl;
			HttpPost httpPost = new HttpPost(url + "?" + postData);

			DefaultHttpClient httpClient = new DefaultHttpClient();
			org.apache.http.HttpResponse response = httpClient.execute(httpPost);

			// 获取返回内容
			String strResult = EntityUtils
					.toString(response.getEntity());
			JSONObject jsonO = new JSONObject(strResult);
			System.out.println(jsonO.toString() + "888888888888888888888888");

			// Result is read with get and toString, so both a numeric 0 and a string "0" count as
			// success; any other result leaves the fields at their defaults.
			if (jsonO.get("result").toString().equals("0")) {
				JSONObject obj1 = jsonO.getJSONObject("buOrderinfo");
				// 用户ID
				friendId = obj1.getString("orgUserId");
				// 订单号
				ordinfoId = obj1.getString("ordinfoId") + "";
				// 收投货人
				realName = obj1.getString("realName") + "";
				// 付款总金额
				payCount = obj1.getString("payCount") + "";
				// 订单创建时间
				orderDate = "订单提交日期:" + obj1.getString("ordStarttime");

				JSONArray orderList = jsonO.getJSONArray("orderList");
				// 具体产品信息
				for (int i = 0; i < orderList.length(); i++) {
					JSONObject obj = orderList.getJSONObject(i);
					ServerConfig config1 = new ServerConfig();
					config1.setMerchantId(obj.getString("orderId"));
					config1.setRegion(obj.getString("commodityId"));
					config1.setHost(obj.getString("commodityImg"));
					config1.setChannel(obj.getString("commodityTitle"));
					String infoPrice = obj.getString("infoPrice");
					// A JSON null read through getString comes back as the text null, so it is
					// treated as a price of 0.
					if (infoPrice.equals("null")) {
						infoPrice = "0";
						config1.setVersion("0");
					} else {
						config1.setVersion(obj.getString("infoPrice") + "");
					}

					String infoNum = obj.getString("infoNum");
					config1.setSecret(infoNum + "");

					// Example: infoPrice 15 and infoNum 3 give allpay 45, which is added to
					// totalPrice and stored as the item's timeout; a value that is not an integer
					// throws NumberFormatException and stops the loop at that item.
					int allpay = Integer.valueOf(infoPrice)
							* Integer.valueOf(infoNum);
					totalPrice = totalPrice + allpay;
					config1.setTimeout(allpay + "");
					config1.setMerchantId(obj.getString("orderId"));
					orderItems.add(config1);
				}

			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Posts a friend request built from the session user, the dialog's input text and friendId as
	 * a form-encoded jsonData field, and returns 0 or 2 as the server's result, or 3 for a non-200
	 * status, any other result or any exception.
	 */
	final String requestAddFriend() {
		try {
			JSONObject jo = new JSONObject();
			jo.put("userId", UserSession.getInstance().getUserId());
			jo.put("realName", UserSession.getInstance().getRealName());
			jo.put("userType", UserSession.getInstance().getOrgTypeId());
			jo.put("remark", friendDialog.getInputText());
			jo.put("friendId", friendId);
			String url = ApiUrls.relationApplyAddUrl;
			System.out.println("-------------" + jo.toString());

			HttpClient httpClient = new DefaultHttpClient();
			List pairList = new ArrayList();
			pairList.add(new BasicNameValuePair("jsonData", jo.toString()));
			HttpPost httpPost = new HttpPost(url);
			UrlEncodedFormEntity entity = new UrlEncodedFormEntity(pairList,
					"UTF-8");
			httpPost.addHeader("Accept",
					"text/javascript, text/html, application/xml, text/xml");
			httpPost.addHeader("Accept-Charset", "");
			httpPost.addHeader("Accept-Encoding", "gzip,deflate,sdch");
			httpPost.addHeader("Connection", "Keep-Alive");
			httpPost.addHeader("Cache-Control", "no-cache");
			httpPost.addHeader("Content-Type",
					"application/x-www-form-urlencoded");
			httpPost.setEntity(entity);
			org.apache.http.HttpResponse response = httpClient
					.execute(httpPost);
			System.out.println("====code=======" + response.getStatusLine().getStatusCode());
			// 获取返回内容
			String strResult = EntityUtils.toString(response.getEntity());

			// The body is read before the status check, so a non-200 response still consumes the
			// entity.
			if (HttpStatus.SC_OK != response.getStatusLine().getStatusCode()) {
				System.out.println("");
				return "3";
			}
			JSONObject jsonO = new JSONObject(strResult);
			if (jsonO.get("result").toString().equals("0")) {
				return "0";
			} else if (jsonO.get("result").toString().equals("2")) {
				return "2";
			}
			// Reached only when the result is neither 0 nor 2.
			httpClient.getConnectionManager().shutdown();

		} catch (Exception ex) {
			ex.printStackTrace();
		}

		return "3";
	}

	// Sends the cancel request for the activity's order and closes it on success
	static void cancelOrder(CopyOfCGSOrderHandleFragmentDetailNew activity) {
		// Toasts need a thread with a Looper, so this must be called on the UI thread; an empty
		// response shows nothing, and any exception is printed and sets relationStatus to -99.
		try {
			JSONObject jo = new JSONObject();
			jo.put("", activity.orderId);
			String strResult = StringUtils.postJson(ApiUrls.orderCancelUrl, jo);
			if (!StringUtils.isEmpty(strResult)) {
				if (new JSONObject(strResult).get("result").toString().equals("0")) {
					Toast.makeText(activity, "订单取消成功", Toast.LENGTH_SHORT).show();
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
		// The bottom bars are told apart by reference, since findViews registered this activity as
		// the click listener of each one.
		if (v == payLayout) {
			Intent paymentOrderIntent = new Intent(this,
					CGSOrderPayDetail.class);
			paymentOrderIntent.putExtra("", orderId);
			startActivity(paymentOrderIntent);
		} else if (v == cancelLayout) {
			// Both dialogs are created at the end of onCreate, before the user can tap, and are
			// shown centred on order_handle_layout.
			cancelDialog.showAtLocation((View) findViewById(R.id.order_handle_layout),
					Gravity.CENTER, 0, 0);
		} else if (v == chatLayout) {
			// Chat opens only when the relation lookup returned 0; both -99 and 1 lead to the
			// friend request dialog.
			if (relationStatus.equals("0")) {
				Intent chatIntent = new Intent(this, ChatActivity.class)
						.putExtra(
								"userId",
								friendId);
				startActivity(chatIntent);
			} else {
				friendDialog.showAtLocation(
						(View) findViewById(R.id.order_handle_layout), Gravity.CENTER,
						0, 0);
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_cgs_order_handle_detail_new);
		// permitAll lifts StrictMode's thread checks so the synchronous HTTP calls below can run
		// on the UI thread.
		StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
				.permitAll().build();
		StrictMode.setThreadPolicy(policy);

		Intent intent = getIntent();
		orderId = intent.getStringExtra("");
		// Order matters: loadOrderInfo fills orderItems and friendId, findViews needs the item
		// count to inflate rows, bindViews needs both, and the relation lookup below needs
		// friendId.
		loadOrderInfo();
		findViews();
		bindViews();

		// Sends userId and friendId as jsonData in the query string, the same way loadOrderInfo
		// sends its request; result 0 maps to 0, any other result to 1, and any exception to -99.
		try {
			JSONObject jo = new JSONObject();
			jo.put("userId", UserSession.getInstance().getUserId());
			jo.put("friendId", friendId);
			String postData = "jsonData=" + URLEncoder.encode(jo.toString());
			String url = ApiUrls.relationInfoSelectUrl;
			HttpPost httpPost = new HttpPost(url + "?" + postData);
			DefaultHttpClient httpClient = new DefaultHttpClient();
			org.apache.http.HttpResponse response = httpClient.execute(httpPost);
			String strResult = EntityUtils.toString(response.getEntity());
			JSONObject jsonO = new JSONObject(strResult);
			System.out.println("======relationInfoSelect=========" + strResult);
			if (jsonO.get("result").toString().equals("0")) {
				relationStatus = "0";
			} else {
				relationStatus = "1";
			}
		} catch (Exception e) {
			relationStatus = "-99";
			e.printStackTrace();
		}

		// The dialogs are built after both lookups, and each holds this activity through its
		// callback object.
		friendDialog = new ConfirmDialog(this);
		friendDialog.setInputHint("");
		friendDialog.setConfirmText("");
		friendDialog.setCancelText("");
		friendDialog.setTitle("");
		friendDialog.setMessage("好友才能聊天，请添加为好友！");
		friendDialog.setDialogListener(new FriendRequestDialogCallback(this));

		cancelDialog = new ConfirmDialog(this);
		cancelDialog.setConfirmText("");
		cancelDialog.setCancelText("");
		cancelDialog.setTitle("");
		cancelDialog.setMessage("便宜不亦，请三思而行~");
		cancelDialog.setDialogListener(new FriendCallbackDialogCallback(this));
	}
}
