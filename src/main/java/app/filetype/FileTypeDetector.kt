/*
 * Detects a file type from a stream's leading bytes. The header it reads is as long as the largest
 * signature length among the built-in matcher and any configured matchers. The built-in matcher is
 * tried first, then each configured matcher in list order, and the first result that is not
 * UNKNOWN wins. Setting matchers recomputes the header size, so it must be done before detect for
 * the longer signatures to be read. One lazily created instance is shared by the static entry
 * points.
 */
package app.filetype

import app.util.ExceptionUtils
import app.util.StreamUtils
import java.io.IOException
import java.io.InputStream
import kotlin.math.max

class FileTypeDetector private constructor() {
    var matchers: List<FileType.Matcher>? = null
        set(matchers) {
            field = matchers
            updateSignatureLength()
        }
    private val builtInMatcher = BuiltInMatcher()
    private var signatureLength = 0

    @Throws(IOException::class)
    fun detect(inputStream: InputStream): FileType {
        val header = ByteArray(signatureLength)
        // For a stream shorter than signatureLength, bytes is smaller than the header, so matchers
        // receive the count actually read.
        val bytes = readUpTo(signatureLength, inputStream, header)
        val builtInResult = builtInMatcher.match(header, bytes)
        if (builtInResult !== FileType.UNKNOWN) {
            return builtInResult
        }
        if (null != matchers) {
            for (fileType in matchers!!) {
                val result = fileType.match(header, bytes)
                if (result !== FileType.UNKNOWN) {
                    return result
                }
            }
        }
        return FileType.UNKNOWN
    }

    private fun updateSignatureLength() {
        signatureLength = builtInMatcher.length
        if (matchers != null) {
            for (fileType in matchers!!) {
                signatureLength = max(signatureLength, fileType.length)
            }
        }
    }

    init {
        updateSignatureLength()
    }

    companion object {
        private val instanceLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { FileTypeDetector() }

        @JvmStatic
        val instance: FileTypeDetector
            get() = instanceLazy.value

        @JvmStatic
        fun detectFileType(inputStream: InputStream): FileType {
            return try {
                detectOrThrow(inputStream)
            } catch (e: IOException) {
                // Unlike detectOrThrow, this rethrows an IOException through ExceptionUtils.wrap
                // instead of declaring it.
                throw ExceptionUtils.wrap(e)
            }
        }

        @Throws(IOException::class)
        fun detectOrThrow(inputStream: InputStream) =
            FileTypeDetector.instance.detect(inputStream)

        // Reads the header and rewinds the stream when it supports marking
        @Throws(IOException::class)
        private fun readUpTo(
            signatureLength: Int,
            inputStream: InputStream,
            header: ByteArray
        ): Int {
            check(header.size >= signatureLength)
            // With mark support, the reset in finally returns the stream to its marked position
            // even if the read throws, so the caller can read the header again; without it, the
            // header bytes stay consumed.
            if (inputStream.markSupported()) {
                try {
                    inputStream.mark(signatureLength)
                    return StreamUtils.read(inputStream, header, 0, signatureLength)
                } finally {
                    inputStream.reset()
                }
            } else {
                return StreamUtils.read(inputStream, header, 0, signatureLength)
            }
        }
    }
}
