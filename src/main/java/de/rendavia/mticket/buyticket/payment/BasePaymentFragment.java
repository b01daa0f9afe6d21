/*
 * Fragment base that runs payment-method requests (submit, remove, set default) one at a time and
 * reacts to their results with dialogs, cart updates or a redirect to a payment provider. Every
 * request goes through the pendingRequest field: starting a new one cancels the previous, and a
 * PaymentRequestCallback clears the field when it finishes. A submission whose result needs a
 * redirect stores its PaymentInput in a bundle and opens the provider in a custom tab or an in-app
 * browser fragment. On return under request code 30, onActivityResult resubmits that same input.
 * Payment logos are memoized by URL, and the memo is dropped on a data refresh after one of its
 * resources was reloaded.
 */
package de.rendavia.mticket.buyticket.payment;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.collection.ArrayMap;

import de.eos.uptrade.android.fahrinfo.hamburg.R;
import de.rendavia.mticket.BaseFragment;
import de.rendavia.mticket.BaseShopFragment;
import de.rendavia.mticket.ResourceListener;
import de.rendavia.mticket.InfoDialogBuilder;
import de.rendavia.mticket.TickeosActivity;
import de.rendavia.mticket.cache.ResourceCache;
import de.rendavia.mticket.common.LogCat;
import de.rendavia.mticket.customtabs.CustomTabHelper;
import de.rendavia.mticket.fragment.web.interaction.BrowserInteractionFragment;
import de.rendavia.mticket.internal.LibraryInternal;
import de.rendavia.mticket.magnes.RiskComponentSetup;
import de.rendavia.mticket.model.PaymentRedirect;
import de.rendavia.mticket.model.payment.PaymentInfo;
import de.rendavia.mticket.model.payment.PaymentInput;
import de.rendavia.mticket.model.payment.PaymentListResult;
import de.rendavia.mticket.model.payment.PaymentMethod;
import de.rendavia.mticket.model.payment.PaymentReceipt;
import de.rendavia.mticket.model.resource.ResourceItem;
import de.rendavia.mticket.request.BaseHttpRequest;
import de.rendavia.mticket.request.ErrorListener;
import de.rendavia.mticket.request.RequestTask;
import de.rendavia.mticket.request.payment.PaymentInfoRequest;
import de.rendavia.mticket.request.payment.PaymentReceiptRequest;
import de.rendavia.mticket.request.payment.PaymentRequest;
import de.rendavia.mticket.tracking.TrackerManager;

import java.io.File;
import java.util.Map;

/**
 *
 * A base Fragment for Payment Lists. This contains functionality to retrieve a List of Payment
 * Methods with a given Payment Input.
 *
 */
