/*
 * Implements PaymentOnlineSettings on top of a storage object passed to the constructor. Each
 * getter returns the stored value when the key is present and otherwise a fixed default.
 * updateSettings copies whichever known keys appear in a JSON object into a single
 * SharedPreferences.Editor batch. JSON-valued settings are kept as strings and parsed again on
 * every read through JsonSettingConverter, so a malformed string reads back as null. A null
 * storage makes every getter return its default and every write a no-op.
 */
package com.bytedance.pipo.payment.common.lib.settings;

import android.content.Context;
import android.content.SharedPreferences;

import com.bytedance.push.settings.b_2;
import com.bytedance.push.settings.e_2;
import com.bytedance.push.settings.f_2;
import com.bytedance.push.settings.g_2;
import com.bytedance.push.settings.storage.i_2;

import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class PaymentOnlineSettings$$SettingImpl implements PaymentOnlineSettings {

  private final ConcurrentHashMap<String, Object> cache = new ConcurrentHashMap<String, Object>();

  private final ConcurrentHashMap<String, Object> secondaryCache = new ConcurrentHashMap<String, Object>();

  /**
   * Factory handed to e_2.obtain. It builds a JsonSettingConverter when asked for that class and
   * returns null for any other class.
   */
  private final f_2 objectFactory = new f_2() {
    @Override
    public <T> T create(Class<T> paramClazz) {
      if(paramClazz == JsonSettingConverter.class) {
        return (T)new JsonSettingConverter();
      }
      if(paramClazz == JsonSettingConverter.class) {
        return (T)new JsonSettingConverter();
      }
      if(paramClazz == JsonSettingConverter.class) {
        return (T)new JsonSettingConverter();
      }
      return null;
    }
  };

  /**
   * May be null; every method checks it before use.
   */
  private i_2 storage;

  public PaymentOnlineSettings$$SettingImpl( i_2 storage) {
    this.storage = storage;
  }

  @Override
  public boolean isServerValidateRenewEnabled() {
    // Defaults to true when the key is absent, unlike the two security flags below, which default
    // to false.
    return storage != null && storage.contains("enable_server_validate_renew") ? storage.getBoolean("enable_server_validate_renew") : true;
  }

  @Override
  public boolean isSecSdkEnabled() {
    return storage != null && storage.contains("enable_sec_sdk") ? storage.getBoolean("enable_sec_sdk") : false;
  }

  @Override
  public boolean isSecSdkDynamicKeyEnabled() {
    return storage != null && storage.contains("enable_sec_sdk_dynamic_key") ? storage.getBoolean("enable_sec_sdk_dynamic_key") : false;
  }

  @Override
  public JSONObject getRestoreSettings() {
    JSONObject settingVal = null;
    if(storage != null && storage.contains("pipo_restore_settings")) {
      String localValue = storage.getString("pipo_restore_settings");
      // The stored string is parsed into a fresh JSONObject on each call. Malformed text gives
      // null, the same result as an absent key.
      settingVal = e_2.obtain(JsonSettingConverter.class, objectFactory).parseJson(localValue);
    }
    return settingVal;
  }

  @Override
  public JSONObject getValidateReceiptSettings() {
    JSONObject settingVal = null;
    if(storage != null && storage.contains("pipo_validate_receipt_settings")) {
      String localValue = storage.getString("pipo_validate_receipt_settings");
      settingVal = e_2.obtain(JsonSettingConverter.class, objectFactory).parseJson(localValue);
    }
    return settingVal;
  }

  @Override
  public JSONObject getDynamicErrorCodes() {
    JSONObject settingVal = null;
    if(storage != null && storage.contains("pipo_dynamic_error_codes")) {
      String localValue = storage.getString("pipo_dynamic_error_codes");
      settingVal = e_2.obtain(JsonSettingConverter.class, objectFactory).parseJson(localValue);
    }
    return settingVal;
  }

  @Override
  public long getSkuCacheExpirationTime() {
    // Defaults to 600000 until a value has been stored.
    return storage != null && storage.contains("pipo_sku_cache_expiration_time") ? storage.getLong("pipo_sku_cache_expiration_time") : 600000L;
  }

  @Override
  public void setSecSdkEnabled(boolean value) {
    // Writes only enable_sec_sdk. apply queues the write asynchronously, so it is not yet
    // persisted when this method returns.
    if(storage != null) {
      SharedPreferences.Editor editor = storage.edit();
      editor.putBoolean("enable_sec_sdk", value);
      editor.apply();
    }
  }

  @Override
  public void updateSettings(Context context, JSONObject json) {
    // A null object leaves storage untouched. Keys missing from json keep their stored values
    // rather than being reset.
    if(json == null )  {
      return;
    }
    if(storage != null) {
      SharedPreferences.Editor editor = storage.edit();
      if(json != null) {
        if(json.has("enable_server_validate_renew")) {
            boolean settingVal = g_2.optBoolean(json,"enable_server_validate_renew");
            editor.putBoolean("enable_server_validate_renew", settingVal);
        }
        if(json.has("enable_sec_sdk")) {
          boolean settingVal = g_2.optBoolean(json,"enable_sec_sdk");
          editor.putBoolean("enable_sec_sdk", settingVal);
        }
        if(json.has("enable_sec_sdk_dynamic_key")) {
          boolean settingVal = g_2.optBoolean(json,"enable_sec_sdk_dynamic_key");
          editor.putBoolean("enable_sec_sdk_dynamic_key", settingVal);
        }
        if(json.has("pipo_restore_settings")) {
            // JSON-valued settings are stored in string form through optString and parsed only
            // when read back. For example, {"pipo_restore_settings":{"a":1}} stores the string
            // {"a":1}.
            editor.putString("pipo_restore_settings", json.optString("pipo_restore_settings"));
        }
        if(json.has("pipo_validate_receipt_settings")) {
            editor.putString("pipo_validate_receipt_settings", json.optString("pipo_validate_receipt_settings"));
        }
        if(json.has("pipo_dynamic_error_codes")) {
            editor.putString("pipo_dynamic_error_codes", json.optString("pipo_dynamic_error_codes"));
        }
        if(json.has("pipo_sku_cache_expiration_time")) {
            // optLong coerces the value: the string "600" stores 600, and a non-numeric entry
            // stores 0 instead of being skipped.
            long settingVal = json.optLong("pipo_sku_cache_expiration_time");
            editor.putLong("pipo_sku_cache_expiration_time", settingVal);
        }
      }
      // All keys present in json are committed together in this single apply.
      editor.apply();
    }
  }

  @Override
  public void registerValChanged(Context context, String str,
      String str1, b_2 listener) {
    // Registration is passed straight to storage and is skipped when storage is null.
    if(storage != null) {
      storage.registerValChanged(context,str,str1,listener);
    }
  }

  @Override
  public void unregisterValChanged(b_2 listener) {
    if(storage != null) {
      storage.unregisterValChanged(listener);
    }
  }

}
