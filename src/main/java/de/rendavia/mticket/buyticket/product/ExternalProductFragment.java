package de.rendavia.mticket.buyticket.product;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import de.eos.uptrade.android.fahrinfo.hamburg.R;
import com.google.gson.JsonObject;
import de.rendavia.mticket.BaseFragment;
import de.rendavia.mticket.backend.BackendManager;
import de.rendavia.mticket.buyticket.dashboard.ProductLoadTask;
import de.rendavia.mticket.common.GsonProvider;
import de.rendavia.mticket.common.LogCat;
import de.rendavia.mticket.helper.LoginErrorHandler;
import de.rendavia.mticket.helper.ThemeHelper;
import de.rendavia.mticket.helper.ViewUtils;
import de.rendavia.mticket.model.cartprice.ExternalCartPrice;
import de.rendavia.mticket.model.product.ExternalProduct;
import de.rendavia.mticket.model.product.Favorite;
import de.rendavia.mticket.model.product.Product;
import de.rendavia.mticket.model.product.BaseProduct;
import de.rendavia.mticket.model.product.ProductDetails;
import de.rendavia.mticket.model.product.ProductIdentifier;
import de.rendavia.mticket.model.product.ProductInfo;
import de.rendavia.mticket.model.product.ProductInput;
import de.rendavia.mticket.model.product.SavedProductState;
import de.rendavia.mticket.model.ticket.action.SimpleTicketAction;
import de.rendavia.mticket.request.HttpResponseStatus;
import de.rendavia.mticket.request.RequestTask;
import de.rendavia.mticket.request.ResponseHandler;
import de.rendavia.mticket.request.product.ProductSubmitRequest;
import de.rendavia.mticket.session.MobileShopAuthType;
import de.rendavia.mticket.session.SessionManager;
import de.rendavia.mticket.view.ContactFieldKey;
import de.rendavia.mticket.view.FormInflater;
import de.rendavia.mticket.view.FormView;
import de.rendavia.mticket.view.Form;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

/**
 * Product view for external and relation products.
 * Responsible for direct Product Submissions.
 */
