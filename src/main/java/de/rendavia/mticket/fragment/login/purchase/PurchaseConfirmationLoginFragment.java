/*
 * Login screen shown at the last step of a purchase: the user confirms with biometrics or a
 * password, and a successful login fires the buy request for the cart passed in the arguments. The
 * buy button's layout and label come from the cart's payment method and price. loginPhase tracks
 * whether biometric confirmation is running or the password form is in use, and it survives
 * recreation through saved state. A buy request still running when state is saved is cancelled,
 * then fired again after the view is recreated. Results go to handleProductBuyInfo, and failures
 * go to a PurchaseErrorHandler or a wrong-authentication dialog.
 */
package de.rendavia.mticket.fragment.login.purchase;

import de.rendavia.mticket.BaseShopFragment;
import app.http.TaskResult;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import de.eos.uptrade.android.fahrinfo.hamburg.R;
import de.rendavia.mticket.BaseFragment;
import de.rendavia.mticket.ErrorDialogBuilder;
import de.rendavia.mticket.PaymentMethodMatcher;
import de.rendavia.mticket.TickeosActivity;
import de.rendavia.mticket.backend.BackendManager;
import de.rendavia.mticket.biometric.BiometricHelper;
import de.rendavia.mticket.buyticket.summary.SummaryFragment;
import de.rendavia.mticket.common.LogCat;
import de.rendavia.mticket.common.PriceUtils;
import de.rendavia.mticket.fragment.PurchaseErrorHandler;
import de.rendavia.mticket.fragment.context.CartContextHolder;
import de.rendavia.mticket.fragment.context.CartContextProvider;
import de.rendavia.mticket.fragment.login.BaseLoginFragment;
import de.rendavia.mticket.helper.FingerprintUtils;
import de.rendavia.mticket.helper.KeyboardUtils;
import de.rendavia.mticket.helper.ResourceHelper;
import de.rendavia.mticket.helper.ThemeHelper;
import de.rendavia.mticket.internal.LibraryInternal;
import de.rendavia.mticket.model.buy.BuyInfo;
import de.rendavia.mticket.model.buy.Cart;
import de.rendavia.mticket.model.cartprice.CartPrice;
import de.rendavia.mticket.model.cartprice.CartPriceResponse;
import de.rendavia.mticket.model.payment.PaymentMethod;
import de.rendavia.mticket.request.HttpResponse;
import de.rendavia.mticket.request.HttpResponseStatus;
import de.rendavia.mticket.request.RequestTask;
import de.rendavia.mticket.request.buy.BuyRequest;
import de.rendavia.mticket.session.SessionManager;
import de.rendavia.mticket.sharedprefs.MobileShopPrefKey;
import de.rendavia.mticket.sharedprefs.SharedPrefsHelper;
import de.rendavia.mticket.tracking.TrackerManager;

import java.math.BigDecimal;

public class PurchaseConfirmationLoginFragment extends BaseLoginFragment implements DialogInterface.OnCancelListener {

  /**
   * Each key is prefixed with the class name to keep it apart from other keys in the same bundles.
   */
  private static final String ARG_REQUEST = PurchaseConfirmationLoginFragment.class.getName() + ".REQUEST";
  private static final String ARG_REMEMBER_LOGIN = PurchaseConfirmationLoginFragment.class.getName() + ".REMEMBER_LOGIN";
  private static final String ARG_PHASE = PurchaseConfirmationLoginFragment.class.getName() + ".PHASE";
  private static final String ARG_REQUEST_PENDING = PurchaseConfirmationLoginFragment.class.getName() + ".REQUEST_PENDING";

  /**
   * The cart to buy, read from ARG_REQUEST in onCreate. fireBuyRequest and onLoginSuccessfull both
   * assume it is set.
   */
  private Cart buyRequest;
  /**
   * Kept so onSaveInstanceState can cancel a running request and mark it for refiring.
   */
  private RequestTask<BuyInfo> buyRequestTask;
  /**
   * Created on first use in onCreateView and reused on later view creations. It also reports
   * whether an error dialog is showing.
   */
  private PurchaseErrorHandler contextFragment;
  /**
   * Written to saved state and read back only when a pending request is refired in onViewCreated.
   */
  private boolean rememberLogin;

