/*
 * Profile home screen. onCreate binds the views, a MenuAdapter grid and three click listeners,
 * then fills name, account, level and avatar from the UserSession singleton through
 * refreshUserInfo. onResume reloads the user from the server when the session is flagged as
 * changed, then redraws. onActivityResult handles a scanned code of the form "id,type": types 3
 * and 4 trigger a relation lookup and open CGSCommonInfo, and any other result opens the scan
 * error screen. A second back press within one second ends the process.
 */
package cn.zalvorio.pfbapp.cgs.myselfe;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.zalvorio.pfbapp.R;
import cn.zalvorio.pfbapp.cgs.friend.CGSCommonInfo;
import cn.zalvorio.pfbapp.jyh.mine.JYHMyScanErrorActivity;
import cn.zalvorio.pfbapp.model.UserSession;
import cn.zalvorio.pfbapp.utils.ApiUrls;
import cn.zalvorio.pfbapp.utils.StringUtils;

import com.nostra13.universalimageloader.core.ImageLoader;


import org.json.JSONObject;

public class CGSMyActivity extends Activity {
	private TextView nameView, accountView, levelView;
	private ImageView iconView, avatarView, scanIcon;
	private Button actionButton;
	private RelativeLayout headerLayout;
	private GridView gridView;
	/**
	 * Both arrays hold six entries, and every label is empty.
	 */
	int[] icons = { R.drawable.jyh_my_menu_card, R.drawable.jyh_my_menu_wealth, R.drawable.jyh_my_menu_labour,
			R.drawable.jyh_my_menu_setting, R.drawable.jyh_my_menu_invite, R.drawable.jyh_my_menu_help };
	String[] labels = { "", "", "", "", "", "" };
	private ImageLoader imageLoader;
	/**
	 * Outcome of the last relation lookup: "0" when the reply's result is "0", "1" for any other
	 * reply, and "-99" when the request or parsing throws.
	 */
	private String scanResult = "-99";
	private long lastBackPressTime = 0;

	private void refreshUserInfo() {
		nameView.setText(UserSession.getInstance().getRealName());
		accountView.setText(UserSession.getInstance().getUserName());
		levelView.setText(UserSession.getInstance().getCommType());
		// Appending "" turns the attach id into the string that the image loader is given as the
		// image URI.
		imageLoader.displayImage(UserSession.getInstance().getAttachId() + "",
				avatarView);
	}

	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The request code is not checked, so any child result returned with RESULT_OK is read
		// here.
		if (resultCode == RESULT_OK) {
			Bundle bundle = data.getExtras();
			String result = bundle.getString("result");
			

			System.out.println("========friendId===========" + result);

			// a scanned code without the expected "id,type" form is treated as invalid
			if (result.split(",").length < 2) {
				// String.split drops trailing empty strings, so "123," gives one piece and also
				// opens the error screen.
				startActivity(new Intent(this, JYHMyScanErrorActivity.class));
				return;
			}

			// For "123,3" the pieces are "123" and "3". friendId is the part before the first
			// comma and friendType the part after it, and anything past a second comma is ignored.
			String friendType = result.split(",")[1];
			String friendId = result.split(",")[0];

			if (friendType.equals("3") || friendType.equals("4")) {
				try {
					JSONObject json = new JSONObject();
					json.put("userId", UserSession.getInstance().getUserId());
					json.put("friendId", friendId);
					// Posts the current user id and the scanned id; the reply's "result" field
					// decides below which extra key CGSCommonInfo receives.
					String response = StringUtils.postJson(ApiUrls.relationInfoSelectUrl, json);
					JSONObject reply = new JSONObject(response);
					String status = reply.get("result").toString();
					if (status.equals("0")) {
						scanResult = "0";
					} else {
						scanResult = "1";
					}
				} catch (Exception e) {
					// Any failure, including a reply without "result", sets "-99", which takes the
					// same branch as "1".
					scanResult = "-99";
					e.printStackTrace();
				}

				// Only a "0" reply passes the scanned id under the key "CGSSellersActivity";
				// otherwise the id goes under an empty key.
				if (scanResult.equals("0")) {
					Intent intent = new Intent(this, CGSCommonInfo.class);
					intent.putExtra("CGSSellersActivity", result.split(",")[0]);
					startActivity(intent);
				}else{
					Intent intent = new Intent(this, CGSCommonInfo.class);
					intent.putExtra("", result.split(",")[0]);
					startActivity(intent);
				}

			} else {
				//此处应跳转二维码错误页面
				
				
				Intent intent = new Intent(this,JYHMyScanErrorActivity.class);
				startActivity(intent);
				
				
			}
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.cgs_my);

