/*
 * Profile screen whose avatar can be replaced by an album or camera picture cropped on
 * ClipPictureActivity. The avatar row opens SelectPicPopupWindow through PickerClickListener, and
 * PickerOptionListener launches the picker with request 17 or 23. onActivityResult turns either
 * result into a file path and starts the crop screen with request 7. The crop result is then
 * decoded into the avatar view.
 */
package cn.zalvorio.pfbapp.clipPicture;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

import cn.zalvorio.pfbapp.R;

public class User_Information_Activity extends Activity {
	
	private ImageView avatarView;
	
	private Context context;
	
	private final String title="基本资料";
	
	SelectPicPopupWindow popupWindow;
	
	private final int defaultMode=0;
	
	Uri photoUri;
	
	private LinearLayout avatarLayout;
	
	/**
	 * Both listeners are created during field initialisation with this activity. pickerListener is
	 * passed to each new popup.
	 */
	View.OnClickListener avatarClickListener  = new PickerClickListener(this);
	
	View.OnClickListener pickerListener=new  PickerOptionListener(this);
	
	//相机照片路径
	private static final String photoDir=Environment.getExternalStorageDirectory()
			.getAbsolutePath() +"/DCIM/Camera";
	
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.user_information_activity_main);
		
		context=this;
		
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss");  
	    String filename = "osc_" + dateFormat.format(new Date())+".jpg";
		// The camera output path is fixed here with a timestamped name and kept across
		// recreation. Request 23 reads it back from this field.
		photoUri=Uri.fromFile(new File(photoDir,filename));
		if(savedInstanceState!=null&&savedInstanceState.getParcelable("photoUri")!=null){
			photoUri=savedInstanceState.getParcelable("photoUri");
		}
		
		avatarView=(ImageView)findViewById(R.id.user_information_userImage);
	    avatarLayout=(LinearLayout)findViewById(R.id.user_information_userImage_LinearLayout);
	    avatarLayout.setOnClickListener(avatarClickListener);
		
	};
	
	/** 
	  * 处理相册、拍照和裁剪后的返回 
	  */  
	  @Override  
	  protected void onActivityResult(int requestCode, int resultCode, Intent data) {  
		   super.onActivityResult(requestCode, resultCode, data);  
		  
		   // A cancelled or failed result at any stage is dropped, and the avatar stays unchanged.
		   if (resultCode != RESULT_OK) {  
		       return;  
		   }  
		   switch (requestCode) { 
		    case 17: 
		    	 Uri uri;
		    	 String imagePath;
			     if(data!=null){ 
			           uri=data.getData();  
			           // A URI with an authority is resolved through its _data column to a file
			           // path. A URI without one, as with file URIs, supplies its path directly.
			           if(!TextUtils.isEmpty(uri.getAuthority())){
			                 //通过内容提供者查询图片的文件路径
			                 Cursor cursor = getContentResolver().query(uri, new String[]{"_data"}, null, null, null);
			                 if(cursor==null){
			                       Toast.makeText(getApplicationContext(), "图片没找到", Toast.LENGTH_SHORT).show();
			                 }else{
			                       try{
			                             int columnIndex=cursor.getColumnIndex("_data");
			                             // A missing column or empty cursor shows a toast. The
			                             // break leaves the switch, and the finally block still
			                             // closes the cursor.
			                             if(columnIndex<0||!cursor.moveToFirst()){
			                                   Toast.makeText(getApplicationContext(), "图片没找到", Toast.LENGTH_SHORT).show();
			                                   break;
			                             }
			                             imagePath=cursor.getString(columnIndex);
			                       }finally{
			                             cursor.close();
			                       }
			                       Intent intent= new Intent(User_Information_Activity.this, 
										  ClipPictureActivity.class);
			                       intent.putExtra("path", imagePath); 
			                       startActivityForResult(intent, 7);
			                 }
						}else{   
							//uri直接给出路径
							Intent intent= new Intent(User_Information_Activity.this,	
										ClipPictureActivity.class);	
							intent.putExtra("path", uri.getPath());
							startActivityForResult(intent, 7);
						} 
			     }
			      	  
			    break;
			    
		    case 23: 
				Intent intent= new Intent(User_Information_Activity.this,	
				ClipPictureActivity.class);	
				// photoUri comes from Uri.fromFile, so its path is the camera file's path.
				intent.putExtra("path", photoUri.getPath());
				startActivityForResult(intent, 7);
			    break;
			    
		    case 7:
		    	if(data!=null){
		    		// The crop screen returns its saved file in the "path" extra. decodeFile
		    		// returns null for an unreadable file, which clears the image view.
		    		Bitmap bitmap=BitmapFactory.decodeFile(data.getStringExtra("path"));
		    		avatarView.setImageBitmap(bitmap);
		    	}
		    	break;
		    	
		    default:
		    	break;
	   } 
	} 
	 
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Read back in onCreate when the activity is recreated.
		outState.putParcelable("photoUri", photoUri);
	}
	
	@Override
	protected void onStart() {
		super.onStart();
	};
	
	@Override
	protected void onDestroy() {
		
		super.onDestroy();
	};
	

	

}
