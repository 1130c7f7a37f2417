/*
 * Adapts the generic cursor base to flag keys. Lookups go through the snapshot's find, and new
 * keys come from the key factory's create. Sizes come from a tree cursor derived from the parent's
 * counter state item, and that item's tally is bumped on each count call.
 */
package app.cache3;

import app.intset.tree.FastIntSet;
import app.engine.data.index.tree.intset.Snapshot;
import app.engine.data.index.tree.store.Transaction;
import app.engine.data.model.keys.EventBus;
import app.engine.data.model.keys.FlagDao;
import app.engine.data.model.keys.Unit;
import app.engine.data.model.keys.factory.KeyFactory;

public class ArrayCursorAdapter extends CursorAdapter<FlagDao> {
    public Unit.ActionItem counter = null;
    public EventBus.TreeCursor delegate = null;

    /**
     * Without a parent, counter and delegate stay null, so count needs an adapter built with one.
     */
    public ArrayCursorAdapter(Transaction transaction, EventBus source, EventBus parent, FastIntSet ids) {
        super(transaction, source, ids);
        if (parent != null) {
            counter = parent.getState().counter;
            delegate = parent.derive(counter);
        }
    }

    @Override
    public Unit.ActionItem getState(EventBus graph) {
        return graph.getState().counter;
    }

    @Override
    public FlagDao lookup(Snapshot snapshot, FlagDao id) {
        return snapshot.find(id);
    }

    @Override
    public FlagDao create(KeyFactory snapshot) {
        return snapshot.create();
    }

    @Override
    public void shiftRange(FastIntSet bucket, int index, int start, int end, int count) {
        // For example, index 2 and end 5 swap those two slots; when both are equal the set is left
        // alone.
        if (index != end) bucket.swap(index, end);
    }

    @Override
    public void release(FastIntSet node, int bucket, int index) {
        node.removeAt(bucket);
    }

    @Override
    public int count(FlagDao name) {
        // The shared state item is counted before each size query.
        counter.counter++;
        return delegate.sizeOf(name);
    }

}
