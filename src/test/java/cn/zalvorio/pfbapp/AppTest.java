package cn.zalvorio.pfbapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.TabActivity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.zalvorio.pfbapp.utils.StringUtils;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * Base of the app's tests: the backend stand-in runs with its seed state, and the app's screens are
 * followed the way Android would start them.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

	@Before
	public void backend() {
		backend.BackendServer.ensureRunning();
		backend.BackendServer.reset();
	}

	/** Runs the main looper until the condition holds: backend replies arrive on other threads. */
	public static void waitFor(BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 15000;
		while (true) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean()) {
				return;
			}
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("timed out waiting");
			}
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
	}

	/** Lets the screens' delayed loads (1 to 2 s) run. */
	public static void settle() {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
	}

	/** Posts the jsonData to the backend stand-in, as the app does, and returns the reply. */
	public static JSONObject post(String url, JSONObject json) throws Exception {
		return new JSONObject(StringUtils.postJson(url, json));
	}

	/** The intent of the activity that the app started last (then the one before); null if none. */
	public static Intent started() {
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	/** The activity that the app started last (then the one before), created and shown as Android would; null if none. */
	public static Activity next() {
		ActivityController<? extends Activity> screen = nextController();
		return screen == null ? null : screen.get();
	}

	/** As next(), with the activity's controller. */
	public static ActivityController<? extends Activity> nextController() {
		Intent intent = started();
		if (intent == null) {
			return null;
		}
		try {
			Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
			return Robolectric.buildActivity(type, intent).setup();
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
	}

	/** Logs in through the app and returns the role's home. */
	public static TabActivity home(String user) {
		StartTest.login(user, "123456");
		return (TabActivity) next();
	}

	/** Logs in through the app and shows the home's tab at that index. */
	public static Activity homeTab(String user, int index) {
		TabActivity home = home(user);
		home.getTabHost().setCurrentTab(index);
		return home.getLocalActivityManager().getCurrentActivity();
	}

	/** Waits for the app to start an activity, and shows it. */
	public static Activity awaitNext() {
		Activity[] started = new Activity[1];
		waitFor(() -> (started[0] = next()) != null);
		return started[0];
	}

	/** The popup window that the app showed last. */
	public static PopupWindow popup() {
		return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
	}

	/** Taps the view as a user would: once its screen is laid out, it must show, with a width and a height. */
	public static void tap(View view) {
		shadowOf(Looper.getMainLooper()).idle();
		if (!view.isShown() || view.getWidth() == 0 || view.getHeight() == 0) {
			throw new AssertionError("nothing to tap: " + view.getResources().getResourceEntryName(view.getId())
					+ " shows at " + view.getWidth() + " x " + view.getHeight());
		}
		view.performClick();
	}

	/** Taps the screen's view and shows the screen that it opens. */
	public static Activity tap(Activity screen, int id) {
		tap(screen.findViewById(id));
		return next();
	}

	/** Types the text into the screen's field, as a user would. */
	public static void type(Activity screen, int id, String text) {
		((EditText) screen.findViewById(id)).setText(text);
	}

	/** The list's own rows (header and footer left out). */
	public static ListAdapter rows(ListView list) {
		ListAdapter a = list.getAdapter();
		return a instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) a).getWrappedAdapter() : a;
	}

	/** The list inside a pull-down view. */
	public static ListView pulledList(Activity screen, int id) {
		return (ListView) ((ViewGroup) screen.findViewById(id)).getChildAt(1);
	}

	public static String toast() {
		return ShadowToast.getTextOfLatestToast();
	}

	/** The texts a user sees on the screen, in layout order. */
	public static List<String> texts(Activity activity) {
		return texts(activity.getWindow().getDecorView());
	}

	/** The texts shown in a view, such as a list row, in layout order. */
	public static List<String> texts(View view) {
		List<String> out = new ArrayList<>();
		collect(view, out);
		return out;
	}

	private static void collect(View view, List<String> out) {
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView) {
			CharSequence text = ((TextView) view).getText();
			if (text.length() == 0) {
				text = ((TextView) view).getHint();
			}
			if (text != null && text.length() > 0) {
				out.add(text.toString());
			}
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				collect(((ViewGroup) view).getChildAt(i), out);
			}
		}
	}
}
