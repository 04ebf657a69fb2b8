/*
 * Immutable target editor event describing a constructor selection: the main control, an optional
 * second control, the initially selected value, an optional label and an enabled flag, each
 * exposed through a plain getter.
 */
package app.target

import com.garvetor.dmarketmobile.model.TargetConstructorControl

internal class TargetConstructorSelection(
    private val targetConstructorControl: TargetConstructorControl,
    private val optionalControl: TargetConstructorControl?,
    private val initialSelectedValue: String,
    private val label: String?,
    private val enabled: Boolean
) : TargetEditorEvent {

    fun getTargetControl(): TargetConstructorControl {
        return targetConstructorControl
    }

    fun getOptionalControl(): TargetConstructorControl? {
        return optionalControl
    }

    fun getInitialSelectedValue(): String {
        return initialSelectedValue
    }

    fun getLabel(): String? {
        return label
    }

    fun isEnabled(): Boolean {
        return enabled
    }
}
