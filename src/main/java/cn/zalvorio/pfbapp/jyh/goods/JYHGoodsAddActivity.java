/*
 * A form for adding a commodity: title, price, quantity, code, description, a type chosen from an
 * expandable tab popup, a class chosen from a radio group, and photos. The minus and plus buttons
 * change the quantity field. btnSubmit checks the fields in a fixed order and, if at least one
 * photo bitmap exists, shows a progress dialog and starts a background upload task. submitGoods
 * builds the JSON request, compresses each BitmapLoader bitmap to JPEG and Base64-encodes it,
 * posts to commodityAddUrl, and returns "0" on success or "1" otherwise. Photos are kept in
 * BitmapLoader's static lists, which capture results add to and finish clears.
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
import android.os.Handler;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import cn.zalvorio.pfbapp.R;
import cn.zalvorio.pfbapp.adapter.RowViews;
import cn.zalvorio.pfbapp.expandtabview.CommodityTypeTab;
import cn.zalvorio.pfbapp.expandtabview.ExpandTabView;
import cn.zalvorio.pfbapp.model.UserSession;
import cn.zalvorio.pfbapp.utils.ApiUrls;
import cn.zalvorio.pfbapp.utils.Base64Encoder;
import cn.zalvorio.pfbapp.utils.StringUtils;
import cn.zalvorio.pfbapp.view.selectPic.BitmapLoader;
import cn.zalvorio.pfbapp.view.selectPic.SelectedPicAdapter;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class JYHGoodsAddActivity extends Activity implements View.OnClickListener{
	ProgressDialog progressDialog;
	int quantity;
	ExpandTabView expandTabView;
	CommodityTypeTab typePopup;
	private LinearLayout adLayout;
	private TextView submitButton;
	private EditText titleEdit;
	private EditText priceEdit;
	private EditText quantityEdit;
	private EditText codeEdit;
	private EditText descEdit;
	private RadioGroup typeGroup;
	private LinearLayout rootLayout;
	private ImageView minusButton;
	private ImageView plusButton;
	private String quantityText;
	private List pictureList;
	RadioButton radioFirst, radioSecond, radioThird;
	Handler handler;
	ArrayList popupViews = new ArrayList();
	/**
	 * Sent as commClass in submitGoods; starts at "1".
	 */
	String commClass = "1";
	/**
	 * Passed to SelectedPicAdapter as its picture limit.
	 */
	int maxPics = 8;
	/**
	 * Request code that onActivityResult matches to recognise a camera result.
	 */
	private int cameraRequestCode = 23;
	String dcimDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/DCIM/Camera";
	public String clipPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/clip.png";
	String dateStamp = (new SimpleDateFormat("")).format(new Date());
	String fileName = dateStamp + ".jpg";
	/**
	 * Computed once per instance, so every capture in this activity writes to the same file path.
	 */
	Uri photoUri = Uri.fromFile(new File(dcimDir, fileName));
	GridView picGrid;
	private SelectedPicAdapter picAdapter;

	// Collapses the tab bar and shows the selected text on the tab that owns the given view.
	static void updateTab(JYHGoodsAddActivity activity, View view, String showText) {
		activity.expandTabView.closePopup();
		// Stays -1 when the view is not one of popupViews, and then no title changes; the title is
		// also left alone when it already equals showText.
		int position = -1;
		for (int i = 0; i < activity.popupViews.size(); i++) {
			if (activity.popupViews.get(i) == view) {
				position = i;
				break;
			}
		}
		if (position >= 0 && !activity.expandTabView.getTitle(position).equals(showText)) {
			activity.expandTabView.setTitle(showText, position);
		}
	}
	
	@SuppressWarnings({ "deprecation" })
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_jyh_goods_add);
		// Lifts StrictMode's thread checks for the blocking network work this screen does.
		StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
		StrictMode.setThreadPolicy(policy);

		pictureList = new ArrayList();
		adLayout = (LinearLayout) findViewById(R.id.adLayout);
		RowViews.addRow(this, "", adLayout);
		rootLayout = (LinearLayout) findViewById(R.id.root);
		rootLayout.setOnTouchListener(new GoodsAddTouchListener(this));
		titleEdit = (EditText) findViewById(R.id.editTitle);
		priceEdit = (EditText) findViewById(R.id.editPrice);
		quantityEdit = (EditText) findViewById(R.id.editQuantity);
		codeEdit = (EditText) findViewById(R.id.editCode);
		descEdit = (EditText) findViewById(R.id.editDesc);

		minusButton = (ImageView) findViewById(R.id.btnMinus);
		minusButton.setOnClickListener(this);
		plusButton = (ImageView) findViewById(R.id.btnPlus);
		plusButton.setOnClickListener(this);
		typeGroup = (RadioGroup) findViewById(R.id.cb_goods_type);
		radioFirst = (RadioButton) findViewById(R.id.cb_first);
		radioSecond = (RadioButton) findViewById(R.id.cb_second);
		// The second class option is checked when the form opens.
		radioSecond.setChecked(true);
		radioThird = (RadioButton) findViewById(R.id.cb_third);
		typeGroup.setOnCheckedChangeListener(new GoodsAddRadioListener(this));

		expandTabView = (ExpandTabView) findViewById(R.id.expandtab_view);
		typePopup = new CommodityTypeTab(this);
		submitButton = (TextView) findViewById(R.id.btnSubmit);
		submitButton.setOnClickListener(this);

		popupViews.add(typePopup);
		// One tab title paired with the single typePopup view, in the same index order that
		// updateTab searches.
		ArrayList lines = new ArrayList();
		String defTitle = "";
		lines.add(defTitle);
		expandTabView.setValue(lines, popupViews);
		expandTabView.setBackgroundResource(R.drawable.white_solid_border_bg);
		typePopup.setFilterSelectListener(new GoodsAddSelectListener(this));

		handler = new GoodsAddUploadHandler(this, (byte) 0);

		picGrid = (GridView) findViewById(R.id.picGrid);
		// A transparent selector, so tapping a grid cell shows no highlight.
		picGrid.setSelector(new ColorDrawable(0));
		picAdapter = new SelectedPicAdapter(this, maxPics);
		// Also called from onRestart, so the grid is refilled when the user returns to this
		// screen.
		picAdapter.loadImages();
		picGrid.setAdapter(picAdapter);
		picGrid.setOnItemClickListener(new GoodsAddPhotoClickListener(this));
	}

	final String submitGoods() {
		try {
			JSONObject json = new JSONObject();
			// Parsing and re-stringifying normalises the quantity, for example "007" becomes "7";
			// non-integer text throws, which the catch turns into "1".
			json.put("commNum", "" + Integer.parseInt(quantityEdit.getText().toString()));
			json.put("orgId", UserSession.getInstance().getDeptId());
			json.put("userName", UserSession.getInstance().getUserName());
			json.put("userType", UserSession.getInstance().getIsSys());
			json.put("type", expandTabView.getSelectedValue());
			json.put("title", titleEdit.getText().toString());
			json.put("userId", UserSession.getInstance().getUserId());
			json.put("commClass", commClass);
			json.put("areaCode", UserSession.getInstance().getCity());
			json.put("commNo", codeEdit.getText().toString());
			json.put("remark", descEdit.getText().toString());
			// Price must be a whole number: "12.5" throws here and the method returns "1".
			json.put("price", "" + Integer.parseInt(priceEdit.getText().toString()));
			JSONArray attachList = new JSONArray();
			for (int i = 0; i < BitmapLoader.bitmaps.size(); i++) {
				JSONObject attachObject = new JSONObject();
				Bitmap bitmapOrg = (Bitmap) BitmapLoader.bitmaps.get(i);
				int options = 30;
				ByteArrayOutputStream baos = new ByteArrayOutputStream();
				bitmapOrg.compress(Bitmap.CompressFormat.JPEG, 30, baos);
				// At most two passes: quality 30 first, then, if the result is over 256 KB,
				// quality 10. After that, options > 10 is false and the loop stops whatever the
				// size.
				while (baos.toByteArray().length / 1024 > 256 && options > 10) {
					baos.reset();
					options -= 20;
					bitmapOrg.compress(Bitmap.CompressFormat.JPEG,  options, baos);
				}
				byte[] bitmapBytes = baos.toByteArray();
				String base64Str = new String(Base64Encoder.encode(bitmapBytes));
				attachObject.put("attachFormat", "JPEG");
				attachObject.put("attachSize", "108");
				attachObject.put("imgData", base64Str);
				attachObject.put("imgType", "1");
				attachList.put(attachObject);
				baos.close();
			}
			json.put("", attachList);
			String result = StringUtils.postJson(ApiUrls.commodityAddUrl, json);

			// An empty response counts as failure.
			if (StringUtils.isEmpty(result)) return "1"; else
			{
				JSONObject dealInfo = new JSONObject(result);
				// Only result "0" returns "0"; every other result falls through to "1".
				if (dealInfo.get("result").toString().equals("0")) {
					return "0";
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return "1";
	}

	public final void capturePhoto() {
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		intent.putExtra( MediaStore.EXTRA_OUTPUT, photoUri);
		startActivityForResult(intent, cameraRequestCode);
	}

	@Override
	public void finish() {
		// BitmapLoader's lists are static and shared, so they are reset here so that the next form
		// starts with no photos.
		BitmapLoader.loadIndex = 0;
		BitmapLoader.bitmaps.clear();
		BitmapLoader.selectedPaths.clear();
		super.finish();
	}

	@Override
	protected void onRestart() {
		picAdapter.loadImages();
		super.onRestart();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// -1 is Activity.RESULT_OK, so cancelled captures are ignored; on success the current
		// bitmap count is stored in loadIndex and the captured file's path is appended.
		if (requestCode == cameraRequestCode && resultCode == -1) {
			BitmapLoader.loadIndex = BitmapLoader.bitmaps.size();
			try {	
				BitmapLoader.selectedPaths.add(photoUri.getPath());
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public void onBackPressed() {
		// Back first closes an open type popup; the activity finishes, and clears the photo state,
		// only when closePopup returns false.
		if (!expandTabView.closePopup()) this.finish();
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btnMinus: {
			quantityText = quantityEdit.getText().toString();
			// An empty field counts as 0, and minus never goes below 0: "3" becomes 2 and "0"
			// stays 0.
			if ("".equals(quantityText)) {
				quantity = 0;
			} else{
				quantity = Integer.parseInt(quantityText);
				if ( quantity == 0) {
					quantity = 0;
				} else {
					quantity--;
				}
			}
			quantityEdit.setText(String.valueOf(quantity));
			break;
		}
		case R.id.btnPlus:{
			quantityText = quantityEdit.getText().toString();
			// An empty field becomes 1 after one plus press.
			if ("".equals(quantityText)) {
				quantity = 0;
				quantity++;
			} else{
				quantity = Integer.parseInt(quantityText);
				quantity++;
			}
			quantityEdit.setText(String.valueOf(quantity));
			break;
		}
		case R.id.btnSubmit:{
			// Checks run in order and stop at the first failure, so only one message shows at a
			// time.
			if (StringUtils.isEmpty(expandTabView.getSelectedValue())) {
				Toast.makeText(this, "商品类型不能为空....", Toast.LENGTH_SHORT).show();
				return;
			}
			if (StringUtils.isEmpty(titleEdit.getText().toString())) {
				Toast.makeText(this, "商品名称不能为空....", Toast.LENGTH_SHORT).show();
				return;
			}
			if (StringUtils.isEmpty(priceEdit.getText().toString())) {
				Toast.makeText(this, "商品价格不能为空....", Toast.LENGTH_SHORT).show();
				return;
			}
			if (Integer.parseInt(priceEdit.getText().toString()) < 0) {
				Toast.makeText(this, "商品价格不能负数....", Toast.LENGTH_SHORT).show();
				return;
			}
			// A quantity of zero is rejected with the same message as an empty one.
			if (StringUtils.isEmpty(quantityEdit.getText().toString()) || (Integer.parseInt(quantityEdit.getText().toString()) == 0)) {
				Toast.makeText(this, "商品数量不能为空....", Toast.LENGTH_SHORT).show();
				return;
			}
			if (StringUtils.isEmpty(codeEdit.getText().toString())) {
				Toast.makeText(this, "商品货号不能为空....", Toast.LENGTH_SHORT).show();
				return;
			}
			if (StringUtils.isEmpty(descEdit.getText().toString())) {
				Toast.makeText(this, "商品描述不能为空....", Toast.LENGTH_SHORT).show();
				return;
			}
			// The upload needs at least one bitmap; the dialog is indeterminate and cannot be
			// cancelled while the thread runs.
			if (BitmapLoader.bitmaps.size() > 0) {
				progressDialog = ProgressDialog.show(JYHGoodsAddActivity.this, "Loading...", "Please wait...", true, false);
				new Thread(new GoodsAddUploadTask(this)).start();
			} else {
				Toast.makeText(this, "商品图片不能为全空....", Toast.LENGTH_SHORT).show();
			}
			break;
		}
		default:
			break;
		}	
	}
	
}
