/*
 * Shows a card view of the signed-in user, filling its text fields and avatar once in onCreate
 * from UserSession. The data does not follow the view names: companyText gets the email, titleText
 * gets the mobile number, and phoneText gets the city and street joined together. The header bar
 * is built by RowViews. The back button is given a listener that receives this activity.
 */
package cn.zalvorio.pfbapp.sc.my;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;

import cn.zalvorio.pfbapp.R;
import cn.zalvorio.pfbapp.adapter.RowViews;
import cn.zalvorio.pfbapp.model.UserSession;

public class SCMyCardActivity extends Activity {

    private LinearLayout headerLayout;
    private Button backButton;
    private ImageView avatarView;
    private TextView nameText;
    private TextView companyText;
    private TextView titleText;
    private TextView phoneText;
    private ImageLoader imageLoader;

    private final String cardId = "";
    private final int cardType = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_card_sc);

        headerLayout = (LinearLayout) findViewById(R.id.cardBarLayout);
        backButton = (Button) findViewById(R.id.backButton);
        avatarView = (ImageView) findViewById(R.id.cardAvatarView);
        nameText = (TextView) findViewById(R.id.cardNameText);
        companyText = (TextView) findViewById(R.id.companyText);
        titleText = (TextView) findViewById(R.id.titleText);
        phoneText = (TextView) findViewById(R.id.phoneText);

        // 生成bar
        RowViews.addRow(this, "", headerLayout);

        backButton.setOnClickListener(new CardSendClickListener(this));

        nameText.setText(UserSession.getInstance().getRealName());
        companyText.setText(UserSession.getInstance().getEmail());
        titleText.setText(UserSession.getInstance().getMobile());
        // City and street are concatenated with no separator. For example, city "A" and street "B"
        // show as "AB".
        phoneText.setText(UserSession.getInstance().getCity() +
                UserSession.getInstance().getStreet());

        imageLoader = ImageLoader.getInstance();
        // The loader is fetched just before its only use here. The attach id, turned into a
        // string, is the image URI, the same way SCMyActivity loads its avatar.
        imageLoader.displayImage("" + UserSession.getInstance().getAttachId(), avatarView);

    }
}
