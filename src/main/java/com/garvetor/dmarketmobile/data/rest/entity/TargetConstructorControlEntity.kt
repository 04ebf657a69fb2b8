/*
 * Holds the JSON shape of one target-constructor control, read through Moshi's @Json names, and
 * turns it into the domain TargetConstructorControl. Its nested option entities are converted one
 * by one through toValue.
 */
package com.garvetor.dmarketmobile.data.rest.entity

import app.market.model.FilterControlType
import com.garvetor.dmarketmobile.model.TargetConstructorControl
import com.squareup.moshi.Json

data class TargetConstructorControlEntity(@Json(name = "name") val name: String,
                                          @Json(name = "title") val title: String,
                                          @Json(name = "explain") val explain: String,
                                          @Json(name = "type") val type: String,
                                          @Json(name = "view") val view: String,
                                          @Json(name = "values") val valueList: List<ValueEntity>,
                                          @Json(name = "additional") val additional: Boolean) {
    /**
     * Only view is converted, through FilterControlType.fromValue. The other scalar fields pass
     * through unchanged, and valueList is mapped element by element, so the domain list keeps the
     * JSON order and length.
     */
    fun toTargetConstructorControl(): TargetConstructorControl =
        TargetConstructorControl(
            name = name,
            title = title,
            explain = explain,
            type = type,
            view = FilterControlType.fromValue(view),
            valueList = valueList.map { it.toValue() },
            additional = additional
        )

    /**
     * One selectable option of a control. It pairs a display title with its value string, and
     * toValue copies both unchanged.
     */
    data class ValueEntity(@Json(name = "title") val title: String,
                           @Json(name = "value") val value: String) {
        fun toValue(): TargetConstructorControl.Value = TargetConstructorControl.Value(title = title, value = value)
    }
}
