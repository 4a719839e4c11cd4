/*
 * Stand-in for Processing for Android's PShape: the text of a shape file from the app's assets.
 */
package processing.core;

public class PShape {

  public String source;

  public PShape(String source) {
    this.source = source;
  }
}
