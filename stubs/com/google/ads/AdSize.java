/*
 * Stand-in for the AdMob SDK's AdSize; it serves no ads.
 */
package com.google.ads;

public class AdSize {

  public static final AdSize BANNER = new AdSize(320, 50);

  final int widthDp, heightDp;

  AdSize(int widthDp, int heightDp) {
    this.widthDp = widthDp;
    this.heightDp = heightDp;
  }
}
