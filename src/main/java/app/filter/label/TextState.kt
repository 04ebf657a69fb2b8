/*
 * Describes a piece of UI text as a tree of parcelable recipes that are turned into a CharSequence
 * only when a Context is available. Each subclass supplies toCharSequence. Template subclasses
 * resolve their nested argument states recursively and substitute them for placeholders, then
 * attach color, font or icon spans. Every subclass writes its fields to a Parcel in one fixed
 * order, and its CREATOR reads them back in that same order. Nested states are written with
 * writeParcelable, so a whole tree survives a round trip.
 */
package app.filter.label

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.text.HtmlCompat
import app.ui.widget.AlignedIconSpan
import app.ui3.TypefaceSpan
import app.util.capitalize
import app.util.decapitalize
import app.util.defaultPlaceholder
import app.util.removeUnderlines
import app.util.uppercase

/**
 * Base for all text recipes here. It builds on app.ui.textstyle.TextState and implements applyTo
 * through toCharSequence, so subclasses only decide how text is produced.
 */
abstract class TextState : app.ui.textstyle.TextState() {

    companion object {
        /**
         * Shared immutable instances, so callers can reuse common texts without allocating new
         * states.
         */
        private val PLACEHOLDER = CharSequenceText(String.defaultPlaceholder())
        private val EMPTY = CharSequenceText("")
        private val NEWLINE = CharSequenceText("\n")
        private val SPACE = CharSequenceText(" ")
        fun getPlaceholder() = PLACEHOLDER
        fun getEmpty() = EMPTY
        fun getNewline() = NEWLINE
        fun getSpace() = SPACE
    }

    /**
     * Resolves the recipe against context, which supplies resources, colors and fonts.
     * Implementations recompute on every call and keep no cache.
     */
    abstract fun toCharSequence(context: Context): CharSequence

    /**
     * Resolves with the view's own context, so resources follow that view's configuration.
     */
    override fun applyTo(textView: TextView) {
        val context = textView.context
        textView.text = toCharSequence(context)
    }

