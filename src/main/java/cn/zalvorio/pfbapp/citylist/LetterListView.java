/*
 * Draws the 26 letters A to Z in equal-height rows down the view. It maps each press or drag
 * position to a letter and passes that letter to the registered listener.
 */
package cn.zalvorio.pfbapp.citylist;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 竖排的A-Z字母条：按下或滑过一个字母时通知OnLetterSelectedListener
 */
public class LetterListView extends View {

	private static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G",
			"H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T",
			"U", "V", "W", "X", "Y", "Z"};

	private final Paint paint = new Paint();
	private OnLetterSelectedListener listener;

	public LetterListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		paint.setAntiAlias(true);
		paint.setColor(Color.DKGRAY);
		paint.setTextAlign(Paint.Align.CENTER);
	}

	public void setOnLetterSelectedListener(OnLetterSelectedListener listener) {
		this.listener = listener;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// 每个字母占同样的高度
		float cellHeight = getHeight() / (float) LETTERS.length;
		// Text height is 70% of a row and the baseline sits at 80% of row i, so each letter stays
		// inside its own row.
		paint.setTextSize(cellHeight * 0.7f);
		for (int i = 0; i < LETTERS.length; i++) {
			canvas.drawText(LETTERS[i], getWidth() / 2f,
					cellHeight * (i + 0.8f), paint);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		int action = event.getAction();
		if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
			// Scales y to a row index. On a 520-pixel view, y = 130 gives 130 / 520 * 26 = 6.5,
			// truncated to 6, which is G. A y at or beyond the bottom edge gives 26 or more, which
			// the next check drops.
			int index = (int) (event.getY() / getHeight() * LETTERS.length);
			if (index >= 0 && index < LETTERS.length && listener != null) {
				listener.onLetterSelected(LETTERS[index]);
			}
		}
		// Returns true so the view keeps receiving the move events of the same gesture.
		return true;
	}
}
