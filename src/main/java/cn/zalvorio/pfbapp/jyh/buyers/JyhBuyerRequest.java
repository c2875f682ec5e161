/*
 * Lists pending friend requests sent to the session user. loadRequests fetches the apply list and
 * appends one ProfileInfo per entry to requestList, and BuyerListAdapter shows that list in
 * "JyhBuyerRequest" mode. onResume empties and refills the same list object and then notifies the
 * adapter, so the adapter never needs a new list.
 */
package cn.zalvorio.pfbapp.jyh.buyers;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.zalvorio.pfbapp.MyApplication;
import cn.zalvorio.pfbapp.R;
import cn.zalvorio.pfbapp.adapter.BuyerListAdapter;
import cn.zalvorio.pfbapp.adapter.RowViews;
import cn.zalvorio.pfbapp.model.ProfileInfo;
import cn.zalvorio.pfbapp.model.UserSession;
import cn.zalvorio.pfbapp.utils.ApiUrls;

import com.android.volley.RequestQueue;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONObject;

public class JyhBuyerRequest extends Activity {

	private List requestList;
	private RequestQueue requestQueue;
	private BuyerListAdapter adapter;
	private ListView listView;


	private LinearLayout emptyLayout;


	private TextView emptyText;


	/**
	 * Posts {"userId": ...} as jsonData in the query string. For result "0", each entry is stored
	 * in ProfileInfo setters whose names do not match their contents: phone holds the comm type,
	 * city the applyId, avatar the real name, address the applicant id, token the signature,
	 * nickname the attach id and email the remark. The adapter has to read them back by the same
	 * mapping. On failure nothing is appended and the empty panel keeps its visibility.
	 */
	private List loadRequests(){

		try{
			JSONObject jsonObject = new JSONObject();

			jsonObject.put("userId", UserSession.getInstance().getUserId());
			System.out.println("+++++++++++++++++++++"+UserSession.getInstance().getUserId());
			String jsonObjectStr = "jsonData=" +  URLEncoder.encode(jsonObject.toString());
			//接口地址
			String urlPath = ApiUrls.relationApplyListUrl;
			//调接口了
			HttpPost httpRequest = new HttpPost(urlPath + "?" + jsonObjectStr);
			HttpResponse httpResponse = new DefaultHttpClient().execute(httpRequest);
			String result = EntityUtils.toString(httpResponse.getEntity());//这里拿到了返回的结果
			JSONObject json = new JSONObject(result);
			System.out.println("==============="+json);			
			if (json.get("result").toString().equals("0")) {

				JSONArray purchList=json.getJSONArray("applyList");
				// The empty panel is shown only when the server returns zero entries; emptyLayout
				// must already be bound, which onCreate does before calling this.
				if(purchList.length()>0){
					emptyLayout.setVisibility(View.GONE);
				}else{
					emptyLayout.setVisibility(View.VISIBLE);
				}
				for (int i = 0; i < purchList.length(); i++) {
					ProfileInfo profile = new ProfileInfo();
					JSONObject purchProfile = (JSONObject) purchList.get(i);
					
					String id = purchProfile.getString("applyUserId");
					String applyId = purchProfile.getString("applyId");
					String realName = purchProfile.getString("applyRealName");
					String signature = purchProfile.getString("applySignature");
					String avatarAttachId = purchProfile.getString("applyAttachId");
					String commType = purchProfile.getString("applyCommtype").toString();
					String remark=purchProfile.getString("applyRemark").toString();

					profile.setPhone(commType);
					profile.setCity(applyId);
					profile.setAvatar(realName);
					profile.setAddress(id);
					profile.setToken(signature);
					profile.setNickname(avatarAttachId);
					profile.setEmail(remark);


					requestList.add(profile);
				}

			}

		}catch (Exception e){
			e.printStackTrace();
		}
		return requestList;
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.jyhbuyerrequestlist);
		requestQueue=MyApplication.getRequestQueue();

		// The list must exist before loadRequests runs, because that method appends to it.
		requestList = new ArrayList();


		emptyLayout = (LinearLayout) findViewById(R.id.jyh_empty_panel);
		emptyText = (TextView) findViewById(R.id.jyh_empty_text);

		emptyText.setText("暂无采购商请求");
		
		// This load and the one in onResume both run at launch, since Android calls onResume after
		// onCreate; onResume clears the list first, so the entries are not doubled.
		loadRequests();
		
		listView = (ListView) findViewById(R.id.jyh_buyer_request_list);
		LinearLayout loadingRow = (LinearLayout) findViewById(R.id.jyh_request_loading_panel);		
		RowViews.addRow(this, "", loadingRow);
		
		
		adapter=new BuyerListAdapter(this,requestList,"JyhBuyerRequest");		
		listView.setAdapter(adapter);				
		
		
	}
	
	@Override
	protected void onResume(){
		super.onResume();
		
		if(requestList.size()>0){
			// removeAll with the list itself empties it in place and keeps the instance the
			// adapter holds.
			requestList.removeAll(requestList);
		}
		loadRequests();		
		
		adapter.notifyDataSetChanged();
		
	
	}

}
