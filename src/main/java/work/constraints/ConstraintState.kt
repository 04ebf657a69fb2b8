/*
 * Reports whether constraints hold, with an integer reason when they do not.
 */
package work.constraints

sealed class ConstraintState {
    object ConstraintsMet : ConstraintState()
    data class ConstraintsNotMet(val reason: Int) : ConstraintState()
}
