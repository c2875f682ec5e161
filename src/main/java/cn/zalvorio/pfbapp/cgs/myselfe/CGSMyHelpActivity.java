/*
 * Shows a help menu of five entries, a contact text and the shared title row. Each of the five
 * entries is handled by the single onClick switch and opens JYHMyHelpAndAdviceDetail. The contact
 * text uses its own HelpTitleClickListener instead. All five cases build identical intents with
 * the same extra, so nothing in the intent tells the detail screen which entry was tapped.
 */
package cn.zalvorio.pfbapp.cgs.myselfe;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zalvorio.pfbapp.R;
import cn.zalvorio.pfbapp.adapter.RowViews;
import cn.zalvorio.pfbapp.jyh.mine.JYHMyHelpAndAdviceDetail;

public class CGSMyHelpActivity extends Activity implements View.OnClickListener {
    private LinearLayout helpItem1;
    private LinearLayout helpItem2;
    private LinearLayout helpItem3;
    private LinearLayout helpItem4;
    private LinearLayout helpItem5;
    private TextView contactText;

    private LinearLayout titleLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_cgs_my_help);
        titleLayout = (LinearLayout) findViewById(R.id.cgs_help_title_title_linear);
        RowViews.addRow(CGSMyHelpActivity.this, "", titleLayout);
        contactText = (TextView) findViewById(R.id.cgs_my_help_text);
        // Not routed through onClick, so the switch below never sees this view.
        contactText.setOnClickListener(new HelpTitleClickListener(this));
        helpItem1 = ((LinearLayout) findViewById(R.id.cgs_help_button1));
        // All five entries share this activity as their listener and are told apart by view id in
        // onClick.
        helpItem1.setOnClickListener(this);
        helpItem2 = ((LinearLayout) findViewById(R.id.cgs_help_button2));
        helpItem2.setOnClickListener(this);
        helpItem3 = ((LinearLayout) findViewById(R.id.cgs_help_button3));
        helpItem3.setOnClickListener(this);
        helpItem4 = ((LinearLayout) findViewById(R.id.cgs_help_button4));
        helpItem4.setOnClickListener(this);
        helpItem5 = ((LinearLayout) findViewById(R.id.cgs_help_button5));
        helpItem5.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Any registered view whose id is not listed falls through the switch and does nothing.
        switch (v.getId()) {
            case R.id.cgs_help_button1: {
                // Each case starts a new detail activity on top of this one and leaves this screen
                // in the back stack.
                Intent intent = new Intent(CGSMyHelpActivity.this, JYHMyHelpAndAdviceDetail.class);
                intent.putExtra("", "");
                startActivity(intent);
                break;
            }
            case R.id.cgs_help_button2: {
                Intent intent = new Intent(CGSMyHelpActivity.this, JYHMyHelpAndAdviceDetail.class);
                intent.putExtra("", "");
                startActivity(intent);
                break;
            }
            case R.id.cgs_help_button3: {
                Intent intent = new Intent(CGSMyHelpActivity.this, JYHMyHelpAndAdviceDetail.class);
                intent.putExtra("", "");
                startActivity(intent);
                break;
            }
            case R.id.cgs_help_button4: {
                Intent intent = new Intent(CGSMyHelpActivity.this, JYHMyHelpAndAdviceDetail.class);
                intent.putExtra("", "");
                startActivity(intent);
                break;
            }
            case R.id.cgs_help_button5: {
                Intent intent = new Intent(CGSMyHelpActivity.this, JYHMyHelpAndAdviceDetail.class);
                intent.putExtra("", "");
                startActivity(intent);
                break;
            }
        }
    }
}
