/*
 * Loads the sellers related to the signed-in user and shows them in a list, or an empty view when
 * there are none. onCreate calls loadUsers, which posts a blocking HTTP request and fills the
 * items field with one OrderInfo per seller, including its activity entries. Only after that does
 * it decide between the empty view and a SellerListAdapter in "BAOKUAN" mode.
 */
package cn.zalvorio.pfbapp.cgs.goods;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import cn.zalvorio.pfbapp.R;
import cn.zalvorio.pfbapp.adapter.RowViews;
import cn.zalvorio.pfbapp.adapter.SellerListAdapter;
import cn.zalvorio.pfbapp.model.OrderInfo;
import cn.zalvorio.pfbapp.model.UserSession;
import cn.zalvorio.pfbapp.utils.ApiUrls;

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

/**
 * 采购商公共商品爆款界面
 */
public class CgsGoodsBaokuanActivity extends Activity {

    private ListView listView;
    private List items;
    private LinearLayout emptyView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cgs_activity_buyer_seller);
        items = new ArrayList();
        listView = (ListView) findViewById(R.id.list);

        // 加载header标题
        LinearLayout titleBar = (LinearLayout) findViewById(R.id.logo_layout);
        // The title text comes from the "key" extra, converted with toString.
        RowViews.addRow(this,""+getIntent().getExtras().get("key").toString(), titleBar);

        emptyView = (LinearLayout) findViewById(R.id.empty);
        // Its return value is ignored; what matters is that items is filled before the size check
        // below.
        loadUsers();
        if(items.size()==0){
            emptyView.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
        }else{
            SellerListAdapter adapter = new SellerListAdapter(this , items,"BAOKUAN");
            listView.setAdapter(adapter);
            emptyView.setVisibility(View.GONE);
        }
    }


    /**
     * Reassigned for every seller row, so after loading it holds the last row.
     */
    private OrderInfo userInfo;
    
    // 加载我的采购商
    private List loadUsers() {

        // Every path returns the same items list, because the return in finally replaces those in
        // try. After a failure the list keeps the sellers added before it, and the caller shows
        // them as a partial list.
        try {
            // 构造参数
            JSONObject param = new JSONObject();
            param.put("userId", UserSession.getInstance().getUserId());


            // 添加到请求地址上
            // 设置编码
            String strParam = "jsonData=" + URLEncoder.encode(param.toString());
            // 初始化请求地址
            String path = ApiUrls.userListSelectByRelationTypeUrl;


            HttpPost httpPost = new HttpPost(path + "?" + strParam);
            DefaultHttpClient client = new DefaultHttpClient();
            HttpResponse httpResponse = client.execute(httpPost);

            String result = EntityUtils.toString(httpResponse.getEntity());
             JSONObject jsonObject = new JSONObject(result);
            System.out.println("===============" + jsonObject);
            if (jsonObject.get("result").toString().equals("0")) {
                JSONArray orgDtoListArray = jsonObject.getJSONArray("userList");

                for (int i = 0; i < orgDtoListArray.length(); i++) {
                    // 整理商品数据
                    userInfo = new OrderInfo();
                    JSONObject searchObj = (JSONObject) orgDtoListArray.get(i);
                    String departmentName=searchObj.getString("deptName").toString();
                    String introduction=searchObj.getString("userSignature").toString();
                    String departmentId=searchObj.getString("deptId").toString();
                    String userId=searchObj.getString("userId");
                    String imageUrl = searchObj.getString("attachId").toString();
                    String supplierId = searchObj.getString("orgTypeid").toString();
                    String sellerName=searchObj.getString("realName").toString();

                    // OrderInfo is used as a carrier whose setter names do not match the data.
                    // realName goes into status, deptName into shopId, userSignature into address
                    // and attachId into merchantName. deptId goes into note, orgTypeid into total
                    // and userId into createTime.
                    userInfo.setStatus(sellerName);
                    userInfo.setShopId(departmentName);
                    userInfo.setAddress(introduction);
                    userInfo.setMerchantName(imageUrl);
                    userInfo.setNote(departmentId);
                    userInfo.setTotal(supplierId);
                    userInfo.setCreateTime(userId);

                    List<Map<String,Object>> activities=new ArrayList<Map<String,Object>>();
                    // Each activity becomes a map with its actType and its amount joined to its
                    // discount. Type "0" sets remark and any other type sets title, so with acts
                    // of types 0, 0 and 1 the remark comes from the second and the title from the
                    // third. A seller without actList throws, which stops the whole load at that
                    // seller.
                    JSONArray actListArray = searchObj.getJSONArray("actList");
                    for (int j= 0; j < actListArray.length();j++){
                        Map<String,Object> zhanTingActivity=new HashMap<String,Object>();
                        JSONObject actJson=actListArray.getJSONObject(j);
                        zhanTingActivity.put("actType",actJson.getString("actType"));
                        zhanTingActivity.put("",""+actJson.getString("actAmount")+""+actJson.getString("actDiscount"));
                        activities.add(zhanTingActivity);
                        if(actJson.getString("actType").equals("0")){
                            userInfo.setRemark(""+actJson.getString("actAmount")+""+actJson.getString("actDiscount"));
                        }else {
                            userInfo.setTitle(""+actJson.getString("actAmount")+""+actJson.getString("actDiscount"));
                        }
                    }
                    userInfo.setItems(activities);
                    items.add(userInfo);
                }
                return items;
            } else {
                return items;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }finally {
            return items;
        }

    }

    /**
     * Only delegates to the default pause handling.
     */
    @Override
    protected void onPause() {
        super.onPause();
    }

}
