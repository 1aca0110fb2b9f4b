/*
 * Registers activity-result launchers for picking images, videos and files, and passes each result
 * Uri straight to the FileCallBack given at registration. Call registerImageLaunchers or
 * registerVideoLaunchers before launchImage or launchVideo. If the launcher was never registered,
 * the lateinit access throws. The launch methods catch that and only log it, so the callback never
 * fires.
 */
package gsdk.impl.webview.DEFAULT

import android.net.Uri
import android.util.Log
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.FragmentActivity
import timber.log.Timber

/**
 * Registers and launches the pickers for album images, videos and files,
 * based on PickVisualMedia and a content contract.
 */
internal class ChooseFilePresenter {

    private lateinit var pickImage: ActivityResultLauncher<PickVisualMediaRequest>
    private lateinit var mediaFileLauncher: ActivityResultLauncher<String>

    /**
     * Registers the launchers used to pick an image or a file.
     */
    fun registerImageLaunchers(activity: FragmentActivity, callBack: FileCallBack) {
        // The photo picker returns null when the user cancels. That null reaches callBack.onResult
        // unchanged.
        pickImage = activity.registerForActivityResult(
            ActivityResultContracts.PickVisualMedia()
        ) { uri: Uri? ->
            dispatchImageResult(callBack, uri)
        }
        // The contract's result goes to the same callBack as the image picker, so the callback
        // cannot tell which launcher answered.
        mediaFileLauncher = activity.registerForActivityResult(GetContentContract()) {
            dispatchFileResult(callBack, it)
        }
    }

    private fun dispatchImageResult(callBack: FileCallBack, imageUri: Uri?) {
        callBack.onResult(imageUri)
    }

    private fun dispatchFileResult(callBack: FileCallBack, fileUri: Uri?) {
        callBack.onResult(fileUri)
    }

    private lateinit var pickVideo: ActivityResultLauncher<PickVisualMediaRequest>
    private lateinit var otherFileLauncher: ActivityResultLauncher<String>

    /**
     * Follows the same pattern as registerImageLaunchers, but for videos. AndroidX requires
     * registerForActivityResult to run before the activity is started, or it throws.
     */
    fun registerVideoLaunchers(activity: FragmentActivity, callBack: FileCallBack) {
        pickVideo = activity.registerForActivityResult(
            ActivityResultContracts.PickVisualMedia()
        ) { uri: Uri? ->
            dispatchVideoResult(callBack, uri)
        }
        otherFileLauncher = activity.registerForActivityResult(GetContentContract()) {
            dispatchOtherFileResult(callBack, it)
        }
    }

    private fun dispatchVideoResult(callBack: FileCallBack, videoUri: Uri?) {
        callBack.onResult(videoUri)
    }

    private fun dispatchOtherFileResult(callBack: FileCallBack, fileUri: Uri?) {
        callBack.onResult(fileUri)
    }


    /**
     * Restricts the photo picker to images. A failed launch is logged under the
     * H5ChooseFilePresenter tag and produces no callback.
     */
    fun launchImage() {
        try {
            Log.d("H5ChooseFilePresenter","launchImage")
            pickImage.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
        } catch (e: Exception) {
            Timber.tag("H5ChooseFilePresenter").w(e.message)
        }
    }

    /**
     * Restricts the photo picker to videos. Any exception, including an unregistered pickVideo, is
     * swallowed after logging.
     */
    fun launchVideo() {
        try {
            Log.d("H5ChooseFilePresenter","launchVideo")
            pickVideo.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.VideoOnly))
        } catch (e: Exception) {
            Timber.tag("H5ChooseFilePresenter").w(e.message)
        }
    }

    /**
     * Receives the picked Uri, or null when nothing was chosen.
     */
    fun interface FileCallBack {
        fun onResult(uri: Uri?)
    }

}
