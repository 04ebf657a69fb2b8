/*
 * Immutable target editor event bundling the screen title, the target, the editor screen type and
 * the appraisal details. The title is a public property, while the other three values are private
 * fields set once in the init block and read only through their getters, so callers cannot replace
 * them after construction.
 */
package app.target

import app.filter.label.TextState as TitleText
import com.garvetor.dmarketmobile.model.AppraiseTargetDetails
import com.garvetor.dmarketmobile.model.Target
import com.garvetor.dmarketmobile.presentation.fragment.targeteditor.new_.NewTargetEditorScreenType

internal class TargetEditorInput(
    title: TitleText,
    target: Target,
    type: NewTargetEditorScreenType,
    appraiseTargetDetails: AppraiseTargetDetails
) : TargetEditorEvent {
    val title: TitleText = title

    private val target: Target
    private val type: NewTargetEditorScreenType
    private val appraiseTargetDetails: AppraiseTargetDetails

    init {
        this.target = target
        this.type = type
        this.appraiseTargetDetails = appraiseTargetDetails
    }

    fun getTarget(): Target {
        return target
    }

    fun getType(): NewTargetEditorScreenType {
        return type
    }

    fun getAppraiseTargetDetails(): AppraiseTargetDetails {
        return appraiseTargetDetails
    }
}