		// Permits everything on this thread, so the thread policy does not block the postJson
		// calls that onActivityResult and onResume make on the main thread.
		StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
				.permitAll().build();
		StrictMode.setThreadPolicy(policy);

		nameView = (TextView) findViewById(R.id.cgs_my_name);
		avatarView = (ImageView) findViewById(R.id.cgs_my_avatar);
		accountView = (TextView) findViewById(R.id.cgs_my_account);
		actionButton = (Button) findViewById(R.id.cgs_my_action);
		iconView = (ImageView) findViewById(R.id.cgs_my_icon);
		headerLayout = (RelativeLayout) findViewById(R.id.cgs_my_header);
		gridView = (GridView) findViewById(R.id.messageGridView1);
		scanIcon = (ImageView) findViewById(R.id.cgs_my_scan);
		levelView = (TextView) findViewById(R.id.cgs_my_level);
		MenuAdapter adapter = new MenuAdapter(CGSMyActivity.this);
		gridView.setAdapter(adapter);
		imageLoader = ImageLoader.getInstance();

		 // The header, logout and scan listeners each receive this activity.
		 headerLayout.setOnClickListener(new MyActivityRowClickListener(this));

		actionButton.setOnClickListener(new LogoutClickListener(this));

		scanIcon.setOnClickListener(new ScanClickListener(this));

		// The views are filled once here from the session; onResume redraws them only after a
		// reload.
		refreshUserInfo();

	}


    // a second back press within one second exits the app
    public boolean onKeyUp(int keyCode, KeyEvent event) {
      switch(keyCode)
      {
        case KeyEvent.KEYCODE_BACK:
            long currentBackPressTime = System.currentTimeMillis();
            // A gap of exactly 1000 ms still exits, because the toast needs a gap of more than
            // 1000.
            if(currentBackPressTime-lastBackPressTime>1000){
                Toast.makeText(this,"再按一次退出程序",Toast.LENGTH_SHORT).show();
                lastBackPressTime = currentBackPressTime;
            }else {
                System.exit(0);
            }
            // Returning true consumes the back key, so the default handling does not finish the
            // activity.
            return true;

        default:
            return super.onKeyUp(keyCode, event);
      }

    };

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();

		// reload the user's data from the server once after it was flagged
		if (UserSession.getInstance().isDataChanged()) {
			try {
				JSONObject json = new JSONObject();
				// Logs in again with the stored login name and password, the password going under
				// an empty key, and lets parseUser refill the session from the reply.
				json.put("userName", UserSession.getInstance().getLoginName());
				json.put("", UserSession.getInstance().getPassword());

				String resultStr = StringUtils.postJson(ApiUrls.userLoginUrl, json);
				json = new JSONObject(resultStr);
				System.out.println("=================="+json);

				UserSession.getInstance().parseUser(json);
			} catch (Exception e) {
				e.printStackTrace();
			}
			// The flag is cleared even when the request or parsing failed, so a failed reload is
			// not retried on later resumes. The views are still redrawn from whatever the session
			// holds.
			UserSession.getInstance().setDataChanged(false);

			refreshUserInfo();
		}
	}
}
