/*
 * Defines the account-channel agent the app calls for login, logout, account binding, user center,
 * privacy and device queries, and keeps one shared instance of it. createInstance picks the
 * concrete class from the channel_agent_class config entry by reflection and falls back to
 * DefaultChannelAgent when nothing is created; getInstance then returns that object. Each agent
 * registers for application and activity callbacks on construction and unregisters in finalize.
 * Most methods here are empty or return fixed defaults, so a subclass overrides only what its
 * channel supports and must implement the abstract ones.
 */
package com.lannorio.channel;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;

import com.lannorio.Logger.Logger;
import com.lannorio.android.ActivityListener;
import com.lannorio.android.ActivityManager;
import com.lannorio.android.ApplicationListener;
import com.lannorio.android.OasisApplication;
import com.lannorio.android.OasisUtilHelp;

public abstract class ChannelAgent implements ApplicationListener, ActivityListener
{
    /**
     * Set through setLoginPanelCallback for subclasses to use; it stays null until that call.
     */
    protected LoginPanelCallback    loginPanelCallback;

    private static ChannelAgent instance;

    /**
     * Static and set before the reflective construction, so subclass constructors can already use
     * the context passed to createInstance.
     */
    protected static Context context;

    protected BindAccountListener   bindAccountListener;

    @Override
    public void finalize() {
        ActivityManager.unregisterListener(this);
        OasisApplication.unregisterListener(this);
    }

    public ChannelAgent()
    {
        OasisApplication.registerListener(this);
        ActivityManager.registerListener(this);
    }

    /**
     * Create a channel instance using the configured class name
     *
     * @param context context of app
     * @return channel agent instance
     */
    public static ChannelAgent createInstance(Context context)
    {
        // Only checked when assertions are enabled. Otherwise a second call with a configured
        // class replaces the shared agent, while the earlier one stays registered for callbacks
        // until it is finalized.
        assert instance == null;
        ChannelAgent.context = context;
        try
        {
            String className = OasisUtilHelp.getConfigClassName("channel_agent_class");

            // With a null name this logs "null", and the length() call below throws, which the
            // catch turns into the default fallback.
            Logger.i("ChannelAgent", "Start to create the ChannelAgent: " + className);

            if (className.length() > 0)
            {
                Class<?> clazz = Class.forName(className);
                Logger.i("ChannelAgent", "Create the ChannelAgent: " + className);
                instance = (ChannelAgent) clazz.newInstance();
            }

        }
        catch (Exception e)
        {
            Logger.e("ChannelAgent", "Create channel agent failed.", e);
        }

        // Reached when the name is empty, the class is missing, the cast fails or the constructor
        // throws an Exception, so a failed lookup still yields a non-null agent.
        if(instance == null)
        {
            Logger.i("ChannelAgent","Create default ChannelAgent.");
            instance = new DefaultChannelAgent();
        }

        return instance;
    }

    /**
     * Get the instance
     */
    public static ChannelAgent getInstance()
    {
        // Returns null when createInstance has not run and assertions are disabled.
        assert null != instance; return instance;
    }

    /**
     * Account listener setting
     */
    public abstract void setAccountListener(AccountListener accountListener);

    public void setAccountListenerUE() {
    }

    /**
     * Empty lifecycle hooks, so a subclass overrides only the callbacks it needs.
     */
    public void onApplicationCreate(Application app) {}
    public void attachBaseContext(Context base){}
    public void onLowMemory(Application app) {}
    public void onTrimMemory(Application app, int level) {}
    public void onTerminate(Application app) {}
    public void onConfigurationChanged(Configuration newConfig) {}

    public void onCreate(Bundle savedInstanceState) {}
    public void onSaveInstanceState(Bundle outState) {}
    public void onRestoreInstanceState(Bundle savedInstanceState){}

    public void onForeground() {}
    public void onBackground() {}

    public void onStart() {}
    public void onResume() {}
    public void onPause() {}
    public void onNewIntent(Intent intent) {}
    public void onWindowFocusChanged(boolean hasFocus) {}
    public void onStop() {}
    public void onRestart() {}
    public void onDestroy() {
    }
    public void onActivityResult(int requestCode, int resultCode, Intent data){}
    public void onBackPressed() {}
    /**
     * Returning false reports the key as not handled here.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event){return false;}
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {}

    public abstract void   initialize(InitializeListener listener);
    public abstract void   login(String params);
    public void   bindAccountNoUI(final String params) {

    }
    public void   guestLogin(String loginID) {}

    public abstract void   bindAccount();

    public abstract void   switchAccount(String params);

    public abstract void   logoutAndSetTokenExpired();
    public abstract void   logout(String params);
    public abstract void   exit(String params, ExitListener listener);
    public abstract int    getServerRegion();
    public abstract boolean isSupportUserCenter();
    public void   openUserCenter(String params) {}
    /**
     * Fills in the current activity from ActivityManager and forwards to the three-argument
     * overload. That overload's base body is empty, so nothing happens unless a subclass overrides
     * it.
     */
    public void   openUserCenterWithCB(String params, ChannelCommonListener listener) {
        openUserCenterWithCB(params,ActivityManager.getActivity(),listener);
    }

