/*
 * Sets up a screen with a container and a WebView, then chooses content from the launching
 * intent's string extras. Each branch of the chain checks one extra. The first branch whose extra
 * is non-null adds one row to the container and loads one URL into the WebView.
 */
package cn.zalvorio.pfbapp;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.LinearLayout;

import cn.zalvorio.pfbapp.adapter.RowViews;

public class AgreeActivity extends Activity {

	private LinearLayout container;
	private WebView webView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_layout);

		container = (LinearLayout) this.findViewById(R.id.container);
		webView = (WebView) this.findViewById(R.id.webView);
		// JavaScript is turned on before any loadUrl call below, so scripts on the page that is
		// loaded can run.
		webView.getSettings().setJavaScriptEnabled(true);// 启用支持javascript

		// Because this is an else-if chain, at most one row is added and one page loaded. If no
		// listed extra is present, the container stays as inflated and nothing is loaded.
		if(this.getIntent().getStringExtra("")!=null){

			RowViews.addRow(this, "", container);
			webView.loadUrl("");

		}
        else if (this.getIntent().getStringExtra("")!=null) {
        	
        	RowViews.addRow(this, "", container);	
			webView.loadUrl("");

		}
		else if (this.getIntent().getStringExtra("")!=null) {
			
			RowViews.addRow(this, "", container);
			webView.loadUrl("");

		}
		else if (this.getIntent().getStringExtra("RED")!=null) {
			RowViews.addRow(this, "", container);
			webView.loadUrl("");

		}
		else if (this.getIntent().getStringExtra("")!=null) {

			RowViews.addRow(this, "", container);
			webView.loadUrl("");

		}
		else if (this.getIntent().getStringExtra("")!=null) {
			
			RowViews.addRow(this, "", container);
			webView.loadUrl("");

		}
		else if (this.getIntent().getStringExtra("")!=null) {
			
			RowViews.addRow(this, "", container);
			// Unlike the fixed targets above, this branch loads whatever string the intent extra
			// itself carries.
			webView.loadUrl(this.getIntent().getStringExtra(""));
		}
 
	}

}
