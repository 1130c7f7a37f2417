/*
 * Reads each BufferTable entry into an Experiment in index order and passes the full list to
 * ExperimentCenter.updateExperiments in a single call.
 */
package app.store2;

import java.util.ArrayList;

public final class ListExporter {
    public static final void export(BufferTable bufferTable) {
        ArrayList<Experiment> arrayList = new ArrayList<>();
        int size = bufferTable.size();
        for (int i = 0; i < size; i++) {
            Experiment.Reader reader = Experiment.instance;
            arrayList.add(Experiment.Reader.read(bufferTable.get(i)));
        }
        ExperimentCenter center = ExperimentCenter.INSTANCE;
        center.updateExperiments(arrayList);
    }
}
