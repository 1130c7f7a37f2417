/*
 * Validates and normalizes key/value entries before they go into an Android Bundle.
 * checkKeyAndValue and checkEntry are the entry points. Each first checks the key with checkKey,
 * then passes the value to a sanitizer that reads a type suffix on the key and moves the value to
 * the key without that suffix, using the matching typed Bundle put. Overlong strings are then
 * shortened in place. Rejections and truncations are reported through
 * EventReporter.sendStringEvent, and an overlong key throws instead of returning false. Every
 * method is static and writes directly into the Bundle or list it is given.
 */
package app.validation;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;

import java.util.List;

import org.json.JSONArray;

import app.sdk.core.common.StringDecoder;

import app.error.BundleException;
import app.channel.EventReporter;
import app.core.util.storage.BundleUtils;

@SuppressLint("LongLogTag")
public class BundleSanitizer {
    /**
     * Returns false after reporting for a null or empty key, so callers skip the entry. A key
     * longer than 60 characters throws a BundleException whose message carries the tag, the key,
     * the limit and the actual length; a 61-character key, for example, reports 60 and 61.
     */
    public static boolean checkKey(String tag, String key, Object value, String eventName) {
        if (TextUtils.isEmpty(key)) {
            EventReporter.sendStringEvent(tag, key, StringDecoder.decode(""), StringDecoder.decode(""), eventName);
            return false;
        }
        int keySize = key.length();
        if (keySize > 60) {
            throw new BundleException(tag + StringDecoder.decode("") + key + StringDecoder.decode("") + 60 + StringDecoder.decode("") + keySize);
        }
        return true;
    }

    /**
     * Short-circuits, so checkValue runs only when checkKey returns true and an empty key never
     * reaches the suffix handling that takes substrings of it.
     */
    public static boolean checkKeyAndValue(String tag, int level, String key, Object value, Bundle parent, boolean allowLongString) {
        return checkKey(tag, key, value, StringDecoder.decode("")) && checkValue(tag, level, key, value, parent, allowLongString);
    }

    /**
     * Only Number, String and Boolean count as simple. Null is not simple, which is why checkValue
     * tests for null separately.
     */
    public static boolean isSimpleValue(Object value) {
        if ((value instanceof Number) || (value instanceof String) || (value instanceof Boolean)) {
            return true;
        }
        return false;
    }

