/*
 * Checks ConversionProgress, a stack of named states that each hold a current and a maximum count,
 * along with its progress text. Also checks the MyProgressBar counter and percent text, and that
 * ConversionProgressThread prints one dot per tick until it is interrupted. pushStackState adds a
 * state on top, replaceStackState swaps the top state, and incCounter counts on the top state.
 */
package de.obrebex.BaseLib.progress;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.util.Stack;

import org.junit.jupiter.api.Test;

class ConversionProgressTest
{
  @Test
  void tracksProgress()
  {
    ConversionProgress cp = new ConversionProgress(10);
    cp.incCounter();
    cp.incCounter();
    // Counts are right-aligned to six places, so 2 of 10 gives 20.0%. The label is the text set by
    // the constructor.
    assertEquals("ConversionProgress object created - (     2/    10) - 20.0%", cp.getProgressText());
    cp.pushStackState(4, "reading");
    cp.incCounter();
    // A push that gives only a maximum keeps the current count of 2, so one increment gives 3 of
    // 4, which is 75.0%.
    assertEquals("reading - (     3/     4) - 75.0%", cp.getProgressText());
    cp.replaceStackState("writing");
    // A replace that gives only a name starts over at 0 of 1.
    assertEquals("writing - (     0/     1) - 0.0%", cp.getProgressText());
    cp.incCounter();  // the last element may be counted
    assertEquals("writing - (     1/     1) - 100.0%", cp.getProgressText());

    MyProgressBar bar = new MyProgressBar(3, "bar", true);
    bar.incCounter();
    bar.incCounter();
    assertEquals(2, bar.getCounter());
    // 2 of 3 is 66.67 percent, shown as 66 on the inner bar, so the fraction is cut, not rounded.
    assertEquals(66, bar.progressBar.getValue());  // the inner bar's range is 0..100
    // With the third constructor argument true, the percent text includes the count and maximum.
    assertEquals("66(2/3)% finished", bar.getPercentString(66));
  }

  @Test
  void stackStatesKeepCountsOfLowerStates() throws Exception
  {
    ConversionProgress cp = new ConversionProgress(5);
    cp.pushStackState("copy");         // copies act and max
    assertEquals("copy - (     0/     5) - 0.0%", cp.getProgressText());
    cp.pushStackState(7, 8, "given");  // takes the given values
    assertEquals(7, cp.getActNumber());
    assertEquals(8, cp.getMaxNumber());
    cp.replaceStackState(2, 3, "replaced");
    // 2 of 3 prints as 66.7%, with one decimal.
    assertEquals("replaced - (     2/     3) - 66.7%", cp.getProgressText());
    // Reads the private actNoStack field by reflection to check the stack depth.
    Field acts = ConversionProgress.class.getDeclaredField("actNoStack");
    acts.setAccessible(true);
    assertEquals(3, ((Stack<?>) acts.get(cp)).size());  // a replace keeps the depth
  }

  @Test
  void barStartsAgainAfterReachingMaximum()
  {
    MyProgressBar bar = new MyProgressBar(2, "bar", true);
    bar.incCounter();
    bar.incCounter();
    // Reaching the maximum of 2 wraps the counter back to 0.
    assertEquals(0, bar.getCounter());
    MyProgressBar quiet = new MyProgressBar(2, "quiet", false);
    quiet.incCounter();
    // Built with false, the text has no count part.
    assertEquals("1% finished", quiet.getPercentString(1));
  }

  @Test
  void progressThreadEndsWhenInterrupted() throws Exception
  {
    // System.out is swapped so the printed dots can be matched. It is restored after the join.
    PrintStream stdout = System.out;
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    System.setOut(new PrintStream(out, true));
    ConversionProgressThread t = new ConversionProgressThread();
    // A small interval lets the 30 ms sleep see at least one tick, which the pattern below needs.
    t.setUpdateInterval(5);
    t.start();
    Thread.sleep(30);
    t.interrupt();
    // The join has a cap, so a thread that ignores the interrupt fails the test instead of hanging
    // it.
    t.join(5000);
    System.setOut(stdout);
    assertFalse(t.isAlive());
    assertTrue(out.toString().matches("\\.+ConversionProgressThread stopped\\.\\R"), out.toString());  // a dot per tick
  }
}
