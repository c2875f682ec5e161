/*
 * Inflates the order menu layout, adds a header row and wires three rows so that a tap starts
 * CGSOrderSubmitActivity, CGSOrderHandleActivity or CGSOrderSuccessActivity.
 */
package cn.zalvorio.pfbapp.cgs.order;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.zalvorio.pfbapp.R;
import cn.zalvorio.pfbapp.adapter.RowViews;

public final class OrderMenuFragment extends Fragment implements View.OnClickListener{
	private View rootView;
	LinearLayout headerLayout;
	private RelativeLayout submitItem;
	private RelativeLayout handleItem;
	private RelativeLayout successItem;
	

	@Override
	public final View onCreateView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {
		// With a null parent, the root's layout parameters are not taken from any container; this
		// view is returned as the fragment's whole UI.
		rootView = inflater.inflate(R.layout.activity_order_menu, null);
		headerLayout = (LinearLayout) rootView.findViewById(R.id.menu_header_layout);
		// The header row is added into headerLayout by RowViews.addTextRow, with the host activity
		// as context and an empty string as its text argument.
		RowViews.addTextRow(getActivity(), "", headerLayout);

		submitItem = (RelativeLayout) rootView
				.findViewById(R.id.orderSubmitItem);
		handleItem = (RelativeLayout) rootView
				.findViewById(R.id.orderHandleItem);
		successItem = (RelativeLayout) rootView
				.findViewById(R.id.orderSuccessItem);

		submitItem.setOnClickListener(this);
		handleItem.setOnClickListener(this);
		successItem.setOnClickListener(this);
		return rootView;
	}

	@Override
	public final void onClick(View v) {
		// Dispatch is by view id, so each row must keep its id from the layout; a click with any
		// other id does nothing.
		switch (v.getId()) {
		case R.id.orderSubmitItem:
			startActivity(new Intent(getActivity(),
					CGSOrderSubmitActivity.class));
			break;
		case R.id.orderHandleItem:
			startActivity(new Intent(getActivity(),
					CGSOrderHandleActivity.class));
			break;
		case R.id.orderSuccessItem:
			startActivity(new Intent(getActivity(),
					CGSOrderSuccessActivity.class));
			break;
		}
	}

}
