/*
 * Gives the program one shared source of device and app facts, and createInstance must run first.
 * It hashes the app's first signing certificate with MD5, SHA-1 and SHA-256 into static fields. It
 * then builds the singleton from the class named under the "device_info_agent_class" config key,
 * or else from an empty anonymous subclass that keeps every base behaviour. The base methods read
 * Build, the package name, the window and TelephonyManager where they can, and otherwise return
 * fixed values ("", "{}", 0, false or -1) that a configured subclass can override.
 */
package com.lannorio.deviceinfo;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.Window;
import android.view.WindowManager;

import com.lannorio.Logger.Logger;
import com.lannorio.android.ActivityManager;
import com.lannorio.android.OasisApplication;
import com.lannorio.android.OasisUtilHelp;

import java.security.MessageDigest;

public class DeviceInfoAgent {

    public static String TAG = "DeviceInfoAgent";

    public static final int HEADPHONE = 1;
    public static final int BATTERY = 2;
    private static DeviceInfoAgent instance = null;

    /**
     * Lowercase hex digests of the signing certificate, filled by createInstance; they stay ""
     * before that, and a digest that fails is stored as "".
     */
    protected static String signatureMD5 = "";
    protected static String signatureSHA1 = "";
    protected static String signatureSHA256 = "";

    /**
     * 获取APP签名
     */
    private static String computeSignatureDigest(Context context, String digestAlgorithm) {
        // Hex-encodes the digest of the first certificate in the package signatures, two lowercase
        // digits per byte, so the result is 32 characters for MD5, 40 for SHA-1 and 64 for
        // SHA-256.
        StringBuilder hash = new StringBuilder();
        try {
            Signature signature = context.getPackageManager().getPackageInfo(context.getPackageName(),
                PackageManager.GET_SIGNATURES).signatures[0];

            final byte[] rawCert = signature.toByteArray();
            MessageDigest messageDigest = MessageDigest.getInstance(digestAlgorithm);
            messageDigest.reset();
            messageDigest.update(rawCert);
            final byte[] hashedCert = messageDigest.digest();
            for (byte b : hashedCert) {
                // Masking with 0xFF maps the signed byte to 0..255, so -1 becomes "ff" rather than
                // a sign-extended "ffffffff"; a value below 16, such as 10, gives the single digit
                // "a", which the padding below turns into "0a".
                String subHash = Integer.toHexString(b & 0xFF);
                if (subHash.length() == 1) {
                    hash.append('0');
                }
                hash.append(subHash);
            }
            return hash.toString();
        } catch (Exception e) {
            e.printStackTrace();
            Logger.e(TAG, "getSignaturesInfo has an exception: " + e);
            return "";
        }
    }

    public static DeviceInfoAgent createInstance(Context context) {

        assert (instance == null);

        // Digests are computed before the agent is chosen, so the static getters work whichever
        // subclass is loaded.
        signatureMD5 = computeSignatureDigest(context, "MD5");
        signatureSHA1 = computeSignatureDigest(context, "SHA-1");
        signatureSHA256  = computeSignatureDigest(context, "SHA-256");

        try {
            // An empty class name skips reflection; an exception while loading, instantiating or
            // casting a class that is not a DeviceInfoAgent is logged and leaves instance null for
            // the fallback below.
            String className = OasisUtilHelp.getConfigClassName("device_info_agent_class");
            if (className.length() > 0) {
                Class<?> agentClass = Class.forName(className);
                Logger.i(TAG, "Create the DeviceInfoAgent:" + className);
                instance = (DeviceInfoAgent)agentClass.newInstance();
            }
        } catch (Exception e) {
            Logger.e(TAG, "Create DeviceInfoAgent failed.", e);
        }

        if (instance == null) {
            Logger.i(TAG, "Create default DeviceInfoAgent.");
            // Empty anonymous subclass: it overrides nothing, so it behaves exactly as the base
            // class.
            instance = new DeviceInfoAgent() {
            };
        }
        return instance;
    }

    public static DeviceInfoAgent getInstance() {
        assert (instance != null);
        return instance;
    }

    /** 获取设备品牌 */
    public String getDeviceBrand() {
        String deviceBrand = Build.BRAND;
        return deviceBrand.isEmpty()?"":deviceBrand;
    }

    /** 获取设备型号 */
    public String getDeviceModel() {
        String deviceModel = Build.MODEL;
        return deviceModel.isEmpty()?"":deviceModel;
    }

