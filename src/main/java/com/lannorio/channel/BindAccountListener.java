/*
 * Three binding callbacks, for bind, change and unbind, each with a success flag and a result
 * string.
 */
package com.lannorio.channel;

/**
 * Results of account binding, registered through ChannelAgent.setBindAccountListener.
 */
public interface BindAccountListener {
    void onBindAccountResult(boolean isSuccess, String result);
    void onChangeBind(boolean isSuccess, String result);
    void onUnbind(boolean isSuccess, String result);
}
