/*
 * Checks a server for a newer APK and prompts the user to update. showUpdateDialog calls
 * isUpdateAvailable, which compares the installed version code with the remote number from
 * fetchUpdateInfo and keeps the APK name and URL in fields. When the remote number is newer, a
 * full-screen popup offers the update. The listener, thread and handler classes in this package
 * share this instance's fields for progress, dialogs, cancelling and the save path.
 */
package cn.zalvorio.pfbapp.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import java.net.URLEncoder;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

import cn.zalvorio.pfbapp.R;

public final class UpdateChecker {
	
	 /**
	  * Holds the download percentage, written by the download thread and read by the handler on
	  * message 1.
	  */
	 int progress;
	 Dialog progressDialog;
	 ProgressBar progressBar;
	 /**
	  * Set by the cancel button and checked by the download loop after each chunk.
	  */
	 boolean cancelled = false;

	 String savePath;
	
	 Context context;
	 PopupWindow popupWindow;
	 private View anchorView;
	 private TextView messageText;
	 private TextView updateLabel;
	 private TextView laterButton;
	 private TextView updateNowButton;
	
	 String apkFileName = "";
	 String apkUrl = "";
	 /**
	  * The handler is created on the thread that constructs this checker, and the download thread
	  * posts progress and completion messages to it.
	  */
	 Handler handler = new UpdateHandler(this);
	 SharedPreferences prefs = null;

	public UpdateChecker(Context context, View anchor) {
		this.context = context;
		this.anchorView = anchor;
		prefs = context.getSharedPreferences("password", 0);
	}

	/**
	 * 获取当前客户端版本信息
	 */
	private static int getVersionCode(Context context) {
		// Stays 0 if the package lookup fails, so any positive remote version counts as newer.
		int versionCode = 0;
		try {
			versionCode = context.getPackageManager().getPackageInfo(
					"cn.zalvorio.pfbapp", 0).versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return versionCode;
	}

	private float remoteVersionCode = 0;

	/**
	 * 获取新版本信息
	 */
	private String fetchUpdateInfo() {
		// Returns null when the request, parsing or any field lookup fails, or when result is not
		// "0". Otherwise it returns name, version and path joined by '#'.
		String updateInfoString = null;
			try {
				String content = null;
				JSONObject parameters = new JSONObject();

				parameters.put("infoType", "1");
				// The JSON parameters go URL-encoded into the query string as jsonData, even
				// though the request is a POST with no body.
				content = URLEncoder.encode(parameters.toString());
				String param = "jsonData=" + content;

				String url = ApiUrls.sysInfoSelectByTypeUrl + "?" + param;
				HttpPost post = new HttpPost(url);
				HttpClient client = new DefaultHttpClient();
				
				HttpResponse response = client.execute(post);
				String result = EntityUtils
						.toString(response.getEntity());

				JSONObject jsonObject = new JSONObject(result);

				System.out.println("====================="+jsonObject);

				if (jsonObject.get("result").toString().equals("0")) {
					System.out.println("===========调用接口成功============");
					JSONObject sysInfo = jsonObject.getJSONObject("auSysinfo");
					String fileName = sysInfo.get("infoName").toString();
					String versionNum = sysInfo.get("infoNum").toString();
					String urlPath = sysInfo.get("infoPath").toString();

					// For example, name a.apk, number 3 and path /files/a.apk give
					// "a.apk#3#/files/a.apk".
					updateInfoString = fileName + "#" + versionNum + "#" + urlPath;
				} else {
					Toast.makeText(context, "接口调用失败！", Toast.LENGTH_SHORT).show();
				}

			} catch (Exception e) {
				e.printStackTrace();
			}
		return updateInfoString;
	}
	
	/**
	 * 检测是否需要升级
	 */
	 public boolean isUpdateAvailable() {
		// 获取当前客户端版本信息
		int versionCode = getVersionCode(context);

		String updateInfo = fetchUpdateInfo();
		// A null from fetchUpdateInfo means no update, so the stored name and URL keep their
		// earlier values.
		if (updateInfo == null) {
			return false;
		}
		String[] updateInfoArray = updateInfo.split("#");
		apkFileName = updateInfoArray[0];
		// The remote number is parsed as a float, so "3.0" compares equal to version code 3 and
		// "3.5" counts as newer.
		remoteVersionCode = Float.parseFloat(updateInfoArray[1]);
		apkUrl = updateInfoArray[2];
		
		System.out.println("========vercode=========="+remoteVersionCode);
		System.out.println("========versionCode=========="+versionCode);
		
		if (remoteVersionCode > versionCode) {
			return true;
		}
		return false;
	}

	/**
	 * 显示升级提示
	 */
	public void showUpdateDialog() {
		if (!isUpdateAvailable()) {
			Toast.makeText(context, "已经是最新版本", Toast.LENGTH_LONG).show();
			return;
		}
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// The layout is inflated on every call, while the PopupWindow is created once and reused.
		View popupView = inflater.inflate(R.layout.update_popup, null);

		if (popupWindow == null) {
			popupWindow = new PopupWindow();
		}

		ColorDrawable dw = new ColorDrawable(0xb0000000);
		popupWindow.setBackgroundDrawable(dw);

		popupWindow.setWidth(LayoutParams.MATCH_PARENT);
		popupWindow.setHeight(LayoutParams.MATCH_PARENT);

		messageText = (TextView) popupView.findViewById(R.id.my_message);
		messageText.setText("检测到新版本,是否立即更新");

		updateLabel = (TextView) popupView.findViewById(R.id.update_label);
		updateLabel.setText("立即更新");

		laterButton = (TextView) popupView.findViewById(R.id.later);
		laterButton.setText("暂不更新");

		laterButton.setOnClickListener(new DismissClickListener(this));

		updateNowButton = (TextView) popupView.findViewById(R.id.update_now);
		updateNowButton.setText("软件更新");

		updateNowButton.setOnClickListener(new UpdateClickListener(this));

		// Clicks on the root view get a listener that does nothing, so only the two buttons act.
		popupView.setOnClickListener(new NoOpClickListener(this));

		popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
		popupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);

		popupWindow.update();
		popupWindow.setOutsideTouchable(true);
		popupWindow.setFocusable(true);
		popupWindow.setContentView(popupView);

		int xPos = 0;

		popupWindow.showAtLocation(anchorView, Gravity.CENTER, xPos, 0);
	}
}
