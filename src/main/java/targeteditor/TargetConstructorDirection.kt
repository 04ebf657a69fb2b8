/*
 * Target editor event carrying a primary and an optional secondary constructor control, their
 * values and an enabled flag.
 */
package targeteditor

import com.garvetor.dmarketmobile.model.TargetConstructorControl

class TargetConstructorDirection(
    val targetConstructorControl: TargetConstructorControl,
    val secondaryControl: TargetConstructorControl?,
    val initialSelectedValue: String,
    val secondaryValue: String?,
    val enabled: Boolean
) : TargetEditorDirection()
