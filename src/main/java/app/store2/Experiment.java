package app.store2;

import java.util.ArrayList;
import java.util.List;

/**
 * One experiment the config server assigns: feature, layer and variant ids (equal ids make the same
 * experiment), the config keys (tags) it sets, its end time (epoch millis, 0 for none), whether the
 * store holds it as marked (needsReload, column wo), whether it runs here (started) and the server's
 * start flag (resultFlag 1: start at once).
 */
public final class Experiment {

    public static final Reader instance = new Reader();

    public final String fid;
    public final String lid;
    public final String vid;
    public List<String> tags;
    public long timestamp;
    public boolean needsReload;
    public boolean started;
    public int resultFlag;

    public Experiment(String fid, String lid, String vid, List<String> tags, long timestamp, boolean needsReload) {
        this.fid = fid;
        this.lid = lid;
        this.vid = vid;
        this.tags = tags != null ? tags : new ArrayList<String>();
        this.timestamp = timestamp;
        this.needsReload = needsReload;
    }

    /** True once the end time has passed: the experiment is over and its keys no longer apply. */
    public boolean isValid() {
        return timestamp > 0 && System.currentTimeMillis() >= timestamp;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Experiment)) {
            return false;
        }
        Experiment other = (Experiment) o;
        return same(fid, other.fid) && same(lid, other.lid) && same(vid, other.vid);
    }

    @Override
    public int hashCode() {
        int result = fid != null ? fid.hashCode() : 0;
        result = 31 * result + (lid != null ? lid.hashCode() : 0);
        return 31 * result + (vid != null ? vid.hashCode() : 0);
    }

    private static boolean same(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }

    /** Reads one experiment of the server's answer. */
    public static final class Reader {
        public static Experiment read(ExperimentTable table) {
            List<String> tags = new ArrayList<>();
            for (int i = 0; i < table.tagsLength(); i++) {
                tags.add(table.tags(i));
            }
            Experiment experiment = new Experiment(table.fid(), table.lid(), table.vid(), tags, table.endTime(), false);
            experiment.resultFlag = table.startFlag();
            return experiment;
        }
    }
}
