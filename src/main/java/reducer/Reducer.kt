package reducer

import mvi.MviReducer

/**
 * The reducer that StoreFactory hands to each FeatureStore it makes.
 */
class Reducer : MviReducer
