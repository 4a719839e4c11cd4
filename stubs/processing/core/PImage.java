/*
 * Stand-in for Processing for Android's PImage: an image decoded from the app's assets.
 */
package processing.core;

import android.graphics.Bitmap;

public class PImage {

  public Bitmap bitmap;

  public PImage(Bitmap bitmap) {
    this.bitmap = bitmap;
  }
}
