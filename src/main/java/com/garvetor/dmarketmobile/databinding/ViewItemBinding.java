/*
 * Binds a large item layout whose root is a SquareCardView to one typed field per child: text and
 * image views, Fresco drawees, nested ConstraintLayouts, and the ConstraintLayout helpers
 * (Barrier, Group, Guideline) that shape it. inflate builds the tree from LayoutIds.view_item and
 * hands its root to bind. bind resolves every child by id in a fixed order, casts the root, and
 * passes all references to the private constructor in that same order. An instance is either
 * complete or not created at all, because the first missing id aborts binding with a
 * NullPointerException naming that id.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.legacy.widget.Space;

import com.garvetor.dmarketmobile.presentation.view.SquareCardView;
import com.garvetor.dmarketmobile.presentation.view.SquareImageView;
import com.facebook.drawee.view.SimpleDraweeView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * All fields are final and set once in the constructor, so an instance holds references into the
 * single tree passed to bind. Binding a different tree needs a new instance.
 */
public final class ViewItemBinding implements ViewBinding {
  /**
   * This field is private and returned by getRoot. It holds the very same object as cardView,
   * since bind passes the cast root for both.
   */
  @NonNull
  private final SquareCardView rootView;

  /**
   * A ConstraintLayout Barrier draws nothing. Its position follows the outermost edge of the views
   * it references, so it moves when those views change size or visibility.
   */
  @NonNull
  public final Barrier barrierBadge;

  /**
   * A ConstraintLayout Group pushes its own visibility onto every view it references on each
   * layout pass. Setting its visibility shows or hides those views together, and visibility set
   * directly on a referenced view is overwritten by the group's.
   */
  @NonNull
  public final Group groupBadge;

  @NonNull
  public final Barrier barrierBottom;

  /**
   * This field is typed only as View, so no cast can fail here; any view class declared under this
   * id will bind.
   */
  @NonNull
  public final View overlayView;

  @NonNull
  public final AppCompatTextView headerText;

  @NonNull
  public final View dividerEnd;

  /**
   * A Guideline is laid out with zero size and serves only as an anchor. To move it at runtime,
   * use setGuidelineBegin, setGuidelineEnd or setGuidelinePercent.
   */
  @NonNull
  public final Guideline guidelineBottom;

  @NonNull
  public final AppCompatImageView ivAction;

  /**
   * An androidx.legacy Space takes up room and draws nothing; spacerPreview and spacerFooter
   * behave the same way.
   */
  @NonNull
  public final Space spacerTitle;

  @NonNull
  public final AppCompatTextView textSubtitle;

  /**
   * This is a public alias of the root. bind fills it by casting rootView, not by an id lookup.
   */
  @NonNull
  public final SquareCardView cardView;

  @NonNull
  public final View backgroundView;

  /**
   * This is a Fresco SimpleDraweeView, which loads images through setImageURI or a drawee
   * controller. The same type is used for photoView, badgeImage and the four thumbnails.
   */
  @NonNull
  public final SimpleDraweeView iconImage;

  @NonNull
  public final Group groupArrow;

  @NonNull
  public final AppCompatImageView arrowImage;

  @NonNull
  public final AppCompatTextView label;

  @NonNull
  public final AppCompatImageView moduleIcon;

  /**
   * This is a nested ConstraintLayout. Views inside it still bind from the root, because each
   * lookup searches the whole subtree under each of the root's children.
   */
  @NonNull
  public final ConstraintLayout moduleContent;

  @NonNull
  public final AppCompatTextView moduleLabel;

  @NonNull
  public final AppCompatImageView moduleImage;

  @NonNull
  public final SimpleDraweeView photoView;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final Group groupModule;

  @NonNull
  public final AppCompatImageView leadingIcon;

  @NonNull
  public final AppCompatImageView trailingIcon;

  @NonNull
  public final AppCompatTextView primaryText;

  @NonNull
  public final AppCompatTextView secondaryText;

  @NonNull
  public final AppCompatImageView valueIcon;

  @NonNull
  public final AppCompatTextView valueText;

  @NonNull
  public final AppCompatTextView extraText;

  @NonNull
  public final Group groupValue;

  @NonNull
  public final AppCompatTextView detailTitle;

  @NonNull
  public final AppCompatTextView detailSubtitle;

  @NonNull
  public final Group groupDetail;

