/*
 * Enumerates the app's selectable languages, each with a language code and an enabled flag, and
 * parcels a constant by writing its name and reading it back through valueOf. fromLocale returns
 * the first constant whose language matches the Locale's, and falls back to ENGLISH when nothing
 * matches or the match is disabled.
 */
package app.locale

import android.os.Parcel
import android.os.Parcelable
import java.util.Locale

enum class Language2(val code: String, val enabled: Boolean = true) : Parcelable {
    ENGLISH("en"),
    FRENCH("fr", false),
    GERMAN("de"),
    KOREAN("ko", false),
    POLISH("pl"),
    PORTUGUESE("pt", false),
    RUSSIAN("ru"),
    SPANISH("es"),
    TURKISH("tr", false),
    CHINESE("zh");

    private val localeLazy = lazy {
        Locale(code)
    }

    val locale: Locale by localeLazy

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    class LanguageCreator : Parcelable.Creator<Language2> {
        override fun createFromParcel(source: Parcel): Language2 = valueOf(source.readString()!!)
        override fun newArray(size: Int): Array<Language2?> = arrayOfNulls(size)
    }

    companion object {
        val default = ENGLISH

        @JvmField
        val CREATOR: Parcelable.Creator<Language2> = LanguageCreator()

        val enabledLanguages: List<Language2> = entries.filter { it.enabled }

        /**
         * Example: a Locale with language "fr" matches FRENCH, but FRENCH is disabled, so ENGLISH
         * is returned.
         */
        fun fromLocale(locale: Locale): Language2 =
            Language2.entries.firstOrNull {
                locale.language.equals(it.locale.language, ignoreCase = true)
            }?.takeIf { it.enabled } ?: default
    }
}
