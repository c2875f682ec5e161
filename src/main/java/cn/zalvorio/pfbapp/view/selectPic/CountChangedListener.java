/*
 * Callback that receives the new number of pictures picked in the grid.
 */
package cn.zalvorio.pfbapp.view.selectPic;

public interface CountChangedListener {

    public void onCountChanged(int count);
    
}