public abstract class BasePaymentFragment
    extends BaseFragment
    implements ResourceListener {

    /**
     * Keys are prefixed with the class name so they do not clash with other entries in the shared
     * arguments or result bundles.
     */
    private static final String STANDALONE_KEY = BasePaymentFragment.class.getName() + ".STANDALONE";
    /**
     * Holds the PaymentInput that travels through a provider redirect and is read back in
     * onActivityResult.
     */
    private static final String PAYMENT_BODY_KEY = BasePaymentFragment.class.getName() + ".PAYMENT_ADD_BODY";

    /**
     * The single tracked request; each request method cancels it before replacing it, and
     * PaymentRequestCallback.onFinish sets it back to null only if it still points to the
     * finishing task.
     */
    private RequestTask<?> pendingRequest;
    private boolean standalone;
    /**
     * Logo drawables keyed by icon URL; only successful loads are stored, so a URL that failed to
     * load is tried again on every call.
     */
    private final Map<String, Drawable> drawableCache = new ArrayMap<>();
    /**
     * Set when a reloaded resource matches a cached logo key, so that the next onDataRefresh
     * clears the cache.
     */
    private boolean cacheDirty = false;

    /**
     * No-argument constructor; standalone then comes from whatever arguments the fragment carries
     * when onCreate runs.
     */
    public BasePaymentFragment() {
        super();
    }

    /**
     * Asks the server to make the method the default, cancelling any earlier pending request
     * first; on success SetDefaultCallback shows the set-default dialog. The fragment also serves
     * as the ErrorListener.
     */
    public void requestSetDefaultPayment(final PaymentMethod paymentMethod) {
        PaymentReceiptRequest request = new PaymentReceiptRequest(getActivity(), paymentMethod);
        RequestTask task = new SetDefaultCallback(this, this);

        if (pendingRequest != null) {
            pendingRequest.cancel();
        }
        pendingRequest = task.execute(request);
    }

    /**
     * Builds the message from the name template and appends a second, space-separated sentence
     * with the details only when they are non-empty; with empty details only the first sentence is
     * shown.
     */
    public void showPaymentAddedDialog(final PaymentMethod paymentMethod) {
        final String template = getResources().getString(R.string.info_payment_method_added);
        String message = String.format(template, paymentMethod.getName());

        if (paymentMethod.getDetails() != null
            && !paymentMethod.getDetails().isEmpty()) {
            StringBuilder messageBuilder = new StringBuilder(message);
            messageBuilder.append(" ");
            messageBuilder.append(String.format(getResources().getString(R.string.info_payment_method_added_details), paymentMethod.getDetails()));
            message = messageBuilder.toString();
        }

        // Read before the dialog is shown and captured by the dismiss listener, which is why it is
        // final.
        final String successTrackingLabel = getString(R.string
                .tickeos_tracking_payment_button_payment_added_success);

        InfoDialogBuilder.createInfoBuilder(mActivity)
                .setMessage(message)
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    // Tracking fires when the dialog is dismissed, not when it is shown.
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        // Log tracking event
                        TrackerManager.getTracker().trackButtonEvent(successTrackingLabel,
                                                 paymentMethod.getTrackingName());
                    }
                })
                .show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Code 30 is the one openPaymentProvider registers for both the browser return and the
        // in-app browser fragment; every other code goes to the base class.
        switch (requestCode) {
            case 30:
                if (resultCode == Activity.RESULT_OK) {
                    mActivity.removeDoneUri(data);

                    // The bundle is looked up under TickeosActivity.DATA_EXTRA first, then under
                    // BaseShopFragment.EXTRA_EXTRAS, the key openPaymentProvider used for the
                    // in-app browser fragment's arguments.
                    Bundle bundle = data.getParcelableExtra(TickeosActivity.DATA_EXTRA);

                    if (bundle == null) {
                        bundle = data.getParcelableExtra(BaseShopFragment.EXTRA_EXTRAS);
                    }

                    if (bundle != null) {
                        PaymentInput body = bundle.getParcelable(PAYMENT_BODY_KEY);
                        if (body != null) {
                            // Resubmitting the same input restarts the submit flow; if the result
                            // again needs a redirect, the cycle repeats.
                            submitPayment(body);
                        } else {
                            LogCat.e("BasePaymentFragment", "onActivityResult " +
                                "body == null");
                        }
                    } else {
                        LogCat.e("BasePaymentFragment", "onActivityResult extras == null");
                    }
                } else if (resultCode == Activity.RESULT_CANCELED) {
                    // A cancelled provider step is only logged, and no request is sent.
                    LogCat.e("BasePaymentFragment", "onActivityResult: Activity.ResultCanceled");
                }
                break;

            default:
                super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Reads the flag from the arguments written by the boolean constructor; getArguments()
        // returns null when no arguments were set, so this line requires them.
        standalone = getArguments().getBoolean(STANDALONE_KEY);
    }

    @Override
    public void onStop() {
        // Stopping cancels whatever request is in flight.
        if (pendingRequest != null) {
            pendingRequest.cancel();
        }

        super.onStop();
    }

    public boolean isStandalone() {
        return standalone;
    }

    /**
     * Stores the flag in the arguments bundle rather than only in the field, so that onCreate
     * reads it from there.
     */
    public BasePaymentFragment(boolean standalone) {
        super();
        initArguments().putBoolean(STANDALONE_KEY, standalone);
    }

    /**
     * PaymentSubmitCallback hands the result together with this same input to handlePaymentResult,
     * which needs the input again if a redirect follows.
     */
    public void submitPayment(final PaymentInput input) {
        PaymentRequest request = new PaymentRequest(getActivity(), input);
        RequestTask task = new PaymentSubmitCallback(this, this, input);

        if (pendingRequest != null) {
            pendingRequest.cancel();
        }
        pendingRequest = task.execute(request);
    }

    /**
     * Removal is sent as a PaymentInfoRequest; on success RemovePaymentCallback shows the removed
     * dialog.
     */
    public void requestRemovePayment(final PaymentMethod paymentMethod) {
        PaymentInfoRequest request = new PaymentInfoRequest(getActivity(), paymentMethod);
        RequestTask task = new RemovePaymentCallback(this, this);

        if (pendingRequest != null) {
            pendingRequest.cancel();
        }
        pendingRequest = task.execute(request);
    }

    /**
     * Executes given {@link PaymentRequestCallback} and cancels any already running Request.
     */
    public <T> RequestTask<T> startRequest(PaymentRequestCallback<T> callback,
                                           BaseHttpRequest<T> request) {
        // Same cancel-then-replace rule as the request methods above, so at most one request is
        // tracked.
        if (pendingRequest != null) {
            pendingRequest.cancel();
        }

        pendingRequest = callback.execute(request);

        // Returns the callback itself, not the value execute returned.
        return callback;
    }

    /**
     * Handles a result from a payment request.
     *
     * @param input         which was used to submit
     * @return true if the result was handled without a redirect, false otherwise
     */
    public boolean handlePaymentResult(final PaymentInput input, final PaymentListResult
        paymentResult) {
        // A null result is not handled and returns false, the same as a redirect.
        if (paymentResult != null) {
            if (paymentResult.needsRedirect()) {
                openPaymentProvider(paymentResult.getRedirect(), input);
            } else {
                // Counts selected methods; for example two selected give count 2, so the cart is
                // left alone and only the success dialog is shown.
                int count = 0;
                for (final PaymentMethod method : paymentResult.getMethods()) {
                    if (method.isSelected()) {
                        count++;
                    }
                }

                if (count == 1 && !standalone) {
                    // If exactly one method is selected and we are not standalone, set it as
                    // payment method for the cart and open the payment summary.
                    getCartContextProvider().getCartContext().setPayment(paymentResult.getSelectedMethod());
                    showSummaryFragment();
                }

                // Show success dialog
                showPaymentAddedDialog(paymentResult.getSelectedMethod());

                // Any non-null result without a redirect counts as handled, including one where
                // the cart was not changed.
                return true;
            }
        }

        return false;
    }

    /**
     * The PaymentInput goes into a bundle under PAYMENT_BODY_KEY so onActivityResult can resubmit
     * it once the provider returns with request code 30.
     */
    public void openPaymentProvider(final PaymentRedirect redirect, final PaymentInput body) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(PAYMENT_BODY_KEY, body);
        // The type string picks the path: "browser" opens a custom tab, and any other type opens
        // the in-app browser fragment.
        if ("browser".equals(redirect.getType())) {
            String riskPayload;
            // A token from getPaypalToken, when present, is passed to RiskComponentSetup before
            // the browser opens.
            if ((riskPayload = redirect.getPaypalToken()) != null) {
                RiskComponentSetup.initAndSendRiskPayload(getContext(), riskPayload);
            }

            Uri br_uri = body.getReturnUri();

            // The return URI and bundle are registered with the activity only when the input
            // carries one; the custom tab opens either way.
            if (br_uri != null) {
                mActivity.putBrowserData(br_uri, this,
                        30, bundle);
            }
            Uri uri = Uri.parse(redirect.getRedirectUrl());
            CustomTabHelper.openCustomTab(getActivity(), uri);
        } else {
            // The activity builds the URL from the redirect, the request code and the input; the
            // fragment below is given the done and cancel URLs.
            Uri uri = mActivity.generateRedirectUrl(redirect, this,
                30, body);
            String title = getString(R.string.headline_payment_list);
            BrowserInteractionFragment fragment = new BrowserInteractionFragment(
                uri.toString(),
                redirect.getDoneUrl(),
                redirect.getCancelUrl(),
                title,
                true
            );
            // EXTRA_EXTRAS is the fallback key onActivityResult checks, and the target fragment
            // with code 30 routes the result back here.
            fragment.initArguments().putParcelable(BaseShopFragment.EXTRA_EXTRAS, bundle);
            fragment.setTargetFragment(this, 30);

            mActivity.getEosFragmentManager().commitFragment(
                    fragment, null,
                    0, null, true,
                    "BrowserInteractionFragment", -1);
        }
    }

    public void showRemovedDialog(PaymentInfo paymentInfo) {

        // Returns without a dialog when the info or its method is missing.
        if (paymentInfo == null || paymentInfo.getPaymentMethod() == null) {
            return;
        }

        final PaymentMethod method = paymentInfo.getPaymentMethod();

        InfoDialogBuilder.createInfoBuilder(mActivity)
                .setTitle(R.string.menu_remove)
                .setMessage(getString(R.string.info_payment_method_removed, method.getName())).show
                ();
    }

    public void showSetDefaultDialog(PaymentReceipt paymentReceipt) {

        // Returns without a dialog when the receipt or its method is missing.
        if (paymentReceipt == null || paymentReceipt.getPaymentMethod() == null) {
            return;
        }

        final PaymentMethod method = paymentReceipt.getPaymentMethod();

        InfoDialogBuilder.createInfoBuilder(mActivity)
                .setTitle(getText(R.string.menu_set_default))
                .setMessage(getString(R.string.info_payment_method_set_default, method.getName()))
                .show();
    }

    /**
     * Inner (non-static) class, so each callback is bound to one fragment instance, which is why
     * subclasses call fragment.super(...).
     */
    public abstract class PaymentRequestCallback<T>
        extends RequestTask<T> {

        public PaymentRequestCallback(ErrorListener errorListener) {
            super(errorListener);
        }

        @Override
        public void onFinish() {
            // Identity check: a task already replaced by a newer request leaves pendingRequest
            // alone and does not call the hook.
            if (this == pendingRequest) {
                pendingRequest = null;
                onRequestCancelled();
            }
        }
    }

    /**
     * Empty hook; subclasses can override it to react when the tracked request finishes.
     */
    public void onRequestCancelled() {
    }

    /**
     * Loads the logo of a payment method, falling back to a default image.
     */
    public Drawable loadPaymentLogo(PaymentMethod paymentMethod) {

        String url = paymentMethod.getIconUrl();

        Drawable drawable = null;
        // isGraphic rejects empty or whitespace-only URLs, so those skip straight to the fallback
        // icon.
        if (url != null && TextUtils.isGraphic(url)) {
            // A cache hit returns at once, bypassing the fallback chain.
            if (drawableCache.containsKey(url)) {
                return drawableCache.get(url);
            }
            drawable = LibraryInternal.loadDrawable(getContext(), url);
            if (drawable != null) {
                drawableCache.put(url, drawable);
            }

        }

        // Try the cached fallback icon
        if (drawable == null &&
                paymentMethod.getFallbackIconUrl() != null &&
                TextUtils.isGraphic(paymentMethod.getFallbackIconUrl())) {
            final String fallbackKey = paymentMethod.getFallbackIconUrl();
            // The fallback comes from the shared ResourceCache by its URL and is not stored in
            // drawableCache, so it is looked up on every call.
            drawable = ResourceCache.getInstance().get(fallbackKey);
        }

        // Fallback to default Image
        if (drawable == null) {
            // Last resort when neither the icon URL nor the fallback produced a drawable.
            drawable = getResources().getDrawable(R.drawable.payment_logo_unknown);
        }

        return drawable;
    }

    @Override
    public void onResourceFileLoaded(ResourceItem item, File resource) {
        // Only a resource whose key matches a cached icon URL marks the cache dirty; the cache
        // itself is kept until the next data refresh.
        if (drawableCache.containsKey(item.getKey())) {
            cacheDirty = true;
        }
    }

    @Override
    public void onDataRefresh(boolean success) {
        // Clears all cached logos at once, not just the reloaded one, and only when something was
        // marked dirty; the success flag is not checked.
        if (cacheDirty) {
            cacheDirty = false;
            drawableCache.clear();
        }
    }
}
