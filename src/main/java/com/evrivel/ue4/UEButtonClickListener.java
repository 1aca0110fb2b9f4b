/*
 * Forwards each feedback click result string from IButtonClickListener to native code.
 */
package com.evrivel.ue4;

import com.lannorio.rate.IButtonClickListener;

public class UEButtonClickListener implements IButtonClickListener {
    @Override
    public void onFeedbackClick(String result){
        nativeOnFeedbackClick(result);
    }

    public native void nativeOnFeedbackClick(String result);
}
