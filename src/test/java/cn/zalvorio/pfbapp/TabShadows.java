package cn.zalvorio.pfbapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityGroup;
import android.app.LocalActivityManager;
import android.app.TabActivity;
import android.content.Intent;
import android.view.Window;
import android.widget.TabHost;

import java.util.HashMap;
import java.util.Map;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * Host shadows (robolectric.properties) that let Robolectric run the framework's own tab code, so a
 * TabActivity starts its tabs' activities the way Android does; Robolectric's default shadows only
 * record the tab specs.
 */
public final class TabShadows {
	@Implements(TabHost.class)
	public static class Host extends ShadowViewGroup {
	}

	@Implements(TabHost.TabSpec.class)
	public static class Spec {
	}

	@Implements(TabActivity.class)
	public static class Tabs extends ShadowActivity {
	}

	@Implements(ActivityGroup.class)
	public static class Group extends ShadowActivity {
	}

	/**
	 * Host shadow of LocalActivityManager: starts a tab's activity through Robolectric's activity
	 * controller, with the tab host as its parent, and embeds its window like Android does.
	 */
	@Implements(LocalActivityManager.class)
	public static class Children {
		private Activity parent;
		private final Map<String, ActivityController<? extends Activity>> children = new HashMap<>();
		private ActivityController<? extends Activity> current;

		@Implementation
		protected void __constructor__(Activity parent, boolean singleMode) {
			this.parent = parent;
		}

		@Implementation
		protected Window startActivity(String id, Intent intent) {
			ActivityController<? extends Activity> child = children.get(id);
			if (child != null && !child.getIntent().filterEquals(intent)) {
				// a different activity under the same id replaces the one there, as on Android
				child.pause().stop().destroy();
				if (current == child) {
					current = null;
				}
				child = null;
			}
			if (child == null) {
				child = Robolectric.buildActivity(activityClass(intent), intent);
				shadowOf(child.get()).setParent(parent);
				child.create().start().postCreate(null);
				children.put(id, child);
			}
			if (current != null && current != child) {
				current.pause();
			}
			current = child;
			child.resume();
			return child.get().getWindow();
		}

		@SuppressWarnings("unchecked")
		private Class<? extends Activity> activityClass(Intent intent) {
			try {
				return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
			} catch (ClassNotFoundException e) {
				throw new IllegalStateException(e);
			}
		}

		@Implementation
		protected Activity getCurrentActivity() {
			return current == null ? null : current.get();
		}

		@Implementation
		protected Activity getActivity(String id) {
			ActivityController<? extends Activity> child = children.get(id);
			return child == null ? null : child.get();
		}

		@Implementation
		protected void dispatchResume() {
			if (current != null) {
				current.resume();
			}
		}

		@Implementation
		protected void dispatchPause(boolean finishing) {
			if (current != null) {
				current.pause();
			}
		}

		@Implementation
		protected void dispatchStop() {
			if (current != null) {
				current.stop();
			}
		}

		@Implementation
		protected void dispatchDestroy(boolean finishing) {
			for (ActivityController<? extends Activity> child : children.values()) {
				child.destroy();
			}
		}
	}
}
