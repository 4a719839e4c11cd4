/*
 * These tests check single rules by setting game fields and then calling score() or advancing
 * frames. Each case sits at a boundary where a mistake would go unnoticed in the job tests.
 */
package processing.test.bow3d48;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The rules that the jobs rest on, each where a fault would hide. */
public class RulesTest extends GameTest {

  @Test
  public void ringsScoreByDistanceFromTheCentreForEachArrow() throws Exception {
    start();
    // Each pair sits on either side of a ring edge at 24, 48, 72 and 96 units from the target's x,
    // and the edge itself scores the lower ring.
    float[] distances = {23.9f, 24, 47.9f, 48, 71.9f, 72, 95.9f, 96};
    int[] scores = {10, 8, 8, 6, 6, 4, 4, 2};
    game.serie = 2;
    for (int arrow = 1; arrow <= 3; arrow++) {
      game.colpo = arrow;
      for (int i = 0; i < distances.length; i++) {
        float x = game.bersagliov.x + distances[i];
        game.location.x = game.location2.x = game.location3.x = x;
        game.location.y = game.location2.y = game.location3.y = game.bersagliov.y;
        game.score();
        // With serie at 2, arrow n's score is stored at index n+2, which is 3, 4 and 5.
        assertEquals("arrow " + arrow + " at " + distances[i], scores[i], game.punteggio1[arrow + 2]);
      }
    }
  }

  @Test
  public void missMovesToTheNextArrowWithoutScoring() throws Exception {
    start();
    tap(600, 75);
    shoot(420, 290);
    // A miss advances colpo to 2 and leaves the total at 0.
    assertEquals(2, game.colpo);
    assertEquals(0, game.punteggio1[27]);
  }

  @Test
  public void tiltMovesTheAimWithinItsBoxAlongTheChosenAxes() throws Exception {
    start();
    tap(600, 75);
    // swap axes, x sign, y sign, then where the aim must stop
    String[][] settings = {{"0", "-1", "-1"}, {"0", "1", "1"}, {"1", "-1", "-1"}};
    // The aim starts at 420,250 and stops at plus or minus 10 on each axis, with the sign
    // depending on the settings written into dati[5..7].
    float[][] stops = {{410, 240}, {430, 260}, {410, 260}};
    for (int i = 0; i < 3; i++) {
      System.arraycopy(settings[i], 0, game.dati, 5, 3);
      game.x = 420;
      game.y = 250;
      tilt(8, 3, 0);
      frames(2000);
      assertEquals(stops[i][0], game.x, 0.7);
      assertEquals(stops[i][1], game.y, 0.7);
    }
  }

  @Test
  public void savedProfileIsReadBackAtStart() throws Exception {
    profile("8=7", "9=3", "31=22", "32=27", "35=58");
    start();
    assertEquals(7, game.rating[0]);
    assertEquals(3, game.rating[1]);
    assertTrue(game.arco.source.contains("arco3"));
    assertTrue(game.freccia.source.contains("freccia3"));
    assertEquals(-158, game.vz, 0);
  }
}
