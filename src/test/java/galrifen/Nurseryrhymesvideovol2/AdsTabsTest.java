/*
 * Tests the More Apps tab screen and its three ads tabs against a local ads service. serve starts
 * the service on a free port, points the tabs' static URLs at it and swaps the AsyncTask executor
 * for a list. Each tab's load is then held until finishLoads runs the queued tasks on the test
 * thread and drains the main looper. This lets a test see a tab's built-in ads first, then what
 * the service replaces them with, or that they stay when the service has none or is down.
 */
package galrifen.Nurseryrhymesvideovol2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.Vibrator;
import android.widget.ImageView;
import android.widget.TabWidget;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import adsservice.AdsService;
import app.imageloader.AdItem;

@RunWith(RobolectricTestRunner.class)
public class AdsTabsTest {

	private HttpServer service;
	/** The tabs' load tasks wait here until the test lets them run. */
	private final List<Runnable> loads = new ArrayList<>();

	/**
	 * Must run before a tab is built, since the URL and the executor override are both read when
	 * the load starts.
	 */
	private void serve(Path data) throws Exception {
		service = AdsService.start(0, data);
		AppHost.pointAdsAt("http://127.0.0.1:" + service.getAddress().getPort());
		// Each Runnable handed to the executor is added to loads instead of being run.
		ShadowPausedAsyncTask.overrideExecutor(loads::add);
	}

	@After
	public void stop() {
		service.stop(0);
	}

	private void finishLoads() {
		// Background work runs here, in list order on the test thread. The looper idle then
		// delivers onPostExecute and any other posted UI work.
		loads.forEach(Runnable::run);
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static String title(Object item) {
		// Adapter items must be AdItem, or this throws ClassCastException.
		return ((AdItem) item).getTitle();
	}

	private static int backgroundOf(TabWidget tabs, int i) {
		// Tabs are told apart by the drawable resource their background came from.
		return shadowOf(tabs.getChildTabViewAt(i).getBackground()).getCreatedFromResId();
	}

	/**
	 * Only this test needs the tab shadows, because only here does the tab host start tab
	 * activities. The others build a tab directly.
	 */
	@Test
	@Config(shadows = {AppHost.RealTabHost.class, AppHost.RealTabSpec.class,
			AppHost.RealTabActivity.class, AppHost.TabActivityManager.class})
	public void moreAppsHasThreeTabsWithTheCurrentOneHighlighted() throws Exception {
		serve(AdsService.DATA);
		Ads_options screen = Robolectric.buildActivity(Ads_options.class).setup().get();
		TabWidget tabs = screen.getTabWidget();
		String[] labels = {"Nursery Rhymes", "Educational", "Galrifen"};
		for (int i = 0; i < 3; i++) {
			assertEquals(labels[i], ((TextView) tabs.getChildTabViewAt(i)
					.findViewById(android.R.id.title)).getText().toString());
		}
		assertTrue(screen.getLocalActivityManager().getCurrentActivity() instanceof AdsActivity);
		// The selected tab uses button_selector_tab2 and the others button_selector_tab1. The
		// click on tab 2 swaps the two.
		assertEquals(R.drawable.button_selector_tab2, backgroundOf(tabs, 0));
		assertEquals(R.drawable.button_selector_tab1, backgroundOf(tabs, 2));

		tabs.getChildTabViewAt(2).performClick();
		assertTrue(screen.getLocalActivityManager().getCurrentActivity() instanceof AdsActivity3);
		assertEquals(R.drawable.button_selector_tab1, backgroundOf(tabs, 0));
		assertEquals(R.drawable.button_selector_tab2, backgroundOf(tabs, 2));
	}

	@Test
	public void aTabShowsItsBuiltInAdsThenTheServiceAdsWithTheirImages() throws Exception {
		serve(AdsService.DATA);
		AdsActivity tab = Robolectric.buildActivity(AdsActivity.class).setup().get();
		// Loads are only queued so far, so this is the built-in list of 5 ads.
		assertEquals(5, tab.gridView.getAdapter().getCount());
		assertEquals("Top Nursery vol 2", title(tab.gridView.getAdapter().getItem(0)));

		finishLoads();
		// The service's list replaces the built-in one rather than being added to it: 2 items, not
		// 7.
		assertEquals(2, tab.gridView.getAdapter().getCount());
		assertEquals("Alphabet Song", title(tab.gridView.getAdapter().getItem(0)));
		ImageView logo = (ImageView) tab.gridView.getChildAt(0).findViewById(R.id.imglogo_ads);
		// Logo images arrive outside finishLoads. The test polls up to 500 times at 10 ms, about 5
		// s, idling the looper each time until the 64 px image shows.
		for (int i = 0; i < 500 && ((BitmapDrawable) logo.getDrawable()).getBitmap().getWidth() != 64; i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertEquals(64, ((BitmapDrawable) logo.getDrawable()).getBitmap().getWidth());

		logo.performClick();
		Intent opened = shadowOf(tab).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, opened.getAction());
		assertEquals("https://apps.example/alphabet-song", opened.getDataString());

		tab.findViewById(R.id.close_ads).performClick();
		// The close button vibrates for 50 ms as it finishes the tab.
		assertEquals(50, shadowOf(tab.getSystemService(Vibrator.class)).getMilliseconds());
		assertTrue(tab.isFinishing());
	}

	@Test
	public void aTabKeepsItsBuiltInAdsWhenTheServiceHasNone() throws Exception {
		// An empty temp file gives a service with no ads, so the load finds none and the built-in
		// list stays.
		serve(Files.createTempFile("ads", ".tsv"));
		AdsActivity3 tab = Robolectric.buildActivity(AdsActivity3.class).setup().get();
		finishLoads();
		assertEquals(5, tab.gridView.getAdapter().getCount());
		assertEquals("Loops and Flows", title(tab.gridView.getAdapter().getItem(0)));
	}

	@Test
	public void aTabKeepsItsBuiltInAdsWhenTheServiceIsDown() throws Exception {
		serve(AdsService.DATA);
		Robolectric.buildActivity(AdsActivity.class).setup();
		finishLoads();
		// Drops the tasks already run, so the next finishLoads runs only AdsActivity3's load
		// against the stopped service.
		loads.clear();
		service.stop(0);
		AdsActivity3 tab = Robolectric.buildActivity(AdsActivity3.class).setup().get();
		finishLoads();
		assertEquals(5, tab.gridView.getAdapter().getCount());
		assertEquals("Loops and Flows", title(tab.gridView.getAdapter().getItem(0)));
	}

	@Test
	public void aTabClosesWhenOffline() throws Exception {
		serve(AdsService.DATA);
		Context app = RuntimeEnvironment.getApplication();
		// Marks every NetworkInfo the shadow ConnectivityManager knows as disconnected.
		for (NetworkInfo network : app.getSystemService(ConnectivityManager.class).getAllNetworkInfo()) {
			shadowOf(network).setConnectionStatus(NetworkInfo.State.DISCONNECTED);
		}
		AdsActivity2 tab = Robolectric.buildActivity(AdsActivity2.class).setup().get();
		assertTrue(tab.isFinishing());
		// The tab finishes during setup without queueing a load.
		assertTrue(loads.isEmpty());
	}
}
