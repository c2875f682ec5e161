/*
 * Shows one commodity read-only. On creation it fetches the commodity's text fields and its image
 * URL list from the server by id, fills the text views and shows the images in a grid. It also
 * rebuilds the shared static BitmapLoader lists from the downloaded bitmaps so that the edit
 * screen opened from here starts with those pictures, and finish clears those lists again. The
 * edit button opens JYHGoodsEditActivity for the same id, and the delete button posts a delete
 * request and closes the screen on success. Each resume re-fetches the URL list and refreshes the
 * grid when the list has changed.
 */
package cn.zalvorio.pfbapp.jyh.goods;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.zalvorio.pfbapp.MyApplication;
import cn.zalvorio.pfbapp.R;
import cn.zalvorio.pfbapp.adapter.PictureListAdapter;
import cn.zalvorio.pfbapp.adapter.RowViews;
import cn.zalvorio.pfbapp.utils.ApiUrls;
import cn.zalvorio.pfbapp.view.selectPic.BitmapLoader;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONObject;

public class JYHGoodsDetailActivity extends Activity implements View.OnClickListener {
	/**
	 * Raw list of image URL strings, shared with the adapter; onResume replaces the whole list
	 * when the server list differs.
	 */
	private List imageUris = new ArrayList();
	private TextView titleText, remarkText, classText, numberText,
			infoNumText, priceText;
	private LinearLayout titleBar, editButton, deleteButton;
	private Intent intent;
	private String commodityId;
	private GridView imageGrid;
	private String commodityTitle, commodityRemark, classLabel, commodityNo,
			infoNum, infoPrice;
	/**
	 * Used only inside onResume, where it is set while comparing the lists and reset to false at
	 * the end of every resume.
	 */
	private boolean imagesChanged = false;

	private PictureListAdapter imageAdapter;

	private ImageLoader imageLoader;

	/**
	 * Resets the static BitmapLoader state shared with the edit and picker screens, so the
	 * pictures loaded for this commodity do not carry over to the next screen that uses those
	 * lists.
	 */
	public void finish() {
		BitmapLoader.loadIndex = 0;
		BitmapLoader.bitmaps.clear();
		BitmapLoader.selectedPaths.clear();
		super.finish();
	}