  @NonNull
  public final Group groupExtra;

  @NonNull
  public final Group groupStatus;

  @NonNull
  public final AppCompatTextView statusText;

  @NonNull
  public final AppCompatImageView statusIcon;

  @NonNull
  public final Group groupInfo;

  /**
   * This is a second nested ConstraintLayout. Like moduleContent, it is bound as a whole, and this
   * class does not touch its inner layout.
   */
  @NonNull
  public final ConstraintLayout infoContent;

  @NonNull
  public final Group groupPreview;

  @NonNull
  public final Guideline guidelineStart;

  /**
   * This field is declared as SquareImageView, so the layout must use that class under this id or
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final SquareImageView previewImage;

  @NonNull
  public final Space spacerPreview;

  @NonNull
  public final AppCompatTextView previewLabel;

  /**
   * The four thumbnails are held in separate fields rather than an array, so code that fills them
   * in turn must name each one.
   */
  @NonNull
  public final SimpleDraweeView firstThumbnail;

  @NonNull
  public final SimpleDraweeView secondThumbnail;

  @NonNull
  public final SimpleDraweeView thirdThumbnail;

  @NonNull
  public final SimpleDraweeView fourthThumbnail;

  @NonNull
  public final Group groupThumbnails;

  @NonNull
  public final Barrier barrierTop;

  @NonNull
  public final Barrier barrierEnd;

  @NonNull
  public final View dividerStart;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final AppCompatImageView footerIcon;

  @NonNull
  public final Space spacerFooter;

  @NonNull
  public final AppCompatTextView footerText;

  @NonNull
  public final AppCompatTextView footerLabel;

  @NonNull
  public final AppCompatTextView footerValue;

  @NonNull
  public final AppCompatImageView footerImage;

  @NonNull
  public final Group groupFooter;

  @NonNull
  public final SimpleDraweeView badgeImage;

  @NonNull
  public final AppCompatTextView captionText;

