package run;

import org.robolectric.annotation.Config;

/**
 * The runner on the plain Application instead of the manifest's, for looking at one screen while the start chain
 * is not wholly in the build: mvn -q -o -pl app test -Dtest=ScreenRunPlainApp -Dstart -Dstart.activity=...
 */
@Config(application = android.app.Application.class)
public class ScreenRunPlainApp extends ScreenRun {
}
