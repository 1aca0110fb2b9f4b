// Stand-in for the publisher SDK's file-upload result callback.
package com.bytedance.ttgame.module.fileupload.api;

public interface Callback {
    void onResult(boolean success);
}