    public static boolean checkValue(String tag, int level, String key, Object value, Bundle parent, boolean allowLongString) {
        // A non-null value that is not simple is rejected without a report. Null passes this first
        // test and goes on to sanitizeBundle, which may store it as a null string.
        if ((value != null && !isSimpleValue(value)) || !sanitizeBundle(tag, level, key, value, parent)) {
            return false;
        }
        // Truncation runs after sanitizeBundle, so the shortened value overwrites the copy already
        // stored under the key without its suffix.
        if (value instanceof String) {
            String stringValue = (String) value;
            int len = stringValue.length();
            // allowLongString raises the limit from 1024 to 10240 characters. A 2000-character
            // string, for example, is kept whole when the flag is true and shortened when it is
            // false.
            if (allowLongString) {
                if (len > 10240) {
                    EventReporter.sendStringEvent(tag, key, StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""));
                    String strippedKey = key.substring(0, key.length() - StringDecoder.decode("").length());
                    // The stored value is the first 50 characters, then decoded markers, then the
                    // original length, so a 2000-character input ends in 2000. Because the length
                    // is already over the limit, substring(0, 50) cannot go out of range.
                    parent.putString(strippedKey, stringValue.substring(0, 50) + StringDecoder.decode("") + StringDecoder.decode("") + StringDecoder.decode("") + len);
                }
            } else if (len > 1024) {
                EventReporter.sendStringEvent(tag, key, StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""));
                String strippedKey = key.substring(0, key.length() - StringDecoder.decode("").length());
                parent.putString(strippedKey, stringValue.substring(0, 50) + StringDecoder.decode("") + StringDecoder.decode("") + StringDecoder.decode("") + len);
            }
        }
        return true;
    }

    /**
     * Returns false for a null item, so the caller leaves it out of its JSON array. An item longer
     * than 1024 characters is replaced in the list at the same index by its first 50 characters,
     * markers and its length, and the caller then reads the new value back from the list.
     */
    public static boolean truncateListItem(String tag, String key, int index, String itemValue, List<String> list) {
        if (itemValue == null) {
            EventReporter.sendStringEvent(tag, key, StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""));
            return false;
        }
        int len = itemValue.length();
        if (len > 1024) {
            EventReporter.sendStringEvent(tag, key, StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""));
            list.set(index, itemValue.substring(0, 50) + StringDecoder.decode("") + StringDecoder.decode("") + StringDecoder.decode("") + len);
            return true;
        }
        return true;
    }

    /**
     * Uses the same 1024-character limit as checkValue without allowLongString, but runs through
     * sanitizeEntry, so string-list keys are handled too. There is no simple-type pre-check here.
     */
    public static boolean sanitizeString(String tag, String key, Object value, Bundle parent, Bundle grandparent) {
        if (!sanitizeEntry(tag, key, value, parent, grandparent)) {
            return false;
        }
        if (value instanceof String) {
            String stringValue = (String) value;
            int len = stringValue.length();
            if (len > 1024) {
                EventReporter.sendStringEvent(tag, key, StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""));
                String strippedKey = key.substring(0, key.length() - StringDecoder.decode("").length());
                parent.putString(strippedKey, stringValue.substring(0, 50) + StringDecoder.decode("") + StringDecoder.decode("") + StringDecoder.decode("") + len);
                return true;
            }
            return true;
        }
        return true;
    }

    // Re-stores a key carrying a type suffix under the key without it, using the matching Bundle type;
    // reports and rejects values that do not fit the suffix.
    public static boolean sanitizeBundle(String tag, int level, String key, Object value, Bundle parent) {
        String tail;
        String type;
        // A key with this prefix is accepted and left untouched in the Bundle.
        if (key.startsWith(StringDecoder.decode(""))) {
            return true;
        }
        // Each branch tests one suffix. On a type match the suffixed entry is removed first, and
        // the value is put back under the key shortened by that suffix's length, so the Bundle
        // keeps only the plain key.
        if (key.endsWith(StringDecoder.decode(""))) {
            if (BundleUtils.isString(value)) {
                parent.remove(key);
                String strippedKey = key.substring(0, key.length() - StringDecoder.decode("").length());
                parent.putString(strippedKey, (String) value);
                return true;
            } else if (value == null) {
                parent.remove(key);
                String strippedKey = key.substring(0, key.length() - StringDecoder.decode("").length());
                parent.putString(strippedKey, null);
                return true;
            } else {
                tail = StringDecoder.decode("");
                type = "";
            }
        } else if (key.endsWith(StringDecoder.decode(""))) {
            if (BundleUtils.isInteger(value)) {
                parent.remove(key);
                if (value instanceof Integer) {
                    String strippedKey = key.substring(0, key.length() - StringDecoder.decode("").length());
                    parent.putInt(strippedKey, ((Integer) value).intValue());
                    return true;
                } else if (!(value instanceof Long)) {
                    return true;
                } else {
                    String strippedKey = key.substring(0, key.length() - StringDecoder.decode("").length());
                    parent.putLong(strippedKey, ((Long) value).longValue());
                    return true;
                }
            }
            tail = StringDecoder.decode("");
            type = "";
        } else if (!key.endsWith(StringDecoder.decode(""))) {
            if (key.endsWith(StringDecoder.decode(""))) {
                if (BundleUtils.isBoolean(value)) {
                    parent.remove(key);
                    String strippedKey = key.substring(0, key.length() - StringDecoder.decode("").length());
                    parent.putBoolean(strippedKey, ((Boolean) value).booleanValue());
                    return true;
                }
                tail = StringDecoder.decode("");
                type = "";
            } else {
                tail = StringDecoder.decode("");
                type = "";
            }
        } else if (BundleUtils.isDecimal(value)) {
            parent.remove(key);
            if (value instanceof Double) {
                String strippedKey = key.substring(0, key.length() - StringDecoder.decode("").length());
                parent.putDouble(strippedKey, ((Double) value).doubleValue());
                return true;
            } else if (!(value instanceof Float)) {
                return true;
            } else {
                String strippedKey = key.substring(0, key.length() - StringDecoder.decode("").length());
                parent.putFloat(strippedKey, ((Float) value).floatValue());
                return true;
            }
        } else {
            tail = StringDecoder.decode("");
            type = "";
        }
        // Every mismatch reaches this point. The original entry stays in the Bundle unchanged, the
        // branch's tail and type are reported, and false tells callers to treat the entry as
        // invalid.
        EventReporter.sendStringEvent(tag, key, tail, StringDecoder.decode(type), StringDecoder.decode(""));
        return false;
    }

    // Like sanitizeBundle, but also turns a string list stored in the grandparent bundle into a JSON array string.
    public static boolean sanitizeEntry(String tag, String key, Object value, Bundle parent, Bundle grandparent) {
        String subType;
        String extra;
        // A key with this prefix is accepted unchanged, as in sanitizeBundle.
        if (key.startsWith(StringDecoder.decode(""))) {
            return true;
        }
        // The string, integer, boolean and decimal branches repeat sanitizeBundle. The string-list
        // branch below is the only addition.
        if (key.endsWith(StringDecoder.decode(""))) {
            if (BundleUtils.isString(value)) {
                parent.remove(key);
                String strippedKey = key.substring(0, key.length() - StringDecoder.decode("").length());
                parent.putString(strippedKey, (String) value);
                return true;
            } else if (value == null) {
                parent.remove(key);
                String strippedKey = key.substring(0, key.length() - StringDecoder.decode("").length());
                parent.putString(strippedKey, null);
                return true;
            } else {
                subType = StringDecoder.decode("");
                extra = "";
            }
        } else if (key.endsWith(StringDecoder.decode(""))) {
            if (BundleUtils.isInteger(value)) {
                parent.remove(key);
                if (value instanceof Integer) {
                    String strippedKey = key.substring(0, key.length() - StringDecoder.decode("").length());
                    parent.putInt(strippedKey, ((Integer) value).intValue());
                    return true;
                } else if (!(value instanceof Long)) {
                    return true;
                } else {
                    String strippedKey = key.substring(0, key.length() - StringDecoder.decode("").length());
                    parent.putLong(strippedKey, ((Long) value).longValue());
                    return true;
                }
            }
            subType = StringDecoder.decode("");
            extra = "";
        } else if (!key.endsWith(StringDecoder.decode(""))) {
            if (key.endsWith(StringDecoder.decode(""))) {
                if (BundleUtils.isBoolean(value)) {
                    parent.remove(key);
                    String strippedKey = key.substring(0, key.length() - StringDecoder.decode("").length());
                    parent.putBoolean(strippedKey, ((Boolean) value).booleanValue());
                    return true;
                }
                subType = StringDecoder.decode("");
                extra = "";
            } else if (key.endsWith(StringDecoder.decode(""))) {
                // The list is read from grandparent under the same key, not taken from value.
                // Value only decides further down whether the JSON string or null is stored.
                List<String> nestedStringList = grandparent.getStringArrayList(key);
                JSONArray jsonArray = new JSONArray();
                // With no list in grandparent, a null string is stored under the stripped key and
                // true is returned whatever value holds.
                if (nestedStringList == null) {
                    parent.remove(key);
                    String strippedKey = key.substring(0, key.length() - StringDecoder.decode("").length());
                    parent.putString(strippedKey, null);
                    return true;
                }
                int listLength = nestedStringList.size();
                for (int i = 0; i < listLength; i++) {
                    String item = nestedStringList.get(i);
                    // Each item goes through truncateListItem before it is read back, so null
                    // items are skipped and long ones are added shortened. For example, the list
                    // ["a", null] becomes the JSON array ["a"].
                    if (truncateListItem(tag, key, i, item, nestedStringList)) {
                        jsonArray.put(nestedStringList.get(i));
                    }
                }
                // The JSON text replaces the list under the stripped key, so readers of the Bundle
                // get one string instead of a list.
                if (BundleUtils.isStringList(value)) {
                    parent.remove(key);
                    String strippedKey = key.substring(0, key.length() - StringDecoder.decode("").length());
                    parent.putString(strippedKey, jsonArray.toString());
                    return true;
                } else if (value == null) {
                    parent.remove(key);
                    String strippedKey = key.substring(0, key.length() - StringDecoder.decode("").length());
                    parent.putString(strippedKey, null);
                    return true;
                } else {
                    subType = StringDecoder.decode("");
                    extra = "";
                }
            } else {
                subType = StringDecoder.decode("");
                extra = "";
            }
        } else if (BundleUtils.isDecimal(value)) {
            parent.remove(key);
            if (value instanceof Double) {
                String strippedKey = key.substring(0, key.length() - StringDecoder.decode("").length());
                parent.putDouble(strippedKey, ((Double) value).doubleValue());
                return true;
            } else if (!(value instanceof Float)) {
                return true;
            } else {
                String strippedKey = key.substring(0, key.length() - StringDecoder.decode("").length());
                parent.putFloat(strippedKey, ((Float) value).floatValue());
                return true;
            }
        } else {
            subType = StringDecoder.decode("");
            extra = "";
        }
        // As in sanitizeBundle, a mismatch leaves the entry in place and returns false after
        // reporting.
        EventReporter.sendStringEvent(tag, key, subType, StringDecoder.decode(extra), StringDecoder.decode(""));
        return false;
    }

    public static boolean checkEntry(String tag, String key, Object value, Bundle parent, Bundle grandparent) {
        // checkKey runs first, so an empty key is reported and skipped before sanitizeString takes
        // any substring of it.
        return checkKey(tag, key, value, StringDecoder.decode("")) && sanitizeString(tag, key, value, parent, grandparent);
    }
}
