/*
 * Click handler for the profile screen's avatar row. It builds a new SelectPicPopupWindow wired to
 * the activity's pickerListener and stores it in activity.popupWindow so that listener can dismiss
 * it. It then shows the window at the bottom centre of the root view. Other view ids are ignored.
 */
package cn.zalvorio.pfbapp.clipPicture;

import android.view.Gravity;
import android.view.View;

import cn.zalvorio.pfbapp.R;

final class PickerClickListener implements View.OnClickListener {

	@Override
	public void onClick(View v) {
		switch (v.getId()) { 
	       case R.id.user_information_userImage_LinearLayout:    //点击用户头像
	    	   activity.popupWindow = new SelectPicPopupWindow(activity, activity.pickerListener);
	    	   // 显示窗口
	    	   activity.popupWindow.showAtLocation((View) activity.findViewById(
	    			   R.id.user_information_activity_view),   
	    			   Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);  
	    	   break;
	       default:
	    	   break;
	       }  
	   }
	   PickerClickListener(User_Information_Activity activity)
	   {
	    this.activity = activity;
	   }
	   
	 final User_Information_Activity activity;
}
