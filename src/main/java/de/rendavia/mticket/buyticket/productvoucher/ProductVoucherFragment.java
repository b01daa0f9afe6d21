/*
 * Lets the user type or scan a voucher code, prices the cart with that voucher added, and routes
 * them on from the answer. A proceed click deep-copies the global cart request body, adds the
 * voucher to the copy, and sends a cart price request. The response comes back through the static
 * handleCartPriceResponse, which shares voucherCode and cartPriceRequestBody with the click. The
 * scan path runs from the camera permission to BarcodeScannerFragment and onActivityResult, which
 * parks the link in shared preferences. onStart reads the link into the text field and onStop
 * deletes it.
 */
package de.rendavia.mticket.buyticket.productvoucher;

import de.rendavia.mticket.request.RequestTask;

import de.rendavia.mticket.request.cartprice.CartPriceRequest;

import de.rendavia.mticket.tracking.TrackerManager;

import de.rendavia.mticket.sharedprefs.SharedPrefsHelper;

import de.rendavia.mticket.helper.KeyboardUtils;

import de.rendavia.mticket.common.ParcelUtils;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import listener.HttpErrorListener;
import de.eos.uptrade.android.fahrinfo.hamburg.R;
import de.rendavia.mticket.BaseFragment;
import de.rendavia.mticket.TickeosActivity;
import de.rendavia.mticket.backend.BackendManager;
import de.rendavia.mticket.barcodescanner.BarcodeScannerFragment;
import de.rendavia.mticket.buyticket.product.ProductFragment;
import de.rendavia.mticket.common.LogCat;
import de.rendavia.mticket.database.DatabaseProvider;
import de.rendavia.mticket.model.product.AuthenticationRequirement;
import de.rendavia.mticket.model.cartprice.CartProduct;
import de.rendavia.mticket.model.cartprice.CartPriceResponse;
import de.rendavia.mticket.model.cartprice.CartPrice;
import de.rendavia.mticket.model.cartprice.CartPriceModel;
import de.rendavia.mticket.model.cart.VoucherProduct;
import de.rendavia.mticket.model.payment.Payment;
import de.rendavia.mticket.model.message.PaymentMessage;
import de.rendavia.mticket.model.product.Product;
import de.rendavia.mticket.model.product.ProductIdentifier;
import de.rendavia.mticket.peer.product.ProductRepository;
import de.rendavia.mticket.request.HttpResponseStatus;
import de.rendavia.mticket.session.SessionManager;
import de.rendavia.mticket.sharedprefs.MobileShopPrefKey;
import de.rendavia.mticket.view.buttons.ThemeButton;

import java.util.ArrayList;
import java.util.List;

/**
 * The public static accessors take the fragment as a parameter and give code outside the class
 * access to its private state and to the private response handler.
 */