  /**
   * Parameters run in the same order as the fields and as the argument list in bind. Many
   * neighbouring parameters share a type, so swapping two AppCompatTextView arguments still
   * compiles and silently binds the wrong view.
   */
  private ViewItemBinding(@NonNull final SquareCardView rootView,
      @NonNull final Barrier barrierBadge, @NonNull final Group groupBadge,
      @NonNull final Barrier barrierBottom, @NonNull final View overlayView,
      @NonNull final AppCompatTextView headerText,
      @NonNull final View dividerEnd, @NonNull final Guideline guidelineBottom,
      @NonNull final AppCompatImageView ivAction, @NonNull final Space spacerTitle,
      @NonNull final AppCompatTextView textSubtitle, @NonNull final SquareCardView cardView,
      @NonNull final View backgroundView, @NonNull final SimpleDraweeView iconImage,
      @NonNull final Group groupArrow,
      @NonNull final AppCompatImageView arrowImage, @NonNull final AppCompatTextView label,
      @NonNull final AppCompatImageView moduleIcon,
      @NonNull final ConstraintLayout moduleContent, @NonNull final AppCompatTextView moduleLabel,
      @NonNull final AppCompatImageView moduleImage, @NonNull final SimpleDraweeView photoView,
      @NonNull final Guideline guidelineTop, @NonNull final Group groupModule,
      @NonNull final AppCompatImageView leadingIcon,
      @NonNull final AppCompatImageView trailingIcon, @NonNull final AppCompatTextView primaryText,
      @NonNull final AppCompatTextView secondaryText, @NonNull final AppCompatImageView valueIcon,
      @NonNull final AppCompatTextView valueText, @NonNull final AppCompatTextView extraText,
      @NonNull final Group groupValue, @NonNull final AppCompatTextView detailTitle,
      @NonNull final AppCompatTextView detailSubtitle,
      @NonNull final Group groupDetail, @NonNull final Group groupExtra,
      @NonNull final Group groupStatus,
      @NonNull final AppCompatTextView statusText, @NonNull final AppCompatImageView statusIcon,
      @NonNull final Group groupInfo, @NonNull final ConstraintLayout infoContent,
      @NonNull final Group groupPreview,
      @NonNull final Guideline guidelineStart, @NonNull final SquareImageView previewImage,
      @NonNull final Space spacerPreview,
      @NonNull final AppCompatTextView previewLabel, @NonNull final SimpleDraweeView firstThumbnail,
      @NonNull final SimpleDraweeView secondThumbnail, @NonNull final SimpleDraweeView thirdThumbnail,
      @NonNull final SimpleDraweeView fourthThumbnail, @NonNull final Group groupThumbnails,
      @NonNull final Barrier barrierTop,
      @NonNull final Barrier barrierEnd, @NonNull final View dividerStart,
      @NonNull final Guideline guidelineEnd,
      @NonNull final AppCompatImageView footerIcon, @NonNull final Space spacerFooter,
      @NonNull final AppCompatTextView footerText, @NonNull final AppCompatTextView footerLabel,
      @NonNull final AppCompatTextView footerValue, @NonNull final AppCompatImageView footerImage,
      @NonNull final Group groupFooter, @NonNull final SimpleDraweeView badgeImage,
      @NonNull final AppCompatTextView captionText) {
    // These are plain field copies with no checks. The @NonNull contract rests on bind, which
    // calls this constructor only after every lookup has succeeded.
    this.rootView = rootView;
    this.barrierBadge = barrierBadge;
    this.groupBadge = groupBadge;
    this.barrierBottom = barrierBottom;
    this.overlayView = overlayView;
    this.headerText = headerText;
    this.dividerEnd = dividerEnd;
    this.guidelineBottom = guidelineBottom;
    this.ivAction = ivAction;
    this.spacerTitle = spacerTitle;
    this.textSubtitle = textSubtitle;
    this.cardView = cardView;
    this.backgroundView = backgroundView;
    this.iconImage = iconImage;
    this.groupArrow = groupArrow;
    this.arrowImage = arrowImage;
    this.label = label;
    this.moduleIcon = moduleIcon;
    this.moduleContent = moduleContent;
    this.moduleLabel = moduleLabel;
    this.moduleImage = moduleImage;
    this.photoView = photoView;
    this.guidelineTop = guidelineTop;
    this.groupModule = groupModule;
    this.leadingIcon = leadingIcon;
    this.trailingIcon = trailingIcon;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
    this.valueIcon = valueIcon;
    this.valueText = valueText;
    this.extraText = extraText;
    this.groupValue = groupValue;
    this.detailTitle = detailTitle;
    this.detailSubtitle = detailSubtitle;
    this.groupDetail = groupDetail;
    this.groupExtra = groupExtra;
    this.groupStatus = groupStatus;
    this.statusText = statusText;
    this.statusIcon = statusIcon;
    this.groupInfo = groupInfo;
    this.infoContent = infoContent;
    this.groupPreview = groupPreview;
    this.guidelineStart = guidelineStart;
    this.previewImage = previewImage;
    this.spacerPreview = spacerPreview;
    this.previewLabel = previewLabel;
    this.firstThumbnail = firstThumbnail;
    this.secondThumbnail = secondThumbnail;
    this.thirdThumbnail = thirdThumbnail;
    this.fourthThumbnail = fourthThumbnail;
    this.groupThumbnails = groupThumbnails;
    this.barrierTop = barrierTop;
    this.barrierEnd = barrierEnd;
    this.dividerStart = dividerStart;
    this.guidelineEnd = guidelineEnd;
    this.footerIcon = footerIcon;
    this.spacerFooter = spacerFooter;
    this.footerText = footerText;
    this.footerLabel = footerLabel;
    this.footerValue = footerValue;
    this.footerImage = footerImage;
    this.groupFooter = groupFooter;
    this.badgeImage = badgeImage;
    this.captionText = captionText;
  }

