/*
 * Shows the merchant details of the user's organisation. onCreate binds eight TextViews and then
 * posts orgId, taken from the session's deptId, to orgInfoSelectUrl through xUtils HttpUtils. The
 * reply is handled asynchronously by infoCallback, a MakerInfoCallback built with this activity.
 */
package cn.zalvorio.pfbapp.sc.my;

import android.app.Activity;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zalvorio.pfbapp.R;
import cn.zalvorio.pfbapp.adapter.RowViews;
import cn.zalvorio.pfbapp.model.UserSession;
import cn.zalvorio.pfbapp.utils.ApiUrls;
import cn.zalvorio.pfbapp.utils.StringUtils;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;

import org.json.JSONException;
import org.json.JSONObject;

public class SCMySettingMaketInfo extends Activity{
	//商家详情的基础数据
	TextView nameText;
	TextView codeText;
	TextView titleText;
	TextView addressText;
	TextView phoneText;
	TextView emailText;
	TextView websiteText;
	TextView remarkText;
	private LinearLayout rootLayout;
	
	//商家信息请求回调
		private RequestCallBack infoCallback = new MakerInfoCallback(this, SCMySettingMaketInfo.this);
		
	@Override
	protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			setContentView(R.layout.scmysetting_makerinfo);
			
			nameText=(TextView) findViewById(R.id.scmysetting_makerinfo_name);
			codeText=(TextView) findViewById(R.id.scmysetting_makerinfo_bianhao);
			titleText=(TextView) findViewById(R.id.scmysetting_makerinfo_title);
			addressText=(TextView) findViewById(R.id.scmysetting_makerinfo_address);
			phoneText=(TextView) findViewById(R.id.scmysetting_makerinfo_phone);
			emailText=(TextView) findViewById(R.id.scmysetting_makerinfo_email);
			websiteText=(TextView) findViewById(R.id.scmysetting_makerinfo_website);
			remarkText=(TextView) findViewById(R.id.scmysetting_makerinfo_remark);
			rootLayout=(LinearLayout) findViewById(R.id.scsetting_root);
			RowViews.addRow(this, "", rootLayout);		//模板
			
			try{
				JSONObject json = new JSONObject();
				json.put("orgId", UserSession.getInstance().getDeptId());
				// 20000 is the connection timeout in milliseconds given to HttpUtils.
				HttpUtils http = new HttpUtils(20000);
				http.send(HttpMethod.POST, ApiUrls.orgInfoSelectUrl,
						StringUtils.toRequestParams(json),
						infoCallback);
			 } catch (JSONException e) {
				 // Only JSON building errors are caught here; request failures are reported
				 // through the callback instead.
				 e.printStackTrace();
			 }
			
		}
}
