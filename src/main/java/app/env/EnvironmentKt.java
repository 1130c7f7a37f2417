/*
 * Holds a global mode flag, ONLINE by default, queried for SANDBOX.
 */
package app.env;

public class EnvironmentKt {
    public static EnvMode currentMode = EnvMode.ONLINE;
    public enum EnvMode { ONLINE, SANDBOX }
    public static boolean isSandbox() { return currentMode == EnvMode.SANDBOX; }
}
