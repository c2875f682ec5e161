/*
 * Overlay that darkens the area outside a centred crop frame and outlines the frame in white. The
 * frame size is fixed on the first draw from the view's own size. After drawing, the view calls
 * its ready listener, which is how ClipReadyHandler learns the frame. The crop getters report the
 * frame inset by the stroke width.
 */
package cn.zalvorio.pfbapp.clipPicture;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class ClipView extends View {
	
	private Paint fillPaint=new Paint();    //绘制暗灰色的画笔
	private Paint borderPaint=new Paint();  //绘制边框的白色画笔
	
	//遮罩的上边界
	private int topOffset=0;
	
	//裁剪画布的长宽比（高/宽）
	private double aspectRatio=1;
	//裁剪框默认大小，-1为尚未初始化
	private int cropWidth=-1;
	private int cropHeight=-1;
	//屏幕适配框的默认宽度比例（裁剪框的初始宽度/屏幕宽度）
	private double widthRatio=0.75;
	//裁剪框左上角的默认xy
	private int cropLeft=0;
    private int cropTop=0;
    
    //边框宽度
	private int strokeWidth=1;
	
	//裁剪框大小和位置是否被用户调整了
	private boolean manuallyPositioned=false;	  //暂不支持用户调整
	
	
	private ClipReadyListener listener;
	
	
	public ClipView(Context context) {
		super(context);
	}

	public ClipView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public ClipView(Context context, AttributeSet attrs, int defStyle) {
		super(context,attrs,defStyle);
	}
	
	public final int getTopOffset() {
		return topOffset;
	}

	public final void setTopOffset(int offset) {
		this.topOffset = offset;
	}

	public final void setListener(ClipReadyListener listener) {
		this.listener = listener;
	}

	public final int getCropWidth() {
		// The width and height getters subtract strokeWidth, and the left and top getters add it.
		// Before the first draw, width and height are -1 minus the stroke.
		return cropWidth-strokeWidth;
	}

	public final int getCropHeight() {
		return cropHeight-strokeWidth;
	}
	
	public final int getCropLeft() {
		return cropLeft+strokeWidth;
	}

	public final int getCropTop() {
		return cropTop+strokeWidth;
	}

	public final void clearListener() {
		listener = null;
	}


	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		int width=this.getWidth();
		int height=this.getHeight();
		
		//初始化裁剪框大小，横屏时按高度计算
		if(cropWidth==-1||cropHeight==-1){
			// For example, a 1080x1776 view gives 810 wide and 810 high at ratio 1. When the view
			// is wider than tall, 75% of the height sets the height, and the width follows from
			// aspectRatio.
			cropWidth=(int) (width*widthRatio);
			cropHeight=(int) (cropWidth*aspectRatio);
			
			if(width>height){
				cropHeight=(int) (height*widthRatio);
				cropWidth=(int) (cropHeight/aspectRatio);
			}
		}
		
		//计算裁剪框左上角默认适应于屏幕的xy
		if(!manuallyPositioned){
			// Recomputed on every draw, so a size change recentres the frame but keeps its first
			// size.
			cropLeft=(width-cropWidth)/2;
			cropTop=(height-cropHeight)/2;
		}
		
		//绘制灰色遮罩层
		fillPaint.setAlpha(100);     //透明度
		
		//以图片的顶边为上边界，绘制裁剪框四周的遮罩
		canvas.drawRect(0, topOffset,   width,       cropTop , 					fillPaint); //上方截取
		// Together with the top band that starts at topOffset, the four rectangles cover the area
		// around the frame without overlapping. Nothing above topOffset is darkened.
		canvas.drawRect(0, cropTop,     cropLeft,	 cropTop+cropHeight,		fillPaint); //左侧截取 
		canvas.drawRect(cropLeft+cropWidth, cropTop,width,   cropTop+cropHeight,fillPaint); //右侧截取 
		canvas.drawRect(0, cropTop+cropHeight,      width,  height, fillPaint); //下方区域
		
		//绘制白色裁剪框边框
		borderPaint.setStyle(Paint.Style.STROKE);
		borderPaint.setColor(Color.WHITE);
		borderPaint.setStrokeWidth(strokeWidth);
		canvas.drawRect(cropLeft, cropTop, cropLeft+cropWidth, cropTop+cropHeight,borderPaint);
		
		//通知监听者裁剪框已就绪
		if(listener!=null){
			// Called on each draw while a listener is set; ClipReadyHandler clears it on its first
			// call.
			listener.onViewReady();
		}
		
	}

}
