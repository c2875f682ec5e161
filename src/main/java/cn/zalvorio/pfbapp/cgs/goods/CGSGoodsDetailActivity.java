/*
 * Shows one commodity to a buyer and lets them order it or chat with its owner. onCreate runs
 * every step in order on the calling thread. First, loadCommodityDetail and loadImages post
 * blocking HTTP requests that fill the text fields and the imageUrls list. Next, the views are
 * filled from those fields, and a relation query sets friendStatus. onClick reads friendStatus to
 * either open the chat screen or show tipPopup, whose listener is handed this activity; addFriend
 * posts a friend request and reports the outcome as a short code string.
 */
package cn.zalvorio.pfbapp.cgs.goods;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zalvorio.pfbapp.MyApplication;
import cn.zalvorio.pfbapp.R;
import cn.zalvorio.pfbapp.adapter.PictureListAdapter;
import cn.zalvorio.pfbapp.adapter.RowViews;
import cn.zalvorio.pfbapp.chat.ChatActivity;
import cn.zalvorio.pfbapp.model.UserSession;
import cn.zalvorio.pfbapp.utils.ApiUrls;
import cn.zalvorio.pfbapp.utils.StringUtils;
import cn.zalvorio.pfbapp.view.dialog.ConfirmDialog;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 采购商公共商品详情界面
 */
public class CGSGoodsDetailActivity extends Activity implements View.OnClickListener {

	private LinearLayout titleBar, orderButton, chatButton;

	private String commodityId;// 商品id
	private String friendId;// 好友id
	/**
	 * Holds "-99" before the relation query and when it throws, "0" when the server answers result
	 * 0, and "1" for any other answer; onClick opens chat only on "0".
	 */
	private String friendStatus = "-99";// 好友状态

	private GridView imageGrid;
	private TextView titleView, numberView, remarkView, classView, priceView, stockView;
	private PictureListAdapter imageAdapter;

	// 接收返回的数据
	private String title, remark, classLabel, commodityNo, infoNum, price;
	/**
	 * Raw list of image path strings; loadImages appends to it, and the same list object is then
	 * passed to PictureListAdapter.
	 */
	private List imageUrls;

