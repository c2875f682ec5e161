/*
 * Answers a picked index letter by scrolling the city list to that letter's first row, showing the
 * letter in the overlay and scheduling the shared HideOverlayTask to hide it.
 */
package cn.zalvorio.pfbapp.citylist;

import android.view.View;

final class CityListLetterListener implements OnLetterSelectedListener {

	@Override
	public void onLetterSelected(String letter) {
		// A letter with no city in the index is ignored.
		if (this.cityList.letterIndex.get(letter) != null) {
		      int position = ((Integer)this.cityList.letterIndex.get(letter)).intValue();
		      this.cityList.listView.setSelection(position);
		      this.cityList.overlay.setText(this.cityList.sections[position]);
		      this.cityList.overlay.setVisibility(View.VISIBLE);
		      // The pending hide is removed first, so each new letter restarts the 1500 ms timer.
		      this.cityList.handler.removeCallbacks(this.cityList.hideOverlayTask);
		      this.cityList.handler.postDelayed(this.cityList.hideOverlayTask, 1500L);
		    }

	}

	CityListLetterListener(CityList cityList)
	{
	  this.cityList = cityList;
	}

	
	final CityList cityList;
}
