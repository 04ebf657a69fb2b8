/*
 * Adds SVG support to the Fresco image pipeline. SvgFormatChecker reports svgFormat when an
 * image's first bytes look like SVG markup. SvgDecoder then parses the stream with AndroidSVG,
 * rasterises it through renderToBitmap at 500 px wide, and wraps the result as a static closeable
 * image. The checker and the decoder are linked only through the shared svgFormat value.
 */
package app.image2

import com.caverock.androidsvg.SVG
import com.facebook.imageformat.ImageFormat
import com.facebook.imageformat.ImageFormatCheckerUtils
import com.facebook.imagepipeline.common.ImageDecodeOptions
import com.facebook.imagepipeline.core.ImagePipelineFactory
import com.facebook.imagepipeline.decoder.ImageDecoder
import com.facebook.imagepipeline.image.CloseableImage
import com.facebook.imagepipeline.image.CloseableStaticBitmap
import com.facebook.imagepipeline.image.EncodedImage
import com.facebook.imagepipeline.image.QualityInfo
import android.graphics.Bitmap
import android.graphics.Canvas
import app.logging.TelemetryController
import com.facebook.imagepipeline.bitmaps.PlatformBitmapFactory

internal object SvgUtils {

    /**
     * Every accepted header must contain this tag, and its size also sets the checker's header
     * size.
     */
    private val svgTag: ByteArray = ImageFormatCheckerUtils.asciiBytes("<svg")
    private val svgHeaders = arrayOf(svgTag, ImageFormatCheckerUtils.asciiBytes("<?xml"))

    val svgFormat = ImageFormat("SVG_FORMAT", "svg")

    class SvgDecoder : ImageDecoder {
        // This is fetched from the pipeline singleton on the first decode, so the pipeline must be
        // initialised before any SVG is decoded.
        private val bitmapPool: PlatformBitmapFactory by lazy {
            ImagePipelineFactory.getInstance().getPlatformBitmapFactory()
        }

        override fun decode(encodedImage: EncodedImage, size: Int, qualityInfo: QualityInfo, options: ImageDecodeOptions): CloseableImage? {
            TelemetryController.instance.logger.d("Decoding SVG image")
            // Any failure, from malformed markup to bitmap creation, makes decode return null
            // instead of throwing.
            return runCatching {
                val svg = SVG.getFromInputStream(encodedImage.getInputStream())
                // Rendered 500 px wide, height follows the document aspect ratio (1 when unknown)
                val aspectRatio = svg.getDocumentAspectRatio().takeIf { it > 0F } ?: 1F
                // For example, a ratio of 2 gives 500 by 250 and a ratio of 0.5 gives 500 by 1000.
                val height = if (aspectRatio == 1F) 500 else (500 / aspectRatio).toInt()
                val bitmap = renderToBitmap(svg, 500, height)
                // The factory reference is closed by use once the static bitmap has been built
                // from it.
                return@runCatching bitmapPool.createBitmap(bitmap).use { ref ->
                    CloseableStaticBitmap.of(ref, qualityInfo, 0, encodedImage.getExifOrientation())
                }
            }.getOrNull()
        }
    }

    class SvgFormatChecker : ImageFormat.FormatChecker {
        override fun determineFormat(headerBytes: ByteArray, headerSize: Int): ImageFormat {
            val format = if (matchesSvgHeader(headerBytes, headerSize)) svgFormat else ImageFormat.UNKNOWN
            TelemetryController.instance.logger.d("Determined format: $format")
            return format
        }

        private fun matchesSvgHeader(bytes: ByteArray, length: Int): Boolean {
            // Headers shorter than svgTag's size, the value headerSize reports, are never matched.
            if (length < headerSize) return false
            //<svg ... <?xml... <!-- ...-->\r\n\r\n<svg .... them could start with these tags
            if (ImageFormatCheckerUtils.startsWithPattern(bytes, svgTag)) return true
            for (header in svgHeaders) {
                if (ImageFormatCheckerUtils.startsWithPattern(bytes, header)) {
                    // A header starting with "<?xml" passes only if "<svg" appears somewhere in
                    // the supplied bytes, for example after a prolog or a comment.
                    if (ImageFormatCheckerUtils.indexOfPattern(bytes, bytes.size, svgTag, svgTag.size) > -1) {
                        return true
                    }
                }
            }
            // Anything else, including XML documents without an svg tag, is reported as unknown.
            return false
        }

        private val length: Int = svgTag.size

        override val headerSize: Int get() = length
    }

    private fun renderToBitmap(image: SVG, width: Int, height: Int): Bitmap {
        val b = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val c = Canvas(b)

        // This replaces the document's own width and height with the bitmap's, so rendering
        // targets the whole bitmap area.
        image.setDocumentWidth(width.toFloat())
        image.setDocumentHeight(height.toFloat())

        image.renderToCanvas(c)
        return b
    }
}
