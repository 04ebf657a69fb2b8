/*
 * Keeps one final reference to each of 83 child views of a ConstraintLayout item layout, plus the
 * root itself, so UI code can read views as fields instead of repeating id searches. inflate
 * builds the tree from LayoutIds.viewItemItemGeneral, optionally adds it to a parent, and passes
 * it to bind; callers that already hold a tree can call bind directly. bind searches the root's
 * descendants for each ResourceIds entry in a fixed order that mirrors the private constructor's
 * parameter list, and builds the binding only when every search succeeds. The first failed search
 * stops the chain and becomes a NullPointerException carrying that id's resource name, so a
 * binding never holds a null view.
 */
package com.garvetor.dmarketmobile.databinding;

import app.resources3.LayoutIds;
import app.resources3.ResourceIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.garvetor.dmarketmobile.presentation.view.AspectRatioDraweeView;
import com.garvetor.dmarketmobile.presentation.view.OverallFloatView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Implements ViewBinding, whose single required method getRoot lets shared code treat this binding
 * like any other. The class is final, and every field is final and set once in the private
 * constructor, so a binding's view references never change after bind returns; the views
 * themselves stay mutable.
 */
public final class ViewItemItemGeneralBinding implements ViewBinding {

    /**
     * Private and reachable only through getRoot. It is the same object bind received, cast to
     * ConstraintLayout rather than copied, so anything done through getRoot acts on the live tree
     * that contains every other field's view.
     */
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final View barrierSpacer;
    /**
     * A Fresco SimpleDraweeView whose id is the second one bind searches. A layout that has
     * barrierSpacer but lacks this view therefore produces an exception naming this id.
     */
    @NonNull
    public final SimpleDraweeView placeholderStart;
    @NonNull
    public final AppCompatImageView animationStatus;
    /**
     * title, subtitle and price are all AppCompatTextView, and subtitle and price sit next to each
     * other in the constructor. The compiler cannot catch same-typed arguments passed in swapped
     * positions, so bind's argument order alone keeps each of these fields tied to its own id.
     */
    @NonNull
    public final AppCompatTextView title;
    /**
     * The first nested ConstraintLayout among the fields. It is a descendant container found by id
     * and is a separate object from the root returned by getRoot, even though both have the same
     * class.
     */
    @NonNull
    public final ConstraintLayout content;
    @NonNull
    public final AppCompatTextView subtitle;
    @NonNull
    public final AppCompatTextView price;
    @NonNull
    public final AppCompatImageView priceIcon;
    @NonNull
    public final AppCompatTextView priceCurrency;
    /**
     * bind holds this view in a local named bottom. It reaches this field only by its position,
     * the tenth looked-up argument in the constructor call.
     */
    @NonNull
    public final ConstraintLayout itemBottom;
    @NonNull
    public final AppCompatTextView percentileText;
    @NonNull
    public final AppCompatImageView flagIcon;
    /**
     * bind holds this view in a local named percentileStatus and searches for it with
     * ResourceIds.percentile. It lands here as the thirteenth looked-up argument.
     */
    @NonNull
    public final AppCompatTextView percentile;
    /**
     * bind holds this view in a local named priceButton, typed ConstraintLayout, and searches for
     * it with ResourceIds.priceContainer. It lands here as the fourteenth looked-up argument.
     */
    @NonNull
    public final ConstraintLayout priceContainer;
    /**
     * bind holds this view in a local named priceTitle and searches for it with
     * ResourceIds.priceText. It lands here as the fifteenth looked-up argument.
     */
    @NonNull
    public final AppCompatTextView priceText;
    /**
     * The only MaterialButton in the binding. The view under ResourceIds.buttonCalculate has to be
     * a MaterialButton or subclass, because the generic lookup result is cast to this type when
     * bind assigns it.
     */
    @NonNull
    public final MaterialButton buttonCalculate;
    @NonNull
    public final AppCompatImageView priceIconItem;
    /**
     * price, price2 and price3 are three distinct ids, looked up at positions 7, 18 and 24. Each
     * must exist on its own, so a missing price2 is reported even when the other two are present.
     */
    @NonNull
    public final AppCompatTextView price2;
    @NonNull
    public final ConstraintLayout instantSaleItem;
    @NonNull
    public final AppCompatTextView instantSaleItemName;
    @NonNull
    public final AppCompatImageView linesIcon;
    @NonNull
    public final AppCompatTextView titlePrice;
    @NonNull
    public final ConstraintLayout actualPrice;
    @NonNull
    public final AppCompatTextView price3;
    @NonNull
    public final AppCompatImageView isVisibleMessage;
    @NonNull
    public final AppCompatTextView textView7;
    @NonNull
    public final ConstraintLayout labels;
    @NonNull
    public final AppCompatTextView labelItemName;
    /**
     * simpleDraweeView and dsView are declared with different drawee classes. Each lookup casts to
     * its own declared type, so the two ids cannot be served by views of one shared class unless
     * that class fits both declarations.
     */
    @NonNull
    public final SimpleDraweeView simpleDraweeView;
    /**
     * Declared with the project's AspectRatioDraweeView class. A view of another class under
     * ResourceIds.dsView makes bind throw ClassCastException at the thirtieth lookup, instead of
     * the NullPointerException used for missing ids.
     */
    @NonNull
    public final AspectRatioDraweeView dsView;
    @NonNull
    public final AppCompatImageView spatialIcon;
    /**
     * percentileseparatorline through percentileseparatorline4 are four separate text views,
     * looked up at positions 32, 34, 37 and 39 with containers in between. Each is required
     * independently.
     */
    @NonNull
    public final AppCompatTextView percentileseparatorline;
    @NonNull
    public final ConstraintLayout labelItem;
    @NonNull
    public final AppCompatTextView percentileseparatorline2;
    @NonNull
    public final ConstraintLayout top;
    @NonNull
    public final AppCompatImageView favoriteIcon;
    @NonNull
    public final AppCompatTextView percentileseparatorline3;
    @NonNull
    public final ConstraintLayout floatContainer;
    @NonNull
    public final AppCompatTextView percentileseparatorline4;
    /**
     * Declared with the project's OverallFloatView class and filled by the fortieth lookup. The
     * same type rule as for dsView applies: a different class under this id fails with
     * ClassCastException.
     */
    @NonNull
    public final OverallFloatView overallFloatView;
    @NonNull
    public final AppCompatImageView iconGraph;
    @NonNull
    public final AppCompatImageView iconFloat;
    /**
     * type141, type142 and type143 are found at positions 43, 45 and 47, and type141Icon and
     * type142Icon at 50 and 54. No code in this binding links a text field to an icon field; bind
     * treats every id independently.
     */
    @NonNull
    public final AppCompatTextView type141;
    @NonNull
    public final ConstraintLayout seltPriceContainer;
    @NonNull
    public final AppCompatTextView type142;
    @NonNull
    public final AppCompatImageView iconChecksVector1;
    @NonNull
    public final AppCompatTextView type143;
    /**
     * component2 and companent3 are kept exactly as spelled and are separate ResourceIds entries,
     * searched at positions 48 and 52.
     */
    @NonNull
    public final ConstraintLayout component2;
    @NonNull
    public final AppCompatTextView type143Text;
    @NonNull
    public final AppCompatImageView type141Icon;
    /**
     * The numbered text fields run from textView7 to textView25 with no textView13, textView16 or
     * textView19. Only ids listed here are searched, so other views in the layout are neither
     * required by bind nor exposed as fields; they remain reachable only through getRoot.
     */
    @NonNull
    public final AppCompatTextView textView8;
    @NonNull
    public final ConstraintLayout companent3;
    @NonNull
    public final AppCompatTextView textView9;
    @NonNull
    public final AppCompatImageView type142Icon;
    @NonNull
    public final AppCompatTextView textView10;
    @NonNull
    public final ConstraintLayout item;
    @NonNull
    public final AppCompatTextView textView11;
    @NonNull
    public final AppCompatImageView pearlStatus;
    @NonNull
    public final AppCompatTextView textView12;
    @NonNull
    public final ConstraintLayout constraintLayout6;
    @NonNull
    public final AppCompatTextView textView14;
    @NonNull
    public final AppCompatImageView imageView;
    @NonNull
    public final AppCompatTextView textView15;
    @NonNull
    public final ConstraintLayout constraintLayout7;
    @NonNull
    public final AppCompatTextView textView17;
    @NonNull
    public final AppCompatTextView textView18;
    @NonNull
    public final AppCompatTextView textView20;
    /**
     * A ConstraintLayout Guideline is still a View in the tree, so findChildViewById finds it like
     * the rest. Removing it from the layout makes bind fail at the sixty-eighth lookup, even if no
     * caller reads this field.
     */
    @NonNull
    public final Guideline guideline4_to_itemBottom;
    @NonNull
    public final AppCompatImageView imageView12;
    @NonNull
    public final AppCompatImageView imageView15;
    @NonNull
    public final AppCompatTextView textView21;
    @NonNull
    public final AppCompatImageView imageView16;
    @NonNull
    public final ConstraintLayout constraintLayoutQuantity;
    @NonNull
    public final AppCompatTextView textView22;
    @NonNull
    public final AppCompatTextView textView23;
    /**
     * imageGraph, iconGraph and textViewGraph are three separate ids, at positions 76, 41 and 80,
     * each required.
     */
    @NonNull
    public final AppCompatImageView imageGraph;
    @NonNull
    public final AppCompatTextView textView24;
    /**
     * checksVector, a ConstraintLayout at position 78, and iconChecksVector1, an image view at
     * position 46, are distinct ids with distinct declared types.
     */
    @NonNull
    public final ConstraintLayout checksVector;
    @NonNull
    public final AppCompatTextView textView25;
    @NonNull
    public final AppCompatTextView textViewGraph;
    @NonNull
    public final AppCompatImageView imageViewDailyStatcom;
    /**
     * Distinct from textView23; both ids are searched, textView23 at position 75 and this one at
     * 82.
     */
    @NonNull
    public final AppCompatTextView textView23DailyStatcom;
    /**
     * The last field and the eighty-third lookup. Its non-null check is the only one whose success
     * leads straight to construction.
     */
    @NonNull
    public final ConstraintLayout constraintLayout9;

