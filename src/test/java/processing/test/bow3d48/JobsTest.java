/*
 * Each test deletes the saved profile, optionally writes one through profile(), then starts a
 * fresh activity with start() and drives it with taps in 800x480 design coordinates and frame
 * advances, checking the game's public fields and the profile's saved lines. finishMatch bypasses
 * play by writing menu, serie and both totals directly, so a match's ending can be reached without
 * shooting nine arrows. player() reads the stub media player's private field by reflection, and
 * find() searches the window's view tree for the first view of a given class.
 */
package processing.test.bow3d48;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;

import apwidgets.APMediaPlayer;
import com.google.ads.AdView;

import java.lang.reflect.Field;
import java.util.stream.IntStream;

import org.junit.Test;

/** One test a job, played as a player plays it. */
public class JobsTest extends GameTest {

  /**
   * Twenty-nine zeros, so punteggio1 must have exactly 29 entries, all zero, for the cleared-score
   * checks to pass.
   */
  static final int[] NO_SCORES = new int[29];

  @Test
  public void practiceMatchPlaysThreeEndsAtGrowingDistances() throws Exception {
    start();
    tap(700, 75);
    assertEquals(2, game.menu);
    for (int end = 1; end <= 3; end++) {
      // The target's z moves back by 1000 for each end: -1000, -2000, then -3000.
      assertEquals(-1000 * end, game.bersagliov.z, 0.01);
      shootEnd();
      assertEquals(6, game.menu);
      // Index 27 accumulates the total: three tens add 30 per end, giving 30, 60 and 90.
      assertEquals(30 * end, game.punteggio1[27]);
      // The third arrow of each end lands at index end*3-1, which is 2, 5 and 8.
      assertEquals(10, game.punteggio1[end * 3 - 1]);
      tap(150, 75);
      // The 3100 ms wait lets the game leave the score table; after the third end it returns to
      // menu 1.
      frames(3100);
    }
    assertEquals(1, game.menu);
    assertArrayEquals(NO_SCORES, game.punteggio1);
  }

  @Test
  public void computerShootsItsEndAndTotalsDecideTheMatch() throws Exception {
    start();
    tap(600, 130);
    // shootEnd picks its aims from game.serie - 1, so serie must be between 1 and 3 whenever it is
    // called.
    shootEnd();
    tap(150, 75);
    frames(3100);
    assertEquals(5, game.menu);
    // 45 seconds of frames cover the computer's end in menu 5, after which it is the player's turn
    // at distance 2.
    frames(45000);
    assertEquals(6, game.menu);
    assertEquals(2, game.serie);
    assertEquals(1, game.giocatore);
    // A 5 to 5 tie gives menu 7, the same menu as the 1 to 0 wins in the tournament test, whereas
    // 5 to 6 gives 9.
    finishMatch(5, 5);
    assertEquals(7, game.menu);
    frames(3100);
    assertEquals(1, game.menu);
    finishMatch(5, 6);
    assertEquals(9, game.menu);
    frames(3100);
    assertEquals(1, game.menu);
  }

  @Test
  public void twoPlayersShootEachDistanceInTurn() throws Exception {
    start();
    tap(600, 195);
    shootEnd();
    // After player one's end the turn passes to player 2 while serie stays 1; serie only advances
    // once player 2 has shot.
    assertEquals(2, game.giocatore);
    assertEquals(1, game.serie);
    tap(150, 75);
    frames(3100);
    assertEquals(2, game.menu);
    shootEnd();
    assertEquals(30, game.punteggio2[27]);
    assertEquals(1, game.giocatore);
    assertEquals(2, game.serie);
  }

  @Test
  public void tournamentPaysEachRoundAndEndsWithTheWin() throws Exception {
    start();
    tap(600, 250);
    assertEquals(10, game.menu);
    // tabe holds eight distinct values. The player's slot io holds 0, and the opponent tu is io
    // xor 1, so 0 pairs with 1, 2 with 3, and so on.
    assertEquals(8, IntStream.of(game.tabe).distinct().count());
    assertEquals(0, game.tabe[game.io]);
    assertEquals(game.io ^ 1, game.tu);
    String[][] paid = {{"500", "1"}, {"1500", "6"}, {"4500", "16"}};
    for (String[] round : paid) {
      tap(75, 75);
      assertEquals(2, game.menu);
      finishMatch(1, 0);
      assertEquals(7, game.menu);
      frames(3100);
      assertEquals(round[0], saved().get(1));
      assertEquals(round[1], saved().get(8));
    }
    assertEquals(11, game.menu);
    // After the third win, menu 11 shows and the player's slot in tabe2 is 0.
    assertEquals(0, game.tabe2[game.io]);
    assertEquals(game.io ^ 1, game.tu);
    frames(3100);
    assertEquals(1, game.menu);
  }

  @Test
  public void sightMovesWithinItsRangeAndReturnsToTheShot() throws Exception {
    start();
    tap(600, 75);
    tap(730, 70);
    assertEquals(4, game.menu);
    for (int i = 0; i < 10; i++) {
      tap(400, 70);
      tap(650, 225);
    }
    // The 0.011 tolerance allows for float steps that do not sum exactly to 0.07.
    assertEquals(0.07, game.mirinoy, 0.011);
    assertEquals(0.07, game.mirinox, 0.011);
    for (int i = 0; i < 20; i++) {
      tap(400, 400);
      tap(130, 225);
    }
    assertEquals(-0.07, game.mirinoy, 0.011);
    assertEquals(-0.07, game.mirinox, 0.011);
    tap(75, 75);
    assertEquals(2, game.menu);
  }

