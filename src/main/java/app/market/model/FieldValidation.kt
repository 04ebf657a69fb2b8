package app.market.model

sealed class FieldValidation {
    object Valid: FieldValidation()
    object Invalid: FieldValidation()
    companion object {
        /**
         * A null field, or a null or empty ethereumAddress, counts as Invalid.
         */
        fun fromField(field: User2?) = if (field == null || field.ethereumAddress.isNullOrEmpty()) {
            Invalid
        } else {
            Valid
        }
    }
}
