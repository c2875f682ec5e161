/*
 * Edits an existing commodity. On creation it fetches the category tree and the commodity's
 * current values from the server by id, fills the form, and shows the pictures held in the shared
 * static BitmapLoader lists in a grid. A photo taken with the camera adds its file path to
 * BitmapLoader.selectedPaths, and the grid adapter reloads whenever the screen resumes after a
 * pause. The upload button requires a description, then shows a blocking progress dialog and runs
 * GoodsEditUploadTask on a new thread. uploadGoods turns the form fields, the session's user data
 * and every bitmap in BitmapLoader.bitmaps into one form-encoded JSON post.
 */
package cn.zalvorio.pfbapp.jyh.goods;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import cn.zalvorio.pfbapp.R;
import cn.zalvorio.pfbapp.adapter.RowViews;
import cn.zalvorio.pfbapp.model.UserSession;
import cn.zalvorio.pfbapp.utils.ApiUrls;
import cn.zalvorio.pfbapp.utils.Base64Encoder;
import cn.zalvorio.pfbapp.utils.StringUtils;
import cn.zalvorio.pfbapp.view.CategoryPopupWindow;
import cn.zalvorio.pfbapp.view.selectPic.BitmapLoader;
import cn.zalvorio.pfbapp.view.selectPic.SelectedPicAdapter;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONObject;

public class JYHGoodsEditActivity extends Activity implements View.OnClickListener {

	/**
	 * Scratch copy of the count field's text, read only by the plus and minus handlers.
	 */
	private String countText;
	private TextView typeText, submitButton;
	private LinearLayout titleBar, typeLayout;
	private EditText titleEdit, numberEdit, remarkEdit,countEdit,priceEdit;
	private ImageView minusButton, plusButton;
	private RadioGroup typeGroup;
	private String commodityId,infoId;
	/**
	 * Commodity class sent by uploadGoods. It starts at "3" and is package-private, so it holds
	 * whatever same-package code last assigned to it.
	 */
	String commClass = "3";
	RadioButton classOneRadio, classTwoRadio, classThreeRadio;
	GoodsEditUpdateHandler handler = new GoodsEditUpdateHandler(this, (byte) 0);
	private String commodityTitle, commodityNo, infoNum, commodityRemark,
			commodityClass, typeName,infoPrice;
	/**
	 * Flat list of category maps filled by loadTypes, with each parent entry followed by its
	 * children.
	 */
	private List typeList = new ArrayList();
	/**
	 * Last value written to the count field by the plus or minus button. It is parsed again from
	 * the text before each step, so manual edits to the field are respected.
	 */
	private int quantity;
	/**
	 * Set in onPause and never cleared, so every resume after the first pause reloads the picture
	 * grid.
	 */
	private Boolean paused = false;
	/**
	 * Request code that lets onActivityResult match the camera result to takePhoto.
	 */
	private int requestCode = 23;
	/**
	 * Camera photos are written under the public DCIM/Camera folder of external storage.
	 */
	String photoDir = Environment.getExternalStorageDirectory()
			.getAbsolutePath() + "/DCIM/Camera";
	String photoTime;
	String photoFileName;
	Uri photoUri;
	public String clipPath = Environment.getExternalStorageDirectory()
			.getAbsolutePath() + "/clip.png";
	GridView picGrid;
	private SelectedPicAdapter picAdapter;
	private int columnCount = 8;
	private PopupWindow typePopup;
	ProgressDialog progressDialog;

