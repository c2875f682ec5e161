/*
 * Crop screen. It decodes the image named by the "path" extra at reduced size, lets the user drag
 * and pinch it under a fixed frame, then saves the framed part of the window to a file and returns
 * that path. Setup runs in a chain: onCreate decodes the bitmap and registers ClipLayoutListener.
 * After layout, that listener adds the ClipView, and the view's first draw triggers
 * ClipReadyHandler, which fits the bitmap through the shared imageMatrix. Touch gestures then edit
 * that same matrix. Saving copies pixels from the window's drawing cache, so the file holds what
 * is on screen rather than the source pixels.
 */
package cn.zalvorio.pfbapp.clipPicture;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import cn.zalvorio.pfbapp.R;

public class ClipPictureActivity extends Activity implements View.OnClickListener,View.OnTouchListener {
	ImageView imageView;
	
	Bitmap sourceBitmap;
	//裁剪框
    ClipView clipView;
    
	private String imagePath;
	
	/**
	 * Shared with ClipReadyHandler, which sets the initial fit. Each gesture event rebuilds it
	 * from savedMatrix.
	 */
	Matrix imageMatrix=new Matrix();
	/**
	 * Snapshot taken at gesture start, so each move applies the total offset or scale instead of
	 * adding up per-event deltas.
	 */
	private Matrix savedMatrix = new Matrix();
	
	/**
	 * 0 means no gesture. Pointer-down events switch it to DRAG or ZOOM.
	 */
	private int touchMode=0;          // 定义触摸状态
	private static final int DRAG = 1;      // 拖拽
	private static final int ZOOM = 2;      // 缩放
    private PointF startPoint = new PointF();
    private PointF midPoint = new PointF();
    /**
     * Finger distance when the second pointer went down. The zoom factor is the current distance
     * divided by this.
     */
    private float oldSpacing = 1f;
    
    public int screenWidth=0;
	public int screenHeight=0;
	
	/**
	 * The same file is used on every save; FileOutputStream truncates it, so each crop replaces
	 * the previous one.
	 */
	public String savePath=Environment.getExternalStorageDirectory() .getAbsolutePath()+"/clip.png";
	
	private LinearLayout topLayout;
	private LinearLayout saveLayout;
	private LinearLayout cancelLayout;
	
	/**
	 * Decodes twice: first bounds only, then pixels with inSampleSize = (int) scale + 1. When both
	 * sides reach the target, scale is the longer side divided by its target. For example,
	 * 3000x2000 against 1080x1920 gives 3000/1080 ≈ 2.78, so sample size 3. Any exception leaves
	 * the result null.
	 */
	private static Bitmap loadScaledBitmap(String absPath, int width, int height) {  
       Bitmap bitmap = null;  
       try {  
           BitmapFactory.Options opts = new BitmapFactory.Options();  
           opts.inJustDecodeBounds = true;  
           BitmapFactory.decodeFile(absPath, opts);  
           int bmpWidth = opts.outWidth;  
           int bmpHeight = opts.outHeight;  
           double scale;  
           if (bmpWidth >= width && bmpHeight >= height) {  
               /* 两边都不小于目标尺寸，按较长的边计算缩放比例*/  
               if (bmpWidth > bmpHeight) {  
                   scale = (double) bmpWidth / width;  
                   height = (int) (bmpHeight / scale);  
               } else {  
                   scale = (double) bmpHeight / height;  
                   width = (int) (bmpWidth / scale);  
               }  
           } else {
               // If either side is below the target, scale 0 gives sample size 1, which is full
               // resolution.
               scale = 0;
               height = bmpHeight;
               width = bmpWidth;
           }
           /* 根据缩放比例采样bitmap */  
           BitmapFactory.Options options = new BitmapFactory.Options();  
           options.inSampleSize = (int) scale + 1;  
           options.inJustDecodeBounds = false;  
           options.outHeight = height;
           options.outWidth = width;

           bitmap = BitmapFactory.decodeFile(absPath, options);
           } catch (Exception e) { 
    	   }
       	   return bitmap;  
	}
	
