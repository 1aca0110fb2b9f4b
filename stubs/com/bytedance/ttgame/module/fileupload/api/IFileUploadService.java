// Stand-in for the publisher SDK's file-upload service.
package com.bytedance.ttgame.module.fileupload.api;

import com.bytedance.ttgame.framework.module.spi.IModuleApi;

import java.util.Map;

public interface IFileUploadService extends IModuleApi {
    void uploadFileAtPath(String fileType, String scene, Map<String, String> params, String filePath, Callback callback);
}