  /**
   * Without a parent, the inflater has nothing to build LayoutParams from, so layout_width,
   * layout_height and other layout_ attributes on the root are dropped.
   */
  @NonNull
  public static ViewItemBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, is used only to generate the root's LayoutParams. inflate is told not
   * to attach, so it returns the layout root instead of the parent, and bind must receive that
   * root.
   */
  @NonNull
  public static ViewItemBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    final View root = inflater.inflate(LayoutIds.view_item, parent, false);
    // The root is attached before bind runs, so if bind then throws, the root stays inside parent.
    // If attachToParent is true and parent is null, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * bind works on any already inflated tree with these ids. It costs one subtree search per field,
   * so callers that need the views repeatedly can keep the returned instance instead of binding
   * again.
   */
  @NonNull
  public static ViewItemBinding bind(@NonNull final View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // A break from this block jumps to the throw below with id still set to the id whose lookup
    // failed. Reaching the return inside the block means every lookup succeeded.
    missingId: {
      // id is assigned before each lookup rather than after, so at a break it names the view just
      // searched. For example, a layout without headerText passes the first four checks, then
      // breaks with id equal to ResourceIds.headerText.
      id = ResourceIds.barrierBadge;
      // ViewBindings.findChildViewById searches the root's children and their subtrees and returns
      // the first match in child order, so a duplicated id binds the earlier view. If rootView is
      // not a ViewGroup, it returns null and this first check already fails.
      final Barrier barrierBadge = ViewBindings.findChildViewById(rootView, id);
      if (barrierBadge == null) {
        break missingId;
      }

      id = ResourceIds.groupBadge;
      final Group groupBadge = ViewBindings.findChildViewById(rootView, id);
      if (groupBadge == null) {
        break missingId;
      }

      id = ResourceIds.barrierBottom;
      final Barrier barrierBottom = ViewBindings.findChildViewById(rootView, id);
      if (barrierBottom == null) {
        break missingId;
      }

      id = ResourceIds.overlayView;
      final View overlayView = ViewBindings.findChildViewById(rootView, id);
      if (overlayView == null) {
        break missingId;
      }

      id = ResourceIds.headerText;
      final AppCompatTextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = ResourceIds.dividerEnd;
      final View dividerEnd = ViewBindings.findChildViewById(rootView, id);
      if (dividerEnd == null) {
        break missingId;
      }

      id = ResourceIds.guidelineBottom;
      final Guideline guidelineBottom = ViewBindings.findChildViewById(rootView, id);
      if (guidelineBottom == null) {
        break missingId;
      }

      id = ResourceIds.ivAction;
      final AppCompatImageView ivAction = ViewBindings.findChildViewById(rootView, id);
      if (ivAction == null) {
        break missingId;
      }

      id = ResourceIds.spacerTitle;
      final Space spacerTitle = ViewBindings.findChildViewById(rootView, id);
      if (spacerTitle == null) {
        break missingId;
      }

      id = ResourceIds.textSubtitle;
      final AppCompatTextView textSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (textSubtitle == null) {
        break missingId;
      }

      // The root is taken by cast rather than looked up, because the child search never tests the
      // root itself. A root of another class throws ClassCastException here, but only after the
      // ten lookups above have passed.
      final SquareCardView cardView = (SquareCardView) rootView;

      id = ResourceIds.backgroundView;
      final View backgroundView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundView == null) {
        break missingId;
      }

      id = ResourceIds.iconImage;
      final SimpleDraweeView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = ResourceIds.groupArrow;
      final Group groupArrow = ViewBindings.findChildViewById(rootView, id);
      if (groupArrow == null) {
        break missingId;
      }

      id = ResourceIds.arrowImage;
      final AppCompatImageView arrowImage = ViewBindings.findChildViewById(rootView, id);
      if (arrowImage == null) {
        break missingId;
      }

      id = ResourceIds.label;
      final AppCompatTextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = ResourceIds.moduleIcon;
      final AppCompatImageView moduleIcon = ViewBindings.findChildViewById(rootView, id);
      if (moduleIcon == null) {
        break missingId;
      }

      id = ResourceIds.moduleContent;
      final ConstraintLayout moduleContent = ViewBindings.findChildViewById(rootView, id);
      if (moduleContent == null) {
        break missingId;
      }

      id = ResourceIds.moduleLabel;
      final AppCompatTextView moduleLabel = ViewBindings.findChildViewById(rootView, id);
      if (moduleLabel == null) {
        break missingId;
      }

      id = ResourceIds.moduleImage;
      final AppCompatImageView moduleImage = ViewBindings.findChildViewById(rootView, id);
      if (moduleImage == null) {
        break missingId;
      }

      // The lookups are independent of each other; their order only decides which id is reported
      // when several are missing. For example, with both photoView and footerText gone, the
      // message names photoView.
      id = ResourceIds.photoView;
      final SimpleDraweeView photoView = ViewBindings.findChildViewById(rootView, id);
      if (photoView == null) {
        break missingId;
      }

      id = ResourceIds.guidelineTop;
      final Guideline guidelineTop = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTop == null) {
        break missingId;
      }

