/*
 * Searches users by keyword and lists the matches. onCreate runs one search with the "search"
 * intent extra, then wires the search button, fills the input with that keyword and binds the
 * result list to a SellerListAdapter. Each button click clears the adapter, searches again and
 * adds the new rows. searchUsers blocks on the calling main thread, which the StrictMode change in
 * onCreate allows. It writes into the shared results field that onCreate and onClick both read.
 */
package cn.zalvorio.pfbapp.cgs.friend;

import android.app.Activity;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import cn.zalvorio.pfbapp.R;
import cn.zalvorio.pfbapp.adapter.RowViews;
import cn.zalvorio.pfbapp.adapter.SellerListAdapter;
import cn.zalvorio.pfbapp.model.OrderInfo;
import cn.zalvorio.pfbapp.model.UserSession;
import cn.zalvorio.pfbapp.utils.ApiUrls;
import cn.zalvorio.pfbapp.utils.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONObject;

public class CGSJyhAddSearchActivity  extends Activity implements OnClickListener{

	private ListView resultList;

	private ImageView searchButton;

	private EditText searchInput;

	private LinearLayout emptyView;

	/**
	 * Rows from the latest searchUsers call. Each search first sets this to a new list, so the
	 * field is non-null after the call even when the method returns null.
	 */
	ArrayList results;

	LinearLayout bannerLayout;

	SellerListAdapter resultAdapter;

	/**
	 * Initial search text taken from the "search" intent extra; it may be null if the extra is
	 * absent.
	 */
	String keyword;

