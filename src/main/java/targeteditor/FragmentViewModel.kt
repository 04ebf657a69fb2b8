package targeteditor

/** The target editor that asked to confirm leaving it: told whether the user leaves or stays. */
interface FragmentViewModel {
    fun confirmExit()
    fun cancelExit()
}
