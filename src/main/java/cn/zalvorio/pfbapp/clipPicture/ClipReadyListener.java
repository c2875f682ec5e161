/*
 * Callback ClipView invokes from onDraw once its crop frame size and position are set.
 */
package cn.zalvorio.pfbapp.clipPicture;

/**
 * 裁剪框绘制完成监听
 */
public interface  ClipReadyListener{
	
	void onViewReady();

}
