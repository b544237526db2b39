/*
 * On tap, vibrates for 50 milliseconds, plays the activity's tap sound and opens Options_activity
 * with the from_middle and to_middle animations.
 */
package galrifen.Nurseryrhymesvideovol2;

import android.content.Context;
import android.content.Intent;
import android.os.Vibrator;
import android.view.View;

class MainOptionsClickListener implements View.OnClickListener {
	
	final MainActivity activity;
	
	MainOptionsClickListener(MainActivity act){
		activity = act;
	}

	@Override
	public void onClick(View v) {
		 Vibrator vib = (Vibrator) activity.getBaseContext().getSystemService(Context.VIBRATOR_SERVICE);
		 vib.vibrate(50);
		 activity.tapPlayer.start();
		 Intent intent = new Intent(activity, Options_activity.class);
		 activity.startActivity(intent);
		 // overridePendingTransition has to follow startActivity directly to apply to this
		 // transition.
		 activity.overridePendingTransition(R.anim.from_middle, R.anim.to_middle);

	}

}
