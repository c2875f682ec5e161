/*
 * Shows one commodity and lets the user place an order for it. onCreate reads the commodity id
 * from the launching intent. loadCommodity and loadImages then fetch the details and image paths
 * with blocking HTTP calls and store them in fields, and onCreate copies those fields into the
 * views. The submit button posts those fields, the typed description and quantity, and the session
 * user to the order endpoint, finishing on success. The minus and plus buttons step the quantity
 * field by one.
 */
package cn.zalvorio.pfbapp.cgs.goods;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.zalvorio.pfbapp.MyApplication;
import cn.zalvorio.pfbapp.R;
import cn.zalvorio.pfbapp.adapter.PictureListAdapter;
import cn.zalvorio.pfbapp.adapter.RowViews;
import cn.zalvorio.pfbapp.model.UserSession;
import cn.zalvorio.pfbapp.utils.ApiUrls;
import cn.zalvorio.pfbapp.utils.StringUtils;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONObject;

public class CgsGoodsSubmitDingdActivity extends Activity implements View.OnClickListener {
	/**
	 * Commodity id taken from the intent in onCreate and passed to both loaders.
	 */
	private String goodsId = "";
	LinearLayout titleLayout;
	private TextView titleText;
	private TextView commodityNoText;
	private TextView classText;
	private EditText descEdit, quantityEdit;
	private PictureListAdapter imageAdapter;
	private GridView imageGrid;
	/**
	 * Scratch value for the minus and plus handlers, rebuilt from the quantity field on each
	 * press.
	 */
	String quantityText;
	int quantity;
	/**
	 * Image paths appended by loadImages and displayed by imageAdapter. onCreate creates the list
	 * before loadImages runs, because loadImages adds to it.
	 */
	private List imageUrls;
	Button submitButton;
	private ImageButton minusButton,plusButton;// 减号，加号
	
	/**
	 * Read from UserSession once, when the activity object is constructed, so a later change to
	 * the session does not reach this activity's submit.
	 */
	private String userId = UserSession.getInstance().getUserId();
	private String realName = UserSession.getInstance().getRealName();
	Intent intent;
	
