package app.tempimages

import android.net.Uri
import java.io.File

/**
 * Temporary image files of the app: picked images are copied into a private folder, shared
 * through the FileProvider and cleared again.
 */
interface FileManager {
    fun clearTemporaryImages()

    suspend fun getImageSize(contentUri: Uri): Long

    suspend fun openImageFile(contentUri: Uri): File

    suspend fun createImageUri(extension: String): Uri
}
