/*
 * Holds fourteen int-to-int maps and fourteen flag sets, paired one set per map, and resolves a
 * key through each pair. Callers fill a map with a put method and mark keys in its paired set with
 * an add method, and the overriding getters then read both. A getter checks its map first, so a
 * stored mapping always wins over a flag, and it falls back to the flag set only when the key is
 * absent. Each put and add touches only its own field, so these calls may come in any order before
 * a read.
 */
package app.intset.tree.mapping.sparse.tree;

import app.cache.sparse.IntLevel;
import app.cache.sparse.SparseBooleanArray2;

/**
 * Each getter returns the value mapped to a key, -1 if a non-negative key has no
 * mapping but is flagged in its paired set, or else the key itself.
 */
public class ApkUtils extends ActionItem {
	/**
	 * Lookup maps, each read by the getter of the same name before that getter looks at its paired
	 * flag set; the references are final, while their contents change through the put methods.
	 */
	public final IntLevel level30 = new IntLevel();
	public final IntLevel level31 = new IntLevel();
	public final IntLevel level32 = new IntLevel();
	public final IntLevel level3 = new IntLevel();
	public final IntLevel level4 = new IntLevel();
	public final IntLevel level33 = new IntLevel();
	public final IntLevel level34 = new IntLevel();
	public final IntLevel level35 = new IntLevel();
	public final IntLevel level8 = new IntLevel();
	public final IntLevel level36 = new IntLevel();
	public final IntLevel level37 = new IntLevel();
	public final IntLevel level11 = new IntLevel();
	public final IntLevel level38 = new IntLevel();
	public final IntLevel level39 = new IntLevel();
	/**
	 * Flag sets, each paired with one map: level40 with level30, level41 with level31, level42
	 * with level32, level43 with level3, level18 with level4, level44 with level33, level45 with
	 * level34, level21 with level35, level46 with level8, level47 with level36, level48 with
	 * level37, level25 with level11, level49 with level38 and level50 with level39.
	 */
	public final SparseBooleanArray2 level40 = new SparseBooleanArray2();
	public final SparseBooleanArray2 level41 = new SparseBooleanArray2();
	public final SparseBooleanArray2 level42 = new SparseBooleanArray2();
	public final SparseBooleanArray2 level43 = new SparseBooleanArray2();
	public final SparseBooleanArray2 level18 = new SparseBooleanArray2();
	public final SparseBooleanArray2 level44 = new SparseBooleanArray2();
	public final SparseBooleanArray2 level45 = new SparseBooleanArray2();
	public final SparseBooleanArray2 level21 = new SparseBooleanArray2();
	public final SparseBooleanArray2 level46 = new SparseBooleanArray2();
	public final SparseBooleanArray2 level47 = new SparseBooleanArray2();
	public final SparseBooleanArray2 level48 = new SparseBooleanArray2();
	public final SparseBooleanArray2 level25 = new SparseBooleanArray2();
	public final SparseBooleanArray2 level49 = new SparseBooleanArray2();
	public final SparseBooleanArray2 level50 = new SparseBooleanArray2();

	/**
	 * Stores or replaces a mapping with no check on the key, so, unlike the add methods, this
	 * keeps a negative key and the getter later returns its value; a stored value of -1 reads the
	 * same as a flagged key.
	 */
	public void putLevel35(int key, int value) {
		level35.put(key, value);
	}

	/**
	 * Negative keys are dropped here, so the paired set only ever holds keys of zero or more;
	 * marking the same key twice leaves it flagged once.
	 */
	public void addLevel45(int key) {
		if (key < 0) {
			return;
		}
		level45.set(key, true);
	}

	public void putLevel4(int key, int value) {
		level4.put(key, value);
	}

	public void putLevel37(int key, int value) {
		level37.put(key, value);
	}

	@Override
	public int getLevel36(int key) {
		// A negative index means the key has no mapping, which sends the lookup on to the flag
		// set.
		int index = level36.indexOfKey(key);
		if (index < 0) {
			// The key >= 0 test matches the add methods, which never store negatives, so a
			// negative unmapped key is returned unchanged without reading level47.
			return key >= 0 && level47.containsKey(key) ? -1 : key;
		}
		return level36.valueAt(index);
	}

	@Override
	public int getLevel35(int key) {
		int index = level35.indexOfKey(key);
		if (index < 0) {
			// With putLevel35(4, 10) and addLevel21(6), key 4 gives 10, key 6 gives -1, key 7
			// gives 7 and key -2 gives -2.
			return key >= 0 && level21.containsKey(key) ? -1 : key;
		}
		return level35.valueAt(index);
	}

	@Override
	public int getLevel33(int key) {
		int index = level33.indexOfKey(key);
		if (index < 0) {
			return key >= 0 && level44.containsKey(key) ? -1 : key;
		}
		return level33.valueAt(index);
	}

	public void addLevel44(int key) {
		if (key < 0) {
			return;
		}
		level44.set(key, true);
	}

