/*
 * Shows one floor's details. It reads floorId from the launching intent and posts it, as
 * URL-encoded JSON in the jsonData query parameter, to the floor info endpoint. On a result of "0"
 * it takes the title, floor number and image path from the auFloor object. Both the request and
 * the image download run synchronously inside onCreate, before the views are filled.
 */
package cn.zalvorio.pfbapp.sc.msg;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zalvorio.pfbapp.R;
import cn.zalvorio.pfbapp.adapter.RowViews;
import cn.zalvorio.pfbapp.utils.ApiUrls;
import cn.zalvorio.pfbapp.utils.ImageDownloader;

import java.net.URLEncoder;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

public class SCMessageFloorView extends Activity {
	String floorNum;
	String title;
	String imagePath;
	private String floorId;
	private LinearLayout titleBar;
	private ImageView floorImage;
	private TextView titleView;
	private TextView floorNumView;

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.scmessagefloorview);

		floorId = getIntent().getStringExtra("floorId");
		JSONObject params;
		try {
			params = new JSONObject();
			params.put("floorId", floorId);
			// For floorId "12" the JSON is {"floorId":"12"} and this yields
			// jsonData=%7B%22floorId%22%3A%2212%22%7D; a null floorId removes the key, giving {}.
			String jsonData = "jsonData=" + URLEncoder.encode(params.toString());
			String url = ApiUrls.floorInfoUrl;
			HttpPost req = new HttpPost(url + "?" + jsonData);
			DefaultHttpClient httpClient = new DefaultHttpClient();
			HttpResponse res = null;
			String result = null;

			res = httpClient.execute(req);
			result = EntityUtils.toString(res.getEntity());
			JSONObject json = new JSONObject(result);
			System.out.println("===============" + json);
			String resultCode = json.get("result").toString();
			if (resultCode.equals("0")) {

				JSONObject floorJson = json.getJSONObject("auFloor");
				title = floorJson.getString("");
				floorNum = floorJson.getString("floorNum");
				imagePath = floorJson.getString("imgPath");

			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		titleBar = (LinearLayout) findViewById(R.id.activity_title);
		RowViews.addRow(this, "", titleBar);
		floorImage = (ImageView) findViewById(R.id.FloorsView_img);
		titleView = (TextView) findViewById(R.id.SCHomeTitle);
		floorNumView = (TextView) findViewById(R.id.FloorsView_floorNumView);
		// A null imagePath reaches the downloader as the string "null" because of the
		// concatenation on the next line.
		String IMAGE_URL = imagePath;
		floorImage.setImageBitmap(ImageDownloader.downloadBitmap("" + IMAGE_URL));
		titleView.setText(title);
		floorNumView.setText(floorNum);

	}
}
