/*
 * Shows a grid of ads. onCreate fills adList with five fixed entries and sets an
 * AdsActivityAdapter over it on the grid. When a network is connected it starts an
 * AdsActivityLoadTask; otherwise the activity finishes at once. The close button gets an
 * AdsBackClickListener.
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

public class AdsActivity  extends Activity
{
	static 	String 						adsUrl 	= 	"http://ads-host.example/WebServiceAds/global_highscore.php";
	GridView gridView;
	ArrayList 							adList;
	int 								placeholderRes;
	AdsActivityAdapter 					adapter;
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
	    // A null manager or a null network list counts as offline, and a network that is still
	    // connecting does not count.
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
		String 	title 		= 	"Top Nursery vol 2";
		String 	image 		=	"http://www.ads-host.example/wp-content/uploads/2015/05/new_nursery_rhymes.png";
		String 	link 		=	"https://play.google.com/store/apps/details?id=galrifen.Nurseryrhymesvideovol2";
		// Arguments go in the order id, title, image, link, which matches the AdItem constructor.
		AdItem	adItem 		= 	new AdItem(id, title, image, link);
		adList.add(adItem);
	
		
		
		
		// The same local variables are reused for each entry, but each entry is a new AdItem, so
		// earlier entries keep their values.
		id 			= 	"2";
		title 		= 	"Nursery Rhymes sing and learn";
		image 		=	"http://www.ads-host.example/wp-content/uploads/2015/05/Nursery-Rhymes-icon.png";
		link 		=	"https://play.google.com/store/apps/details?id=galrifen.rhymesapp5vol2";
		adItem 		= 	new AdItem(id, title, image, link);
		adList.add(adItem);
		
	

		id 			= 	"3";
		title 		= 	"Nursery Rhymes Videos Vol1";
		image 		=	"http://www.ads-host.example/wp-content/uploads/2015/05/nursery_rhymes_free.png";
		link 		=	"https://play.google.com/store/apps/details?id=galrifen.Nurseryrhymesvideovol1";
		adItem 		= 	new AdItem(id, title, image, link);
		adList.add(adItem);
		
	
		
		
		id 			= 	"4";
		title 		= 	"50 Top Nursery rhymes";
		image 		=	"http://www.ads-host.example/wp-content/uploads/2015/06/Nursery-Rhymes-app.png";
		link 		=	"https://play.google.com/store/apps/details?id=galrifen.rhymesapp5vol1";
		adItem 		= 	new AdItem(id, title, image, link);
		adList.add(adItem);
		
		
		
		
		id 			= 	"5";
		title 		= 	"Nursery Rhymes";
		image 		=	"http://www.ads-host.example/wp-content/uploads/2015/05/nursery_rhymes.png";
		link 		=	"https://play.google.com/store/apps/details?id=galrifen.nurseryrhymesImagesVol2";
		adItem 		= 	new AdItem(id, title, image, link);
		adList.add(adItem);
		
		
		
		// The list is filled before the adapter is built, so the adapter holds the five defaults
		// from the start.
		adapter = new AdsActivityAdapter(this, this, adList);
		gridView.setAdapter(adapter);
		
		
		// With no connected network, finish is called and nothing is loaded. onCreate still runs
		// on to its end.
		if(isOnline())
		{
			// An empty String array is passed, so the task gets no parameters.
			new AdsActivityLoadTask(AdsActivity.this).execute(new String[0]);
		}
		else
		{
			finish();
		}
	
		
		// This is set after the online check, so it is registered even when finish has already
		// been called.
		closeButton.setOnClickListener(new AdsBackClickListener(this));
		
	}
}
