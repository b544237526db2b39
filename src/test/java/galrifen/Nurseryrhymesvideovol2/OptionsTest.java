/*
 * Tests the options screen's share, rate, developer page, website and back buttons, each with
 * vibration and tap-sound feedback. A link button opens its page only when the package manager
 * reports an app that can view it, and otherwise shows a Network Error toast. viewerFor registers
 * such an app for a link before its intent is checked.
 */
package galrifen.Nurseryrhymesvideovol2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Vibrator;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class OptionsTest {

	private static final String STORE = "https://play.google.com/store/apps/details?id=galrifen.Nurseryrhymesvideovol2";
	private static final String DEVELOPER = "https://play.google.com/store/apps/developer?id=ExampleStudio";
	private static final String WEBSITE = "http://www.developer.example/";

	private Options_activity options;

	@Before
	public void open() {
		AppHost.registerMedia();
		options = Robolectric.buildActivity(Options_activity.class).setup().get();
	}

	/** Installs an app that can view this link, as a browser or the store does on a device. */
	private void viewerFor(String link) {
		// Robolectric's package manager resolves no viewer by default. The ResolveInfo is
		// registered for the exact VIEW intent, so the link must equal the one the button builds.
		ResolveInfo viewer = new ResolveInfo();
		viewer.activityInfo = new ActivityInfo();
		viewer.activityInfo.packageName = "viewer";
		viewer.activityInfo.name = "Viewer";
		shadowOf(options.getPackageManager())
				.addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(link)), viewer);
	}

	private String opened(View button) {
		button.performClick();
		// getNextStartedActivity takes the oldest recorded start off the queue, so each call reads
		// a new one.
		return shadowOf(options).getNextStartedActivity().getDataString();
	}

	@Test
	public void shareOffersTheStoreLinkWithFeedback() {
		options.shareLayout.performClick();
		assertEquals(50, shadowOf(options.getSystemService(Vibrator.class)).getMilliseconds());
		assertTrue(options.tapSoundPlayer.isPlaying());
		// Sharing goes through a chooser, with the ACTION_SEND intent nested in EXTRA_INTENT.
		Intent chooser = shadowOf(options).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// This two-argument getParcelableExtra needs API 33 or later.
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertEquals("text/plain", share.getType());
		assertEquals(STORE, share.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void rateDeveloperPageAndWebsiteOpenTheirLinks() {
		viewerFor(STORE);
		viewerFor(WEBSITE);
		assertEquals(STORE, opened(options.rateLayout));
		assertEquals(DEVELOPER, opened(options.downloadLayout));
		assertEquals(WEBSITE, opened(options.websiteLink));
	}

	@Test
	public void linksThatNothingCanOpenShowNetworkError() {
		for (View link : new View[] {options.rateLayout, options.downloadLayout, options.websiteLink}) {
			// Clears earlier toasts, so the check sees the toast from this link only.
			ShadowToast.reset();
			link.performClick();
			assertEquals("Network Error...", ShadowToast.getTextOfLatestToast());
			// Null shows that nothing was started.
			assertNull(shadowOf(options).getNextStartedActivity());
		}
	}

	@Test
	public void backButtonGivesFeedbackAndCloses() {
		options.backHomeButton.performClick();
		assertEquals(50, shadowOf(options.getSystemService(Vibrator.class)).getMilliseconds());
		assertTrue(options.tapSoundPlayer.isPlaying());
		assertTrue(options.isFinishing());
	}
}
