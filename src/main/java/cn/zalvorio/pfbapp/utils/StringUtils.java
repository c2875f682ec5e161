package cn.zalvorio.pfbapp.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

import com.lidroid.xutils.http.RequestParams;

/**
 * 字符串、网络、图片的常用工具
 */
public final class StringUtils {

	/**
	 * 判断网络是否可用
	 */
	public static boolean isNetworkAvailable(Context context) {
		ConnectivityManager manager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (manager == null) {
			return false;
		}
		NetworkInfo info = manager.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}

	/**
	 * 判断字符串是否为空（null 或 ""）
	 */
	public static boolean isEmpty(String str) {
		return str == null || str.length() == 0;
	}

	/**
	 * 判断是否为手机号码：1 开头的 11 位数字
	 */
	public static boolean isPhoneNumber(String mobile) {
		return mobile != null && mobile.matches("^1\\d{10}$");
	}

	/**
	 * 判断是否为 email 格式
	 */
	public static boolean isEmail(String email) {
		return email != null && email.matches("^[\\w.-]+@[\\w-]+(\\.[\\w-]+)+$");
	}

	/**
	 * 以表单字段 jsonData 提交 json，返回服务器的回复，出错时为 null
	 */
	public static String postJson(String url, JSONObject json) {
		try {
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			params.add(new BasicNameValuePair("jsonData", json.toString()));
			HttpPost post = new HttpPost(url);
			post.setEntity(new UrlEncodedFormEntity(params, "UTF-8"));
			HttpResponse response = new DefaultHttpClient().execute(post);
			return EntityUtils.toString(response.getEntity(), "UTF-8");
		} catch (IOException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * 获取手机验证码
	 * 
	 * @return 验证码；服务器回复 "1" 时为 "1"；出错时为 ""
	 */
	public static String requestVerifyCode(String mobile) {
		String result = "";
		try {
			JSONObject mobileJson = new JSONObject();
			mobileJson.put("mobile", mobile);
			String param = "jsonData=" + URLEncoder.encode(mobileJson.toString(), "UTF-8");
			HttpPost post = new HttpPost(ApiUrls.phoneCodeSelectUrl + "?" + param);
			HttpResponse httpResponse = new DefaultHttpClient().execute(post);
			JSONObject jsonObject = new JSONObject(EntityUtils.toString(httpResponse.getEntity()));
			String state = jsonObject.get("result").toString();
			if (state.equals("0")) {
				result = jsonObject.get("code").toString();
			} else if (state.equals("1")) {
				result = "1";
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * 把 json 转成 xUtils 的请求参数（表单字段 jsonData）
	 */
	public static RequestParams toRequestParams(JSONObject json) {
		RequestParams params = new RequestParams();
		params.addBodyParameter("jsonData", json.toString());
		return params;
	}

	/**
	 * 读取图片的旋转角度
	 */
	public static int readPictureDegree(String path) {
		int degree = 0;
		try {
			ExifInterface exif = new ExifInterface(path);
			int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION,
					ExifInterface.ORIENTATION_NORMAL);
			switch (orientation) {
			case ExifInterface.ORIENTATION_ROTATE_90:
				degree = 90;
				break;
			case ExifInterface.ORIENTATION_ROTATE_180:
				degree = 180;
				break;
			case ExifInterface.ORIENTATION_ROTATE_270:
				degree = 270;
				break;
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		return degree;
	}

	/**
	 * 旋转图片
	 */
	public static Bitmap rotateBitmap(Bitmap bitmap, int degree) {
		Matrix matrix = new Matrix();
		matrix.postRotate(degree);
		return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
	}

	/**
	 * 判断 SD 卡是否存在
	 */
	public static boolean hasSdCard() {
		return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
	}
}
