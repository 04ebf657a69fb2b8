package app.image2

import Ac.c_2
import Cc.d_2
import Cc.e_2
import Cc.l_2
import S3.g_2
import android.graphics.Bitmap
import android.graphics.Canvas
import app.logging.TelemetryController
import uc.b_2

internal object SvgUtils {

    /**
     * svgTag is also the first header checked and sets the minimum header length.
     */
    private val svgTag: ByteArray = sc.f_2.a("<svg")
    private val svgHeaders = arrayOf(svgTag, sc.f_2.a("<?xml"))

    val svgFormat = sc.c_2("SVG_FORMAT", "svg")

    class SvgDecoder : c_2 {
        private val bitmapPool: b_2 by lazy {
            ec.c_2.b().m()
        }

        override fun a(encodedImage: Cc.g_2, size: Int, qualityInfo: l_2, options: wc.d_2): d_2? {
            TelemetryController.logger().log("Decoding SVG image")
            // Any failure while parsing or rendering yields null instead of throwing.
            return runCatching {
                val svg = g_2.m(encodedImage.Z())
                // Rendered 500 px wide, height follows the document aspect ratio (1 when unknown)
                val aspectRatio = svg.e().takeIf { it > 0F } ?: 1F
                // Width is fixed at 500, so a ratio of 2.0 gives 500x250 and a ratio of 0.5 gives
                // 500x1000.
                val height = if (aspectRatio == 1F) 500 else (500 / aspectRatio).toInt()
                val bitmap = renderToBitmap(svg, 500, height)
                return@runCatching e_2.Y(bitmapPool.e(bitmap), qualityInfo, 0, encodedImage.X0())
            }.getOrNull()
        }
    }

    class SvgFormatChecker : sc.c_2.b_2 {
        override fun a(headerBytes: ByteArray, headerSize: Int): sc.c_2 {
            val format = if (matchesSvgHeader(headerBytes, headerSize)) svgFormat else sc.c_2.d
            TelemetryController.logger().log("Determined format: $format")
            return format
        }

        private fun matchesSvgHeader(bytes: ByteArray, length: Int): Boolean {
            // Headers shorter than svgTag's size, the value b() reports, are never matched.
            if (length < b()) return false
            //<svg ... <?xml... <!-- ...-->\r\n\r\n<svg .... them could start with these tags
            if (sc.f_2.d(bytes, svgTag)) return true
            for (header in svgHeaders) {
                if (sc.f_2.d(bytes, header)) {
                    if (sc.f_2.c(bytes, bytes.size, header, header.size) > -1) {
                        return true
                    }
                }
            }
            return false
        }

        private val length: Int = svgTag.size

        override fun b(): Int = length
    }

    private fun renderToBitmap(image: g_2, width: Int, height: Int): Bitmap {
        // ARGB_8888 keeps an alpha channel, so transparent SVG areas stay transparent.
        val b = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val c = Canvas(b)

        image.w(width)
        image.t(height)

        image.p(c)
        return b
    }
}
