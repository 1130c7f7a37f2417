/*
 * Specializes EventBus for IndexEntry items. It reads them with readIndexEntry and resolves them
 * in an ItemPool through rootNode. It appends them through a cursor on the second ItemFile's index
 * section and raises that section's count on each insert.
 */
package app.core.lib.edit.model.items.model;

import app.core.lib.edit.model.edit.ChecksumUtil;
import app.intset.tree.FastIntSet;
import app.core.lib.edit.model.lib.ItemPool;
import app.core.lib.model.model.IndexEntry;
import app.core.lib.model.model.ItemFile;
import app.core.lib.model.model.Unit;
import app.core.lib.model.model.input.ItemReader;

public class ApkUtils extends EventBus<IndexEntry> {

	public Unit.ActionItem counter = null;

	public ItemFile.Cursor level4 = null;
	
	public ApkUtils(ChecksumUtil checksum, ItemFile bus1,
			ItemFile bus2, FastIntSet item) {
		super(checksum, bus1, item);
		// Without a second file, counter and level4 stay null, so add must not be called.
		if(bus2 != null)
		{
		this.counter = bus2.header().index;
        this.level4 = bus2.cursor(this.counter);
		}
	}
	
	@Override
	public IndexEntry find(ItemPool store, IndexEntry entry) {
		return store.rootNode(entry);
	}
	
	@Override
	public void left(FastIntSet keys, int index, int next)
	{
		keys.removeMappedAt(next);
	}
	
	@Override
	public int add(IndexEntry node) {
		this.counter.count++;
		return this.level4.insertItem(node);
	}
	
	@Override
	public IndexEntry root(ItemReader item) {
		return item.readIndexEntry();
	}
	
	@Override
	public void move(
		FastIntSet keys, int prev
		, int index, int next, int prev2)
	{
		// Equal positions are skipped, so no swap happens when the mapped entry is already in
		// place.
		if(index != prev2)
			keys.swapMapped(index, prev2);
	}

	@Override
	public Unit.ActionItem getCursor(ItemFile bus)
	{
		return bus.header().index;
	}
}
