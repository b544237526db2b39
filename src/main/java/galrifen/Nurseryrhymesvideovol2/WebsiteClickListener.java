/*
 * Opens a fixed rhymes web page with an ACTION_VIEW intent from MainActivity.
 */
package galrifen.Nurseryrhymesvideovol2;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class WebsiteClickListener implements View.OnClickListener {
	
	final MainActivity activity;
	
	WebsiteClickListener(MainActivity act){
		activity = act;
	}

	@Override
	public void onClick(View v) {
		Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri
				.parse("http://www.rhymes.example/english/Top%20_Nursery%20_Rhyme_%20songs.html"));
		// Throws ActivityNotFoundException when no installed app can show the page.
		activity.startActivity(browserIntent);

	}

}
