/*
 * Lists system messages. onCreate sets up the title row and list view, then sends an asynchronous
 * POST with type "2" through xUtils HttpUtils with a 20000 ms connection timeout. It then binds a
 * MessageAdapter over the messages list, which NotifyCallBack later fills through the adapter
 * field.
 */
package cn.zalvorio.pfbapp.sc.msg;

import android.app.Activity;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.ListView;

import cn.zalvorio.pfbapp.R;
import cn.zalvorio.pfbapp.adapter.RowViews;
import cn.zalvorio.pfbapp.model.ContactInfo;
import cn.zalvorio.pfbapp.utils.ApiUrls;
import cn.zalvorio.pfbapp.utils.StringUtils;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class SCMessageNotify extends Activity {
	private LinearLayout titleBar;
	private ListView listView;
	private RequestCallBack callback = new NotifyCallBack(this,this);
	private ArrayList messages =new ArrayList<ContactInfo>();
	MessageAdapter adapter;
	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.scmessagenotify);
		titleBar = (LinearLayout) findViewById(R.id.scmessagenotify_title);
		RowViews.addRow(this, "", titleBar);
		listView =(ListView)findViewById(R.id.scmessagenotify);
		HttpUtils httpUtils = new HttpUtils(20000);
		JSONObject json;
		try {
			json = new JSONObject();
			json.put("type", "2");		
			httpUtils.send(HttpMethod.POST, ApiUrls.sysMsgListSelectByTypeUrl, StringUtils.toRequestParams(json), callback);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// The request is sent before adapter exists; the callback's use of notify.adapter relies
		// on the response arriving after this line has run.
		adapter = new MessageAdapter(this, messages);
		listView.setAdapter(adapter);
	}
}
