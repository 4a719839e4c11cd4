package processing.test.bow3d48;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSensor;

/** Starts the game as its launcher does and plays it with taps, tilts and frames. */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTest {

  static final File DATI = new File("/mnt/sdcard/datebow3d/dati.txt");

  bow3d48 game;
  SensorManager sensors;
  Sensor accelerometer;

  @Before
  public void profileAndSounds() throws Exception {
    DATI.delete();
    ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
  }

  /** The 36 lines of a new player's profile. */
  List<String> defaults() throws Exception {
    return Files.readAllLines(new File(getClass().getResource("/dati-default.txt").toURI()).toPath());
  }

  /** Writes the default profile with the given lines changed, as "index=value". */
  void profile(String... changes) throws Exception {
    List<String> lines = defaults();
    for (String change : changes) {
      String[] c = change.split("=");
      lines.set(Integer.parseInt(c[0]), c[1]);
    }
    DATI.getParentFile().mkdirs();
    Files.write(DATI.toPath(), lines);
  }

  /** Starts the launcher activity, tilts the device once and runs the 5 s intro. */
  void start() throws Exception {
    Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        .setPackage(RuntimeEnvironment.getApplication().getPackageName());
    ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager()
        .queryIntentActivities(main, 0).get(0);
    Class<?> activity = Class.forName(launcher.activityInfo.name);
    ActivityController<?> controller = Robolectric.buildActivity(activity.asSubclass(android.app.Activity.class),
        main.setClassName(launcher.activityInfo.packageName, launcher.activityInfo.name));
    controller.create();
    sensors = (SensorManager) controller.get().getSystemService(SensorManager.class);
    accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
    shadowOf(sensors).addSensor(accelerometer);
    controller.start().postCreate(null).resume().visible();
    game = (bow3d48) controller.get();
    tilt(5, 0, 8);
    frames(5100);
  }

  void tilt(float x, float y, float z) {
    shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
        .setSensor(accelerometer).setValues(new float[] {x, y, z}).setTimestamp(1L).build());
  }

  void frames(long millis) {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
  }

  /** A finger down and up at x, y in the game's 800x480 design coordinates. */
  void tap(float x, float y) {
    long t = SystemClock.uptimeMillis();
    for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
      game.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0));
    }
    frames(20);
  }

  /** Strains, aims at x, y without wind, fires and waits until the arrow has landed. */
  void shoot(float x, float y) {
    tap(730, 300);
    game.x = x;
    game.y = y;
    game.vento.x = 0;
    frames(20);
    tap(730, 400);
    frames(6500);
  }

  /** Plays an end of three arrows aimed at the target's centre at the current distance. */
  void shootEnd() {
    float[][] aims = {{421.6f, 243.6f}, {420.9f, 245.6f}, {420.7f, 245.6f}};
    for (int arrow = 0; arrow < 3; arrow++) shoot(aims[game.serie - 1][0], aims[game.serie - 1][1]);
  }

  List<String> saved() throws Exception {
    return Files.readAllLines(DATI.toPath());
  }
}
