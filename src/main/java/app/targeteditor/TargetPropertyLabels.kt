/*
 * Maps each target property to its label icon, or null when the property has no icon.
 */
package app.targeteditor

import com.garvetor.dmarketmobile.R
import com.garvetor.dmarketmobile.model.TargetProperty

object TargetPropertyLabels {
    fun getLabelResId(targetProperty: TargetProperty): Int? {
        // The when covers every TargetProperty value without else, so a new value will not compile
        // until it is mapped here; PAINT_SEED and PAINT_INDEX share one icon.
        return when (targetProperty) {
            TargetProperty.EXTERIOR -> R.drawable.ic_target_property_exterior
            TargetProperty.FLOAT_PART -> R.drawable.ic_target_property_float
            TargetProperty.PHASE -> R.drawable.ic_target_property_phase
            TargetProperty.TRADE_LOCK -> R.drawable.ic_target_property_trade_lock
            TargetProperty.CATEGORY -> R.drawable.ic_target_property_category
            TargetProperty.PAINT_SEED -> R.drawable.ic_target_property_paint
            TargetProperty.PAINT_INDEX -> R.drawable.ic_target_property_paint
            TargetProperty.GAME_ID,
            TargetProperty.NAME,
            TargetProperty.CATEGORY_PATH,
            TargetProperty.IMAGE,
            TargetProperty.TITLE -> null
        }
    }
}
