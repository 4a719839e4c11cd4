/*
 * Stand-in for Processing for Android's PVector: the vector arithmetic that the game calls.
 */
package processing.core;

public class PVector {

  public float x, y, z;

  public PVector(float x, float y, float z) {
    this.x = x;
    this.y = y;
    this.z = z;
  }

  public PVector add(PVector v) {
    x += v.x;
    y += v.y;
    z += v.z;
    return this;
  }

  public PVector sub(PVector v) {
    x -= v.x;
    y -= v.y;
    z -= v.z;
    return this;
  }

  public static PVector div(PVector v, float n) {
    return new PVector(v.x / n, v.y / n, v.z / n);
  }
}
