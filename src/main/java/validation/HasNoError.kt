package validation

/** A field's error (a text or a string id) is absent. */
fun Any?.hasNoError(): Boolean = this == null
