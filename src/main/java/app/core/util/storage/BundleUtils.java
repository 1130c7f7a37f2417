package app.core.util.storage;

import android.os.Bundle;

import app.sdk.core.common.StringDecoder;
import app.validation.BundleValidator;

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

 public static void validate(Bundle targetBundle, Bundle helper) {
  for (String key : helper.keySet()) {
   BundleValidator.checkNamedEntry(key, helper.get(key), targetBundle, helper);
  }
 }

 public static boolean isList(Object obj) {
  return obj instanceof ArrayList;
 }

 public static boolean isDecimal(Object num) {
  return num instanceof Double || num instanceof Float;
 }

 public static void logError(int depth, String parentKey) {
 }

 public static boolean isInteger(Object number) {
  return number instanceof Integer || number instanceof Long;
 }
}