    /**
     * Private, so bind is the only way to obtain an instance, and bind supplies no argument before
     * checking it against null. Parameters are positional and many neighbours share a type; for
     * example, textView17, textView18 and textView20 are three consecutive AppCompatTextView
     * parameters, so a reordered call in bind still compiles but attaches views to the wrong
     * fields. The order here equals bind's lookup order, which keeps the two lists easy to compare
     * entry by entry.
     */
    private ViewItemItemGeneralBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull View barrierSpacer,
            @NonNull SimpleDraweeView placeholderStart,
            @NonNull AppCompatImageView animationStatus,
            @NonNull AppCompatTextView title,
            @NonNull ConstraintLayout content,
            @NonNull AppCompatTextView subtitle,
            @NonNull AppCompatTextView price,
            @NonNull AppCompatImageView priceIcon,
            @NonNull AppCompatTextView priceCurrency,
            @NonNull ConstraintLayout itemBottom,
            @NonNull AppCompatTextView percentileText,
            @NonNull AppCompatImageView flagIcon,
            @NonNull AppCompatTextView percentile,
            @NonNull ConstraintLayout priceContainer,
            @NonNull AppCompatTextView priceText,
            @NonNull MaterialButton buttonCalculate,
            @NonNull AppCompatImageView priceIconItem,
            @NonNull AppCompatTextView price2,
            @NonNull ConstraintLayout instantSaleItem,
            @NonNull AppCompatTextView instantSaleItemName,
            @NonNull AppCompatImageView linesIcon,
            @NonNull AppCompatTextView titlePrice,
            @NonNull ConstraintLayout actualPrice,
            @NonNull AppCompatTextView price3,
            @NonNull AppCompatImageView isVisibleMessage,
            @NonNull AppCompatTextView textView7,
            @NonNull ConstraintLayout labels,
            @NonNull AppCompatTextView labelItemName,
            @NonNull SimpleDraweeView simpleDraweeView,
            @NonNull AspectRatioDraweeView dsView,
            @NonNull AppCompatImageView spatialIcon,
            @NonNull AppCompatTextView percentileseparatorline,
            @NonNull ConstraintLayout labelItem,
            @NonNull AppCompatTextView percentileseparatorline2,
            @NonNull ConstraintLayout top,
            @NonNull AppCompatImageView favoriteIcon,
            @NonNull AppCompatTextView percentileseparatorline3,
            @NonNull ConstraintLayout floatContainer,
            @NonNull AppCompatTextView percentileseparatorline4,
            @NonNull OverallFloatView overallFloatView,
            @NonNull AppCompatImageView iconGraph,
            @NonNull AppCompatImageView iconFloat,
            @NonNull AppCompatTextView type141,
            @NonNull ConstraintLayout seltPriceContainer,
            @NonNull AppCompatTextView type142,
            @NonNull AppCompatImageView iconChecksVector1,
            @NonNull AppCompatTextView type143,
            @NonNull ConstraintLayout component2,
            @NonNull AppCompatTextView type143Text,
            @NonNull AppCompatImageView type141Icon,
            @NonNull AppCompatTextView textView8,
            @NonNull ConstraintLayout companent3,
            @NonNull AppCompatTextView textView9,
            @NonNull AppCompatImageView type142Icon,
            @NonNull AppCompatTextView textView10,
            @NonNull ConstraintLayout item,
            @NonNull AppCompatTextView textView11,
            @NonNull AppCompatImageView pearlStatus,
            @NonNull AppCompatTextView textView12,
            @NonNull ConstraintLayout constraintLayout6,
            @NonNull AppCompatTextView textView14,
            @NonNull AppCompatImageView imageView,
            @NonNull AppCompatTextView textView15,
            @NonNull ConstraintLayout constraintLayout7,
            @NonNull AppCompatTextView textView17,
            @NonNull AppCompatTextView textView18,
            @NonNull AppCompatTextView textView20,
            @NonNull Guideline guideline4_to_itemBottom,
            @NonNull AppCompatImageView imageView12,
            @NonNull AppCompatImageView imageView15,
            @NonNull AppCompatTextView textView21,
            @NonNull AppCompatImageView imageView16,
            @NonNull ConstraintLayout constraintLayoutQuantity,
            @NonNull AppCompatTextView textView22,
            @NonNull AppCompatTextView textView23,
            @NonNull AppCompatImageView imageGraph,
            @NonNull AppCompatTextView textView24,
            @NonNull ConstraintLayout checksVector,
            @NonNull AppCompatTextView textView25,
            @NonNull AppCompatTextView textViewGraph,
            @NonNull AppCompatImageView imageViewDailyStatcom,
            @NonNull AppCompatTextView textView23DailyStatcom,
            @NonNull ConstraintLayout constraintLayout9
            ) {
        // The root is stored without another check or cast: bind already cast it, and getRoot
        // returns this exact object.
        this.rootView = rootView;
        // Each field takes the parameter of the same name, so nothing can be crossed inside the
        // constructor; a mismatch can only come from the argument order in bind's call.
        this.barrierSpacer = barrierSpacer;
        this.placeholderStart = placeholderStart;
        this.animationStatus = animationStatus;
        this.title = title;
        this.content = content;
        this.subtitle = subtitle;
        this.price = price;
        this.priceIcon = priceIcon;
        this.priceCurrency = priceCurrency;
        this.itemBottom = itemBottom;
        this.percentileText = percentileText;
        this.flagIcon = flagIcon;
        this.percentile = percentile;
        this.priceContainer = priceContainer;
        this.priceText = priceText;
        this.buttonCalculate = buttonCalculate;
        this.priceIconItem = priceIconItem;
        this.price2 = price2;
        this.instantSaleItem = instantSaleItem;
        this.instantSaleItemName = instantSaleItemName;
        this.linesIcon = linesIcon;
        this.titlePrice = titlePrice;
        this.actualPrice = actualPrice;
        this.price3 = price3;
        this.isVisibleMessage = isVisibleMessage;
        this.textView7 = textView7;
        this.labels = labels;
        this.labelItemName = labelItemName;
        this.simpleDraweeView = simpleDraweeView;
        this.dsView = dsView;
        this.spatialIcon = spatialIcon;
        this.percentileseparatorline = percentileseparatorline;
        this.labelItem = labelItem;
        this.percentileseparatorline2 = percentileseparatorline2;
        this.top = top;
        this.favoriteIcon = favoriteIcon;
        this.percentileseparatorline3 = percentileseparatorline3;
        this.floatContainer = floatContainer;
        this.percentileseparatorline4 = percentileseparatorline4;
        this.overallFloatView = overallFloatView;
        this.iconGraph = iconGraph;
        this.iconFloat = iconFloat;
        this.type141 = type141;
        this.seltPriceContainer = seltPriceContainer;
        this.type142 = type142;
        this.iconChecksVector1 = iconChecksVector1;
        this.type143 = type143;
        this.component2 = component2;
        this.type143Text = type143Text;
        this.type141Icon = type141Icon;
        this.textView8 = textView8;
        this.companent3 = companent3;
        this.textView9 = textView9;
        this.type142Icon = type142Icon;
        this.textView10 = textView10;
        this.item = item;
        this.textView11 = textView11;
        this.pearlStatus = pearlStatus;
        this.textView12 = textView12;
        this.constraintLayout6 = constraintLayout6;
        this.textView14 = textView14;
        this.imageView = imageView;
        this.textView15 = textView15;
        this.constraintLayout7 = constraintLayout7;
        this.textView17 = textView17;
        this.textView18 = textView18;
        this.textView20 = textView20;
        this.guideline4_to_itemBottom = guideline4_to_itemBottom;
        this.imageView12 = imageView12;
        this.imageView15 = imageView15;
        this.textView21 = textView21;
        this.imageView16 = imageView16;
        this.constraintLayoutQuantity = constraintLayoutQuantity;
        this.textView22 = textView22;
        this.textView23 = textView23;
        this.imageGraph = imageGraph;
        this.textView24 = textView24;
        this.checksVector = checksVector;
        this.textView25 = textView25;
        this.textViewGraph = textViewGraph;
        this.imageViewDailyStatcom = imageViewDailyStatcom;
        this.textView23DailyStatcom = textView23DailyStatcom;
        this.constraintLayout9 = constraintLayout9;
    }

    /**
     * Returns the ConstraintLayout that was passed to bind. After the one-argument inflate, or
     * inflate with attachToParent false, this root has no parent yet, and the caller must add it
     * to a container before anything shows.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Shorthand for inflate with no parent and no attach. With a null parent, LayoutInflater has
     * nothing to build LayoutParams from, so the root is returned without layout params; a
     * container that later receives it through addView(View) falls back to its own default params.
     */
    @NonNull
    public static ViewItemItemGeneralBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the item layout and binds it in one call. parent may be null only when
     * attachToParent is false; when it is true, the addView call dereferences parent, and a null
     * there throws NullPointerException before any binding exists.
     */
    @NonNull
    public static ViewItemItemGeneralBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent
    ) {
        // attachToRoot is always false here, so LayoutInflater returns the layout's own root
        // rather than parent, and that root is what bind needs. A non-null parent still supplies
        // LayoutParams for the root during inflation.
        View root = inflater.inflate(LayoutIds.viewItemItemGeneral, parent, false);
        // Attaching happens as a separate step after inflation, so the returned root is the same
        // object either way. addView without explicit params keeps the params that were created
        // from parent during inflation.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind searches only beneath root, so having just added root to parent does not change any
        // lookup result. If bind then throws, root has already been added to parent, even though
        // the call returns no binding.
        return bind(root);
    }

    // Ищет все дочерние представления по id; если какого-то нет, бросает NullPointerException с именем ресурса.
    @NonNull
    public static ViewItemItemGeneralBinding bind(@NonNull View rootView) {
        // id always holds the resource id of the lookup in progress: each step writes it before
        // searching, and nothing writes it after a search fails, so the code after the nested ifs
        // can report exactly which view was missing. Example: if rootView is not a ViewGroup,
        // findChildViewById returns null at once, this first check fails, and the message names
        // ResourceIds.barrierSpacer.
        int id = ResourceIds.barrierSpacer;
        // findChildViewById walks rootView's direct children in index order and calls findViewById
        // on each, so it searches every descendant but never matches rootView itself. If one id
        // appears on two descendants, the match under the lower-index child wins.
        View barrierSpacer = ViewBindings.findChildViewById(rootView, id);
        // Each lookup has its own if, and the next lookup is nested inside it, so the first null
        // skips every later lookup and drops the views already found. With 83 lookups this nests
        // 83 levels deep before the constructor call, and every successful bind performs all 83
        // tree walks, so reusing a returned binding avoids repeating them.
        if (barrierSpacer != null) {
            // From here on, the result of findChildViewById is assigned to a narrower type than
            // View. The library method is generic, so the type check happens at this assignment: a
            // view of the wrong class under this id throws ClassCastException instead of reaching
            // the null check.
            id = ResourceIds.placeholderStart;
            SimpleDraweeView placeholderStart = ViewBindings.findChildViewById(rootView, id);
            if (placeholderStart != null) {
                // Lookups run in the same order as the constructor's parameters, with the root as
                // parameter 1, so lookup n fills parameter n + 1. animationStatus is lookup 3 and
                // therefore parameter 4.
                id = ResourceIds.animationStatus;
                AppCompatImageView animationStatus = ViewBindings.findChildViewById(rootView, id);
                if (animationStatus != null) {
                    // Lookup 4. If only this view is absent, the three views found before it are
                    // discarded and the message names ResourceIds.title.
                    id = ResourceIds.title;
                    AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
                    if (title != null) {
                        // Because findChildViewById skips the root, a descendant has to carry
                        // ResourceIds.content; the root having that id would not satisfy this
                        // lookup.
                        id = ResourceIds.content;
                        ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
                        if (content != null) {
                            // Lookup 6. The view must be an AppCompatTextView or subclass, the
                            // same rule as every other text field in the binding.
                            id = ResourceIds.subtitle;
                            AppCompatTextView subtitle = ViewBindings.findChildViewById(rootView, id);
                            if (subtitle != null) {
                                // Lookup 7, the first of the three price text ids; price2 and
                                // price3 come at 18 and 24.
                                id = ResourceIds.price;
                                AppCompatTextView price = ViewBindings.findChildViewById(rootView, id);
                                if (price != null) {
                                    id = ResourceIds.priceIcon;
                                    AppCompatImageView priceIcon = ViewBindings.findChildViewById(rootView, id);
                                    if (priceIcon != null) {
                                        // Lookup 9, the last one before the first local whose name
                                        // differs from its field.
                                        id = ResourceIds.priceCurrency;
                                        AppCompatTextView priceCurrency = ViewBindings.findChildViewById(rootView, id);
                                        if (priceCurrency != null) {
                                            // The local here is named bottom, while the id and the
                                            // field are itemBottom. The value still reaches
                                            // itemBottom because it is tenth among the looked-up
                                            // arguments in the constructor call, the same place it
                                            // has in the parameter list.
                                            id = ResourceIds.itemBottom;
                                            ConstraintLayout bottom = ViewBindings.findChildViewById(rootView, id);
                                            if (bottom != null) {
                                                // Lookup 11. A miss here reports
                                                // ResourceIds.percentileText, even though the very
                                                // next lookup uses a similar id.
                                                id = ResourceIds.percentileText;
                                                AppCompatTextView percentileText = ViewBindings.findChildViewById(rootView, id);
                                                if (percentileText != null) {
                                                    id = ResourceIds.flagIcon;
                                                    AppCompatImageView flagIcon = ViewBindings.findChildViewById(rootView, id);
                                                    if (flagIcon != null) {
                                                        // The local percentileStatus holds the view for
                                                        // ResourceIds.percentile and reaches the percentile
                                                        // field through its thirteenth argument position.
                                                        id = ResourceIds.percentile;
                                                        AppCompatTextView percentileStatus = ViewBindings.findChildViewById(rootView, id);
                                                        if (percentileStatus != null) {
                                                            // The local priceButton is typed ConstraintLayout,
                                                            // not a button class, and feeds the priceContainer
                                                            // field as the fourteenth looked-up argument.
                                                            id = ResourceIds.priceContainer;
                                                            ConstraintLayout priceButton = ViewBindings.findChildViewById(rootView, id);
                                                            if (priceButton != null) {
                                                                // The local priceTitle holds the view for
                                                                // ResourceIds.priceText and feeds the priceText
                                                                // field at position fifteen.
                                                                id = ResourceIds.priceText;
                                                                AppCompatTextView priceTitle = ViewBindings.findChildViewById(rootView, id);
                                                                if (priceTitle != null) {
                                                                    // Lookup 16. The view must be a MaterialButton or
                                                                    // subclass, because the assignment casts the generic
                                                                    // result to that type.
                                                                    id = ResourceIds.buttonCalculate;
                                                                    MaterialButton buttonCalculate = ViewBindings.findChildViewById(rootView, id);
                                                                    if (buttonCalculate != null) {
                                                                        // Lookup 17, an AppCompatImageView separate from
                                                                        // priceIcon, which was found at lookup 8.
                                                                        id = ResourceIds.priceIconItem;
                                                                        AppCompatImageView priceIconItem = ViewBindings.findChildViewById(rootView, id);
                                                                        if (priceIconItem != null) {
                                                                            // price2 is an id separate from price at lookup 7.
                                                                            // Both must exist, so a layout that keeps only one
                                                                            // of them fails at the other.
                                                                            id = ResourceIds.price2;
                                                                            AppCompatTextView price2 = ViewBindings.findChildViewById(rootView, id);
                                                                            if (price2 != null) {
                                                                                // Lookup 19. A miss here sends control to the throw
                                                                                // with id set to ResourceIds.instantSaleItem and
                                                                                // discards the eighteen views found before it.
                                                                                id = ResourceIds.instantSaleItem;
                                                                                ConstraintLayout instantSaleItem = ViewBindings.findChildViewById(rootView, id);
                                                                                if (instantSaleItem != null) {
                                                                                    // Lookup 20, a text view searched anywhere under the
                                                                                    // root. It does not have to sit inside
                                                                                    // instantSaleItem, because every lookup starts again
                                                                                    // from rootView.
                                                                                    id = ResourceIds.instantSaleItemName;
                                                                                    AppCompatTextView instantSaleItemName = ViewBindings.findChildViewById(rootView, id);
                                                                                    if (instantSaleItemName != null) {
                                                                                        id = ResourceIds.linesIcon;
                                                                                        AppCompatImageView linesIcon = ViewBindings.findChildViewById(rootView, id);
                                                                                        if (linesIcon != null) {
                                                                                            // Lookup 22. titlePrice and title are different ids,
                                                                                            // and each needs its own view.
                                                                                            id = ResourceIds.titlePrice;
                                                                                            AppCompatTextView titlePrice = ViewBindings.findChildViewById(rootView, id);
                                                                                            if (titlePrice != null) {
                                                                                                // Lookup 23, another nested ConstraintLayout, found
                                                                                                // by id like any leaf view.
                                                                                                id = ResourceIds.actualPrice;
                                                                                                ConstraintLayout actualPrice = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (actualPrice != null) {
                                                                                                    id = ResourceIds.price3;
                                                                                                    AppCompatTextView price3 = ViewBindings.findChildViewById(rootView, id);
                                                                                                    if (price3 != null) {
                                                                                                        // Lookup 25. The view must be an AppCompatImageView
                                                                                                        // or subclass, like every field declared with that
                                                                                                        // type.
                                                                                                        id = ResourceIds.isVisibleMessage;
                                                                                                        AppCompatImageView isVisibleMessage = ViewBindings.findChildViewById(rootView, id);
                                                                                                        if (isVisibleMessage != null) {
                                                                                                            id = ResourceIds.textView7;
                                                                                                            AppCompatTextView textView7 = ViewBindings.findChildViewById(rootView, id);
                                                                                                            if (textView7 != null) {
                                                                                                                // Lookup 27. As with every container here, finding
                                                                                                                // it does not check its children; each child id is
                                                                                                                // still searched separately from rootView.
                                                                                                                id = ResourceIds.labels;
                                                                                                                ConstraintLayout labels = ViewBindings.findChildViewById(rootView, id);
                                                                                                                if (labels != null) {
                                                                                                                    id = ResourceIds.labelItemName;
                                                                                                                    AppCompatTextView labelItemName = ViewBindings.findChildViewById(rootView, id);
                                                                                                                    if (labelItemName != null) {
                                                                                                                        // simpleDraweeView (lookup 29) and dsView (lookup
                                                                                                                        // 30) are adjacent drawee lookups with different
                                                                                                                        // declared classes, each cast to its own type.
                                                                                                                        id = ResourceIds.simpleDraweeView;
                                                                                                                        SimpleDraweeView simpleDraweeView = ViewBindings.findChildViewById(rootView, id);
                                                                                                                        if (simpleDraweeView != null) {
                                                                                                                            // dsView has to be an AspectRatioDraweeView. A view
                                                                                                                            // of another class under this id throws
                                                                                                                            // ClassCastException at the thirtieth lookup, and
                                                                                                                            // bind does not catch it.
                                                                                                                            id = ResourceIds.dsView;
                                                                                                                            AspectRatioDraweeView dsView = ViewBindings.findChildViewById(rootView, id);
                                                                                                                            if (dsView != null) {
                                                                                                                                id = ResourceIds.spatialIcon;
                                                                                                                                AppCompatImageView spatialIcon = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                if (spatialIcon != null) {
                                                                                                                                    // Lookup 32, the first of four separator text ids;
                                                                                                                                    // the others follow at 34, 37 and 39.
                                                                                                                                    id = ResourceIds.percentileseparatorline;
                                                                                                                                    AppCompatTextView percentileseparatorline = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                    if (percentileseparatorline != null) {
                                                                                                                                        // Lookup 33. labelItem and labels (lookup 27) are
                                                                                                                                        // separate container ids.
                                                                                                                                        id = ResourceIds.labelItem;
                                                                                                                                        ConstraintLayout labelItem = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                        if (labelItem != null) {
                                                                                                                                            id = ResourceIds.percentileseparatorline2;
                                                                                                                                            AppCompatTextView percentileseparatorline2 = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                            if (percentileseparatorline2 != null) {
                                                                                                                                                // Lookup 35. Past this point, a failure discards
                                                                                                                                                // thirty-four views already found.
                                                                                                                                                id = ResourceIds.top;
                                                                                                                                                ConstraintLayout top = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                if (top != null) {
                                                                                                                                                    // Lookup 36, an AppCompatImageView required like the
                                                                                                                                                    // rest; there is no optional lookup anywhere in
                                                                                                                                                    // bind.
                                                                                                                                                    id = ResourceIds.favoriteIcon;
                                                                                                                                                    AppCompatImageView favoriteIcon = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                    if (favoriteIcon != null) {
                                                                                                                                                        id = ResourceIds.percentileseparatorline3;
                                                                                                                                                        AppCompatTextView percentileseparatorline3 = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                        if (percentileseparatorline3 != null) {
                                                                                                                                                            // Lookup 38, a container found between two separator
                                                                                                                                                            // text lookups.
                                                                                                                                                            id = ResourceIds.floatContainer;
                                                                                                                                                            ConstraintLayout floatContainer = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                            if (floatContainer != null) {
                                                                                                                                                                id = ResourceIds.percentileseparatorline4;
                                                                                                                                                                AppCompatTextView percentileseparatorline4 = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                if (percentileseparatorline4 != null) {
                                                                                                                                                                    // Lookup 40. The view has to be the project's
                                                                                                                                                                    // OverallFloatView or a subclass, or the assignment
                                                                                                                                                                    // throws ClassCastException.
                                                                                                                                                                    id = ResourceIds.overallFloatView;
                                                                                                                                                                    OverallFloatView overallFloatView = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                    if (overallFloatView != null) {
                                                                                                                                                                        // Lookup 41. iconGraph is separate from imageGraph
                                                                                                                                                                        // (76) and textViewGraph (80).
                                                                                                                                                                        id = ResourceIds.iconGraph;
                                                                                                                                                                        AppCompatImageView iconGraph = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                        if (iconGraph != null) {
                                                                                                                                                                            // Lookup 42, the last image view before the type141
                                                                                                                                                                            // group.
                                                                                                                                                                            id = ResourceIds.iconFloat;
                                                                                                                                                                            AppCompatImageView iconFloat = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                            if (iconFloat != null) {
                                                                                                                                                                                // Lookup 43, first of type141, type142 and type143
                                                                                                                                                                                // at 43, 45 and 47.
                                                                                                                                                                                id = ResourceIds.type141;
                                                                                                                                                                                AppCompatTextView type141 = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                if (type141 != null) {
                                                                                                                                                                                    // Lookup 44. The id is used exactly as ResourceIds
                                                                                                                                                                                    // spells it.
                                                                                                                                                                                    id = ResourceIds.seltPriceContainer;
                                                                                                                                                                                    ConstraintLayout seltPriceContainer = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                    if (seltPriceContainer != null) {
                                                                                                                                                                                        id = ResourceIds.type142;
                                                                                                                                                                                        AppCompatTextView type142 = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                        if (type142 != null) {
                                                                                                                                                                                            // Lookup 46. iconChecksVector1 is an image view,
                                                                                                                                                                                            // distinct from the checksVector container at lookup
                                                                                                                                                                                            // 78.
                                                                                                                                                                                            id = ResourceIds.iconChecksVector1;
                                                                                                                                                                                            AppCompatImageView iconChecksVector1 = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                            if (iconChecksVector1 != null) {
                                                                                                                                                                                                id = ResourceIds.type143;
                                                                                                                                                                                                AppCompatTextView type143 = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                if (type143 != null) {
                                                                                                                                                                                                    // Lookup 48. component2 and companent3 (lookup 52)
                                                                                                                                                                                                    // are separate entries, each spelled as it stands.
                                                                                                                                                                                                    id = ResourceIds.component2;
                                                                                                                                                                                                    ConstraintLayout component2 = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                    if (component2 != null) {
                                                                                                                                                                                                        // Lookup 49. type143Text is an id separate from
                                                                                                                                                                                                        // type143 at lookup 47.
                                                                                                                                                                                                        id = ResourceIds.type143Text;
                                                                                                                                                                                                        AppCompatTextView type143Text = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                        if (type143Text != null) {
                                                                                                                                                                                                            // Lookup 50. type141Icon is searched on its own;
                                                                                                                                                                                                            // nothing ties it to type141.
                                                                                                                                                                                                            id = ResourceIds.type141Icon;
                                                                                                                                                                                                            AppCompatImageView type141Icon = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                            if (type141Icon != null) {
                                                                                                                                                                                                                id = ResourceIds.textView8;
                                                                                                                                                                                                                AppCompatTextView textView8 = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                if (textView8 != null) {
                                                                                                                                                                                                                    // Lookup 52, the second of the two similarly named
                                                                                                                                                                                                                    // containers.
                                                                                                                                                                                                                    id = ResourceIds.companent3;
                                                                                                                                                                                                                    ConstraintLayout companent3 = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                    if (companent3 != null) {
                                                                                                                                                                                                                        id = ResourceIds.textView9;
                                                                                                                                                                                                                        AppCompatTextView textView9 = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                        if (textView9 != null) {
                                                                                                                                                                                                                            // Lookup 54, the last of the typed icon lookups.
                                                                                                                                                                                                                            id = ResourceIds.type142Icon;
                                                                                                                                                                                                                            AppCompatImageView type142Icon = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                            if (type142Icon != null) {
                                                                                                                                                                                                                                id = ResourceIds.textView10;
                                                                                                                                                                                                                                AppCompatTextView textView10 = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                                if (textView10 != null) {
                                                                                                                                                                                                                                    // Lookup 56. item is one more container id, with no
                                                                                                                                                                                                                                    // special role in bind.
                                                                                                                                                                                                                                    id = ResourceIds.item;
                                                                                                                                                                                                                                    ConstraintLayout item = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                                    if (item != null) {
                                                                                                                                                                                                                                        id = ResourceIds.textView11;
                                                                                                                                                                                                                                        AppCompatTextView textView11 = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                                        if (textView11 != null) {
                                                                                                                                                                                                                                            // Lookup 58, an AppCompatImageView.
                                                                                                                                                                                                                                            id = ResourceIds.pearlStatus;
                                                                                                                                                                                                                                            AppCompatImageView pearlStatus = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                                            if (pearlStatus != null) {
                                                                                                                                                                                                                                                id = ResourceIds.textView12;
                                                                                                                                                                                                                                                AppCompatTextView textView12 = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                                                if (textView12 != null) {
                                                                                                                                                                                                                                                    // Lookup 60, the first of the numbered containers
                                                                                                                                                                                                                                                    // constraintLayout6, constraintLayout7 and
                                                                                                                                                                                                                                                    // constraintLayout9, at 60, 64 and 83.
                                                                                                                                                                                                                                                    id = ResourceIds.constraintLayout6;
                                                                                                                                                                                                                                                    ConstraintLayout constraintLayout6 = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                                                    if (constraintLayout6 != null) {
                                                                                                                                                                                                                                                        id = ResourceIds.textView14;
                                                                                                                                                                                                                                                        AppCompatTextView textView14 = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                                                        if (textView14 != null) {
                                                                                                                                                                                                                                                            // Lookup 62. imageView is the unnumbered image id;
                                                                                                                                                                                                                                                            // imageView12, imageView15 and imageView16 follow at
                                                                                                                                                                                                                                                            // 69, 70 and 72.
                                                                                                                                                                                                                                                            id = ResourceIds.imageView;
                                                                                                                                                                                                                                                            AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                                                            if (imageView != null) {
                                                                                                                                                                                                                                                                id = ResourceIds.textView15;
                                                                                                                                                                                                                                                                AppCompatTextView textView15 = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                                                                if (textView15 != null) {
                                                                                                                                                                                                                                                                    // Lookup 64, the second numbered container.
                                                                                                                                                                                                                                                                    id = ResourceIds.constraintLayout7;
                                                                                                                                                                                                                                                                    ConstraintLayout constraintLayout7 = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                                                                    if (constraintLayout7 != null) {
                                                                                                                                                                                                                                                                        id = ResourceIds.textView17;
                                                                                                                                                                                                                                                                        AppCompatTextView textView17 = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                                                                        if (textView17 != null) {
                                                                                                                                                                                                                                                                            id = ResourceIds.textView18;
                                                                                                                                                                                                                                                                            AppCompatTextView textView18 = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                                                                            if (textView18 != null) {
                                                                                                                                                                                                                                                                                // Lookup 67. textView20 follows textView18 directly
                                                                                                                                                                                                                                                                                // because no textView19 is searched.
                                                                                                                                                                                                                                                                                id = ResourceIds.textView20;
                                                                                                                                                                                                                                                                                AppCompatTextView textView20 = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                                                                                if (textView20 != null) {
                                                                                                                                                                                                                                                                                    // Lookup 68. A Guideline is a View, so it is found
                                                                                                                                                                                                                                                                                    // like any other child, and a layout without it
                                                                                                                                                                                                                                                                                    // fails here.
                                                                                                                                                                                                                                                                                    id = ResourceIds.guideline4_to_itemBottom;
                                                                                                                                                                                                                                                                                    Guideline guideline4_to_itemBottom = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                                                                                    if (guideline4_to_itemBottom != null) {
                                                                                                                                                                                                                                                                                        // Lookup 69, first of imageView12, imageView15 and
                                                                                                                                                                                                                                                                                        // imageView16.
                                                                                                                                                                                                                                                                                        id = ResourceIds.imageView12;
                                                                                                                                                                                                                                                                                        AppCompatImageView imageView12 = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                                                                                        if (imageView12 != null) {
                                                                                                                                                                                                                                                                                            id = ResourceIds.imageView15;
                                                                                                                                                                                                                                                                                            AppCompatImageView imageView15 = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                                                                                            if (imageView15 != null) {
                                                                                                                                                                                                                                                                                                id = ResourceIds.textView21;
                                                                                                                                                                                                                                                                                                AppCompatTextView textView21 = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                                                                                                if (textView21 != null) {
                                                                                                                                                                                                                                                                                                    id = ResourceIds.imageView16;
                                                                                                                                                                                                                                                                                                    AppCompatImageView imageView16 = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                                                                                                    if (imageView16 != null) {
                                                                                                                                                                                                                                                                                                        // Lookup 73, a container, followed by textView22 and
                                                                                                                                                                                                                                                                                                        // textView23 at 74 and 75.
                                                                                                                                                                                                                                                                                                        id = ResourceIds.constraintLayoutQuantity;
                                                                                                                                                                                                                                                                                                        ConstraintLayout constraintLayoutQuantity = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                                                                                                        if (constraintLayoutQuantity != null) {
                                                                                                                                                                                                                                                                                                            id = ResourceIds.textView22;
                                                                                                                                                                                                                                                                                                            AppCompatTextView textView22 = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                                                                                                            if (textView22 != null) {
                                                                                                                                                                                                                                                                                                                // Lookup 75. textView23 and textView23DailyStatcom
                                                                                                                                                                                                                                                                                                                // (82) are separate required ids.
                                                                                                                                                                                                                                                                                                                id = ResourceIds.textView23;
                                                                                                                                                                                                                                                                                                                AppCompatTextView textView23 = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                                                                                                                if (textView23 != null) {
                                                                                                                                                                                                                                                                                                                    // Lookup 76, the middle of the three graph-named ids
                                                                                                                                                                                                                                                                                                                    // at 41, 76 and 80.
                                                                                                                                                                                                                                                                                                                    id = ResourceIds.imageGraph;
                                                                                                                                                                                                                                                                                                                    AppCompatImageView imageGraph = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                                                                                                                    if (imageGraph != null) {
                                                                                                                                                                                                                                                                                                                        id = ResourceIds.textView24;
                                                                                                                                                                                                                                                                                                                        AppCompatTextView textView24 = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                                                                                                                        if (textView24 != null) {
                                                                                                                                                                                                                                                                                                                            // Lookup 78, the checksVector container, distinct
                                                                                                                                                                                                                                                                                                                            // from iconChecksVector1 at 46.
                                                                                                                                                                                                                                                                                                                            id = ResourceIds.checksVector;
                                                                                                                                                                                                                                                                                                                            ConstraintLayout checksVector = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                                                                                                                            if (checksVector != null) {
                                                                                                                                                                                                                                                                                                                                id = ResourceIds.textView25;
                                                                                                                                                                                                                                                                                                                                AppCompatTextView textView25 = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                                                                                                                                if (textView25 != null) {
                                                                                                                                                                                                                                                                                                                                    // Lookup 80, a text view, the last of the
                                                                                                                                                                                                                                                                                                                                    // graph-named ids.
                                                                                                                                                                                                                                                                                                                                    id = ResourceIds.textViewGraph;
                                                                                                                                                                                                                                                                                                                                    AppCompatTextView textViewGraph = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                                                                                                                                    if (textViewGraph != null) {
                                                                                                                                                                                                                                                                                                                                        // Lookup 81, the last image view in the binding.
                                                                                                                                                                                                                                                                                                                                        id = ResourceIds.imageViewDailyStatcom;
                                                                                                                                                                                                                                                                                                                                        AppCompatImageView imageViewDailyStatcom = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                                                                                                                                        if (imageViewDailyStatcom != null) {
                                                                                                                                                                                                                                                                                                                                            // Lookup 82, the last text view in the binding.
                                                                                                                                                                                                                                                                                                                                            id = ResourceIds.textView23DailyStatcom;
                                                                                                                                                                                                                                                                                                                                            AppCompatTextView textView23DailyStatcom = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                                                                                                                                            if (textView23DailyStatcom != null) {
                                                                                                                                                                                                                                                                                                                                                // Lookup 83, the final one; after it there is
                                                                                                                                                                                                                                                                                                                                                // nothing left to find, only the constructor call.
                                                                                                                                                                                                                                                                                                                                                id = ResourceIds.constraintLayout9;
                                                                                                                                                                                                                                                                                                                                                ConstraintLayout constraintLayout9 = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                                                                                                                                                if (constraintLayout9 != null) {
                                                                                                                                                                                                                                                                                                                                                    // Reached only when all 83 lookups have returned
                                                                                                                                                                                                                                                                                                                                                    // non-null views. The root is cast here, last of
                                                                                                                                                                                                                                                                                                                                                    // all, so a tree whose children are all present but
                                                                                                                                                                                                                                                                                                                                                    // whose root is not a ConstraintLayout throws
                                                                                                                                                                                                                                                                                                                                                    // ClassCastException at this point, while a missing
                                                                                                                                                                                                                                                                                                                                                    // child is always reported first.
                                                                                                                                                                                                                                                                                                                                                    return new ViewItemItemGeneralBinding((ConstraintLayout) rootView,
                                                                                                                                                                                                                                                                                                                                                            barrierSpacer,
                                                                                                                                                                                                                                                                                                                                                            placeholderStart,
                                                                                                                                                                                                                                                                                                                                                            animationStatus,
                                                                                                                                                                                                                                                                                                                                                            title, content, subtitle,
                                                                                                                                                                                                                                                                                                                                                            price, priceIcon, priceCurrency,
                                                                                                                                                                                                                                                                                                                                                            bottom, percentileText, flagIcon,
                                                                                                                                                                                                                                                                                                                                                            percentileStatus, priceButton, priceTitle,
                                                                                                                                                                                                                                                                                                                                                            buttonCalculate, priceIconItem, price2,
                                                                                                                                                                                                                                                                                                                                                            instantSaleItem, instantSaleItemName, linesIcon,
                                                                                                                                                                                                                                                                                                                                                            titlePrice, actualPrice, price3,
                                                                                                                                                                                                                                                                                                                                                            isVisibleMessage, textView7, labels,
                                                                                                                                                                                                                                                                                                                                                            labelItemName, simpleDraweeView, dsView,
                                                                                                                                                                                                                                                                                                                                                            spatialIcon, percentileseparatorline, labelItem,
                                                                                                                                                                                                                                                                                                                                                            percentileseparatorline2, top, favoriteIcon,
                                                                                                                                                                                                                                                                                                                                                            percentileseparatorline3, floatContainer,
                                                                                                                                                                                                                                                                                                                                                            percentileseparatorline4, overallFloatView,
                                                                                                                                                                                                                                                                                                                                                            iconGraph, iconFloat, type141,
                                                                                                                                                                                                                                                                                                                                                            seltPriceContainer, type142, iconChecksVector1,
                                                                                                                                                                                                                                                                                                                                                            type143, component2, type143Text,
                                                                                                                                                                                                                                                                                                                                                            type141Icon, textView8, companent3,
                                                                                                                                                                                                                                                                                                                                                            textView9, type142Icon, textView10,
                                                                                                                                                                                                                                                                                                                                                            item, textView11, pearlStatus,
                                                                                                                                                                                                                                                                                                                                                            textView12, constraintLayout6, textView14,
                                                                                                                                                                                                                                                                                                                                                            imageView, textView15, constraintLayout7,
                                                                                                                                                                                                                                                                                                                                                            textView17, textView18, textView20,
                                                                                                                                                                                                                                                                                                                                                            guideline4_to_itemBottom, imageView12,
                                                                                                                                                                                                                                                                                                                                                            imageView15, textView21, imageView16,
                                                                                                                                                                                                                                                                                                                                                            constraintLayoutQuantity, textView22,
                                                                                                                                                                                                                                                                                                                                                            textView23, imageGraph, textView24,
                                                                                                                                                                                                                                                                                                                                                            checksVector, textView25, textViewGraph,
                                                                                                                                                                                                                                                                                                                                                            imageViewDailyStatcom,
                                                                                                                                                                                                                                                                                                                                                            textView23DailyStatcom,
                                                                                                                                                                                                                                                                                                                                                            constraintLayout9);
                                                                                                                                                                                                                                                                                                                                                }
                                                                                                                                                                                                                                                                                                                                            }
                                                                                                                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                                                                                                                }
                                                                                                                                                                                                                                                                                                                            }
                                                                                                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                                                                                                }
                                                                                                                                                                                                                                                                                                            }
                                                                                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                                                                                }
                                                                                                                                                                                                                                                                                            }
                                                                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                                                                }
                                                                                                                                                                                                                                                                            }
                                                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                                                }
                                                                                                                                                                                                                                                            }
                                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                                }
                                                                                                                                                                                                                                            }
                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                }
                                                                                                                                                                                                                            }
                                                                                                                                                                                                                        }
                                                                                                                                                                                                                    }
                                                                                                                                                                                                                }
                                                                                                                                                                                                            }
                                                                                                                                                                                                        }
                                                                                                                                                                                                    }
                                                                                                                                                                                                }
                                                                                                                                                                                            }
                                                                                                                                                                                        }
                                                                                                                                                                                    }
                                                                                                                                                                                }
                                                                                                                                                                            }
                                                                                                                                                                        }
                                                                                                                                                                    }
                                                                                                                                                                }
                                                                                                                                                            }
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some check above failed, because the single success path returns. id
        // still equals the id of that failed lookup, and getResourceName turns it into the
        // package:type/entry form, so the message names the missing view instead of showing a bare
        // integer.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here keeps bind's @NonNull return: it returns a fully populated binding or
        // nothing. concat appends the resource name to the fixed prefix, giving a single message
        // string.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
