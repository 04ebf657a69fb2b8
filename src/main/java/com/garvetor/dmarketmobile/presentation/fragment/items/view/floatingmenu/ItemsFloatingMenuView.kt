/*
 * Hosts a floating action menu whose buttons come from a layout chosen per item category, and
 * reports each tapped button as a FloatingMenuItem value. A caller passes an ItemCategory to
 * inflateLayout, which inflates that category's layout into this ConstraintLayout, looks up the
 * buttons lazily and attaches a click handler to each one that is present. Every handler forwards
 * to the single listener stored by setOnMenuItemClickListener and reads it at tap time, so the
 * listener can be set before or after inflation. The two target-state buttons also get two-line
 * styled labels built by buildMenuLabel.
 */
package com.garvetor.dmarketmobile.presentation.fragment.items.view.floatingmenu

import app.menu.FloatingMenuItem
import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.resources3.DefaultValues
import app.resources3.ResourceIds
import app.resources3.ResourceIds2
import app.ui.adapter.ItemCategory
import com.google.android.material.button.MaterialButton
import java.util.Locale

class ItemsFloatingMenuView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Null until setOnMenuItemClickListener runs; while it is null, every button tap is ignored.
     */
    private var menuItemClickListener: ((FloatingMenuItem) -> Unit)? = null

    /**
     * Every button lookup is lazy and caches its first result, including null, so none of them may
     * be read before inflateLayout has inflated a layout. A button missing from the chosen layout
     * stays null and its ?. calls are skipped.
     */
    private val targetMenuItem: MaterialButton? by lazy {
        findViewById(ResourceIds.gn)
    }

    private val withdrawMenuItem: MaterialButton? by lazy {
        findViewById(ResourceIds.ln)
    }

    private val buyMenuItem: MaterialButton? by lazy {
        findViewById(ResourceIds.Zm)
    }

    private val sellMenuItem: MaterialButton? by lazy {
        findViewById(ResourceIds.fn)
    }

    private val instantSellMenuItem: MaterialButton? by lazy {
        findViewById(ResourceIds.dn)
    }

    private val offerEditMenuItem: MaterialButton? by lazy {
        findViewById(ResourceIds.an)
    }

    private val offerRemoveMenuItem: MaterialButton? by lazy {
        findViewById(ResourceIds.en)
    }

    private val targetEditMenuItem: MaterialButton? by lazy {
        findViewById(ResourceIds.hn)
    }

    private val targetRemoveMenuItem: MaterialButton? by lazy {
        findViewById(ResourceIds.`in`)
    }

    private val targetSetActiveMenuItem: MaterialButton? by lazy {
        findViewById(ResourceIds.jn)
    }

    private val targetSetInactiveMenuItem: MaterialButton? by lazy {
        findViewById(ResourceIds.kn)
    }

    private val exchangeUserItemsMenuItem: MaterialButton? by lazy {
        findViewById(ResourceIds.cn)
    }

    private val exchangeDmItemsMenuItem: MaterialButton? by lazy {
        findViewById(ResourceIds.bn)
    }

    /**
     * Built once, the first time inflateLayout finds the active-target button, and reused after
     * that.
     */
    private val targetSetActiveText: CharSequence by lazy {
        buildMenuLabel(
            baseTextStringRes = ResourceIds2.j7,
            spanTextStringRes = ResourceIds2.k7,
            spanColorRes = DefaultValues.R
        )
    }

    private val targetSetInactiveText: CharSequence by lazy {
        buildMenuLabel(
            baseTextStringRes = ResourceIds2.l7,
            spanTextStringRes = ResourceIds2.m7,
            spanColorRes = DefaultValues.S
        )
    }

    // Colored span text on the first line, upper-cased base text on the second
    private fun buildMenuLabel(
        @StringRes baseTextStringRes: Int,
        @StringRes spanTextStringRes: Int,
        @ColorRes spanColorRes: Int,
    ): CharSequence {
        // Upper-casing follows the device's default locale, so the same string resource can
        // upper-case differently on different devices.
        val baseText = resources.getString(baseTextStringRes).uppercase(Locale.getDefault())

        // The span covers the whole span text, from index 0 to its length, and its exclusive
        // bounds keep it from spreading to adjacent text.
        val spanText = resources.getString(spanTextStringRes).run {
            SpannableString.valueOf(this).apply {
                setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(context, spanColorRes)),
                    0,
                    length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }

        // TextUtils.concat keeps the color span from spanText in the result. For span text "ab"
        // and base text "cd", the label is "ab\nCD" with only "ab" colored.
        return TextUtils.concat(spanText, "\n", baseText)
    }

    /**
     * The layout is attached as children of this view before any lazy lookup runs, which lets
     * findViewById see the inflated buttons. A second call adds another copy of the layout, while
     * the lookups keep the buttons they cached on the first call.
     */
    fun inflateLayout(floatingMenuLayout: ItemCategory) {
        inflate(
            context,
            floatingMenuLayout.labelRes,
            this
        )
        // Each handler reads menuItemClickListener when tapped, not when it is attached.
        targetMenuItem?.setOnClickListener {
            menuItemClickListener?.invoke(
                FloatingMenuItem.TARGET
            )
        }
        withdrawMenuItem?.setOnClickListener {
            menuItemClickListener?.invoke(
                FloatingMenuItem.WITHDRAW
            )
        }
        buyMenuItem?.setOnClickListener {
            menuItemClickListener?.invoke(
                FloatingMenuItem.BUY
            )
        }
        sellMenuItem?.setOnClickListener {
            menuItemClickListener?.invoke(
                FloatingMenuItem.SELL
            )
        }
        instantSellMenuItem?.setOnClickListener {
            menuItemClickListener?.invoke(
                FloatingMenuItem.INSTANT_SELL
            )
        }
        offerEditMenuItem?.setOnClickListener {
            menuItemClickListener?.invoke(
                FloatingMenuItem.OFFER_EDIT
            )
        }
        offerRemoveMenuItem?.setOnClickListener {
            menuItemClickListener?.invoke(
                FloatingMenuItem.OFFER_REMOVE
            )
        }
        targetEditMenuItem?.setOnClickListener {
            menuItemClickListener?.invoke(
                FloatingMenuItem.TARGET_EDIT
            )
        }
        targetRemoveMenuItem?.setOnClickListener {
            menuItemClickListener?.invoke(
                FloatingMenuItem.TARGET_REMOVE
            )
        }
        // Any text set in the layout is replaced by the styled two-line label. The click handler
        // follows the same forwarding pattern as the other buttons.
        targetSetActiveMenuItem?.apply {
            text = targetSetActiveText
            setOnClickListener { menuItemClickListener?.invoke(FloatingMenuItem.TARGET_SET_ACTIVE) }
        }
        targetSetInactiveMenuItem?.apply {
            text = targetSetInactiveText
            setOnClickListener { menuItemClickListener?.invoke(FloatingMenuItem.TARGET_SET_INACTIVE) }
        }
        exchangeUserItemsMenuItem?.setOnClickListener {
            menuItemClickListener?.invoke(
                FloatingMenuItem.EXCHANGE_USER_ITEMS
            )
        }
        exchangeDmItemsMenuItem?.setOnClickListener {
            menuItemClickListener?.invoke(
                FloatingMenuItem.EXCHANGE_DM_ITEMS
            )
        }
    }

    /**
     * Replaces any earlier listener, because only one is held, and takes effect for buttons that
     * are already wired.
     */
    fun setOnMenuItemClickListener(onItemClickListener: (FloatingMenuItem) -> Unit) {
        menuItemClickListener = onItemClickListener
    }
}
