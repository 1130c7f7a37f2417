/*
 * Fixed set of power inputs, including NONE, held in BatteryInfo's source field.
 */
package app.power;

public enum PowerSource {
    NONE,
    AC,
    USB,
    WIRELESS;

}
