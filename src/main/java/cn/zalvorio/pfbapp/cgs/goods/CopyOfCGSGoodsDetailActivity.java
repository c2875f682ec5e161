/*
 * Shows one commodity's details and lets the user order it or chat with the user passed in the
 * friend extra, sending a friend request first when needed. onCreate reads the CommodityId and
 * friend extras, then blocks on three server calls in turn: httpcommoditySelectUrl fills the
 * string fields that are copied into the text views, httpimgListByobjIdUrl appends image paths to
 * imgnameList, and a relation query sets chatState. onClick opens the order screen, or, for the
 * chat button, opens ChatActivity when chatState is "0" and otherwise shows a dialog whose
 * negative button calls httprelationApplyAddUrl and reports its result code.
 */
package cn.zalvorio.pfbapp.cgs.goods;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.zalvorio.pfbapp.R;
import cn.zalvorio.pfbapp.adapter.RowViews;
import cn.zalvorio.pfbapp.chat.ChatActivity;
import cn.zalvorio.pfbapp.model.UserSession;
import cn.zalvorio.pfbapp.utils.ApiUrls;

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

/**
 * chatState holds "0" when the relation query returned result 0, "1" when the server answered with
 * another result, and "-99" before the query or when it failed; only "0" lets the chat button open
 * ChatActivity.
 */
public class CopyOfCGSGoodsDetailActivity extends Activity implements View.OnClickListener{

	private LinearLayout head;
	private TextView goodsNameView;
	private TextView contentView;
	private TextView genreView;
	private TextView numberView;
	private TextView stockView;
	private TextView priceView;
	private LinearLayout addDingDanLayoutView;
	private LinearLayout addLiaoLayoutView;
	
	// 商品Id
	private String commodityId;
	//好友Id
	private String userId;
	// 商品标题
	private String titleString;
	// 商品类型
	private String commodityClassString;
	// 商品内容
	private String contentString;
	// 商品编号
	private String commodityNoString;
	// 商品库存
	private String kucunString;
	// 商品图片
    private List imgnameList;
    //商品价格
    private String priceString;
    //聊天状态
    private String chatState="-99";
    
