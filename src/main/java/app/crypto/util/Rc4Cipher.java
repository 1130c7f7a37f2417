/*
 * Implements the RC4 stream cipher. initState runs the key schedule over a string key. crypt XORs
 * data with the keystream and saves its positions back into Rc4State, so later calls continue the
 * same stream. process builds a fresh state from a fixed embedded key on every call, so the same
 * call both encrypts and decrypts.
 */
package app.crypto.util;

/**
 * 加密算法实现
 */
public class Rc4Cipher {

	/**
	 * s holds a permutation of 0..255, and i and j are the stream positions carried between crypt
	 * calls.
	 */
	public static class Rc4State {
		public int j;
		public int i;
		public int[] s = new int[256];
	}

	/**
	 * Works in place: data is overwritten and that same array is returned.
	 */
	public static byte[] crypt(byte[] data, Rc4State st) {
		if (data == null || st == null) {
			return null;
		}
		int i = st.i;
		int j = st.j;
		for (int k = 0; k < data.length; k++) {
			i = (i + 1) % 256;
			j = (st.s[i] + j) % 256;
			int tmp = 0;
			tmp = st.s[i];
			st.s[i] = st.s[j];
			st.s[j] = tmp;
			int z = (st.s[i] + st.s[j]) % 256;
			data[k] = (byte) (data[k] ^ st.s[z]);
		}
		st.i = i;
		st.j = j;
		return data;
	}

	public static Rc4State initState(String key) {
		if (key == null) {
			return null;
		}
		Rc4State state = new Rc4State();
		int j = 0;
		for (int i = 0; i < 256; i++) {
			state.s[i] = i;
		}
		state.i = 0;
		state.j = 0;
		for (int i = 0, k = 0; i < 256; i++) {
			try {
				// Each char is added by its numeric value; k wraps around the key, and an empty
				// key makes charAt throw, so null is returned.
				j = (key.charAt(k) + state.s[i] + j) % 256;
			} catch (Exception e) {
				return null;
			}
			int tmp = 0;
			tmp = state.s[i];
			state.s[i] = state.s[j];
			state.s[j] = tmp;
			k++;
			k %= key.length();
		}
		return state;
	}

	public static byte[] process(byte[] crypt) {
		if (crypt == null) {
			return null;
		}
		String content = "QrMgt8GGYI6T52ZY5AnhtxkLzb8egpFn3j5JELI8H6wtACbUnZ5cc3aYTsTRbmkAkRJeYbtx"
				+ "92LPBWm7nBO9UIl7y5i5MQNmUZNf5QENurR5tGyo7yJ2G0MBjWvy6iAtlAbacKP0SwOUeUWx5dsBdyhxa7Id1APtybSd"
				+ "DgicBDuNjI0mlZFUzZSS9dmN8lBD0WTVOMz0pRZbR3cysomRXOO1ghqjJdTcyDIxzpNAEszN8RMGjrzyU7Hjbmwi6YNK";
		Rc4State st = initState(content);
		if (st != null) {
			return crypt(crypt, st);
		}
		return null;
	}
}
