package app.menu

/**
 * The buttons of the floating menu over an item list; a click passes the button's entry to the
 * screen.
 */
enum class FloatingMenuItem {
    TARGET,
    WITHDRAW,
    BUY,
    SELL,
    INSTANT_SELL,
    OFFER_EDIT,
    OFFER_REMOVE,
    TARGET_EDIT,
    TARGET_REMOVE,
    TARGET_SET_ACTIVE,
    TARGET_SET_INACTIVE,
    EXCHANGE_USER_ITEMS,
    EXCHANGE_DM_ITEMS,
}