    /**
     * Literal text, optionally parsed as HTML when rendered. The data class equality compares the
     * CharSequence with its own equals.
     */
    data class CharSequenceText(
        private val value: CharSequence,
        private val parseAsHtml: Boolean = false
    ) : TextState() {
        /**
         * Parses with flags 0 and no image getter or tag handler. A CharSequence input is turned
         * into a String first, so any spans it had are dropped before parsing.
         */
        override fun toCharSequence(context: Context): CharSequence {
            return if (parseAsHtml) {
                HtmlCompat.fromHtml(value.toString(), 0, null, null)
            } else value
        }

        override fun describeContents() = 0

        /**
         * Layout is the text through TextUtils, which keeps supported spans, then the flag as an
         * int. createFromParcel reads in this same order.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            TextUtils.writeToParcel(value, dest, flags)
            dest.writeInt(if (parseAsHtml) 1 else 0)
        }

        class CharSequenceTextCreator : Parcelable.Creator<CharSequenceText> {
            override fun createFromParcel(inp: Parcel): CharSequenceText {
                val value = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(inp)
                // Any nonzero int counts as true, matching the 1 or 0 written above.
                val parseAsHtml = inp.readInt() != 0
                return CharSequenceText(value, parseAsHtml)
            }
            override fun newArray(size: Int) = arrayOfNulls<CharSequenceText>(size)
        }

        companion object {
            @JvmField val CREATOR = CharSequenceTextCreator()
        }
    }

    /**
     * Text from a string resource id, with optional post-processing flags.
     */
    data class StringRes(
        private val value: Int,
        private val parseAsHtml: Boolean = false,
        private val stripLinkUnderlines: Boolean = false,
        private val isAllCaps: Boolean = false,
        private val capitalize: Boolean = false,
        private val decapitalize: Boolean = false
    ) : TextState() {
        /**
         * Steps run in a fixed order: HTML parsing, then underline stripping, upper-casing,
         * capitalizing and decapitalizing. When both capitalize and decapitalize are set,
         * decapitalize runs last and decides the first letter.
         */
        override fun toCharSequence(context: Context): CharSequence {
            var text: CharSequence = context.getString(value)
            if (parseAsHtml) {
                text = HtmlCompat.fromHtml(text.toString(), 0, null, null)
                // Only applied inside the HTML branch, so stripLinkUnderlines has no effect unless
                // parseAsHtml is also true.
                if (stripLinkUnderlines) {
                    text = SpannableString.valueOf(text).removeUnderlines()
                }
            }
            if (isAllCaps) {
                text = text.uppercase()
            }
            if (capitalize) {
                text = text.capitalize()
            }
            if (decapitalize) {
                text = text.decapitalize()
            }
            return text
        }

        override fun describeContents() = 0

        /**
         * Six ints: the resource id, then the five flags in constructor order. The creator below
         * depends on this order.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(value)
            dest.writeInt(if (parseAsHtml) 1 else 0)
            dest.writeInt(if (stripLinkUnderlines) 1 else 0)
            dest.writeInt(if (isAllCaps) 1 else 0)
            dest.writeInt(if (capitalize) 1 else 0)
            dest.writeInt(if (decapitalize) 1 else 0)
        }

        class StringResCreator : Parcelable.Creator<StringRes> {
            override fun createFromParcel(inp: Parcel): StringRes {
                // Kotlin evaluates arguments left to right, so each readInt lines up with the
                // field written at the same position.
                return StringRes(
                    inp.readInt(),
                    inp.readInt() != 0,
                    inp.readInt() != 0,
                    inp.readInt() != 0,
                    inp.readInt() != 0,
                    inp.readInt() != 0
                )
            }
            override fun newArray(size: Int) = arrayOfNulls<StringRes>(size)
        }

        companion object {
            @JvmField val CREATOR = StringResCreator()
        }
    }

    /**
     * String resource template whose arguments are other TextStates. It has two substitution
     * modes, chosen by isIndexedArgumentsSupportEnabled.
     */
    data class StringResTemplate(
        private val value: Int,
        val arguments: Array<TextState>,
        private val isIndexedArgumentsSupportEnabled: Boolean = false,
        private val parseAsHtml: Boolean = false,
        private val isAllCaps: Boolean = false
    ) : TextState() {
        override fun toCharSequence(context: Context): CharSequence {
            // Indexed mode keeps spans. It parses HTML before substitution, so argument text is
            // inserted literally and never read as markup. Argument spans survive because
            // applyArguments works on a SpannableStringBuilder.
            var text = if (isIndexedArgumentsSupportEnabled) {
                var str: CharSequence = context.getString(value)
                if (parseAsHtml) {
                    str = HtmlCompat.fromHtml(str.toString(), 0, null, null)
                }
                val args = arguments
                    .map { state -> state.toCharSequence(context) }
                    .toTypedArray()
                // Replaces placeholders in the resource text with the resolved argument texts, in
                // order.
                applyArguments(str, args)
            } else {
                // Format mode goes through Android string formatting, which returns a plain
                // String. Spans on the arguments, including icon spans, are lost here.
                val args = arguments
                    .map { arg -> arg.toCharSequence(context) }
                    .toTypedArray()
                // A plurals resource (itemsCountPlural) is read as a quantity string; its count is the first argument.
                var str: CharSequence = if (context.resources.getResourceTypeName(value) == "plurals") {
                    // args.first() throws on an empty argument array. toInt throws
                    // NumberFormatException when the first argument's text is not a plain integer.
                    context.resources.getQuantityString(value, args.first().toString().toInt(), *args)
                } else context.getString(value, *args)
                // HTML is parsed after the arguments are formatted in, so markup inside argument
                // text is interpreted too, unlike in indexed mode.
                if (parseAsHtml) {
                    str = HtmlCompat.fromHtml(str.toString(), 0, null, null)
                }
                str
            }
            if (isAllCaps) {
                text = text.uppercase()
            }
            return text
        }

        override fun describeContents() = 0

        /**
         * Layout is the id, the argument count, each argument as a nested Parcelable, then the
         * three flags. This is not the order of the constructor.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(value)
            val arguments = arguments
            dest.writeInt(arguments.size)
            for (index in arguments.indices) {
                val arg = arguments[index]
                dest.writeParcelable(arg, flags)
            }
            dest.writeInt(if (isIndexedArgumentsSupportEnabled) 1 else 0)
            dest.writeInt(if (parseAsHtml) 1 else 0)
            dest.writeInt(if (isAllCaps) 1 else 0)
        }

        /**
         * Overridden because the generated data class equality would compare the arguments array
         * by identity. contentEquals compares the nested states with their own equals.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false
            other as StringResTemplate
            if (value != other.value) return false
            if (!arguments.contentEquals(other.arguments)) return false
            if (parseAsHtml != other.parseAsHtml) return false
            if (isAllCaps != other.isAllCaps) return false
            return isIndexedArgumentsSupportEnabled == other.isIndexedArgumentsSupportEnabled
        }

        /**
         * Uses contentHashCode so that equal argument contents give equal hashes, consistent with
         * equals.
         */
        override fun hashCode(): Int {
            var result = value
            result = 31 * result + arguments.contentHashCode()
            result = 31 * result + isIndexedArgumentsSupportEnabled.hashCode()
            result = 31 * result + parseAsHtml.hashCode()
            result = 31 * result + isAllCaps.hashCode()
            return result
        }

        class StringResTemplateCreator : Parcelable.Creator<StringResTemplate> {
            override fun createFromParcel(inp: Parcel): StringResTemplate {
                // The Array size is read first, then the lambda reads that many nested states,
                // then the flags. The reads follow the write order exactly. !! throws if a nested
                // entry was written as null.
                return StringResTemplate(
                    inp.readInt(),
                    Array(inp.readInt())
                    { inp.readParcelable<TextState>(StringResTemplate::class.java.classLoader)!! },
                    inp.readInt() != 0,
                    inp.readInt() != 0,
                    inp.readInt() != 0
                )
            }
            override fun newArray(size: Int) = arrayOfNulls<StringResTemplate>(size)
        }

        companion object {
            @JvmField val CREATOR = StringResTemplateCreator()

            /**
             * For each argument k, only the first occurrence of placeholder(k + 1) is replaced,
             * and a missing placeholder is skipped. For example, with text "a $1%s b $2%s" and
             * args ["X", "Y"], it yields "a X b Y". Each search starts at index 0, so a
             * placeholder that appears inside an inserted argument can be matched by a later pass.
             */
            private fun applyArguments(str: CharSequence, args: Array<CharSequence>): CharSequence {
                val n = args.size
                val value = SpannableStringBuilder(str)
                var k = 0
                while (k < n) {
                    val format = placeholder(k + 1)
                    val i = value.indexOf(format)
                    if (i >= 0) {
                        value.replace(i, i + format.length, args[k])
                    }
                    ++k
                }
                return value
            }

            /**
             * Kotlin's string template makes placeholder(1) the literal "$1%s". The backslash
             * escapes the first dollar sign, and i is interpolated.
             */
            private fun placeholder(i: Int) = "\$$i%s"
        }
    }

    /**
     * String resource template that colors each substituted argument, and optionally sets its
     * font, using per-argument resource ids. It also re-attaches icon spans to nested {marker}
     * texts.
     */
    data class StringResSpannableTemplate(
        private val value: Int,
        private val arguments: Array<TextState>,
        private val colorIdsRes: IntArray,
        private val fontIdsRes: IntArray? = null
    ) : TextState() {
        override fun toCharSequence(context: Context): CharSequence {
            // The resource is read without format arguments, so its placeholders stay in the text
            // for buildSpannable to find.
            val str = context.getString(value)
            val args = arguments
            // Styling is all-or-nothing. If colorIdsRes, or a non-null fontIdsRes, has a size
            // different from the argument count, no spans are added but substitution still
            // happens. For example, with 2 args and 1 color id, the output is plain text.
            // Otherwise the color factory is always included and the font factory only when
            // fontIdsRes is non-null.
            val spans: Array<(Int) -> Any> = when {
                colorIdsRes.size != args.size -> emptyArray()
                fontIdsRes != null && fontIdsRes.size != args.size -> emptyArray()
                else -> listOfNotNull(
                    { index: Int -> colorSpan(context, this, index) },
                    fontIdsRes?.let { { index: Int -> fontSpan(context, this, index) } }
                ).toTypedArray()
            }
            return buildSpannable(context, str, args, spans)
        }

        override fun describeContents() = 0

        /**
         * Layout is the id, the argument count, the nested states, the color array, then the font
         * array.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(value)
            val arguments = arguments
            val n = arguments.size
            dest.writeInt(n)
            for (k in 0 until n) {
                val arg = arguments[k]
                dest.writeParcelable(arg, flags)
            }
            dest.writeIntArray(colorIdsRes)
            // writeIntArray writes a length of -1 for null, which lets createIntArray below return
            // null and keep the absent font list distinct from an empty one.
            dest.writeIntArray(fontIdsRes)
        }

        /**
         * Array fields need content comparison. The nullable contentEquals treats two nulls as
         * equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false
            other as StringResSpannableTemplate
            if (value != other.value) return false
            if (!arguments.contentEquals(other.arguments)) return false
            if (!colorIdsRes.contentEquals(other.colorIdsRes)) return false
            if (!fontIdsRes.contentEquals(other.fontIdsRes)) return false
            return true
        }

        override fun hashCode(): Int {
            var result = value
            result = 31 * result + arguments.contentHashCode()
            result = 31 * result + colorIdsRes.contentHashCode()
            result = 31 * result + fontIdsRes.contentHashCode()
            return result
        }

        class StringResSpannableTemplateCreator : Parcelable.Creator<StringResSpannableTemplate> {
            override fun createFromParcel(inp: Parcel): StringResSpannableTemplate {
                val stringRes = inp.readInt()
                val argumentsSize = inp.readInt()
                val arguments = Array(argumentsSize) {
                    inp.readParcelable<TextState>(StringResSpannableTemplate::class.java.classLoader)!!
                }
                // The color array is always written non-null, so a null here means the data does
                // not match the write layout.
                val colorIds = inp.createIntArray()!!
                val fontIds = inp.createIntArray()
                return StringResSpannableTemplate(stringRes, arguments, colorIds, fontIds)
            }
            override fun newArray(size: Int) = arrayOfNulls<StringResSpannableTemplate>(size)
        }

        companion object {
            @JvmField val CREATOR = StringResSpannableTemplateCreator()

            /**
             * Each argument is resolved and replaces the first occurrence of its placeholder. Each
             * span factory is then applied over exactly the inserted range.
             */
            private fun buildSpannable(
                context: Context,
                str: String,
                args: Array<TextState>,
                spans: Array<(Int) -> Any>
            ): Spannable {
                val value = SpannableStringBuilder(str)
                val markerDrawableIds = mutableListOf<Int>()
                for (index in args.indices) {
                    val arg = args[index]
                    // Ids are collected before checking whether the placeholder exists, so an
                    // argument with no placeholder still claims {marker} slots in
                    // applyMarkerSpans.
                    collectDrawableIds(markerDrawableIds, arg)
                    val argStr = arg.toCharSequence(context)
                    val format = placeholder(index + 1)
                    val i = value.indexOf(format)
                    if (i < 0) {
                        continue
                    }
                    val start = i
                    val end = i + format.length
                    // The end of the inserted text is start plus the argument length, not the old
                    // placeholder end. For example, replacing the 4-char "$1%s" with "Hello" at 10
                    // spans 10 to 15.
                    val newEnd = start + argStr.length
                    value.replace(start, end, argStr)
                    // Each factory call creates a new span object. Setting one object again on the
                    // same Spannable would move it rather than add a second range.
                    // INCLUSIVE_EXCLUSIVE lets the span grow if text is inserted at its start, but
                    // not at its end.
                    spans.forEach { span ->
                        value.setSpan(span(index), start, newEnd, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                    }
                }
                // Runs after all substitutions, so it sees marker positions in the final text.
                applyMarkerSpans(context, value, markerDrawableIds)
                return value
            }

            private fun placeholder(i: Int) = "\$$i%s"

            // Gathers the drawables of nested icon arguments, in order, for the "{marker}" spans
            private fun collectDrawableIds(result: MutableList<Int>, state: TextState) {
                // Only StringResTemplate arguments, ConcatText halves and DrawableResTemplate ids
                // are traversed. Other states, including nested spannable templates and literal
                // text, add nothing, even if their text contains {marker}.
                when (state) {
                    is StringResTemplate -> state.arguments.forEach {
                        collectDrawableIds(result, it)
                    }
                    is DrawableResTemplate -> result += state.value
                    is ConcatText -> {
                        collectDrawableIds(result, state.value1)
                        collectDrawableIds(result, state.value2)
                    }
                }
            }

            /**
             * Pairs the n-th collected drawable id with the n-th {marker} found in the text, left
             * to right. This restores icons lost when nested text went through string formatting.
             * A {marker} written literally in the template shifts every later pairing by one.
             */
            private fun applyMarkerSpans(
                context: Context,
                value: Spannable,
                drawableIds: List<Int>
            ) {
                val marker = "{marker}"
                var searchFrom = 0
                drawableIds.forEach { drawableId ->
                    val start = value.indexOf(marker, searchFrom)
                    // Once no marker remains, searchFrom stops moving, so every remaining id is
                    // skipped as well.
                    if (start < 0) {
                        return@forEach
                    }
                    val end = start + marker.length
                    // Searching from the end of the previous marker keeps one id from landing on
                    // an earlier marker twice.
                    searchFrom = end
                    // This span is built from the drawable id alone, without the padding,
                    // alignment or size a DrawableResTemplate passes to its own span.
                    value.setSpan(
                        AlignedIconSpan(context, drawableId),
                        start,
                        end,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                }
            }

            private fun colorSpan(
                context: Context,
                spannableTemplate: StringResSpannableTemplate,
                index: Int
            ) = ForegroundColorSpan(
                ContextCompat.getColor(context, spannableTemplate.colorIdsRes[index])
            )

            /**
             * Only built when fontIdsRes was non-null during span selection, which is what !!
             * relies on.
             */
            private fun fontSpan(
                context: Context,
                spannableTemplate: StringResSpannableTemplate,
                index: Int
            ) = TypefaceSpan(
                ResourcesCompat.getFont(context, spannableTemplate.fontIdsRes!![index])
            )
        }
    }

    /**
     * List-based counterpart of StringResSpannableTemplate whose template is literal text instead
     * of a string resource. Substitution, styling and marker handling follow the same rules.
     */
    data class CharSequenceTextSpannableTemplate(
        private val value: CharSequence,
        private val arguments: List<TextState>,
        private val colorIdsRes: List<Int>,
        private val fontIdsRes: List<Int>?
    ) : TextState() {
        override fun toCharSequence(context: Context): CharSequence {
            // toString drops any spans already on the template text. Only spans from arguments and
            // the added styling appear in the result.
            val str = value.toString()
            val args = arguments
            // Same all-or-nothing rule as the array version: a size mismatch in either id list
            // disables all styling.
            val spans: List<(Int) -> Any> = when {
                colorIdsRes.size != arguments.size -> emptyList()
                fontIdsRes != null && fontIdsRes.size != arguments.size -> emptyList()
                else -> listOfNotNull(
                    { index: Int -> colorSpan(context, this, index) },
                    fontIdsRes?.let { { index: Int -> fontSpan(context, this, index) } }
                )
            }
            return buildSpannable(context, str, args, spans)
        }

        override fun describeContents() = 0

        /**
         * Layout is the text, the argument count and states, the color count and ints, then a 0 or
         * 1 presence flag and, if 1, the font count and ints. The flag keeps a null list distinct
         * from an empty one.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
            TextUtils.writeToParcel(value, parcel, flags)
            writeInt(arguments.size)
            arguments.forEach {
                writeParcelable(it, flags)
            }
            writeInt(colorIdsRes.size)
            colorIdsRes.forEach {
                writeInt(it)
            }
            if (fontIdsRes == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(fontIdsRes.size)
                fontIdsRes.forEach {
                    writeInt(it)
                }
            }
            // with returns its last expression, and writeToParcel must return Unit.
            Unit
        }

        /**
         * Lists compare by content, so two instances built from equal lists are equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is CharSequenceTextSpannableTemplate) return false
            if (value != other.value) return false
            if (arguments != other.arguments) return false
            if (colorIdsRes != other.colorIdsRes) return false
            if (fontIdsRes != other.fontIdsRes) return false
            return true
        }

        override fun hashCode(): Int {
            var result = value.hashCode()
            result = 31 * result + arguments.hashCode()
            result = 31 * result + colorIdsRes.hashCode()
            result = 31 * result + (fontIdsRes?.hashCode() ?: 0)
            return result
        }

        class CharSequenceTextSpannableTemplateCreator : Parcelable.Creator<CharSequenceTextSpannableTemplate> {
            /**
             * Reads back exactly the layout written above, count before elements for each list.
             */
            override fun createFromParcel(parcel: Parcel) = with(parcel) {
                val value = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(this)
                val arguments = MutableList(readInt()) {
                    readParcelable<TextState>(CharSequenceTextSpannableTemplate::class.java.classLoader)!!
                }
                val colorIdsRes = MutableList(readInt()) { readInt() }
                val fontIdsRes = if (readInt() == 0) {
                    null
                } else {
                    MutableList(readInt()) { readInt() }
                }
                CharSequenceTextSpannableTemplate(value, arguments, colorIdsRes, fontIdsRes)
            }
            override fun newArray(size: Int) = arrayOfNulls<CharSequenceTextSpannableTemplate>(size)
        }

        companion object {
            @JvmField val CREATOR = CharSequenceTextSpannableTemplateCreator()

            /**
             * Same algorithm as StringResSpannableTemplate.buildSpannable, over lists.
             */
            private fun buildSpannable(
                context: Context,
                str: String,
                args: List<TextState>,
                spans: List<(Int) -> Any>
            ): Spannable {
                val value = SpannableStringBuilder(str)
                val markerDrawableIds = mutableListOf<Int>()
                args.forEachIndexed { index, arg ->
                    collectDrawableIds(markerDrawableIds, arg)
                    val argStr = arg.toCharSequence(context)
                    val format = placeholder(index + 1)
                    val i = value.indexOf(format)
                    if (i < 0) {
                        return@forEachIndexed
                    }
                    val start = i
                    val end = i + format.length
                    val newEnd = start + argStr.length
                    value.replace(start, end, argStr)
                    // A fresh span per factory call and per argument, so spans from different
                    // arguments never replace each other.
                    spans.forEach { span ->
                        value.setSpan(span(index), start, newEnd, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                    }
                }
                applyMarkerSpans(context, value, markerDrawableIds)
                return value
            }

            private fun placeholder(i: Int) = "\$$i%s"

            // Gathers the drawables of nested icon arguments, in order, for the "{marker}" spans
            private fun collectDrawableIds(result: MutableList<Int>, state: TextState) {
                // Same traversal as the array version. The else branch just ends the call for
                // states that cannot hold icons.
                when (state) {
                    is StringResTemplate -> state.arguments.forEach {
                        collectDrawableIds(result, it)
                    }
                    is DrawableResTemplate -> result += state.value
                    is ConcatText -> {
                        collectDrawableIds(result, state.value1)
                        collectDrawableIds(result, state.value2)
                    }
                    else -> return
                }
            }

            /**
             * Same ordered marker pairing as the array version. Extra ids beyond the number of
             * markers are ignored.
             */
            private fun applyMarkerSpans(
                context: Context,
                value: Spannable,
                drawableIds: List<Int>
            ) {
                val marker = "{marker}"
                var searchFrom = 0
                drawableIds.forEach { drawableId ->
                    val start = value.indexOf(marker, searchFrom)
                    if (start < 0) {
                        return@forEach
                    }
                    val end = start + marker.length
                    searchFrom = end
                    value.setSpan(
                        AlignedIconSpan(context, drawableId),
                        start,
                        end,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                }
            }

            private fun colorSpan(
                context: Context,
                spannableTemplate: CharSequenceTextSpannableTemplate,
                index: Int
            ) = ForegroundColorSpan(
                ContextCompat.getColor(context, spannableTemplate.colorIdsRes[index])
            )

            /**
             * Only built when fontIdsRes is non-null, which !! relies on.
             */
            private fun fontSpan(
                context: Context,
                spannableTemplate: CharSequenceTextSpannableTemplate,
                index: Int
            ) = TypefaceSpan(
                ResourcesCompat.getFont(context, spannableTemplate.fontIdsRes!![index])
            )
        }
    }

    /**
     * An inline icon. The text is the literal {marker}, and templates use that marker to re-attach
     * the icon after formatting. paddingBottom, verticalAlignment, height and width are passed
     * unchanged to AlignedIconSpan.
     */
    data class DrawableResTemplate(
        val value: Int,
        private val paddingBottom: Float = -1f,
        private val verticalAlignment: Int = 2,
        private val height: Int? = null,
        private val width: Int? = null
    ) : TextState() {
        override fun toCharSequence(context: Context): CharSequence {
            // The span covers the whole marker, so the icon takes the place of the marker
            // characters when drawn.
            return SpannableString.valueOf("{marker}").apply {
                setSpan(
                    AlignedIconSpan(context, value, paddingBottom, verticalAlignment, height, width),
                    0,
                    length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }
        }

        override fun describeContents() = 0

        /**
         * Nullable height and width are each written as a 0 or 1 presence int, followed by the
         * value only when present.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
            writeInt(value)
            writeFloat(paddingBottom)
            writeInt(verticalAlignment)
            if (height == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(height)
            }
            if (width == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(width)
            }
            Unit
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is DrawableResTemplate) return false
            if (value != other.value) return false
            // Float compareTo treats NaN as equal to NaN and separates 0.0 from -0.0, matching
            // Float.hashCode below.
            if (paddingBottom.compareTo(other.paddingBottom) != 0) return false
            if (verticalAlignment != other.verticalAlignment) return false
            if (height != other.height) return false
            if (width != other.width) return false
            return true
        }

        override fun hashCode(): Int {
            var result = value.hashCode()
            result = 31 * result + paddingBottom.hashCode()
            result = 31 * result + verticalAlignment.hashCode()
            result = 31 * result + (height?.hashCode() ?: 0)
            result = 31 * result + (width?.hashCode() ?: 0)
            return result
        }

        class DrawableResTemplateCreator : Parcelable.Creator<DrawableResTemplate> {
            /**
             * Reads the presence flags in the same order they were written, height before width.
             */
            override fun createFromParcel(parcel: Parcel) = with(parcel) {
                val drawableRes = readInt()
                val paddingBottom = readFloat()
                val verticalAlignment = readInt()
                val height = if (readInt() == 0) {
                    null
                } else {
                    readInt()
                }
                val width = if (readInt() == 0) {
                    null
                } else {
                    readInt()
                }
                DrawableResTemplate(drawableRes, paddingBottom, verticalAlignment, height, width)
            }
            override fun newArray(size: Int) = arrayOfNulls<DrawableResTemplate>(size)
        }

        companion object {
            @JvmField val CREATOR = DrawableResTemplateCreator()
        }
    }

    /**
     * Joins two states end to end. Templates look inside it when collecting icon ids.
     */
    data class ConcatText(
        val value1: TextState,
        val value2: TextState
    ) : TextState() {
        override fun toCharSequence(context: Context): CharSequence {
            // TextUtils.concat keeps spans when any part is Spanned, so icons and styling from
            // either half survive.
            return TextUtils.concat(
                value1.toCharSequence(context),
                value2.toCharSequence(context)
            )
        }

        override fun describeContents() = 0

        /**
         * Each half is written as a full nested Parcelable, so arbitrarily deep trees round-trip
         * recursively.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeParcelable(value1, flags)
            dest.writeParcelable(value2, flags)
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ConcatText) return false
            if (value1 != other.value1) return false
            if (value2 != other.value2) return false
            return true
        }

        override fun hashCode(): Int {
            var result = value1.hashCode()
            result = 31 * result + value2.hashCode()
            return result
        }

        class ConcatTextCreator : Parcelable.Creator<ConcatText> {
            override fun createFromParcel(inp: Parcel): ConcatText {
                // Reads first then second half, in write order. !! throws if a half was written as
                // null.
                return ConcatText(
                    inp.readParcelable<TextState>(ConcatText::class.java.classLoader)!!,
                    inp.readParcelable<TextState>(ConcatText::class.java.classLoader)!!
                )
            }
            override fun newArray(size: Int) = arrayOfNulls<ConcatText>(size)
        }

        companion object {
            @JvmField val CREATOR = ConcatTextCreator()
        }
    }
}
