/*
 * Turns raw touches into video controls: callers pass touch events to interceptTouch, which runs
 * them through a GestureDetector whose callbacks are this class. Short fast flings become
 * onSkipRequested codes, and double taps call onPlaybackIdle. In touch mode 2, interceptTouch
 * rewrites each event's action so gestures are cancelled for later handlers, while single taps are
 * released only after the detector confirms them.
 */
package galrifen.Nurseryrhymesvideovol2;

import android.app.Activity;
import android.view.GestureDetector;
import android.view.GestureDetector.SimpleOnGestureListener;
import android.view.MotionEvent;

public class SwipeTouchListener extends SimpleOnGestureListener {
	private GestureDetector detector;

	private int minSwipeDistance = 100;
	private int maxSwipeDistance = 350;
	private int minSwipeVelocity = 100;

	/**
	 * 1 cancels every event after detection; 2 selectively rewrites actions in interceptTouch.
	 */
	private int touchMode = 2;

	private boolean enabled = true;
	
	private VideoControlListener swipeListener;
	private Activity activity;
	
	private boolean tapPending = false;

	public SwipeTouchListener(Activity activity, VideoControlListener swipeListener) {
		this.activity = activity;
		
		this.detector = new GestureDetector(activity, this);
		this.swipeListener = swipeListener;
	}
	
	public void interceptTouch(MotionEvent event){
		
		if(!enabled) return;
		
		// True when a callback here returned true, such as a swipe fling or any event in a
		// double-tap sequence.
		boolean swipeResult = detector.onTouchEvent(event);
		if (touchMode == 1){
			event.setAction(MotionEvent.ACTION_CANCEL);
		} else if (touchMode == 2) {
			// -13 marks a confirmed single tap dispatched again by onSingleTapConfirmed
			if (event.getAction() == -13) {
				event.setAction(MotionEvent.ACTION_UP);
			} else if (swipeResult) {
				event.setAction(MotionEvent.ACTION_CANCEL);
			} else if (tapPending) {
				// After onSingleTapUp, the next event that is neither the -13 marker nor consumed
				// by the detector becomes a DOWN, and the flag is cleared.
				event.setAction(MotionEvent.ACTION_DOWN);
				tapPending = false;
			}
		}
	}
	
	@Override
	public boolean onDoubleTap(MotionEvent e) {
		swipeListener.onPlaybackIdle();
		return true;
	}

	@Override
	public boolean onDoubleTapEvent(MotionEvent e) {
		return true;
	}

	@Override
	public boolean onFling(MotionEvent startMotionEvent,
			MotionEvent endMotionEvent, float horizontalSpeed,
			float verticalSpeed) {

		boolean swiped = false;

		float horizontalDistance = Math.abs(startMotionEvent.getX()
				- endMotionEvent.getX());
		float verticalDistance = Math.abs(startMotionEvent.getY()
				- endMotionEvent.getY());
		// Either axis over 350 discards the gesture; horizontal is tested before vertical.
		// Example: start x=400, end x=250, vertical drift 20, speed 300 gives 150 > 100, so code
		// 3.
		if (horizontalDistance > maxSwipeDistance
				|| verticalDistance > maxSwipeDistance) {
			// Discard invalid swipes
		} else if (Math.abs(horizontalSpeed) > minSwipeVelocity
				&& horizontalDistance > minSwipeDistance) {
			if (startMotionEvent.getX() > endMotionEvent.getX()) {
				swipeListener.onSkipRequested(3);
			} else {
				swipeListener.onSkipRequested(4);
			}
			swiped = true;
		} else if (Math.abs(verticalSpeed) > minSwipeVelocity
				&& verticalDistance > minSwipeDistance) {
			if (startMotionEvent.getY() > endMotionEvent.getY()) {
				swipeListener.onSkipRequested(1);
			} else {
				swipeListener.onSkipRequested(2);
			}
			swiped = true;
		}

		return swiped;

	}
	
	@Override
	public boolean onSingleTapConfirmed(MotionEvent event) {
		
		if (touchMode == 2) {
			event.setAction(-13);
			activity.dispatchTouchEvent(event);
		}
		return false;
	}

	@Override
	public boolean onSingleTapUp(MotionEvent e) {
		tapPending = true;
		return false;
	}

}
