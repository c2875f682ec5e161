/*
 * Shows the current picked count in the done button's label, so three picks give 完成(3).
 */
package cn.zalvorio.pfbapp.view.selectPic;

final class SelectCountListener implements CountChangedListener {
    final ImageGridActivity activity;

    SelectCountListener(ImageGridActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCountChanged(int count) {
        activity.doneButton.setText("完成(" + count + ")");
    }
}
