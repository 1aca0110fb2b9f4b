/*
 * Picks the cloud-game implementation at startup. createInstance reads the class name configured
 * under "cloud_game_agent_class", builds it by reflection through its no-argument constructor and
 * stores it as the single shared instance. It falls back to DefaultCloudGameAgent when the name is
 * empty or any step throws. getInstance only returns the stored object, so createInstance must run
 * first.
 */
package com.lannorio.cloudgame;

import android.content.Context;

import com.lannorio.Logger.Logger;
import com.lannorio.android.OasisUtilHelp;

public abstract class CloudGameAgent {
    private static CloudGameAgent instance;
    protected static Context context;

    public static CloudGameAgent createInstance(Context context) {
		assert instance == null;

        // Stored statically before the agent is built, so the reflectively created subclass can
        // read it.
        CloudGameAgent.context = context;

        // 根据配置的渠道代理类名字创建一个渠道代理类实例
        try {
            String className = OasisUtilHelp.getConfigClassName("cloud_game_agent_class");
            Logger.i("CloudGameAgent", "Start to create the CloudGameAgent: " + className);
            if (className.length() > 0) {
                Class<?> agentClass = Class.forName(className);
                Logger.i("CloudGameAgent", "Create the CloudGameAgent: " + className );
                instance = (CloudGameAgent)agentClass.newInstance();
            }
        }
        catch (Exception e) {
            Logger.e("CloudGameAgent", "Create channel agent failed.", e);
        }

        // 使用默认的渠道代理类来后退
        if (instance == null) {
            Logger.i("CloudGameAgent", "Create default CloudGameAgent.");
            instance = new DefaultCloudGameAgent();
        }

        return instance;
    }

    public static CloudGameAgent getInstance() {
        assert instance != null;
        return instance;
    }

    public abstract void getLatestUserInfoForCloudGame(String userId, CloudGameListener callback);
    public abstract void loginWithToken(int userType, String token);
}
