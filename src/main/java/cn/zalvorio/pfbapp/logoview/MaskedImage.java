/*
 * Base class for image views whose drawable is clipped to a shape. Subclasses return a mask bitmap
 * from createMask. onDraw draws the drawable into an offscreen layer, then composites the mask
 * over it with DST_IN, keeping drawable pixels only where the mask is opaque.
 */
package cn.zalvorio.pfbapp.logoview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Xfermode;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

public abstract class MaskedImage extends ImageView{
    private Paint maskPaint;
    private Bitmap maskBitmap;

    /**
     * DST_IN keeps the destination (the drawn image) and multiplies its alpha by the mask's alpha,
     * so transparent mask areas erase the image.
     */
    private static final Xfermode xferMode = new PorterDuffXfermode(PorterDuff.Mode.DST_IN);
    
    public abstract Bitmap createMask();
    
    
    public MaskedImage(Context context) { super(context); }
    public MaskedImage(Context context, AttributeSet attrs) { super(context, attrs); }
    public MaskedImage(Context context, AttributeSet attrs, int defStyle) { super(context, attrs, defStyle); }
    

    @Override
    protected void onDraw(Canvas canvas) {
    	Drawable drawable = getDrawable();
    	if(drawable != null){
	    	try {
	    		if (this.maskPaint == null) {
	        		this.maskPaint = new Paint();
	        		this.maskPaint.setFilterBitmap(false);
	        		this.maskPaint.setXfermode(xferMode);
	        	}
	    		
	    		// The separate layer confines DST_IN to the image alone; without it, the mask
	    		// would also erase whatever the parent drew beneath this view. restoreToCount
	    		// merges the clipped result back.
	    		int restoreID = canvas.saveLayer(0F, 0F, getWidth(), getHeight(),
	    				                         null, Canvas.ALL_SAVE_FLAG);
					// The drawable is stretched to the full view bounds and super.onDraw is not
					// called, so the view's scale type has no effect here.
					drawable.setBounds(0, 0, getWidth() , getHeight() );
					drawable.draw(canvas);
					
					// The mask is built lazily on the first draw, when the view has a size, and
					// reused until it is recycled.
					if (maskBitmap == null || maskBitmap.isRecycled()) {
						maskBitmap = createMask();
					}

					canvas.drawBitmap(maskBitmap, 0F, 0F, maskPaint);
					canvas.restoreToCount(restoreID);
		    	} catch (Exception e) {
		    		StringBuilder sb = new StringBuilder();
	    			sb.append("Attempting to draw with recycled bitmap. View ID = ");
	    			System.out.println("localStringBuilder=="+sb);
		    	}
    	}
    }
}
