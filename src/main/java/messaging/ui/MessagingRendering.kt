/*
 * Carries everything the message log view needs in one immutable object: the MessageLogState to
 * show and the callbacks it invokes on user actions. Instances come from a Builder whose fields
 * the constructor reads once, so later edits to that builder do not change a rendering already
 * built. toBuilder starts a new Builder pre-filled from an existing rendering. A caller can then
 * change one callback or the state and build a fresh rendering while the old one stays as it was.
 * Callbacks left unset fall back to the no-op lambdas in DefaultCallbacks.
 */
package messaging.ui

import app.support.carousel.ItemAction
import chat.ConversationItem
import uri.TypingState
import uri.UserManager
import form.MessageSource
import zendesk.lorlavex.android.model.MessageAction
import zendesk.lorlavex.android.model.Message

class MessagingRendering constructor(builder: Builder) {

  val onReplyActionSelected = builder.onReplyActionSelected
  val onFailedMessageClicked = builder.onFailedMessageClicked
  val uriHandler = builder.uriHandler
  val onCopyTextAction = builder.onCopyTextAction
  val state = builder.state
  val onCarouselAction = builder.onCarouselAction
  val onFormCompleted = builder.onFormCompleted
  val onFormFocusChangedListener = builder.onFormFocusChangedListener
  val onFormDisplayedFieldsChanged = builder.onFormDisplayedFieldsChanged
  val onSendPostbackMessage = builder.onSendPostbackMessage
  val onSeeLatestClicked = builder.onSeeLatestClicked
  val onRetryLoadMoreClicked = builder.onRetryLoadMoreClicked
  val onLoadMoreListener = builder.onLoadMoreListener

  /**
   * The no-arg constructor yields a rendering with all defaults: an empty MessageLogState, no-op
   * callbacks and UserManager as uriHandler.
   */
  constructor() : this(Builder())

  /**
   * rendering.toBuilder().build() gives a new rendering holding the same callback and state
   * references as the original.
   */
  fun toBuilder(): Builder = Builder(this)

  class Builder constructor() {
    internal var onReplyActionSelected: (MessageAction.Reply) -> Unit = DefaultCallbacks.defaultReplyHandler
    internal var onFailedMessageClicked: (Message) -> Unit = DefaultCallbacks.defaultMessageHandler
    // UserManager is assigned here as a TypingState, so it is the handler used when setUriHandler
    // is never called.
    internal var uriHandler: TypingState = UserManager
    internal var onCopyTextAction: (String) -> Unit = DefaultCallbacks.defaultStringHandler
    internal var state: MessageLogState = MessageLogState()
    internal var onCarouselAction: (ItemAction) -> Unit = DefaultCallbacks.defaultEventHandler
    internal var onFormCompleted: (List<Message>, ConversationItem.OpenFilterEvent) -> Unit =
      DefaultCallbacks.defaultListHandler
    internal var onRetryLoadMoreClicked: () -> Unit = DefaultCallbacks.defaultVoidHandler
    internal var onSeeLatestClicked: () -> Unit = DefaultCallbacks.defaultVoidHandler
    internal var onLoadMoreListener: (Boolean) -> Unit = DefaultCallbacks.defaultBooleanHandler
    internal var onFormFocusChangedListener: (Boolean) -> Unit =
      DefaultCallbacks.defaultBooleanHandler
    internal var onFormDisplayedFieldsChanged: (MessageSource, String) -> Unit =
      DefaultCallbacks.defaultMessageStringHandler
    private var postbackErrorText: String = ""
    internal var onSendPostbackMessage: (String, String) -> Unit =
      DefaultCallbacks.defaultStringPairHandler

    // Copies every public property of the rendering back into builder fields. The state object is
    // shared, not copied, so a changed state must come from updateState producing a new
    // MessageLogState.
    constructor(rendering: MessagingRendering) : this() {
      onReplyActionSelected = rendering.onReplyActionSelected
      onFailedMessageClicked = rendering.onFailedMessageClicked
      uriHandler = rendering.uriHandler
      onFormFocusChangedListener = rendering.onFormFocusChangedListener
      onFormDisplayedFieldsChanged = rendering.onFormDisplayedFieldsChanged
      onLoadMoreListener = rendering.onLoadMoreListener
      onRetryLoadMoreClicked = rendering.onRetryLoadMoreClicked
      onSeeLatestClicked = rendering.onSeeLatestClicked
      onCopyTextAction = rendering.onCopyTextAction
      onCarouselAction = rendering.onCarouselAction
      onFormCompleted = rendering.onFormCompleted
      onSendPostbackMessage = rendering.onSendPostbackMessage
      state = rendering.state
    }

    // Each setter returns this builder through apply, so calls chain, for example
    // Builder().setOnSeeLatestClicked { }.build().
    fun setOnReplyActionSelected(onReplyActionSelected: (MessageAction.Reply) -> Unit) =
      apply { this.onReplyActionSelected = onReplyActionSelected }

    fun setOnFailedMessageClicked(onFailedMessageClicked: (Message) -> Unit) =
      apply { this.onFailedMessageClicked = onFailedMessageClicked }

    fun setUriHandler(uriHandler: TypingState) =
      apply { this.uriHandler = uriHandler }

    fun setOnFormFocusChangedListener(onFormFocusChangedListener: (Boolean) -> Unit) =
      apply { this.onFormFocusChangedListener = onFormFocusChangedListener }

    fun setOnFormDisplayedFieldsChanged(onFormDisplayedFieldsChanged: (MessageSource, String) -> Unit) =
      apply { this.onFormDisplayedFieldsChanged = onFormDisplayedFieldsChanged }

    fun setOnFormCompleted(onFormCompleted: (List<Message>, ConversationItem.OpenFilterEvent) -> Unit) =
      apply { this.onFormCompleted = onFormCompleted }

    fun setOnRetryLoadMoreClicked(onRetryLoadMoreClickedListener: () -> Unit) =
      apply { this.onRetryLoadMoreClicked = onRetryLoadMoreClickedListener }

    fun setOnSeeLatestClicked(onSeeLatestClickedListener: () -> Unit) =
      apply { this.onSeeLatestClicked = onSeeLatestClickedListener }

    fun setOnLoadMoreListener(onLoadMoreListener: (Boolean) -> Unit) =
      apply { this.onLoadMoreListener = onLoadMoreListener }

    fun setOnCarouselAction(onCarouselAction: (ItemAction) -> Unit) =
      apply { this.onCarouselAction = onCarouselAction }

    fun setOnCopyTextAction(onCopyTextAction: (String) -> Unit) =
      apply { this.onCopyTextAction = onCopyTextAction }

    fun setOnSendPostbackMessage(onSendPostbackMessage: (String, String) -> Unit) =
      apply { this.onSendPostbackMessage = onSendPostbackMessage }

    /**
     * Modify the [state] object for this rendering.
     */
    fun updateState(stateUpdate: (MessageLogState) -> MessageLogState) =
      apply {
        // Applies the function to the current state and stores the result, so chained calls
        // compose in order. For example, with shouldScrollToBottom false, updateState {
        // it.copy(shouldScrollToBottom = true) } followed by updateState {
        // it.copy(shouldAnnounceMessage = it.shouldScrollToBottom) } leaves both flags true.
        this.state = stateUpdate(this.state)
      }

    // Builds from the builder's current values. The builder stays usable and can build again,
    // giving separate renderings that share the same callback and state references.
    fun build(): MessagingRendering =
      MessagingRendering(this)
  }
}
