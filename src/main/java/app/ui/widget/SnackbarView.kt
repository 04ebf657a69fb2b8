/*
 * A snackbar-style banner that callers configure with show(), optionally schedule with
 * autoCloseAfter(), and add to a parent with attachTo(). attachTo() adds the view hidden and makes
 * it visible on a later parent post, running any transition. dismiss() runs from the action icon
 * click or from the delayed auto-close runnable. It notifies listeners first, then removes the
 * view on a parent post, running the same transition. The runnable is one shared instance, so
 * every removeCallbacks call cancels its pending posts.
 */
package app.ui.widget

import android.content.Context
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.OvalShape
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.transition.Transition
import androidx.transition.TransitionManager
import app.analytics.events.FavoriteSelectionListener
import app.analytics.events.MessageType
import app.analytics.events.SnackbarData
import app.resources3.LayoutIds
import app.ui3.TypefaceSpan
import app.ui3.buildSpannableText
import app.resources3.ColorResources
import com.garvetor.dmarketmobile.databinding.ViewSnackbarBinding
import app.resources3.SpacingDimens
import androidx.appcompat.content.res.AppCompatResources
import app.resources3.FontResources
import by.kirich1409.viewbindingdelegate.EagerViewBindingProperty
import by.kirich1409.viewbindingdelegate.LazyViewBindingProperty
import java.lang.ref.WeakReference
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty
import kotlin.time.Duration

