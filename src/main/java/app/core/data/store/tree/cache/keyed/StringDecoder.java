/*
 * Adapts the generic KeyTracker to decoder keys. wrap, create and count are routed to the
 * decoder-specific methods of the mapper, the producer and a cursor built over the source bus's
 * decoders counter. The two fields are filled only when the constructor receives a source bus, and
 * count needs both of them.
 */
package app.core.data.store.tree.cache.keyed;

import app.core.data.model.keys.EventBus;
import app.core.data.model.keys.Unit;
import app.core.data.model.keys.factory.KeyProducer;
import app.core.data.store.tree.context.ChecksumUtil;
import app.intset.tree.FastIntSet;
import app.core.data.store.tree.intset.KeyMapper;

public class StringDecoder extends KeyTracker<app.core.data.model.keys.StringDecoder>{

	public Unit.ActionItem level3 = null;
	public EventBus.TreeCursor level4 = null;

	public StringDecoder(ChecksumUtil puzzleBox, EventBus parent, EventBus source, FastIntSet preserve) {
		super(puzzleBox, parent, preserve);
		
		if(source!=null) {
			level3 = source.counters().decoders;
			// Counter and cursor come from the same bus, so the hits counted in count belong to
			// the bus whose cursor resolves the index.
			level4 = source.cursor(level3);
		}
	}

	@Override
	public app.core.data.model.keys.StringDecoder wrap(KeyMapper puzzleBox, app.core.data.model.keys.StringDecoder key) {
		return puzzleBox.mapDecoder(key);
	}

	@Override
	public void assign(FastIntSet preserve, int source, int target) {
		// Only target is passed to the set, and source is unused.
		preserve.assignDecoder(target);
	}

	@Override
	public int count(app.core.data.model.keys.StringDecoder key) {
		// records the lookup before resolving the key's index
		level3.hits++;
		return level4.decoderIndex(key);
	}

	@Override
	public app.core.data.model.keys.StringDecoder create(KeyProducer puzzleBox) {
		return puzzleBox.newDecoder();
	}

	@Override
	public void replace(FastIntSet preserve, int source, int sourceLen, int target, int targetLen) {
		if(sourceLen!=targetLen) {
			// For example, lengths 2 and 7 forward (2, 7), while lengths 4 and 4 skip the call.
			preserve.replaceDecoder(sourceLen, targetLen);
		}
	}

	@Override
	public Unit.ActionItem counterOf(EventBus outerEnv) {
		// Returns the decoders counter of the given bus rather than the stored level3.
		return outerEnv.counters().decoders;
	}

}
