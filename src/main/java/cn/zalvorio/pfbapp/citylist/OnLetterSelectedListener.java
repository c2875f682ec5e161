/*
 * Callback that receives the letter a user picks, as handled by CityListLetterListener.
 */
package cn.zalvorio.pfbapp.citylist;

public interface OnLetterSelectedListener {

	public void onLetterSelected(String letter);
	
}
