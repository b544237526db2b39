/*
 * Back-button handler for the options screen: vibrates, plays the tap sound, closes the screen
 * like a back press, then swaps in custom transition animations.
 */
package galrifen.Nurseryrhymesvideovol2;

import android.content.Context;
import android.os.Vibrator;
import android.view.View;
import android.view.View.OnClickListener;

class BackClickListener implements OnClickListener {
	
	final Options_activity activity;
	
	BackClickListener(Options_activity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View sv) {
		
		Vibrator vibrator = (Vibrator) activity.getBaseContext().getSystemService(Context.VIBRATOR_SERVICE);
        vibrator.vibrate(50);
         activity.tapSoundPlayer.start();
		
		activity.onBackPressed();
		
		// Called after onBackPressed so it applies to the closing transition.
		activity.overridePendingTransition(R.anim.from_middle, R.anim.to_middle);
	}

}
