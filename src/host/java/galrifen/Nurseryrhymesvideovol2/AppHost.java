/*
 * Sets up the Robolectric host so the app's screens run off-device. It gives every media source a
 * fixed length, points the three ads tabs at a given service base, and supplies shadows that let
 * TabHost and LocalActivityManager launch real tab activities. The three empty Real* shadows are
 * bound by their annotations. TabActivityManager keeps started activities in a map by tab id and
 * moves its current id with each startActivity call.
 */
package galrifen.Nurseryrhymesvideovol2;

import android.app.Activity;
import android.app.LocalActivityManager;
import android.app.TabActivity;
import android.content.Intent;
import android.view.Window;
import android.widget.TabHost;

import java.util.HashMap;
import java.util.Map;

import org.robolectric.Robolectric;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * Host-side settings that a device has on its own, for the start and the tests: the length of the
 * bundled sounds, and a tab host that really starts its tab activities. Nothing here stands in for
 * the app's own classes.
 */
public class AppHost {

	/** Robolectric's player prepares a resource only once it knows its length. */
	public static void registerMedia() {
		// Every source gets a MediaInfo of 1000 ms duration and 0 ms preparation delay, so prepare
		// succeeds for any sound. Call this before an activity creates its players.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
	}

	/** Points the three ads tabs at the ads web service found at this base address. */
	public static void pointAdsAt(String base) {
		AdsActivity.adsUrl = AdsActivity2.adsUrl = AdsActivity3.adsUrl =
				base + "/WebServiceAds/global_highscore.php";
	}

	@Implements(TabHost.class)
	public static class RealTabHost extends ShadowViewGroup {
	}

	@Implements(TabHost.TabSpec.class)
	public static class RealTabSpec {
	}

	@Implements(TabActivity.class)
	public static class RealTabActivity extends ShadowActivity {
	}

	/** Starts each tab's activity through its whole launch, as Android does, and keeps it by tag. */
	@Implements(LocalActivityManager.class)
	public static class TabActivityManager {
		/**
		 * Activities built here are cached for the life of the shadow and never destroyed.
		 */
		private final Map<String, Activity> activities = new HashMap<>();
		private String currentId;

		@Implementation
		protected Window startActivity(String id, Intent intent) throws ClassNotFoundException {
			// Only the first request for an id builds the activity. Later requests switch back to
			// the same instance, so a tab keeps its state.
			if (!activities.containsKey(id)) {
				Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName())
						.asSubclass(Activity.class);
				// Runs create, start, postCreate and resume in the framework's launch order, so a
				// tab's setup has run before its window is returned.
				activities.put(id, Robolectric.buildActivity(type, intent).create().start()
						.postCreate(null).resume().get());
			}
			// Set even for an existing activity, so the current activity follows the last tab
			// shown.
			currentId = id;
			return activities.get(id).getWindow();
		}

		@Implementation
		protected Activity getCurrentActivity() {
			// Null before the first startActivity, since currentId starts null.
			return activities.get(currentId);
		}

		@Implementation
		protected String getCurrentId() {
			return currentId;
		}

		@Implementation
		protected Activity getActivity(String id) {
			return activities.get(id);
		}
	}
}
