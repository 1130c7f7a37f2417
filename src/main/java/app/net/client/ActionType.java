/*
 * Static helpers that convert bytes to Base64 text and back using Guava's standard alphabet;
 * decode throws if given a null string.
 */
package app.net.client;

import com.google.common.io.BaseEncoding;

import app.sdk.core.common.StringDecoder;
import kotlin.jvm.internal.Intrinsics;

public class ActionType {
	public static final BaseEncoding BASE64 = BaseEncoding.base64();

	public static byte[] decode(String parameter) {
		Intrinsics.checkNotNullParameter(parameter, StringDecoder.decode(""));
		return BASE64.decode(parameter);
	}

	public static String encode(byte[] parameter) {
		return BASE64.encode(parameter);
	}
}
