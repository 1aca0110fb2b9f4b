package com.lannorio.zlong;

/**
 * Receives the result string of ZLongAgent.sendExtAction.
 */
public interface ExtActionListener {
    /**
     * 其它事件回调
     * @param resultValue  返回结果数据
     */
    void onResult(String resultValue);
}
