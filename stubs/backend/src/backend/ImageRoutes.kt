// Stand-in of the marketplace backend for tests and the start command (BackendMain) - not the real service.
// The image host of item pictures: an item seeded with the image "{base}images/RRGGBB.png" is shown with a
// 64 x 64 PNG of that one colour.
package backend

import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import javax.imageio.ImageIO

internal fun BackendStandIn.imageRoutes() {
    on("GET", "/images/{file}") { c ->
        val rgb = Regex("([0-9a-fA-F]{6})\\.png").matchEntire(c.param("file"))?.groupValues?.get(1)?.toInt(16)
            ?: throw ApiError(404, "NotFound", "No image ${c.param("file")}")
        val image = BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB)
        image.setRGB(0, 0, 64, 64, IntArray(64 * 64) { rgb }, 0, 64)
        BackendStandIn.Png(ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray())
    }
}