	public void addLevel42(int key) {
		if (key < 0) {
			return;
		}
		level42.set(key, true);
	}

	@Override
	public int getLevel4(int key) {
		int index = level4.indexOfKey(key);
		if (index < 0) {
			// Here level18 is the paired set; the mapping in level4 is checked first, so a key
			// that is both mapped and flagged returns its mapped value.
			return key >= 0 && level18.containsKey(key) ? -1 : key;
		}
		return level4.valueAt(index);
	}

	public void addLevel48(int key) {
		if (key < 0) {
			return;
		}
		level48.set(key, true);
	}

	public void putLevel32(int key, int value) {
		level32.put(key, value);
	}

	@Override
	public int getLevel34(int key) {
		int index = level34.indexOfKey(key);
		if (index < 0) {
			return key >= 0 && level45.containsKey(key) ? -1 : key;
		}
		return level34.valueAt(index);
	}

	public void addLevel40(int key) {
		if (key < 0) {
			return;
		}
		level40.set(key, true);
	}

	public void addLevel49(int key) {
		if (key < 0) {
			return;
		}
		level49.set(key, true);
	}

	public void addLevel50(int key) {
		if (key < 0) {
			return;
		}
		level50.set(key, true);
	}

	public void putLevel34(int key, int value) {
		level34.put(key, value);
	}

	@Override
	public int getLevel39(int key) {
		int index = level39.indexOfKey(key);
		if (index < 0) {
			return key >= 0 && level50.containsKey(key) ? -1 : key;
		}
		return level39.valueAt(index);
	}

	public void putLevel39(int key, int value) {
		level39.put(key, value);
	}

	public void putLevel11(int key, int value) {
		level11.put(key, value);
	}

	public void addLevel25(int key) {
		if (key < 0) {
			return;
		}
		level25.set(key, true);
	}

	@Override
	public int getLevel38(int key) {
		int index = level38.indexOfKey(key);
		if (index < 0) {
			return key >= 0 && level49.containsKey(key) ? -1 : key;
		}
		return level38.valueAt(index);
	}

	public void addLevel21(int key) {
		if (key < 0) {
			return;
		}
		level21.set(key, true);
	}

	public void putLevel33(int key, int value) {
		level33.put(key, value);
	}

	public void putLevel3(int key, int value) {
		level3.put(key, value);
	}

	public void addLevel43(int key) {
		if (key < 0) {
			return;
		}
		level43.set(key, true);
	}

	public void addLevel18(int key) {
		if (key < 0) {
			return;
		}
		level18.set(key, true);
	}

	@Override
	public int getLevel31(int key) {
		int index = level31.indexOfKey(key);
		if (index < 0) {
			return key >= 0 && level41.containsKey(key) ? -1 : key;
		}
		return level31.valueAt(index);
	}

	public void putLevel8(int key, int value) {
		level8.put(key, value);
	}

	public void putLevel36(int key, int value) {
		level36.put(key, value);
	}

	public void addLevel46(int key) {
		if (key < 0) {
			return;
		}
		level46.set(key, true);
	}

	public void putLevel38(int key, int value) {
		level38.put(key, value);
	}

	public void addLevel47(int key) {
		if (key < 0) {
			return;
		}
		level47.set(key, true);
	}

	@Override
	public int getLevel32(int key) {
		int index = level32.indexOfKey(key);
		if (index < 0) {
			return key >= 0 && level42.containsKey(key) ? -1 : key;
		}
		return level32.valueAt(index);
	}

	@Override
	public int getLevel30(int key) {
		int index = level30.indexOfKey(key);
		if (index < 0) {
			return key >= 0 && level40.containsKey(key) ? -1 : key;
		}
		return level30.valueAt(index);
	}

	public void putLevel30(int key, int value) {
		level30.put(key, value);
	}

	public void putLevel31(int key, int value) {
		level31.put(key, value);
	}

	@Override
	public int getLevel37(int key) {
		int index = level37.indexOfKey(key);
		if (index < 0) {
			return key >= 0 && level48.containsKey(key) ? -1 : key;
		}
		return level37.valueAt(index);
	}

	@Override
	public int getLevel3(int key) {
		int index = level3.indexOfKey(key);
		if (index < 0) {
			return key >= 0 && level43.containsKey(key) ? -1 : key;
		}
		return level3.valueAt(index);
	}

	@Override
	public int getLevel8(int key) {
		int index = level8.indexOfKey(key);
		if (index < 0) {
			return key >= 0 && level46.containsKey(key) ? -1 : key;
		}
		return level8.valueAt(index);
	}

	@Override
	public int getLevel11(int key) {
		int index = level11.indexOfKey(key);
		if (index < 0) {
			return key >= 0 && level25.containsKey(key) ? -1 : key;
		}
		return level11.valueAt(index);
	}

	public void addLevel41(int key) {
		if (key < 0) {
			return;
		}
		// Keys added here make getLevel31 answer -1 for them, but only while level31 holds no
		// mapping for the same key.
		level41.set(key, true);
	}
}
