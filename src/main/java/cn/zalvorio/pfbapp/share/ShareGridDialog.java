/*
 * Builds and shows a dialog holding a grid of share targets as soon as it is constructed. Each
 * target comes from matching positions of imageIds and textLabels, fed to a SimpleAdapter that
 * binds the "ItemImage" and "ItemText" keys to views in each cell. Callers attach item and
 * background click handlers after construction and call dismiss to close it.
 */
package cn.zalvorio.pfbapp.share;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;

import cn.zalvorio.pfbapp.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class ShareGridDialog {
	private AlertDialog dialog;

	private GridView gridView;
	private RelativeLayout backgroundLayout;
	private SimpleAdapter adapter;

	/**
	 * Parallel to textLabels: the loop indexes both arrays by the same position, so they must keep
	 * equal length.
	 */
	private int[] imageIds = { R.drawable.common_icon };
	private String[] textLabels = {""};


	public ShareGridDialog(Context context) {
		dialog = new AlertDialog.Builder(context).create();
		
		// The dialog is shown before setContentView so that its window exists and the custom
		// layout is installed on it.
		dialog.show();
		
		Window window = dialog.getWindow();
		window.setContentView(R.layout.behavior_share_dialog);

		gridView = (GridView) window.findViewById(R.id.gridview);
		
		backgroundLayout = (RelativeLayout) window.findViewById(R.id.gridview_child_layout);
		
		List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
		
		for (int i = 0; i < imageIds.length; i++) {
			
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("ItemImage", imageIds[i]);
			map.put("ItemText", textLabels[i]);
			list.add(map);
		}
		
		
		adapter = new SimpleAdapter(context, list,
				R.layout.behavior_share_item, new String[] {
						"ItemImage", "ItemText" }, new int[] {
						R.id.ItemImage, R.id.ItemText });

		gridView.setAdapter(adapter);
	}

	public void dismiss() {
		dialog.dismiss();
	}

	public void setBackgroundClickListener(View.OnClickListener listener) {
		backgroundLayout.setOnClickListener(listener);
	}

	public void setItemClickListener(AdapterView.OnItemClickListener listener) {
		gridView.setOnItemClickListener(listener);
	}
}