  // 0 = initial, 1 = fingerprint confirmation running, 2 = password confirmation
  private int loginPhase = 0;
  /**
   * Created in onResume when biometric confirmation can run, or in onCreate when phase 1 is
   * restored. Cleared in onDestroy.
   */
  private BiometricHelper biometricHelper = null;

  /**
   * The cart goes into the arguments so it survives recreation. The cart context is added only if
   * it is not persistent and is a CartContextHolder.
   */
  public PurchaseConfirmationLoginFragment(final CartContextProvider cart, final Cart buyRequest) {
    this();
    if (getArguments() == null) {
      setArguments(new Bundle());
    }
    if (!cart.isPersistent() && cart instanceof CartContextHolder) {

      getArguments().putParcelable(BaseFragment.ARG_CART_CONTEXT, (CartContextHolder) cart);
    }
    getArguments().putParcelable(ARG_REQUEST, buyRequest);
  }

  /**
   * Android uses this constructor when it recreates the fragment; state then comes only from the
   * arguments bundle.
   */
  public PurchaseConfirmationLoginFragment() {
    // do nothing
  }

  @Override
  public void doAnonymousPurchase() {
    throw new UnsupportedOperationException();
  }

  /**
   * Needs buyRequest to be set and an activity to be attached, since the request, dialogs and
   * indicators all use getActivity().
   */
  private void fireBuyRequest() {
    LogCat.i("PurchaseConfirmationLoginFragment", "fireOrRefireBuyRequest() ");
    // Here buyRequest still means the field. The local declared on the next line shadows it for
    // the rest of the method.
    buyRequest.prepareForPurchase();

    final BuyRequest buyRequest = new BuyRequest(this.getActivity(), this.buyRequest);
    // The anonymous task reads the fragment's private state through the static accessors at the
    // end of the class.
    this.buyRequestTask = new RequestTask<BuyInfo>(PurchaseConfirmationLoginFragment.this) {

      @Override
      public void onSuccess(final BuyInfo buyInfo) {
        handleProductBuyInfo(getBuyRequest(PurchaseConfirmationLoginFragment.this), buyInfo);
      }

      @Override
      public void onError(final HttpResponse response) {
        // handled in handleResult
      }

      @Override
      public void handleResult(final TaskResult result) {
        final HttpResponse response = result.response;
        final HttpResponseStatus status = response.getStatus();
        // A 401 means the confirmation credentials were rejected, so a dedicated dialog is shown
        // and tracked. Any other status goes to the error handler together with the cart.
        if (status.getStatusCode() == 401) {
          final CharSequence errorTitle = getActivity().getText(R.string.error_wrong_confirm_auth_title);
          final CharSequence errorMessage = getActivity().getText(R.string.error_wrong_confirm_auth);

          ErrorDialogBuilder.createBuilder(getActivity())
                  .setTitle(errorTitle)
                  .setMessage(errorMessage)
                  .show();

          TrackerManager.getTracker().trackErrorEvent("global", errorMessage.toString());
        } else {
          getContextFragment(PurchaseConfirmationLoginFragment.this).handleError(status, getBuyRequest(PurchaseConfirmationLoginFragment.this));
        }

        // Runs after either branch, whatever the status.
        SessionManager.setLoggedIn(getTickeosActivity(PurchaseConfirmationLoginFragment.this), true);
      }

      // Undoes the progress bar and loading indicator shown before the request was fired, and ends
      // the login state.
      @Override
      public void onFinish() {
        LogCat.i("PurchaseConfirmationLoginFragment", "doCleanup()");
        PurchaseConfirmationLoginFragment.doPostLogin(PurchaseConfirmationLoginFragment.this);
        updateProgressBar(false, "");
        KeyboardUtils.hideLoadingIndicator(getActivity());
      }
    };
    this.buyRequestTask.execute(buyRequest);
  }

