/*
 * Shows the signed-in user's profile page: a header with two session name fields and an avatar, a
 * four-cell icon grid, a footer bar and a logout button. onCreate binds the views and listeners,
 * and refreshUserInfo copies fields from the shared UserSession into the header. onResume posts
 * the login request again only when the session's changed flag is set, parses the reply back into
 * the session, then clears the flag and refreshes the header. The back key needs a second press
 * within one second to end the process.
 */
package cn.zalvorio.pfbapp.sc.my;

import android.os.Bundle;
import android.os.StrictMode;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import cn.zalvorio.pfbapp.R;
import cn.zalvorio.pfbapp.adapter.RowViews;
import cn.zalvorio.pfbapp.model.UserSession;
import cn.zalvorio.pfbapp.utils.ApiUrls;
import cn.zalvorio.pfbapp.utils.StringUtils;

public class SCMyActivity extends android.app.Activity {

    /**
     * Time in milliseconds of the last back press that showed the exit toast. It starts at 0, so
     * the first press always has a gap over 1000 and shows the toast.
     */
    private long lastExitTime = 0l;
    private GridView gridView;
    private TextView nameText;
    private TextView subText;
    private SimpleAdapter gridAdapter;
    private LinearLayout footerLayout;
    private RelativeLayout headerLayout;
    private Button actionButton;
    private ImageLoader imageLoader;
    private ImageView avatarView;

    private boolean loaded = true;


    /**
     * Reads the session on every call, so the header always reflects its current state. It needs
     * nameText, subText, avatarView and imageLoader bound first. Prefixing the attach id with a
     * string literal turns it into the string passed as the image URI.
     */
    private void refreshUserInfo() {
        nameText.setText(UserSession.getInstance().getUserName());
        subText.setText(UserSession.getInstance().getRealName());
        imageLoader.displayImage("" + UserSession.getInstance().getAttachId(), avatarView);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_sc);

        // Allows every operation on this thread, including the blocking post that onResume runs on
        // the UI thread.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);

        imageLoader = ImageLoader.getInstance();

        headerLayout = (RelativeLayout) this.findViewById(R.id.headerLayout);
        avatarView = (ImageView) this.findViewById(R.id.avatarView);
        subText = (TextView) this.findViewById(R.id.subText);
        gridView = (GridView) this.findViewById(R.id.gridView);
        footerLayout = (LinearLayout) this
                .findViewById(R.id.barLayout);
        nameText = (TextView) this.findViewById(R.id.nameText);
        actionButton = (Button) this.findViewById(R.id.actionButton);

        // Must come after every findViewById above, because refreshUserInfo writes into those
        // views.
        refreshUserInfo();

        // 设置GridView
        ArrayList<Map<String, Object>> gridItems = new ArrayList<Map<String, Object>>();
        // Each cell is a map keyed by the names in FROM. All four cells share one layout and
        // differ only in their drawable.
        Map<String, Object> gridItem = new HashMap<String, Object>();
        gridItem.put("ItemImage", R.drawable.sc_my_items_0);
        gridItem.put("ItemText", "");
        gridItems.add(gridItem);

        gridItem = new HashMap<String, Object>();
        gridItem.put("ItemImage", R.drawable.sc_my_items_1);
        gridItem.put("ItemText", "");
        gridItems.add(gridItem);

        gridItem = new HashMap<String, Object>();
        gridItem.put("ItemImage", R.drawable.sc_my_items_2);
        gridItem.put("ItemText", "");
        gridItems.add(gridItem);

        gridItem = new HashMap<String, Object>();
        gridItem.put("ItemImage", R.drawable.sc_my_items_3);
        gridItem.put("ItemText", "");
        gridItems.add(gridItem);

        // gridview初始化
        String FROM[] = {"ItemImage", "ItemText"};
        // Pairs with FROM by index: "ItemImage" fills R.id.ItemImage and "ItemText" fills
        // R.id.ItemText in cell_my_items.
        int[] TO = {R.id.ItemImage, R.id.ItemText};
        gridAdapter = new SimpleAdapter(this, gridItems,
                R.layout.cell_my_items, FROM, TO);
        gridView.setOnItemClickListener(new MyMenuItemClickListener(this));
        gridView.setAdapter(gridAdapter);

        // 生成bar
        RowViews.addTextRow(this, "", footerLayout);

        headerLayout.setOnClickListener(new HeaderClickListener(this));

        // 实现登出功能
        actionButton.setOnClickListener(new LogoutClickListener(this));
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        boolean handled = false;
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                long currentTime = System.currentTimeMillis();
                // Example: presses at 5000 and 5600 ms are 600 apart, so the second one exits.
                // Presses at 5000 and 6200 ms are 1200 apart, so the second shows the toast again
                // and resets lastExitTime.
                if ((currentTime - lastExitTime) > 1000) {
                    Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
                    lastExitTime = currentTime;
                    handled = true;
                } else {
                    // Ends the whole process, not just this activity.
                    System.exit(0);
                }

                break;
            default:
                // Any other key gets default Activity handling, and its result is returned.
                handled = super.onKeyUp(keyCode, event);
                break;
        }
        return handled;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (UserSession.getInstance().isDataChanged()) {
            try {
                JSONObject paramsObj = new JSONObject();
                paramsObj.put("userName", UserSession.getInstance().getLoginName());

                paramsObj.put("", UserSession.getInstance().getPassword());

                // 获取返回的数据
                String result = StringUtils.postJson(ApiUrls.userLoginUrl, paramsObj);
                JSONObject responseObj = new JSONObject(result);
                System.out.println("==================" + responseObj);
                UserSession.getInstance().parseUser(responseObj);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The flag is cleared and the header refreshed whether or not the request succeeded,
            // so no retry happens on the next resume.
            UserSession.getInstance().setDataChanged(false);
            refreshUserInfo();
        }
    }
}
