// Stand-in for the ByteDance RTC voice engine SDK (com.ss.bytertc): stream index.
package com.ss.bytertc.engine.data;

public enum StreamIndex {
    /**
     * Only the main stream exists here; the SDK also has a screen stream.
     */
    STREAM_INDEX_MAIN
}