      id = ResourceIds.groupModule;
      final Group groupModule = ViewBindings.findChildViewById(rootView, id);
      if (groupModule == null) {
        break missingId;
      }

      id = ResourceIds.leadingIcon;
      final AppCompatImageView leadingIcon = ViewBindings.findChildViewById(rootView, id);
      if (leadingIcon == null) {
        break missingId;
      }

      id = ResourceIds.trailingIcon;
      final AppCompatImageView trailingIcon = ViewBindings.findChildViewById(rootView, id);
      if (trailingIcon == null) {
        break missingId;
      }

      id = ResourceIds.primaryText;
      final AppCompatTextView primaryText = ViewBindings.findChildViewById(rootView, id);
      if (primaryText == null) {
        break missingId;
      }

      id = ResourceIds.secondaryText;
      final AppCompatTextView secondaryText = ViewBindings.findChildViewById(rootView, id);
      if (secondaryText == null) {
        break missingId;
      }

      id = ResourceIds.valueIcon;
      final AppCompatImageView valueIcon = ViewBindings.findChildViewById(rootView, id);
      if (valueIcon == null) {
        break missingId;
      }

      id = ResourceIds.valueText;
      final AppCompatTextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = ResourceIds.extraText;
      final AppCompatTextView extraText = ViewBindings.findChildViewById(rootView, id);
      if (extraText == null) {
        break missingId;
      }

      id = ResourceIds.groupValue;
      final Group groupValue = ViewBindings.findChildViewById(rootView, id);
      if (groupValue == null) {
        break missingId;
      }

      id = ResourceIds.detailTitle;
      final AppCompatTextView detailTitle = ViewBindings.findChildViewById(rootView, id);
      if (detailTitle == null) {
        break missingId;
      }

      id = ResourceIds.detailSubtitle;
      final AppCompatTextView detailSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (detailSubtitle == null) {
        break missingId;
      }

      id = ResourceIds.groupDetail;
      final Group groupDetail = ViewBindings.findChildViewById(rootView, id);
      if (groupDetail == null) {
        break missingId;
      }

      id = ResourceIds.groupExtra;
      final Group groupExtra = ViewBindings.findChildViewById(rootView, id);
      if (groupExtra == null) {
        break missingId;
      }

      id = ResourceIds.groupStatus;
      final Group groupStatus = ViewBindings.findChildViewById(rootView, id);
      if (groupStatus == null) {
        break missingId;
      }

      id = ResourceIds.statusText;
      final AppCompatTextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = ResourceIds.statusIcon;
      final AppCompatImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      id = ResourceIds.groupInfo;
      final Group groupInfo = ViewBindings.findChildViewById(rootView, id);
      if (groupInfo == null) {
        break missingId;
      }

      id = ResourceIds.infoContent;
      final ConstraintLayout infoContent = ViewBindings.findChildViewById(rootView, id);
      if (infoContent == null) {
        break missingId;
      }

      id = ResourceIds.groupPreview;
      final Group groupPreview = ViewBindings.findChildViewById(rootView, id);
      if (groupPreview == null) {
        break missingId;
      }

      id = ResourceIds.guidelineStart;
      final Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      // findChildViewById is generic and returns whatever view carries the id. The type check
      // happens on assignment, so a wrong class throws ClassCastException, not the
      // NullPointerException below.
      id = ResourceIds.previewImage;
      final SquareImageView previewImage = ViewBindings.findChildViewById(rootView, id);
      if (previewImage == null) {
        break missingId;
      }

      id = ResourceIds.spacerPreview;
      final Space spacerPreview = ViewBindings.findChildViewById(rootView, id);
      if (spacerPreview == null) {
        break missingId;
      }

      id = ResourceIds.previewLabel;
      final AppCompatTextView previewLabel = ViewBindings.findChildViewById(rootView, id);
      if (previewLabel == null) {
        break missingId;
      }

      // The four thumbnail lookups are separate, so a layout with only three thumbnails fails at
      // fourthThumbnail even though the first three bind.
      id = ResourceIds.firstThumbnail;
      final SimpleDraweeView firstThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (firstThumbnail == null) {
        break missingId;
      }

      id = ResourceIds.secondThumbnail;
      final SimpleDraweeView secondThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (secondThumbnail == null) {
        break missingId;
      }

