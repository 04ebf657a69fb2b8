/*
 * Event with a target id, and ItemViewModel.showTargetFlow sends the fixed flow name "target
 * flow".
 */
package app.item.event

class TargetFlowEvent(
    val targetId: Long,
    val flowName: String
) : ScreenEvent()
