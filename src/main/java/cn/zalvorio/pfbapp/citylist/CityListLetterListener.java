package cn.zalvorio.pfbapp.citylist;

import android.view.View;

final class CityListLetterListener implements OnLetterSelectedListener {

	@Override
	public void onLetterSelected(String paramString) {
		// Letters with no city in the list are ignored.
		if (this.cityList.letterIndex.get(paramString) != null) {
		      int i = ((Integer)this.cityList.letterIndex.get(paramString)).intValue();
		      this.cityList.listView.setSelection(i);
		      this.cityList.overlay.setText(this.cityList.sections[i]);
		      this.cityList.overlay.setVisibility(View.VISIBLE);
		      // The pending hide is removed before reposting, so the overlay stays up 1.5 seconds
		      // after the latest selection.
		      this.cityList.handler.removeCallbacks(this.cityList.hideOverlayTask);
		      this.cityList.handler.postDelayed(this.cityList.hideOverlayTask, 1500L);
		    }

	}

	CityListLetterListener(CityList paramCityList)
	{
	  this.cityList = paramCityList;
	}

	
	final CityList cityList;
}
