/*
 * Adapts the generic KeyTracker to sender keys. wrap, create and count reach the sender-specific
 * methods of the mapper, the producer and a cursor taken from the source bus. The constructor sets
 * level3 and level4 only when it is given a source bus, so calling count on an instance built
 * without one dereferences null.
 */
package app.core.data.store.tree.cache.keyed;

import app.core.data.model.keys.EventBus;
import app.core.data.model.keys.Unit;
import app.core.data.model.keys.factory.KeyProducer;
import app.core.data.store.tree.context.ChecksumUtil;
import app.intset.tree.FastIntSet;
import app.core.data.store.tree.intset.KeyMapper;

public class BundleSender extends KeyTracker<app.core.data.model.keys.BundleSender>{
	
	public Unit.ActionItem level3 = null;
	public EventBus.TreeCursor level4 = null;

	public BundleSender(ChecksumUtil puzzleBox, EventBus parent, EventBus source, FastIntSet preserve) {
		super(puzzleBox, parent, preserve);
		
		if(source!=null) {
			level3 = source.counters().senders;
			// The cursor is built from the same senders counter that count later increments.
			level4 = source.cursor(level3);
		}
	}

	@Override
	public app.core.data.model.keys.BundleSender wrap(KeyMapper puzzleBox, app.core.data.model.keys.BundleSender key) {
		return puzzleBox.mapSender(key);
	}

	@Override
	public void assign(FastIntSet preserve, int source, int target) {
		// Only the target index reaches the set, and source is not used.
		preserve.assignSender(target);
	}

	@Override
	public int count(app.core.data.model.keys.BundleSender key) {
		// records the lookup before resolving the key's index
		level3.hits++;
		return level4.senderIndex(key);
	}

	@Override
	public app.core.data.model.keys.BundleSender create(KeyProducer puzzleBox) {
		return puzzleBox.newSender();
	}

	@Override
	public void replace(FastIntSet preserve, int source, int sourceLen, int target, int targetLen) {
		// With lengths 3 and 5 the set receives (3, 5), while lengths 3 and 3 make no call at all.
		if(sourceLen!=targetLen) {
			preserve.replaceSender(sourceLen, targetLen);
		}
	}

	@Override
	public Unit.ActionItem counterOf(EventBus outerEnv) {
		return outerEnv.counters().senders;
	}
}
