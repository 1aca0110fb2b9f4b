/*
 * Passes each gift result flag and string unchanged to the native nativeOnGetGift method.
 */
package com.evrivel.ue4;

import com.lannorio.gift.GiftListener;

public class UEGiftListener implements GiftListener {

    @Override
    public void onGetGift(boolean success, String result) {
        nativeOnGetGift(success, result);
    }

    public native void nativeOnGetGift(boolean success, String result);

}
