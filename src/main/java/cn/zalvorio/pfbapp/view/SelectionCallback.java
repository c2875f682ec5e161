/*
 * Listener with one hook for confirmation and one for dismissal.
 */
package cn.zalvorio.pfbapp.view;

public interface SelectionCallback {

	public void onConfirm();

	public void onDismiss();	
}
