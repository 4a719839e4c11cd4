/*
 * Stand-in for the AdMob SDK's AdView: an empty view of the banner's size. It serves no ads.
 */
package com.google.ads;

import android.app.Activity;
import android.view.View;

public class AdView extends View {

  final AdSize adSize;

  public AdView(Activity activity, AdSize adSize, String adUnitId) {
    super(activity);
    this.adSize = adSize;
  }

  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    float density = getResources().getDisplayMetrics().density;
    setMeasuredDimension(Math.round(adSize.widthDp * density), Math.round(adSize.heightDp * density));
  }

  public void loadAd(AdRequest request) {
  }
}
