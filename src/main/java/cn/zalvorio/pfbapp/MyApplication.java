/*
 * Holds process-wide objects: the Application instance captured in onCreate, a Volley request
 * queue and a BitmapUtils that are built on first use, the library-wide ImageLoader, and the
 * WeChat pay result string that screens share. The lazy getters read instance, so they work only
 * after onCreate has run.
 */
package cn.zalvorio.pfbapp;

import android.app.Application;
import android.os.StrictMode;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.lidroid.xutils.BitmapUtils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/**
 * 应用入口：保存全局的请求队列、图片加载器和支付结果
 */
public class MyApplication extends Application {

	/** 微信支付结果："0" 成功，"-99" 未完成 */
	public static String payResult = "-99";

	private static MyApplication instance;
	private static RequestQueue requestQueue;
	private static BitmapUtils bitmapUtils;

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
		// 各界面在主线程上联网；系统重建进程时直接打开上次的界面而不经过 LogoActivity，故在此放开主线程
		StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitAll().build());
		// 全局初始化图片加载器
		ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
	}

	/**
	 * Returns null if called before onCreate has set it.
	 */
	public static MyApplication getInstance() {
		return instance;
	}

	/**
	 * Volley 请求队列
	 */
	public static RequestQueue getRequestQueue() {
		if (requestQueue == null) {
			// Built once from the application context and then reused for the life of the process.
			requestQueue = Volley.newRequestQueue(instance);
		}
		return requestQueue;
	}

	/**
	 * The loader is initialized in onCreate; this only returns the library singleton.
	 */
	public static ImageLoader getImageLoader() {
		return ImageLoader.getInstance();
	}

	public static BitmapUtils getBitmapUtils() {
		if (bitmapUtils == null) {
			bitmapUtils = new BitmapUtils(instance);
		}
		return bitmapUtils;
	}
}
