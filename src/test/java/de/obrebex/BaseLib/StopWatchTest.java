/*
 * Checks StopWatch timing and formatting, and the per-name call counts of SQLQueryCounter, whose
 * report is captured from System.err. start clears the accumulated time and reStart adds to it. A
 * stop follows each of them before the elapsed time is read.
 */
package de.obrebex.BaseLib;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.jupiter.api.Test;

class StopWatchTest
{
  /**
   * The static block runs at class load, before any test creates an SQLQueryCounter, so the logger
   * sees the level.
   */
  static
  {
    // SQLQueryCounter writes its table at debug level; its logger must be created at that level
    System.setProperty("org.slf4j.simpleLogger.log." + SQLQueryCounter.class.getName(), "debug");
  }

  @Test
  void timesAndCounts() throws Exception
  {
    StopWatch sw = new StopWatch("job");
    sw.start();
    Thread.sleep(20);
    sw.stop();
    // The sleep guarantees at least 20 ms, so only a lower bound is asserted.
    long first = sw.getElapsedTimeMilliSecs();
    assertTrue(first >= 20, "elapsed " + first);
    // The elapsed time is under one second, so every field up to the seconds is zero. The
    // millisecond part after the dot is not checked.
    assertTrue(sw.getUsedTimeAsString().startsWith("millis: " + first + " - Elapsed time (job): 0 weeks 00 days 00:00:00."));

    SQLQueryCounter counter = new SQLQueryCounter();
    for (int i = 0; i < 4; i++)
    {
      // Each countSQLCall is paired with a stopTime for the same name.
      counter.countSQLCall("often");
      counter.stopTime("often");
    }
    counter.countSQLCall("once");
    counter.stopTime("once");
    String log = captureErr(counter::printOutAllSQLCalls);
    assertTrue(log.contains("Method: often\tCounts: 4\telapsed time: millis: "), log);
    assertFalse(log.contains("Method: once"), log);  // only names called more than 3 times
  }

  @Test
  void restartAddsToTheTotalAndStartClearsIt() throws Exception
  {
    StopWatch sw = new StopWatch("x");
    long before = System.currentTimeMillis();
    sw.start();
    Thread.sleep(15);
    sw.stop();
    sw.reStart();
    Thread.sleep(15);
    sw.stop();
    long total = sw.getElapsedTimeMilliSecs();
    // The total is at least the two 15 ms sleeps and never more than the wall time since before.
    assertTrue(total >= 30 && total <= System.currentTimeMillis() - before, "total " + total);
    sw.start();
    sw.stop();
    // start drops the earlier total, so a run with no sleep comes out below it.
    assertTrue(sw.getElapsedTimeMilliSecs() < total);
  }

  @Test
  void convertsMillisIntoPaddedFields()
  {
    StopWatch sw = new StopWatch("c");
    // 90061001 ms is 86400000 (1 day) + 3600000 (1 h) + 60000 (1 min) + 1000 (1 s) + 1 ms. Days,
    // hours, minutes and seconds are padded to two digits, and millis to three.
    assertEquals("millis: 90061001 - Elapsed time (c): 0 weeks 01 days 01:01:01.001", sw.convertMillisToString(90061001L));
    // 1310410050 ms is 2 weeks (1209600000) + 1 day (86400000) + 4 h (14400000) + 10 s (10000) +
    // 50 ms.
    assertEquals("millis: 1310410050 - Elapsed time (c): 2 weeks 01 days 04:00:10.050", sw.convertMillisToString(1310410050L));
  }

  @Test
  void stopWithoutCountOnlyLogs()
  {
    // A stopTime for a name that was never counted does not throw. It writes a message naming that
    // name.
    String log = captureErr(() -> new SQLQueryCounter().stopTime("never"));
    assertTrue(log.contains("never"), log);
  }

  /**
   * Swaps System.err for an autoflushing buffer while r runs. The finally block restores it even
   * if r throws, so later tests write to the real stream.
   */
  static String captureErr(Runnable r)
  {
    PrintStream err = System.err;
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    System.setErr(new PrintStream(out, true));
    try
    {
      r.run();
    }
    finally
    {
      System.setErr(err);
    }
    return out.toString();
  }
}
