/*
 * Holds one process-wide user-growth agent chosen at startup from the config key "ug_agent_class",
 * falling back to DefaultUGAgent. It also lazily loads deep-link settings from the asset
 * config.json: app.deeplink.hostList fills zLinkUrls, and schemaList fills schemaUrls. The
 * lifecycle and deep-link hooks are empty defaults for subclasses, and each instance registers for
 * those callbacks when constructed. One static IUGListener is shared by all instances.
 */
package com.lannorio.ug;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;

import com.lannorio.Logger.Logger;
import com.lannorio.android.ActivityListener;
import com.lannorio.android.ActivityManager;
import com.lannorio.android.ApplicationListener;
import com.lannorio.android.FileUtil;
import com.lannorio.android.OasisApplication;
import com.lannorio.android.OasisUtilHelp;

import java.io.InputStream;
import java.util.HashSet;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

public class UGAgent implements ApplicationListener, ActivityListener {

    /**
     * Static, so setUGListener on any instance replaces the single listener that every instance
     * sees.
     */
    protected static IUGListener ugListener;
    private static UGAgent instance;
    /**
     * Null means not loaded yet; loadConfig always sets both sets together.
     */
    private static Set<String> schemaUrls;
    private static Set<String> zLinkUrls;

    public static UGAgent createInstance(Context context) {
        // The assert only checks when assertions are enabled; otherwise a second call replaces the
        // shared instance.
        assert instance == null;

        try {
            String ugAgentClass = OasisUtilHelp.getConfigClassName("ug_agent_class");
            if (ugAgentClass.length() > 0) {
                Class<?> ugAgentClassObject = Class.forName(ugAgentClass);
                Logger.i("UGAgent", "Create the UGAgent:" + ugAgentClass);
                instance = (UGAgent) ugAgentClassObject.newInstance();
            }
        } catch (Exception e) {
            Logger.e("UGAgent", "Create ug agent failed.", e);
        }

        // Unlike the scanner agent, the fallback here sets no flag recording that the default is
        // in use.
        if (instance == null) {
            Logger.i("UGAgent", "Create default UGAgent.");
            instance = new DefaultUGAgent();
        }

        return instance;
    }

    public static UGAgent getInstance() {
        assert (instance != null);
        return instance;
    }

    public UGAgent() {
        OasisApplication.registerListener(this);
        ActivityManager.registerListener(this);
    }

    /**
     * Every path leaves both sets non-null, so each getter triggers at most one load. A missing
     * activity, asset or key ends in the catch with empty sets, and no later call retries.
     */
    private void loadConfig(){
        JSONArray hostList;
        JSONArray schemaList;
        try {
            AssetManager assetManager =  ActivityManager.getActivity().getResources().getAssets();
            InputStream inputStream = assetManager.open("config.json");
            String configText = FileUtil.readToString(inputStream);

            // Null text is treated as an empty configuration.
            if(configText==null){
                zLinkUrls = new HashSet<>();
                schemaUrls = new HashSet<>();
                return;
            }
            JSONObject obj = new JSONObject(configText);
            // For example, {"app":{"deeplink":{"hostList":["h1"],"schemaList":["s1","s1"]}}} gives
            // zLinkUrls {h1} and schemaUrls {s1}; duplicates collapse in the set.
            obj = obj.getJSONObject("app");
            obj = obj.getJSONObject("deeplink");
            hostList = obj.getJSONArray("hostList");
            schemaList = obj.getJSONArray("schemaList");

            // The sets are built only after both arrays are found, so a missing schemaList never
            // leaves hosts half loaded.
            zLinkUrls = new HashSet<>();
            schemaUrls = new HashSet<>();
            int i = 0;
            for(i = 0; i < hostList.length();i++){
                zLinkUrls.add(hostList.optString(i, ""));
            }
            for(i = 0; i < schemaList.length();i++){
                schemaUrls.add(schemaList.optString(i, ""));
            }

        } catch (Exception e){
            Logger.e("UGAgent", "Load deep link config failed.", e);
            zLinkUrls = new HashSet<>();
            schemaUrls = new HashSet<>();
        }
    }

    public Set<String> getSchemaUrls() {
        if(schemaUrls == null){
            // Loading reads the current activity's assets, so the first call needs an activity to
            // be present.
            loadConfig();
        }
        return schemaUrls;
    }

    public Set<String> getZLinkUrls() {
        if(zLinkUrls == null){
            loadConfig();
        }
        return zLinkUrls;
    }

    @Override
    protected void finalize() {
        ActivityManager.unregisterListener(this);
        OasisApplication.unregisterListener(this);
    }

    public void setUGListener(IUGListener ugListener) {
        // Assigned through the class name, so the parameter of the same name does not shadow the
        // static field.
        UGAgent.ugListener = ugListener;
    }

    @Override
    public void attachBaseContext(Context base) {

    }

    /**
     * Empty deep-link hooks; the base agent does nothing until a subclass overrides them.
     */
    public void processDeepLink() {

    }

    public void checkScheme() {

    }

    /**
     * The activity and application callbacks from here to the end are empty defaults, so a
     * subclass overrides only those it needs.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }

    @Override
    public void onBackPressed() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

    }

    @Override
    public void onStart() {

    }

    @Override
    public void onRestart() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

    }

    @Override
    public void onNewIntent(Intent intent) {

    }

    @Override
    public void onForeground() {

    }

    @Override
    public void onBackground() {

    }

    @Override
    public void onApplicationCreate(Application app) {

    }

    @Override
    public void onTerminate(Application app) {

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {

    }

    @Override
    public void onLowMemory(Application app) {

    }

    @Override
    public void onTrimMemory(Application app, int level) {

    }
}
