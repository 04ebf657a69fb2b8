/*
 * Declares the commands a change password screen implementation must accept, on top of what
 * Analytics requires. They cover clearing fields, the submit button, progress and errors, dialogs,
 * the keyboard, navigation, and switching layouts by ChangePasswordScreenType. Only the old and
 * new password error methods take a message string, and showScreen takes a screen type. Every
 * other method takes no arguments and returns nothing.
 */
package app.loginaction;

import com.garvetor.dmarketmobile.presentation.fragment.changepassword.ChangePasswordScreenType;

import app.mvi2.Analytics;

public interface ChangePasswordView extends Analytics {
   void clearFields();

   void closeScreen();

   void disableSubmitButton();

   void enableSubmitButton();

   void finishScreen();

   void hideError();

   void hideProgress();

   void navigateBack();

   void notifySubmit();

   void openLoginScreen();

   void resetValidation();

   void showCancelDialog();

   void showConfirmation();

   void showEmptyState();

   void showKeyboard();

   void showNetworkError();

   void showOldPasswordError(String error);

   void showNewPasswordError(String error);

   void showPasswordError();

   void showPasswordMismatch();

   void showProgress();

   void showScreen(ChangePasswordScreenType screenType);

   void showSuccessMessage();
}