	ConfirmDialog tipPopup;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.cgs_activity_commodity_detail);
		// 获得公共商品id
		Intent intent = getIntent();
		// The commodity id is reused as commId, as objId for images, and as the extra handed to
		// the order and chat screens; friendId feeds the relation query, addFriend and the chat
		// screen.
		commodityId = intent.getStringExtra("CommodityId");
		friendId = intent.getStringExtra("friend");
		imageUrls = new ArrayList<String>();
		titleBar = (LinearLayout) findViewById(R.id.title_bar);
		RowViews.addRow(this, "", titleBar);

		titleView = (TextView) findViewById(R.id.title_content);
		remarkView = (TextView) findViewById(R.id.remark_content);
		classView = (TextView) findViewById(R.id.class_content);
		numberView = (TextView) findViewById(R.id.number_content);
		stockView = (TextView) findViewById(R.id.stock_content);
		priceView = (TextView) findViewById(R.id.deposit_content);

		orderButton = (LinearLayout) findViewById(R.id.order_button);
		orderButton.setOnClickListener(this);
		chatButton = (LinearLayout) findViewById(R.id.chat_button);
		chatButton.setOnClickListener(this);

        // Both loads must finish before the setText calls below, because they are what fill title,
        // remark, classLabel, commodityNo, infoNum, price and imageUrls; when a request fails
        // those fields stay null and the views show no text.
        loadCommodityDetail();
        loadImages();

		titleView.setText(title);
		remarkView.setText(remark);
		classView.setText(classLabel);
		numberView.setText(commodityNo);
		stockView.setText(infoNum);
		priceView.setText(price);

		imageGrid = (GridView) findViewById(R.id.image_grid);
		MyApplication.getRequestQueue();
		imageAdapter = new PictureListAdapter(this, imageUrls);
		imageGrid.setAdapter(imageAdapter);

        // Example: a reply of {"result":"0"} gives friendStatus "0"; {"result":"1"} gives "1"; an
        // unreachable server or a reply without result throws and gives "-99".
        try {
            // 构造参数
            JSONObject param = new JSONObject();
            param.put("userId", UserSession.getInstance().getUserId());
            param.put("friendId", friendId);
            String data = StringUtils.postJson(ApiUrls.relationInfoSelectUrl,param);
            JSONObject result = new JSONObject(data);
            if (result.get("result").toString().equals("0")) {
                friendStatus = "0";
            } else {
                friendStatus = "1";
            }
        } catch (Exception e) {
            friendStatus = "-99";
            e.printStackTrace();
        }

        // The dialog is built once per screen and is only shown from onClick when friendStatus is
        // not "0".
        tipPopup = new ConfirmDialog(this);
        tipPopup.setTitle("");
        tipPopup.setConfirmText("");
        tipPopup.setCancelText("");
        tipPopup.setSubtitleText("");
        tipPopup.setMessage("好友之间才能聊天，请先添加好友！");
        tipPopup.setDialogListener(new FriendRequestCallback(this));

	}

	// 添好友网络请求
	final String addFriend() {
		// Returns "0" when the server answers result 0 and "2" for result 2. It returns "3" for a
		// non-200 status, any other result value or any exception, so callers only need to compare
		// codes. Unlike the other requests here, the JSON is sent in the request body rather than
		// in the URL.
		try {
			JSONObject param = new JSONObject();
			param.put("userId", UserSession.getInstance().getUserId());
			param.put("realName", UserSession.getInstance().getRealName());
			param.put("userType", UserSession.getInstance().getOrgTypeId());
			param.put("remark", "ddddd");
			param.put("friendId", friendId);

			String path = ApiUrls.relationApplyAddUrl;
			System.out.println("-------------" + param.toString());
			// 定义HttpClient
			HttpClient client = new DefaultHttpClient();

			// 封装上传数据
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			// The whole JSON text travels as one form field named jsonData, encoded as UTF-8 by
			// the entity below.
			params.add(new BasicNameValuePair("jsonData", param.toString()));

			// 定义HttpPost,封装数据
			HttpPost httpPost = new HttpPost(path);
			try {
				HttpEntity entity = new UrlEncodedFormEntity(params, "UTF-8");
				// 添加请求头，解决编码问题
				httpPost.addHeader("Accept", "text/javascript, text/html, application/xml, text/xml");
				httpPost.addHeader("Accept-Charset", "");
				httpPost.addHeader("Accept-Encoding", "gzip,deflate,sdch");
				httpPost.addHeader("Connection", "Keep-Alive");
				httpPost.addHeader("Cache-Control", "no-cache");
				httpPost.addHeader("Content-Type", "application/x-www-form-urlencoded");// 设置数据头
				httpPost.setEntity(entity);
				// 使用execute方法发送HTTP Post请求，并返回HttpResponse对象
				HttpResponse httpResponse = client.execute(httpPost);
				System.out.println("====code=======" + httpResponse.getStatusLine().getStatusCode());
				String data = EntityUtils.toString(httpResponse.getEntity());
				// 如果连接失败
				if (HttpStatus.SC_OK != httpResponse.getStatusLine().getStatusCode()) {
					System.out.println("");
					return "3";
				}
				JSONObject result = new JSONObject(data);
				System.out.println("param------------------------->" + param);
				System.out.println("======================" + result);
				// Example: {"result":"2"} returns "2", while {"result":"1"} falls past both
				// branches to the final "3".
				if (result.get("result").toString().equals("0")) {

					return "0";
				} else if (result.get("result").toString().equals("2")) {
					return "2";
				}

				// 关闭连接
				client.getConnectionManager().shutdown();
			} catch (Exception e) {
				e.printStackTrace();
			}

		} catch (Exception e) {
			e.printStackTrace();

		}
		return "3";
	}

    /**
     * Sends commId as a URL-encoded jsonData query parameter and, on result 0, copies fields from
     * the commodity and buCommodityInfo objects into this activity. getString throws on a missing
     * key, so a partial reply keeps only the fields set before it: without buCommodityInfo, title
     * is set but the rest stay null. Always returns null; callers use the fields instead.
     */
    private List loadCommodityDetail() {
        try {
            JSONObject param = new JSONObject();
            param.put("commId", commodityId);
            String data = "jsonData=" + URLEncoder.encode(param.toString());

            String path = ApiUrls.commoditySelectUrl;
            HttpPost httpPost = new HttpPost(path + "?" + data);
            DefaultHttpClient client = new DefaultHttpClient();
            HttpResponse httpResponse = client.execute(httpPost);
            String result = EntityUtils.toString(httpResponse.getEntity());
            JSONObject jsonObject = new JSONObject(result);

            System.out.println("===============CGSGoodsDetailActivity"+jsonObject);

            if (jsonObject.get("result").toString().equals("0")) {

                JSONObject commodityJsonObject=jsonObject.getJSONObject("commodity");
                title= commodityJsonObject.getString("commodityTitle");

                JSONObject buCommodityObject=jsonObject.getJSONObject("buCommodityInfo");
                commodityNo=buCommodityObject.getString("commodityNo");
                infoNum=buCommodityObject.getString("infoNum");
                remark=commodityJsonObject.getString("commodityRemark");

                String commodityClass=commodityJsonObject.getString("commodityClass");

                // Only the codes "1", "2" and "3" set classLabel; any other code leaves it as it
                // was, which is null on the first load.
                if(commodityClass.equals("1")){
                    classLabel="";
                }else if(commodityClass.equals("2")){
                    classLabel="";
                }else if(commodityClass.equals("3")){
                    classLabel="";
                }

                price=buCommodityObject.getString("infoPrice");

            } else {
                // A non-zero result is only logged; a reply without reason throws here and is
                // caught below.
                System.out.println(""+ jsonObject.get("result").toString() + jsonObject.get("reason").toString());
            }

        } catch (Exception e) {
            e.printStackTrace();

        }
        return null;
    }
    /**
     * Sends objId and, on result 0, appends each imgList entry's attachPath to imageUrls in server
     * order. It appends rather than replaces, so a second call would list each image twice. An
     * entry that fails mid-array keeps the paths added before it. Always returns null.
     */
    private List loadImages() {
        // 网络请求
        String path;
        try {
            JSONObject param = new JSONObject();
            param.put("objId", commodityId);
            String data = "jsonData=" + URLEncoder.encode(param.toString());

            path = ApiUrls.imgListByobjIdUrl;
            HttpPost httpPost = new HttpPost(path + "?" + data);
            DefaultHttpClient client = new DefaultHttpClient();
            HttpResponse httpResponse = client.execute(httpPost);
            String result = EntityUtils.toString(httpResponse.getEntity());
            JSONObject jsonObject = new JSONObject(result);

            System.out.println("==============="+ result);
            if (jsonObject.get("result").toString().equals("0")) {
                // 解析图片地址
                JSONArray imageArray = jsonObject.getJSONArray("imgList");
                for (int i = 0; i < imageArray.length(); i++) {
                    JSONObject imageJson = (JSONObject) imageArray.get(i);
                    String imageUri = imageJson.get("attachPath").toString();
                    imageUrls.add(imageUri);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /** 按钮点击监听器 */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.order_button:
                // The screen finishes after starting the order screen, so Back from there does not
                // return here.
                Intent orderIntent = new Intent(this, CgsGoodsSubmitDingdActivity.class);
                // 跳转传入公共商品id
                orderIntent.putExtra("", commodityId);
                startActivity(orderIntent);
                finish();
                break;
            case R.id.chat_button:
                // Example: friendStatus "1" or "-99" both end in the tip dialog; only "0" opens
                // chat, with friendId sent as userId and the commodity id attached.
                if (friendStatus.equals("0")) {
                    Intent intent = new Intent(this, ChatActivity.class).putExtra("userId", friendId);
                    intent.putExtra("commodityId", commodityId);
                    startActivity(intent);
                    finish();
                } else {
                    // The dialog is anchored at the centre of this screen's root layout.
                    tipPopup.showAtLocation((View) findViewById(R.id.activity_commodity_detail), Gravity.CENTER, 0, 0);
                }

                break;
        }
    }
}
