package com.elderex.p6gameos;

/**
 * Describes the expansion files that ship alongside this build. Each entry records the APK version
 * it was uploaded against and its exact size in bytes.
 */
public class OBBData {
    public static class XAPKFile {
        @SuppressWarnings("SameParameterValue")
        XAPKFile(boolean isMain, String fileVersion, long fileSize) {
            mIsMain = isMain;
            mFileVersion = fileVersion;
            mFileSize = fileSize;
        }

        /** 'true' is main Expansion file */
        final public boolean mIsMain;
        final public String mFileVersion;
        public final long mFileSize;
    }

    // Update these arrays if you want to specify new alternate, main and patch for
    // the application using this library.
    final public static XAPKFile[] xAPKS = {
            new XAPKFile(
                    true, // false signifies a patch file
                    "1067",     // the version of the APK that the file was uploaded against
                    447738394L                  // the size of the expansion file in bytes

            ),
    };

    public static final String AppType = "";
}
