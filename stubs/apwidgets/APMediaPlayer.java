/*
 * Replaces apwidgets' APMediaPlayer: plays a sound from the app's assets with Android's
 * MediaPlayer. A sound that can't be loaded is logged and the game goes on.
 */
package apwidgets;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.util.Log;

import processing.core.PApplet;

public class APMediaPlayer {

  final PApplet pApplet;
  MediaPlayer mediaPlayer;

  public APMediaPlayer(PApplet pApplet) {
    this.pApplet = pApplet;
  }

  public void setMediaFile(String name) {
    if (mediaPlayer != null) mediaPlayer.release();
    mediaPlayer = new MediaPlayer();
    try (AssetFileDescriptor fd = pApplet.getAssets().openFd(name)) {
      mediaPlayer.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
      mediaPlayer.prepare();
    } catch (Exception e) {
      Log.e("APMediaPlayer", "could not load " + name, e);
      mediaPlayer.release();
      mediaPlayer = null;
    }
  }

  public void start() {
    if (mediaPlayer != null) mediaPlayer.start();
  }
}