  /**
   * For request codes 28 and 29 with RESULT_OK, the cart's buy data is attached under EXTRA_EXTRAS
   * before the base class gets the result. A null data intent is replaced by an empty one so there
   * is always an intent to attach to.
   */
  @Override
  public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
    final Intent result = data != null ? data : new Intent();
    if ((requestCode == 28 || requestCode == 29) && resultCode == Activity.RESULT_OK) {
      // pass the buy data back together with the payment result
      Bundle extras = new Bundle();
      putBuyData(buyRequest, extras);
      result.putExtra(BaseShopFragment.EXTRA_EXTRAS, extras);
    }
    super.onActivityResult(requestCode, resultCode, result);
  }

  /**
   * Static bridge that lets the anonymous buy task read the private cart field.
   */
  public static Cart getBuyRequest(final PurchaseConfirmationLoginFragment purchaseConfirmationLoginFragment) {
    return purchaseConfirmationLoginFragment.buyRequest;
  }

  /**
   * Any dialog that reports a cancel to this fragment switches it to phase 2, the password
   * confirmation.
   */
  @Override
  public void onCancel(final DialogInterface dialog) {
    loginPhase = 2;
  }

  @Override
  public void onCreate(final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setTrackLoginButton(getString(R.string.tickeos_tracking_purchase_confirmation_login_button_buy));
    setTrackForgotPasswordButton(getString(R.string.tickeos_tracking_purchase_confirmation_login_button_forgot_password));

    // Without ARG_REQUEST in the arguments, the cart field stays null.
    if (getArguments() != null) {
      if (getArguments().containsKey(ARG_REQUEST)) {
        this.buyRequest = getArguments().getParcelable(ARG_REQUEST);
        LogCat.v("PurchaseConfirmationLoginFragment", "onCreate getArguments().containsKey(ARG_REQUEST)");
      }
    }

    if (savedInstanceState != null) {
      // Restoring phase 1 recreates the biometric helper so confirmation can continue. onResume
      // may replace it with a new one.
      this.loginPhase = savedInstanceState.getInt(ARG_PHASE);
      if (this.loginPhase == 1) {
        if (this.biometricHelper == null) {
          this.biometricHelper = new BiometricHelper(getActivity(), this);
        }
      }
    }
  }


  @Override
  public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
    this.setBuyAnonEnabled(false);

    View view = super.onCreateView(inflater, container, savedInstanceState);

    setAllowNameChange(false);
    hideRegisterButtons();

    // Both reads assume a cart context is available. payment decides which button is shown, and
    // cartPriceResponse only feeds the label.
    final PaymentMethod payment = getCartContextProvider().getCartContext().getPayment();
    final CartPriceResponse cartPriceResponse = getCartContextProvider().getCartContext().getCartPriceResponse();
    // With no payment method, the base layout's buttons are kept unchanged.
    if (payment != null) {
      if (payment.getIdentifier().equalsIgnoreCase("logpay_wallet_google_pay")) {
        getContext();
      } else if (payment.getProviderType().equalsIgnoreCase("paypal")) {
        PaymentMethodMatcher matcher = new PaymentMethodMatcher(getContext());
        int result = matcher.match(payment.getPaymentKey());
        if (result == 0) {
          mButtonContainer.removeAllViews();

          // If the payment does not ask for a logo on the left, the proceed layout is used: logo
          // on the right when the locale resource equals de, on the left otherwise. If it does ask
          // for a left logo, the buy layout with a left logo is used.
          if (!payment.isLogoOnLeft())
            if (ResourceHelper.getStringByName(getContext().getResources(), "tickeos_locale").equals("de")) {
              mButtonLogin = inflater.inflate(R.layout.tickeos_button_proceed_with_paypal_logo_right, mButtonContainer, false);
            } else {
              mButtonLogin = inflater.inflate(R.layout.tickeos_button_proceed_with_paypal_logo_left, mButtonContainer, false);
            }
          else {
            mButtonLogin = inflater.inflate(R.layout.tickeos_button_buy_with_paypal_logo_left, mButtonContainer, false);
          }

          // Given a fixed id and added by hand, since inflate was told not to attach it.
          mButtonLogin.setId(4321);
          mButtonContainer.addView(mButtonLogin);
          mButtonLogin.setOnClickListener(this);
        }
      } else {

        // Default path: the inline login button replaces the base buttons, and if it is a Button,
        // its label is chosen from the payment and price.
        mButtonContainer.removeAllViews();
        final View buttonContainer = inflater.inflate(R.layout.tickeos_button_login_inline, mButtonContainer, true);
        mButtonLogin = buttonContainer.findViewById(R.id.btn_login);
        if (mButtonLogin instanceof Button) {
          String btnLabel;
          // The label is the confirm text for payments that need confirmation. A zero total shows
          // the validate text for a credits-only cart, or the zero-price text otherwise. Any other
          // total shows its formatted price, and with no price at all the short buy text is used.
          if (payment.isConfirmationRequired()) {
            btnLabel = getString(R.string.login_btn_confirm);
          } else {
            if (cartPriceResponse != null && cartPriceResponse.getPrice() != null) {
              final CartPrice cartPrice = cartPriceResponse.getPrice();
              // compareTo treats 0.00 and 0 as equal, while BigDecimal.equals would not.
              if (cartPrice.getAmount().compareTo(BigDecimal.ZERO) == 0) {
                btnLabel = (getGlobalCartContext().hasOnlyCredits()) ? (getString(R.string.login_btn_buy_validate)) : (getString(R.string.login_btn_buy_price_zero));
              } else {
                String priceText;
                // A valid discount replaces the amount in the label. For example, amount 4.50 with
                // a valid discount value of 3.00 shows 3.00 in the buy-for text.
                if (payment.hasDiscount() && payment.getDiscount().isValid()) {
                  priceText = PriceUtils.formatPrice(payment.getDiscount().getValue(), cartPrice.getCurrency());
                } else {
                  priceText = PriceUtils.formatPrice(cartPrice.getAmount(), cartPrice.getCurrency());
                }
                btnLabel = String.format(getString(R.string.login_btn_buy_for), priceText);
              }
            } else {
              btnLabel = getString(R.string.login_btn_buy_short);
            }
          }
          ((Button) mButtonLogin).setText(btnLabel);
        }
        mButtonLogin.setVisibility(View.VISIBLE);
        mButtonLogin.setClickable(true);
        mButtonLogin.setOnClickListener(this);
      }
    }

    // Created once per fragment instance and kept when the view is recreated.
    if (this.contextFragment == null) {
      this.contextFragment = new PurchaseErrorHandler(getActivity(), getCartContextProvider(), this);
    }

    // Focus moves to the password field only in phase 0 and only while no error dialog is showing.
    if (!this.contextFragment.isDialogShowing() && this.loginPhase == 0) {
      ThemeHelper.requestFocus((View) mEditTextPassword);
    }

    // onEditorAction checks for this IME action id 101 to trigger the buy button.
    mEditTextPassword.setImeActionLabel(getResources().getString(R.string.login_btn_buy_short), 101);
    mEditTextPassword.setOnEditorActionListener(this);

    // If the login-checkbox preference is off (default on), the box is unchecked and hidden.
    // Otherwise it shows the saved confirm-purchase choice, which defaults to unchecked.
    if (this.mCheckboxStayLoggedIn != null) {
      this.mCheckboxStayLoggedIn.setText(mActivity.getResources().getString(R.string.login_confirm_chk_stay));
      if (!SharedPrefsHelper.getBoolean(mActivity, MobileShopPrefKey.CHECKBOX_LOGIN, true)) {
        this.mCheckboxStayLoggedIn.setChecked(false);
        this.mCheckboxStayLoggedIn.setVisibility(View.INVISIBLE);
      } else {
        boolean cbState = SharedPrefsHelper.getBoolean(mActivity, MobileShopPrefKey.CHECKBOX_CONFIRM_PURCHASE, false);
        this.mCheckboxStayLoggedIn.setChecked(cbState);
        this.mCheckboxStayLoggedIn.setVisibility(View.VISIBLE);
      }
    }

    return view;
  }

  @Override
  public void onDestroy() {
    if (this.biometricHelper != null) {
      this.biometricHelper = null;
    }

    super.onDestroy();
  }

  @Override
  public boolean onEditorAction(final TextView arg0, final int actionId, final KeyEvent arg2) {
    // The keyboard action acts as a click on the buy button, but only while the button is enabled,
    // and the event is consumed either way. Other action ids return false so default handling
    // runs.
    if (actionId == 101) {
      if (mButtonLogin.isEnabled()) {
        onClick(mButtonLogin);
      }
      return true;
    }
    return false;
  }

  @Override
  public void onExecutePurchaseRetry(final CartContextProvider cartContext, final Cart buyRequest) {
    // Ignores both arguments and resends the stored cart.
    fireBuyRequest();
  }

  @Override
  public void onLoginSuccessfull(final boolean rememberLogin) {
    // Kept for saved state, so a request refired after recreation uses the same value.
    this.rememberLogin = rememberLogin;
    SessionManager.setRememberLogin(mActivity, rememberLogin);

    // There are three outcomes: initialise the payment if needed, show a blocking dialog if items
    // were removed from the cart, or otherwise fire the buy request with the progress UI shown.
    if (this.isPaymentInitRequired(getCartContextProvider(), buyRequest)) {
      initPayment(getCartContextProvider(), buyRequest);
    } else {
      if (buyRequest.getRemovedCount() > 0) {
        // The summary screen is refreshed only if products remain and a fragment is found under
        // the SummaryFragment tag.
        if (getCartContextProvider().getCartContext().getCartPriceRequestBody().getProductCount() > 0
                && getEosFragmentManager().findFragment("SummaryFragment") != null) {
          ((SummaryFragment) getEosFragmentManager().findFragment("SummaryFragment")).refresh();
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle(R.string.dialog_buy_product_was_removed_title)
                .setMessage(getContext().getResources().getString(R.string.dialog_buy_product_was_removed))
                .setPositiveButton(R.string.dialog_set, new DialogInterface.OnClickListener() {
                  public void onClick(DialogInterface dialog, int id) {
                    dialog.dismiss();
                    // The dialog is not cancelable, so this button is the only way out, and it
                    // leaves the screen through the back stack.
                    getEosFragmentManager().popBackStack();
                  }
                })
                .setCancelable(false).show();
        return;
      }
      // Progress UI is shown before firing, and the task's onFinish hides it again.
      KeyboardUtils.showLoadingIndicator(getActivity());
      updateProgressBar(true, getString(R.string.dialog_progress_wait_purchase));
      fireBuyRequest();
    }
  }

  @Override
  public void onPrePurchaseRetry() {
    // Shows the same progress UI as a normal purchase before handing over to onPreRequest.
    KeyboardUtils.showLoadingIndicator(getActivity());
    updateProgressBar(true, getString(R.string.dialog_progress_wait_purchase));
    onPreRequest();
  }

  @Override
  public void onPurchaseCanceled() {
    // Logs the user out, reports the interruption, clears the cart context and then leaves the
    // screen.
    SessionManager.setLoggedIn(getActivity(), false);
    LibraryInternal.notifyPurchaseInterrupted();
    clearGlobalCartContext();
    mActivity.getEosFragmentManager().tryPopBackStack();
  }

  @SuppressLint("MissingPermission")
  @Override
  public void onResume() {
    super.onResume();

    boolean hasFingerprintSupport = false;

    // A phase of 2 is kept on resume, so once the password form is in use, biometrics are not
    // started again.
    if (this.loginPhase == 0 || this.loginPhase == 1) {
      // The preference defaults to on when it was never saved.
      boolean enableFP = SharedPrefsHelper.getBoolean(getContext(), MobileShopPrefKey.CHECKBOX_FINGERPRINT_CONFIRMATION, true);
      // All checks must pass: permission granted, preference on, backend offers biometric
      // confirmation, hardware available, and a new helper that can authenticate. Any failed check
      // sets the phase to 2.
      if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.USE_FINGERPRINT) == PackageManager.PERMISSION_GRANTED && enableFP &&
              BackendManager.getInstance().hasBiometricConfirmation() &&
              FingerprintUtils.isAvailable(getContext()) &&
              (this.biometricHelper = new BiometricHelper(getActivity(), this)).canAuthenticate()) {
        hasFingerprintSupport = true;
        this.loginPhase = 1;

        this.biometricHelper.authenticate();
      }
    }

    if (!hasFingerprintSupport) {
      this.loginPhase = 2;
    }
  }

  /**
   * A running buy request is cancelled instead of carried across recreation. The pending flag
   * makes onViewCreated fire it again through onLoginSuccessfull.
   */
  @Override
  public void onSaveInstanceState(final Bundle outState) {
    super.onSaveInstanceState(outState);

    outState.putBoolean(ARG_REMEMBER_LOGIN, this.rememberLogin);
    outState.putInt(ARG_PHASE, this.loginPhase);
    if (this.buyRequestTask != null && this.buyRequestTask.isRunning()) {
      this.buyRequestTask.cancel();
      outState.putBoolean(ARG_REQUEST_PENDING, true);
    }
  }

  @Override
  public void onStartingErrorHandling() {
    // Ends the login state and hides the progress UI when error handling begins.
    onPostLogin();
    updateProgressBar(false, "");
    KeyboardUtils.hideLoadingIndicator(getActivity());
  }

  @Override
  public void onUnhandledError(final HttpResponseStatus status) {
    // Unhandled statuses get the same error dialog and tracking as a wrong authentication.
    onWrongAuth(status);
  }

  @Override
  public void onViewCreated(final View view, @Nullable final Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    // Only a request cancelled during save is refired, using the remember-login value saved with
    // it, once the view exists.
    if (savedInstanceState != null) {
      if (savedInstanceState.getBoolean(ARG_REQUEST_PENDING, false)) {
        this.rememberLogin = savedInstanceState.getBoolean(ARG_REMEMBER_LOGIN);

        onLoginSuccessfull(this.rememberLogin);
      }
    }
  }

  @Override
  public void onWrongAuth(final HttpResponseStatus status) {
    ErrorDialogBuilder.buildErrorDialog(getActivity(), status).show();

    // The tracked text is built separately from the dialog, with null as the third argument.
    final String errorMessage = ErrorDialogBuilder.getErrorMessage(getActivity(), status, null).toString();
    TrackerManager.getTracker().trackErrorEvent("global", errorMessage);

  }

  /**
   * Receives the checkbox's new value, and the saved choice is what onCreateView restores into the
   * box next time.
   */
  @Override
  public void saveCheckboxState(final boolean checkboxValue) {
    SharedPrefsHelper.saveString(getActivity(), MobileShopPrefKey.CHECKBOX_CONFIRM_PURCHASE, String.valueOf(checkboxValue));

    if (checkboxValue) {
      // if confirmationLogin is checked then disable fingerprint confirmation
      SharedPrefsHelper.saveString(getActivity(), MobileShopPrefKey.CHECKBOX_FINGERPRINT_CONFIRMATION, String.valueOf(false));
    }
  }

  @Override
  public boolean isAuthenticationRequired() {
    return true;
  }

  @Override
  public void setupNavigation() {
    super.setupNavigation();
    getNavigationController().setTitle((CharSequence) mActivity.getResources().getString(R.string.headline_confirm));
  }

  /**
   * Static bridge that gives the anonymous buy task the hosting activity.
   */
  public static TickeosActivity getTickeosActivity(final PurchaseConfirmationLoginFragment purchaseConfirmationLoginFragment) {
    return purchaseConfirmationLoginFragment.mActivity;
  }

  /**
   * Values follow the 0, 1 and 2 scheme of loginPhase, and no range check is made.
   */
  public void setLoginPhase(final int phase) {
    this.loginPhase = phase;
  }

  /**
   * Static bridge that gives the anonymous buy task the error handler. It is null until
   * onCreateView has run.
   */
  public static PurchaseErrorHandler getContextFragment(final PurchaseConfirmationLoginFragment purchaseConfirmationLoginFragment) {
    return purchaseConfirmationLoginFragment.contextFragment;
  }

  /**
   * Static bridge that lets the anonymous buy task run the post-login cleanup.
   */
  public static void doPostLogin(final PurchaseConfirmationLoginFragment purchaseConfirmationLoginFragment) {
    purchaseConfirmationLoginFragment.onPostLogin();
  }
}
