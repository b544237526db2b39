/*
 * Builds the options screen: it loads the layout, creates two sound players, sets an asset font on
 * the title, and attaches one click listener each to the website link, the download, share and
 * rate rows and the home button, each listener given this activity. The sound players live from
 * onCreate until onDestroy releases them.
 */
package galrifen.Nurseryrhymesvideovol2;

import android.app.Activity;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class Options_activity extends Activity {
	MediaPlayer tapSoundPlayer;
	LinearLayout shareLayout;
	LinearLayout rateLayout;
	LinearLayout downloadLayout;
	TextView websiteLink, titleText;
	private Typeface titleTypeface;
	private MediaPlayer soundPlayer;

	Button backHomeButton;

@Override
public void onBackPressed() {
	// Back only finishes this activity, with no sound or vibration.
	finish();
}


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_options_activity);


		this.soundPlayer  = MediaPlayer.create(getBaseContext(), R.raw.s);
		this.tapSoundPlayer  = MediaPlayer.create(getBaseContext(), R.raw.buttontap);
	
	
	
	shareLayout = (LinearLayout)findViewById(R.id.share_it);
	
	rateLayout = (LinearLayout)findViewById(R.id.rate_it);
	
	downloadLayout = (LinearLayout)findViewById(R.id.opt_download);
	
	websiteLink = (TextView)findViewById(R.id.websitelink);
	
	titleText = (TextView)findViewById(R.id.title_option);
	
	// createFromAsset throws a RuntimeException if font.ttf is not in the assets, so the screen
	// would fail to open.
	this.titleTypeface = Typeface.createFromAsset(this.getAssets(), "font.ttf");
	
	titleText.setTypeface(this.titleTypeface);
	
	websiteLink.setOnClickListener(new OptionsWebsiteClickListener(this));
	
	downloadLayout.setOnClickListener(new DeveloperPageClickListener(this));
	
	shareLayout.setOnClickListener(new ShareAppClickListener(this));
	
	rateLayout.setOnClickListener(new RateAppClickListener(this));
	
	backHomeButton = (Button)findViewById(R.id.backhome);
	
	backHomeButton.setOnClickListener(new BackClickListener(this));
	
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Frees the sound players made in onCreate; either is null if it could not be prepared.
		if (soundPlayer != null) soundPlayer.release();
		if (tapSoundPlayer != null) tapSoundPlayer.release();
	}

	
	
	
}