	/**
	 * Sends objId as a url-encoded jsonData query parameter and appends each returned attachPath
	 * to imageUrls. It returns null on every path, so its outcome is visible only through
	 * imageUrls. A result other than "0" leaves the list unchanged, and a failure partway through
	 * leaves the paths added before it.
	 */
	private List loadImages(){
		
		try {
			JSONObject json = new JSONObject();
			json.put("objId", goodsId);
			String param = "jsonData=" + URLEncoder.encode(json.toString());
			String url = ApiUrls.imgListByobjIdUrl;

			HttpPost httppost = new HttpPost(url + "?" + param);

			HttpClient httpclient = new DefaultHttpClient();
			HttpResponse response = httpclient.execute(httppost);
			// 取得HttpResponse
			HttpEntity entity = response.getEntity();
			String result = EntityUtils.toString(entity);
			JSONObject commodity = null;

			commodity = new JSONObject(result);
			System.out.println("==============="+result);
			if (commodity.get("result").toString().equals("0")) {
				JSONArray imageArray = commodity.getJSONArray("imgList");

				for (int i = 0; i < imageArray.length(); i++) {
					JSONObject imageJson = (JSONObject) imageArray.get(i);
					String path = imageJson.get("attachPath").toString();
					imageUrls.add(path);
				}

			} else {
				return null;

			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
		
	}
	/**
	 * Fills the commodity fields from the response's commodity and buCommodityInfo objects and
	 * returns null. On a result other than "0" it only prints the result and reason. On an
	 * exception, fields set before the failure keep their values and the rest stay null.
	 */
	private List loadCommodity(String commId)
	{
	    try
	    {
	      JSONObject json = new JSONObject();
	      json.put("commId", commId);
	      String param = "jsonData=" + URLEncoder.encode(json.toString());
	      String url = ApiUrls.commoditySelectUrl;
	      HttpPost httppost = new HttpPost(url + "?" + param);
	      HttpResponse response = new DefaultHttpClient().execute(httppost);
	      HttpEntity entity = response.getEntity();
	      String result = EntityUtils.toString(entity);
	      JSONObject commodity = new JSONObject(result);
	      System.out.println("==============="+result);
	      if (commodity.get("result").toString().equals("0")) {
	        Object  commodityJson = commodity.getJSONObject("commodity");
	        this.commodityTitle = ((JSONObject)commodityJson).getString("commodityTitle");
	        this.orgName = ((JSONObject)commodityJson).getString("orgName");

	        JSONObject info = commodity.getJSONObject("buCommodityInfo");
	        this.commodityNo = info.getString("commodityNo");
	        this.infoNum = info.getString("infoNum");
	        this.commodityRemark = ((JSONObject)commodityJson).getString("commodityRemark");
	        String commodityClassOrig =  ((JSONObject)commodityJson).getString("commodityClass");
	        // Codes "1", "2" and "3" each map to an empty label; any other code leaves
	        // commodityClass as it was, which is null on the first load.
	        if (commodityClassOrig.equals("1"))
	        {
	          this.commodityClass = "";
	        }
	        else if (commodityClassOrig.equals("2"))
	        {
	          this.commodityClass = "";
	        }
	        else if (commodityClassOrig.equals("3"))
	        {
	          this.commodityClass = "";
	        }
	        this.commodityId = info.getString("commodityId");
	        this.orgId = ((JSONObject)commodityJson).getString("commodityOrgId");
	        this.infoPrice = info.getString("infoPrice");
	      }
	      else
	      {
	        System.out.println("" + commodity.get("result").toString() + commodity.get("reason").toString());
	      }
	    }
	    catch (Exception e)
	    {
	      e.printStackTrace();
	    }
	    return null;
	}
	  /**
	   * 订单录入（详细下订单（录入数量、描述等））
	   */

		@Override
		public void onClick(View v) {
			// One handler for three buttons, chosen by view id.
			switch (v.getId()) {
			case R.id.submitdd:
				// Description is checked before quantity, so when both are empty only the
				// description toast shows. Either check returns without sending.
				if (StringUtils.isEmpty(this.descEdit.getText().toString())) {
					Toast.makeText(CgsGoodsSubmitDingdActivity.this, "订单描述不能为空....",
							Toast.LENGTH_SHORT).show();
					return;
				}
				if (StringUtils.isEmpty(this.quantityEdit.getText().toString())) {
					Toast.makeText(CgsGoodsSubmitDingdActivity.this, "数量不能为空....",
							Toast.LENGTH_SHORT).show();
					return;
				}
				try {
					String orderTitle = this.descEdit.getText().toString();
						String commodityId = this.commodityId;
					String commodityNo = this.commodityNo;
					String commodityTitle = this.commodityTitle;
					// Quantity is sent as the typed text, unparsed; the infoNum field loaded from
					// the server is not what goes out.
					String infoNum = this.quantityEdit.getText().toString();
					String userId = this.userId;
					String realName = this.realName;
					
					String orgId = this.orgId;
					String orgName = this.orgName;
					try
					{
					  JSONObject json = new JSONObject();
					  json.put("orderTitle", orderTitle);
					  json.put("commodityId", commodityId);
					  json.put("commodityNo", commodityNo);
					  json.put("commodityTitle", commodityTitle);
					  json.put("infoNum", infoNum);
					  json.put("userId", userId);
					  json.put("realName", realName);
					  
					  json.put("orgId", orgId);
					  
					  json.put("orgName", orgName);
					  json.put("infoPrice", this.infoPrice);
					  
					  String url = ApiUrls.orderAddUrl;
					  System.out.println("-------------" + json.toString());
					  HttpClient httpclient = new DefaultHttpClient();
					  List params = new ArrayList();
					  params.add(new BasicNameValuePair("jsonData", json.toString()));
					  HttpPost httppost = new HttpPost(url);
					  try
					  {
					    UrlEncodedFormEntity entity = new UrlEncodedFormEntity(params, "UTF-8");
					    httppost.addHeader("Accept", "text/javascript, text/html, application/xml, text/xml");

					    httppost.addHeader("Accept-Charset", "");
					    httppost.addHeader("Accept-Encoding", "gzip,deflate,sdch");
					    httppost.addHeader("Connection", "Keep-Alive");
					    httppost.addHeader("Cache-Control", "no-cache");

					    httppost.addHeader("Content-Type", "application/x-www-form-urlencoded");
					    
					    httppost.setEntity(entity);
					    HttpResponse response = httpclient.execute(httppost);

					    System.out.println("====code=======" + response.getStatusLine().getStatusCode());
					    
					      HttpEntity resEntity = response.getEntity();
					      
					      String body = EntityUtils.toString(resEntity);
					      System.out.println("----------" + body);
					    
					    // Success needs both HTTP 200 and result "0". The inputs are then cleared
					    // and the activity finishes; any other response is only printed, leaving
					    // the form as typed.
					    if (200 == response.getStatusLine().getStatusCode()
					        && new JSONObject(body).get("result").toString().equals("0"))
					    {
					      Toast.makeText(this, "加入购物车成功.....", Toast.LENGTH_SHORT).show();
					      this.quantityEdit.setText("");
					      this.descEdit.setText("");
					      finish();
					    }
					    else
					    {
					      System.out.println("");
					    }

					    httpclient.getConnectionManager().shutdown();
					  } catch (Exception e) {
					    e.printStackTrace();
					  }
					}
					catch (Exception e) { e.printStackTrace(); }
				} catch (Exception e) {
					e.printStackTrace();
				}
				break;
			case R.id.quantity_minus:
				quantityText = this.quantityEdit.getText().toString();
				// Empty text counts as 0, so minus on an empty field gives -1. Nothing stops it
				// going below zero, e.g. "1" becomes "0" and then "-1".
				if ("".equals(quantityText)) {
					quantity = 0;
					quantity = quantity - 1;
				} else {
					quantity = Integer.parseInt(quantityText);
					quantity = quantity - 1;
				}
				this.quantityEdit.setText(String.valueOf(quantity));
				break;
			case R.id.quantity_plus:
				quantityText = this.quantityEdit.getText().toString();
				// Plus follows the same rule: empty text becomes "1", and "5" becomes "6".
				if ("".equals(quantityText)) {
					quantity = 0;
					quantity = quantity + 1;
				} else {
					quantity = Integer.parseInt(quantityText);
					quantity = quantity + 1;
				}
				this.quantityEdit.setText(String.valueOf(quantity));
				break;
			}

		}
	
	/**
	 * The loaders run before the views are filled, because the setText calls below read the fields
	 * they set. Each loader blocks until its response arrives, which the thread policy set above
	 * permits.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.cgs_goods_submit_ddheji);
		// 允许在主线程访问网络
		StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder()
				.permitAll().build());
		intent = getIntent();
		goodsId = intent.getStringExtra("");
		imageUrls = new ArrayList();
		imageGrid = (GridView) findViewById(R.id.submit_images);
		titleLayout = (LinearLayout) findViewById(R.id.submitTitleLayout);
		RowViews.addRow(this, "", titleLayout);
		titleText = (TextView) findViewById(R.id.goods_title);
		commodityNoText = (TextView) findViewById(R.id.goods_code);
		classText = (TextView) findViewById(R.id.goods_class);
		descEdit = (EditText) findViewById(R.id.goods_chcp);
		quantityEdit = (EditText) findViewById(R.id.goods_cnt_quantity);
		minusButton = (ImageButton) findViewById(R.id.quantity_minus);
		plusButton = (ImageButton) findViewById(R.id.quantity_plus);
		//加载
		loadCommodity(goodsId);
		loadImages();
		
		titleText.setText(commodityTitle);
		classText.setText(commodityClass);
		commodityNoText.setText(commodityNo);
		MyApplication.getImageLoader();
		imageAdapter = new PictureListAdapter(this, imageUrls);
		imageGrid.setAdapter(imageAdapter);
		submitButton = (Button) findViewById(R.id.submitdd);
		submitButton.setOnClickListener(this);
		plusButton.setOnClickListener(this);
		minusButton.setOnClickListener(this);
	}
	private String commodityTitle; // 产品标题
	private String commodityRemark; // 产品备注
	/**
	 * Empty label for class codes 1 to 3, otherwise left null.
	 */
	private String commodityClass;
	private String commodityNo; // 编号
	private String infoNum; // 数量
	private String infoPrice; // 价格
	private String commodityId; // 商品编号
	private String orgId; // 单位编号
	private String orgName; // 单位名称
}
