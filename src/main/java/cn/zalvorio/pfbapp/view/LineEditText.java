/*
 * Edit text that draws a thin light-purple rule along its bottom edge after the normal text
 * drawing.
 */
package cn.zalvorio.pfbapp.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.EditText;

public class LineEditText extends EditText {

    private Paint linePaint;

    public LineEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        linePaint = new Paint();
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setColor(Color.parseColor("#e5bcfd"));
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int baseline = getHeight();
        // Drawn at height minus one so the stroke stays inside the view; for example, a
        // 48-pixel-tall view gets its line at y 47.
        canvas.drawLine(0, baseline - 1, getWidth() - 1, baseline - 1,linePaint );
    }
}
