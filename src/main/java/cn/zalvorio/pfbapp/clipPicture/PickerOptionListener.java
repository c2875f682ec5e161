/*
 * Handles the popup's album and camera buttons. It dismisses the popup held by the activity, then
 * starts a gallery pick with request 17 or a camera capture writing to activity.photoUri with
 * request 23. User_Information_Activity.onActivityResult routes both codes on to the crop screen.
 */
package cn.zalvorio.pfbapp.clipPicture;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

import cn.zalvorio.pfbapp.R;

final class PickerOptionListener implements View.OnClickListener
{
	public final void onClick(View v)
			{
			  activity.popupWindow.dismiss();
			  switch (v.getId())
			   { 
			          case R.id.btn_album:  
                          this.intent = new Intent();   
                          this.intent.setAction(Intent.ACTION_PICK);   
                          this.intent.setType("image/*");
                          activity.startActivityForResult(this.intent, 17);
			           
			          break;  
			       case R.id.btn_camera:   
			            this.intent =new Intent(MediaStore.ACTION_IMAGE_CAPTURE); 
			            // EXTRA_OUTPUT makes the camera app write the picture to the file behind
			            // photoUri, so photoUri must be set before this runs.
			            this.intent.putExtra(MediaStore.EXTRA_OUTPUT, activity.photoUri);   
			            activity.startActivityForResult(this.intent, 23);

			          break;  
			       default:
			          break;
			     }
			 }

	PickerOptionListener(User_Information_Activity activity)
	{
		this.activity = activity;
    }
	
	final User_Information_Activity activity;
	
	Intent intent;
  
 }
