/*
 * Groups resource identifiers: thirteen hard-coded integer constants and eleven string resources
 * taken from the generated R class. The literal values are inlined where they are used, so they
 * stay valid only while the generated resource table assigns the same numbers. The R.string fields
 * follow that table automatically.
 */
package app.crash.handler;

import com.velvoro.fengpansqaorcts.R;

public final class ResIdsTask {
    /**
     * Suffixes do not follow value order: idTask8 (2131624435) falls between idTask3 (2131624434)
     * and idTask13 (2131624436), so look values up by name, not by position.
     */
    public static final int idTask1 = 2131624432;
    public static final int idTask10 = 2131624444;
    public static final int idTask11 = 2131624445;
    public static final int idTask12 = 2131624441;
    public static final int idTask13 = 2131624436;
    public static final int idTask2 = 2131624433;
    public static final int idTask3 = 2131624434;
    public static final int idTask4 = 2131624438;
    public static final int idTask5 = 2131624439;
    public static final int idTask6 = 2131624440;
    public static final int idTask7 = 2131624442;
    public static final int idTask8 = 2131624435;
    public static final int idTask9 = 2131624443;
    /**
     * Unlike the literals above, these come from R and change along with the resources.
     */
    public static final int closeRes = R.string.closeRes;
    public static final int detailsRes = R.string.detailsRes;
    public static final int dismissRes = R.string.dismissRes;
    public static final int exitRes = R.string.exitRes;
    public static final int noRestartMessageRes = R.string.noRestartMessageRes;
    public static final int reportMessageRes = R.string.reportMessageRes;
    public static final int restartMessageRes = R.string.restartMessageRes;
    public static final int restartRes = R.string.restartRes;
    public static final int sendRes = R.string.sendRes;
    public static final int sendingMessageRes = R.string.sendingMessageRes;
    public static final int titleRes = R.string.titleRes;
}
