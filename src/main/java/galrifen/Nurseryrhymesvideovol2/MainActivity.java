/*
 * The home screen. On first launch it asks the launcher for a home-screen shortcut and stores a
 * flag so the request is sent only once. It then sets up the title font, two sound players, click
 * listeners and a grid filled from RhymeCatalog. Back opens the Ads_options tab screen and
 * finishes this activity, and onDestroy releases both players.
 */
package galrifen.Nurseryrhymesvideovol2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Window;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.b_2;
import com.google.android.gms.ads.d_2;

import java.util.ArrayList;

public class MainActivity extends Activity
{
	    	
	RhymeCatalog 					rhymeData;
	 
	GridView 						gridView;	   
	TextView 						promoView1;
	TextView 						promoView2;
	TextView 						titleView;
	Button 							optionButton;
	SharedPreferences 				prefs;
	Typeface 						font;
	
	private MediaPlayer 			soundPlayer;
	MediaPlayer 					tapPlayer;
	/**
	 * Parallel lists filled in onCreate: for catalog index i, titles holds the upper-cased title,
	 * ids holds i as text and descriptions holds the file name.
	 */
	ArrayList 						ids 			= 		new ArrayList();
	ArrayList<String> 					titles 			= 		new ArrayList<String>();
	ArrayList<String> 					descriptions 	= 		new ArrayList<String>();
	
	private com.google.b.a.a.p 	adManager 		= null;
	
	
	boolean isAppInstalled = false;
	
	
	
	/**
	 * Only the first back press opens the tab screen; later presses do nothing.
	 */
	boolean backEnabled = true;
	@Override
	public void onBackPressed()
	{
		if(backEnabled)
		{
		    backEnabled = false;     
	        Intent intent = new Intent(this, Ads_options.class);
	        finish();
	        startActivity(intent);
	        // Placed right after startActivity so these enter and exit animations apply to the
	        // switch.
	        overridePendingTransition(R.anim.from_middle, R.anim.to_middle);
		}

    }
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_main);
	
	
		    //define shared preferences
	    prefs = PreferenceManager.getDefaultSharedPreferences(this);
	    
	    // The key is missing on first run, so the default of false sends the shortcut request
	    // below.
	    isAppInstalled = prefs.getBoolean("isAppInstalled", false);
	    
	    //create a shortcut if this application is opened for the first time
	    if(isAppInstalled==false)
	    {
	            Intent shortcutIntent = new Intent(getApplicationContext(),MainActivity.class);
	            shortcutIntent.setAction(Intent.ACTION_MAIN);
	              
	              
	            Intent intent = new Intent();
	            intent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, shortcutIntent);
	            intent.putExtra(Intent.EXTRA_SHORTCUT_NAME, "Nursery Rhymes Video Vol 2");
	            intent.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE,Intent.ShortcutIconResource.fromContext(getApplicationContext(),R.drawable.ic_launcher));
	            // The request is sent as a broadcast to this action. The flag below is set whether
	            // or not a launcher acts on it.
	            intent.setAction("com.android.launcher.action.INSTALL_SHORTCUT");
	            getApplicationContext().sendBroadcast(intent);
	             
	            //save in preferences that icon has been created
	            SharedPreferences.Editor editor = prefs.edit();
	            editor.putBoolean("isAppInstalled", true);
	            // commit writes the flag before returning, so later launches skip the shortcut
	            // request.
	            editor.commit();
	     }
	    
	    
	    

		rhymeData = new RhymeCatalog();
		adManager = com.google.b.a.a.p.a((Context) this);
		
		// Loaded from the app assets; within this class only the title view uses it.
		font = Typeface.createFromAsset(getAssets(), "font.ttf");
		

		AdView adView;
		
	    adView = (AdView) findViewById(R.id.adView3);

	    adView.a(new d_2().a(b_2.a).a());
	    
	    
		
		titleView = (TextView) findViewById(R.id.title_name);
		titleView.setTypeface(font);
		
		soundPlayer = MediaPlayer.create(getBaseContext(), R.raw.s);
		tapPlayer = MediaPlayer.create(getBaseContext(), R.raw.buttontap);
		
		
		
		optionButton = (Button) findViewById(R.id.optioncall);
		optionButton.setOnClickListener(new MainOptionsClickListener(this));
		
		
		promoView1 = (TextView) findViewById(R.id.promo1);
		promoView2 = (TextView) findViewById(R.id.promo2);
		
		promoView1.setOnClickListener(new WebsiteClickListener(this));
		promoView2.setOnClickListener(new PromoClickListener(this));
		
		
		gridView = (GridView) findViewById(R.id.gridView);
		
		
		// Walks the catalog by index, so list positions match catalog indexes.
		for(int i=0; i<rhymeData.count(); i++)
		{
			String 	title 		= rhymeData.getTitle(i).toUpperCase();
			String 	id 			= i+"";
			String 	fileName 	= rhymeData.getFileName(i);
			titles.add(title);
			ids.add(id);
			descriptions.add(fileName);
		}
	
		RhymeGridAdapter adapter = new RhymeGridAdapter(this, this);
		adapter.notifyDataSetChanged();
		
		gridView.setAdapter(adapter);
		
		gridView.setOnItemClickListener(new RhymeItemClickListener(this));
		
		
	}
	
	
	
	@Override
	public void onStart() 
	{
		super.onStart();
		// Paired with the b call in onStop, both made on what p.a returns for this context.
		com.google.b.a.a.p.a((Context)this).a(this);
	}

	@Override
	public void onStop() 
	{
		super.onStop();
		com.google.b.a.a.p.a((Context)this).b(this);
	}

	@Override
	protected void onDestroy() 
	{
		super.onDestroy();
		// Frees the sound players made in onCreate; either is null if it could not be prepared.
		if(soundPlayer != null) soundPlayer.release();
		if(tapPlayer != null) tapPlayer.release();
	}
	
}
