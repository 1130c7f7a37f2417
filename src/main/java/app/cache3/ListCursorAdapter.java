/*
 * Adapts the generic cursor base to key lists. The parent's root state item serves as the counter
 * and as the source of a derived tree cursor. Lookups go through the snapshot's resolve, new keys
 * come from the factory's root, and sizes come from the cursor's list size.
 */
package app.cache3;

import app.intset.tree.FastIntSet;
import app.engine.data.index.tree.intset.Snapshot;
import app.engine.data.index.tree.store.Transaction;
import app.engine.data.model.keys.EventBus;
import app.engine.data.model.keys.KeyList;
import app.engine.data.model.keys.Unit;
import app.engine.data.model.keys.factory.KeyFactory;

public class ListCursorAdapter extends CursorAdapter<KeyList> {
    public Unit.ActionItem counter = null;
    public EventBus.TreeCursor delegate = null;

    public ListCursorAdapter(Transaction transaction, EventBus source, EventBus parent, FastIntSet ids) {
        super(transaction, source, ids);
        if (parent != null) {
            // Without a parent both fields stay null, so count needs an adapter built with one.
            counter = parent.getState().root;
            delegate = parent.derive(counter);
        }
    }

    @Override
    public Unit.ActionItem getState(EventBus graph) {
        return graph.getState().root;
    }

    @Override
    public KeyList lookup(Snapshot snapshot, KeyList id) {
        return snapshot.resolve(id);
    }

    @Override
    public KeyList create(KeyFactory snapshot) {
        return snapshot.root();
    }

    @Override
    public void shiftRange(FastIntSet bucket, int index, int start, int end, int count) {
        // For example, start 1 and count 4 move the entry at 1 to position 4; equal values change
        // nothing.
        if (start != count)
            bucket.move(start, count);
    }

    @Override
    public void release(FastIntSet node, int bucket, int index) {
        node.removeAt(index);
    }

    @Override
    public int count(KeyList name) {
        counter.counter++;
        return delegate.sizeOfList(name);
    }

}
