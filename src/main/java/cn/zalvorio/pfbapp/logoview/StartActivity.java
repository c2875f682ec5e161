/*
 * Guide screen shown on first launch. onCreate decodes four full-screen guide images into page
 * views and builds one dot per image in the dot_box row. It then attaches StartPagerAdapter and
 * DotPageChangeListener, which read pageViews, dotViews and imageIds from this activity, so those
 * lists are filled before either is attached.
 */
package cn.zalvorio.pfbapp.logoview;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;

import cn.zalvorio.pfbapp.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class StartActivity extends Activity {

	private ViewPager viewPager; // 引导界面视图容器
	private LinearLayout dotContainer; // 游标圆点容器
	/**
	 * Index i of pageViews, dotViews and imageIds refers to the same guide page.
	 */
	List pageViews; // 引导页面选项卡视图容器列表
	List dotViews; // 引导页面小圆点视图容器列表
	/**
	 * Written by DotPageChangeListener on each page selection.
	 */
	int currentPage = 0;
	int[] imageIds;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_start);
		try {
			
			dotContainer = (LinearLayout) findViewById(R.id.dot_box);
			
			// 添加引导页面选项卡视图
			imageIds = new int[]{R.drawable.guide1, R.drawable.guide2, R.drawable.guide3, R.drawable.guide4};
			pageViews = new ArrayList();
			ImageView imageView;
			
			for (int i = 0; i < imageIds.length; i++) {
				imageView = new ImageView(this);
				////防止内存过大		
				int imgRes = imageIds[i];
		          
			    Bitmap bitmap;   
			    BitmapFactory.Options opt = new BitmapFactory.Options();         
			    // RGB_565 uses 2 bytes per pixel instead of 4 for ARGB_8888, halving memory. For
			    // example, a 1080 by 1920 image takes about 4.1 MB instead of 8.3 MB.
			    opt.inPreferredConfig = Bitmap.Config.RGB_565; // 表示16位位图 565代表对应三原色占的位数
			    opt.inPurgeable = true;         
			    opt.inInputShareable = true;          
			    //获取资源图片   
			    InputStream is = getResources().openRawResource(imgRes);   
			    bitmap = BitmapFactory.decodeStream(is, null, opt);   
			    // An IOException from close jumps to the catch, skipping the remaining pages, the
			    // dots and the adapter setup.
			    is.close();
			    ////防止内存过大	
				    
				imageView.setImageBitmap(bitmap);   
				
				imageView.setScaleType(ScaleType.FIT_XY);
				pageViews.add(imageView);
			}
			

			// 添加引导页面小圆点视图容器
			dotViews = new ArrayList();
			for (int i = 0; i < imageIds.length; i++) {
				imageView = new ImageView(this);
				if (i == 0)
					imageView.setBackgroundResource(R.drawable.banner_dian_focus);
				else
					imageView.setBackgroundResource(R.drawable.banner_dian_blur);
				// Each dot is 10 by 10 pixels with a 5-pixel left margin. Only the first starts
				// focused, matching DotPageChangeListener's initial lastPage of 0.
				LayoutParams params = new LayoutParams(10, 10);
				params.setMargins(5, 0, 0, 0);
				imageView.setLayoutParams(params);
				dotContainer.addView(imageView);
				dotViews.add(imageView);
			}

			viewPager = (ViewPager) findViewById(R.id.guideViewPager);
			viewPager.setAdapter(new StartPagerAdapter(this));
			viewPager.setOnPageChangeListener(new DotPageChangeListener(this));
		} catch (IOException e) {
			e.printStackTrace();
		}
	}




	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

}
