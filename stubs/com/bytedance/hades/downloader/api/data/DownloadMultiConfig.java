// Stand-in for the Hades downloader SDK (com.bytedance.hades): a batch of files.
package com.bytedance.hades.downloader.api.data;

import java.util.ArrayList;
import java.util.List;

public class DownloadMultiConfig {
    public List<DownloadConfig> configs;
    public boolean showNotification;

    public static class Builder {
        private final DownloadMultiConfig c = new DownloadMultiConfig();

        public Builder(List<DownloadConfig> configs) {
            c.configs = new ArrayList<>(configs);
        }

        public Builder setShowNotification(boolean v) {
            c.showNotification = v;
            return this;
        }

        public DownloadMultiConfig build() {
            return c;
        }
    }
}
