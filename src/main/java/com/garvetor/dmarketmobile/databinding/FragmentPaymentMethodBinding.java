/*
 * Wraps the inflated payment-method screen, a ConstraintLayout tree, in one object that holds a
 * typed reference to each required view and to five nested bindings for included layouts. inflate
 * builds the tree from LayoutIds.fragment_payment_method and hands its root to bind. bind looks up
 * every view by id in a fixed order, then either passes them all to the private constructor or
 * throws on the first one that is absent. A binding exists only when every lookup succeeded, so
 * each public field stays non-null for the object's whole life and refers to a view inside the
 * tree that getRoot returns.
 */
package com.garvetor.dmarketmobile.databinding;

import app.resources3.ResourceIds;
import app.resources3.LayoutIds;

import com.garvetor.dmarketmobile.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.garvetor.dmarketmobile.presentation.view.ActionBarView;
import com.garvetor.dmarketmobile.presentation.view.LoadingView;
import com.google.android.gms.wallet.button.PayButton;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * The class is final and its constructor private, so instances come only from bind, directly or
 * through inflate. Fields are public final: callers read the views directly but can never swap
 * them for others.
 */
public final class FragmentPaymentMethodBinding implements ViewBinding {
  /**
   * The root of the inflated tree, kept private and exposed through getRoot. bind casts the view
   * it is given to ConstraintLayout only at the constructor call. A root of another type therefore
   * fails with ClassCastException, and only after every lookup has succeeded.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field below holds the view that bind found for one id. The field type must match
   * the class of the view in the layout, or bind fails with ClassCastException at that lookup.
   */
  @NonNull
  public final ActionBarView actionBar;

  @NonNull
  public final TextInputEditText amountInput;

  @NonNull
  public final TextInputLayout amountInputLayout;

  /**
   * TextSwitcher is a platform ViewSwitcher that holds two TextViews and animates between them
   * when setText is called. The other TextSwitcher fields behave the same way.
   */
  @NonNull
  public final TextSwitcher amountPrefixLabelSwitcher;

  @NonNull
  public final AppCompatImageView bottomArrow;

  @NonNull
  public final AppCompatImageView bottomIcon;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final AppCompatTextView bottomSubtitle;

  @NonNull
  public final AppCompatTextView bottomText;

  @NonNull
  public final AppCompatTextView bottomTitle;

  /**
   * Filled from the view with id payment_method_button_row. The constructor receives it under the
   * parameter name buttonLayout.
   */
  @NonNull
  public final ConstraintLayout buttonRow;

  @NonNull
  public final MaterialButton cardButton;

  @NonNull
  public final AppCompatImageView cardIcon;

  @NonNull
  public final ConstraintLayout cardLayout;

  @NonNull
  public final AppCompatTextView cardTitle;

  @NonNull
  public final MaterialButton continueButton;

  /**
   * Typed only as View, so bind accepts whatever widget carries payment_method_divider_view
   * without any type check.
   */
  @NonNull
  public final View dividerView;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final AppCompatTextView infoSubtitle;

  @NonNull
  public final AppCompatTextView infoText;

  /**
   * A nested binding rather than a view. bind finds the included root by
   * payment_method_field_value_layout and passes it to LayoutPaymentMethodFieldValueBinding.bind,
   * so the included views are reached through this object.
   */
  @NonNull
  public final LayoutPaymentMethodFieldValueBinding layoutFiledValueMethod;

  /**
   * Nested binding for the view found by payment_method_picked_card_layout, built the same way as
   * layoutFiledValueMethod.
   */
  @NonNull
  public final ViewPaymentMethodPickedCardBinding layoutPickedCard;

  @NonNull
  public final MaterialButton methodButton;

  @NonNull
  public final ConstraintLayout methodLayout;

  /**
   * A ConstraintLayout Group helper. Changing a Group's visibility applies that visibility to
   * every view it references, so setting one of those views on its own can be undone by the group.
   */
  @NonNull
  public final Group methodOptionGroup;

  @NonNull
  public final AppCompatTextView methodOptionLabel;

  /**
   * bind only finds this spinner. Its adapter, selection and listeners are left to the code that
   * uses the binding.
   */
  @NonNull
  public final AppCompatSpinner methodOptionSpinner;

  @NonNull
  public final AppCompatTextView methodOptionValue;

  @NonNull
  public final AppCompatTextView methodSubtitle;

  @NonNull
  public final AppCompatTextView methodTitle;

  /**
   * The wallet library's PayButton, looked up by payment_method_pay_button like any other view.
   */
  @NonNull
  public final PayButton payButton;

  @NonNull
  public final AppCompatImageView payIcon;

  @NonNull
  public final ConstraintLayout payLayout;

  /**
   * Typed as a plain platform Button, unlike the MaterialButton fields, so only Button methods are
   * available without a cast.
   */
  @NonNull
  public final Button payMethodPrimaryButton;

