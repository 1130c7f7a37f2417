package app.battery.monitor.ui;

import com.velvoro.fengpansqaorcts.R;

public final class Strings {
    public static final int detailLabel = R.string.detailLabel;
    public static final int healthCold = R.string.healthCold;
    public static final int healthDead = R.string.healthDead;
    public static final int healthGood = R.string.healthGood;
    public static final int healthOverVoltage = R.string.healthOverVoltage;
    public static final int healthOverheat = R.string.healthOverheat;
    public static final int healthUnknown = R.string.healthUnknown;
    public static final int infoLabel = R.string.infoLabel;
    public static final int progressPrefix = R.string.progressPrefix;
    public static final int progressSuffix = R.string.progressSuffix;
    public static final int sizeLabel = R.string.sizeLabel;
    public static final int temperatureUnit = R.string.temperatureUnit;
    public static final int valueUnit = R.string.valueUnit;
    public static final int voltageUnit = R.string.voltageUnit;
}
