/*
 * SellItemsBase variant whose only content is one text state for a message.
 */
package app.deposit

import app.filter.label.TextState

class MessageState(val messageTextState: TextState) : SellItemsBase()
