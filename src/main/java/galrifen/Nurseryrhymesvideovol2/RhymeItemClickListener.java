/*
 * Opens VideoPlayerActivity for a tapped grid cell, passing the cell's description as the video
 * name and its position as a string.
 */
package galrifen.Nurseryrhymesvideovol2;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class RhymeItemClickListener implements AdapterView.OnItemClickListener {
	
	final MainActivity activity;
	
	RhymeItemClickListener(MainActivity act){
		activity = act;
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view,
			int position, long id) {
		final Intent i = new Intent(activity, VideoPlayerActivity.class);
		i.putExtra("video", activity.descriptions.get(position));
		// Sent as text; VideoPlayerActivity reads it back with Integer.parseInt.
		i.putExtra("position", position+"");
		activity.startActivity(i);
		activity.overridePendingTransition(R.anim.from_middle, R.anim.to_middle);

	}

}
