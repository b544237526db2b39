/*
 * Rate-app click handler: after vibration and the tap sound, opens this app's store details link,
 * or shows a short error toast when no installed activity resolves it.
 */
package galrifen.Nurseryrhymesvideovol2;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Vibrator;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Toast;

class RateAppClickListener implements OnClickListener {
final Options_activity activity;
	
	
	RateAppClickListener( Options_activity activity){
		
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Vibrator vibrator = (Vibrator) activity.getBaseContext().getSystemService(Context.VIBRATOR_SERVICE);
        vibrator.vibrate(50);
       activity.tapSoundPlayer.start();
		
		
		// The package name becomes the id, e.g. a package a.b yields a link ending in id=a.b.
		Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName());
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
    	
        // Queried with no flags; a non-empty list means startActivity(intent) has at least one
        // handler to go to.
        int handlerCount = activity.getPackageManager().queryIntentActivities(intent, 0).size();   
        if (handlerCount > 0){

            // Activity to start may be present
        	activity.startActivity(intent);
        }
        else{
           // Activity to start not present
        	
        	Toast.makeText(activity.getBaseContext(), "Network Error...", Toast.LENGTH_SHORT).show();
        }
	}

}
