/*
 * Shows one sell-side order. onCreate reads the order key from the launching Intent and calls
 * loadOrder synchronously, which fetches the order from the order-info endpoint. It then binds the
 * fetched header fields, the summed total and the goods rows to the views. loadOrder fills the
 * fields and goodsItems as side effects, so it must run before the setText and adapter calls. If
 * the request or parsing fails, the views get whatever was set before the failure. Call and chat
 * taps go to separate listener classes that are given this activity.
 */
package cn.zalvorio.pfbapp.jyh.sell;

import android.app.Activity;
import android.os.Bundle;
import android.os.StrictMode;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.zalvorio.pfbapp.R;
import cn.zalvorio.pfbapp.model.ServerConfig;
import cn.zalvorio.pfbapp.adapter.RowViews;
import cn.zalvorio.pfbapp.utils.ApiUrls;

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

public class JyhSellDealGoods extends Activity {
	private LinearLayout titleBar;
	private TextView orderIdView;
	private TextView nameView;
	private TextView accountView;
	private TextView dateView;
	private ListView goodsListView;
	private Button submitButton;
	private String orderId;
	private String realName;
	private String payCount;
	private String orderDate;
	private String goodsId;
	String userMobile,userId;
	private LinearLayout callLayout;
	private LinearLayout chatLayout;
	private TextView totalPriceView;
	private String sysAccount;
	ImageLoader imageLoader;
	private SellDealGoodsAdapter goodsAdapter;
	/**
	 * Running sum of price times quantity over the loaded rows, built up inside loadOrder and
	 * shown in the total-price view.
	 */
	private int totalAmount=0;
	/**
	 * One ServerConfig per order line, kept in server order and handed to SellDealGoodsAdapter as
	 * the list's data.
	 */
	List<ServerConfig> goodsItems=new ArrayList();
	/**
	 * Blocking request whose results land in fields and goodsItems; the return value is always
	 * null.
	 */
	private List loadOrder() {
		try {
			JSONObject params = new JSONObject();
			params.put("", goodsId);
			// The order key travels as a URL-encoded JSON object in the jsonData query parameter
			// of a POST that has no body.
			String jsonData = "jsonData="
					+ URLEncoder.encode(params.toString());
			String url = ApiUrls.orderInfoUrl;
			HttpPost request= new HttpPost(url + "?" + jsonData);
			DefaultHttpClient client = new DefaultHttpClient();
			HttpResponse response = client.execute(request);
			String responseBody = EntityUtils.toString(response.getEntity());
			JSONObject object;
		
			object = new JSONObject(responseBody);
			System.out.println("======================"+params);
			System.out.println("================="+object);
			// Only a result of "0" fills anything; any other result leaves the string fields null,
			// goodsItems empty and totalAmount at 0.
			if (object.get("result").toString().equals("0")) {
				JSONObject orderInfo=object.getJSONObject("buOrderinfo");
				orderId=""+orderInfo.getString("ordinfoId");
				realName=""+orderInfo.getString("realName");
				payCount=""+orderInfo.getString("payCount")+"";
				// orderDate gets a fixed label prefix in front of the start time, so the date view
				// shows both.
				orderDate="\u8ba2\u5355\u63d0\u4ea4\u65e5\u671f:"+orderInfo.getString("ordStarttime");
				sysAccount=orderInfo.getString("sysAccount");
				userMobile=orderInfo.getString("userMobile");
				userId=orderInfo.getString("userId");
				JSONArray orderList=object.getJSONArray("orderList");
				for (int i=0;i<orderList.length();i++) {
					JSONObject item=orderList.getJSONObject(i);
					ServerConfig goods=new ServerConfig();
					// ServerConfig fields carry order-line data here: region holds commodityId,
					// channel the title, host the image, version the unit price, secret the
					// quantity, timeout the line total and merchantId the orderId.
					goods.setRegion(item.getString("commodityId"));
					goods.setChannel(item.getString("commodityTitle"));
					goods.setHost(item.getString("commodityImg"));
					String price=item.getString("infoPrice");
					// For a JSON null, getString returns the text "null"; it is counted as price 0
					// so the multiplication below still parses.
					if (price.equals("null")) {
						price="0";
						goods.setVersion("0");
					}else {
						goods.setVersion(item.getString("infoPrice"));
					}
					String count=item.getString("infoNum");
					
					goods.setSecret(count);
					// Example: infoPrice "12" and infoNum "3" give a line total of 36, which is
					// added to totalAmount. A non-integer price or count throws here, and the
					// catch below ends the loop, keeping only the rows already added.
					int total=Integer.valueOf(price)*Integer.valueOf(count);
					totalAmount=totalAmount+total;
					goods.setTimeout(String.valueOf(total));
					goods.setMerchantId(item.getString("orderId"));
					
					goodsItems.add(goods);
					
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
		
	
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.jyh_activity_sell_order_deal);
		// Lifts StrictMode limits for this thread so that the HTTP call in loadOrder can run on
		// the main thread inside onCreate without StrictMode stopping it.
		StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
		StrictMode.setThreadPolicy(policy);
		// Key of the order to fetch; it has to be read before loadOrder, which sends it.
		goodsId = this.getIntent().getStringExtra("");
		imageLoader = ImageLoader.getInstance();
		// Must finish before the views below are filled, because they read the fields it sets.
		loadOrder();
		
		callLayout = (LinearLayout) findViewById(R.id.oder_call_layout);
		callLayout.setOnClickListener(new SellDealCallClickListener(this));
		chatLayout = (LinearLayout) findViewById(R.id.oder_chat_layout);
		chatLayout.setOnClickListener(new SellDealChatClickListener(this));	
		/*
		 * Title Bar
		 */
		titleBar = (LinearLayout) findViewById(R.id.titleBar);
		RowViews.addRow(this, "", titleBar);

		orderIdView = (TextView) findViewById(R.id.sell_deal_order_id);
		nameView = (TextView) findViewById(R.id.sell_deal_order_name);
		accountView = (TextView) findViewById(R.id.sell_deal_order_account);
		dateView = (TextView) findViewById(R.id.sell_deal_order_date);
		submitButton = (Button) findViewById(R.id.sell_deal_submit_button);
		goodsListView = (ListView) findViewById(R.id.goods_list);
		totalPriceView=(TextView)this.findViewById(R.id.sell_all_price);
		
		orderIdView.setText(this.orderId);
		nameView.setText(this.realName);
		accountView.setText(""+this.sysAccount+"");
		dateView.setText(this.orderDate);
		// Shows the total summed in loadOrder, or 0 if loading failed before the first row.
		totalPriceView.setText(""+String.valueOf(totalAmount)+"");
		goodsListView.setOnItemClickListener(new SellDealGoodsItemClickListener(this));
		// goodsItems is created as an ArrayList, so this cast holds.
		goodsAdapter=new SellDealGoodsAdapter(this, (ArrayList) goodsItems);
		goodsListView.setAdapter(goodsAdapter);
	}
	
	
}
