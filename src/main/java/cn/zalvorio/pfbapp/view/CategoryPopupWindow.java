/*
 * Builds a popup that lets the user tick categories fetched from the server and writes the picks
 * into a given TextView. The constructor first fills items by a blocking HTTP request, then hands
 * that same list to the adapter, so the adapter, the row listeners and ConfirmClickListener all
 * share one set of maps. Row clicks toggle each map's sign flag. The confirm button checks the
 * count against maxSelectCount, fills targetTextView and dismisses the popup.
 */
package cn.zalvorio.pfbapp.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import cn.zalvorio.pfbapp.R;
import cn.zalvorio.pfbapp.utils.ApiUrls;
import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONObject;

public final class CategoryPopupWindow extends PopupWindow {

	Context context;
	/**
	 * Upper bound on ticked rows, checked only when confirm is pressed.
	 */
	int maxSelectCount;
	
	private CategoryAdapter categoryAdapter;

	/**
	 * Filled as each parent followed by its children, so the adapter's indented rows read as a
	 * two-level tree.
	 */
	List items = new ArrayList();
	
	TextView targetTextView;

	private View contentView;
	private ListView categoryListView;
	private TextView confirmButton;

	/**
	 * Everything here runs on the calling thread, including the network request inside
	 * loadCategories.
	 */
	public CategoryPopupWindow(Activity context, TextView targetTextView,int maxPickCount) {
        this.maxSelectCount = maxPickCount;
		this.context = context;
		this.targetTextView = targetTextView;
		
		// Fills items before the adapter and list view exist, so the first layout already has
		// every row.
		loadCategories();
		
		categoryAdapter = new CategoryAdapter(this,items);

		LayoutInflater inflater = (LayoutInflater) this.context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		contentView = inflater.inflate(R.layout.selectcategory, null);
		
		// ARGB color where alpha 0xb0 over black gives a dimmed, partly see-through backdrop.
		ColorDrawable dw = new ColorDrawable(0xb0000000);
		setBackgroundDrawable(dw);
		
		// The cast holds because the constructor only accepts an Activity.
		int h = ((Activity) this.context).getWindowManager().getDefaultDisplay()
				.getHeight();
		
		setWidth(ViewGroup.LayoutParams.FILL_PARENT);
		// For example, a display 1920 pixels tall gives a popup 1280 pixels tall.
		setHeight(h * 2 / 3);

		setAnimationStyle(R.style.categorypopwindow_anim_style);
		
		categoryListView = (ListView) contentView.findViewById(R.id.categorylist);
		confirmButton = (TextView) contentView.findViewById(R.id.categoryconfirm);
		categoryListView.setAdapter(categoryAdapter);

		
		// setting soft input
		setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
		setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
		update();
		
		
		setOutsideTouchable(true);

		setFocusable(true);

		setContentView(contentView);
		
		confirmButton.setOnClickListener(new ConfirmClickListener(this));

	}
	
        /**
         * Posts to ApiUrls.typeListSelectUrl and parses the JSON reply. Each top-level entry adds
         * its parent map, then one map per child, all with sign false. Any exception is printed
         * and swallowed, leaving items with whatever was added before the failure, possibly
         * nothing. Both paths return null.
         */
        private String  loadCategories(){
        	try { 
				 String url = ApiUrls.typeListSelectUrl;
				 HttpPost httpRequest = new HttpPost(url);
				  
				 DefaultHttpClient defaultHttpClient = new DefaultHttpClient();  
				 HttpResponse httpResponse = defaultHttpClient.execute(httpRequest);
					 
				 String strResult = EntityUtils.toString(httpResponse.getEntity());
				 JSONObject responserObject = new JSONObject(strResult);
				 System.out.println("==============="+responserObject);
				 
				
					JSONArray father = responserObject.getJSONObject("list")
					.getJSONArray("");
					for (int i = 0; i < father.length(); i++) {
						// Each entry carries its own fatherType and a nested list, whose
						// entries are also read through their fatherType.
						JSONObject firstClassList = (JSONObject) father.get(i);// 遍历添加一级大类
						JSONObject oneFatherType = firstClassList.getJSONObject("fatherType");
						Map firstClass = new HashMap();
						firstClass.put("comtypeName", oneFatherType.getString("comtypeName"));
						firstClass.put("comtypeId", oneFatherType.getString("comtypeId"));
						firstClass.put("comtypeType", oneFatherType.getString("comtypeType"));
						firstClass.put("sign", false);
						
						items.add(firstClass);
						JSONArray sonClass = firstClassList.getJSONArray("");
						for (int j = 0; j < sonClass.length(); j++) {
							JSONObject singleSon = (JSONObject) sonClass
									.get(j);// 遍历添加一个大类下的所有子类
							JSONObject oneSonType = singleSon.getJSONObject("fatherType");
							Map twoClass = new HashMap();
							twoClass.put("comtypeName", oneSonType.getString("comtypeName"));
							twoClass.put("comtypeId", oneSonType.getString("comtypeId"));
							twoClass.put("comtypeType", oneSonType.getString("comtypeType"));
							twoClass.put("sign", false);
							
							items.add(twoClass);
						}
					}
				  
					return null;
			 } catch (Exception e) {  
					e.printStackTrace();					 
			 }  
			 return null;
        }

}
