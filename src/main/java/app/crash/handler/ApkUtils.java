package app.crash.handler;

/**
 * Settings handed to the crash SDK by CrashReporter.init.
 */
public class ApkUtils {
}