@Suppress("LeakingThis")
class SnackbarView(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

  // In edit mode the binding is bound to this view on first access.
  private val binding: ViewSnackbarBinding by (
    if (isInEditMode) {
      LazyViewBindingProperty<ViewGroup, ViewSnackbarBinding> { ViewSnackbarBinding.bind(this) }
    } else {
      LazyViewBindingProperty<ViewGroup, ViewSnackbarBinding> { viewGroup: ViewGroup -> ViewSnackbarBinding.bind(viewGroup) }
    }
  )

  /**
   * Passed with messageSpans to buildSpannableText. The single factory ignores its Int argument
   * and returns a bold TypefaceSpan.
   */
  private val spannableFactories: Array<(Int) -> Any> by lazy {
    createSpannableFactories(context)
  }

  private val listeners = mutableListOf<FavoriteSelectionListener>()

  fun addListener(listener: FavoriteSelectionListener) {
    listeners.add(listener)
  }

  /**
   * Delegated so that any non-null transition assigned here gets this view added as a target.
   */
  private var transition: Transition? by TransitionObserver(null, this)

  /**
   * Kept as one instance because removeCallbacks matches by identity, so dismiss and
   * onDetachedFromWindow cancel what autoCloseAfter posted.
   */
  private val autoCloseRunnable: AutoCloseRunnable by lazy { AutoCloseRunnable(this) }

  /**
   * Set by show() and passed to listeners' onDismiss.
   */
  var id: String = ""
    private set

  var type: MessageType = MessageType.NOTIFICATION
    private set

  init {
    minHeight = context.resources.getDimensionPixelSize(SpacingDimens.spacing_xxxl)
    val verticalPadding = context.resources.getDimensionPixelSize(SpacingDimens.spacing_s)
    setPadding(paddingLeft, verticalPadding, paddingRight, verticalPadding)
    isFocusable = true
    isFocusableInTouchMode = true
    isClickable = true
    // The maximum elevation lets the banner draw above its siblings in the parent.
    elevation = Float.MAX_VALUE

    // Attaches the layout's views into this view; the lazy binding binds to them on first access
    // in show().
    LayoutInflater.from(context).inflate(LayoutIds.snackbar_layout, this, true)
  }

  fun show(data: SnackbarData) {
    id = data.id
    type = data.type

    setBackgroundColor(
      ContextCompat.getColor(
        context,
        when (data.type) {
          MessageType.NOTIFICATION -> ColorResources.blue_950
          MessageType.ERROR -> ColorResources.red_950
        },
      ),
    )

    binding.imageView2.apply {
      // The icon is hidden only when both resources are null. If just one is null, the other is
      // shown alone.
      if (data.iconBackgroundResourceId == null && data.iconResourceId == null) {
        background = null
        setImageDrawable(null)
        visibility = View.GONE
      } else {
        background = data.iconBackgroundResourceId?.let {
          ShapeDrawable(OvalShape()).apply {
            paint.color = ContextCompat.getColor(context, it)
          }
        }
        setImageDrawable(data.iconResourceId?.let { AppCompatResources.getDrawable(context, it) })
        visibility = View.VISIBLE
      }
    }

    binding.imageView1.apply {
      if (data.snackbarAction != null) {
        setImageResource(data.snackbarAction.actionResourceId)
        // Listeners get the action before dismiss(), which then also sends onDismiss.
        setOnClickListener {
          notifyAction(data.id, data.snackbarAction.id)
          dismiss()
        }
        visibility = View.VISIBLE
      } else {
        setImageDrawable(null)
        setOnClickListener(null)
        visibility = View.GONE
      }
    }

    binding.textView.text = context.getString(data.messageResourceId).let { message ->
      if (data.messageSpans == null) {
        message
      } else {
        message.buildSpannableText(data.messageSpans, spannableFactories)
      }
    }
  }

  /**
   * A null duration dismisses at once. For example, 3 seconds posts the runnable with a 3000 ms
   * delay. Each call adds another post, and dismiss() clears all of them.
   */
  fun autoCloseAfter(duration: Duration? = null) {
    if (duration == null) {
      dismiss()
    } else {
      postDelayed(autoCloseRunnable, duration.inWholeMilliseconds)
    }
  }

  /**
   * The view starts GONE and becomes visible on a later parent post. Because the transition is set
   * before that, showInParent can animate the appearance.
   */
  fun attachTo(parentViewGroup: ViewGroup, layoutParams: ViewGroup.LayoutParams?, transition: Transition?) {
    this.transition = transition
    this.visibility = View.GONE

    when (layoutParams) {
      null -> parentViewGroup.addView(this)
      else -> parentViewGroup.addView(this, layoutParams)
    }

    parentViewGroup.post { showInParent(parentViewGroup) }
  }

  override fun onDetachedFromWindow() {
    super.onDetachedFromWindow()
    // Cancels a pending auto-close once the view leaves the window.
    removeCallbacks(autoCloseRunnable)
  }

  private fun dismiss() {
    // If there is no ViewGroup parent, nothing happens, and listeners are not notified.
    removeCallbacks(autoCloseRunnable)
    (parent as? ViewGroup)?.let { parentViewGroup ->
      notifyDismiss(id)
      parentViewGroup.post { removeFromParent(parentViewGroup) }
    }
  }

  private fun notifyAction(messageId: String, actionName: String) {
    listeners.forEach { it.onAction(messageId, actionName) }
  }

  private fun notifyDismiss(messageId: String) {
    listeners.forEach { it.onDismiss(messageId) }
  }

  private fun showInParent(parentViewGroup: ViewGroup) {
    // The delayed transition must begin before the visibility change so that the change is
    // animated.
    transition?.let { TransitionManager.beginDelayedTransition(parentViewGroup, it) }
    visibility = View.VISIBLE
  }

  private fun removeFromParent(parentViewGroup: ViewGroup) {
    transition?.let { TransitionManager.beginDelayedTransition(parentViewGroup, it) }
    parentViewGroup.removeView(this)
  }

  private fun createSpannableFactories(context: Context): Array<(Int) -> Any> = arrayOf<(Int) -> Any>(
    { _: Int -> TypefaceSpan(ResourcesCompat.getFont(context, FontResources.bold)) },
  )

  private class TransitionObserver(
    initValue: Transition?,
    private val view: SnackbarView,
  ) : ObservableProperty<Transition?>(initValue) {

    override fun afterChange(
      property: KProperty<*>,
      oldValue: Transition?,
      newValue: Transition?,
    ) {
      newValue?.addTarget(view)
    }
  }

  /**
   * Holds the view weakly and dismisses only if the view is still attached when the delay ends.
   */
  private class AutoCloseRunnable(view: SnackbarView) : Runnable {
    private val viewRef = WeakReference(view)

    override fun run() {
      viewRef.get()?.takeIf { it.isAttachedToWindow }?.dismiss()
    }
  }
}
