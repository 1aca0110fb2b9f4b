/*
 * Forwards login and logout outcomes to native code.
 */
package com.evrivel.ue4;

import android.util.Log;

import com.lannorio.channel.AccountListener;

public class UEAccountListener implements AccountListener
{

    @Override
    public void onLoginSuccess(String loginMessage){
        // Only the success path logs the message.
        Log.i("UEAccountListener", "result:" + loginMessage);
        nativeOnLoginResult(loginMessage);
    }

    /**
     * Failure reuses the success native method with no separate flag, so native code sees only the
     * message to tell the two apart.
     */
    @Override
    public void onLoginFail(String loginMessage){
        nativeOnLoginResult(loginMessage);
    }

    /**
     * Cancellation has no native counterpart, so native code is never told of it.
     */
    @Override
    public void onLoginCancel(){
        // do nothing
    }

    @Override
    public void onLogout(String logoutMessage){
        nativeOnLogoutFinish(logoutMessage);
    }

    public native void nativeOnLoginResult(String loginMessage);
    public native void nativeOnLogoutFinish(String logoutMessage);
}
