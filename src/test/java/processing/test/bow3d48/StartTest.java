package processing.test.bow3d48;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The start: the launcher activity opens, the intro shows 5 s, then the main menu. */
public class StartTest extends GameTest {

  @Test
  public void launcherActivityShowsIntroThenMenuAndCreatesTheProfile() throws Exception {
    start();
    assertEquals(1, game.menu);
    assertEquals(defaults(), saved());
  }
}