    public void   openUserCenterWithCB(final String params,
                                       final android.app.Activity activity,
                                       final ChannelCommonListener listener) {
    }

    public void queryBindInfo(final ChannelCommonListener listener){}

    public abstract String getChannelID();
    public abstract String getChannelOp();

    public  void   lastAccountLogin(String loginID) {}
    /**
     * The base version returns -1 and never calls the listener.
     */
    public  int    openBindMobilePanel(BindMobilePanelListener listener) { return -1;}
    public  void   privacyProtection(PrivacyListener listener) {
    }
    public  void   privacyProtection(final String factoryId, final PrivacyListener listener) {}
    public  void   registerReceiver(ReceiverListener listener) {}

    /**
     * Base defaults: isBsdkAccount, isAgreedPrivacyProtection and isFirstLogin return true, while
     * canAutoLogin, canAutoLoginNoUI, isLogin and isSeamlessLoginEnabled return false.
     */
    public  boolean isBsdkAccount() {
        return true;
    }



    public abstract boolean isGSDKInitSuccess();

    public void getHistoryAccount(AccountHistoryListener listener) {}
    public void deleteHistoryAccount(final String params, final DeleteAccountListener listener) {}

    public boolean  canAutoLogin() { return false; }

    public void autoLogin(String loginID) {
    }

    public void authLogin(int loginType) {
    }

    public boolean  canAutoLoginNoUI() { return false; }

    public void   switchAccountNoUI(long productId){}

    public boolean  isLogin() { return false; }

    public String getAccessToken() {return "";}

    /**
     * Fails at once with code -999999 and ignores the timeout. A null listener throws
     * NullPointerException here.
     */
    public void fetchDeviceID(long timeout, final DeviceIdListener listener){listener.onFailed(-999999,"not have channel!!!!!!!!");}

    public void registerGGPPListener(GGPPListener listener){}

    /**
     * DefaultChannelAgent overrides this without storing the callback.
     */
    public void setLoginPanelCallback(LoginPanelCallback loginPanelCallback){
        Logger.d("Channel", "setLoginPanelCallback");
        this.loginPanelCallback = loginPanelCallback;
    }
    /**
     * Stored for subclasses; this class never invokes it.
     */
    public void setBindAccountListener(BindAccountListener bindAccountListener){
        this.bindAccountListener = bindAccountListener;
    }

    public void showWebviewWithSDK(String type,String content,String language){}

    //SDK版本号
    public String getSDKVersion(){
        return "";
    }

    public void showWebviewWithCallback(String type,String content,String language,ExitWebViewListener listener){}

    public  boolean  isAgreedPrivacyProtection() {
        return true;
    }

    public String getInstallID() {
        return "";
    }
    public void releaseGuest(ChannelCommonListener listener) {
    }

    public void loginWithToken(int oasisChannelID, String token){}

    public void loginWithAuthCode(int oasisChannelID, String token){}

    public void changeLanguage(String language){}

    public int queryChannel() {return -1;}

    public String getAllPermissionsStates(){return "";}

    public void changePermissionState(int denied, boolean showSetting) {}

    public String getLoginRecord() {
        return "";
    }

    public void callGooglePlaySignIn(SeamlessLoginAccountsListener listener){ }
    public void getGooglePlayAuthStatus(SeamlessLoginAccountsListener listener){ }

    public void cancelPassLogoff(ChannelCommonListener listener) {
    }

    public boolean  isFirstLogin() {
        return true;
    }

    public String getAppId() {
        return "";
    }

    public boolean isSeamlessLoginEnabled(){
        return false;
    }

    public void getSeamlessLoginAccounts(SeamlessLoginAccountsListener listener){
    }

    public void unlinkSeamlessAccount(long userCenterId){
    }

    public void linkSeamlessAccount(){
    }

    public void seamlessLogin(final String account, SeamlessLoginAccountsListener listener){

    }

    /**
     * The other base string getters return an empty string, but this one returns "nothing", so an
     * emptiness check will not catch the base case.
     */
    public String getDeviceID(){
        return "nothing";
    }

    public String getDownloadSource() {
        return "";
    }

    public String getSdkOpenId() {
        return "";
    }

}
