/*
 * Builds JSON text by hand, converts between org.json objects and Android Bundles, and checks for
 * or launches other installed apps. JsonStringBuilder keeps an open object in a StringBuilder and
 * is the format createErrorJsonStringBuilder returns; openApp turns those results into strings for
 * its callback. The Bundle conversions recurse into nested objects and drop entries whose types
 * they cannot map. The package checks use the PackageManager of OasisApplication's application
 * context.
 */
package com.lannorio.utils;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.lannorio.Logger.Logger;
import com.lannorio.android.ICommonCallbackWithJudge;
import com.lannorio.android.OasisApplication;

import java.util.Iterator;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class Utils {
    private static final String TAG = "com.lannorio.utils.Utils";

    /**
     * The buffer is always '{' followed by zero or more entries, each ending in ','; every append
     * adds one whole entry or nothing, and build restores this form afterwards, so appending may
     * continue after a build.
     */
    public static class JsonStringBuilder {
        /**
         * Static and shared by all builders; read by the no-argument constructor and by
         * clearAndRealloc().
         */
        private static int defaultCapacity = 512;
        private StringBuilder buffer;

        public JsonStringBuilder() {
            this(defaultCapacity);
        }

        public JsonStringBuilder(int capacity) {
            this.buffer = new StringBuilder(capacity);
            this.buffer.append('{');
        }

        public JsonStringBuilder append(String key, double value) {
            writeKey(key);
            this.buffer.append(value);
            this.buffer.append(",");
            return this;
        }

        public JsonStringBuilder append(String key, float value) {
            writeKey(key);
            this.buffer.append(value);
            this.buffer.append(",");
            return this;
        }

        public JsonStringBuilder append(String key, int value) {
            writeKey(key);
            this.buffer.append(value);
            this.buffer.append(",");
            return this;
        }

        public JsonStringBuilder append(String key, long value) {
            writeKey(key);
            this.buffer.append(value);
            this.buffer.append(",");
            return this;
        }

        public JsonStringBuilder append(String key, JsonStringBuilder value) {
            if (value == null) {
                return this;
            }
            // Takes a snapshot of the current entries before the key is written, because appending
            // this through toString would run build on a buffer already holding the half-written
            // key; e.g. {"a":1, plus key s becomes {"a":1,"s":{"a":1},.
            if (value == this) {    //可以直接Append this
                buffer.append("\"" + key + "\":" + value.build() + ",");
            } else {
                writeKey(key);
                // StringBuilder.append(Object) goes through value.toString(), i.e. value.build(),
                // so the nested builder is embedded as a closed object and keeps its own entries.
                this.buffer.append(value);
                this.buffer.append(",");
            }
            return this;
        }

        public JsonStringBuilder append(String key, String value) {
            // A null string drops the whole entry, key included, whereas the numeric and boolean
            // overloads always write one; writeQuotedString adds the trailing comma itself.
            if (value == null) {
                return this;
            }
            writeKey(key);
            writeQuotedString(value);
            return this;
        }

        public JsonStringBuilder append(String key, short value) {
            writeKey(key);
            this.buffer.append(value);
            this.buffer.append(",");
            return this;
        }

        public JsonStringBuilder append(String key, boolean value) {
            writeKey(key);
            this.buffer.append(value);
            this.buffer.append(",");
            return this;
        }

        private void writeKey(String key) {
            // Keys are written verbatim with no escaping, so callers must pass keys without
            // quotes, backslashes or control characters for the output to stay valid JSON.
            this.buffer.append('\"');
            this.buffer.append(key);
            this.buffer.append("\":");
        }

        private void writeQuotedString(String value) {
            this.buffer.append("\"");
            int len = value.length();
            for (int i = 0; i < len; i++) {
                char c = value.charAt(i);
                switch (c) {
                    case '\"':
                    case '\\':
                    // Quote, backslash and solidus get a backslash prefix, e.g. a/b is written as
                    // a\/b, which JSON readers decode back to a/b.
                    case '/':
                        this.buffer.append('\\');
                        this.buffer.append(c);
                        break;
                    case '\b':
                        this.buffer.append("\\b");
                        break;
                    case '\t':
                        this.buffer.append("\\t");
                        break;
                    case '\n':
                        this.buffer.append("\\n");
                        break;
                    case '\f':
                        this.buffer.append("\\f");
                        break;
                    case '\r':
                        this.buffer.append("\\r");
                        break;
                    default:
                        // Other control characters below 0x20 use a four-digit hex escape, so char
                        // 1 is written as a backslash followed by u0001; all remaining characters,
                        // non-ASCII included, are copied unchanged.
                        if (c <= '\u001f') {
                            this.buffer.append(String.format("\\u%04x", (int) c));
                        } else {
                            this.buffer.append(c);
                        }
                        break;
                }
            }
            this.buffer.append("\",");
        }

        /**
         * Only builders created or reallocated afterwards get the new capacity, and existing
         * buffers keep theirs. Returns the value just stored.
         */
        public static int setDefaultCapacity(int capacity) {
            defaultCapacity = capacity;
            return defaultCapacity;
        }

        public int clear() {
            // Length 1 keeps the leading '{' and the allocated storage, so the returned capacity
            // is the old one.
            this.buffer.setLength(1);
            return this.buffer.capacity();
        }

        public int clearAndRealloc() {
            return clearAndRealloc(defaultCapacity);
        }

        public int clearAndRealloc(int capacity) {
            // Unlike clear(), discards the old storage; the returned capacity equals the requested
            // one, and a negative capacity throws NegativeArraySizeException.
            this.buffer = new StringBuilder(capacity);
            this.buffer.append('{');
            return this.buffer.capacity();
        }

        public String build() {
            if (this.buffer.length() == 1) {
                return "{}";
            }
            // Swaps the last entry's comma for '}' to take the result, then swaps it back so the
            // buffer stays open; e.g. {"a":1, yields {"a":1} and remains {"a":1, afterwards.
            this.buffer.setLength(this.buffer.length() - 1);
            this.buffer.append('}');
            String resultStr = this.buffer.toString();
            this.buffer.setLength(this.buffer.length() - 1);
            this.buffer.append(',');
            return resultStr;
        }

        @Override
        public String toString() {
            return build();
        }
    }

    public static JsonStringBuilder createErrorJsonStringBuilder(boolean isSuccess, int errorCode, String errorMsg) {
        // Copies errorCode and errorMsg into the extra fields and errorMsg into additionalInfo;
        // e.g. (false, -1, "x") gives
        // {"isSuccess":false,"code":-1,"message":"x","extraErrorCode":-1,"extraErrorMessage":"x","additionalInfo":"x"}.
        return createErrorJsonStringBuilder(isSuccess, errorCode, errorMsg, errorCode, errorMsg, errorMsg);
    }

    public static JsonStringBuilder createErrorJsonStringBuilder(boolean isSuccess, int errorCode, String errorMsg, int extraErrorCode, String extraErrorMsg, String additionalInfo) {
        // Returns the builder rather than a string, so callers may add entries before building; a
        // null message or info string leaves out its key, and 128 is only the starting capacity.
        JsonStringBuilder jsonBuilder = new JsonStringBuilder(128);
        jsonBuilder.append("isSuccess", isSuccess);
        jsonBuilder.append("code", errorCode);
        jsonBuilder.append("message", errorMsg);
        jsonBuilder.append("extraErrorCode", extraErrorCode);
        jsonBuilder.append("extraErrorMessage", extraErrorMsg);
        jsonBuilder.append("additionalInfo", additionalInfo);
        return jsonBuilder;
    }

    public static Bundle jsonToBundle(String jsonString) {
        Bundle bundle = null;
        try {
            // This returns null on a parse error.
            bundle = jsonToBundle(new JSONObject(jsonString));
        } catch (JSONException e) {
            Logger.e(TAG, "Error: parse json error: " + e.toString());
        }
        return bundle;
    }

    public static Bundle jsonToBundle(JSONObject jsonObject) {
        String methodName = TAG + ".jsonToBundle";
        Bundle resultBundle = new Bundle();
        Iterator<String> iter = jsonObject.keys();
        while (iter.hasNext()) {
            String key = iter.next();
            Object value = null;
            try {
                // A JSONException here leaves value null, so the next check skips that key.
                value = jsonObject.get(key);
            } catch (JSONException e) {
            }
            // A JSON null arrives as JSONObject.NULL, not Java null; both are skipped.
            if (value == null || value == JSONObject.NULL) {
                continue;
            } else if (value instanceof Integer) {
                // org.json parses numbers as Integer, Long or Double, so the Float, Byte,
                // Character, Short and primitive array branches only match values put into the
                // object directly.
                resultBundle.putInt(key, ((Integer) value).intValue());
            } else if (value instanceof Long) {
                resultBundle.putLong(key, ((Long) value).longValue());
            } else if (value instanceof Float) {
                resultBundle.putFloat(key, ((Float) value).floatValue());
            } else if (value instanceof Double) {
                resultBundle.putDouble(key, ((Double) value).doubleValue());
            } else if (value instanceof String) {
                resultBundle.putString(key, (String) value);
            } else if (value instanceof Boolean) {
                resultBundle.putBoolean(key, ((Boolean) value).booleanValue());
            } else if (value instanceof Byte) {
                resultBundle.putByte(key, ((Byte) value).byteValue());
            } else if (value instanceof Character) {
                resultBundle.putChar(key, ((Character) value).charValue());
            } else if (value instanceof Short) {
                resultBundle.putShort(key, ((Short) value).shortValue());
            } else if (value instanceof int[]) {
                resultBundle.putIntArray(key, (int[]) value);
            } else if (value instanceof long[]) {
                resultBundle.putLongArray(key, (long[]) value);
            } else if (value instanceof float[]) {
                resultBundle.putFloatArray(key, (float[]) value);
            } else if (value instanceof double[]) {
                resultBundle.putDoubleArray(key, (double[]) value);
            } else if (value instanceof String[]) {
                resultBundle.putStringArray(key, (String[]) value);
            } else if (value instanceof boolean[]) {
                resultBundle.putBooleanArray(key, (boolean[]) value);
            } else if (value instanceof byte[]) {
                resultBundle.putByteArray(key, (byte[]) value);
            } else if (value instanceof char[]) {
                resultBundle.putCharArray(key, (char[]) value);
            } else if (value instanceof short[]) {
                resultBundle.putShortArray(key, (short[]) value);
            } else {
                /* Can't support other type. */
                if (value instanceof JSONObject) {
                    // Each nested object becomes a child Bundle under the same key, converted by
                    // the same rules.
                    resultBundle.putBundle(key, jsonToBundle((JSONObject) value));
                } else {
                    // Arrays and other unhandled types are logged and skipped; the other keys are
                    // kept.
                    Logger.e(methodName, String.format("Error: Unsupported type: %s: (%s)%s", key, value.getClass().getName(), value.toString()));
                    continue;
                }
            }
        }

        return resultBundle;
    }

    public static JSONObject bundleToJsonObject(Bundle bundle) {
        JSONObject jsonObject = new JSONObject();

        // bundle must be non-null; nested Bundles recurse, and all other values go through
        // JSONObject.wrap, which turns arrays, collections and maps into JSON containers.
        Set<String> keys = bundle.keySet();
        for (String key : keys) {
            Object value = bundle.get(key);
            // A put that throws, such as for a non-finite double, is swallowed, so only that key
            // is missing from the result.
            try {
                if (value instanceof Bundle) {
                    jsonObject.put(key, bundleToJsonObject((Bundle) value));
                } else {
                    jsonObject.put(key, JSONObject.wrap(value));
                }
            } catch (JSONException e) {

            }
        }

        return jsonObject;
    }

    public static boolean isAppInstalled(String packageName) {
        try {
            PackageManager pm = OasisApplication.getApplicationContext().getPackageManager();
            // A package that is not installed throws NameNotFoundException, which the catch turns
            // into false.
            ApplicationInfo applicationInfo = pm.getApplicationInfo(packageName, 0);
            // An installed but disabled app also yields false.
            return applicationInfo.enabled;
        } catch (Exception ignore) {
        }
        return false;
    }

    public static void openApp(String packageName, ICommonCallbackWithJudge callback) {
        try {
            PackageManager pm = OasisApplication.getApplicationContext().getPackageManager();
            // null when the package has no launchable activity or is not visible to this app, the
            // case errMsg describes.
            Intent mainIntent = pm.getLaunchIntentForPackage(packageName);
            boolean isSuccess;
            String resultStr;

            String errMsg = "packageName: '"
                    + packageName + "' is illegal, or not found in <queries>" +
                    "(Manifest.xml), create intent failed!!!!!!!!!!!!!!!!!!";

            if (mainIntent == null) {
                isSuccess = false;
                // Failure reports code -1; success below reports code 0 with an empty message,
                // extra message and additionalInfo.
                resultStr = createErrorJsonStringBuilder(false, -1, errMsg).toString();
            } else {
                OasisApplication.getApplicationContext().startActivity(mainIntent);
                isSuccess = true;
                resultStr = createErrorJsonStringBuilder(true, 0, "").toString();
            }

            // callback must be non-null; if invoke throws here, the catch calls it a second time
            // with a code -2 result.
            callback.invoke(isSuccess, resultStr);
        } catch (Exception e) {
            // Exceptions from the package lookup or startActivity are reported as code -2, with
            // the exception text in every message field.
            callback.invoke(false, createErrorJsonStringBuilder(false, -2, e.toString()).toString());
        }
    }
}
