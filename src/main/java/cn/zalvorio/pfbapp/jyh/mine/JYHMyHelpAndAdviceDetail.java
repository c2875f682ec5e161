/*
 * Displays one help entry chosen by the launching Intent. onCreate inflates the detail layout,
 * fills the title bar through RowViews, then tests string extras keyed "1" to "5" in that order
 * and writes a fixed title and body text for the first key present.
 */
package cn.zalvorio.pfbapp.jyh.mine;

import android.app.Activity;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zalvorio.pfbapp.R;
import cn.zalvorio.pfbapp.adapter.RowViews;

public class JYHMyHelpAndAdviceDetail extends Activity {
	private TextView titleText,contentText;
	private String summary = "";
	private LinearLayout titleBar;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.my_help_and_advice_detail);
		
		/**
		 * 头部
		 */
		titleBar = (LinearLayout) findViewById(R.id.titleBar);
		RowViews.addRow(this, "",titleBar);
		
		//获取要显示的标题
		titleText=(TextView)this.findViewById(R.id.jyh_tv_header);
		// Both views must exist in my_help_and_advice_detail, or the setText calls below throw a
		// NullPointerException.
		contentText=(TextView)this.findViewById(R.id.jyh_tv_content);
		
		// Only the first non-null key wins, so an Intent carrying keys "3" and "5" shows the entry
		// for "3"; if no key is present, both views keep the text the layout gives them.
		if(getIntent().getStringExtra("1")!=null){
			titleText.setText("");
			contentText.setText("");
		}else if(getIntent().getStringExtra("2")!=null){
			titleText.setText("经营户如何使用批发宝？");
			contentText.setText(" 经营户无法自助注册账号，经营户从市场或批发宝平台获取登陆卡,"
							+"通过登陆卡预设的账号和密码激活账号,账号激活后方可使用批发宝平台。为保证您的账号安全激活后建议立即修改密码.");
		}else if(getIntent().getStringExtra("3")!=null){
			titleText.setText("批发宝如何付款及结算？");
			contentText.setText("采购商通过批发宝在线支付功能支付货款，货款会付到"
					            +"批发宝平台,批发宝T+3和经验户结算,结算方式通过经营户在批发宝登"
					            +"记的银行账号直接汇入对方账户，因此建议经营户激活账号后及时绑定银行账号。");
		}else if(getIntent().getStringExtra("4")!=null){
			titleText.setText("市场、经营户、采购商如何使用批发宝理财？");
			contentText.setText("市场、经营户、采购商均可以在批发宝平台发布理财信息，批发宝收到您"
					            +"的理财需求后会选择平台优质借款客户和您匹配对接，对接成功后双方签订"
					            +"借款合同。您只需要发布你的理财需求其他事情交给批发宝来做。");
		}else if(getIntent().getStringExtra("5")!=null){
			titleText.setText("经营户如何在批发宝平台借款？");
			contentText.setText("经营户因资金短缺、资金周转紧张等需要借款的，可以在批发宝"
							+ "平台发布借款需求，批发宝平台根据您的需求选择平台优质资金方"
							+ "和您对接签到借款合同，您只需要发布您的借款需求其他事情交给"
							+ "批发宝处理");
		}
	}
}
