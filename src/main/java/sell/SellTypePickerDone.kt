package sell

/**
 * The choice is made: the picker closes.
 */
class SellTypePickerDone : SellTypePickerEvent()
