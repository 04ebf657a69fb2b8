package app.translations

/** Web translations: key to translated text. */
typealias Dictionary = Map<String, String>

/** Filter translations: key to translated text. */
typealias Filters = Map<String, String>