  @NonNull
  public final TextSwitcher payMethodPrimaryButtonSubtitleSwitcher;

  /**
   * Filled from payment_method_secondary_button. In bind and in the constructor it travels under
   * the name payMethodsSecondaryButton.
   */
  @NonNull
  public final MaterialButton payMethodSecondaryButton;

  @NonNull
  public final LinearLayout payMethodsButtonRow;

  @NonNull
  public final LoadingView payMethodsLoading;

  @NonNull
  public final TextView payText;

  @NonNull
  public final ConstraintLayout secondFakeLayout;

  @NonNull
  public final AppCompatImageView secondIcon;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final TextSwitcher titleTextSwitcher;

  /**
   * The three usaCit fields are nested bindings for included layouts. bind builds them before it
   * looks up any plain view.
   */
  @NonNull
  public final IncludeStandWithUkraineClarificationBinding usaCitWithUkrClarification;

  @NonNull
  public final IncludeNotUsaCitizenshipClarificationBinding usaCitWithUsaClarification;

  @NonNull
  public final IncludeUsaCitizenshipQuizBinding usaCitizenshipQuiz;

  /**
   * The fields from here to the end of the list are found in bind through ids read from R.id
   * rather than ResourceIds.
   */
  @NonNull
  public final ConstraintLayout paymentMethodUnselectedFieldValueLayout;

  @NonNull
  public final AppCompatSpinner paymentMethodFieldValueSpinner;

  @NonNull
  public final TextSwitcher paymentMethodAvailableForWithdrawalTextSwitcher;

  @NonNull
  public final TextSwitcher paymentMethodAmountErrorTextSwitcher;

  @NonNull
  public final TextSwitcher paymentMethodFieldValueErrorTextSwitcher;

  @NonNull
  public final AppCompatTextView paymentMethodTitleTextView;

  @NonNull
  public final AppCompatTextView paymentMethodDepositNoteTextView;

  @NonNull
  public final AppCompatTextView paymentMethodGiftCardFirstStepTitleTextView;

  @NonNull
  public final AppCompatTextView paymentMethodGiftCardFirstStepDescriptionTextView;

  @NonNull
  public final MaterialButton paymentMethodGiftCardFirstStepActionButton;

  @NonNull
  public final AppCompatTextView paymentMethodGiftCardSecondStepTitleTextView;

  @NonNull
  public final AppCompatTextView paymentMethodGiftCardSecondStepDescriptionTextView;

  /**
   * Another Group helper; its visibility is applied to each view it references.
   */
  @NonNull
  public final Group paymentMethodGiftCardHeaderViewsGroup;

  @NonNull
  public final AppCompatTextView paymentMethodAvailableForWithdrawalLabelTextView;

  @NonNull
  public final MaterialButton paymentMethodFieldValueChangePaymentMethodButton;

  @NonNull
  public final LinearLayout paymentMethodFieldValuesContainer;

  @NonNull
  public final AppCompatTextView paymentMethodFeeTextView;

  @NonNull
  public final ConstraintLayout paymentMethodErrorLayout;

  @NonNull
  public final MaterialButton paymentMethodErrorTryAgainButton;

  @NonNull
  public final ConstraintLayout paymentMethodGreenChannelMessageLayout;

  @NonNull
  public final AppCompatTextView paymentMethodGreenChannelMessageText;

  @NonNull
  public final ConstraintLayout paymentMethodHeaderMessageLayout;

  @NonNull
  public final AppCompatTextView paymentMethodHeaderMessageText;

  @NonNull
  public final ConstraintLayout paymentMethodWarningMessageLayout;

  @NonNull
  public final AppCompatTextView paymentMethodWarningMessageText;

