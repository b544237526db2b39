/*
 * Plays rhyme videos from raw resources at display size, starting from the intent's video name and
 * position and then stepping through RhymeCatalog's file names. A finished video or skip code 3
 * moves forward, code 4 moves back, and both wrap around. Each touch goes to a SwipeTouchListener
 * before normal dispatch. A banner ad loads in onCreate, and a loaded interstitial is shown from
 * onCreate, onPostResume or onStop.
 */
package galrifen.Nurseryrhymesvideovol2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.widget.MediaController;
import android.widget.VideoView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class VideoPlayerActivity extends Activity implements VideoControlListener{
	DisplayMetrics displayMetrics;
	VideoView videoView;
	String videoName;
	MediaController mediaController;
	int rhymeCount;
	/**
	 * Index into RhymeCatalog's file names, kept between 0 and rhymeCount - 1 by playNext and
	 * playPrevious.
	 */
	int currentIndex;
	private RhymeCatalog rhymeList;
	private SwipeTouchListener touchHandler;
	
	private com.google.b.a.a.p listenerRegistry = null;

	@Override
	public void onPlaybackIdle() {
		
	}

	@Override
	public void onSkipRequested(int direction) {
		// Any code other than 3 or 4 is ignored.
		switch (direction) {
	    case 3:
	      playNext();
	      break;
	    case 4:
	      playPrevious();
	      break;
	}
		
	}
	
	public void playVideo(String name){
		
		// Each call looks the view up again, gives it a new MediaController and sets its minimum
		// size to the display's pixel size.
		videoView = (VideoView)findViewById(R.id.video_player_view);
		mediaController = new MediaController(this);
		
		displayMetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
		
		int height = displayMetrics.heightPixels;
		int width = displayMetrics.widthPixels;
		
		videoView.setMinimumWidth(width);
		videoView.setMinimumHeight(height);
		
		videoView.setMediaController(mediaController);
		// Points at the raw resource with this name in the app's own package, such as
		// raw/london_bridge.
		String videoLink = "android.resource://" + getPackageName() + "/raw/"+name;
		videoView.setVideoURI(Uri.parse(videoLink));
		videoView.start();
		
		videoView.setOnCompletionListener(new VideoCompletionListener(this));
		
	}
	
	protected void playNext(){
		// With 11 rhymes, index 10 wraps to 0; any other index moves up by one.
		if(currentIndex ==rhymeCount-1 ){
			currentIndex = 0;
		}
		else{
			currentIndex += 1;
		}
		System.out.println("position next rhymes"+currentIndex);
		playVideo(rhymeList.rhymeFileNames[currentIndex]);
	} 
	
	protected void playPrevious(){
		currentIndex -= 1;
		// Stepping back from 0 gives -1, which wraps to rhymeCount - 1, that is 10 for 11 rhymes.
		if(currentIndex == -1){
			currentIndex = rhymeCount-1;
			playVideo(rhymeList.rhymeFileNames[currentIndex]);
		}
		else{
			playVideo(rhymeList.rhymeFileNames[currentIndex]);
		}
			System.out.println("position previous rhymes"+currentIndex);
	}
	
	private InterstitialAd interstitialAd;

	public void showInterstitial() {
	    // The interstitial loads in the background, so it is shown only once loading has finished;
	    // otherwise nothing happens.
	    if(interstitialAd.isLoaded()){
	    	interstitialAd.show();
	    }
	}
	
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
	   // Every touch reaches the swipe handler first and then still goes through normal dispatch
	   // to the views below.
	   this.touchHandler.interceptTouch(ev);
	    return super.dispatchTouchEvent(ev);
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		
		
		interstitialAd = new InterstitialAd(this);
		// Insert the Ad Unit ID
		interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000"); 

		AdRequest adRequest = new AdRequest.Builder().build();

		AdView mAdView = (AdView) findViewById(R.id.adView2);

		AdRequest bannerRequest = new AdRequest.Builder()
		  .addTestDevice(AdRequest.DEVICE_ID_EMULATOR) 
		  .build();
		mAdView.loadAd(bannerRequest); 
		
		// Begin loading the interstitial
		interstitialAd.loadAd(adRequest);
		
		showInterstitial();
		
		
		Intent intent = getIntent();
		videoName = intent.getStringExtra("video");
		// The position extra must be a decimal string, or parseInt throws NumberFormatException.
		currentIndex = Integer.parseInt(intent.getStringExtra("position"));
		rhymeList = new RhymeCatalog();
		rhymeCount = rhymeList.count();
		
		touchHandler = new SwipeTouchListener(this, this);
		
		playVideo(videoName);
		
	}
	
	
	@Override
	protected void onPostResume() {
		
		super.onPostResume();
		
		showInterstitial();
	}
	
	@Override
	public void onStart() {
		super.onStart();
	
		com.google.b.a.a.p.a((Context) this).a(this);
	}
	
	@Override
	protected void onStop() {
		super.onStop();
	
		com.google.b.a.a.p.a((Context) this).b(this);
	
		this.showInterstitial();
	}
}
