/*
 * Tests ImageLoader against the local ads service and two hand-built servers. The cases are the
 * placeholder followed by the image, reuse from memory and from disk, a stale or failed result
 * being dropped, and partial downloads kept out of the file cache. Each test queues work on the
 * loader's executor. finish then shuts that executor down, waits for it and drains the main
 * looper, so every view update the loader posted has happened before the asserts.
 */
package app.imageloader;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import adsservice.AdsService;
import galrifen.Nurseryrhymesvideovol2.R;

@RunWith(RobolectricTestRunner.class)
public class ImageLoaderTest {

	private HttpServer service;
	private String images;
	private Activity screen;

	@Before
	public void serve() throws Exception {
		// Port 0 lets the system choose a port. images is the base that image file names are
		// appended to.
		service = AdsService.start(0, AdsService.DATA);
		images = "http://127.0.0.1:" + service.getAddress().getPort() + "/img/";
		screen = Robolectric.buildActivity(Activity.class).setup().get();
	}

	@After
	public void stop() {
		service.stop(0);
	}

	/**
	 * shutdown lets queued downloads run to their end but takes no new tasks. The 10 s wait fails
	 * the test if a download hangs. Idling the main looper then applies the bitmaps the loader
	 * posted.
	 */
	private static void finish(ImageLoader loader) throws InterruptedException {
		loader.executor.shutdown();
		assertTrue(loader.executor.awaitTermination(10, TimeUnit.SECONDS));
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static boolean showsPlaceholder(ImageView view) {
		// Robolectric records which resource a drawable came from, which tells the ic_launcher
		// placeholder apart from a loaded bitmap.
		return shadowOf(view.getDrawable()).getCreatedFromResId() == R.drawable.ic_launcher;
	}

	private static int shownWidth(ImageView view) {
		// 64 is the width of alphabet.png as the service serves it.
		return ((BitmapDrawable) view.getDrawable()).getBitmap().getWidth();
	}

	@Test
	public void showsThePlaceholderThenTheImageFromDownloadMemoryAndDisk() throws Exception {
		ImageLoader loader = new ImageLoader(screen);
		ImageView view = new ImageView(screen);
		loader.displayImage(images + "alphabet.png", R.drawable.ic_launcher, view);
		// The placeholder is set synchronously, before the download task has run.
		assertTrue(showsPlaceholder(view));
		finish(loader);
		assertEquals(64, shownWidth(view));

		ImageView again = new ImageView(screen);
		// The width is asserted with no finish or looper idle here, so a memory-cache hit must set
		// the bitmap at once.
		loader.displayImage(images + "alphabet.png", R.drawable.ic_launcher, again);
		assertEquals(64, shownWidth(again));

		// With the server stopped, a new loader with an empty memory cache can only get the image
		// from the file the first loader saved.
		service.stop(0);
		ImageLoader later = new ImageLoader(screen);
		ImageView fromDisk = new ImageView(screen);
		later.displayImage(images + "alphabet.png", R.drawable.ic_launcher, fromDisk);
		finish(later);
		assertEquals(64, shownWidth(fromDisk));
	}

	@Test
	public void dropsAStaleResultAndShowsThePlaceholderWhenTheDownloadFails() throws Exception {
		ImageLoader loader = new ImageLoader(screen);
		ImageView reused = new ImageView(screen);
		// A 10 px wide bitmap seeded for animals.png makes the second request on the same view a
		// memory hit.
		loader.memoryCache.put(images + "animals.png", Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888));
		loader.displayImage(images + "alphabet.png", R.drawable.ic_launcher, reused);
		// The view is reused before the alphabet.png download finishes, so that 64 px result
		// arrives stale. The check at the end expects the 10 px bitmap to stay.
		loader.displayImage(images + "animals.png", R.drawable.ic_launcher, reused);

		ImageView missing = new ImageView(screen);
		// A bitmap is set first, so the final check shows the view was reset to the placeholder
		// rather than left as it was.
		missing.setImageBitmap(Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888));
		loader.displayImage(images + "missing.png", R.drawable.ic_launcher, missing);
		finish(loader);
		assertEquals(10, shownWidth(reused));
		assertTrue(showsPlaceholder(missing));
	}

	@Test
	public void aDownloadThatBreaksOffLeavesNoFileInTheCache() throws Exception {
		byte[] png = Files.readAllBytes(AdsService.DATA.resolveSibling("alphabet.png"));
		// Listens on loopback with a backlog of 1, and serves one connection only.
		try (ServerSocket halfServer = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
			new Thread(() -> {
				try (Socket client = halfServer.accept()) {
					InputStream request = client.getInputStream();
					// Shifts each request byte into last, and the int keeps only the newest four.
					// The loop ends at CR LF CR LF (0x0d0a0d0a), the blank line after the headers,
					// or at end of stream.
					for (int last = 0, b; (b = request.read()) != -1 && (last = last << 8 | b) != 0x0d0a0d0a; ) {
					}
					OutputStream out = client.getOutputStream();
					// Announces a single chunk of the full PNG length in hex. Only half of it is
					// sent before the socket closes, so the body breaks off mid-chunk.
					out.write(("HTTP/1.1 200 OK\r\nTransfer-Encoding: chunked\r\n\r\n"
							+ Integer.toHexString(png.length) + "\r\n").getBytes(StandardCharsets.US_ASCII));
					out.write(png, 0, png.length / 2);
				} catch (Exception e) {
				}
			}).start();
			String url = "http://127.0.0.1:" + halfServer.getLocalPort() + "/alphabet.png";
			ImageLoader loader = new ImageLoader(screen);
			loader.displayImage(url, R.drawable.ic_launcher, new ImageView(screen));
			finish(loader);
			// list() gives null for a folder that does not exist, which would fail this check. The
			// cache folder must therefore exist but hold no file, partial or otherwise.
			assertArrayEquals(new String[0], loader.fileCache.getFile(url).getParentFile().list());
		}
	}

	@Test
	public void aLoaderDoesNotReadAnotherLoadersHalfWrittenDownload() throws Exception {
		byte[] png = Files.readAllBytes(AdsService.DATA.resolveSibling("alphabet.png"));
		// rest holds the first response half-sent until the second loader has finished.
		CountDownLatch rest = new CountDownLatch(1);
		AtomicInteger requests = new AtomicInteger();
		HttpServer slow = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		// A cached pool lets the second request be served while the first handler waits on the
		// latch. The default executor would handle requests one at a time.
		slow.setExecutor(Executors.newCachedThreadPool());
		slow.createContext("/", exchange -> {
			// The full length is announced up front, so the client keeps waiting for the rest of
			// the body instead of seeing it end early.
			exchange.sendResponseHeaders(200, png.length);
			exchange.getResponseBody().write(png, 0, png.length / 2);
			exchange.getResponseBody().flush();
			try {
				// Only the first request blocks; the second gets its whole body at once.
				if (requests.incrementAndGet() == 1) rest.await();
			} catch (InterruptedException e) {
			}
			exchange.getResponseBody().write(png, png.length / 2, png.length - png.length / 2);
			exchange.close();
		});
		slow.start();
		try {
			String url = "http://127.0.0.1:" + slow.getAddress().getPort() + "/alphabet.png";
			ImageLoader first = new ImageLoader(screen), second = new ImageLoader(screen);
			ImageView firstView = new ImageView(screen), secondView = new ImageView(screen);
			first.displayImage(url, R.drawable.ic_launcher, firstView);
			File cache = first.fileCache.getFile(url).getParentFile();
			// Polls until some bytes of the first download are on disk, so the second loader
			// starts while a half-written file exists.
			while (Arrays.stream(cache.listFiles()).mapToLong(File::length).sum() == 0) {
				Thread.sleep(5);
			}
			second.displayImage(url, R.drawable.ic_launcher, secondView);
			// The second loader runs to its end while the first download is still stalled, so its
			// image cannot come from that half file.
			second.executor.shutdown();
			second.executor.awaitTermination(10, TimeUnit.SECONDS);
			// Releases the first response so its download can complete.
			rest.countDown();
			finish(first);
			finish(second);
			assertEquals(64, shownWidth(firstView));
			assertEquals(64, shownWidth(secondView));
		} finally {
			slow.stop(0);
		}
	}
}
