/*
 * Logging hook that takes a message at one of four levels.
 */
package com.bytedance.pipo.payment.common.lib.interfaze;

public interface Logger2 {
    void log(LogLevel level, String msg);

    public enum LogLevel {
        I, W, D, E
    };
}