	/**
	 * Runs synchronously on the calling thread and sends the id as URL-encoded JSON in the query
	 * string. When the reply's result is "0" it copies title, remark, number, count and price into
	 * the fields that onCreate reads. Any other result only prints the result and reason. Any
	 * exception is printed and swallowed, which leaves the fields as they were. It always returns
	 * null, and the caller ignores the value.
	 */
	private List loadCommodity() {
		try {
			JSONObject jsonCommodity = new JSONObject();
			jsonCommodity.put("commId", commodityId);

			String data = "jsonData="
					+ URLEncoder.encode(jsonCommodity.toString());
			String loadCommodityUrl = ApiUrls.commoditySelectUrl;
			HttpPost httpPost = new HttpPost(loadCommodityUrl + "?"
					+ data);
			// 发送
			HttpClient httpClient = new DefaultHttpClient();
			HttpResponse httpResponse = httpClient.execute(httpPost);
			String json = EntityUtils.toString(httpResponse.getEntity());
			// 解析json数据
			JSONObject jsonObject = new JSONObject(json);
			System.out.println("===============" + json);
			if (jsonObject.get("result").toString().equals("0")) {

				JSONObject commodity = jsonObject.getJSONObject("commodity");
				commodityTitle = commodity.getString("commodityTitle");
				JSONObject commodityInfo = jsonObject.getJSONObject("buCommodityInfo");
				commodityNo = commodityInfo.getString("commodityNo");
				infoNum = commodityInfo.getString("infoNum");
				commodityRemark = commodity.getString("commodityRemark");
				// Each branch assigns a fixed label, and class values other than 1 and 2 fall into
				// the last branch.
				String type = commodity.getString("commodityClass");
				if(type.equals("1")){
					classLabel = "";
				}else if(type.equals("2")){
					classLabel = "";
				}else{
					classLabel = "";
				}
				infoPrice = commodityInfo.getString("infoPrice");
			} else {
				System.out.println("" + jsonObject.get("result").toString()
						+ jsonObject.get("reason").toString());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return null;

	}

	/**
	 * Uses the same request shape as loadCommodity but is keyed by objId, and collects each
	 * entry's attachPath in server order. It returns an empty list, never null, when the result is
	 * not "0" or anything fails, because every Throwable is caught silently.
	 */
	private ArrayList loadImageUrls() {
		ArrayList imageUrls = new ArrayList();
		try {
			JSONObject jsonObject = new JSONObject();
			jsonObject.put("objId", commodityId);
			String data = "jsonData=" + URLEncoder.encode(jsonObject.toString());
			String url = ApiUrls.imgListByobjIdUrl;
			HttpPost httpPost = new HttpPost(url + "?" + data);
			// 发送
			HttpClient httpClient = new DefaultHttpClient();
			HttpResponse httpResponse = httpClient.execute(httpPost);
			String json = EntityUtils.toString(httpResponse.getEntity());
			// 解析json数据
			jsonObject = new JSONObject(json);
			if (jsonObject.get("result").toString().equals("0")) {
				JSONArray jsonArray = jsonObject.getJSONArray("imgList");
				for (int i = 0; i < jsonArray.length(); i++) {
					JSONObject jObject = (JSONObject) jsonArray.get(i);
					imageUrls.add(jObject.get("attachPath").toString());
				}
			}
		} catch (Exception e) {
		} catch (Throwable e) {
		}
		return imageUrls;
	}

	/**
	 * Edit passes the id under the lower-case key commodityId, which is the key
	 * JYHGoodsEditActivity reads. Delete runs its HTTP request on the UI thread and only shows a
	 * toast and finishes when the result is "0"; on any other outcome the screen stays open.
	 */
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.edit_button:
			Intent intent = new Intent(this, JYHGoodsEditActivity.class);
			intent.putExtra("commodityId", commodityId);
			startActivity(intent);
			break;
		case R.id.delete_button:
			try {
				JSONObject jsonCommodity = new JSONObject();
				jsonCommodity.put("commId", commodityId);

				String data = "jsonData="
						+ URLEncoder.encode(jsonCommodity.toString());
				String deleteCommodityUrl = ApiUrls.commodityDeleteUrl;
				HttpPost httpPost = new HttpPost(deleteCommodityUrl + "?"
						+ data);
				// 发送
				HttpClient httpClient = new DefaultHttpClient();
				HttpResponse httpResponse = httpClient.execute(httpPost);
				String json = EntityUtils.toString(httpResponse.getEntity());
				// 解析json数据
				JSONObject jsonObject = new JSONObject(json);
				System.out.println("===============" + json);
				if (jsonObject.get("result").toString().equals("0")) {
					Toast.makeText(this, "", Toast.LENGTH_SHORT).show();
					// This goes through the overridden finish, so the shared BitmapLoader lists
					// are cleared as well.
					JYHGoodsDetailActivity.this.finish();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.jyh_goods_detail_activity);
		intent = getIntent();
		// The launching intent uses the capitalised key CommodityId, and the same intent's status
		// extra decides below whether edit and delete are offered.
		commodityId = intent.getStringExtra("CommodityId");

		imageGrid = (GridView) findViewById(R.id.gv_photo);

		titleBar = (LinearLayout) findViewById(R.id.title_bar);
		RowViews.addRow(this, "", titleBar);

		titleText = (TextView) findViewById(R.id.title_text);
		remarkText = (TextView) findViewById(R.id.remark_text);
		classText = (TextView) findViewById(R.id.class_text);

		numberText = (TextView) findViewById(R.id.number_text);

		infoNumText = (TextView) findViewById(R.id.info_num_text);

		priceText = (TextView) findViewById(R.id.price_text);

		editButton = (LinearLayout) findViewById(R.id.edit_button);
		editButton.setOnClickListener(this);
		deleteButton = (LinearLayout) findViewById(R.id.delete_button);
		deleteButton.setOnClickListener(this);
		// Both action buttons are hidden for commodities whose status extra matches the fixed
		// value compared here.
		if (intent.getStringExtra("CommodityId") != null
				&& intent.getStringExtra("status").equals("")) {
			editButton.setVisibility(View.GONE);
			deleteButton.setVisibility(View.GONE);
		}

		imageLoader = ImageLoader.getInstance();

		// This must run before the setText calls below, which read the fields it fills.
		loadCommodity();

		imageUris = loadImageUrls();
		// Rebuilds the shared lists from scratch with one synchronously loaded bitmap per URL and
		// a placeholder path at the same index. This keeps bitmaps and selectedPaths equal in
		// length and leaves loadIndex at 0.
		BitmapLoader.loadIndex = 0;
		BitmapLoader.bitmaps.clear();
		BitmapLoader.selectedPaths.clear();
		for (int i = 0; i < imageUris.size(); i++) {
			BitmapLoader.bitmaps.add(imageLoader.loadImageSync("" + imageUris.get(i)));
			BitmapLoader.selectedPaths.add("");
		}

		titleText.setText(commodityTitle);
		remarkText.setText(commodityRemark);
		classText.setText(classLabel);
		numberText.setText(commodityNo);
		infoNumText.setText(infoNum);
		priceText.setText(infoPrice);

		MyApplication.getBitmapUtils();
		// The adapter gets the same list object as imageUris, and onResume later swaps in a new
		// list through the adapter's pictures field.
		imageAdapter = new PictureListAdapter(this, imageUris);
		imageGrid.setAdapter(imageAdapter);
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	/**
	 * This also runs right after onCreate, so the URL list is always fetched again on first
	 * display. The new list counts as changed when its size differs or any position holds a
	 * different string. For example, old [a,b] against new [a,c] stops at index 1. Only then are
	 * imageUris and the adapter's list replaced and the grid redrawn. The shared BitmapLoader
	 * lists are not touched here.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		loadImageUrls();
		ArrayList nextData = loadImageUrls();
		if (imageUris.size() == nextData.size()) {
			for (int i = 0; i < imageUris.size(); i++) {
				System.out.println("=====imageUris.get(i)========"
						+ imageUris.get(i));
				System.out.println("=====nextData.get(i)========" + nextData.get(i));
				if (!imageUris.get(i).equals(nextData.get(i))) {
					imagesChanged = true;
				}
				if (imagesChanged)
					break;
			}
		} else {
			imagesChanged = true;
		}

		if (imagesChanged) {
			System.out.println("");

			imageUris = nextData;
			imageAdapter.pictures = nextData;
			imageAdapter.notifyDataSetChanged();

		}
		// Cleared so that the next resume starts its comparison fresh.
		imagesChanged = false;

	}
}
