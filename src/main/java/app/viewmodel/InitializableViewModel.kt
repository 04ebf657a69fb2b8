package app.viewmodel

/**
 * A view model told once when its screen is first created (not when the screen is restored).
 */
interface InitializableViewModel {
    fun onFirstCreate()
}
