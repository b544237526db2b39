/*
 * Callbacks for skip requests given by a direction code and for idle playback.
 */
package galrifen.Nurseryrhymesvideovol2;

interface VideoControlListener {
	void onSkipRequested(int directionCode);

	void onPlaybackIdle();
}
