/*
 * Tests VideoPlayerActivity. It plays the raw video the intent names, and moves to the next or
 * previous rhyme on a horizontal swipe of suitable length or when a video ends. It wraps at both
 * ends of the 11-entry list.
 */
package galrifen.Nurseryrhymesvideovol2;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VideoPlayerTest {

	private VideoPlayerActivity player;

	private void open(String video, int position) {
		// The position goes as a string extra, as the home screen sends it.
		Intent intent = new Intent().putExtra("video", video).putExtra("position", position + "");
		player = Robolectric.buildActivity(VideoPlayerActivity.class, intent).setup().get();
	}

	private String playing() {
		// The VideoView shadow keeps the last URI it was given; removing the raw-resource prefix
		// leaves the resource name.
		return shadowOf(player.videoView).getVideoURIString()
				.replace("android.resource://galrifen.Nurseryrhymesvideovol2/raw/", "");
	}

	/** A real finger moving across the screen from one x to another in a tenth of a second. */
	private void swipe(float fromX, float toX) {
		// All three events share one down time, at 0, 50 and 100 ms. A 200 px swipe therefore
		// moves at 2000 px per second.
		long down = SystemClock.uptimeMillis();
		player.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, fromX, 200, 0));
		player.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_MOVE,
				(fromX + toX) / 2, 200, 0));
		player.dispatchTouchEvent(MotionEvent.obtain(down, down + 100, MotionEvent.ACTION_UP, toX, 200, 0));
	}

	@Test
	public void playsTheRhymeAndMovesOnBySwipeAndAtItsEnd() {
		open("season", 4);
		assertEquals("season", playing());
		assertEquals("Ad", ((TextView) player.findViewById(R.id.adView2)).getText().toString());
		// A leftward swipe from 300 to 100 moves to the next rhyme, from position 4 to 5; a
		// rightward one goes back.
		swipe(300, 100);
		assertEquals("police_car", playing());
		swipe(100, 300);
		assertEquals("season", playing());
		// Calls the registered completion listener directly, as the end of the video would.
		shadowOf(player.videoView).getOnCompletionListener().onCompletion(null);
		assertEquals("police_car", playing());
	}

	@Test
	public void nextAndPreviousWrapAtBothEnds() {
		open("brush", 10);
		// Next from position 10, the last entry, wraps to position 0.
		swipe(300, 100);
		assertEquals("ambulance", playing());
		swipe(100, 300);
		assertEquals("brush", playing());
	}

	@Test
	public void swipesTooShortOrTooLongDoNothing() {
		open("season", 4);
		// A 50 px move and a 400 px move both leave the video unchanged.
		swipe(300, 250);
		swipe(450, 50);
		assertEquals("season", playing());
	}
}