  /**
   * Only bind calls this constructor. Its parameter order differs from the field order above, and
   * many neighbouring parameters share a type. For example, infoText and infoSubtitle are both
   * AppCompatTextView, so swapping two such arguments at the call in bind would compile and
   * silently wire the wrong view to a field.
   */
  private FragmentPaymentMethodBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncludeStandWithUkraineClarificationBinding usaCitWithUkrClarification,
      @NonNull IncludeNotUsaCitizenshipClarificationBinding usaCitWithUsaClarification,
      @NonNull IncludeUsaCitizenshipQuizBinding usaCitizenshipQuiz,
      @NonNull ActionBarView actionBar, @NonNull MaterialButton continueButton,
      @NonNull TextInputEditText amountInput, @NonNull TextSwitcher amountPrefixLabelSwitcher,
      @NonNull TextInputLayout amountInputLayout, @NonNull AppCompatTextView titleText,
      @NonNull TextSwitcher titleTextSwitcher, @NonNull ConstraintLayout buttonLayout,
      @NonNull View dividerView, @NonNull ConstraintLayout cardLayout,
      @NonNull AppCompatTextView cardTitle, @NonNull MaterialButton cardButton,
      @NonNull AppCompatImageView cardIcon, @NonNull ConstraintLayout methodLayout,
      @NonNull AppCompatTextView methodTitle, @NonNull MaterialButton methodButton,
      @NonNull AppCompatTextView methodSubtitle, @NonNull Button payMethodPrimaryButton,
      @NonNull TextSwitcher payMethodPrimaryButtonSubtitleSwitcher,
      @NonNull LayoutPaymentMethodFieldValueBinding layoutFiledValueMethod,
      @NonNull ViewPaymentMethodPickedCardBinding layoutPickedCard,
      @NonNull AppCompatSpinner methodOptionSpinner, @NonNull LinearLayout payMethodsButtonRow,
      @NonNull MaterialButton payMethodsSecondaryButton, @NonNull AppCompatTextView infoText,
      @NonNull AppCompatTextView infoSubtitle, @NonNull Group methodOptionGroup,
      @NonNull AppCompatTextView methodOptionLabel,
      @NonNull AppCompatTextView methodOptionValue, @NonNull PayButton payButton,
      @NonNull AppCompatImageView payIcon, @NonNull ConstraintLayout payLayout,
      @NonNull TextView payText, @NonNull AppCompatImageView secondIcon,
      @NonNull ConstraintLayout secondFakeLayout, @NonNull TextView secondText,
      @NonNull LoadingView payMethodsLoading, @NonNull AppCompatTextView bottomTitle,
      @NonNull AppCompatTextView bottomSubtitle, @NonNull AppCompatImageView bottomIcon,
      @NonNull ConstraintLayout bottomLayout, @NonNull AppCompatTextView bottomText,
      @NonNull AppCompatImageView bottomArrow, @NonNull ConstraintLayout footerLayout,
      @NonNull TextView footerText,
      @NonNull ConstraintLayout paymentMethodUnselectedFieldValueLayout,
      @NonNull AppCompatSpinner paymentMethodFieldValueSpinner,
      @NonNull TextSwitcher paymentMethodAvailableForWithdrawalTextSwitcher,
      @NonNull TextSwitcher paymentMethodAmountErrorTextSwitcher,
      @NonNull TextSwitcher paymentMethodFieldValueErrorTextSwitcher,
      @NonNull AppCompatTextView paymentMethodTitleTextView,
      @NonNull AppCompatTextView paymentMethodDepositNoteTextView,
      @NonNull AppCompatTextView paymentMethodGiftCardFirstStepTitleTextView,
      @NonNull AppCompatTextView paymentMethodGiftCardFirstStepDescriptionTextView,
      @NonNull MaterialButton paymentMethodGiftCardFirstStepActionButton,
      @NonNull AppCompatTextView paymentMethodGiftCardSecondStepTitleTextView,
      @NonNull AppCompatTextView paymentMethodGiftCardSecondStepDescriptionTextView,
      @NonNull Group paymentMethodGiftCardHeaderViewsGroup,
      @NonNull AppCompatTextView paymentMethodAvailableForWithdrawalLabelTextView,
      @NonNull MaterialButton paymentMethodFieldValueChangePaymentMethodButton,
      @NonNull LinearLayout paymentMethodFieldValuesContainer,
      @NonNull AppCompatTextView paymentMethodFeeTextView,
      @NonNull ConstraintLayout paymentMethodErrorLayout,
      @NonNull MaterialButton paymentMethodErrorTryAgainButton,
      @NonNull ConstraintLayout paymentMethodGreenChannelMessageLayout,
      @NonNull AppCompatTextView paymentMethodGreenChannelMessageText,
      @NonNull ConstraintLayout paymentMethodHeaderMessageLayout,
      @NonNull AppCompatTextView paymentMethodHeaderMessageText,
      @NonNull ConstraintLayout paymentMethodWarningMessageLayout,
      @NonNull AppCompatTextView paymentMethodWarningMessageText) {
    // These assignments only store references. No view is copied or configured, so the binding and
    // the inflated tree share the same objects.
    this.rootView = rootView;
    this.usaCitWithUkrClarification = usaCitWithUkrClarification;
    this.usaCitWithUsaClarification = usaCitWithUsaClarification;
    this.usaCitizenshipQuiz = usaCitizenshipQuiz;
    this.actionBar = actionBar;
    this.continueButton = continueButton;
    this.amountInput = amountInput;
    this.amountPrefixLabelSwitcher = amountPrefixLabelSwitcher;
    this.amountInputLayout = amountInputLayout;
    this.titleText = titleText;
    this.titleTextSwitcher = titleTextSwitcher;
    // Parameter buttonLayout goes into field buttonRow. Renaming either one must keep this line in
    // step.
    this.buttonRow = buttonLayout;
    this.dividerView = dividerView;
    this.cardLayout = cardLayout;
    this.cardTitle = cardTitle;
    this.cardButton = cardButton;
    this.cardIcon = cardIcon;
    this.methodLayout = methodLayout;
    this.methodTitle = methodTitle;
    this.methodButton = methodButton;
    this.methodSubtitle = methodSubtitle;
    this.payMethodPrimaryButton = payMethodPrimaryButton;
    this.payMethodPrimaryButtonSubtitleSwitcher = payMethodPrimaryButtonSubtitleSwitcher;
    this.layoutFiledValueMethod = layoutFiledValueMethod;
    this.layoutPickedCard = layoutPickedCard;
    this.methodOptionSpinner = methodOptionSpinner;
    this.payMethodsButtonRow = payMethodsButtonRow;
    // Parameter payMethodsSecondaryButton, with an s, is stored in field payMethodSecondaryButton.
    this.payMethodSecondaryButton = payMethodsSecondaryButton;
    this.infoText = infoText;
    this.infoSubtitle = infoSubtitle;
    this.methodOptionGroup = methodOptionGroup;
    this.methodOptionLabel = methodOptionLabel;
    this.methodOptionValue = methodOptionValue;
    this.payButton = payButton;
    this.payIcon = payIcon;
    this.payLayout = payLayout;
    this.payText = payText;
    this.secondIcon = secondIcon;
    this.secondFakeLayout = secondFakeLayout;
    this.secondText = secondText;
    this.payMethodsLoading = payMethodsLoading;
    this.bottomTitle = bottomTitle;
    this.bottomSubtitle = bottomSubtitle;
    this.bottomIcon = bottomIcon;
    this.bottomLayout = bottomLayout;
    this.bottomText = bottomText;
    this.bottomArrow = bottomArrow;
    this.footerLayout = footerLayout;
    this.footerText = footerText;
    this.paymentMethodUnselectedFieldValueLayout = paymentMethodUnselectedFieldValueLayout;
    this.paymentMethodFieldValueSpinner = paymentMethodFieldValueSpinner;
    this.paymentMethodAvailableForWithdrawalTextSwitcher = paymentMethodAvailableForWithdrawalTextSwitcher;
    this.paymentMethodAmountErrorTextSwitcher = paymentMethodAmountErrorTextSwitcher;
    this.paymentMethodFieldValueErrorTextSwitcher = paymentMethodFieldValueErrorTextSwitcher;
    this.paymentMethodTitleTextView = paymentMethodTitleTextView;
    this.paymentMethodDepositNoteTextView = paymentMethodDepositNoteTextView;
    this.paymentMethodGiftCardFirstStepTitleTextView = paymentMethodGiftCardFirstStepTitleTextView;
    this.paymentMethodGiftCardFirstStepDescriptionTextView = paymentMethodGiftCardFirstStepDescriptionTextView;
    this.paymentMethodGiftCardFirstStepActionButton = paymentMethodGiftCardFirstStepActionButton;
    this.paymentMethodGiftCardSecondStepTitleTextView = paymentMethodGiftCardSecondStepTitleTextView;
    this.paymentMethodGiftCardSecondStepDescriptionTextView = paymentMethodGiftCardSecondStepDescriptionTextView;
    this.paymentMethodGiftCardHeaderViewsGroup = paymentMethodGiftCardHeaderViewsGroup;
    this.paymentMethodAvailableForWithdrawalLabelTextView = paymentMethodAvailableForWithdrawalLabelTextView;
    this.paymentMethodFieldValueChangePaymentMethodButton = paymentMethodFieldValueChangePaymentMethodButton;
    this.paymentMethodFieldValuesContainer = paymentMethodFieldValuesContainer;
    this.paymentMethodFeeTextView = paymentMethodFeeTextView;
    this.paymentMethodErrorLayout = paymentMethodErrorLayout;
    this.paymentMethodErrorTryAgainButton = paymentMethodErrorTryAgainButton;
    this.paymentMethodGreenChannelMessageLayout = paymentMethodGreenChannelMessageLayout;
    this.paymentMethodGreenChannelMessageText = paymentMethodGreenChannelMessageText;
    this.paymentMethodHeaderMessageLayout = paymentMethodHeaderMessageLayout;
    this.paymentMethodHeaderMessageText = paymentMethodHeaderMessageText;
    this.paymentMethodWarningMessageLayout = paymentMethodWarningMessageLayout;
    this.paymentMethodWarningMessageText = paymentMethodWarningMessageText;
  }

  /**
   * inflate(inflater) is inflate(inflater, null, false). The tree is built with no parent, gets no
   * parent-generated layout params, and is attached nowhere. Placing getRoot in a container is
   * left to the caller.
   */
  @NonNull
  public static FragmentPaymentMethodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Builds the view tree and then binds it. When attachToParent is true, parent must be non-null,
   * because addView is called on it directly.
   */
  @NonNull
  public static FragmentPaymentMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. parent is passed only so the inflater can generate layout
    // params for the root. Attaching is done separately below, so bind receives the layout's own
    // root instead of parent, which the inflater would return if asked to attach.
    View root = inflater.inflate(LayoutIds.fragment_payment_method, parent, false);
    if (attachToParent) {
      // Adding after inflation keeps the returned root the layout's own ConstraintLayout, now
      // already linked to parent before bind runs.
      parent.addView(root);
    }
    // Any missing view makes bind throw here, possibly after the root was already added to parent.
    return bind(root);
  }

  /**
   * Looks up every required view of the tree under rootView and returns a binding that holds them.
   * rootView must be a ConstraintLayout whose descendants carry all the ids listed below.
   */
  @NonNull
  public static FragmentPaymentMethodBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported after the block.
    int id;
    // A labeled block. Each lookup sets id first and then breaks out on null, so after the block
    // id always names the absent view. Reaching the return inside means every lookup succeeded.
    missingId: {
      id = ResourceIds.usa_cit_with_ukr_clarification;
      // ViewBindings.findChildViewById searches the descendants of rootView, not rootView itself,
      // and returns null when no view has the id.
      View usaCitWithUkrClarification = ViewBindings.findChildViewById(rootView, id);
      if (usaCitWithUkrClarification == null) {
        break missingId;
      }
      // Each included layout is bound as soon as its root view is found, so its own bind runs
      // before the lookups that follow.
      IncludeStandWithUkraineClarificationBinding binding_usaCitWithUkrClarification = IncludeStandWithUkraineClarificationBinding.bind(usaCitWithUkrClarification);

      id = ResourceIds.usa_cit_with_usa_clarification;
      View usaCitWithUsaClarification = ViewBindings.findChildViewById(rootView, id);
      if (usaCitWithUsaClarification == null) {
        break missingId;
      }
      IncludeNotUsaCitizenshipClarificationBinding binding_usaCitWithUsaClarification = IncludeNotUsaCitizenshipClarificationBinding.bind(usaCitWithUsaClarification);

      // Last of the leading includes. A missing include stops bind before any plain view has been
      // looked up.
      id = ResourceIds.usa_citizenship_quiz;
      View usaCitizenshipQuiz = ViewBindings.findChildViewById(rootView, id);
      if (usaCitizenshipQuiz == null) {
        break missingId;
      }
      IncludeUsaCitizenshipQuizBinding binding_usaCitizenshipQuiz = IncludeUsaCitizenshipQuizBinding.bind(usaCitizenshipQuiz);

      id = ResourceIds.payment_method_action_bar;
      // findChildViewById is generic, so the result is cast to the declared type on assignment. A
      // view with this id but another class throws ClassCastException here instead of breaking
      // out.
      ActionBarView actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = ResourceIds.payment_method_continue_button;
      MaterialButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      // amountInput and amountInputLayout are looked up separately, each by its own id. bind does
      // not check that one sits inside the other.
      id = ResourceIds.payment_method_amount_input;
      TextInputEditText amountInput = ViewBindings.findChildViewById(rootView, id);
      if (amountInput == null) {
        break missingId;
      }

      id = ResourceIds.payment_method_amount_prefix_label_switcher;
      TextSwitcher amountPrefixLabelSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (amountPrefixLabelSwitcher == null) {
        break missingId;
      }

      id = ResourceIds.payment_method_amount_input_layout;
      TextInputLayout amountInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (amountInputLayout == null) {
        break missingId;
      }

      id = ResourceIds.payment_method_title_text;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ResourceIds.payment_method_title_text_switcher;
      TextSwitcher titleTextSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (titleTextSwitcher == null) {
        break missingId;
      }

      // Stored in the local buttonLayout, which becomes field buttonRow.
      id = ResourceIds.payment_method_button_row;
      ConstraintLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      // Declared as plain View, so no cast can fail for this id.
      id = ResourceIds.payment_method_divider_view;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = ResourceIds.payment_method_card_layout;
      ConstraintLayout cardLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardLayout == null) {
        break missingId;
      }

      id = ResourceIds.payment_method_card_title;
      AppCompatTextView cardTitle = ViewBindings.findChildViewById(rootView, id);
      if (cardTitle == null) {
        break missingId;
      }

      id = ResourceIds.payment_method_card_button;
      MaterialButton cardButton = ViewBindings.findChildViewById(rootView, id);
      if (cardButton == null) {
        break missingId;
      }

      id = ResourceIds.payment_method_card_icon;
      AppCompatImageView cardIcon = ViewBindings.findChildViewById(rootView, id);
      if (cardIcon == null) {
        break missingId;
      }

      id = ResourceIds.payment_method_method_layout;
      ConstraintLayout methodLayout = ViewBindings.findChildViewById(rootView, id);
      if (methodLayout == null) {
        break missingId;
      }

      id = ResourceIds.payment_method_method_title;
      AppCompatTextView methodTitle = ViewBindings.findChildViewById(rootView, id);
      if (methodTitle == null) {
        break missingId;
      }

      id = ResourceIds.payment_method_method_button;
      MaterialButton methodButton = ViewBindings.findChildViewById(rootView, id);
      if (methodButton == null) {
        break missingId;
      }

      id = ResourceIds.payment_method_method_subtitle;
      AppCompatTextView methodSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (methodSubtitle == null) {
        break missingId;
      }

      // Plain Button type, so a MaterialButton carrying this id would also be accepted, since
      // MaterialButton extends Button through AppCompatButton.
      id = ResourceIds.payment_method_primary_button;
      Button payMethodPrimaryButton = ViewBindings.findChildViewById(rootView, id);
      if (payMethodPrimaryButton == null) {
        break missingId;
      }

      id = ResourceIds.payment_method_primary_button_subtitle_switcher;
      TextSwitcher payMethodPrimaryButtonSubtitleSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (payMethodPrimaryButtonSubtitleSwitcher == null) {
        break missingId;
      }

      // The included layout's root is looked up as a plain View and handed to
      // LayoutPaymentMethodFieldValueBinding.bind. The constructor receives the nested binding,
      // not the view.
      id = ResourceIds.payment_method_field_value_layout;
      View layoutFiledValueMethod = ViewBindings.findChildViewById(rootView, id);
      if (layoutFiledValueMethod == null) {
        break missingId;
      }
      LayoutPaymentMethodFieldValueBinding binding_layoutFiledValueMethod = LayoutPaymentMethodFieldValueBinding.bind(layoutFiledValueMethod);

      id = ResourceIds.payment_method_picked_card_layout;
      View layoutPickedCard = ViewBindings.findChildViewById(rootView, id);
      if (layoutPickedCard == null) {
        break missingId;
      }
      ViewPaymentMethodPickedCardBinding binding_layoutPickedCard = ViewPaymentMethodPickedCardBinding.bind(layoutPickedCard);

      id = ResourceIds.payment_method_option_spinner;
      AppCompatSpinner methodOptionSpinner = ViewBindings.findChildViewById(rootView, id);
      if (methodOptionSpinner == null) {
        break missingId;
      }

      id = ResourceIds.payment_method_pay_methods_button_row;
      LinearLayout payMethodsButtonRow = ViewBindings.findChildViewById(rootView, id);
      if (payMethodsButtonRow == null) {
        break missingId;
      }

      // Local name payMethodsSecondaryButton, stored in field payMethodSecondaryButton.
      id = ResourceIds.payment_method_secondary_button;
      MaterialButton payMethodsSecondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (payMethodsSecondaryButton == null) {
        break missingId;
      }

      id = ResourceIds.payment_method_info_text;
      AppCompatTextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = ResourceIds.payment_method_info_subtitle;
      AppCompatTextView infoSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (infoSubtitle == null) {
        break missingId;
      }

      // Group is a View subclass, so the helper is found by id like any widget.
      id = ResourceIds.payment_method_option_group;
      Group methodOptionGroup = ViewBindings.findChildViewById(rootView, id);
      if (methodOptionGroup == null) {
        break missingId;
      }

      id = ResourceIds.payment_method_option_label;
      AppCompatTextView methodOptionLabel = ViewBindings.findChildViewById(rootView, id);
      if (methodOptionLabel == null) {
        break missingId;
      }

      id = ResourceIds.payment_method_option_value;
      AppCompatTextView methodOptionValue = ViewBindings.findChildViewById(rootView, id);
      if (methodOptionValue == null) {
        break missingId;
      }

      id = ResourceIds.payment_method_pay_button;
      PayButton payButton = ViewBindings.findChildViewById(rootView, id);
      if (payButton == null) {
        break missingId;
      }

      id = ResourceIds.payment_method_pay_icon;
      AppCompatImageView payIcon = ViewBindings.findChildViewById(rootView, id);
      if (payIcon == null) {
        break missingId;
      }

      id = ResourceIds.payment_method_pay_layout;
      ConstraintLayout payLayout = ViewBindings.findChildViewById(rootView, id);
      if (payLayout == null) {
        break missingId;
      }

      id = ResourceIds.payment_method_pay_text;
      TextView payText = ViewBindings.findChildViewById(rootView, id);
      if (payText == null) {
        break missingId;
      }

      id = ResourceIds.payment_method_second_icon;
      AppCompatImageView secondIcon = ViewBindings.findChildViewById(rootView, id);
      if (secondIcon == null) {
        break missingId;
      }

      id = ResourceIds.payment_method_second_fake_layout;
      ConstraintLayout secondFakeLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondFakeLayout == null) {
        break missingId;
      }

      id = ResourceIds.payment_method_second_text;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = ResourceIds.payment_method_loading;
      LoadingView payMethodsLoading = ViewBindings.findChildViewById(rootView, id);
      if (payMethodsLoading == null) {
        break missingId;
      }

      id = ResourceIds.payment_method_bottom_title;
      AppCompatTextView bottomTitle = ViewBindings.findChildViewById(rootView, id);
      if (bottomTitle == null) {
        break missingId;
      }

      id = ResourceIds.payment_method_bottom_subtitle;
      AppCompatTextView bottomSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (bottomSubtitle == null) {
        break missingId;
      }

      id = ResourceIds.payment_method_bottom_icon;
      AppCompatImageView bottomIcon = ViewBindings.findChildViewById(rootView, id);
      if (bottomIcon == null) {
        break missingId;
      }

      id = ResourceIds.payment_method_bottom_layout;
      ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = ResourceIds.payment_method_bottom_text;
      AppCompatTextView bottomText = ViewBindings.findChildViewById(rootView, id);
      if (bottomText == null) {
        break missingId;
      }

      id = ResourceIds.payment_method_bottom_arrow;
      AppCompatImageView bottomArrow = ViewBindings.findChildViewById(rootView, id);
      if (bottomArrow == null) {
        break missingId;
      }

      id = ResourceIds.payment_method_footer_layout;
      ConstraintLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = ResourceIds.payment_method_footer_text;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // From here on the ids come from R.id instead of ResourceIds. Failure reporting is unchanged
      // because id is still set before each check.
      id = R.id.payment_method_unselected_field_value_layout;
      ConstraintLayout paymentMethodUnselectedFieldValueLayout = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodUnselectedFieldValueLayout == null) {
        break missingId;
      }

      id = R.id.payment_method_field_value_spinner;
      AppCompatSpinner paymentMethodFieldValueSpinner = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodFieldValueSpinner == null) {
        break missingId;
      }

      id = R.id.payment_method_available_for_withdrawal_text_switcher;
      TextSwitcher paymentMethodAvailableForWithdrawalTextSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodAvailableForWithdrawalTextSwitcher == null) {
        break missingId;
      }

      id = R.id.payment_method_amount_error_text_switcher;
      TextSwitcher paymentMethodAmountErrorTextSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodAmountErrorTextSwitcher == null) {
        break missingId;
      }

      id = R.id.payment_method_field_value_error_text_switcher;
      TextSwitcher paymentMethodFieldValueErrorTextSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodFieldValueErrorTextSwitcher == null) {
        break missingId;
      }

      id = R.id.payment_method_title_text_view;
      AppCompatTextView paymentMethodTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodTitleTextView == null) {
        break missingId;
      }

      id = R.id.payment_method_deposit_note_text_view;
      AppCompatTextView paymentMethodDepositNoteTextView = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodDepositNoteTextView == null) {
        break missingId;
      }

      id = R.id.payment_method_gift_card_first_step_title_text_view;
      AppCompatTextView paymentMethodGiftCardFirstStepTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodGiftCardFirstStepTitleTextView == null) {
        break missingId;
      }

      id = R.id.payment_method_gift_card_first_step_description_text_view;
      AppCompatTextView paymentMethodGiftCardFirstStepDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodGiftCardFirstStepDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.payment_method_gift_card_first_step_action_button;
      MaterialButton paymentMethodGiftCardFirstStepActionButton = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodGiftCardFirstStepActionButton == null) {
        break missingId;
      }

      id = R.id.payment_method_gift_card_second_step_title_text_view;
      AppCompatTextView paymentMethodGiftCardSecondStepTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodGiftCardSecondStepTitleTextView == null) {
        break missingId;
      }

      id = R.id.payment_method_gift_card_second_step_description_text_view;
      AppCompatTextView paymentMethodGiftCardSecondStepDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodGiftCardSecondStepDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.payment_method_gift_card_header_views_group;
      Group paymentMethodGiftCardHeaderViewsGroup = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodGiftCardHeaderViewsGroup == null) {
        break missingId;
      }

      id = R.id.payment_method_available_for_withdrawal_label_text_view;
      AppCompatTextView paymentMethodAvailableForWithdrawalLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodAvailableForWithdrawalLabelTextView == null) {
        break missingId;
      }

      id = R.id.payment_method_field_value_change_payment_method_button;
      MaterialButton paymentMethodFieldValueChangePaymentMethodButton = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodFieldValueChangePaymentMethodButton == null) {
        break missingId;
      }

      id = R.id.payment_method_field_values_container;
      LinearLayout paymentMethodFieldValuesContainer = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodFieldValuesContainer == null) {
        break missingId;
      }

      id = R.id.payment_method_fee_text_view;
      AppCompatTextView paymentMethodFeeTextView = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodFeeTextView == null) {
        break missingId;
      }

      id = R.id.payment_method_error_layout;
      ConstraintLayout paymentMethodErrorLayout = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodErrorLayout == null) {
        break missingId;
      }

      id = R.id.payment_method_error_try_again_button;
      MaterialButton paymentMethodErrorTryAgainButton = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodErrorTryAgainButton == null) {
        break missingId;
      }

      id = R.id.payment_method_green_channel_message_layout;
      ConstraintLayout paymentMethodGreenChannelMessageLayout = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodGreenChannelMessageLayout == null) {
        break missingId;
      }

      id = R.id.payment_method_green_channel_message_text;
      AppCompatTextView paymentMethodGreenChannelMessageText = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodGreenChannelMessageText == null) {
        break missingId;
      }

      id = R.id.payment_method_header_message_layout;
      ConstraintLayout paymentMethodHeaderMessageLayout = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodHeaderMessageLayout == null) {
        break missingId;
      }

      id = R.id.payment_method_header_message_text;
      AppCompatTextView paymentMethodHeaderMessageText = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodHeaderMessageText == null) {
        break missingId;
      }

      id = R.id.payment_method_warning_message_layout;
      ConstraintLayout paymentMethodWarningMessageLayout = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodWarningMessageLayout == null) {
        break missingId;
      }

      // Last lookup. If it succeeds, control falls through to the constructor call and the block
      // never exits by break.
      id = R.id.payment_method_warning_message_text;
      AppCompatTextView paymentMethodWarningMessageText = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodWarningMessageText == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout only here, after all lookups, so a root of another
      // type throws ClassCastException rather than the missing-view error. Arguments follow the
      // constructor's parameter order, not the field order. The locals buttonLayout and
      // payMethodsSecondaryButton fill buttonRow and payMethodSecondaryButton.
      return new FragmentPaymentMethodBinding((ConstraintLayout) rootView,
          binding_usaCitWithUkrClarification, binding_usaCitWithUsaClarification,
          binding_usaCitizenshipQuiz, actionBar, continueButton, amountInput,
          amountPrefixLabelSwitcher, amountInputLayout, titleText, titleTextSwitcher, buttonLayout,
          dividerView, cardLayout, cardTitle, cardButton, cardIcon, methodLayout, methodTitle,
          methodButton, methodSubtitle, payMethodPrimaryButton, payMethodPrimaryButtonSubtitleSwitcher,
          binding_layoutFiledValueMethod, binding_layoutPickedCard, methodOptionSpinner,
          payMethodsButtonRow, payMethodsSecondaryButton, infoText, infoSubtitle, methodOptionGroup,
          methodOptionLabel, methodOptionValue, payButton, payIcon, payLayout, payText, secondIcon,
          secondFakeLayout, secondText, payMethodsLoading, bottomTitle, bottomSubtitle, bottomIcon,
          bottomLayout, bottomText, bottomArrow, footerLayout, footerText,
          paymentMethodUnselectedFieldValueLayout, paymentMethodFieldValueSpinner, paymentMethodAvailableForWithdrawalTextSwitcher, paymentMethodAmountErrorTextSwitcher, paymentMethodFieldValueErrorTextSwitcher, paymentMethodTitleTextView, paymentMethodDepositNoteTextView, paymentMethodGiftCardFirstStepTitleTextView, paymentMethodGiftCardFirstStepDescriptionTextView, paymentMethodGiftCardFirstStepActionButton, paymentMethodGiftCardSecondStepTitleTextView, paymentMethodGiftCardSecondStepDescriptionTextView, paymentMethodGiftCardHeaderViewsGroup, paymentMethodAvailableForWithdrawalLabelTextView, paymentMethodFieldValueChangePaymentMethodButton, paymentMethodFieldValuesContainer, paymentMethodFeeTextView, paymentMethodErrorLayout, paymentMethodErrorTryAgainButton, paymentMethodGreenChannelMessageLayout, paymentMethodGreenChannelMessageText, paymentMethodHeaderMessageLayout, paymentMethodHeaderMessageText, paymentMethodWarningMessageLayout, paymentMethodWarningMessageText);
    }
    // Reached only through a break, with id holding the failing view's id. Example: if no
    // descendant has payment_method_card_icon, id is set to that value, the null check breaks, and
    // getResourceName turns it into a name of the form package:id/payment_method_card_icon. An id
    // unknown to the resources would make getResourceName throw Resources.NotFoundException
    // instead.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is reported as a NullPointerException carrying that resource name, so the
    // caller learns which id the layout lacked. No partial binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Overrides ViewBinding.getRoot with the narrower ConstraintLayout return type, so callers get
   * the root without a cast. It is the same view that was passed to bind.
   */
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
