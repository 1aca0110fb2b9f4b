/*
 * Shows no guide and at once reports onResult(false, false) to a non-null listener, while a null
 * listener is ignored.
 */
package com.lannorio.userprotocol;

final class DefaultUserProtocolAgent extends UserProtocolAgent {
    @Override
    public void showLicenseUpdateGuide(UpdateGuideListener listener) {
        if (null != listener) {
            listener.onResult(false, false);
        }
    }

    @Override
    public void showLicenseUpdateGuideSkipExit(UpdateGuideListener listener) {
        if (null != listener) {
            listener.onResult(false, false);
        }
    }

}
