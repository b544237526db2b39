/*
 * Stand-in (stubs/) for the ads SDK member that MainActivity calls as b_2.a; the name stays as the
 * code calls it.
 */
package com.google.android.gms.ads;

public final class b_2 {

	public static final Object a = new Object();
}
