package cn.zalvorio.pfbapp;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's start (README): Robolectric creates the Application from the manifest; this launches the
 * manifest's launcher activity, follows the screens it starts, and prints the screen that shows, first
 * on a first start and then on the next start.
 */
public class AppStart extends AppTest {

	@Test
	public void start() throws Exception {
		System.out.println("application: " + RuntimeEnvironment.getApplication().getClass().getName());
		show("first start", launch());
		show("next start", launch());
	}

	private static Activity launch() throws Exception {
		Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(RuntimeEnvironment.getApplication().getPackageName());
		ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0).get(0);
		main.setClassName(launcher.activityInfo.packageName, launcher.activityInfo.name);
		Class<? extends Activity> type = Class.forName(launcher.activityInfo.name).asSubclass(Activity.class);
		Robolectric.buildActivity(type, main).setup();
		return awaitNext();
	}

	private static void show(String when, Activity screen) {
		System.out.println(when + ": " + screen.getClass().getName() + " " + texts(screen));
	}
}
