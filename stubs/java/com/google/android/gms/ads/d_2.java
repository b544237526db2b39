/*
 * Stand-in (stubs/) for the ads SDK member that MainActivity calls as new d_2().a(b_2.a).a(); the
 * names stay as the code calls them. It hands AdView an ad request.
 */
package com.google.android.gms.ads;

public class d_2 {

	public d_2 a(Object value) {
		return this;
	}

	public AdRequest a() {
		return new AdRequest();
	}
}
