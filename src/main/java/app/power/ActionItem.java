/*
 * Single-method contract for acting on a BatteryInfo snapshot.
 */
package app.power;

public interface ActionItem {
    void onAction(BatteryInfo batteryInfo);
}
