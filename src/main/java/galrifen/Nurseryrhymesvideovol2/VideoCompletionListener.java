/*
 * Hands a finished video to VideoPlayerActivity.playNext, so playback moves on to the next rhyme.
 */
package galrifen.Nurseryrhymesvideovol2;

import android.media.MediaPlayer;

class VideoCompletionListener implements MediaPlayer.OnCompletionListener {
	
	final VideoPlayerActivity activity;
	
	VideoCompletionListener(VideoPlayerActivity act){
		activity = act;
	}

	@Override
	public void onCompletion(MediaPlayer mp) {
		activity.playNext();
	}

}