	/**
	 * Posts a request with no body and walks three nested JSON array levels. For every element at
	 * the second level it adds a map of the fatherType's name, id and type, with sign set to
	 * false, and then one such map for each element of that element's inner array. Entries
	 * accumulate in typeList, so a second call would add them again. An error is printed and keeps
	 * whatever was added before it. The method always returns null.
	 */
	private String loadTypes() {
		try {
			String loadTypeUrl = ApiUrls.typeListSelectUrl;
			HttpPost httpPost = new HttpPost(loadTypeUrl);
			// 发送
			HttpClient httpClient = new DefaultHttpClient();
			HttpResponse httpResponse = httpClient.execute(httpPost);
			String json = EntityUtils.toString(httpResponse.getEntity());
			// 解析json数据
			JSONObject jsonObject = new JSONObject(json);
			System.out.println("===============" + jsonObject);
			JSONObject jsonObject1 = jsonObject.getJSONObject("list");
			JSONArray jsonArray1 = jsonObject1.getJSONArray("");
			for (int i = 0; i < jsonArray1.length(); i++) {
				JSONObject jsonObject2 = (JSONObject) jsonArray1.get(i);
				JSONArray jsonArray2 = jsonObject2.getJSONArray("");
				for (int j = 0; j < jsonArray2.length(); j++) {
					JSONObject jsonObject3 = (JSONObject) jsonArray2.get(j);
					JSONObject area1 = jsonObject3.getJSONObject("fatherType");
					Map area1Map = new HashMap();
					area1Map.put("comtypeName", area1.getString("comtypeName"));
					area1Map.put("comtypeId", area1.getString("comtypeId"));
					area1Map.put("comtypeType", area1.getString("comtypeType"));
					area1Map.put("sign", false);
					typeList.add(area1Map);
					JSONArray jsonArray3 = jsonObject3.getJSONArray("");
					for (int k = 0; k < jsonArray3.length(); k++) {
						JSONObject jsonObject4 = (JSONObject) jsonArray3.get(k);
						JSONObject area2 = jsonObject4.getJSONObject("fatherType");
						Map area2Map = new HashMap();
						area2Map.put("comtypeName", area2.getString("comtypeName"));
						area2Map.put("comtypeId", area2.getString("comtypeId"));
						area2Map.put("comtypeType", area2.getString("comtypeType"));
						area2Map.put("sign", false);
						typeList.add(area2Map);
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	
	/**
	 * Blocks until the server answers, so it needs a background thread or the permissive
	 * StrictMode set in onCreate. It returns "0" only when the HTTP status is 200 and the reply's
	 * result is "0". Any other status or result, and any exception while building, sending or
	 * parsing, yields "1".
	 */
	final String uploadGoods() {
		String uid = UserSession.getInstance().getUserId();

		String uname = UserSession.getInstance().getUserName();

		String orgId = UserSession.getInstance().getDeptId();
		System.out.println("========ORGID========="+orgId);
		try {
			JSONObject jsonObject = new JSONObject();
			// commodityId and infoId both come from loadCommodity, so the update targets the
			// record that was loaded. The type field sends the text shown in typeText rather than
			// an id.
			jsonObject.put("commNum", countEdit.getText().toString());
			jsonObject.put("commodityId", commodityId);
			jsonObject.put("infoId", infoId);
			jsonObject.put("orgId", orgId);
			jsonObject.put("userName", uname);
			jsonObject.put("userType", UserSession.getInstance().getIsSys());
			jsonObject.put("type", typeText.getText().toString());
			jsonObject.put("title", titleEdit.getText().toString());
			jsonObject.put("userId", uid);
			jsonObject.put("commClass", commClass);
			jsonObject.put("areaCode", UserSession.getInstance().getCity());
			jsonObject.put("commNo", numberEdit.getText().toString());// 商品编号
			jsonObject.put("remark", remarkEdit.getText().toString());// 商品描述
			jsonObject.put("price", priceEdit.getText().toString());// 价格
			JSONArray attach = new JSONArray();
			// Every bitmap in the shared list is sent, including ones the detail screen loaded
			// from the server, so the request carries the full picture set.
			for (int i = 0; i < BitmapLoader.bitmaps.size(); i++) {
				Bitmap smallBitmap = (Bitmap) BitmapLoader.bitmaps.get(i);
				JSONObject jsonObjectTmp = new JSONObject();
				ByteArrayOutputStream bs = new ByteArrayOutputStream();

				// Each picture starts at JPEG quality 30. If the result exceeds 256 KB, measured
				// in whole KB so 256.9 KB still passes, the loop retries once at quality 10 and
				// then stops because 10 is not above 10. For example, a 300 KB image at quality 30
				// is recompressed at quality 10 and kept at whatever size that gives.
				smallBitmap.compress(Bitmap.CompressFormat.JPEG, 30, bs);

				byte[] bytes = null;
				int targetQuality = 30;
				while (bs.toByteArray().length / 1024 > 256 && targetQuality > 10) {
					bs.reset();
					targetQuality -= 20;
					smallBitmap.compress(Bitmap.CompressFormat.JPEG,
							targetQuality, bs);
				}
				bytes = bs.toByteArray();
				String base64Str = new String(Base64Encoder.encode(bytes));

				jsonObjectTmp.put("attachFormat", "JPEG");// 图片格式
				jsonObjectTmp.put("attachSize", "108");// 图片的字节大小
				jsonObjectTmp.put("imgData", base64Str);// 图片数据
				jsonObjectTmp.put("imgType", "1");// 图片类型

				attach.put(jsonObjectTmp);
			}

			String url = ApiUrls.commodityEditUrl;
            
			jsonObject.put("", attach);
			System.out.println("-------------"+jsonObject.toString());
			HttpClient httpClient = new DefaultHttpClient();

			// The JSON travels as the single form field jsonData, URL-encoded as UTF-8 in the
			// request body, unlike the loaders, which put it in the query string.
			List<BasicNameValuePair> nvp = new ArrayList<BasicNameValuePair>();
			nvp.add(new BasicNameValuePair("jsonData", jsonObject.toString()));
			HttpPost httpPost = new HttpPost(url);

			try {
				HttpEntity httpEntity = new UrlEncodedFormEntity(nvp, HTTP.UTF_8);
				httpPost.addHeader("Accept",
						"text/javascript, text/html, application/xml, text/xml");
				httpPost.addHeader("Accept-Charset", "");
				httpPost.addHeader("Accept-Encoding", "gzip,deflate,sdch");
				httpPost.addHeader("Connection", "Keep-Alive");
				httpPost.addHeader("Cache-Control", "no-cache");
				httpPost.addHeader("Content-Type",
						"application/x-www-form-urlencoded");
				httpPost.setEntity(httpEntity);

				HttpResponse httpResponse = httpClient.execute(httpPost);

				String jsonString = EntityUtils.toString(httpResponse
						.getEntity());
				// The body is read before the status check, but only a 200 reply is parsed.
				if (200 == httpResponse.getStatusLine().getStatusCode()) {
					JSONObject mJSONObject = new JSONObject(jsonString);
					System.out.println("uploadData()        "
							+ mJSONObject.toString());
					if (mJSONObject.get("result").toString().equals("0")) {
						System.err
								.println("===================="
										+ mJSONObject);
						return "0";
					} else {
						return "1";
					}
					
				} else {
					System.out.println("");
					httpClient.getConnectionManager().shutdown();
					return "1";
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return "1";
	}

	/**
	 * Sends the same request as the detail screen's loader but also keeps infoId, which
	 * uploadGoods sends, and typeName for the category field. When the result is "0",
	 * commodityClass gets one of four fixed labels, and values outside 1 to 3 use the last branch.
	 * On failure the fields stay as they were. It always returns null.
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
				infoId = commodityInfo.getString("infoId");
				infoNum = commodityInfo.getString("infoNum");
				commodityRemark = commodity.getString("commodityRemark");
				typeName = commodity.getString("typeName");
				String type = commodity.getString("commodityClass");
				if(type.equals("1")){
					commodityClass = "";
				}else if(type.equals("2")){
					commodityClass = "";
				}else if(type.equals("3")){
					commodityClass = "";
				}else{
					commodityClass = "";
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
	 * Names the file from the current time and hands its file URI to the camera through the output
	 * extra, so the photo is written to photoUri instead of coming back in the result intent.
	 * photoUri is kept in a field because onActivityResult needs it after the camera returns.
	 */
	public final void takePhoto() {
		photoTime = (new SimpleDateFormat("")).format(new Date());
		photoFileName = "" + photoTime + ".jpg";
		photoUri = Uri.fromFile(new File(photoDir, photoFileName));

		Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
		intent.putExtra("output", photoUri);
		startActivityForResult(intent, requestCode);
	}

	/**
	 * Accepts only a successful result for this screen's request code, so a cancelled capture adds
	 * nothing. On success loadIndex moves to the current bitmap count and the photo's path is
	 * appended to selectedPaths.
	 */
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if ((requestCode == this.requestCode)
				&& (resultCode == Activity.RESULT_OK)) {
			BitmapLoader.loadIndex = BitmapLoader.bitmaps.size();
			BitmapLoader.selectedPaths.add(photoUri.getPath());
		}
	}

	public void onClick(View v) {
		switch (v.getId()) {
		// A new popup is built on every tap and shown horizontally centred at the bottom of the
		// window that holds the type row.
		case R.id.type_text:
			typePopup = new CategoryPopupWindow(JYHGoodsEditActivity.this,
					typeText, 1);
			typePopup.showAtLocation((View) findViewById(R.id.type_layout), Gravity.CENTER_HORIZONTAL
					| Gravity.BOTTOM, 0, -20);
			break;
		case R.id.remove_button:
			// An empty field counts as 0. Minus has no lower bound, so an empty field or 0 becomes
			// -1.
			countText = countEdit.getText().toString();
			if ("".equals(countText)) {
				quantity = 0;
				quantity--;
			} else {
				quantity = Integer.parseInt(countText);
				quantity--;
			}
			countEdit.setText(String.valueOf(quantity));
			break;
		case R.id.add_button:
			// Works like minus but steps up by one, so an empty field becomes 1 and "7" becomes 8.
			countText = countEdit.getText().toString();
			if ("".equals(countText)) {
				quantity = 0;
				quantity++;
			} else {
				quantity = Integer.parseInt(countText);
				quantity++;
			}
			countEdit.setText(String.valueOf(quantity));
			break;
		case R.id.upload_button:
			// Only the description is required here, and other empty fields are sent as empty
			// strings.
			if (!StringUtils.isEmpty(remarkEdit.getText().toString())) {

				// The dialog is indeterminate and not cancelable, so the user cannot dismiss it
				// while the upload thread runs.
				progressDialog = ProgressDialog.show(this, "Loading...",
						"Please wait...", true, false);
				GoodsEditUploadTask uploadTask = new GoodsEditUploadTask(this);
				new Thread(uploadTask).start();
			} else {
				Toast.makeText(JYHGoodsEditActivity.this, "商品描述不能为空....", Toast.LENGTH_LONG)
						.show();
			}
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.jyh_goods_edit_activity);

		// Lets the synchronous network calls below, and any others on this thread, run without
		// StrictMode stopping them.
		StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
				.permitAll().build();
		StrictMode.setThreadPolicy(policy);

		commodityId = getIntent().getStringExtra("commodityId");

		// Starts loadIndex at the current bitmap count, the same value that onPause and
		// onActivityResult set.
		BitmapLoader.loadIndex = BitmapLoader.bitmaps.size();
		// Both loaders run on the UI thread and must finish before the setText calls below, which
		// read the fields they fill.
		loadTypes();
		loadCommodity();

		titleBar = (LinearLayout) findViewById(R.id.edit_title_bar);
		RowViews.addRow(this, "", titleBar);

		typeText = (TextView) findViewById(R.id.type_text);
		typeText.setOnClickListener(this);

		titleEdit = (EditText) findViewById(R.id.title_edit);

		priceEdit = (EditText) findViewById(R.id.price_edit);
		
		countEdit = (EditText) findViewById(R.id.count_edit);

		numberEdit = (EditText) findViewById(R.id.number_edit);

		remarkEdit = (EditText) findViewById(R.id.remark_edit);

		minusButton = (ImageView) findViewById(R.id.remove_button);
		minusButton.setOnClickListener(this);

		plusButton = (ImageView) findViewById(R.id.add_button);
		plusButton.setOnClickListener(this);

		typeGroup = (RadioGroup) findViewById(R.id.class_group);

		classOneRadio = (RadioButton) findViewById(R.id.class_radio_one);
		classTwoRadio = (RadioButton) findViewById(R.id.class_radio_two);
		classThreeRadio = (RadioButton) findViewById(R.id.class_radio_three);
		typeGroup.setOnCheckedChangeListener(new GoodsEditRadioListener(this));

		submitButton = (TextView) findViewById(R.id.upload_button);
		submitButton.setOnClickListener(this);

		typeLayout = (LinearLayout) findViewById(R.id.type_layout);
		typeLayout.setOnClickListener(new GoodsEditKeyboardListener(this));

		titleEdit.setText(commodityTitle);
		remarkEdit.setText(commodityRemark);
		typeText.setText(typeName);
		numberEdit.setText(commodityNo);
		countEdit.setText(infoNum);
		priceEdit.setText(infoPrice);
		
		// Picks the radio button from the label that loadCommodity stored. The group listener is
		// registered above, so checking a button here also triggers it.
		if (commodityClass.equals("")) {
			classTwoRadio.setChecked(true);
		} else if(commodityClass.equals("")){
			classOneRadio.setChecked(true);
		} else {
			classThreeRadio.setChecked(true);
		}

		picGrid = (GridView) findViewById(R.id.gv_edit_photo);
		// A fully transparent drawable (ARGB 0) hides the grid's default pressed highlight.
		picGrid.setSelector(new ColorDrawable(0));
		picAdapter = new SelectedPicAdapter(this, this.columnCount);
		picGrid.setAdapter(picAdapter);
		picGrid.setOnItemClickListener(new GoodsEditPhotoListener(this));

	}

	@Override
	protected void onPause() {
		// Both values are read back when the screen returns, and paused makes onResume call
		// picAdapter.loadImages.
		paused = true;
		BitmapLoader.loadIndex = BitmapLoader.bitmaps.size();
		super.onPause();
	}

	@Override
	protected void onResume() {

		// The first resume after onCreate skips the reload, because the adapter was just built.
		if (paused)
			picAdapter.loadImages();
		super.onResume();
	}
}
