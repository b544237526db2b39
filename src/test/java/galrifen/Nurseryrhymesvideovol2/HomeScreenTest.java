/*
 * Tests MainActivity, the home screen. It covers the rhyme grid and its labels, the one-time
 * launcher shortcut request, the player, options and promo links, and back handling that opens
 * More Apps. Each test gets a fresh activity from @Before, built after media lengths are
 * registered. Cells come from calling the adapter directly, not from the laid-out grid.
 */
package galrifen.Nurseryrhymesvideovol2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {

	private MainActivity home;

	@Before
	public void launch() {
		// Registered before the build, so players made during launch can prepare.
		AppHost.registerMedia();
		home = Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	private TextView label(int position) {
		return (TextView) cell(position).findViewById(R.id.grid_item_label);
	}

	private View cell(int position) {
		// Passing no view to recycle makes the adapter return a fresh cell on each call.
		return home.gridView.getAdapter().getView(position, null, home.gridView);
	}

	private List<Intent> shortcutBroadcasts() {
		// Robolectric records every broadcast sent; only the launcher's install-shortcut action is
		// counted.
		return shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
				.filter(i -> "com.android.launcher.action.INSTALL_SHORTCUT".equals(i.getAction()))
				.toList();
	}

	@Test
	public void showsTheRhymeGridWithThumbnailsAndAsksForAShortcut() {
		// 11 rhymes at positions 0 to 10, so cell 10 is the last.
		assertEquals(11, home.gridView.getAdapter().getCount());
		assertEquals("AMBULANCE", label(0).getText().toString());
		assertEquals(home.font, label(0).getTypeface());
		assertEquals(home.font, home.titleView.getTypeface());
		assertNotNull(((ImageView) cell(10).findViewById(R.id.grid_item_image)).getDrawable());
		assertEquals("Ad", ((TextView) home.findViewById(R.id.adView3)).getText().toString());
		assertEquals(1, shortcutBroadcasts().size());
		assertEquals("Nursery Rhymes Video Vol 2",
				shortcutBroadcasts().get(0).getStringExtra(Intent.EXTRA_SHORTCUT_NAME));
		// This preference, set by the first launch, is what stops a second shortcut request.
		assertTrue(PreferenceManager.getDefaultSharedPreferences(home)
				.getBoolean("isAppInstalled", false));
	}

	@Test
	public void asksForTheShortcutOnTheFirstLaunchOnly() {
		// The second launch sees isAppInstalled already set by the @Before launch, so the count
		// stays at 1.
		Robolectric.buildActivity(MainActivity.class).setup();
		assertEquals(1, shortcutBroadcasts().size());
	}

	@Test
	public void cutsTitlesLongerThanNineLetters() {
		// A title of more than nine letters becomes its first seven characters plus "..": "LONDON
		// " + ".." gives "LONDON ..", and "TWINKLE" + ".." gives "TWINKLE..". "MISS POLY", at
		// nine, stays whole.
		assertEquals("LONDON ..", label(1).getText().toString());
		assertEquals("MISS POLY", label(2).getText().toString());
		assertEquals("TWINKLE..", label(7).getText().toString());
	}

	@Test
	public void tappingARhymeOpensThePlayerAtItsIndex() {
		home.gridView.performItemClick(cell(3), 3, 0);
		Intent started = shadowOf(home).getNextStartedActivity();
		assertEquals(VideoPlayerActivity.class.getName(), started.getComponent().getClassName());
		assertEquals("number", started.getStringExtra("video"));
		// The position travels as a string extra, "3", so the player must parse it.
		assertEquals("3", started.getStringExtra("position"));
	}

	@Test
	public void optionsButtonVibratesSoundsAndOpensOptions() {
		home.optionButton.performClick();
		// The Vibrator shadow keeps the duration of the last vibrate call.
		assertEquals(50, shadowOf(home.getSystemService(Vibrator.class)).getMilliseconds());
		assertTrue(home.tapPlayer.isPlaying());
		assertEquals(Options_activity.class.getName(),
				shadowOf(home).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void promoLinksOpenTheRhymesPageAndTheDeveloperPage() {
		home.promoView1.performClick();
		Intent web = shadowOf(home).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, web.getAction());
		assertEquals("http://www.rhymes.example/english/Top%20_Nursery%20_Rhyme_%20songs.html",
				web.getDataString());
		home.promoView2.performClick();
		Intent developer = shadowOf(home).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, developer.getAction());
		assertEquals("https://play.google.com/store/apps/developer?id=ExampleStudio",
				developer.getDataString());
	}

	@Test
	public void backClosesHomeAndOpensTheMoreAppsTabsOnce() {
		home.onBackPressed();
		home.onBackPressed();
		assertTrue(home.isFinishing());
		assertEquals(Ads_options.class.getName(),
				shadowOf(home).getNextStartedActivity().getComponent().getClassName());
		// Two presses record only one Ads_options start; the second press starts nothing.
		assertNull(shadowOf(home).getNextStartedActivity());
	}
}
