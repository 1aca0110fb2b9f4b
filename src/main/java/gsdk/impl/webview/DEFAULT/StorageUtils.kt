/*
 * Reports the total and available space of the data partition as readable strings. Each property
 * read creates a fresh StatFs, so values always reflect the current state.
 */
package gsdk.impl.webview.DEFAULT

import android.os.Environment
import android.os.StatFs
import java.util.Locale

class StorageUtils {

    companion object {
        val totalStorageSize: String
            get() {
                val stat = StatFs(Environment.getDataDirectory().path)
                // blockSize is widened to Long before multiplying, so large partitions do not
                // overflow Int.
                return formatSize(stat.blockSize.toLong() * stat.blockCount)
            }

        val availableStorageSize: String
            get() {
                val stat = StatFs(Environment.getDataDirectory().path)
                return formatSize(stat.blockSize.toLong() * stat.availableBlocks)
            }

        /**
         * Uses 1024-based steps with two decimals. Locale.US keeps the decimal point a dot. For
         * example, 1023 gives 1023B, 1536 gives 1.50KB, and 3221225472 gives 3.00GB.
         */
        private fun formatSize(size: Long): String {
            return if (size < 1024L) {
                size.toString() + "B"
            } else if (size < 1024L * 1024L) {
                String.format(Locale.US, "%.2fKB", size.toDouble() / 1024.0)
            } else if (size < 1024L * 1024L * 1024L) {
                String.format(Locale.US, "%.2fMB", size.toDouble() / 1024.0 / 1024.0)
            } else {
                String.format(
                    Locale.US,
                    "%.2fGB",
                    size.toDouble() / 1024.0 / 1024.0 / 1024.0
                )
            }
        }
    }
}
