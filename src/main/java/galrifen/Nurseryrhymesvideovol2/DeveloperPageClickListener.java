/*
 * Click handler that, after the shared vibrate-and-tap-sound feedback, opens the developer's store
 * page in whatever app handles view intents, or shows a short error toast when no activity can
 * take the probe intent.
 */
package galrifen.Nurseryrhymesvideovol2;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Vibrator;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Toast;

class DeveloperPageClickListener implements OnClickListener {
	
	final Options_activity activity;
	
	
	DeveloperPageClickListener( Options_activity activity){
		
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		
		Vibrator vibrator = (Vibrator) activity.getBaseContext().getSystemService(Context.VIBRATOR_SERVICE);
        vibrator.vibrate(50);
        activity.tapSoundPlayer.start();
        
    	Uri uri = Uri.parse("http://www.developer.example/");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
    	
        // Counts activities that resolve the web-page probe intent; zero means startActivity would
        // have nowhere to go, so the toast branch runs instead.
        int handlerCount = activity.getPackageManager().queryIntentActivities(intent, 0).size();   
        if (handlerCount > 0){

            // Activity to start may be present
        	activity.startActivity(new Intent(Intent.ACTION_VIEW,
    				Uri.parse("https://play.google.com/store/apps/developer?id=ExampleStudio")));
        }
        else{
           // Activity to start not present
        	
        	Toast.makeText(activity.getBaseContext(), "Network Error...", Toast.LENGTH_SHORT).show();
        }
	}

}
