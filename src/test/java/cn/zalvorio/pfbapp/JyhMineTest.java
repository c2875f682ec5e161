package cn.zalvorio.pfbapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.TabActivity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.zalvorio.pfbapp.jyh.mine.*;

import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class JyhMineTest extends AppTest {

	static JYHMyActivity hub(String user) {
		StartTest.login(user, "123456");
		TabActivity home = (TabActivity) next();
		home.getTabHost().setCurrentTab(4);
		return (JYHMyActivity) home.getLocalActivityManager().getCurrentActivity();
	}

	static Activity open(JYHMyActivity hub, int row) {
		GridView grid = (GridView) hub.findViewById(R.id.jyh_my_menu);
		grid.getAdapter().getView(row, null, grid).performClick();
		return next();
	}

	static Activity tab(Activity host, int i) {
		((TabActivity) host).getTabHost().setCurrentTab(i);
		later();
		return ((TabActivity) host).getLocalActivityManager().getCurrentActivity();
	}

	/** Lets the screens' delayed loads run. */
	static void later() {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
	}

	static void type(Activity screen, int id, String text) {
		((EditText) screen.findViewById(id)).setText(text);
	}

	/** The list inside a pull-down view. */
	static ListView list(Activity screen, int refreshId) {
		return (ListView) ((ViewGroup) screen.findViewById(refreshId)).getChildAt(1);
	}

	static View row(ListView list, int i) {
		return list.getAdapter().getView(i, null, list);
	}

	static List<String> textsOf(View view) {
		List<String> out = new ArrayList<>();
		if (view instanceof TextView) {
			out.add(((TextView) view).getText().toString());
		}
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			out.addAll(textsOf(((ViewGroup) view).getChildAt(i)));
		}
		return out;
	}

	static PopupWindow popup() {
		return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
	}

	/** Taps a photo slot, picks the camera in the popup, and returns a picture as the camera would. */
	static void photo(Activity screen, int slot, int cameraButton) throws Exception {
		screen.findViewById(slot).performClick();
		popup().getContentView().findViewById(cameraButton).performClick();
		Intent camera = shadowOf(screen).getNextStartedActivityForResult().intent;
		Uri out = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
		new java.io.File(out.getPath()).getParentFile().mkdirs();
		try (FileOutputStream file = new FileOutputStream(out.getPath())) {
			Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, file);
		}
		shadowOf(screen).receiveResult(camera, Activity.RESULT_OK, null);
	}
}
