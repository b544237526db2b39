/*
 * Opens the link of the ad at a fixed grid position with an ACTION_VIEW intent started from the
 * adapter's activity.
 */
package galrifen.Nurseryrhymesvideovol2;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.imageloader.AdItem;

class AdsActivityItemClickListener implements android.view.View.OnClickListener {

	 private final int position;
	
	 final AdsActivityAdapter adapter;
	 
	 AdsActivityItemClickListener(AdsActivityAdapter adapter1, int pos){
		 adapter = adapter1;
		   position = pos;
	 }

	
	@Override
	public void onClick(View v) {
		
		Uri uri = Uri.parse(((AdItem) adapter.items
                .get(position)).getLink()); 
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // startActivity throws ActivityNotFoundException when no installed app handles this URI.
        adapter.activity.startActivity(intent);
	}

}
