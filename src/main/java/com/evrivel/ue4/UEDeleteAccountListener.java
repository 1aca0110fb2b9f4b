/*
 * Reports account deletion outcomes to native code through a single method.
 */
package com.evrivel.ue4;

import com.lannorio.channel.DeleteAccountListener;

public class UEDeleteAccountListener implements DeleteAccountListener {

    @Override
    public void onSuccess(boolean success) {
        nativeOnDeleteAccount(success);
    }

    /**
     * Failure uses the same native method, so native code tells the outcomes apart only by the
     * flag the SDK passes.
     */
    @Override
    public void onFailed(boolean success) {
        nativeOnDeleteAccount(success);
    }

    public native void nativeOnDeleteAccount(boolean success);
}
