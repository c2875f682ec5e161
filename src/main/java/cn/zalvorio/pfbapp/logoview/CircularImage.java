/*
 * Supplies MaskedImage with an oval mask the size of the view, so the image shows as a circle in a
 * square view and as an ellipse otherwise.
 */
package cn.zalvorio.pfbapp.logoview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

public class CircularImage extends MaskedImage {
    public CircularImage(Context context) { super(context); }
    public CircularImage(Context context, AttributeSet attrs) { super(context, attrs); }
    public CircularImage(Context context, AttributeSet attrs, int defStyle) { super(context, attrs, defStyle); }
    
    @Override
    public final Bitmap createMask() {
        // This functions creates the mask bitmap used by the MaskedImage class.

        Bitmap mask = Bitmap.createBitmap(getWidth(),
                                          getHeight(),
                                          Bitmap.Config.ARGB_8888);
        // The new ARGB_8888 bitmap starts fully transparent, and only the drawn oval becomes
        // opaque. MaskedImage composites with DST_IN, so only alpha matters and the black color is
        // irrelevant. If the view has zero width or height, createBitmap throws and
        // MaskedImage.onDraw catches it.
        Canvas canvas = new Canvas(mask);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.BLACK);
        
        canvas.drawOval(new RectF(0, 0, getWidth(), getHeight()), paint);
        
        return mask;
    }
}
