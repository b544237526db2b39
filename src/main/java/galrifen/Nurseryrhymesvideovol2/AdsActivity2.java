/*
 * Same flow as AdsActivity with a different set of five default entries. It uses the same layout
 * and view ids, its own adapter and load task types, and AdsBackClickListener2 for the close
 * button. The load task runs only if a network is connected; otherwise the activity finishes
 * straight away.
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

public class AdsActivity2 extends Activity
{
	static 	String 						adsUrl 	= 	"http://ads-host.example/WebServiceAds/global_highscore.php";
	GridView gridView;
	ArrayList 							adList;
	int 								placeholderRes;
	AdsActivity2Adapter 					adapter;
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
	    // A null manager or a null network list means offline, and only the CONNECTED state counts
	    // as online.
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
		String 	title 		= 	"Spelling bee";
		String 	image 		=	"http://www.ads-host.example/wp-content/uploads/2015/05/spelling_bee.png";
		String 	link 		=	"https://play.google.com/store/apps/details?id=galrifen.spellingbee";
		// AdItem takes id, title, image, then link, which is the order used here.
		AdItem	adItem 		= 	new AdItem(id, title, image, link);
		adList.add(adItem);
	
		
		
		
		// Reassigning the locals does not touch the entry already added, because each entry is a
		// fresh AdItem.
		id 			= 	"2";
		title 		= 	"Word Brain";
		image 		=	"http://www.ads-host.example/wp-content/uploads/2015/06/Ic_launcer.png";
		link 		=	"https://play.google.com/store/apps/details?id=dev.example.wordbrain";
		adItem 		= 	new AdItem(id, title, image, link);
		adList.add(adItem);
		
	

		id 			= 	"3";
		title 		= 	"Word Search";
		image 		=	"http://www.ads-host.example/wp-content/uploads/2015/05/Word_Search_Icon_512x512.png";
		link 		=	"https://play.google.com/store/apps/details?id=galrifen.wordSearch";
		adItem 		= 	new AdItem(id, title, image, link);
		adList.add(adItem);
		

	
		id 			= 	"4";
		title 		= 	"CrossWord Puzzle";
		image 		=	"http://www.ads-host.example/wp-content/uploads/2015/05/word_puzzle.png";
		link 		=	"https://play.google.com/store/apps/details?id=galrifen.wordpuzzle";
		adItem 		= 	new AdItem(id, title, image, link);
		adList.add(adItem);
		
		
		id 			= 	"5";
		title 		= 	"Missing Word";
		image 		=	"http://www.ads-host.example/wp-content/uploads/2015/06/missing_word.png";
		link 		=	"https://play.google.com/store/apps/details?id=galrifen.blankwordinparagraph";
		adItem 		= 	new AdItem(id, title, image, link);
		adList.add(adItem);
		
		
		// All five defaults are in adList before the adapter and the grid receive it.
		adapter = new AdsActivity2Adapter(this, this, adList);
		gridView.setAdapter(adapter);
		
		
		// The network check decides between loading more and closing the screen. onCreate goes on
		// to set the listener either way.
		if(isOnline())
		{
			// An empty String array means the task gets no parameters.
			new AdsActivity2LoadTask(AdsActivity2.this).execute(new String[0]);
		}
		else
		{
			finish();
		}
	
		
		// Set even on the offline path, after finish.
		closeButton.setOnClickListener(new AdsBackClickListener2(this));
		
	}
}
