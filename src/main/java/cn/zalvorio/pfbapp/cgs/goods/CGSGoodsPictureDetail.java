/*
 * Shows a swipeable pager of images passed in as a serializable list under "imageData", starting
 * at the page given by "location". Each URL gets its own ImageView, filled asynchronously by the
 * shared ImageLoader instance, and the pager adapter is created with this activity.
 */
package cn.zalvorio.pfbapp.cgs.goods;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.zalvorio.pfbapp.R;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 采购商 供应商 图片详情展示界面
 */
public class CGSGoodsPictureDetail extends Activity {

	private LinearLayout container;
	private ViewPager pager;
	private int pageIndex = 0, location = 0;

	// 接收数据
	private List imageUrls;
	private ImageLoader imageLoader;
	List imageViews;


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.cgs_goods_picture_viewpager);
		imageLoader = ImageLoader.getInstance();// imagerloader
		if (getIntent().getSerializableExtra("imageData") != null) {
			imageUrls = (List) getIntent().getSerializableExtra("imageData");
		}
		// A missing extra and an explicit -1 both give -1, which the code below maps to the first
		// page.
		if (getIntent().getIntExtra("location", -1) == -1) {
			location = -1;
		} else {
			location = getIntent().getIntExtra("location", -1);
		}

		// 容器添加图片控件
		container = (LinearLayout) findViewById(R.id.container_layout);
        imageViews = new ArrayList<ImageView>();
        for (int i = 0; i < imageUrls.size(); i++) {
            ImageView imageView = new ImageView(this);
            // 异步加载图片
            imageLoader.displayImage("" + imageUrls.get(i), imageView);
            imageViews.add(imageView);
        }

        // 初始化Viewpager
        pager = (ViewPager) findViewById(R.id.pager);
        pager.setAdapter(new PicturePagerAdapter(this));

		// 页面跳转处理，有的跳转直接过来图片放大界面就跳到指定图片位置
		if (location < 0) {
			pager.setCurrentItem(0);
		}else {
			pager.setCurrentItem(location);
		}
	}

}
