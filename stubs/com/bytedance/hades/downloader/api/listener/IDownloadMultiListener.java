// Stand-in for the Hades downloader SDK (com.bytedance.hades): batch download events.
package com.bytedance.hades.downloader.api.listener;

import com.bytedance.hades.downloader.api.data.DownloadMultiInfo;

public interface IDownloadMultiListener {
    void OnMultiStart(DownloadMultiInfo info);

    void OnMultiProgress(DownloadMultiInfo info);

    void OnMultiFail(DownloadMultiInfo info);

    void OnMultiPause(DownloadMultiInfo info);

    void OnMultiSuccess(DownloadMultiInfo info);

    void OnMultiCancel(DownloadMultiInfo info);
}
