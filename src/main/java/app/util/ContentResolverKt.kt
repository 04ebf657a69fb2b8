/*
 * Reads the OpenableColumns display name and size of a content Uri from the first row of a
 * ContentResolver query, and use closes the cursor. A missing cursor, an empty result or an absent
 * column yields null for the name and -1 for the size.
 */
package app.util

import android.content.ContentResolver
import android.database.Cursor
import android.net.Uri
import android.os.OperationCanceledException
import android.provider.OpenableColumns

internal fun ContentResolver.getDisplayName(contentUri: Uri): String? =
  queryContentSafely(contentUri)
    ?.use { cursor ->
      if (!cursor.moveToFirst()) return@use null
      val fileNameColumnIndex = OpenableColumns.DISPLAY_NAME
        .run(cursor::getColumnIndex)
      if (fileNameColumnIndex >= 0) cursor.getString(fileNameColumnIndex) else null
    }

internal fun ContentResolver.getFileSize(contentUri: Uri): Long =
  queryContentSafely(contentUri)
    ?.use { cursor ->
      if (!cursor.moveToFirst()) return@use null
      val fileSizeColumnIndex = OpenableColumns.SIZE
        .run(cursor::getColumnIndex)
      if (fileSizeColumnIndex >= 0) cursor.getLong(fileSizeColumnIndex) else null
    } ?: -1L

/**
 * Queries for all columns, with no selection and no cancellation signal. Other exceptions pass
 * through unchanged. The platform OperationCanceledException is rethrown as the androidx.core.os
 * type, created without a message or cause.
 */
private fun ContentResolver.queryContentSafely(uri: Uri): Cursor? =
  try {
    query(uri, null, null, null, null, null)
  } catch (e: Exception) {
    if (e is OperationCanceledException) {
      throw androidx.core.os.OperationCanceledException()
    }
    throw e
  }
