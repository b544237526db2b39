/*
 * Launches MainActivity in Robolectric against the local ads service and saves a rendering of its
 * whole window, taken from the decor view, as a PNG.
 */
package galrifen.Nurseryrhymesvideovol2;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import adsservice.AdsService;

/**
 * The start: runs the app in its host, Robolectric, as Android launches it, with the ads web
 * service stand-in on 127.0.0.1, and writes a picture of the first screen to target/.
 * Run with: mvn -q test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h860dp", shadows = {AppHost.RealTabHost.class, AppHost.RealTabSpec.class,
		AppHost.RealTabActivity.class, AppHost.TabActivityManager.class})
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

	@Test
	public void start() throws Exception {
		// Port 0 lets the system choose a free port, and the real one is read back for the base
		// URL.
		HttpServer service = AdsService.start(0, AdsService.DATA);
		// Runs before any activity is built, because the tabs read their URLs from static fields.
		AppHost.pointAdsAt("http://127.0.0.1:" + service.getAddress().getPort());
		AppHost.registerMedia();

		// setup runs create, start, postCreate, resume and visible, so the window is attached
		// before it is drawn.
		MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();

		View screen = home.getWindow().getDecorView();
		// The decor view's size follows the w360dp-h860dp qualifier. A width or height of 0 would
		// make createBitmap throw.
		Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(),
				Bitmap.Config.ARGB_8888);
		// NATIVE graphics mode makes this draw real pixels into the bitmap.
		screen.draw(new Canvas(picture));
		// FileOutputStream does not create folders, so target must already exist.
		File file = new File("target", "home-screen.png").getAbsoluteFile();
		try (FileOutputStream out = new FileOutputStream(file)) {
			// PNG is lossless, so the quality value of 100 has no effect.
			picture.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Home screen: " + file);
		service.stop(0);
	}
}
