/*
 * Detects signs of a hooking framework in the running process through three separate checks:
 * loading a class whose name comes from decoding EncodedStrings.encodedClassName with NibbleCodec,
 * scanning this process's memory map for library or jar paths containing "xpose", and examining
 * the stack trace of the Throwable given to the constructor. The two static checks need no
 * instance, while isHookedStack reads only the stored throwable, so the caller decides where that
 * stack is captured. Each check returns true on a suspected hit.
 */
package guard.environment;

import android.os.Process;

import java.io.BufferedReader;
import java.io.FileReader;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

import app.core.loader.util.NibbleCodec;
import app.strings.EncodedStrings;

public final class EnvironmentChecker {
  /**
   * isHookedStack reads this throwable's stack. If it is null, the resulting exception is caught
   * and hasZygote stays false, so the check reports a hit.
   */
  public final Throwable throwable;

  public EnvironmentChecker(Throwable throwable) {
    this.throwable = throwable;
  }

  /**
   * Returns true when the class loads, and for loading failures other than its absence.
   */
  public static boolean hasHookClass() {
    boolean hasError = false;
    try {
      // Decoding runs inside the try, so a decode failure also counts as a hit.
      ClassLoader.getSystemClassLoader()
          .loadClass(NibbleCodec.decode(EncodedStrings.encodedClassName));
      hasError = true;
    } catch (Exception e) {
      // Only a loading failure other than ClassNotFoundException counts as a hit
      if (!(e instanceof ClassNotFoundException)) {
        hasError = true;
      }
    }
    return hasError;
  }

  public static boolean hasXposedLibrary() {
    // The set is only tested for emptiness, so duplicate lines have no effect.
    Set<String> libraries = new HashSet<>();
    int pid = Process.myPid();
    try {
      String filename = "/proc/" + pid + "/maps";
      try (BufferedReader reader = new BufferedReader(new FileReader(filename))) {
      String line;
      while ((line = reader.readLine()) != null) {
        if (line.endsWith(".so") || line.endsWith(".jar")) {
          // Lowercasing with Locale.ROOT makes the match case-insensitive and independent of the
          // device locale.
          if (line.toLowerCase(Locale.ROOT).contains("xpose")) {
            libraries.add(line);
          }
        }
      }
      }
    } catch (Exception e) {
      // On a read failure, hits collected before the failure still count. With none collected, the
      // method returns false.
      e.printStackTrace();
    }
    return !libraries.isEmpty();
  }

  public final boolean isHookedStack() {
    int flag = 0;
    boolean hasZygote = false;
    boolean bottomStackIsZygote = false;
    try {
      StackTraceElement[] stackTrace = this.throwable.getStackTrace();
      if (stackTrace != null) {

        int length = stackTrace.length;
        for (int index = 0; index < length; index++) {
          String frame = stackTrace[index].toString();
          // The marker is decoded again for each frame, and a match in any frame sets flag.
          if (frame.contains(NibbleCodec.decode(EncodedStrings.encodedFrameMarker))) {
            flag = 1;
          }
          if (frame.contains("com.android.internal.os.ZygoteInit")) {
            // A normal call stack ends at ZygoteInit
            hasZygote = true;
            int nBottomIndex = stackTrace.length - 1;
            if (nBottomIndex == index) {
              bottomStackIsZygote = true;
            }
          }
        }
      }
    } catch (Exception exception) {
      exception.printStackTrace();
    }
    new StringBuilder("flag =").append(flag).append("，hasZygote=").append(hasZygote)
        .append(",bottomStackIsZygote=").append(bottomStackIsZygote);
    // The stack counts as hooked if the marker appears, if there is no ZygoteInit frame, or if
    // ZygoteInit is not the last frame. For example, with 10 frames and ZygoteInit only at index
    // 7, bottomStackIsZygote stays false, so the result is true.
    return flag != 0 || !hasZygote || !bottomStackIsZygote;
  }
}
