/*
 * Runs ProgramExitMain in a child JVM once per mode and checks both the dialog title it prints and
 * the process exit code. ProgramExit shows a Swing dialog before it ends the JVM, so the child
 * needs a virtual X display.
 */
package de.obrebex.BaseLib;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;

// Runs ProgramExit in a child JVM under xvfb-run (.ci/run installs Debian's xvfb).
class ProgramExitTest
{
  private static String[] run(String mode) throws Exception
  {
    // The child uses the running JVM's own java binary and class path, so it sees the same classes
    // as the test.
    String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
    // -a makes xvfb-run choose a free display number. stderr is merged into stdout, so the
    // captured text holds all output.
    Process p = new ProcessBuilder("xvfb-run", "-a", java, "-cp", System.getProperty("java.class.path"),
        ProgramExitMain.class.getName(), mode).redirectErrorStream(true).start();
    // Closing the child's stdin at once means it can never block waiting for input.
    p.getOutputStream().close();
    // The timeout fails the test if the dialog is never closed. exitValue below would throw while
    // the process is still alive.
    assertTrue(p.waitFor(120, TimeUnit.SECONDS), "child JVM did not end");
    String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    return new String[] {String.valueOf(p.exitValue()), out};
  }

  @Test
  void showsDialogThenExitsWithCode() throws Exception
  {
    String[] err = run("error");
    assertTrue(err[1].contains("dialog: Error"), err[1]);
    // A Unix exit status is an unsigned byte, so -1 reads back as 255.
    assertEquals("255", err[0], err[1]);  // System.exit(-1)

    String[] ok = run("success");
    assertTrue(ok[1].contains("dialog: Info"), ok[1]);
    assertEquals("0", ok[0], ok[1]);
  }
}
