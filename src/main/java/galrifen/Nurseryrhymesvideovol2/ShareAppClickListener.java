/*
 * Share-app click handler: after vibration and the tap sound, sends a plain-text intent carrying
 * this app's store link and a subject line through the system chooser, letting the user pick the
 * target app.
 */
package galrifen.Nurseryrhymesvideovol2;

import android.content.Context;
import android.content.Intent;
import android.os.Vibrator;
import android.view.View;
import android.view.View.OnClickListener;

class ShareAppClickListener implements OnClickListener {
final Options_activity activity;
	
	
	ShareAppClickListener( Options_activity activity){
		
		this.activity = activity;
	}
	

	@Override
	public void onClick(View v) {
		Vibrator vibrator = (Vibrator) activity.getBaseContext().getSystemService(Context.VIBRATOR_SERVICE);
        vibrator.vibrate(50);
       activity.tapSoundPlayer.start();
       
       Intent share = new Intent(Intent.ACTION_SEND);
   		share.setType("text/plain");
   		share.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id="+activity.getPackageName());
   		share.putExtra(Intent.EXTRA_SUBJECT, "Hey friend, you have to check it."+
   				"This is amazing nursery rhymes for kids,...");
   		share.putExtra(Intent.EXTRA_SUBJECT, "Hey friend, you have to check it."+
   				"This is amazing nursery rhymes for kids,...");
   		// createChooser shows the picker each time even when a default handler exists; unlike the
   		// rate and developer buttons, no handler count is checked first.
   		activity.startActivity(Intent.createChooser(share, "Share"));
   		
		
	}

}
