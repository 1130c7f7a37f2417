/*
 * Specializes EventBus for Base64Encoder items read with readEncoder. Each add writes through
 * cursors on both the first and last sections of the second ItemFile, keeping their counts in
 * step.
 */
package app.core.lib.edit.model.items.model;

import app.core.lib.edit.model.edit.ChecksumUtil;
import app.intset.tree.FastIntSet;
import app.core.lib.model.model.Base64Encoder;
import app.core.lib.model.model.ItemFile;
import app.core.lib.model.model.Unit;
import app.core.lib.model.model.input.ItemReader;

public class BaseTabFragment extends EventBus<Base64Encoder> {

	public Unit.ActionItem counter = null;
	public Unit.ActionItem counter1 = null;

	public ItemFile.Cursor left = null;
	public ItemFile.Cursor right = null;	

	public BaseTabFragment(ChecksumUtil checksum, ItemFile bus1,
			ItemFile bus2, FastIntSet item) {
		super(checksum, bus1, item);
		// Both cursors are set only when a second file is given, and add needs both.
		if(bus2 != null)
		{
	    counter = bus2.header().first;
	    counter1 = bus2.header().last;
	    left = bus2.cursor(counter);
	    right = bus2.cursor(counter1);
		}
	}

	@Override
	public Base64Encoder root(ItemReader item)
	{
		return item.readEncoder();
	}
    
	@Override
	public void left(FastIntSet keys, int index, int next)
	{
		keys.removeAt(index);
	}
	
	@Override
	public int add(Base64Encoder key)
	{
		// The position returned by the first-section insert is reused to remove the entry at that
		// same position in the last section, and both counts then rise by one.
		int next = this.left.insertAt(key);
		this.right.removeAt(next);
		this.counter.count++;
		this.counter1.count++;
		return next;
	}
	
	@Override
	public void move(
		FastIntSet keys, int prev
		, int index, int next, int prev2)
	{
		// Equal positions are skipped, so a swap only happens when prev and next differ.
		if(prev != next)
			keys.swap(prev, next);
	}

	@Override
	public Unit.ActionItem getCursor(ItemFile bus)
	{
		return bus.header().first;
	}
}
