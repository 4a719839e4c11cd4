/*
 * Stand-in for the AdMob SDK's AdRequest; it serves no ads.
 */
package com.google.ads;

public class AdRequest {

  boolean testing;

  public void setTesting(boolean testing) {
    this.testing = testing;
  }
}
