/*
 * Stand-in for the ads SDK's banner view (stubs/): no ad service is reached. Once an ad request is
 * loaded it shows a plain placeholder banner.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

public class AdView extends TextView {

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Shows a fixed placeholder at once, while the SDK's loadAd requests an ad over the network.
	 */
	public void loadAd(AdRequest request) {
		setText("Ad");
		setGravity(Gravity.CENTER);
		setTextColor(Color.BLACK);
		setBackgroundColor(0xFFFFE082);
		setMinHeight((int) (50 * getResources().getDisplayMetrics().density));
	}

	/** The banner load in the form MainActivity calls it. */
	public void a(AdRequest request) {
		loadAd(request);
	}
}