      id = ResourceIds.thirdThumbnail;
      final SimpleDraweeView thirdThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thirdThumbnail == null) {
        break missingId;
      }

      id = ResourceIds.fourthThumbnail;
      final SimpleDraweeView fourthThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (fourthThumbnail == null) {
        break missingId;
      }

      id = ResourceIds.groupThumbnails;
      final Group groupThumbnails = ViewBindings.findChildViewById(rootView, id);
      if (groupThumbnails == null) {
        break missingId;
      }

      // Barriers are checked only for presence. bind does not inspect which views they reference.
      id = ResourceIds.barrierTop;
      final Barrier barrierTop = ViewBindings.findChildViewById(rootView, id);
      if (barrierTop == null) {
        break missingId;
      }

      id = ResourceIds.barrierEnd;
      final Barrier barrierEnd = ViewBindings.findChildViewById(rootView, id);
      if (barrierEnd == null) {
        break missingId;
      }

      id = ResourceIds.dividerStart;
      final View dividerStart = ViewBindings.findChildViewById(rootView, id);
      if (dividerStart == null) {
        break missingId;
      }

      id = ResourceIds.guidelineEnd;
      final Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = ResourceIds.footerIcon;
      final AppCompatImageView footerIcon = ViewBindings.findChildViewById(rootView, id);
      if (footerIcon == null) {
        break missingId;
      }

      id = ResourceIds.spacerFooter;
      final Space spacerFooter = ViewBindings.findChildViewById(rootView, id);
      if (spacerFooter == null) {
        break missingId;
      }

      id = ResourceIds.footerText;
      final AppCompatTextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = ResourceIds.footerLabel;
      final AppCompatTextView footerLabel = ViewBindings.findChildViewById(rootView, id);
      if (footerLabel == null) {
        break missingId;
      }

      id = ResourceIds.footerValue;
      final AppCompatTextView footerValue = ViewBindings.findChildViewById(rootView, id);
      if (footerValue == null) {
        break missingId;
      }

      id = ResourceIds.footerImage;
      final AppCompatImageView footerImage = ViewBindings.findChildViewById(rootView, id);
      if (footerImage == null) {
        break missingId;
      }

      id = ResourceIds.groupFooter;
      final Group groupFooter = ViewBindings.findChildViewById(rootView, id);
      if (groupFooter == null) {
        break missingId;
      }

      id = ResourceIds.badgeImage;
      final SimpleDraweeView badgeImage = ViewBindings.findChildViewById(rootView, id);
      if (badgeImage == null) {
        break missingId;
      }

      // This is the last lookup. The constructor is called only after it succeeds, so no instance
      // ever exists with a missing view.
      id = ResourceIds.captionText;
      final AppCompatTextView captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      // Arguments follow the constructor order exactly, with cardView passed twice: as the root
      // and as the public cardView field. Adding a view needs a field, a constructor parameter, a
      // lookup block and an argument at the matching position.
      return new ViewItemBinding(cardView, barrierBadge, groupBadge, barrierBottom,
          overlayView, headerText, dividerEnd, guidelineBottom, ivAction, spacerTitle, textSubtitle,
          cardView, backgroundView, iconImage, groupArrow, arrowImage, label, moduleIcon,
          moduleContent, moduleLabel, moduleImage, photoView, guidelineTop, groupModule,
          leadingIcon, trailingIcon, primaryText, secondaryText, valueIcon, valueText, extraText,
          groupValue, detailTitle, detailSubtitle, groupDetail, groupExtra, groupStatus,
          statusText, statusIcon, groupInfo, infoContent, groupPreview, guidelineStart,
          previewImage, spacerPreview, previewLabel, firstThumbnail, secondThumbnail,
          thirdThumbnail, fourthThumbnail, groupThumbnails, barrierTop, barrierEnd, dividerStart,
          guidelineEnd, footerIcon, spacerFooter, footerText, footerLabel, footerValue,
          footerImage, groupFooter, badgeImage, captionText);
    }
    // getResourceName returns the full package:type/entry name of id, so the message identifies
    // the entry directly. An id unknown to the resources throws Resources.NotFoundException here
    // instead.
    final String missingId = rootView.getResources().getResourceName(id);
    // The failure is an unchecked NullPointerException, so callers get no compile-time prompt to
    // handle a missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * The return type narrows ViewBinding's View to SquareCardView, so callers get the card type
   * without a cast.
   */
  @Override
  public SquareCardView getRoot() {
    return rootView;
  }
}
