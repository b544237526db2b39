package galrifen.Nurseryrhymesvideovol2;

import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

import app.imageloader.AdItem;

/**
 * Fetches category "1" ads in the background and binds them to the grid on the UI thread.
 */
class AdsActivityLoadTask extends AsyncTask {
	
	final AdsActivity activity;
	
	AdsActivityLoadTask(AdsActivity act){
		activity = act;
	}

	/**
	 * Runs off the UI thread. When success is 1, adList is replaced by a new list filled here, so the
	 * shown adapter keeps its own list until bindAdapter. Any other value keeps the old list. A JSON
	 * error partway through leaves the new list partly filled. The method always returns null.
	 */
	protected String loadAds(String... strings) {
	
		// Building Parameters
		List params1 = new ArrayList();
		params1.add(new BasicNameValuePair("cat", "1"));
		// getting JSON string from URL
		JSONObject json = activity.jsonParser.makeHttpRequest(AdsActivity.adsUrl, "POST", params1);

		try {
			
			 // Checking for SUCCESS TAG
	      // A failed request gives null, which counts as not successful.
	      int success = json == null ? 0 : json.getInt("success");

	      if (success == 1) {
	        // products found
	        // Getting Array of lists_products
	    	  activity.adList = new ArrayList();
	        activity.products = json.getJSONArray("products");

	        // looping through all lists_products
	        activity.productCount = activity.products.length();
	        for (int i = 0; i < activity.products.length(); i++) {
	          JSONObject c = activity.products.getJSONObject(i);

	          // Storing each json item in variable
	          String id = c.getString("id");
	          String name = c.getString("name");
	          String link = c.getString("url");
	          String img_link = c.getString("url_img");
	          
	         
	          // The arguments go in the order id, name, image URL, link, which differs from the
	          // order the JSON keys are read.
	          AdItem adItem = new AdItem(id, name, img_link, link);
	          
	          //add new item to array list 
	          activity.adList.add(adItem);

	          System.out.println(i+" id"+id+" name "+name+" divice "+link);
	         
	          
	        }
	      }
	      else{
	    	  System.out.println("Not  successful");
	      }
	    } catch (JSONException e) {
	    	System.out.println("Caught Error");
	    }
		
		return null;
	}
	
	/**
	 * fileURL is always null here. The adapter holds activity.adList itself, not a copy.
	 */
	protected void bindAdapter(String fileURL){
		
		activity.adapter = new AdsActivityAdapter(activity, activity, activity.adList);
		activity.gridView.setAdapter(activity.adapter);

	}

	@Override
	protected Object doInBackground(Object... arg0) {
		
		return this.loadAds((String[]) arg0);
	}
	
	@Override
	  protected void onPostExecute(Object arg0) {
	     // Runs on the UI thread, so the grid view can be touched here.
	     this.bindAdapter((String) arg0);
	  }
	
	@Override
	  protected void onPreExecute() {
	     super.onPreExecute();
	    
	  }

}
