/*
 * Checks that each SystemProps getter returns the same value as reading the system property or
 * environment variable directly.
 */
package de.obrebex.BaseLib;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.util.List;
import java.util.StringTokenizer;

import org.junit.jupiter.api.Test;

class SystemPropsTest
{
  @Test
  void readsSystemProperties()
  {
    assertEquals(File.separator, SystemProps.getFileSeparator());
    assertEquals(System.getProperty("user.dir"), SystemProps.getUserWorkingDirectory());
    assertEquals(System.getProperty("java.io.tmpdir"), SystemProps.getTemporaryFilesPath());
    assertEquals(System.lineSeparator(), SystemProps.getLineSeparator());
    // isRunningUnderWindows is expected to match a substring test on os.name.
    assertEquals(System.getProperty("os.name").contains("Windows"), SystemProps.isRunningUnderWindows());
    assertEquals(System.getenv("PATH"), SystemProps.getSearchPath());
  }

  @Test
  void libraryPathIsSplitOnPathSeparator()
  {
    String path = System.getProperty("java.library.path");
    List<String> paths = SystemProps.getJavaLibraryPaths();
    // StringTokenizer skips empty parts, so the expected count treats a doubled separator as no
    // extra entry.
    assertEquals(new StringTokenizer(path, File.pathSeparator).countTokens(), paths.size());
    // split takes a regex. File.pathSeparator is ':' or ';', and neither is special in a regex.
    assertEquals(path.split(File.pathSeparator)[0], paths.get(0));
  }
}
