/*
 * Stand-in (stubs/) for the analytics tracker that the activities call as com.google.b.a.a.p: got
 * with p.a(Context), told of each activity's start (a) and stop (b). No analytics service is
 * reached; the name stays as the code calls it.
 */
package com.google.b.a.a;

import android.app.Activity;
import android.content.Context;

/**
 * Keeps one shared instance; its start and stop calls do nothing here.
 */
public class p {

	private static p tracker;

	public static synchronized p a(Context context) {
		if (tracker == null) {
			tracker = new p();
		}
		return tracker;
	}

	public void a(Activity activity) {
	}

	public void b(Activity activity) {
	}
}
