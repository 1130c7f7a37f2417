/*
 * Static type checks for bundle values, a loop that hands every helper entry to BundleSanitizer,
 * and a writer that stores upload result codes in preferences.
 */
package app.core.util.storage;

import android.os.Bundle;

import app.sdk.core.common.StringDecoder;
import app.validation.BundleSanitizer;

import java.util.ArrayList;

public class BundleUtils {
 static {
  StringDecoder.decode("PQ0=");
  StringDecoder.decode("PQU=");
  StringDecoder.decode("PQM=");
  StringDecoder.decode("PRI=");
  StringDecoder.decode("PRIV");
 }

 public static boolean isString(Object obj) {
  return obj instanceof String;
 }

 public static boolean isBoolean(Object obj) {
  return obj instanceof Boolean;
 }

 /**
  * Visits each key of helper and passes the key, its value and both bundles to
  * BundleSanitizer.checkEntry. An empty helper does nothing.
  */
 public static void validate(Bundle targetBundle, Bundle helper) {
  for (String key : helper.keySet()) {
   BundleSanitizer.checkEntry(StringDecoder.decode(""), key, helper.get(key), targetBundle, helper);
  }
 }

 public static boolean isList(Object obj) {
  return obj instanceof ArrayList;
 }

 /**
  * Only an ArrayList qualifies. An empty list returns true, and a single null or non-String item
  * returns false.
  */
 public static boolean isStringList(Object obj) {
  if (!(obj instanceof ArrayList)) {
   return false;
  }
  for (Object item : (ArrayList<?>) obj) {
   if (!(item instanceof String)) {
    return false;
   }
  }
  return true;
 }

 public static boolean isDecimal(Object num) {
  return num instanceof Double || num instanceof Float;
 }

 public static void logError(int depth, String parentKey) {
 }

 /**
  * Only Integer and Long count; Short and Byte values return false.
  */
 public static boolean isInteger(Object number) {
  return number instanceof Integer || number instanceof Long;
 }
 /** Keeps the last upload result (0 = sent) under the upload's key. */
 public static void reportResult(int code, String key) {
  // Goes to the PREFS_NAME store through putIntDefault and replaces any earlier code stored for
  // that key.
  PreferenceUtils.putIntDefault(key, code);
 }
}
