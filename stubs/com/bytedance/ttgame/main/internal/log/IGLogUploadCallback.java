// Stand-in for the publisher SDK's answer of the log upload.
package com.bytedance.ttgame.main.internal.log;

public interface IGLogUploadCallback {
    void onCallback(boolean success, int uploadLogId);
}
