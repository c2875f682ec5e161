/*
 * Runs once after the crop screen's first layout. It unregisters itself, then adds a full-screen
 * ClipView whose mask starts at the image view's top and whose ready callback places the source
 * bitmap. Reading getTop only after layout gives the real position.
 */
package cn.zalvorio.pfbapp.clipPicture;

import android.view.ViewGroup;
import android.view.ViewTreeObserver;

final class ClipLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener{
	  final ClipPictureActivity activity;
	  
	  ClipLayoutListener(ClipPictureActivity activity){
	      this.activity = activity;
	  }
 
	  @Override
	  public void onGlobalLayout()
	  {
	       activity.imageView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
	  
		   int top = activity.imageView.getTop();
		   activity.clipView = new ClipView(activity);
		   activity.clipView.setTopOffset(top);
		   activity.clipView.setListener(new ClipReadyHandler(activity, activity.sourceBitmap));
		  
		   // -1 is MATCH_PARENT, so the overlay covers the content area on top of the existing
		   // layout.
		   activity.addContentView(activity.clipView, new ViewGroup.LayoutParams(-1, -1));
   }
}
