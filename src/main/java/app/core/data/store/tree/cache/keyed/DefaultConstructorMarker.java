/*
 * Adapts the generic KeyTracker to marker keys. wrap, create and count are forwarded to the
 * marker-specific methods of the mapper, the producer and a cursor over the source bus's markers
 * counter. Both level3 and level4 stay null unless the constructor receives a source bus, and
 * count reads both of them.
 */
package app.core.data.store.tree.cache.keyed;

import app.core.data.model.keys.EventBus;
import app.core.data.model.keys.Unit;
import app.core.data.model.keys.factory.KeyProducer;
import app.core.data.store.tree.context.ChecksumUtil;
import app.intset.tree.FastIntSet;
import app.core.data.store.tree.intset.KeyMapper;

public class DefaultConstructorMarker extends KeyTracker<app.core.data.model.keys.DefaultConstructorMarker>{
	
	public Unit.ActionItem level3 = null;
	public EventBus.TreeCursor level4 = null;

	public DefaultConstructorMarker(ChecksumUtil puzzleBox, EventBus parent, EventBus source, FastIntSet preserve) {
		super(puzzleBox, parent, preserve);
		
		if(source!=null) {
			level3 = source.counters().markers;
			level4 = source.cursor(level3);
		}
	}

	@Override
	public app.core.data.model.keys.DefaultConstructorMarker wrap(KeyMapper puzzleBox, app.core.data.model.keys.DefaultConstructorMarker key) {
		return puzzleBox.mapMarker(key);
	}

	@Override
	public void assign(FastIntSet preserve, int source, int target) {
		// Only target reaches the set, and the source index is ignored.
		preserve.assignMarker(target);
	}

	@Override
	public int count(app.core.data.model.keys.DefaultConstructorMarker key) {
		// records the lookup before resolving the key's index
		level3.hits++;
		return level4.markerIndex(key);
	}

	@Override
	public app.core.data.model.keys.DefaultConstructorMarker create(KeyProducer puzzleBox) {
		return puzzleBox.newMarker();
	}

	@Override
	public void replace(FastIntSet preserve, int source, int sourceLen, int target, int targetLen) {
		if(sourceLen!=targetLen) {
			// The set is called only when the lengths differ, so equal lengths leave it as it is,
			// and the positions source and target are never passed on.
			preserve.replaceMarker(sourceLen, targetLen);
		}
	}


	@Override
	public Unit.ActionItem counterOf(EventBus outerEnv) {
		// Reads the markers counter of the bus passed in, which may differ from the one held in
		// level3.
		return outerEnv.counters().markers;
	}

}