    /** 获取包名 */
    public String getPackageName() {
        Context context = OasisApplication.getApplicationContext();
        return context.getPackageName();
    }

    /** 获取当前安装包渠道 */
    public String getChannel() {
        // Like the other getters with no platform source, returns "" unless a configured subclass
        // overrides it.
        return "";
    }

    /** 获取当前安装包的子渠道id */
    public String getChannelOp() {
        return "";
    }

    /** 获取用户SDK授权信息 */
    public String getSecureHeaders() {
        return "";
    }

    /** 获取当前用户openId */
    public String getSdkOpenId() {
        return "";
    }

    /** 获取第三方设备唯一标识 */
    public String getDeviceID() {
        return "";
    }

    /** 获取应用安装的唯一标识 */
    public String getInstallID() {
        return "";
    }

    /** 获取Android sdk版本号 */
    public int getAndroidSDKVersionCode() {
        return Build.VERSION.SDK_INT;
    }

    /** 获取GSDK版本 */
    public String getGSDKVersion() {
        return "";
    }

    public String getGSDKConfigJsonString() {
        // Returns an empty JSON object rather than "", so the result still parses as JSON.
        return "{}";
    }

    /**
     * 获取运营商 MCC
     */
    public String getSimMccCode() {
        Context context = OasisApplication.getApplicationContext();
        String operatorString = "";
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            operatorString = tm.getNetworkOperator();
            Logger.i(TAG, "getSimMccCode:" + operatorString);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The network operator string is the MCC followed by the MNC, so "310260" gives "310" here
        // and "260" from getSimMncCode; a failed lookup leaves "" and the result is "".
        if (!TextUtils.isEmpty(operatorString)) {
            return operatorString.substring(0, 3);
        } else {
            return "";
        }
    }

    /**
     * 是否正在充电
     */
    public boolean isCharging() {
        return false;
    }

    /**
     * 设置当前界面亮度
     */
    public void setActivityBrightness(float brightness) {
        Logger.i(TAG, "setActivityBrightness " + brightness);
        // Window attributes are changed on the UI thread, so the update is posted there.
        // WindowManager uses 0..1, and a negative value means the system default.
        final Activity activity = ActivityManager.getActivity();
        activity.runOnUiThread(
                new Runnable() {
                    @Override
                    public void run() {
                        Window window = activity.getWindow();
                        WindowManager.LayoutParams lp = window.getAttributes();
                        lp.screenBrightness = brightness;
                        // Writing the edited params back with setAttributes is what applies the
                        // change; changing lp alone leaves the window as it was.
                        window.setAttributes(lp);
                    }
                }
        );
    }

    /**
     * 获取运营商 MNC
     */
    public String getSimMncCode() {
        Context context = OasisApplication.getApplicationContext();
        String operatorString = "";
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            operatorString = tm.getNetworkOperator();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (!TextUtils.isEmpty(operatorString)) {
            // Takes everything after the three-digit MCC, so a two- or three-digit MNC is returned
            // whole.
            return operatorString.substring(3);
        } else {
            return "";
        }
    }

    /**
     * 获取当前屏幕亮度
     */
    public float getScreenBrightness() {
        return 0.0f;
    }

    /**
     * 设置当前屏幕亮度
     */
    public void setScreenBrightness(float brightness) {
    }

    /**
     * 获取当前电量
     */
    public double getBatteryLevel() {
        return 0;
    }

    /** 获取当前作弊行为信息 */
    public int isAnomalous() {
        // 方法未启用
        return -1;
    }

    /**
     * 获取signature的MD5的值
     */
    public static String getSignaturesMD5(){
        // Returns the digest cached by createInstance; no instance is needed.
        return signatureMD5;
    }

    /**
     * 获取signature的SHA1的值
     */
    public static String getSignaturesSHA1(){
        return signatureSHA1;
    }

    /**
     * 获取signature的SHA256的值
     */
    public static String getSignaturesSHA256(){
        return signatureSHA256;
    }

    /**
     * The base version never calls the listener, so callers get no result unless a configured
     * subclass overrides it.
     */
    public void isHeadsetPlugged(HeadsetPluggedListener listener) {

    }

    /**
     * Base registration and unregistration ignore both arguments.
     */
    public void registerDeviceStatusListener(int type, DeviceStatusListener listener) {

    }

    public void unRegisterDeviceStatusListener(int type) {

    }
}
