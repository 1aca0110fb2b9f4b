/*
 * A two-value callback: a success flag and a result string.
 */
package com.lannorio.android;

public interface ICommonCallbackWithJudge {
    void invoke(boolean isSuccess, String result);
}
