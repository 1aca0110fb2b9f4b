package com.lannorio.zlong;

import android.content.Context;

import com.lannorio.Logger.Logger;
import com.lannorio.android.ActivityListener;
import com.lannorio.android.ActivityManager;
import com.lannorio.android.OasisUtilHelp;

/**
 * Single shared agent chosen at startup. Every instance also registers with ActivityManager on
 * construction, so subclasses receive activity events without registering themselves.
 */
public abstract class ZLongAgent implements ActivityListener {
    private static ZLongAgent instance = null;

    /**
     * Loads the class named by the zlong_agent_class config. An empty name, an unknown class, a
     * failed cast or a throwing constructor all fall back to DefaultZLongAgent, so a normal return
     * is never null.
     */
    public static ZLongAgent createInstance(Context context) {
        // Meant to run once, before any getInstance call.
        assert instance == null;
        try {
            String className = OasisUtilHelp.getConfigClassName("zlong_agent_class");
            Logger.i("ZLongAgent", "Start to create the ZLongAgent: " + className);
            if (className.length() > 0) {
                Class<?> clazz = Class.forName(className);
                Logger.i("ZLongAgent", "Create the ZLongAgent: " + className);
                instance = (ZLongAgent) clazz.newInstance();
            }
        } catch (Exception e) {
            Logger.e("ZLongAgent", "Create ZLongAgent failed.", e);
        }
        if (instance == null) {
            Logger.i("ZLongAgent", "Create default ZLongAgent.");
            instance = new DefaultZLongAgent();
        }
        return instance;
    }

    /**
     * Valid only after createInstance has run.
     */
    public static ZLongAgent getInstance() {
        assert instance != null;
        return instance;
    }

    /**
     * Subclass constructors run after this, so the listener is registered before subclass fields
     * are set.
     */
    public ZLongAgent() {
        ActivityManager.registerListener(this);
    }

    /**
     * Undoes the registration made in the constructor.
     */
    @Override
    protected void finalize() {
        ActivityManager.unregisterListener(this);
    }


    /**
     * 获取渠道标识
     *
     * @return 渠道标识
     */
    public abstract String getChannelId();

    /**
     * 获取eid
     *
     * @return eid
     */
    public abstract String getECId();

    /**
     * 应用实例ID
     * android_id/imei
     *
     * @return 当前设备唯一标识
     */
    public abstract String getDeviceId();

    /**
     * 获取运营商
     *
     * @return 当前运营商
     */
    public abstract String getOperators();

    /**
     * 获取推送开关状态
     *
     * @param state    等于0查询通知状态;等于1查询定时状态
     * @param pushId   游戏自定义的游戏推送ID
     * @param listener 通知开关状态
     */
    public abstract void getNoticeState(int state, String pushId, NoticeStateListener listener);


    /**
     * 注册论坛ID
     *
     * @param bbsId 论坛ID
     */
    public abstract void initBBS(String bbsId);

    /**
     * 打开论坛
     *
     * @param isLogin  是否登录
     * @param targetUrl 论坛target_url参数
     * @param fid  帖子id
     * @param listener 打开论坛结果
     */

    public abstract void openBBS(int isLogin, String targetUrl, String fid, OpenBBSListener listener);


    /**
     * 游戏公告列表
     *
     * @param listener 公告列表
     */
    public abstract void registerOOAPListener(OOAPListener listener);

    /**
     * PC扫码登录
     * 拉起自营APP，自营充当扫描软件，通过自营APP扫码登录
     *
     * @param path     二维码内容
     * @param listener 扫码结果回调
     */
    public abstract void startQRLoginPC(String path, QRLoginPCListener listener);

    /**
     * 发送游戏打点
     *
     * @param abContent 游戏尝试打点参数每个字段之间使用"&"分割
     * @param type      日志类型
     *                  0-游戏尝试打点
     *                  1-gid方式SDK打点
     */
    public abstract void sendGameEventLog(String abContent, String type);


    /**
     * 聚合数据上报
     *
     * @param value 事件参数
     * @return 事件类型
     */
    public abstract String sendExtAction(String type, String value, ExtActionListener listener);


    /**
     * 展示用户中心
     */
    public abstract void showUserCenter();

    public abstract void gameStarted(String gameId);
}
