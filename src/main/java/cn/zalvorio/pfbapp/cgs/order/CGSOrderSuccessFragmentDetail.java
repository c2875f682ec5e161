/*
 * Shows one completed order. onCreate relaxes StrictMode, then loadOrderDetail posts the order id
 * to the order-info endpoint on the calling thread and copies the reply into header fields and a
 * list of ServerConfig rows. onCreate then binds those fields to the views. The fetch has to
 * finish before the setText calls, because the header text and totalPrice come only from the
 * fields it fills. A failed request, or a result other than "0", leaves those fields at their
 * defaults. List rows go to SuccessOrderAdapter and SuccessOrderItemClickListener, which both
 * receive this activity.
 */
package cn.zalvorio.pfbapp.cgs.order;

import android.app.Activity;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONObject;

import cn.zalvorio.pfbapp.R;
import cn.zalvorio.pfbapp.adapter.RowViews;
import cn.zalvorio.pfbapp.model.ServerConfig;
import cn.zalvorio.pfbapp.utils.ApiUrls;

public class CGSOrderSuccessFragmentDetail extends Activity {
	private TextView orderNoView;
	private TextView orgNameView;
	private TextView accountView;
	private TextView dateView;
	private TextView totalPriceView;
	private LinearLayout firstButton;
	private LinearLayout secondButton;
	private LinearLayout headerLayout;
	private ListView listView;

	private String orderId;
	private String orderDateText;
	private String ordinfoId;
	private String orgName;
	private String sysAccount;
	private String payCount;
	String orgUserId;
	String orgMobile;
	/**
	 * Sum of unit price times quantity over all rows, built up in loadOrderDetail. It is only ever
	 * added to, so a second load would add onto the first total.
	 */
	private int totalPrice = 0;
	private List usedItems = new ArrayList();
	List<ServerConfig> orderItems = new ArrayList();

	
	/**
	 * Blocks on the HTTP call and fills the order fields and orderItems as side effects. The
	 * return value is always null, so callers read the fields instead. Any exception, such as a
	 * key missing from the reply, is printed and stops parsing at that point, keeping whatever was
	 * already set.
	 */
	@SuppressWarnings("rawtypes")
	private List loadOrderDetail(){
		
		
		try {
			JSONObject jsonOrder = new JSONObject();
			jsonOrder.put("",orderId);
			String http_key = "jsonData=" + URLEncoder.encode(jsonOrder.toString());
			String http_url = ApiUrls.orderInfoUrl;
			HttpPost httppost = new HttpPost(http_url + "?" + http_key);
			HttpResponse httpResponse; // 获取请求结果集
			httpResponse = new DefaultHttpClient().execute(httppost); // 执行请求
			String responseText = EntityUtils.toString(httpResponse.getEntity());
			JSONObject json = new JSONObject(responseText);
			System.out.println("======================" + jsonOrder);
			System.out.println("=================" + json);

			if (json.get("result").toString().equals("0")) {
				JSONObject buorderInfo = json.getJSONObject("buOrderinfo");
				this.ordinfoId = ""+buorderInfo.getString("ordinfoId");//订单号
				this.orgName = ""+buorderInfo.getString("orgName");//账号名称
				this.orgMobile = buorderInfo.getString("orgMobile");//手机号码
				this.orgUserId = buorderInfo.getString("orgUserId");
				
				// The JSON library returns the literal text "null" for a JSON null, so that text
				// is turned into an empty string rather than shown.
				String rawPayCount = buorderInfo.getString("payCount");
				if(rawPayCount.equals("null")){
					payCount = "";
				}else{
					payCount = ""+buorderInfo.getString("payCount")+"";//支付场次
				}
				this.sysAccount = buorderInfo.getString("sysAccount");
				
				orderDateText = "订单提交日期:"+buorderInfo.getString("ordStarttime");

				JSONArray orderList = json.getJSONArray("orderList");
				for(int i = 0 ; i < orderList.length(); i++){
					JSONObject buOrderCom = orderList.getJSONObject(i);
					ServerConfig orderItem = new ServerConfig();
					
					orderItem.setMerchantId(buOrderCom.getString("orderId"));//订单ID
					orderItem.setRegion(buOrderCom.getString("commodityId"));//商品ID
					orderItem.setHost(buOrderCom.getString("commodityImg"));//商品图片
					orderItem.setChannel(buOrderCom.getString("commodityTitle"));//商品名称
					
					String infoPrice = buOrderCom.getString("infoPrice");
					// A missing price becomes "0" both for display and for the arithmetic below.
					// The row then counts as free instead of making Integer.valueOf throw.
					if(infoPrice.equals("null")){
						infoPrice = "0";
						orderItem.setVersion("0");
					}else{
						orderItem.setVersion(buOrderCom.getString("infoPrice"));//单价
					}
					String  infoNum = buOrderCom.getString("infoNum");
					orderItem.setSecret(""+infoNum);//数量
					// Both values must be whole numbers: price "15" and quantity "3" give 45,
					// which is added to totalPrice and stored as the row total. A decimal such as
					// "12.5" makes Integer.valueOf throw, ending the loop through the outer catch
					// with the earlier rows already counted.
					int itemPrice = Integer.valueOf(infoPrice)*Integer.valueOf(infoNum);
					totalPrice += itemPrice;
					orderItem.setTimeout(String.valueOf(itemPrice));//总共金额
					orderItem.setMerchantId(buOrderCom.getString("orderId"));//订单ID
					orderItems.add(orderItem);
				} 
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	
	
	LayoutInflater inflater;
	ImageLoader imageLoader;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.order_cgss_detail);
		// Allowing everything on this thread lets the synchronous request in loadOrderDetail run
		// on the main thread, so this must come before that call.
		StrictMode.ThreadPolicy policy=new StrictMode.ThreadPolicy.Builder().permitAll().build();
		StrictMode.setThreadPolicy(policy);
		
		orderId = this.getIntent().getStringExtra("");
		loadOrderDetail();
		
		
		headerLayout = (LinearLayout) findViewById(R.id.headerLayout);
		RowViews.addRow(this, "", headerLayout);
		
		orderNoView = (TextView) this.findViewById(R.id.orderNoTextView);
		orgNameView = (TextView) this.findViewById(R.id.orgNameTextView);
		accountView = (TextView) this.findViewById(R.id.orgAccountTextView);
		dateView = (TextView) this.findViewById(R.id.orderDateTextView);
		listView = (ListView) this.findViewById(R.id.orderItemsListView);
		totalPriceView = (TextView) this.findViewById(R.id.totalPriceTextView);

		
		imageLoader = ImageLoader.getInstance();
		
		firstButton = (LinearLayout) this.findViewById(R.id.firstButton);
		firstButton.setOnClickListener(new SuccessOrderChatClickListener(this));
		secondButton = (LinearLayout) this.findViewById(R.id.secondButton);
		secondButton.setOnClickListener(new SecondButtonClickListener(this));

		orderNoView.setText(ordinfoId);
		orgNameView.setText(orgName);
		accountView.setText(""+sysAccount+"");
		dateView.setText(orderDateText);
		totalPriceView.setText(""+String.valueOf(totalPrice)+"");

		inflater = LayoutInflater.from(this);
		listView.setAdapter(new SuccessOrderAdapter(this, (byte) 0));
		listView.setOnItemClickListener(new SuccessOrderItemClickListener(this));
	}
	
}
