package app.intset.tree.mapping.sparse.tree;

/**
 * An index map: for each kind of index, the new position of an old one (the key itself when it did not move, -1
 * when it was removed).
 */
public abstract class ActionItem {

	public abstract int getLevel36(int key);

	public abstract int getLevel35(int key);

	public abstract int getLevel33(int key);

	public abstract int getLevel4(int key);

	public abstract int getLevel34(int key);

	public abstract int getLevel39(int key);

	public abstract int getLevel38(int key);

	public abstract int getLevel31(int key);

	public abstract int getLevel32(int key);

	public abstract int getLevel30(int key);

	public abstract int getLevel37(int key);

	public abstract int getLevel3(int key);

	public abstract int getLevel8(int key);

	public abstract int getLevel11(int key);
}
