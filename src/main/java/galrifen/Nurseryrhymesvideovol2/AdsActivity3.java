/*
 * Same flow as AdsActivity with another five default entries. It reuses the activity_ads layout
 * and view ids, with its own adapter and load task types and AdsBackClickListener3 on the close
 * button. Offline, the activity finishes without loading anything.
 */
package galrifen.Nurseryrhymesvideovol2;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.widget.Button;
import android.widget.GridView;

import java.util.ArrayList;

import org.json.JSONArray;

import app.imageloader.AdItem;
import app.imageloader.JsonParser;

public class AdsActivity3 extends Activity
{
	static 	String 						adsUrl 	= 	"http://ads-host.example/WebServiceAds/global_highscore.php";
	GridView gridView;
	ArrayList 							adList;
	int 								placeholderRes;
	AdsActivity3Adapter 					adapter;
	Button 								closeButton;
	
	
	
	String[] 	ids 		= 	new 	  String[500000];
	String[] 	titles 		= 	new 	  String[500000];
	String[] 	imageUrls 	= 	new  	  String[500000];
	String[] 	links 		= 	new 	  String[500000];
	int 		loadedCount = 0;
	int 		pageIndex 	= 0;
	int 		productCount 	= 0;
	boolean 	adsLoaded = false;
	String 		baseUrl = "http://indiatribune.com/";
    
	JsonParser 						jsonParser 		= 	new JsonParser();
    JSONArray 						products 		= 	null;
	
	
	
	
	
	// Returns true if any network is connected
	public boolean isOnline()
	{
	    // A missing manager or network list gives false; only a network in the CONNECTED state
	    // gives true.
	    ConnectivityManager cm = (ConnectivityManager) 		getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
	    if(cm != null)
	    {
		    NetworkInfo[] info = cm.getAllNetworkInfo();
		    if(info != null)
		    {
			    for (int i = 0; i < info.length; i++) 
			    {
			        if (info[i].getState() == NetworkInfo.State.CONNECTED)
			        {
			        	return true;
			        }
			    }
		    }
	    }
	    return false;
	}

	
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_ads);
		
		gridView = (GridView) findViewById(R.id.gridViewAds);
		placeholderRes = R.drawable.ic_launcher;
		
		adList = new ArrayList();
		closeButton = (Button) findViewById(R.id.close_ads);
		
		
		
		//Loading default ads
		String	id 			= 	"1";
		String 	title 		= 	"Loops and Flows";
		String 	image 		=	"http://www.ads-host.example/wp-content/uploads/2015/05/flow.png";
		String 	link 		=	"https://play.google.com/store/apps/details?id=galrifen.loops";
		// The constructor order is id, title, image, link, so image comes before link.
		AdItem	adItem 		= 	new AdItem(id, title, image, link);
		adList.add(adItem);
	
		
		
		
		// The locals are reused, but each add stores a new AdItem, so entries stay distinct.
		id 			= 	"2";
		title 		= 	"2048 Game";
		image 		=	"http://www.ads-host.example/wp-content/uploads/2015/06/2048-Game.png";
		link 		=	"https://play.google.com/store/apps/details?id=in.net.example.game2048";
		adItem 		= 	new AdItem(id, title, image, link);
		adList.add(adItem);
		
	

		id 			= 	"3";
		title 		= 	"4 pics 1 Word";
		image 		=	"http://www.ads-host.example/wp-content/uploads/2015/05/4pic1wordICON512x512.png";
		link 		=	"https://play.google.com/store/apps/details?id=funapp.fourpicsoneword";
		adItem 		= 	new AdItem(id, title, image, link);
		adList.add(adItem);
		
	
		
		
		id 			= 	"4";
		title 		= 	"Logo Quiz - Flag and Maps";
		image 		=	"http://www.ads-host.example/wp-content/uploads/2015/05/flag.png";
		link 		=	"https://play.google.com/store/apps/details?id=galrifen.flagmapquiz";
		adItem 		= 	new AdItem(id, title, image, link);
		adList.add(adItem);
		
		
		id 			= 	"5";
		title 		= 	"Math Genius Brain trainer";
		image 		=	"http://www.ads-host.example/wp-content/uploads/2015/05/brain_trainer.png";
		link 		=	"https://play.google.com/store/apps/details?id=galrifen.mathtrainer";
		adItem 		= 	new AdItem(id, title, image, link);
		adList.add(adItem);
		
		
		// The adapter gets a list that already holds the five defaults.
		adapter = new AdsActivity3Adapter(this, this, adList);
		gridView.setAdapter(adapter);
		
		
		// Loading starts only with a connected network; otherwise finish closes the screen,
		// although onCreate still completes.
		if(isOnline())
		{
			// The task is started with no parameters, passed as an empty String array.
			new AdsActivity3LoadTask(AdsActivity3.this).execute(new String[0]);
		}
		else
		{
			finish();
		}
	
		
		// Registered after the online check, so it is set on both paths.
		closeButton.setOnClickListener(new AdsBackClickListener3(this));
		
	}
}