  @Test
  public void settingsToggleAndSaveTheTypedName() throws Exception {
    start();
    tilt(3.7f, 0, 9);
    tap(600, 305);
    assertEquals(3, game.menu);
    EditText name = find(EditText.class);
    // "Player" is the name in the default profile, since @Before deleted any saved one.
    assertEquals("Player", name.getText().toString());
    assertEquals(View.VISIBLE, ((View) name.getParent()).getVisibility());
    tap(70, 160);
    tap(70, 230);
    tap(70, 285);
    tap(350, 285);
    tap(350, 140);
    assertEquals(3, game.corincli);
    name.setText("Robin");
    tap(100, 65);
    assertEquals(1, game.menu);
    assertEquals(View.GONE, ((View) name.getParent()).getVisibility());
    assertEquals("Robin", game.giocatori[0]);
    assertEquals(java.util.List.of("Robin", "0", "5", "1", "0", "1", "1", "1"), saved().subList(0, 8));
  }

  @Test
  public void marketSellsWhatEachPageShows() throws Exception {
    profile("1=30000", "8=50");
    start();
    tap(600, 365);
    for (int page = 0; page < 6; page++) tap(700, 250);
    tap(700, 70);
    assertEquals("30000", game.dati[1]);
    tap(700, 250);
    tap(700, 70);
    tap(700, 70);
    assertEquals("25000", game.dati[1]);
    assertEquals("1", game.dati[26]);
    for (int page = 0; page < 5; page++) tap(700, 250);
    assertEquals(10, game.ventoapp, 0);
    tap(700, 70);
    assertEquals("5000", game.dati[1]);
    assertEquals("1", game.dati[29]);
    for (int page = 0; page < 12; page++) tap(70, 250);
    assertEquals(0, game.ventoapp, 0);
    tap(700, 250);
    tap(700, 70);
    assertEquals("5000", game.dati[1]);
    assertEquals("0", game.dati[30]);
    tap(100, 65);
    tap(600, 305);
    tap(450, 400);
    tap(360, 195);
    assertEquals("26", game.dati[32]);
  }

  @Test
  public void weaponSetupChoosesOwnedItemsAndWorksOutWeightAndPower() throws Exception {
    profile("21=1", "29=1", "30=1");
    start();
    tap(600, 305);
    tap(450, 400);
    assertEquals(13, game.menu);
    tap(55, 245);
    tap(360, 245);
    tap(625, 145);
    assertEquals("20", game.dati[31]);
    assertEquals("25", game.dati[32]);
    assertEquals("1", game.dati[33]);
    tap(100, 65);
    assertEquals(3, game.menu);
    assertEquals("1825", game.dati[34]);
    assertEquals("48", game.dati[35]);
    tap(360, 365);
    tap(45, 195);
    tap(100, 65);
    assertEquals("21", game.dati[31]);
    assertEquals("2025", game.dati[34]);
    assertEquals("58", game.dati[35]);
    assertEquals(-158, game.vz, 0);
  }

  @Test
  public void websiteButtonOpensTheGamesPage() throws Exception {
    start();
    tap(600, 430);
    Intent browser = shadowOf(game).getNextStartedActivity();
    assertEquals(Intent.ACTION_VIEW, browser.getAction());
    assertEquals("http://archery-games.example/", browser.getDataString());
  }

  @Test
  public void bannerSitsAtTheBottomOfTheWindow() throws Exception {
    start();
    AdView banner = find(AdView.class);
    int[] at = new int[2];
    banner.getLocationOnScreen(at);
    // The AdView stub measures 50 dp times the screen density, so a height of 50 requires a
    // density of 1 here.
    assertEquals(480, at[1] + banner.getHeight());
    assertEquals(50, banner.getHeight());
    assertTrue(banner.getParent() instanceof RelativeLayout);
  }

  @Test
  public void tapsClickWhileSoundIsOn() throws Exception {
    start();
    tap(600, 365);
    assertTrue(player().isPlaying());
    profile("4=0");
    start();
    tap(600, 365);
    assertNull(player());
  }

  @Test
  public void exitLeavesTheMatchAndClearsTheScores() throws Exception {
    start();
    tap(600, 75);
    shootEnd();
    tap(150, 75);
    frames(3100);
    // Leaving from the score table with the tap at (60,75) returns to menu 1 and clears every
    // score.
    tap(60, 75);
    assertEquals(1, game.menu);
    assertArrayEquals(NO_SCORES, game.punteggio1);
  }

  /** Ends the match after its last end with these totals, and taps the score table's continue. */
  void finishMatch(int player1, int player2) {
    game.menu = 6;
    // serie 4 is one past the three ends, so the next tap at (150,75) takes the match-end branch
    // using these totals.
    game.serie = 4;
    game.punteggio1[27] = player1;
    game.punteggio2[27] = player2;
    tap(150, 75);
  }

  MediaPlayer player() throws Exception {
    Field field = APMediaPlayer.class.getDeclaredField("mediaPlayer");
    field.setAccessible(true);
    // game.player is an apwidgets APMediaPlayer, and its private field is null when no sound
    // loaded.
    return (MediaPlayer) field.get(game.player);
  }

  <T extends View> T find(Class<T> type) {
    return find(type, game.getWindow().getDecorView());
  }

  /**
   * Depth-first search in child order that checks the view itself before its children. It returns
   * the first match, or null if there is none.
   */
  static <T extends View> T find(Class<T> type, View view) {
    if (type.isInstance(view)) return type.cast(view);
    for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
      T found = find(type, ((ViewGroup) view).getChildAt(i));
      if (found != null) return found;
    }
    return null;
  }
}
