/*
 * Stand-in for the ad service's banner view. Ads are not rebuilt here: this plain view shows
 * nothing and loads nothing; it only lets the app's code compile.
 */
package com.google.ads;

import android.content.Context;
import android.view.View;

/**
 * Offers only a Context constructor.
 */
public class AdView extends View {
	public AdView(Context context) {
		super(context);
	}
}
