package mvi

/**
 * The reducer type of an MVI store; [reducer.Reducer] is declared under it in Koin.
 */
interface MviReducer
