package de.obrebex.BaseLib;

import java.awt.Dialog;
import java.awt.Window;

import javax.swing.SwingUtilities;

/**
 * Child-JVM entry for ProgramExitTest: a watcher thread waits for the dialog, prints its title and
 * closes it; then ProgramExit ends the JVM with its exit code.
 */
public class ProgramExitMain
{
  public static void main(String[] args)
  {
    // Polls every 50 ms until a dialog is showing. The title printed to stdout is what
    // ProgramExitTest looks for.
    Thread watcher = new Thread(() -> {
      while (true)
      {
        for (Window w : Window.getWindows())
        {
          if (w instanceof Dialog && w.isShowing())
          {
            System.out.println("dialog: " + ((Dialog) w).getTitle());
            System.out.flush();
            // Disposing the dialog lets ProgramExit go on to end the JVM.
            SwingUtilities.invokeLater(w::dispose);
            return;
          }
        }
        try
        {
          Thread.sleep(50);
        }
        catch (InterruptedException e)
        {
          return;
        }
      }
    });
    // A daemon thread, so the watcher alone never keeps the JVM running.
    watcher.setDaemon(true);
    watcher.start();
    // Any argument other than "error" takes the success path.
    if (args[0].equals("error"))
    {
      ProgramExit.exitErrorProgram("stopped by test");
    }
    else
    {
      ProgramExit.exitSuccessProgram("done by test");
    }
  }
}
