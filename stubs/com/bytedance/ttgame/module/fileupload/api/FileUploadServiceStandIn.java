// Stand-in for the publisher SDK's file-upload service: there is no upload server, so it keeps what it was asked to send and succeeds when the file can be read.
package com.bytedance.ttgame.module.fileupload.api;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class FileUploadServiceStandIn implements IFileUploadService {
    public final List<String> uploaded = new ArrayList<>();

    @Override
    public void uploadFileAtPath(String fileType, String scene, Map<String, String> params, String filePath, Callback callback) {
        File file = filePath == null ? null : new File(filePath);
        boolean readable = file != null && file.isFile() && file.canRead();
        if (readable) {
            uploaded.add(fileType + "/" + scene + ":" + filePath + " " + params);
        }
        callback.onResult(readable);
    }
}
