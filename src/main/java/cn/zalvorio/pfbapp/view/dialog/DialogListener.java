package cn.zalvorio.pfbapp.view.dialog;

/**
 * ConfirmDialog 的按钮回调；对话框不自行关闭，由回调决定是否 dismiss。
 */
public interface DialogListener {

	public void onConfirm();

	public void onCancel();
}
