/*
 * Gives a 50 millisecond vibration, then finishes AdsActivity.
 */
package galrifen.Nurseryrhymesvideovol2;

import android.content.Context;
import android.os.Vibrator;
import android.view.View;

class AdsBackClickListener implements View.OnClickListener {
	
	final AdsActivity activity;
	
	AdsBackClickListener(AdsActivity act){
		activity = act;
	}

	@Override
	public void onClick(View v) {
		Vibrator v1 = (Vibrator) activity.getBaseContext().getSystemService(Context.VIBRATOR_SERVICE);
		 // Vibrating needs the VIBRATE permission; without it this call throws SecurityException.
		 v1.vibrate(50);
		activity.finish();
	}

}
