/*
 * Keeps images as files in a "temporary_images" folder under the app's files directory, hands them
 * out as FileProvider content URIs, and wipes the folder on request. The wipe runs as a single
 * background job on the storage dispatcher. createImageFile joins any running wipe before making a
 * file, so a fresh image is not removed by it. openImageFile copies a content URI's bytes into
 * such a file and keeps the source's extension where it has one.
 */
package app.tempimages

import android.content.Context
import android.net.Uri
import android.text.format.DateFormat
import androidx.core.content.FileProvider
import app.coroutines.CoroutineDispatchers
import app.logging.TelemetryController
import app.scope.AppCoroutineScope
import app.time.timeSource
import app.util.getDisplayName
import app.util.getFileSize
import java.io.File
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okio.buffer
import okio.sink
import okio.source

class TemporaryImageManager internal constructor(
    private val context: Context,
    private val applicationScope: AppCoroutineScope,
    private val dispatchers: CoroutineDispatchers,
) : FileManager {

    /**
     * Holds the running wipe so that a repeat call returns early and createImageFile can wait on
     * it; reset to null when the wipe ends or fails.
     */
    private var cleanupJob: Job? = null
    private val authorityLazy = lazy(::buildAuthority)
    private val temporaryDirectoryLazy = lazy(::createTemporaryDirectory)

    private fun buildAuthority(): String {
        return "${context.packageName}.fileprovider"
    }

    private fun createTemporaryDirectory(): File {
        return File(context.filesDir, "temporary_images")
    }

    private val authority: String
        get() = authorityLazy.value

    private val temporaryDirectory: File
        get() = temporaryDirectoryLazy.value

    override fun clearTemporaryImages() {
        TelemetryController.logger.log("Clean up job is already running: ${cleanupJob != null}")
        // Only one wipe runs at a time; a finished or failed job is inactive, so a later call
        // starts a new one.
        if (cleanupJob?.isActive == true) return
        cleanupJob = applicationScope.launch(
            context = dispatchers.storage + CoroutineExceptionHandler { _, throwable ->
                TelemetryController.logger.error(throwable, "Something went wrong while cleaning up temporary files")
                // Clearing the reference on failure lets the next call launch a fresh wipe.
                cleanupJob = null
            },
        ) {
            if (temporaryDirectory.exists()) {
                // A plain file sitting at the folder's path is removed so that mkdirs in
                // createImageFile can make the folder later.
                if (temporaryDirectory.isFile) {
                    temporaryDirectory.delete()
                } else {
                    // Only direct children are deleted, one by one, so a single failure does not
                    // stop the rest; listFiles returns null on an I/O error, and then nothing is
                    // removed.
                    temporaryDirectory.listFiles()?.forEach { file ->
                        try {
                            val deleteStatus = file.delete()
                            TelemetryController.logger.log("File ${file.absolutePath} delete result: $deleteStatus")
                        } catch (e: Throwable) {
                            TelemetryController.logger.warn(e, "Cannot delete temporary image file: ${file.absolutePath}")
                        }
                    }
                }
            }
            cleanupJob = null
        }
    }

    override suspend fun getImageSize(contentUri: Uri): Long {
        TelemetryController.logger.log("contentUri = $contentUri")
        return withContext(dispatchers.storage) {
            context.contentResolver.getFileSize(contentUri)
        }.also { result ->
            TelemetryController.logger.log("contentUri = $contentUri, size = $result")
        }
    }

    override suspend fun openImageFile(contentUri: Uri): File {
        TelemetryController.logger.log("contentUri = $contentUri")
        val fileName = withContext(dispatchers.storage) {
            context.contentResolver.getDisplayName(contentUri)
        }.also { result ->
            TelemetryController.logger.log("contentUri = $contentUri, name = $result")
        }
        // "photo.png" gives "png"; a null name, a name with no dot, or one ending in a dot falls
        // back to "jpg".
        val fileSuffix = fileName?.substringAfterLast(".", "")
            ?.takeUnless { it.isEmpty() } ?: "jpg"
        // A null stream from the resolver raises IllegalArgumentException before any file is
        // created.
        val inputStream = requireNotNull(context.contentResolver.openInputStream(contentUri)) {
            "Cannot read image from $contentUri"
        }
        // use closes the input stream even when the copy throws.
        return inputStream.use {
            withContext(dispatchers.storage) {
                createImageFile(".$fileSuffix").also { file ->
                    inputStream.source().use { source ->
                        file.sink().buffer().use { buffer -> buffer.writeAll(source) }
                    }
                }
            }
        }
    }

    /**
     * The extension is appended verbatim, so it must carry its dot, as in ".png".
     */
    override suspend fun createImageUri(extension: String): Uri {
        TelemetryController.logger.log(null)
        return createImageFile(extension).let { file ->
            FileProvider.getUriForFile(context, authority, file)
        }
    }

    /**
     * A null extension means ".jpg"; a non-null one is used as given, dot included.
     */
    suspend fun createImageFile(extension: String?): File {
        TelemetryController.logger.log(null)
        cleanupJob?.join()
        val temporaryImagesDirectory = temporaryDirectory
        if (!temporaryImagesDirectory.exists()) {
            withContext(dispatchers.storage) { temporaryImagesDirectory.mkdirs() }
        }
        // The name has one-second resolution, so two calls in the same second share a base name;
        // the loop below resolves that clash.
        val imageFileBase = "image_" + DateFormat.format("yyyyMMdd_HHmmss", timeSource.timeMillis())
        val imageFileExtension = extension ?: ".jpg"
        val imageFileName = imageFileBase + imageFileExtension
        TelemetryController.logger.log(
            "temporaryImagesDirectory = ${temporaryDirectory.absolutePath}, imageFileName = $imageFileName",
        )
        var file = File(temporaryDirectory, imageFileName)
        withContext(dispatchers.storage) {
            // Returns false if the name already exists; a numbered name is then tried instead.
            var createResult = file.createNewFile()
            var index = 1
            // If image_<time>.jpg exists, image_<time>_1.jpg is tried, then _2, and so on, until
            // createNewFile reports that it made a new file.
            while (!createResult) {
                file = File(temporaryDirectory, "${imageFileBase}_$index$imageFileExtension")
                createResult = file.createNewFile()
                index++
            }
            TelemetryController.logger.log("File ${file.name} creation result: $createResult")
        }
        return file
    }

    companion object

}
