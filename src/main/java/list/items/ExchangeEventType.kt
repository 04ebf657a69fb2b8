package list.items

/**
 * Which item list a screen shows; reported with the list's analytics events and used to pick its
 * empty state.
 */
enum class ExchangeEventType {
    ALL_ITEMS,
    DM_ITEMS,
    USER_ITEMS,
    OFFERS,
    TARGETS,
    FAVORITES,
    EXCHANGE_ITEMS,
    EXCHANGE_SEARCH_NO_ITEMS,
}
