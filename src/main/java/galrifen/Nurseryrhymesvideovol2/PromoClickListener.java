/*
 * Opens the developer's Google Play page as a VIEW intent from the main activity. It starts the
 * intent straight away, without the handler query that the options website link makes.
 */
package galrifen.Nurseryrhymesvideovol2;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Opens the developer page on Google Play in a browser.
 */
class PromoClickListener implements View.OnClickListener {
	
	final MainActivity activity;
	
	PromoClickListener(MainActivity act){
		activity = act;
	}

	@Override
	public void onClick(View v) {
		Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri
				.parse("https://play.google.com/store/apps/developer?id=ExampleStudio"));
		activity.startActivity(browserIntent);

	}

}