public class ExternalProductFragment extends BaseFragment implements FormView.FormListener, View.OnClickListener,
        ResponseHandler<ProductDetails>, ProductLoadTask.ProductLoadListener, ProductCallback {
    /**
     * Identifier when External product as argument is forwarded.
     */
    public static final String EXTERNAL_IDENTIFIER_KEY = ExternalProductFragment.class.getName() + ".EXTERNAL_IDENTIFIER";
    /**
     * Identifier when favorite should be used for Product selection.
     */
    public static final String FAVORITE_KEY = ExternalProductFragment.class.getName() + ".FAVORITE";
    /**
     * Key under which the loaded product response is cached in the saved state.
     */
    private static final String PRODUCT_CACHE_KEY = ExternalProductFragment.class.getName() + ".EXTERNAL_PRODUCT_CACHE";
    /**
     * Key under which returnsResult is kept in the saved state.
     */
    private static final String RETURNS_RESULT_KEY = ExternalProductFragment.class.getName() + ".RETURNS_RESULT";
    /**
     * Current cart price state of the form.
     */
    private ExternalCartPrice cartPrice;
    /**
     * Indicates local changes to the form fields.
     */
    private boolean cartPriceChanged = false;
    /**
     * Indicates if the Fields are initialized properly
     */
    private boolean productViewInitialized = false;
    /**
     * View utility responsible for inflating product widget views.
     */
    private FormInflater detailsView;
    /**
     * If true, the loaded product is delivered as result.
     * Otherwise the {@link ProductFragment} will be pushed on the stack.
     */
    private boolean returnsResult;
    /**
     * The Form manages the values of the inflated form elements,
     * applying validation, saving and restoring its state.
     */
    private Form productForm;
    /**
     * Indicates that the cart price is currently being applied to the form.
     */
    private boolean updatingCart = false;
    /**
     * Whether the login was accepted.
     */
    private boolean loginAccepted = false;
    /**
     * Response of the latest Backend Product Fetch
     */
    private ProductDetails productResponse;
    /**
     * The current Product.
     */
    private BaseProduct externalProduct;
    /**
     * The relation product sent to the backend.
     */
    private ExternalProduct relationProduct;
    /**
     * Optional ticket action providing additional products and a relation product.
     */
    private SimpleTicketAction ticketAction = null;
    /**
     * Various Views
     */
    private View emptyView;
    private View navigationGroup;
    private Button continueButton;
    private ScrollView scrollView;
    private ViewGroup productContainer;
    /**
     * Whether the fragment is closed after a favorite result.
     */
    private boolean closeOnSuccess;
    /**
     * Origin value passed along with the product.
     */
    private String origin;
    /**
     * Indicates a currently running load task responsible for fetching and init the product.
     */
    private AsyncTask<?, ?, ?> loadTask;
    /**
     * Favorite save data
     */
    private Favorite favoriteProduct;


    private LoginErrorHandler errorHandler;
    /**
     * Session identifier of this product view.
     */
    private String sessionUuid;
    /**
     * Auth type remembered between pause and resume.
     */
    private MobileShopAuthType authType;

    /**
     * Creates the fragment delivering the loaded product as result.
     *
     * @param productBundle the product with the current attached relation product
     */
    public ExternalProductFragment(Bundle productBundle) {
        // Defaults to delivering the loaded product as a result and popping this fragment, rather
        // than pushing a ProductFragment.
        this(productBundle, true);
    }

    /**
     * Basic init.
     *
     * @param productBundle the product with the current attached relation product
     * @param returnsResult whether the loaded product is delivered as result instead of
     *                      pushing the {@link ProductFragment}.
     */
    public ExternalProductFragment(Bundle productBundle, boolean returnsResult) {
        this.returnsResult = returnsResult;
        setArguments(productBundle);
    }

    /**
     * Empty constructor.
     */
    public ExternalProductFragment() {
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflator, ViewGroup parent, Bundle savedInstanceState) {
        super.onCreateView(inflator, parent, savedInstanceState);

        // onCreate has already run at this point, so sessionUuid holds the restored or newly
        // generated id that the cache is checked against.
        if (savedInstanceState != null) {
            if (savedInstanceState.containsKey(PRODUCT_CACHE_KEY)) {
                SavedProductState cache = savedInstanceState.getParcelable(PRODUCT_CACHE_KEY);
                // The cached product is valid for ten minutes
                if (cache != null && sessionUuid.equals(cache.getSessionId()) && (cache.getCreatedAt() + 10 * 60 * 1000) > System.currentTimeMillis()) {
                    productResponse = cache.getProductDetails();
                    externalProduct = productResponse.getProduct();
                }
            }
        }

        View productView = inflator.inflate(R.layout.fragment_product, parent, false);
        // In the layout editor, return before any lookups or listeners are bound to the inflated
        // view.
        if (productView.isInEditMode()) {
            // Nothing to bind in the layout editor
            return productView;
        }
        scrollView = (ScrollView) productView.findViewById(R.id.tickeos_product_parent_view);
        productContainer = (ViewGroup) productView.findViewById(R.id.tickeos_product_inflation_area);
        navigationGroup = productView.findViewById(R.id.grp_navigation);

        continueButton = (Button) productView.findViewById(R.id.btn_continue);
        // The quick checkout area is always hidden in this view; only the continue button moves
        // the flow forward.
        productView.findViewById(R.id.eos_quickcheckout_container).setVisibility(View.GONE);
        continueButton.setText(R.string.button_proceed_relation_product);
        continueButton.setOnClickListener(this);
        emptyView = productView.findViewById(R.id.empty);

        mProgressbarHorizontal = (RelativeLayout) productView.findViewById(R.id.progressbar_horizontal);
        mProgressbarText = (TextView) productView.findViewById(R.id.progressbar_text);

        return productView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Once the view is created, check for Ticket Action and if present attempt to load the related product
        if (ticketAction != null) {
            loadProductByIdentifier(ticketAction.getProductIdentifier());
            applyTicketAction(ticketAction);
        } else {
            setupProductView(savedInstanceState);
        }
    }

    @Override
    public void notifyFieldPermissionRequired(String field) {
        super.notifyFieldPermissionRequired(field);
        // The request runs only while resumed. Otherwise onResume requests the pending permissions
        // when a form exists.
        if (isResumed()) {
            requestRequiredPermissionsNow();
        }
    }

    @Override
    public void onFieldActivityResult(ContactFieldKey field, int requestCode, int resultCode, Intent data) {
        // The form gets the result before the base class, and it is dropped if no form has been
        // built yet.
        if (productForm != null) {
            productForm.onFieldActivityResult(field, requestCode, resultCode, data);
        }
        super.onFieldActivityResult(field, requestCode, resultCode, data);
    }

    @Override
    public void onContactDataReceived(HashMap<String, String> result) {
        // The string map becomes a JSON object so the form can fill its contact fields. It is
        // discarded if no form exists.
        JsonObject contactData = GsonProvider.getGson().toJsonTree(result).getAsJsonObject();
        if (productForm != null) {
            productForm.setContactData(contactData);
        }
    }

    @Override
    public boolean isAuthenticationRequired() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        errorHandler = new LoginErrorHandler(getContext(), getEosFragmentManager(), getCartContextProvider());
        Bundle arguments = getArguments();

        // Cart Product is restored properly
        if (savedInstanceState != null) {
            cartPrice = savedInstanceState.getParcelable(ProductFragment.cartProductBundleKey);
            cartPriceChanged = savedInstanceState.getBoolean(ProductFragment.localChangesKey);
            returnsResult = savedInstanceState.getBoolean(RETURNS_RESULT_KEY, returnsResult);
        }

        // No product provided yet
        if (ticketAction == null) {
            // Defined Arguments are properly handled
            if (arguments != null) {

                // Process an origin value
                if (arguments.containsKey("origin")) {
                    origin = arguments.getString("origin");
                }

                // Arguments are checked in a fixed order and only the first match is used:
                // identifier, then relation product, then base product, then cart product.
                if (arguments.containsKey("product_identifier")) { // is this product a backend product?
                    String data = arguments.getString("product_identifier");
                    ProductIdentifier identifier = GsonProvider.getGson().fromJson(data, ProductIdentifier.class);
                    loadProductByIdentifier(identifier);
                } else if (arguments.containsKey("de.rendavia.mticket.TickeosLibrary.RELATION_PRODUCT")) { // is this product an external related product
                    relationProduct = arguments.getParcelable("de.rendavia.mticket.TickeosLibrary.RELATION_PRODUCT");
                    // A relation product is loaded here only when a result is expected. Otherwise
                    // loading waits until continue is pressed.
                    if (returnsResult) { // Relation products will load their initial product instructions.
                        loadRelationProduct(relationProduct, null);
                    }
                } else if (arguments.getParcelable("EXTERNAL_BASE_PRODUCT") != null) { // is external BasicProduct
                    externalProduct = arguments.getParcelable("EXTERNAL_BASE_PRODUCT");
                } else if (arguments.getParcelable(ProductFragment.cartProductKey) != null) { // cart equivalent product
                    SimpleTicketAction ticketAction = arguments.getParcelable(ProductFragment.ticketActionKey);

                    // The ticket action from the arguments is taken only on first creation. After
                    // a restore, the saved state takes its place.
                    if (savedInstanceState == null) { // No instance Data present
                        this.ticketAction = ticketAction;
                    }

                    // Cleared here so the block below assigns either the restored id or a new one.
                    sessionUuid = null;
                } else {
                    LogCat.e("ExternalProductFragment", "ExternalProductFragment needs an Argument with key \"product_identifier\" which has a productIdentifier or "+
                            "or an Argument with the key \"de.rendavia.mticket.TickeosLibrary.PRODUCT\" which has a TickeosLibraryProduct object");
                }

                // The external identifier argument is a fallback and is used only when no relation
                // product was found above.
                if (relationProduct == null) {
                    if (arguments.containsKey(EXTERNAL_IDENTIFIER_KEY)) {
                        relationProduct = GsonProvider.getGson().fromJson(arguments.getString(EXTERNAL_IDENTIFIER_KEY), ExternalProduct.class);
                    }
                }

                favoriteProduct = arguments.getParcelable(FAVORITE_KEY);
                if (favoriteProduct != null && savedInstanceState == null) {
                    cartPrice = favoriteProduct.getCartPrice();
                }

                // The restored id is kept across recreation, so the product cache in onCreateView
                // can still match it.
                if (sessionUuid == null) {
                    if (savedInstanceState != null) {
                        sessionUuid = savedInstanceState.getString(ProductFragment.guidKey);
                    } else {
                        sessionUuid = UUID.randomUUID().toString();
                    }
                }
            } else {
                LogCat.e("ExternalProductFragment", "ExternalProductFragment needs an Argument with key \"product_identifier\" which has a productIdentifier or "+
                        "or an Argument with the key \"de.rendavia.mticket.TickeosLibrary.PRODUCT\" which has a TickeosLibraryProduct object");
            }
        }

        // Login accept is fetched from the global cart context
        loginAccepted = getGlobalCartContext().isLoginAccepted();
        setHasOptionsMenu(true);
    }

    /**
     * Starts the Product Load Task and retrieves the Product from the Backend
     *
     * @param productId the Product Identifier
     */
    private void loadProductByIdentifier(ProductIdentifier productId) {
        // Any earlier load is cancelled so that only the latest request delivers a product.
        if (loadTask != null) {
            loadTask.cancel(true);
        }
        // The application context is passed so the task does not hold the fragment's activity.
        // Nothing is loaded while the fragment is detached.
        if (getContext() != null) {
            loadTask = new ProductLoadTask(this, getContext().getApplicationContext(), productId).execute();
        }
    }

    /**
     * Sets the Disabled-Enabled state of the visible Fragment Views
     *
     * @param state true disables interaction, false enables it
     */
    public void setLoadingState(boolean state) {
        if (continueButton != null) {
            continueButton.setEnabled(!state);
        }
        if (getNavigationController() != null) {
            getNavigationController().setEnabled(!state);
        }
        if (detailsView != null) {
            detailsView.setLocked(state);
        }
    }

    /**
     * The product is shown first, then the cart price is applied, and the saved form state is
     * restored last, so restored field values win over the cart price. Without a product, only the
     * empty view is shown.
     */
    private void setupProductView(Bundle savedInstanceState) {
        if (externalProduct != null) {
            emptyView.setVisibility(View.GONE);
            if (externalProduct != null) {
                showProductDetails(externalProduct);
            } else {
                onProductLoaded(productResponse);
            }

            // Makes sure later field edits are recorded as local changes again.
            updatingCart = false;

            if (cartPrice == null) {
                cartPrice = new ExternalCartPrice();
            } else {
                applyCartPrice(cartPrice);
            }

            // The origin is written into the cart price and pushed to the form, so it goes out
            // with the product.
            if (origin != null) {
                cartPrice.setOrigin(origin);
                applyCartPrice(cartPrice);
            }

            productForm.restoreState(savedInstanceState);
        } else {
            emptyView.setVisibility(View.VISIBLE);
        }

        // Informational products, or no product at all, hide navigation, so nothing can be
        // submitted.
        if (externalProduct == null || externalProduct.isInformational() == true) {
            navigationGroup.setVisibility(View.GONE);
        } else {
            navigationGroup.setVisibility(View.VISIBLE);
            continueButton.setVisibility(View.VISIBLE);
        }

        continueButton.setEnabled(true);
    }

    /**
     * Loads the product for the given relation product from the backend.
     *
     * @param relationProduct Relation Product informations to be transmitted to the backend
     * @param contactData     Optional form data to be transmitted with the request.
     */
    private void loadRelationProduct(ExternalProduct relationProduct, JsonObject contactData) {
        // Form fields, when given, are sent along so the backend can resolve the relation product
        // with the user's input.
        ProductInput productInput = new ProductInput(relationProduct);
        if (contactData != null) {
            productInput.setFields(contactData);
        }
        ProductSubmitRequest submitRequest = new ProductSubmitRequest(mActivity, productInput);

        String message = getString(R.string.progress_product_load);

        setLoadingState(true);
        updateProgressBar(true, message);

        // Delivers the loaded product back to this fragment
        new RequestTask(null, this, this) {
            @Override
            public void onSuccess(Object resp) {
                ProductDetails product = (ProductDetails) resp;
                ((ExternalProductFragment) responseHandler).onProductLoaded(product);
            }
        }.execute(submitRequest);
    }

    /**
     * If a result is expected, the product is returned with its origin and this fragment is
     * popped. Otherwise a ProductFragment is pushed with the same keys. A response without a
     * product only hides the empty view.
     */
    public void onProductLoaded(Object response) {
        ProductDetails product = (ProductDetails) response;
        setLoadingState(false);
        updateProgressBar(false, "");


        emptyView.setVisibility(View.GONE);
        productResponse = product;
        externalProduct = productResponse.getProduct();

        if (externalProduct != null) {
            if (returnsResult) {
                Intent data = new Intent();
                data.putExtra("EXTERNAL_BASE_PRODUCT", externalProduct);
                data.putExtra("origin", origin);
                deliverResult(Activity.RESULT_OK, data);
                getEosFragmentManager().popBackStack();
            } else {
                // Inflate Fragment arguments
                Bundle args = new Bundle();
                args.putString("origin", origin);
                args.putParcelable("EXTERNAL_BASE_PRODUCT", externalProduct);
                Fragment fragment = new ProductFragment();
                fragment.setArguments(args);
                if (mActivity != null) {
                    mActivity.getEosFragmentManager().commitFragment(fragment, null, 0, null, true, "ProductFragment", -1);
                }
            }
        }

        // The current cart price is re-applied so a rebuilt form keeps its values.
        if (cartPrice != null) {
            applyCartPrice(cartPrice);
        }

        // Refresh the options menu for the loaded product
        if (mActivity != null) {
            mActivity.invalidateOptionsMenu();
        }
    }

    /**
     * Must be called before onCreate for the arguments branch to be skipped. It replaces any
     * relation product and needs a non-null action.
     */
    public void setTicketAction(SimpleTicketAction action) {
        this.ticketAction = action;
        this.relationProduct = action.getRelationProduct();
    }

    private void showProductDetails(ProductInfo info) {
        productContainer.removeAllViews();

        // Inflate Product Fields
        detailsView = new FormInflater(this, productContainer, false);
        detailsView.inflate(info.getProducts());

        productForm = new Form(getActivity(), detailsView.getElements(), info, this);
        productViewInitialized = true;
    }

    /**
     * updatingCart is raised while values are written, so the onFieldsChanged calls this causes
     * are not counted as user changes.
     */
    private void applyCartPrice(ExternalCartPrice cartPrice) {
        if (cartPrice != null && productForm != null) {
            updatingCart = true;
            JsonObject cartPriceJson = (JsonObject) GsonProvider.getGson().toJsonTree(cartPrice);
            productForm.applyValues(cartPriceJson);
            updatingCart = false;
        }
    }

    /**
     * Retrieves the current field values from the Form and builds a payload
     * together with the state of the product.
     *
     * @param dispatch passed to the Form when writing the field values
     * @return returns a {@link ExternalCartPrice} instance, containing Product
     * and Field value changes, or null without a form.
     */
    private ExternalCartPrice buildCartPrice(boolean dispatch, boolean requiredInput) {
        // The anonymous flag is copied once a base product is loaded. The session id ties the
        // price to this view's cached product.
        ExternalCartPrice cartPrice = null;
        if (productForm != null) {
            JsonObject cartPriceJson = new JsonObject();

            productForm.writeValues(cartPriceJson, dispatch, requiredInput);

            cartPrice = GsonProvider.getGson().fromJson(cartPriceJson, ExternalCartPrice.class);
            cartPrice.setSessionId(sessionUuid);
            if (externalProduct != null) {
                cartPrice.setAnonymous(externalProduct.isAnonymous());
            }

            if (origin != null) {
                cartPrice.setOrigin(origin);
            }
        }
        return cartPrice;
    }

    @Override
    public void onFormChanged(FormView view) {
        // Only user edits made after the form is built mark local changes and rebuild the cart
        // price.
        if (!updatingCart && productViewInitialized) {
            cartPriceChanged = true;
            cartPrice = buildCartPrice(false, false);
        }
    }

    @Override
    public void onError(HttpResponseStatus error) {
        // The login error handler gets the first chance. The base class handles only what it
        // declines. Loading state is cleared either way.
        if (!errorHandler.handleError(error)) {
            super.onError(error);
        }
        setLoadingState(false);
        setLoadingState(false);
        updateProgressBar(false, "");
    }

    @Override
    public void onClick(View v) {
        // The focused field is cleared before the form is read.
        if (getActivity() != null) {
            View focused = getActivity().getCurrentFocus();
            if (focused != null) {
                focused.clearFocus();
            }
        }
        if (v.getId() == R.id.btn_continue) {
            // Load the product if the cart price or the products are not already loaded
            if (cartPrice != null || (productResponse != null && productResponse.getProduct() != null) || ticketAction != null) {
                preValidateProduct();
            } else {
                // Before a product is loaded there is no form, and the relation product goes
                // without field values.
                JsonObject jsonObject = null;
                if (productForm != null) {
                    jsonObject = new JsonObject();
                    productForm.writeValues(jsonObject, false, false);
                }
                loadRelationProduct(relationProduct, jsonObject);
            }
        }
    }

    /**
     * Validates the form and submits the relation product if all fields are valid.
     */
    private void preValidateProduct() {
        // && binds tighter than ||: this needs a form plus either a non-informational product or a
        // ticket action.
        if (productForm != null && (externalProduct != null && externalProduct.isInformational() == false || ticketAction != null)) {
            if (productForm.hasInvalidFields(true)) {
                // Close the keyboard
                ViewUtils.hideKeyboard(getView());
                // Scroll to first invalid field
                ThemeHelper.scrollToInvalidField(productForm, scrollView);
            } else {
                // Without a relation product there is nothing to submit, so the loading state is
                // simply cleared.
                if (relationProduct != null) {
                    // prepare Request, dispatching the fields content
                    JsonObject jsonObject = new JsonObject();
                    productForm.writeValues(jsonObject, false, false);
                    loadRelationProduct(relationProduct, jsonObject);
                } else {
                    setLoadingState(false);
                    updateProgressBar(false, "");
                }
            }
        } else {
            LogCat.e("ExternalProductFragment", "preValidateProduct: not initialized == true");
            setLoadingState(false);
            updateProgressBar(false, "");
        }
    }

    @Override
    public void onPause() {
        if (productForm != null) {
            productForm.onPause();
        }
        // The auth type is recorded on pause so it is still known on resume.
        authType = SessionManager.getAuthType(getContext());
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (productForm != null) {
            productForm.onResume();
            requestRequiredPermissionsNow();
        }
        // Results that arrived while the fragment was not resumed are handled now.
        replayDeferredActivityResults();
        if (authType == null) {
            authType = getGlobalCartContext().getAuthType();
        }
        // The loaded product is applied to the cart price again on every resume.
        if (cartPrice != null && externalProduct != null) {
            cartPrice.applyProduct(getContext(), externalProduct);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable(ProductFragment.cartProductBundleKey, cartPrice);
        outState.putBoolean(ProductFragment.localChangesKey, cartPriceChanged);
        outState.putBoolean(RETURNS_RESULT_KEY, returnsResult);
        outState.putString(ProductFragment.guidKey, sessionUuid);

        // The response is cached with the session id, so a recreation within ten minutes can skip
        // reloading.
        if (productResponse != null) {
            outState.putParcelable(PRODUCT_CACHE_KEY, new SavedProductState(sessionUuid, productResponse));
        }
        if (productForm != null) {
            productForm.saveState(outState);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        if (productForm != null) {
            productForm.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, MenuInflater menuInflater) {
        menuInflater.inflate(R.menu.product, menu);
        super.onCreateOptionsMenu(menu, menuInflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == R.id.action_favorite_save) {
            ProductDialogHelper.FavoriteSaveTask productsaveTask = new ProductDialogHelper.FavoriteSaveTask(new WeakReference<>(getContext()));
            // Saves the current field values and the required-input cart price into the existing
            // favorite.
            productsaveTask.execute(favoriteProduct, productForm.getFieldValues(true), buildCartPrice(false, true));
            if (getActivity() != null) {
                ProductDialogHelper.createSavedDialog(getContext(), favoriteProduct.getName()).show();
                return true;
            }
            return false;
        } else if (itemId == R.id.action_favorite_add) {
            if (ticketAction == null) {
                // The ticket action is created only once, so a later retry reuses the same action.
                ticketAction = SimpleTicketAction.create("PRODUCT_EXTERNAL_CREATE_FAVORITE", buildCartPrice(false, true), relationProduct);
            }
            ProductDialogHelper.createSaveDialog(this, getActivity(), externalProduct.getName(), ticketAction, externalProduct.getProductIdentifier(), productForm.getFieldValues(true)).show();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        boolean isLoggedIn = SessionManager.isLoggedIn(getContext());
        // Favorite actions are shown only to logged-in users with a non-informational product.
        // Saving into a favorite also needs a favorite from the arguments.
        boolean favorite = isLoggedIn && externalProduct != null && !externalProduct.isInformational();

        MenuItem addFavAction = menu.findItem(R.id.action_favorite_save);
        if (addFavAction != null) {
            addFavAction.setVisible(favorite && favoriteProduct != null);
        }
        MenuItem saveFavAction = menu.findItem(R.id.action_favorite_add);
        if (saveFavAction != null) {
            saveFavAction.setVisible(favorite);
        }
        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results are deferred until resume, then replayed through replayDeferredActivityResults.
        if (!isResumed()) {
            deferActivityResult(requestCode, resultCode, data);
            return;
        }
        if (resultCode == Activity.RESULT_OK) {
            // Request code 31 stores the login acceptance globally, so other views share it.
            if (requestCode == 31) {
                loginAccepted = true;
                getGlobalCartContext().setLoginAccepted(loginAccepted);
            } else if (requestCode == 30) {
                // Request code 30 stores a non-empty username, if one is returned, then validates
                // again.
                if (data != null && data.getExtras() != null) {
                    String customerUsername = data.getExtras().getString("customerUsername");
                    if (customerUsername != null && customerUsername.length() > 0) {
                        SessionManager.setCustomerUsername(getActivity(), customerUsername);
                    }
                }
                preValidateProduct();
            }
        }
        if (productForm != null) {
            productForm.onActivityResult(requestCode, resultCode, data);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void setupNavigation() {
        super.setupNavigation();
        getNavigationController().reset();
        getNavigationController().setTitle(R.string.headline_product);
    }

    /**
     * The external product to show, as a favourite or the ticket list hands it over.
     */
    public void setProduct(BaseProduct product) {
        initArguments().putParcelable("EXTERNAL_BASE_PRODUCT", product);
    }

    /**
     * A product of the synced catalogue (ProductLoadTask) is shown as the external base product.
     */
    @Override
    public void onProductLoaded(Product product) {
        onProductSet(product);
    }

    public void onProductSet(BaseProduct product) {
        externalProduct = product;
        if (ticketAction != null) {
            applyTicketAction(ticketAction);
        } else {
            setupProductView(null);
        }
        if (getActivity() != null) {
            getActivity().invalidateOptionsMenu();
        }
    }

    @Override
    public void markCloseOnSuccess() {
        closeOnSuccess = true;
    }

    @Override
    public void onFavoriteResult(Integer resultCode) {
        // Result 1 shows the saved dialog, 0 shows the name error, and any other value offers a
        // retry. Only 1 and 0 pop when closeOnSuccess is set.
        if (resultCode == 1) {
            if (getActivity() != null) {
                ProductDialogHelper.createSavedDialog(getActivity(), externalProduct.getName()).show();
            }
            if (closeOnSuccess) {
                getEosFragmentManager().popBackStack();
            }
        } else if (resultCode == 0) {
            if (getActivity() != null) {
                Context context = getActivity();
                new AlertDialog.Builder(context)
                        .setTitle(R.string.fav_prod_name_error_title)
                        .setMessage(context.getString(R.string.fav_prod_name_error))
                        .show();
            }
            if (closeOnSuccess) {
                getEosFragmentManager().popBackStack();
            }
        } else {
            ProductDialogHelper.createRetryDialog(this, getActivity(), externalProduct.getName(), ticketAction, 
                    externalProduct.getProductIdentifier(), productForm.getFieldValues(true)).show();
        }
    }

    /**
     * The form combines the base product's fields, when a product is loaded, with the action's
     * fields, and restores the form state stored in the action.
     */
    private void applyTicketAction(SimpleTicketAction ticketAction) {
        emptyView.setVisibility(View.GONE);
        List<Product> products = new ArrayList<>();
        if (externalProduct != null) {
            products.addAll(externalProduct.getProducts());
        }
        setupProductView(null);
        showProductDetails(new CombinedProduct(this, products, ticketAction));
        applyCartPrice(cartPrice);
        if (productForm != null && ticketAction.getFormState() != null) {
            productForm.applyJson(ticketAction.getFormState());
        }
        continueButton.setEnabled(true);
    }
}