	/**
	 * Posts the session's user type and the search text as one JSON string in the form field
	 * jsonData, and turns each userList entry into an OrderInfo. It returns results when a
	 * response is read: the list is empty when the status is not 200. It returns null on any
	 * exception, and the results field then keeps whatever rows were added before the failure.
	 */
	private ArrayList searchUsers(String search){
		this.results = new ArrayList();
		try {
        	JSONObject parameters = new JSONObject();
        	parameters.put("userType", UserSession.getInstance().getIsSys());
    		parameters.put("search", search);
    		
    		String url = ApiUrls.userListSearchUrl;
    		System.out.println("-------------"+parameters.toString());

    		HttpClient client = new DefaultHttpClient();
    		List params = new ArrayList();
    		params.add(new BasicNameValuePair("jsonData", parameters.toString()));
    		HttpPost post = new HttpPost(url);
    		try {
    			// The parameters are form-encoded as UTF-8 so non-ASCII search text reaches the
    			// server intact.
    			HttpEntity entity = new UrlEncodedFormEntity(params, HTTP.UTF_8);
    			post.addHeader("Accept","text/javascript, text/html, application/xml, text/xml");
    			post.addHeader("Accept-Charset","");
    	    	post.addHeader("Accept-Encoding","gzip,deflate,sdch");
    	    	post.addHeader("Connection","Keep-Alive");
    	    	post.addHeader("Cache-Control","no-cache");
    	    	post.addHeader("Content-Type", "application/x-www-form-urlencoded");

    	    	post.setEntity(entity);
    	    	HttpResponse response = client.execute(post);
    	    	System.out.println("====code======="+response.getStatusLine().getStatusCode());
    	    	HttpEntity responseEntity = response.getEntity();
    	    	// The body is read before the status check, so it is consumed on error statuses
    	    	// too.
    	    	String requestResult = EntityUtils.toString(responseEntity);

    	    	// Only HTTP 200 is parsed; any other status leaves results empty and still returns
    	    	// it.
    	    	if(HttpStatus.SC_OK == response.getStatusLine().getStatusCode()){
    	    		JSONObject jb = new JSONObject(requestResult);
    	    		System.out.println("=============result============================="+jb);

    	    		JSONArray userList = jb.getJSONArray("userList");
    	    		for(int i = 0; i<userList.length(); i++){

    	    			OrderInfo oi =new OrderInfo();
    	    			JSONObject singleUser = (JSONObject) userList.get(i);
    	    			System.out.println(""+singleUser.toString());

    	    			String companyName = singleUser.getString("deptName").toString();
    	    			// Android's org.json getString renders a JSON null as the text "null",
    	    			// which is mapped to an empty signature here.
    	    			String userSignature = !singleUser.getString("userSignature").equals("null")?singleUser.getString("userSignature").toString():"";
    	    			String userPhotoId = singleUser.getString("attachId").toString();
    	    			String posterId = singleUser.getString("userId").toString();
    	    			String posterName = singleUser.getString("realName").toString();

    	    			// OrderInfo carries a user row: status holds the real name, shopId the
    	    			// department name, address the signature, merchantName the attachment id
    	    			// and note the user id.
    	    			oi.setStatus(posterName);
    	    			oi.setShopId(companyName);
    	    			oi.setAddress(userSignature);
    	    			oi.setMerchantName(userPhotoId);
    	    			oi.setNote(posterId);

    	    			// Each activity becomes a map holding actType, plus actAmount and
    	    			// actDiscount joined with no separator under an empty key; the maps become
    	    			// the row's items.
    	    			JSONArray actList = singleUser.getJSONArray("actList");
    	    			List list =new ArrayList();
    	    			for(int j=0; j<actList.length(); j++){
    	    				Map act = new HashMap();
    	    				JSONObject singleAct = actList.getJSONObject(j);
    	    				act.put("actType", singleAct.getString("actType"));
    	    				String discount = singleAct.getString("actAmount")+""+singleAct.getString("actDiscount");
    	    				act.put("", discount);
    	    				list.add(act);
    	    			}
    	    			oi.setItems(list);
    	    			results.add(oi);
    	    		}
    	    	}else{
    	    		System.out.println("");
    	    	}

    		       // Releases the client's connections before returning the filled list.
    		       client.getConnectionManager().shutdown();
    		       return this.results;
    		} catch (Exception e) {
    		        e.printStackTrace();
    		        return null;
    		}
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
	}

	@Override
	public void onClick(View v){
		// Only the search button is handled; clicks from other views do nothing.
		if(v==searchButton){
			// Blank input shows a toast and leaves the current results on screen.
			if(StringUtils.isEmpty(searchInput.getText().toString())){
				Toast.makeText(this, "", Toast.LENGTH_SHORT).show();

			}else{
				//显示搜索结果
				resultAdapter.clear();
				emptyView.setVisibility(View.GONE);
				// A null result (request failure) and an empty list both fall to the empty view
				// below.
				results = searchUsers(searchInput.getText().toString());
				if(results==null || results.size()==0){
					emptyView.setVisibility(View.VISIBLE);
				}else{
					resultAdapter.addAll(results);
				}

			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Permits network access on the main thread, which searchUsers needs because it runs
		// synchronously here and in onClick.
		StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
		StrictMode.setThreadPolicy(policy);

		this.setContentView(R.layout.cgs_jyh_search_page);
		// Keeps the soft keyboard hidden when the screen opens.
		this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

		keyword = this.getIntent().getStringExtra("search");
		// Runs before any view is looked up; the return value is ignored because the results field
		// already holds the rows.
		this.searchUsers(keyword);

		emptyView = (LinearLayout) findViewById(R.id.empty_view);
		bannerLayout = (LinearLayout) findViewById(R.id.navbar);
		RowViews.addRow(this, "", bannerLayout);

		searchButton = (ImageView) findViewById(R.id.btn_search);
		searchButton.setOnClickListener(this);
		searchInput = (EditText) findViewById(R.id.search);
		// Shows the keyword that produced the initial results.
		searchInput.setText(keyword);

		resultList = (ListView) findViewById(R.id.rv_result);
		emptyView.setVisibility(View.GONE);

		// An empty first search swaps in a fresh empty list and shows the empty view before the
		// adapter is built.
		if(results.size() == 0||results==null){
			results = new ArrayList<Map<String, Object>>();
			emptyView.setVisibility(View.VISIBLE);
		}
		resultAdapter = new SellerListAdapter(this, results, "");
		resultList.setAdapter(resultAdapter);
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

}