public class ProductVoucherFragment extends BaseFragment implements View.OnClickListener, HttpErrorListener {
    private static final String FRAGMENT_TAG_PRODUCT_FRAGMENT = "ProductFragment";
    /**
     * Given to the scanner as its target request code and matched in onActivityResult; any other
     * code there is passed to super.
     */
    private static final int REQUEST_CODE = 30;
    /**
     * Matched in onRequestPermissionsResult to recognise the camera permission request made from
     * onClick.
     */
    private static final int REQUEST_PERMISSION_CODE = 250;
    private View rootView;
    private ThemeButton proceedButton;
    private TextView voucherEditText;
    /**
     * Handle of the running price request returned by the adapter's send; clearCartPriceRequest
     * sets it back to null.
     */
    private RequestTask<CartPriceResponse> cartPriceRequest;
    /**
     * Copy of the global request body with the typed voucher added. It is written into the global
     * cart context only after a response without errors, so a rejected voucher leaves the global
     * cart body unchanged.
     */
    private CartPriceModel cartPriceRequestBody;
    /**
     * Set on proceed or from a scanned link in onStart, and compared with the voucher codes in the
     * response to find the matching voucher.
     */
    private String voucherCode;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        super.onCreateView(layoutInflater, viewGroup, bundle);
        // The inflated view is kept in a field, so inflation, listener wiring and visibility setup
        // happen once per fragment instance; later calls return the same view.
        if (rootView == null) {
            rootView = layoutInflater.inflate(R.layout.fragment_product_voucher, viewGroup, false);
            proceedButton = rootView.findViewById(R.id.button_product_voucher_button_proceed);
            TextView productVoucherQr = rootView.findViewById(R.id.text_product_voucher_with_qr);
            TextView productVoucherNoQr = rootView.findViewById(R.id.text_product_voucher_without_qr);
            TextView scanCreditCard = rootView.findViewById(R.id.tickeos_scan_credit_card);
            voucherEditText = rootView.findViewById(R.id.tickeos_product_voucher_edittext);
            voucherEditText.setSingleLine();
            voucherEditText.setImeOptions(EditorInfo.IME_ACTION_DONE);
            voucherEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    // Maps the keyboard's Done action to a proceed click, so both submit paths run
                    // the same onClick code. Returning true consumes the action; other actions
                    // fall through to default handling.
                    if (actionId == EditorInfo.IME_ACTION_DONE) {
                        if (proceedButton != null) {
                            proceedButton.performClick();
                        }
                        return true;
                    }
                    return false;
                }
            });

            proceedButton.setOnClickListener(this);
            scanCreditCard.setOnClickListener(this);

            // With voucher scanning disabled the scan link is hidden, so the camera and scanner
            // flow cannot be started from this screen.
            if (BackendManager.getInstance().isVoucherScanEnabled()) {
                productVoucherQr.setVisibility(View.VISIBLE);
                productVoucherNoQr.setVisibility(View.GONE);
                scanCreditCard.setVisibility(View.VISIBLE);
            } else {
                productVoucherQr.setVisibility(View.GONE);
                productVoucherNoQr.setVisibility(View.VISIBLE);
                scanCreditCard.setVisibility(View.GONE);
            }

            // Progress bar fields inherited from BaseFragment, used later by updateProgressBar.
            mProgressbarHorizontal = rootView.findViewById(R.id.progressbar_horizontal);
            mProgressbarText = rootView.findViewById(R.id.progressbar_text);
        }
        return rootView;
    }

    @Override
    public void setupNavigation() {
        getNavigationController().reset();
        getNavigationController().setHeadline(R.string.headline_product_voucher);
    }

    @Override
    public void onDestroyView() {
        KeyboardUtils.hideKeyboard(getActivity());
        super.onDestroyView();
    }

    @Override
    public void onClick(View view) {
        View focusedView = getActivity().getCurrentFocus();
        if (focusedView != null) {
            focusedView.clearFocus();
        }
        if (view.getId() == R.id.button_product_voucher_button_proceed) {
            // Trimming keeps surrounding spaces out of both the voucher sent to the backend and
            // the code later matched against the response.
            String code = voucherEditText.getText().toString().trim();
            final Context context = view.getContext();
            voucherCode = code;
            CartPriceModel original = getGlobalCartContext().getCartPriceRequestBody();
            // deep copy of the request body via a Parcel
            cartPriceRequestBody = ParcelUtils.copyParcelable(Parcel.obtain(), original, CartPriceModel.class.getClassLoader());
            // A failed copy is treated as fatal rather than sending a request without a body.
            if (cartPriceRequestBody == null) {
                throw new IllegalStateException("body == null");
            }
            KeyboardUtils.showLoadingIndicator(getActivity());
            updateProgressBar(true, getString(R.string.dialog_cart_udpate));
            CartPrice price = cartPriceRequestBody.getCart();
            AuthenticationRequirement voucher = new AuthenticationRequirement(code);
            // The voucher is added only to the copy, not to the global body read above.
            price.getVouchers().add(voucher);
            boolean authenticate = SessionManager.isLoggedIn(context);
            // Logged-in users send request type 1 and anonymous users type 0.
            int type = authenticate ? 1 : 0;
            CartPriceRequest purchaseRequestFactory = CartPriceRequest.create(getActivity(), cartPriceRequestBody, type);
            LocationAdapter adapter = new LocationAdapter(this, this);
            // The adapter is built with this fragment twice, and the task it returns is kept in
            // cartPriceRequest.
            cartPriceRequest = adapter.send(purchaseRequestFactory);
        } else if (view.getId() == R.id.tickeos_scan_credit_card) {

            int permissionResult = ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CAMERA);

            // With the permission already granted the scanner opens at once; otherwise it opens
            // only from the permission callback.
            if (permissionResult == PackageManager.PERMISSION_GRANTED) {
                startBarcodeScannerFragment();
            } else {    // after the override of onRequestPermissionsResult() if we got the permission, otherwise nothing happens
                requestPermissions(new String[]{Manifest.permission.CAMERA}, REQUEST_PERMISSION_CODE);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

        if (requestCode == REQUEST_PERMISSION_CODE) {
            // An empty result array counts as not granted, and a denial does nothing.
            boolean granted = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
            if (granted) {
                startBarcodeScannerFragment();
            }
        }
    }

    private void startBarcodeScannerFragment() {
        LogCat.v("ProductVoucherFragment", "startBarcodeScannerFragment requestCode= " + REQUEST_CODE);
        BarcodeScannerFragment scanner = new BarcodeScannerFragment();
        // Registering this fragment as target with REQUEST_CODE routes the scanner's result into
        // onActivityResult below.
        scanner.setTargetFragment(this, REQUEST_CODE);
        startFragment(scanner, BarcodeScannerFragment.TAG);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        menuInflater.inflate(R.menu.product_voucher, menu);
        super.onCreateOptionsMenu(menu, menuInflater);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                String result = data.getStringExtra(BarcodeScannerFragment.SCAN_RESULT_ACTION);
                Uri resultForParsing = Uri.parse(result);

                // The scanned link is not applied here; it is stored under VOUCHER_LINK_URI and
                // read back and checked in onStart.
                SharedPrefsHelper.saveString(getContext(), MobileShopPrefKey.VOUCHER_LINK_URI, resultForParsing.toString());
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onHttpError(HttpResponseStatus httpResponseStatus) {
        // The error path clears the same progress bar and loading indicator as the response
        // handler before the base class reports the error.
        updateProgressBar(false, "");
        KeyboardUtils.hideLoadingIndicator(getActivity());
        super.onError(httpResponseStatus);
    }

    @Override
    public boolean isAuthenticationRequired() {
        return false;
    }

    public static ThemeButton getProceedButton(ProductVoucherFragment fragment) {
        return fragment.proceedButton;
    }

    public static RequestTask getCartPriceRequest(ProductVoucherFragment fragment) {
        return fragment.cartPriceRequest;
    }

    /**
     * Sets the fragment's request field to null; the request argument is not read and the return
     * value is always null.
     */
    public static RequestTask clearCartPriceRequest(ProductVoucherFragment fragment, RequestTask request) {
        fragment.cartPriceRequest = null;
        return null;
    }

    public static TextView getVoucherEditText(ProductVoucherFragment fragment) {
        return fragment.voucherEditText;
    }

    public static TickeosActivity getTickeosActivity(ProductVoucherFragment fragment) {
        return fragment.mActivity;
    }

    public static void openProductFragment(ProductVoucherFragment fragment, Product product) {
        fragment.openProductFragment(product.getProductIdentifier());
    }

    public static void handleCartPriceResponse(ProductVoucherFragment fragment, CartPriceResponse cartPriceResponse) {
        fragment.handleCartPriceResponse(cartPriceResponse);
    }

    /**
     * Clears the loading UI, then either reports the summary errors or commits the priced cart and
     * decides where the voucher leads: a product screen, the summary, a product chooser or an
     * error dialog.
     */
    private void handleCartPriceResponse(CartPriceResponse cartPriceResponse) {

        updateProgressBar(false, ""); // Reset the progress bar

        KeyboardUtils.hideLoadingIndicator(getActivity());

        // A null error list and an empty one both count as success.
        if (cartPriceResponse.getCart().getSummary().getErrors() == null || cartPriceResponse.getCart().getSummary().getErrors().isEmpty()) {
            getGlobalCartContext().setCartPriceRequestBody(cartPriceRequestBody);
            getGlobalCartContext().setCartPriceResponse(cartPriceResponse, getContext());
            getGlobalCartContext().setAuthType(SessionManager.getAuthType(getContext()));

            // A payment is preselected only when exactly one is offered; with none or several
            // nothing is set here.
            if (cartPriceResponse.getPayments().size() == 1) {
                getGlobalCartContext().setPayment((Payment) cartPriceResponse.getPayments().get(0));
            }

            List<AuthenticationRequirement> authenticationRequirementList = cartPriceResponse.getCart().getVouchers();
            String givenVoucherCode = voucherCode;

            AuthenticationRequirement correctVoucher = null;

            // Matching uses String.equals, so case must agree exactly: a typed "abc" does not
            // match a returned "ABC". If no voucher matches, the generic error dialog at the end
            // is shown.
            if (authenticationRequirementList != null && !authenticationRequirementList.isEmpty() && givenVoucherCode != null) {
                for (AuthenticationRequirement autReq : authenticationRequirementList) {
                    if (givenVoucherCode.equals(autReq.getCode())) {
                        correctVoucher = autReq;
                        break;
                    }
                }
            }
            if (correctVoucher != null) {
                final List<VoucherProduct> productList = correctVoucher.getProducts();
                ArrayList<VoucherProduct> productIdsFromDB;
                // The voucher is accepted but names no products, so an informational dialog is
                // shown and its OK button is handled by StoreLocationTask.
                if (productList.isEmpty()) {
                    AlertDialog.Builder alertDialog = new AlertDialog.Builder(getContext());
                    alertDialog.setTitle(getString(R.string.text_no_product_voucher_dialog_title));
                    alertDialog.setCancelable(true);
                    alertDialog.setMessage(this.getString(R.string.text_no_product_voucher_dialog_message));
                    alertDialog.setPositiveButton("OK", new StoreLocationTask(this));
                    alertDialog.create().show();
                } else {
                    productIdsFromDB = new ArrayList<>(productList.size());
                    for (VoucherProduct product : productList) {
                        // Only voucher products that the local database knows are kept, since the
                        // chooser and the product screen need the local product.
                        ProductRepository productRepository = new ProductRepository(DatabaseProvider.getInstance(getContext()));
                        boolean productInDatabase = productRepository.findProduct(product.getProductIdentifier()) != null;
                        if (productInDatabase) {
                            productIdsFromDB.add(product);
                        }
                    }

                    // With no known product this error dialog is the only result, because neither
                    // size branch below applies to an empty list.
                    if (productIdsFromDB.isEmpty()) {
                        String message = getString(R.string.text_product_voucher_product_not_found_error_message);
                        showErrorDialog(getString(R.string.text_product_voucher_dialog_error_title), message);
                    }

                    // A single known product opens its product screen, unless it is already in the
                    // cart, in which case the summary is shown instead.
                    if (productIdsFromDB.size() == 1) {
                        VoucherProduct voucherProduct = productIdsFromDB.get(0);
                        if (!isProductInCart(voucherProduct)) {
                            openProductFragment(voucherProduct.getProductIdentifier());
                        } else {
                            showSummaryFragment();
                        }

                    } else if (productIdsFromDB.size() > 1) {

                        // This check walks the full voucher product list, not only the products
                        // found in the database; any one of them in the cart leads to the summary.
                        for (VoucherProduct voucher : productList) {
                            if (isProductInCart(voucher)) { // if one product is already in the cart, show summary screen.
                                showSummaryFragment();
                                return;
                            }
                        }

                        List<String> productNames = new ArrayList<>();
                        ProductRepository productRepository = new ProductRepository(DatabaseProvider.getInstance(getContext()));

                        for (VoucherProduct product : productIdsFromDB) {
                            // The lookup here cannot return null, because each entry passed the
                            // same findProduct check above.
                            String productName = productRepository.findProduct(product.getProductIdentifier()).getName();
                            productNames.add(productName);
                        }

                        ArrayAdapter<String> adapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, productNames);

                        AlertDialog.Builder alertDialog = new AlertDialog.Builder(getContext());
                        alertDialog.setTitle(getString(R.string.text_product_voucher_dialog_choose_product_title));
                        alertDialog.setCancelable(true);
                        // Names were added in the order of productIdsFromDB, so list position i
                        // belongs to productIdsFromDB.get(i). Item 0 starts selected, and the
                        // filtered list is handed to DeleteClickListener.
                        alertDialog.setSingleChoiceItems(adapter, 0, new DeleteClickListener(this, productIdsFromDB));
                        Dialog dialog = alertDialog.create();
                        dialog.show();
                    }
                }

            } else {
                String message = getString(R.string.text_product_voucher_dialog_error_message);
                showErrorDialog(getString(R.string.text_product_voucher_dialog_error_title), message);
            }

        } else {
            LogCat.e("ProductVoucherFragment", "handleCartPriceResponse cartResponse.getCart().getSummary().getErrors() != null");
            List<PaymentMessage> errorList = cartPriceResponse.getCart().getSummary().getErrors();
            String message = getString(R.string.text_product_voucher_dialog_error_message);

            // One error shows the backend's own text, while two or more fall back to the generic
            // message; an empty list cannot reach this branch.
            if (errorList.size() == 1) {       // in case there are multiple error message, display the generic one.
                PaymentMessage error = errorList.get(0);
                message = error.getMessage();
            }
            showErrorDialog(getString(R.string.text_product_voucher_dialog_error_title), message);

        }
    }

    private void showErrorDialog(String title, String message) {
        AlertDialog.Builder errorDialog = new AlertDialog.Builder(getContext());
        errorDialog.setTitle(title);
        errorDialog.setMessage(message);
        errorDialog.setCancelable(true);
        errorDialog.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        errorDialog.create().show();
        // Each error dialog also records its message as a "global" error event.
        TrackerManager.getTracker().trackErrorEvent("global", message);
    }

    private boolean isProductInCart(VoucherProduct product) {

        // Reads the request body from the cart context provider and compares product identifiers
        // with equals, so the check depends on the identifier type's equality.
        CartPriceModel cartRequestBody = getCartContextProvider().getCartContext().getCartPriceRequestBody();
        CartPrice price = cartRequestBody.getCart();
        List<CartProduct> shopCartList = price.getCartItems();

        for (CartProduct i : shopCartList) {
            if (i.getProductIdentifier().equals(product.getProductIdentifier())) {
                return true;
            }
        }
        return false;
    }

    private void openProductFragment(ProductIdentifier productIdentifier) {
        BaseFragment fragment = new ProductFragment(productIdentifier, null);
        // The product screen is marked with origin "direct". The fragment manager tries to pop the
        // back stack before the product fragment is committed under FRAGMENT_TAG_PRODUCT_FRAGMENT.
        fragment.initArguments().putString("origin", "direct");
        mActivity.getEosFragmentManager().tryPopBackStack();
        mActivity.getEosFragmentManager().commitFragment(fragment, null, 0, null, true, FRAGMENT_TAG_PRODUCT_FRAGMENT, -1);
    }

    @Override
    public void onStart() {
        super.onStart();

        // Picks up a link stored by onActivityResult after a scan; with nothing stored this method
        // does nothing.
        String barcodeResult = SharedPrefsHelper.getString2(getContext(), MobileShopPrefKey.VOUCHER_LINK_URI, null);
        if (barcodeResult != null) {
            Uri barcodeResultUri = Uri.parse(barcodeResult);
            List<String> pathSegments = barcodeResultUri.getPathSegments();
            // The host must equal the backend host exactly, and the last path segment becomes the
            // code: a link to the backend host with path /v/ABC123 yields "ABC123". A link without
            // a host gives a null host, which equals rejects, so it also takes the error branch.
            if (BackendManager.getInstance().getHost().equals(barcodeResultUri.getHost()) && !pathSegments.isEmpty()) {
                // A link with a matching host but no path segments is treated as containing no voucher.
                voucherCode = pathSegments.get(pathSegments.size() - 1);
                // The field is only filled in; the cart is priced only when the user proceeds.
                voucherEditText.setText(voucherCode);
            } else {
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(getContext());
                alertDialog.setTitle(getString(R.string.error));
                String message = getString(R.string.tickeos_barcode_contains_no_voucher);
                alertDialog.setMessage(message);
                alertDialog.setPositiveButton(R.string.dialog_set, null);
                alertDialog.setCancelable(true);
                Dialog dialog = alertDialog.create();
                dialog.show();
                TrackerManager.getTracker().trackErrorEvent("global", message);
            }
        }
    }

    @Override
    public void onStop() {
        // Removing the link on stop means a scan is applied by at most the onStart calls before
        // the next stop, so returning to this screen later does not refill the field from an old
        // scan.
        SharedPrefsHelper.removeValue(getContext(), MobileShopPrefKey.VOUCHER_LINK_URI);
        super.onStop();
    }
}
