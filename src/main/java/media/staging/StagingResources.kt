/*
 * Builds an ItemListHolder for me/staging_resources with ItemHolder2.POST, carrying the image as a
 * ParcelableResource of type image/png under the key file. uploadFromUri hands file Uris to
 * uploadFromFile, which opens the file read-only, and wraps content Uris directly; any other Uri
 * throws FilterScreen.
 */
package media.staging

import android.net.Uri
import android.os.Bundle
import android.os.ParcelFileDescriptor
import errors.AccessToken
import errors.FilterScreen
import errors.ItemHolder2
import errors.ItemListHolder
import util.Logger
import java.io.File
import java.io.FileNotFoundException

object StagingResources {
    @JvmStatic
    @Throws(FileNotFoundException::class)
    fun uploadFromUri(
        accessToken: AccessToken?,
        imageUri: Uri,
        callback: ItemListHolder.Callback?
    ): ItemListHolder {
        val path = imageUri.path
        // A file Uri whose path is null skips this branch and falls through to the content check
        // below.
        if (Logger.isFileUri(imageUri) && path != null) {
            return uploadFromFile(accessToken, File(path), callback)
        }
        if (!Logger.isContentUri(imageUri)) {
            throw FilterScreen("The image Uri must be either a file:// or content:// Uri")
        }
        val resource = ItemListHolder.ParcelableResource(imageUri, "image/png")
        val parameters = Bundle(1).apply { putParcelable("file", resource) }
        return ItemListHolder(accessToken, "me/staging_resources", parameters, ItemHolder2.POST, callback)
    }

    @JvmStatic
    @Throws(FileNotFoundException::class)
    fun uploadFromFile(
        accessToken: AccessToken?,
        file: File,
        callback: ItemListHolder.Callback?
    ): ItemListHolder {
        // Throws FileNotFoundException if the file cannot be opened; the descriptor goes into the
        // resource and is not closed here.
        val fd = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)
        val resource = ItemListHolder.ParcelableResource(fd, "image/png")
        val parameters = Bundle(1).apply { putParcelable("file", resource) }
        return ItemListHolder(accessToken, "me/staging_resources", parameters, ItemHolder2.POST, callback)
    }
}
