package cn.zalvorio.pfbapp.view.dialog;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * 确认/取消弹窗（用 showAtLocation 显示），可带一个输入框。视图在代码里创建。
 * The buttons call the DialogListener, which dismisses the dialog itself; with no listener a
 * button just dismisses it. setInputHint(null) hides the input box.
 */
public class ConfirmDialog extends PopupWindow implements View.OnClickListener {

	private final TextView titleView;
	private final TextView subtitleView;
	private final TextView messageView;
	private final EditText inputView;
	private final TextView confirmButton;
	private final TextView cancelButton;
	private DialogListener listener;

	public ConfirmDialog(Activity activity) {
		super(activity);
		int pad = (int) (12 * activity.getResources().getDisplayMetrics().density);
		LinearLayout layout = new LinearLayout(activity);
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.setBackgroundColor(Color.WHITE);
		layout.setPadding(pad, pad, pad, pad);
		titleView = addText(layout, 18);
		subtitleView = addText(layout, 14);
		messageView = addText(layout, 16);
		inputView = new EditText(activity);
		inputView.setVisibility(View.GONE);
		layout.addView(inputView);
		LinearLayout buttons = new LinearLayout(activity);
		layout.addView(buttons);
		confirmButton = addText(buttons, 16);
		cancelButton = addText(buttons, 16);
		confirmButton.setText("确定");
		cancelButton.setText("取消");
		for (TextView button : new TextView[] { confirmButton, cancelButton }) {
			button.setVisibility(View.VISIBLE);
			button.setGravity(Gravity.CENTER);
			button.setPadding(pad, pad, pad, pad);
			button.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
			button.setOnClickListener(this);
		}
		setContentView(layout);
		setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		setBackgroundDrawable(new ColorDrawable(0));
		// 可获得焦点，输入框才能输入
		setFocusable(true);
	}

	private static TextView addText(LinearLayout parent, int textSize) {
		TextView text = new TextView(parent.getContext());
		text.setTextSize(textSize);
		text.setTextColor(Color.BLACK);
		text.setVisibility(View.GONE);
		parent.addView(text);
		return text;
	}

	private static void setText(TextView view, String text) {
		view.setText(text);
		view.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
	}

	public void setTitle(String title) {
		setText(titleView, title);
	}

	public void setSubtitleText(String subtitle) {
		setText(subtitleView, subtitle);
	}

	public void setMessage(String message) {
		setText(messageView, message);
	}

	public void setConfirmText(String text) {
		confirmButton.setText(text);
	}

	public void setCancelText(String text) {
		cancelButton.setText(text);
	}

	/** @param hint 输入框提示；null 时不显示输入框 */
	public void setInputHint(String hint) {
		inputView.setHint(hint);
		inputView.setVisibility(hint == null ? View.GONE : View.VISIBLE);
	}

	public String getInputText() {
		return inputView.getText().toString();
	}

	public void setDialogListener(DialogListener listener) {
		this.listener = listener;
	}

	@Override
	public void onClick(View v) {
		if (listener == null) {
			dismiss();
		} else if (v == confirmButton) {
			listener.onConfirm();
		} else {
			listener.onCancel();
		}
	}
}
