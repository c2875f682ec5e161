/*
 * Message list screen. It wires two header buttons to other message screens, sets up the EMChat
 * client, and rebuilds the list from ChatUtil on every resume. Leaving needs a second back press
 * within one second, which ends the process. When an update check reports an update, the poll
 * runnable is scheduled on the shared Handler.
 */
package cn.zalvorio.pfbapp.sc.msg;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import cn.zalvorio.pfbapp.R;
import cn.zalvorio.pfbapp.adapter.MessageListAdapter;
import cn.zalvorio.pfbapp.chat.ChatUtil;
import cn.zalvorio.pfbapp.utils.UpdateChecker;

import com.easemob.chat.EMChat;

import java.util.ArrayList;
import java.util.List;

public class SCMessageActivity extends Activity implements View.OnClickListener {
	private ListView messageList;
	private MessageListAdapter messageAdapter;
	private List messages = new ArrayList();
	private LinearLayout floorButton;
	private LinearLayout notifyButton;
	UpdateChecker updateChecker;
	private ImageView headerImage;
	private Handler handler = new Handler();
	/**
	 * Starts true and is only ever set to false, in onPause, so onResume can post the poll only on
	 * resumes before the first pause.
	 */
	private boolean isActive = true;
	/**
	 * Zero at start, so the first back press always shows the toast.
	 */
	private long lastBackPressTime = 0L;

	private Runnable pollRunnable = new SCMessageActivityRunnable(this);

	public void onClick(View v) {
		Intent intent = null;
		switch (v.getId()) {
		case R.id.sc_message_floor_nodata_button:
			intent = new Intent(this, SCMessagefloor.class);
			break;
		case R.id.copy_text:
			intent = new Intent(this, SCMessageNotify.class);
			break;
		}
		if (intent != null)
			startActivity(intent);
	}

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sc_message);
		// Turns off every StrictMode thread-policy check on this thread, so disk or network calls
		// made on the UI thread are not flagged.
		StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
				.permitAll().build();
		StrictMode.setThreadPolicy(policy);
		this.floorButton = ((LinearLayout) findViewById(R.id.sc_message_floor_nodata_button));
		this.floorButton.setOnClickListener(this);
		this.updateChecker = new UpdateChecker(this, findViewById(R.id.llytHeader));
		this.headerImage = ((ImageView) findViewById(R.id.t_head_img));

		this.notifyButton = ((LinearLayout) findViewById(R.id.copy_text));
		this.notifyButton.setOnClickListener(this);
		this.messageList = ((ListView) findViewById(R.id.sc_message_pull_refresh_list));

		EMChat.getInstance().init(getApplicationContext());

		EMChat.getInstance().setDebugMode(true);

		this.messageAdapter = new MessageListAdapter(this, "SCMessageActivity",
				this.messages);
		this.messageList.setAdapter(this.messageAdapter);
	}

	public boolean onKeyUp(int keyCode, KeyEvent event) {
		boolean handled = false;
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			long curTime = System.currentTimeMillis();
			// Example: a press at 5000 ms toasts and stores 5000; a press at 5600 (gap 600) exits;
			// a press at 6200 (gap 1200) toasts again.
			if (curTime - this.lastBackPressTime > 1000L) {
				Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
				this.lastBackPressTime = curTime;
				handled = true;
			} else {
				// Ends the whole process; handled stays false on this path.
				System.exit(0);
			}
			break;
		default:
			handled = super.onKeyUp(keyCode, event);
		}
		return handled;
	}

	protected void onPause() {
		super.onPause();
		this.isActive = false;
	}

	public void onResume() {
		super.onResume();
		ChatUtil chatUtil = new ChatUtil();
		// Each resume gives the adapter a new item list from ChatUtil, so the messages list passed
		// in onCreate only fills the adapter until the first resume.
		this.messageAdapter.items = chatUtil.buildChatItems();
		this.messageAdapter.notifyDataSetChanged();
		if ((this.isActive) && (this.updateChecker.isUpdateAvailable())) {
			this.handler.postDelayed(this.pollRunnable, 500L);
		}
	}
}
