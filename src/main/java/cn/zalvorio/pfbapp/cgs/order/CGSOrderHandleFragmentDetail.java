/*
 * Order detail screen that does its network work synchronously on the UI thread. onCreate reads
 * the order id from the launching intent, then calls loadOrderGoods to fill the header strings,
 * the goods list, the running totalPrice and friendId (the order's orgUserId). It then binds the
 * views and asks the server whether that user is already a friend, storing the outcome in
 * friendStatus. onClick routes the pay, cancel and chat buttons; chat opens ChatActivity only when
 * friendStatus is "0" and otherwise shows the remark dialog. addFriend and the static cancelOrder
 * perform the friend-request and cancel calls and are package-visible, so other classes in the
 * package can invoke them.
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
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONObject;

public class CGSOrderHandleFragmentDetail extends Activity
  implements View.OnClickListener
{
  private LinearLayout titleBar;
  private ListView goodsList;
  String orderId;
  private LinearLayout cancelOrderButton;
  private LinearLayout chatButton;
  private TextView totalPriceBottom;
  private LinearLayout payButton;
  private TextView orderNumberText;
  private TextView nameText;
  private TextView totalPriceText;
  private TextView dateText;
  private String orderNumber;
  private String realName;
  private String orderDate;
  private String payCount;
  LayoutInflater inflater;
  private ImageLoader imageLoader;
  private OrderItemAdapter adapter;
  /**
   * Sum of price times quantity over all goods, accumulated by loadOrderGoods. It starts at 0, so
   * a failed load shows 0.
   */
  private int totalPrice = 0;
  List<ServerConfig> goods = new ArrayList();

  private List goodsItems = new ArrayList();
  /**
   * "0" means the relation query succeeded and "1" that it returned another result. "-99" means it
   * was not run or threw. Only "0" opens the chat directly.
   */
  String friendStatus = "-99";
  private String friendId = "";
  ConfirmDialog remarkDialog;
  ConfirmDialog cancelDialog;

  /**
   * Writes its results into fields instead of returning them; every path returns null. The request
   * carries the order id as JSON in the jsonData query parameter.
   */
  private List loadOrderGoods()
  {
    String url;
    try {
      JSONObject jo = new JSONObject();
      jo.put("", this.orderId);

      String jsonData = "jsonData=" + URLEncoder.encode(jo.toString());
      url = ApiUrls.orderInfoUrl;
      HttpPost request = new HttpPost(url + "?" + jsonData);
      HttpClient httpClient = new DefaultHttpClient();
      HttpResponse response = httpClient.execute(request);
      String strResult = EntityUtils.toString(response.getEntity());
      JSONObject json = new JSONObject(strResult);
      System.out.println(json.toString() + "888888888888888888888888");
      if (json.get("result").toString().equals("0")) {
        JSONObject orderInfo = json.getJSONObject("buOrderinfo");
        // Set here before onCreate's relation query and addFriend read it; if loading fails it
        // keeps its empty default.
        this.friendId = orderInfo.getString("orgUserId");
        this.orderNumber = ("" + orderInfo.getString("ordinfoId"));
        this.realName = ("" + orderInfo.getString("realName"));
        this.payCount = ("" + orderInfo.getString("payCount") + "");
        this.orderDate = ("订单提交日期:" + orderInfo.getString("ordStarttime"));
        JSONArray jArray = json.getJSONArray("orderList");
        for (int i = 0; i < jArray.length(); i++) {
          JSONObject itemJson = jArray.getJSONObject(i);
          ServerConfig item = new ServerConfig();
          item.setMerchantId(itemJson.getString("orderId"));
          item.setRegion(itemJson.getString("commodityId"));
          item.setHost(itemJson.getString("commodityImg"));
          item.setChannel(itemJson.getString("commodityTitle"));
          String price = itemJson.getString("infoPrice");
          // Android's org.json getString turns a JSON null into the text "null", so a missing
          // price counts as 0. Example: infoPrice "25" with infoNum "2" gives a total of 50, which
          // is added to totalPrice; a null price with infoNum "3" gives 0.
          if (price.equals("null")) { price = "0"; item.setVersion("0"); } else {
            item.setVersion("" + itemJson.getString("infoPrice") + "");
          }
          String num = itemJson.getString("infoNum");
          item.setSecret("" + num);
          // A non-integer price or quantity such as "12.5" throws NumberFormatException. The outer
          // catch then stops the loop, leaving goods and totalPrice as summed so far.
          int total = Integer.valueOf(price).intValue() * Integer.valueOf(num).intValue();
          this.totalPrice += total;
          item.setTimeout(String.valueOf(total));
          item.setMerchantId(itemJson.getString("orderId"));

          this.goods.add(item);
        }
      }
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    return null;
  }

  /**
   * Sends the friend request and reports the outcome as a code. "0" and "2" echo the server's
   * result field; "3" covers a non-200 status, any other result value and every exception. It
   * needs remarkDialog, built at the end of onCreate, for the remark text.
   */
  final String addFriend()
  {
    try {
      JSONObject jo = new JSONObject();
      jo.put("userId", UserSession.getInstance().getUserId());
      jo.put("realName", UserSession.getInstance().getRealName());
      jo.put("userType", UserSession.getInstance().getOrgTypeId());
      jo.put("remark", this.remarkDialog.getInputText());
      jo.put("friendId", this.friendId);
      String url = ApiUrls.relationApplyAddUrl;
      System.out.println("-------------" + jo.toString());
      HttpClient httpClient = new DefaultHttpClient();

      List params = new ArrayList();
      // The JSON goes in the body as a UTF-8 form field named jsonData, unlike the query-string
      // requests elsewhere in this class.
      params.add(new BasicNameValuePair("jsonData", jo.toString()));

      HttpPost httpPost = new HttpPost(url);
      try {
        UrlEncodedFormEntity entity = new UrlEncodedFormEntity(params, "UTF-8");

        httpPost.addHeader("Accept", "text/javascript, text/html, application/xml, text/xml");
        httpPost.addHeader("Accept-Charset", "");
        httpPost.addHeader("Accept-Encoding", "gzip,deflate,sdch");
        httpPost.addHeader("Connection", "Keep-Alive");
        httpPost.addHeader("Cache-Control", "no-cache");
        httpPost.addHeader("Content-Type", "application/x-www-form-urlencoded");
        httpPost.setEntity(entity);

        HttpResponse httpResponse = httpClient.execute(httpPost);
        System.out.println("====code=======" + httpResponse.getStatusLine().getStatusCode());
        String result = EntityUtils.toString(httpResponse.getEntity());

        if (200 == httpResponse.getStatusLine().getStatusCode()) {
          JSONObject json = new JSONObject(result);
          if (json.get("result").toString().equals("0")) {
            return "0";
          }

          if (json.get("result").toString().equals("2")) {
            return "2";
          }
          // Reached only for a 200 reply whose result is neither "0" nor "2"; the method then
          // falls through and returns "3".
          httpClient.getConnectionManager().shutdown();
        } else {
          System.out.println("");
          return "3";
        }
      } catch (Exception e) {
        e.printStackTrace();
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    return "3";
  }

  /**
   * Static, taking the activity explicitly. An empty response does nothing. Result "0" shows a
   * toast and closes this screen; any other result shows a toast and leaves it open.
   */
  static void cancelOrder(CGSOrderHandleFragmentDetail detail)
  {
    try {
      JSONObject jo = new JSONObject();
      jo.put("", detail.orderId);
      String result = StringUtils.postJson(ApiUrls.orderCancelUrl, jo);
      if (!StringUtils.isEmpty(result)) {
        if (new JSONObject(result).get("result").toString().equals("0")) {
          Toast.makeText(detail, "订单取消成功", Toast.LENGTH_SHORT).show();
          detail.finish();
        } else {
          Toast.makeText(detail, "", Toast.LENGTH_SHORT).show();
        }
      }
    } catch (Exception e) {
      detail.friendStatus = "-99";
      e.printStackTrace();
    }
  }

  @Override
  public void onClick(View v)
  {
    if (v == this.payButton) {
      Intent intent = new Intent(this, CGSOrderPayDetail.class);
      intent.putExtra("", this.orderId);
      startActivity(intent);
    } else if (v == this.cancelOrderButton) {
      // Both dialogs are shown centred over the order detail scroll view.
      this.cancelDialog.showAtLocation((View) findViewById(R.id.order_detail_scrollview), Gravity.CENTER, 0, 0);
    } else if (v == this.chatButton)
    {
      // friendStatus is "0" only after a successful relation query in onCreate. "1" and "-99" both
      // lead to the remark dialog, whose input addFriend sends as the remark.
      if (this.friendStatus.equals("0"))
        startActivity(new Intent(this, ChatActivity.class).putExtra("userId", this.friendId));
      else
        this.remarkDialog.showAtLocation((View) findViewById(R.id.order_detail_scrollview), Gravity.CENTER, 0, 0);
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.cgs_order_handle_detail);
    // Lifts the thread policy so the blocking HTTP calls in loadOrderGoods and the relation query
    // below can run on the UI thread without StrictMode rejecting them.
    StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitAll().build());
    this.orderId = getIntent().getStringExtra("");
    // Must run before the setText calls and the relation query, which read the fields it fills.
    // The screen waits for the response before any view is bound.
    loadOrderGoods();
    this.titleBar = ((LinearLayout)findViewById(R.id.top_ll));
    RowViews.addRow(this, "", this.titleBar);
    this.cancelOrderButton = ((LinearLayout)findViewById(R.id.cancle));
    this.cancelOrderButton.setOnClickListener(this);
    this.chatButton = ((LinearLayout)findViewById(R.id.link));
    this.chatButton.setOnClickListener(this);
    this.orderNumberText = ((TextView)findViewById(R.id.ordAccount));
    this.nameText = ((TextView)findViewById(R.id.ordKeHu));
    this.totalPriceText = ((TextView)findViewById(R.id.ordPay));
    this.dateText = ((TextView)findViewById(R.id.ordTime));
    this.payButton = ((LinearLayout)findViewById(R.id.subOrder));
    this.payButton.setOnClickListener(this);
    this.goodsList = ((ListView)findViewById(R.id.group));
    this.inflater = LayoutInflater.from(this);
    this.adapter = new OrderItemAdapter(this);
    this.totalPriceBottom = ((TextView)findViewById(R.id.payCount));
    this.imageLoader = ImageLoader.getInstance();
    this.orderNumberText.setText(this.orderNumber);
    this.nameText.setText(this.realName);
    // The same total fills both the header and the bottom bar.
    this.totalPriceText.setText("" + String.valueOf(this.totalPrice) + "");
    this.dateText.setText(this.orderDate);
    this.totalPriceBottom.setText("" + String.valueOf(this.totalPrice) + "");
    this.goodsList.setAdapter(this.adapter);
    this.goodsList.setOnItemClickListener(new OrderItemClickListener(this));
    try {
      JSONObject jo = new JSONObject();
      jo.put("userId", UserSession.getInstance().getUserId());
      // Uses the friendId set by loadOrderGoods; if that load failed, it still holds its default.
      jo.put("friendId", this.friendId);
      String jsonData = "jsonData=" + URLEncoder.encode(jo.toString());
      String url = ApiUrls.relationInfoSelectUrl;
      HttpPost request = new HttpPost(url + "?" + jsonData);
      HttpClient httpClient = new DefaultHttpClient();
      HttpResponse response = httpClient.execute(request);
      String strResult = EntityUtils.toString(response.getEntity());
      JSONObject json = new JSONObject(strResult);
      System.out.println("======relationInfoSelect=========" + strResult);
      // Any result other than "0" counts as not friends; an exception records "-99".
      if (json.get("result").toString().equals("0"))
        this.friendStatus = "0";
      else
        this.friendStatus = "1";
    }
    catch (Exception e) {
      this.friendStatus = "-99";
      e.printStackTrace();
    }
    // The dialogs are built after the relation query. addFriend reads its remark from
    // remarkDialog, so it depends on this step.
    this.remarkDialog = new ConfirmDialog(this);
    this.remarkDialog.setInputHint("");
    this.remarkDialog.setCancelText("");
    this.remarkDialog.setConfirmText("");
    this.remarkDialog.setTitle("");
    this.remarkDialog.setMessage("好友才能聊天，请添加为好友！");
    this.remarkDialog.setDialogListener(new FriendRequestCallback(this));
    this.cancelDialog = new ConfirmDialog(this);
    this.cancelDialog.setCancelText("");
    this.cancelDialog.setConfirmText("");
    this.cancelDialog.setTitle("");
    this.cancelDialog.setMessage("便宜不亦，请三思而行~");
    this.cancelDialog.setDialogListener(new OrderDialogCallback(this));
  }
}
