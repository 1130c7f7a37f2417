/*
 * Specializes EventBus for TreeCursor items. It reads them as the reader's root node and resolves
 * them in an ItemPool with indexOf. It appends them through a cursor on the second ItemFile's root
 * section.
 */
package app.core.lib.edit.model.items.model;

import app.core.lib.edit.model.edit.ChecksumUtil;
import app.intset.tree.FastIntSet;
import app.core.lib.edit.model.lib.ItemPool;
import app.core.lib.model.model.ItemFile;
import app.core.lib.model.model.TreeCursor;
import app.core.lib.model.model.Unit;
import app.core.lib.model.model.input.ItemReader;

public class CacheStore extends EventBus<TreeCursor> {
	public Unit.ActionItem level3 = null;
	public ItemFile.Cursor level4 = null;
	public CacheStore(
			ChecksumUtil checksum, ItemFile bus1
	        , ItemFile bus2, FastIntSet item) {
		super(checksum, bus1, item);
        // With no second file, level3 and level4 stay null.
        if(bus2 != null)
        {
	    level3 = bus2.header().root;
	    level4 = bus2.cursor(level3);
        }
	}
	@Override
	public TreeCursor find(ItemPool item, TreeCursor key) {
		return item.indexOf(key);
	}
	@Override
	public int add(TreeCursor inode) {
		// The count is raised before insertCursor runs.
		level3.count++;
		return level4.insertCursor(inode);
	}
	@Override
	public TreeCursor root(ItemReader item) {
		return item.rootNode();
	}
	@Override	
	public Unit.ActionItem getCursor(ItemFile bus) {
		return bus.header().root;
	}
}
