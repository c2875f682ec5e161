/*
 * Builds the personal page: the view is inflated, filled with name, user name, comm type and
 * avatar from the UserSession singleton, and wired to the detail, logout and scan listeners plus a
 * menu grid. MenuAdapter2 reads icons, titles and inflater straight from this fragment, so
 * inflater must be set before the grid draws. The scan button starts CaptureActivity for a result.
 * onActivityResult splits the scanned text into id and type. For type 3 or 4 it posts a relation
 * lookup and opens CGSCommonInfo; any other type opens JYHMyScanErrorActivity. That lookup runs on
 * the main thread, which the StrictMode policy set in onCreateView allows.
 */
package cn.zalvorio.pfbapp.cgs.myselfe;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zalvorio.pfbapp.R;
import cn.zalvorio.pfbapp.cgs.friend.CGSCommonInfo;
import cn.zalvorio.pfbapp.jyh.mine.JYHMyScanErrorActivity;
import cn.zalvorio.pfbapp.model.UserSession;
import cn.zalvorio.pfbapp.utils.ApiUrls;
import cn.zalvorio.pfbapp.utils.StringUtils;

import com.nostra13.universalimageloader.core.ImageLoader;

import org.json.JSONObject;

public final class CGSMyFragment extends Fragment {

    private ImageView headerIcon;

    private ImageView scanIcon;

    private Button logoutButton;

    private ImageView avatarImage;

    private TextView nameText;

    private TextView userNameText;

    private TextView idText;

    private RelativeLayout detailLayout;

    private GridView menuGrid;

    private View rootView;

    private ImageLoader imageLoader;

    /**
     * Its length sets the grid's cell count (six here), and each index lines up with titles and
     * with the position switch in MenuAdapter2.getView, so all three must change together.
     */
    int[] icons = { R.drawable.jyh_my_menu_card, R.drawable.jyh_my_menu_wealth, R.drawable.jyh_my_menu_labour,
            R.drawable.jyh_my_menu_setting, R.drawable.jyh_my_menu_invite, R.drawable.jyh_my_menu_help };

    /**
     * Stored in onCreateView for MenuAdapter2 to inflate grid cells, and null before that.
     */
    LayoutInflater inflater;

    String[] titles = {
            "", "", "", "",
            "", ""
    };

    /**
     * Holds "0" when the server result is 0, "1" for any other result and "-99" when the request
     * or parsing threw; each type 3 or 4 scan sets it again before reading it.
     */
    private String checkResult = "-99";

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // -1 is Activity.RESULT_OK, so a cancelled scan does nothing; requestCode is not checked.
        if (resultCode == -1) {
            String scanText = data.getExtras().getString("result");
            System.out.println("========friendId===========" + scanText);

            // Scanned text: friendId,friendType
            String[] parts = scanText.split(",");
            // Example: "123,3" gives friendId "123" and type "3"; text with no comma gives no type
            // and ends in the error branch.
            String friendType = parts.length > 1 ? parts[1] : "";
            String friendId = parts[0];

            if (friendType.equals("3") || friendType.equals("4")) {
                try {
                    JSONObject jsonData = new JSONObject();
                    jsonData.put("userId", UserSession.getInstance().getUserId());
                    jsonData.put("friendId", friendId);

                    // The post is synchronous on the UI thread; without the permitAll policy from
                    // onCreateView it would throw NetworkOnMainThreadException, which the catch
                    // turns into "-99".
                    String response = StringUtils.postJson(ApiUrls.relationInfoSelectUrl, jsonData);
                    JSONObject detailJSON = new JSONObject(response);
                    Object result = detailJSON.get("result");
                    // Comparing through toString makes a numeric 0 and the string "0" both count
                    // as success.
                    if (result.toString().equals("0")) {
                        checkResult = "0";
                    } else {
                        checkResult = "1";
                    }
                } catch (Exception e) {
                    checkResult = "-99";
                    e.printStackTrace();
                }

                // Both branches open CGSCommonInfo with the scanned id and differ only in the
                // extra's key; a failed lookup ("-99") takes the second branch.
                if (checkResult.equals("0")) {
                    Intent intent = new Intent(this.getActivity(), CGSCommonInfo.class);
                    intent.putExtra("CGSSellersActivity", scanText.split(",")[0]);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(this.getActivity(), CGSCommonInfo.class);
                    intent.putExtra("", scanText.split(",")[0]);
                    startActivity(intent);
                }

            } else {
                //异常错误
                Intent intent = new Intent(this.getActivity(), JYHMyScanErrorActivity.class);
                startActivity(intent);
            }
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater,
                                   ViewGroup container, Bundle savedInstanceState) {
        this.inflater = inflater;
        rootView = inflater.inflate(R.layout.cgs_myself, null);
        // permitAll switches off every strict-mode check for this thread, the main thread, which
        // the network call in onActivityResult depends on.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
                .permitAll().build();
        StrictMode.setThreadPolicy(policy);
        nameText = (TextView) rootView.findViewById(R.id.edit_name);
        avatarImage = (ImageView) rootView.findViewById(R.id.cgs_friend_my_header);
        userNameText = (TextView) rootView.findViewById(R.id.user_name);
        logoutButton = (Button) rootView.findViewById(R.id.btnLogout);
        headerIcon = (ImageView) rootView.findViewById(R.id.iv_cgs_my_title_back);
        detailLayout = (RelativeLayout) rootView.findViewById(R.id.cgs_my_detail);
        menuGrid = (GridView) rootView.findViewById(R.id.lh_more_grid);
        scanIcon = (ImageView) rootView.findViewById(R.id.iv_cgs_my_title_scan);
        idText = (TextView) rootView.findViewById(R.id.edit_user_id);

        // The adapter reads this.inflater when cells are drawn, so the assignment at the top of
        // this method must come first.
        final MenuAdapter2 adapter = new MenuAdapter2(this);
        menuGrid.setAdapter(adapter);

        imageLoader = ImageLoader.getInstance();

        detailLayout.setOnClickListener(new MyInfoClickListener(this));
        logoutButton.setOnClickListener(new LogoutClickListener2(this));
        scanIcon.setOnClickListener(new ScanClickListener2(this));


        nameText.setText(UserSession.getInstance().getRealName());
        userNameText.setText(UserSession.getInstance().getUserName());
        // The id field is filled with the session's comm type value.
        idText.setText(UserSession.getInstance().getCommType());

        // String concatenation turns a null attach id into the text "null", which is then passed
        // to ImageLoader as the image URI.
        String avatarUrlStr = UserSession.getInstance().getAttachId() + "";
        imageLoader.displayImage(avatarUrlStr, avatarImage);

        return rootView;
    }
}
