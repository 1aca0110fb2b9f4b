package com.lannorio.multiplechannel;

/**
 * Named handler looked up by MultiChannelAgent.callMessiMethod. It is passed its own registered
 * name along with the parameter.
 */
public interface MessiMethod
{
    /**
     * @param methodName 方法名
     * @param param 参数
     * @return 返回值
     */
    String run(String methodName, String param);
}