	@Override
	public void onClick(View v) {
		// The done case has no break and falls into cancel, so a successful save finishes the
		// activity with RESULT_OK and the "path" extra. Cancel finishes without setting a result.
		// If the file cannot be opened, the method returns early and the screen stays open.
		switch (v.getId()) {
		case R.id.clip_picture_done:
	        new ClipDrawView(ClipPictureActivity.this, this);  
			View view = getWindow().getDecorView();  
	        System.out.println("======================"+view);
	          
	        view.setDrawingCacheEnabled(true);  
	        view.buildDrawingCache();  
	        
	        // 状态栏高度
	        Rect frame = new Rect();
	        getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
	        int statusBarHeight = frame.top;
	          
	        // ClipView crop coordinates are relative to the content area, while the decor view's
	        // cache starts at the window top. The visible frame's top is therefore added to the
	        // crop top.
	        Bitmap bitmap =Bitmap.createBitmap(view.getDrawingCache(),clipView.getCropLeft(),statusBarHeight+clipView.getCropTop(),clipView.getCropWidth(),clipView.getCropHeight());  
	          
	        File file=new File(savePath);  
	        FileOutputStream fos = null;  
	          
	        try {  
	            file.createNewFile();  
	            fos= new FileOutputStream(file);  
	              
	        } catch (Exception e) {  
	            e.printStackTrace();  
	            // The cache is also released on this failure path before returning.
	            view.destroyDrawingCache();
	            return;
	        }  
	          
	        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);  
	          
	        // 关闭文件流对象  
	        try {  
	            fos.flush();  
	            fos.close();  
	        } catch (IOException e) {  
	            e.printStackTrace();  
	        }  
	          
	        view.destroyDrawingCache(); 
	        Intent intent=new Intent();
	        intent.putExtra("path", savePath);
	        ClipPictureActivity.this.setResult(RESULT_OK, intent);
	        // 保存完成后继续执行关闭
		case R.id.clip_picture_cancel:
		   super.finish();
		default:
			break;
		}
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.clip_picture);
		
		//取得屏幕宽高
				DisplayMetrics metrics=new DisplayMetrics();  
				getWindowManager().getDefaultDisplay().getMetrics(metrics);  
				screenWidth=metrics.widthPixels;  
				screenHeight=metrics.heightPixels;
				
		//根据路径读取图片的缩略位图，节约内存
		Intent intent=getIntent();
        imagePath=intent.getStringExtra("path"); 
        // Screen size is the decode target. The result can be null, which ClipReadyHandler checks
        // before placing it.
        sourceBitmap=loadScaledBitmap(imagePath ,screenWidth,screenHeight);
        
        imageView=(ImageView)findViewById(R.id.clip_picture_image);	
        imageView.setOnTouchListener(this);
        
		ViewTreeObserver viewTreeObserver = imageView.getViewTreeObserver();
		
		//view树布局监听器
		viewTreeObserver.addOnGlobalLayoutListener(new ClipLayoutListener(this));
		topLayout=(LinearLayout)findViewById(R.id.clip_picture_topview);
		saveLayout = (LinearLayout) findViewById(R.id.clip_picture_done);
		cancelLayout = (LinearLayout) findViewById(R.id.clip_picture_cancel);
		topLayout.setOnClickListener(this);
		cancelLayout.setOnClickListener(this);
		saveLayout.setOnClickListener(this);
	}

	/** 
	* 两个触点之间的距离 
	*/  
	  private static float spacing(MotionEvent event) {  
	     // Distance between pointers 0 and 1. Both callers run only while at least two pointers
	     // are down.
	     float x = event.getX(0) - event.getX(1);  
	     float y = event.getY(0) - event.getY(1);  
	     return (float) Math.sqrt(x * x + y * y);  
	  }
	  
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		ImageView view = (ImageView) v;
	    // 通过与运算保留最后八位 MotionEvent.ACTION_MASK = 255
	    switch (event.getAction() & MotionEvent.ACTION_MASK) {
        // 主点按下
	    	case MotionEvent.ACTION_DOWN:
	    		// Each drag starts from a snapshot of the matrix and the touch point; moves
	    		// rebuild from this snapshot.
	    		savedMatrix.set(imageMatrix);
	            startPoint.set(event.getX(), event.getY());
	            touchMode = DRAG;
	            break;
	        // 副点按下
	        case MotionEvent.ACTION_POINTER_DOWN:
	        	// If the second finger lands within 10 px of the first, the mode stays DRAG.
	        	// Otherwise the midpoint becomes the fixed pivot for the whole zoom.
	        	oldSpacing = spacing(event);
	        	// 如果连续两点距离大于10，则判定为多点模式
        		if (oldSpacing > 10f) {
        			savedMatrix.set(imageMatrix);
        			midPoint.set((event.getX(0) + event.getX(1)) / 2, (event.getY(0) + event.getY(1)) / 2);
        			touchMode = ZOOM;
        		}
        		break;
        	case MotionEvent.ACTION_UP:
        	case MotionEvent.ACTION_POINTER_UP:
        		// Lifting any pointer ends the gesture. A finger left on the screen moves nothing
        		// until a new ACTION_DOWN.
        		touchMode = 0;
        		break;
        	case MotionEvent.ACTION_MOVE:
        		if (touchMode == DRAG) // 单点平移
        		{
                imageMatrix.set(savedMatrix);
                // Offset from the start point. For example, start (100,200) and current (130,180)
                // translate the snapshot by (30,-20).
                imageMatrix.postTranslate(event.getX() - startPoint.x, event.getY() - startPoint.y);
        		}
        		else if (touchMode == ZOOM) // 多点缩放
        		{
        			float newSpacing = spacing(event);
        			// 如果连续两点距离大于10，则判定为多点模式
        			if (newSpacing > 10f) {
        				imageMatrix.set(savedMatrix);
        				// Scale relative to the spacing at gesture start. For example, 200 px
        				// growing to 300 px scales by 1.5 about the midpoint.
        				float scale = newSpacing / oldSpacing;
        				imageMatrix.postScale(scale, scale, midPoint.x, midPoint.y); // 縮放
        			}
        		}
        		break;
	    	}
	    	view.setImageMatrix(imageMatrix);
	    	// Returning true on ACTION_DOWN is what makes the view receive the later move and up
	    	// events of the gesture.
	    	return true; // indicate event was handled

	}
}
