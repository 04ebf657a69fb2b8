package app.sellemex

/** The warning found no off-market Steam item among the trades. */
class CacheResultFailure : ViewStateBase()

/** The warning closes. */
class DismissEvent : ViewStateBase()
