/*
 * Fixed set of charge states that BatteryInfo holds in its status field.
 */
package app.power;

public enum BatteryStatus {
    BATTERY_STATUS_UNKNOWN,
    BATTERY_STATUS_CHARGING,
    BATTERY_STATUS_DISCHARGING,
    BATTERY_STATUS_NOT_CHARGING,
    BATTERY_STATUS_FULL;
}
