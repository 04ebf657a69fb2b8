/*
 * Names a detected file type, with UNKNOWN as the no-match result and Matcher as the interface
 * detectors implement.
 */
package app.filetype

data class FileType(val name: String, private val alias: String?) {
    override fun toString(): String {
        return name
    }

    interface Matcher {
        fun match(data: ByteArray, available: Int): FileType
        val length: Int
    }

    companion object {
        @JvmField
        val UNKNOWN = FileType("UNKNOWN", null)
    }
}
