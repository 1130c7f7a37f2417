package app.crypto.util;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesCrypto {

	public static byte[] aesEncrypt(byte[] key, byte[] data)
			throws InvalidAlgorithmParameterException, InvalidKeyException,
			NoSuchAlgorithmException, BadPaddingException,
			IllegalBlockSizeException, NoSuchPaddingException {
		SecretKeySpec skeySpec = new SecretKeySpec(key, "AES");
		Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
		cipher.init(Cipher.ENCRYPT_MODE, skeySpec, new IvParameterSpec(
				getIv()));
		byte[] encrypted = cipher.doFinal(data);
		return encrypted;
	}

	public static void appendHexByte(StringBuffer buf, byte b) {
		char s0 = "0123456789ABCDEF".charAt((b >> 4) & 0xf);
		buf.append(s0);
		char s1 = "0123456789ABCDEF".charAt((b) & 0xf);
		buf.append(s1);
	}

	public static String encrypt(String webUrl) {
		byte[] encrypt = null;
		try {
			encrypt = aesEncrypt(getKey(), webUrl.getBytes());
		} catch (Exception e) {
		}
		if (encrypt != null) {
			String newWebUrl = bytesToHex(encrypt);
			return newWebUrl;
		}
		return null;
	}

	public static String decrypt(String webUrl) {
		try {
			byte[] newUrl = aesDecrypt(getKey(), hexToBytes(webUrl));
			String url = new String(newUrl);
			return url;
		} catch (Exception e) {
		}
		return null;
	}

	public static byte[] getKey() {
		return Rc4Cipher.process(new byte[] {});
	}

	public static byte[] getIv() {
		try {
			byte[] iv = android.util.Base64.decode("".getBytes("UTF-8"), 2);
			if (iv == null)
				return new byte[16];
			return Rc4Cipher.process(iv);
		} catch (Exception e) {
			return new byte[16];
		}
	}

	public static String bytesToHex(byte[] bytes) {
		if (bytes == null) {
			return "";
		}
		StringBuffer hex = new StringBuffer(2 * bytes.length);
		for (int i = 0; i < bytes.length; ++i) {
			appendHexByte(hex, bytes[i]);
		}
		return hex.toString();
	}

	public static byte[] aesDecrypt(byte[] key, byte[] data)
			throws InvalidAlgorithmParameterException, InvalidKeyException,
			NoSuchAlgorithmException, BadPaddingException,
			IllegalBlockSizeException, NoSuchPaddingException {
		SecretKeySpec skeySpec = new SecretKeySpec(key, "AES");
		Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
		cipher.init(Cipher.DECRYPT_MODE, skeySpec, new IvParameterSpec(getIv()));
		byte[] encrypted = cipher.doFinal(data);
		return encrypted;
	}

	public static byte[] hexToBytes(String hex) {
		int length = hex.length() / 2;
		byte[] result = new byte[length];
		for (int i = 0; i < length; i++) {
			int pos = i * 2;
			result[i] = (byte) Integer.valueOf(hex.substring(pos, pos + 2), 16)
					.intValue();
		}
		return result;
	}
}
