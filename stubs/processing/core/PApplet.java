/*
 * Stand-in for Processing for Android's PApplet: the sketch is an Activity with a full-screen view,
 * a frame loop on the main looper and touch input. Its renderer draws nothing; a null image or
 * shape fails as it would on a device.
 */
package processing.core;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Random;

public class PApplet extends Activity {

  public static final float PI = (float) Math.PI;
  public static final float HALF_PI = PI / 2;
  public static final int LANDSCAPE = 2;
  public static final String P3D = "P3D";

  public int width, height, displayWidth, displayHeight, mouseX, mouseY;

  long startMillis;
  boolean setupDone;
  final Random random = new Random();
  final Handler handler = new Handler(Looper.getMainLooper());
  final Runnable frame = new Runnable() {
    public void run() {
      if (setupDone) {
        draw();
      } else {
        width = sketchWidth();
        height = sketchHeight();
        setup();
        setupDone = true;
      }
      // The next frame is posted 1000/60 = 16 ms after this one, regardless of how long draw took,
      // so frames run at about 62.5 per second of looper time. Real Processing instead paces draw
      // to hold a 60 fps target.
      handler.postDelayed(this, 1000 / 60);
    }
  };

  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    startMillis = SystemClock.uptimeMillis();
    DisplayMetrics metrics = getResources().getDisplayMetrics();
    displayWidth = metrics.widthPixels;
    displayHeight = metrics.heightPixels;
    View view = new View(this) {
      public boolean onTouchEvent(MotionEvent event) {
        mouseX = (int) event.getX();
        mouseY = (int) event.getY();
        // Only ACTION_UP is passed on, as mouseReleased, whereas real Processing also calls
        // mousePressed when a finger goes down.
        if (event.getAction() == MotionEvent.ACTION_UP) mouseReleased();
        return true;
      }
    };
    setContentView(view);
  }

  protected void onResume() {
    super.onResume();
    handler.post(frame);
  }

  protected void onPause() {
    handler.removeCallbacks(frame);
    super.onPause();
  }

  public void setup() {
  }

  public void draw() {
  }

  public void mouseReleased() {
  }

  public int sketchWidth() {
    return displayWidth;
  }

  public int sketchHeight() {
    return displayHeight;
  }

  public int millis() {
    return (int) (SystemClock.uptimeMillis() - startMillis);
  }

  public void delay(int napTime) {
    SystemClock.sleep(napTime);
  }

  public void orientation(int which) {
    if (which == LANDSCAPE) setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
  }

  public void link(String url) {
    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
  }

  public String[] loadStrings(String filename) {
    try (BufferedReader reader = new BufferedReader(new FileReader(filename))) {
      return readLines(reader);
    } catch (IOException e) {
      return null;
    }
  }

  public void saveStrings(String filename, String[] lines) {
    File file = new File(filename);
    file.getParentFile().mkdirs();
    try (PrintWriter writer = new PrintWriter(file)) {
      for (String line : lines) writer.println(line);
    } catch (IOException e) {
      throw new RuntimeException("could not save " + filename, e);
    }
  }

  public PImage loadImage(String filename) {
    try (InputStream input = getAssets().open(filename)) {
      return new PImage(BitmapFactory.decodeStream(input));
    } catch (IOException e) {
      return null;
    }
  }

  public PShape loadShape(String filename) {
    try (BufferedReader reader = new BufferedReader(new InputStreamReader(getAssets().open(filename)))) {
      return new PShape(String.join("\n", readLines(reader)));
    } catch (IOException e) {
      return null;
    }
  }

  static String[] readLines(BufferedReader reader) throws IOException {
    ArrayList<String> lines = new ArrayList<String>();
    for (String line = reader.readLine(); line != null; line = reader.readLine()) lines.add(line);
    return lines.toArray(new String[0]);
  }

  public final float random(float high) {
    return random.nextFloat() * high;
  }

  public final float random(float low, float high) {
    return low + random(high - low);
  }

  public static final int parseInt(String what) {
    try {
      return Integer.parseInt(what);
    } catch (NumberFormatException e) {
      return 0;
    }
  }

  public static final int parseInt(float what) {
    return (int) what;
  }

  public static final float parseFloat(String what) {
    try {
      return Float.parseFloat(what);
    } catch (NumberFormatException e) {
      return Float.NaN;
    }
  }

  public static final float parseFloat(int what) {
    return what;
  }

  public static final String str(int x) {
    return String.valueOf(x);
  }

  public static int[] concat(int[] a, int[] b) {
    int[] c = new int[a.length + b.length];
    System.arraycopy(a, 0, c, 0, a.length);
    System.arraycopy(b, 0, c, a.length, b.length);
    return c;
  }

  public static int[] subset(int[] list, int start) {
    return subset(list, start, list.length - start);
  }

  public static int[] subset(int[] list, int start, int count) {
    int[] output = new int[count];
    System.arraycopy(list, start, output, 0, count);
    return output;
  }

  public static final float sqrt(float n) {
    return (float) Math.sqrt(n);
  }

  public static final float sq(float n) {
    return n * n;
  }

  public static final float abs(float n) {
    return Math.abs(n);
  }

  public static final float atan(float n) {
    return (float) Math.atan(n);
  }

  public static final float tan(float angle) {
    return (float) Math.tan(angle);
  }

  // The renderer: these draw nothing, beyond failing on a null image or shape.

  public void image(PImage image, float x, float y, float w, float h) {
    if (image == null) throw new NullPointerException("image is null");
  }

  public void shape(PShape shape) {
    if (shape == null) throw new NullPointerException("shape is null");
  }

  public void background(float r, float g, float b) {
  }

  public void lights() {
  }

  public void directionalLight(float r, float g, float b, float nx, float ny, float nz) {
  }

  public void camera(float eyeX, float eyeY, float eyeZ, float centerX, float centerY, float centerZ,
      float upX, float upY, float upZ) {
  }

  public void pushMatrix() {
  }

  public void popMatrix() {
  }

  public void translate(float x, float y, float z) {
  }

  public void rotateX(float angle) {
  }

  public void rotateY(float angle) {
  }

  public void rotateZ(float angle) {
  }

  public void scale(float s) {
  }

  public void text(String str, float x, float y) {
  }

  public void text(String str, float x, float y, float z) {
  }

  public void text(int num, float x, float y) {
  }

  public void textSize(float size) {
  }

  public void textAlign(int align) {
  }

  public void rect(float a, float b, float c, float d) {
  }

  public void rectMode(int mode) {
  }

  public void line(float x1, float y1, float x2, float y2) {
  }

  public void ellipse(float a, float b, float c, float d) {
  }

  public void fill(float gray) {
  }

  public void fill(float r, float g, float b) {
  }

  public void noFill() {
  }

  public void stroke(float gray) {
  }

  public void stroke(float r, float g, float b) {
  }

  public void strokeWeight(float weight) {
  }
}
