/*
 * Shows the chat message list. onCreate builds the header row, starts the chat SDK and binds a
 * MessageListAdapter to the list view, and each onResume swaps in freshly built chat items and
 * redraws. An UpdateChecker created in onCreate is queried on resume. If it reports an update
 * while visible is still true, a MessageRefresher is posted half a second later on the handler and
 * shows its dialog. A second back press within one second ends the process.
 */
package cn.zalvorio.pfbapp.cgs.msg;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.view.KeyEvent;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import cn.zalvorio.pfbapp.R;
import cn.zalvorio.pfbapp.adapter.MessageListAdapter;
import cn.zalvorio.pfbapp.adapter.RowViews;
import cn.zalvorio.pfbapp.chat.ChatUtil;
import cn.zalvorio.pfbapp.utils.UpdateChecker;

import com.easemob.chat.EMChat;

import java.util.ArrayList;
import java.util.List;

public class CGSMessageActivity extends Activity {

    private ListView listView;
    private MessageListAdapter adapter;
    List messages = new ArrayList();
	private LinearLayout headerLayout;
	private LinearLayout bottomLayout;
	private long lastBackPressTime = 0;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cgs_message);


        // The thread policy permits everything, so work that calls from this activity do on the
        // main thread is not stopped by StrictMode.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
                .permitAll().build();
        StrictMode.setThreadPolicy(policy);

        chatPoller = new UpdateChecker(this, findViewById(R.id.content));

        headerLayout = (LinearLayout) findViewById(R.id.linearLayout1);
        RowViews.addTextRow(this, "", headerLayout);

        listView = (ListView) findViewById(R.id.message_content_ListView);
        bottomLayout = (LinearLayout) findViewById(R.id.mLayout_bottom);

        EMChat.getInstance().init(getApplicationContext());
        EMChat.getInstance().setDebugMode(true);

        // The adapter starts with the empty messages list; onResume replaces its items before the
        // screen is first drawn.
        adapter = new MessageListAdapter(this, "CGSMessageActivity", messages);
        listView.setAdapter(adapter);
    }

	// a second back press within one second exits the app
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		switch (keyCode) {

		case KeyEvent.KEYCODE_BACK:
            long currentBackPressTime = System.currentTimeMillis();
            // The gap must be strictly greater than 1000 ms. After a press at 0, a press at 5000
            // shows the toast and stores 5000, and a press at 5600 (600 ms later) exits; a gap of
            // exactly 1000 also exits.
            if (currentBackPressTime - lastBackPressTime > 1000){
                Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
				lastBackPressTime = currentBackPressTime;
			} else {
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
        visible = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        ChatUtil chatUtil = new ChatUtil();
        // This replaces the adapter's list reference rather than adding to it, so each resume
        // shows only what buildChatItems returns.
        adapter.items = chatUtil.buildChatItems();
        adapter.notifyDataSetChanged();

        // visible starts true and onPause clears it, so the delayed dialog is posted only while
        // the flag is still set.
        if (visible && chatPoller.isUpdateAvailable())
            handler.postDelayed(refreshTask, 500);
    }

    UpdateChecker chatPoller;
    private Handler handler = new Handler();
    /**
     * This is created during field initialisation, before onCreate runs. MessageRefresher reads
     * chatPoller only when it runs, so it sees the instance assigned in onCreate.
     */
    private Runnable refreshTask = new MessageRefresher(this);

    private boolean visible = true;
}
