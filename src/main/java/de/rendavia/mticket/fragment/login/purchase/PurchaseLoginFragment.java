/*
 * Shows a login screen in front of a purchase and, once the user logs in or picks guest checkout,
 * fetches a price for the cart passed in its arguments. Both paths go through
 * startCartPriceRequest, which keeps one RequestTask in pendingRequest and cancels the previous
 * one before starting another. A successful response goes back to the caller as an Intent result,
 * and the fragment then pops itself off the back stack. Status errors go first to
 * LoginErrorHandler and otherwise to an error dialog plus a tracked error event.
 */
package de.rendavia.mticket.fragment.login.purchase;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import de.eos.uptrade.android.fahrinfo.hamburg.R;
import de.rendavia.mticket.ErrorDialogBuilder;
import de.rendavia.mticket.backend.BackendManager;
import de.rendavia.mticket.common.TimeUtils;
import de.rendavia.mticket.fragment.login.BaseLoginFragment;
import de.rendavia.mticket.helper.LoginErrorHandler;
import de.rendavia.mticket.model.cartprice.CartPriceModel;
import de.rendavia.mticket.model.cartprice.CartPriceResponse;
import de.rendavia.mticket.request.HttpResponseStatus;
import de.rendavia.mticket.request.RequestTask;
import de.rendavia.mticket.request.cartprice.CartPriceRequest;
import de.rendavia.mticket.session.SessionManager;
import de.rendavia.mticket.tracking.TrackerManager;
import app.network.CompletionListener;
import app.network.StatusListener;

public class PurchaseLoginFragment extends BaseLoginFragment implements StatusListener, CompletionListener {

    /**
     * REQUEST_BODY and REQUEST_BODY_ARG hold the same string, so the argument key and the result
     * extra key for the cart model are identical.
     */
    private static final String REQUEST_BODY = PurchaseLoginFragment.class.getName() + ".REQUEST_BODY";
    public static final String CART_PRICE_RESPONSE = PurchaseLoginFragment.class.getName() + ".CART_PRICE_RESPONSE";
    public static final String REQUEST_BODY_ARG = PurchaseLoginFragment.class.getName() + ".REQUEST_BODY";

    private LoginErrorHandler errorHandler;

    private RequestTask<?> pendingRequest;

    private CartPriceModel cartPrice;

    public PurchaseLoginFragment() {
        super();
    }

    /**
     * Stores the cart model in the arguments bundle so onCreate can read it back into cartPrice,
     * also when the fragment is recreated from its arguments.
     */
    public PurchaseLoginFragment(CartPriceModel cartPrice) {
        this();
        initArguments().putParcelable(REQUEST_BODY, cartPrice);
    }

    /**
     * Sends RESULT_OK with both the server response and the cart model that was priced, then
     * removes this fragment from the back stack.
     */
    private static void deliverCartPrice(PurchaseLoginFragment purchaseLoginFragment, CartPriceResponse response) {
        Intent result = new Intent();
        result.putExtra(CART_PRICE_RESPONSE, response);
        result.putExtra(REQUEST_BODY_ARG, purchaseLoginFragment.cartPrice);

        purchaseLoginFragment.deliverResult(Activity.RESULT_OK, result);
        purchaseLoginFragment.getEosFragmentManager().popBackStack();
    }

    @Override
    public boolean isAuthenticationRequired() {
        return false;
    }

    /**
     * Reports completion to onWrongAuth as an HTTP 401 status.
     */
    @Override
    public void onComplete() {
        onWrongAuth(new HttpResponseStatus(401));
    }

    /**
     * Marks both the session and the cart options as anonymous before pricing, so the request
     * built from cartPrice carries the anonymous flag.
     */
    @Override
    public void doAnonymousPurchase() {
        SessionManager.setAnonymous(getActivity(), true);
        cartPrice.getOptions().setAnonymous(true);
        startCartPriceRequest(2);
    }

    @Override
    public void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        setTConnectEnabled(true);

        cartPrice = getArguments().getParcelable(REQUEST_BODY);

        errorHandler = new LoginErrorHandler(getActivity(), getEosFragmentManager(),
                getCartContextProvider());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Guest purchase is offered only if the backend supports guest checkout, the language is
        // not "none" and the cart allows anonymous purchase; the flag is set before
        // super.onCreateView builds the view.
        setBuyAnonEnabled(BackendManager.getInstance().hasGuestCheckout() && !"none".equals(TimeUtils.getLanguage(mActivity)) &&
                cartPrice.getOptions().isAnonymousAllowed());

        View view = super.onCreateView(inflater, container, savedInstanceState);

        // Replaces whatever buttons the base layout put in the container with a single inline
        // login button whose clicks go to this fragment.
        mButtonContainer.removeAllViews();
        mButtonLogin = inflater.inflate(R.layout.tickeos_button_login_inline, mButtonContainer, true)
                .findViewById(R.id.btn_login);
        mButtonLogin.setClickable(true);
        mButtonLogin.setOnClickListener(this);

        return view;
    }

    @Override
    public void onLoginSuccessfull(boolean isHidden) {
        // After a login the cart is priced with call type 3, while the anonymous path passes 2.
        startCartPriceRequest(3);
    }

    @Override
    public void onStart() {
        super.onStart();

        getNavigationController().setTitle(R.string.headline_login);
    }

    @Override
    public void onStop() {
        // Cancels a price request that is still running when the fragment stops.
        if (pendingRequest != null) {
            pendingRequest.cancel();
        }
        super.onStop();
    }

    private void startCartPriceRequest(int callType) {
        // Input stays disabled and the progress bar stays visible until the task's onFinish runs.
        setViewEnabled(false);
        updateProgressBar(true, "");


            if(pendingRequest != null) {
                pendingRequest.cancel();
            }

            CartPriceRequest request = CartPriceRequest.create(mActivity, cartPrice, callType);
            pendingRequest = new RequestTask<CartPriceResponse>(this,this) {
                @Override
                public void onSuccess(CartPriceResponse data) {
                    deliverCartPrice(PurchaseLoginFragment.this, data);
                }

                @Override
                public void onFinish() {
                    updateProgressBar(false, "");
                    setViewEnabled(true);
                    // Clears the field only if no newer request has replaced this task in the
                    // meantime.
                    if (pendingRequest == this) {
                        pendingRequest = null;
                    }
                }
            }.execute(request);


    }

    @Override
    public void onStatus(HttpResponseStatus status) {
        // Statuses the login handler does not take fall through to a generic error dialog and a
        // tracked global error event.
        if (!errorHandler.handle(status)) {
            ErrorDialogBuilder.buildErrorDialog(getActivity(), status).show();
            TrackerManager.getTracker().trackErrorEvent("global", ErrorDialogBuilder.getErrorMessage(getActivity(), status, null).toString());
        }
    }
}
