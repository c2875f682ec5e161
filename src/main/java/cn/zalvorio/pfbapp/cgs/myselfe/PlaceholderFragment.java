/*
 * Fragment shown by BygTabOtherListener. It only inflates the fragment_my_bygother layout, with no
 * parent container, and adds no behaviour.
 */
package cn.zalvorio.pfbapp.cgs.myselfe;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.zalvorio.pfbapp.R;

public final class PlaceholderFragment extends Fragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		
		View rootView = inflater.inflate(R.layout.fragment_my_bygother, null);
		
		
		return rootView;
	}
}