	/**
	 * 获取详情
	 */
	private List httpcommoditySelectUrl(){
			// Delivers its results through the title, content, class, number, stock and price
			// fields and always returns null, so it must run before those fields are shown.
			try {
				// 发送请求
				JSONObject object = new JSONObject();
				object.put("commId", commodityId);
				// The JSON goes in the URL query as jsonData; the one-argument URLEncoder.encode
				// uses the platform's default charset.
				String param = "jsonData=" + URLEncoder.encode(object.toString());
				String httpcommoditySelectUrl = ApiUrls.commoditySelectUrl;
				HttpPost httpost = new HttpPost(httpcommoditySelectUrl + "?" + param);
				String json_list = EntityUtils.toString(new DefaultHttpClient()
						.execute(httpost).getEntity());

				JSONObject object2 = new JSONObject(json_list);
				System.out.println("===============" + json_list);
				// Any result other than "0" leaves the fields unchanged and only logs the result
				// and reason.
				if (object2.get("result").toString().equals("0")) {
					JSONObject array_purchase = object2
							.getJSONObject("commodity");
					titleString = array_purchase
							.getString("commodityTitle");
					
					// titleString is set before this lookup, so a reply without buCommodityInfo
					// leaves the title filled and the other fields null.
					JSONObject userInfo = object2.getJSONObject("buCommodityInfo");
					commodityNoString = userInfo.getString("commodityNo");
					kucunString = userInfo.getString("infoNum");
					contentString = array_purchase
							.getString("commodityRemark");
					String flag = array_purchase.getString("commodityClass");
					if (flag.equals("1")) {
						commodityClassString = "";
					} else if (flag.equals("2")) {
						commodityClassString = "";
					} else {
						commodityClassString = "";
					}
					priceString = userInfo.getString("infoPrice");
				} else {

					System.out.println(""+object2.get("result").toString()+""+object2.get("reason").toString());
				}
				
			} catch (Exception e) {
				e.printStackTrace();
			}
		return null;
	}
	//发送好友请求
	final String httprelationApplyAddUrl() {

		// Returns "0" when the server accepts the request, "2" when it reports result 2, and "3"
		// for a non-200 reply, any other result or any exception; onClick maps these codes to its
		// messages.
		try {
			// 发送请求
			JSONObject object = new JSONObject();
			// The applicant comes from the current UserSession and the friend is the id passed in
			// the friend extra; remark is a fixed text.
			object.put("userId", UserSession.getInstance().getUserId());
			object.put("realName", UserSession.getInstance().getRealName());
			object.put("userType", UserSession.getInstance().getOrgTypeId());
			object.put("remark", "ddddd");
			object.put("friendId", userId);
			String url = ApiUrls.relationApplyAddUrl;
			System.out.println("-------------" + object.toString());
			HttpClient httpClient = new DefaultHttpClient();
			 List<NameValuePair> params = new ArrayList<NameValuePair>();  
		        params.add(new BasicNameValuePair("jsonData", object.toString()));  
		        HttpPost httpRequest = new HttpPost(url);  
			 try {  
		          // 对请求参数进行编码  
		          UrlEncodedFormEntity reqEntity = new UrlEncodedFormEntity(params, HTTP.UTF_8);  
		          // 设置请求头  
		          httpRequest.addHeader("Accept",  
		                  "text/javascript, text/html, application/xml, text/xml");  
		          httpRequest  
		                  .addHeader("Accept-Charset",  
		                          "");  
		          httpRequest.addHeader("Accept-Encoding", "gzip,deflate,sdch");  
		          httpRequest.addHeader("Connection", "Keep-Alive");  
		          httpRequest.addHeader("Cache-Control", "no-cache");  
		          httpRequest.addHeader("Content-Type",  
		                  "application/x-www-form-urlencoded");  
		          // 设置请求实体  
		          httpRequest.setEntity(reqEntity);  
		        
		          HttpResponse response = httpClient.execute(httpRequest);  
		          System.out.println("====code======="+response.getStatusLine().getStatusCode());
					String json_list = EntityUtils.toString(response.getEntity());
					// A non-200 status returns "3" at once.
					if (HttpStatus.SC_OK == response.getStatusLine().getStatusCode()) {
						JSONObject object2 = new JSONObject(json_list);
						System.out.println("param------------------------->"+object);
						System.out.println("======================" + object2);
						if (object2.get("result").toString().equals("0")) {
							return "0";
						} else if (object2.get("result").toString().equals("2")) {
							return "2";
						}
					} else {
			        	System.out.println("");
			        	return "3";
			          }
				httpClient.getConnectionManager().shutdown();

		      }catch (Exception e) {  
		          e.printStackTrace();  
		      }
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		
		return "3";
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.cgs_goods_detail_ding:
			// Opens the order form for this commodity.
			Intent m = new Intent(CopyOfCGSGoodsDetailActivity.this, CgsGoodsSubmitDingdActivity.class);
			m.putExtra("", commodityId);
			startActivity(m);
			break;

		case R.id.cgs_goods_detail_liao:
			// Chat opens only when the relation query returned result 0; both "1" and "-99" lead
			// to the add-friend dialog.
			if(chatState.equals("0")){
				Intent i = new Intent(CopyOfCGSGoodsDetailActivity.this, ChatActivity.class);
				i.putExtra("myUserid", UserSession.getInstance().getUserId());
				i.putExtra("userId", userId);
				i.putExtra("commodityId", commodityId);
				startActivity(i);
			}else{
				AlertDialog.Builder builder = new AlertDialog.Builder(CopyOfCGSGoodsDetailActivity.this);   
			     builder.setMessage("好友才能聊天，请添加为好友！");   
			     builder.setTitle("");   
			     // This button only closes the dialog.
			     builder.setPositiveButton("", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
					           dialog.dismiss();
						}
	            }); 
			     builder.setNegativeButton("", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// Sends the friend request synchronously from the dialog callback, so the
						// UI waits for the reply.
						String code=httprelationApplyAddUrl();
						// Code "0": confirms with a dialog naming titleString, which holds the
						// commodity title from httpcommoditySelectUrl.
						if(code.equals("0")){
							AlertDialog.Builder dialog1 = new AlertDialog.Builder(CopyOfCGSGoodsDetailActivity.this); 
							dialog1.setTitle("");
							dialog1.setIcon(R.drawable.add_dingd);
							dialog1.setMessage("添加"+titleString+"为好友！");
							dialog1.setPositiveButton("确定", new DialogInterface.OnClickListener() {
					            public void onClick(DialogInterface dialog, int which) {
					               dialog.dismiss();
					            }
					        });
							dialog1.create().show();
						}else if(code.equals("2")){
							// Code "2": the server rejected this member's identity.
							AlertDialog.Builder builder = new AlertDialog.Builder(CopyOfCGSGoodsDetailActivity.this);   
						     builder.setMessage("该会员身份信息无效不能添加");   
						     builder.setTitle("");   
						     builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog, int which) {
								           dialog.dismiss();
					  
									}
			            }); 
			     builder.create().show();
						}else{
							 // Code "3" covers network failures, non-200 replies and server
							 // results other than 0 and 2.
							 Toast.makeText(CopyOfCGSGoodsDetailActivity.this,"网络错误", Toast.LENGTH_SHORT).show();
						}
					 // The choice dialog closes after the result has been shown.
					 dialog.dismiss();
					}
               });
			     
			     builder.create().show();
			
			}
			break;

		default:
			break;
		}
	}
    
	/**
	 * 商品图片集合
	 * @return
	 */
	private List httpimgListByobjIdUrl() {
		// Appends each imgList entry's attachPath to imgnameList and always returns null;
		// imgnameList must be created first, and a second call would add the same paths again.
		try {
			// 发送请求
			JSONObject object = new JSONObject();
			object.put("objId",commodityId);
			String param = "jsonData=" + URLEncoder.encode(object.toString());
			String httppinglunUrlPath = ApiUrls.imgListByobjIdUrl;
			HttpPost httpost = new HttpPost(httppinglunUrlPath + "?" + param);
			String json_list = EntityUtils.toString(new DefaultHttpClient().execute(httpost).getEntity());
			JSONObject object2 = new JSONObject(json_list);
			System.out.println("===============" + json_list);
			if (object2.get("result").toString().equals("0")) {
				JSONArray array_purchase = object2.getJSONArray("imgList");
				for (int i = 0; i < array_purchase.length(); i++) {
					 String filePath = ((JSONObject) array_purchase.get(i)).get("attachPath").toString();
					 imgnameList.add(filePath);
				}
			}
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
		
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.cgs_goods_detail);
		
		Intent intent = getIntent();
		// The commodity id and the friend's user id arrive as the CommodityId and friend extras.
		commodityId = intent.getStringExtra("CommodityId");
		userId = intent.getStringExtra("friend");
		// Created before httpimgListByobjIdUrl, which adds to it.
		imgnameList=new ArrayList();

		head = (LinearLayout) findViewById(R.id.cgs_goods_detail_head);
		RowViews.addRow(this, "", head);

		goodsNameView = (TextView) findViewById(R.id.cgs_goods_detail_suppliarName);
		contentView = (TextView) findViewById(R.id.cgs_goods_detail_content);
		genreView = (TextView) findViewById(R.id.cgs_goods_detail_genre);
		numberView = (TextView) findViewById(R.id.cgs_goods_detail_number);
		stockView = (TextView) findViewById(R.id.cgs_goods_detail_stock);
		priceView = (TextView) findViewById(R.id.cgs_goods_detail_price);
		// Both action areas send clicks to onClick, which tells them apart by view id.
		addDingDanLayoutView = (LinearLayout) findViewById(R.id.cgs_goods_detail_ding);
		addDingDanLayoutView.setOnClickListener(this);
		addLiaoLayoutView = (LinearLayout) findViewById(R.id.cgs_goods_detail_liao);
		addLiaoLayoutView.setOnClickListener(this);
		
		// Must finish before the setText calls below, which read the fields it fills.
		httpcommoditySelectUrl();
		
		goodsNameView.setText(titleString);
		contentView.setText(contentString);
		genreView.setText(commodityClassString);
		numberView.setText(commodityNoString);
		stockView.setText(kucunString);
		priceView.setText(priceString);
		//图片
		httpimgListByobjIdUrl();
		
		// Asks whether a relation exists between the current user and the friend; result 0 sets
		// chatState to "0", any other result to "1", and any exception to "-99".
		try {
			// 发送请求
			JSONObject object = new JSONObject();
			object.put("userId", UserSession.getInstance().getUserId());
			object.put("friendId", userId);
			String param = "jsonData=" + URLEncoder.encode(object.toString());
			HttpPost httpost = new HttpPost(ApiUrls.relationInfoSelectUrl + "?" + param);
			String json_list = EntityUtils.toString(new DefaultHttpClient().execute(httpost).getEntity());
			JSONObject object2 = new JSONObject(json_list);
			System.out.println("======relationInfoSelect========="  + json_list);
			if(object2.get("result").toString().equals("0")){
				chatState="0";
			}else{
				chatState="1";
			}
		} catch (Exception e) {
			chatState="-99";
			e.printStackTrace();
		}
		
	}
}
