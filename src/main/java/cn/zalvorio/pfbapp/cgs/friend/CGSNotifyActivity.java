/*
 * Shows system messages of type "3". onCreate fills the header and posts one asynchronous request
 * to the select-by-type endpoint, with MessageListCallback as the receiver. It then binds a
 * MessageAdapter over the notices list, which is still empty at that point. The request is sent
 * once per creation, not again on resume.
 */
package cn.zalvorio.pfbapp.cgs.friend;

import android.app.Activity;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.ListView;

import cn.zalvorio.pfbapp.R;
import cn.zalvorio.pfbapp.adapter.RowViews;
import cn.zalvorio.pfbapp.utils.ApiUrls;
import cn.zalvorio.pfbapp.utils.StringUtils;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class CGSNotifyActivity extends Activity {
	
	private ListView listView;
	
	MessageAdapter adapter;
	
	private ArrayList notices = new ArrayList();
	
	/**
	 * Built with this activity as both arguments and used as the receiver for the message request.
	 */
	private RequestCallBack callback = new MessageListCallback(this, this);

	private LinearLayout headerLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.cgs_jyh_notice_page);
		
		//title bar
		headerLayout = (LinearLayout) findViewById(R.id.header_status_bar);
		RowViews.addRow(this, "", headerLayout);
		
		listView = (ListView) findViewById(R.id.msg_lv);

    	try {
        	JSONObject parameters = new JSONObject();
            // The type is sent as the string "3", not as a number.
            parameters.put("type", "3");

            // 20 000 ms timeout; the send call returns before any reply arrives.
            HttpUtils httpUtils = new HttpUtils(20*1000);
            httpUtils.send(HttpRequest.HttpMethod.POST, ApiUrls.sysMsgListSelectByTypeUrl, StringUtils.toRequestParams(parameters), callback);

		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		//加载消息列表
		adapter = new MessageAdapter(this, notices);
		listView.setAdapter(adapter);
		
		
	}

}
