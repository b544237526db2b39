/*
 * Handles a tap on the options screen's website link. It gives vibration and tap-sound feedback
 * through the owning activity, then opens the fixed website in any app that can view it, or shows
 * a toast when none can.
 */
package galrifen.Nurseryrhymesvideovol2;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Vibrator;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Toast;

class OptionsWebsiteClickListener implements OnClickListener {
	
	/**
	 * The activity supplies the context, the package manager and tapSoundPlayer, which must exist
	 * before the first click.
	 */
	final Options_activity activity;
	
	
	OptionsWebsiteClickListener(Options_activity activity){
		
		this.activity = activity;
	
	}

	@Override
	public void onClick(View v) {
		
		// Feedback comes first, a 50 ms vibration and tap sound, before any link opens.
		Vibrator vibrator = (Vibrator) activity.getBaseContext().getSystemService(Context.VIBRATOR_SERVICE);
        vibrator.vibrate(50);
         activity.tapSoundPlayer.start();
		
		Uri uri = Uri.parse("http://www.developer.example/");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
    	
        // With no activity able to view the link, startActivity would throw
        // ActivityNotFoundException, so a toast is shown instead.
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
