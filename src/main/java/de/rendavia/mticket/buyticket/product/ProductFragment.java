/*
 * Shows one ticket product so the user can fill in its form fields, see a server price and start a
 * purchase. onCreate resolves the product from whichever argument is present, and initProductView
 * inflates and fills the fields. Each field edit debounces a call to preValidateProduct, which
 * sends a cart price request for the cart product keyed by guid. onCartPriceAvailable then shows
 * the price, picks a payment for quick checkout and reloads credits. Proceed or quick checkout
 * runs startPurchase, validateProduct, proceedToPurchase and then handleCartValidityInfo, which
 * chooses the next screen or sends the buy request directly.
 */
package de.rendavia.mticket.buyticket.product;

import de.rendavia.mticket.request.RequestTask;

import de.rendavia.mticket.BaseShopFragment;
import de.rendavia.mticket.tracking.TrackerManager;

import de.rendavia.mticket.sharedprefs.SharedPrefsHelper;

import de.rendavia.mticket.common.ParcelUtils;

import de.rendavia.mticket.common.GsonProvider;

import de.rendavia.mticket.ErrorDialogBuilder;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcel;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import de.eos.uptrade.android.fahrinfo.hamburg.R;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;
import de.rendavia.mticket.BaseFragment;
import de.rendavia.mticket.ProductHelper;
import de.rendavia.mticket.ResourceListener;
import de.rendavia.mticket.SimpleProductResolver;
import de.rendavia.mticket.TickeosLibraryBaseProduct;
import de.rendavia.mticket.TickeosLibraryProduct;
import de.rendavia.mticket.TickeosLibraryProductResolver;
import de.rendavia.mticket.TickeosLibrarySimpleProduct;
import de.rendavia.mticket.backend.BackendManager;
import de.rendavia.mticket.backend.structure.Backend;
import de.rendavia.mticket.beacon.BeaconListener;
import de.rendavia.mticket.beacon.BeaconManager;
import de.rendavia.mticket.beacon.TicketInspection;
import de.rendavia.mticket.buyticket.dashboard.CreditsListener;
import de.rendavia.mticket.buyticket.dashboard.CreditsLoadTask;
import de.rendavia.mticket.buyticket.dashboard.ProductLoadTask;
import de.rendavia.mticket.buyticket.payment.PaymentDataWriter;
import de.rendavia.mticket.buyticket.payment.PaymentFilter;
import de.rendavia.mticket.buyticket.payment.PaymentListFragment;
import de.rendavia.mticket.buyticket.payment.PaymentPreferences;
import de.rendavia.mticket.buyticket.payment.PaymentSelector;
import de.rendavia.mticket.buyticket.payment.PreferredPaymentStore;
import de.rendavia.mticket.common.LogCat;
import de.rendavia.mticket.common.LoginPermissionPrefs;
import de.rendavia.mticket.common.PriceFormatter;
import de.rendavia.mticket.fragment.context.CartContext;
import de.rendavia.mticket.fragment.context.CartContextProvider;
import de.rendavia.mticket.fragment.context.CartContextHolder;
import de.rendavia.mticket.fragment.customerdata.CustomerDataFragment;
import de.rendavia.mticket.fragment.login.purchase.PurchaseLoginFragment;
import de.rendavia.mticket.helper.KeyboardHelper;
import de.rendavia.mticket.helper.ScrollHelper;
import de.rendavia.mticket.internal.ResourceManager;
import de.rendavia.mticket.model.buy.Cart;
import de.rendavia.mticket.model.cartprice.CartPriceModel;
import de.rendavia.mticket.model.cartprice.CartPriceResponse;
import de.rendavia.mticket.model.cartprice.CartProduct;
import de.rendavia.mticket.model.credit.Credit;
import de.rendavia.mticket.model.customer.Customer;
import de.rendavia.mticket.model.payment.Payment;
import de.rendavia.mticket.model.price.Price;
import de.rendavia.mticket.model.product.Favorite;
import de.rendavia.mticket.model.product.Product;
import de.rendavia.mticket.model.product.BaseProduct;
import de.rendavia.mticket.model.product.ProductIdentifier;
import de.rendavia.mticket.model.product.PersonalTopSeller;
import de.rendavia.mticket.model.resource.Resource;
import de.rendavia.mticket.model.resource.ResourceItem;
import de.rendavia.mticket.model.ticket.action.TicketAction;
import de.rendavia.mticket.modelutils.ConsentUtils;
import de.rendavia.mticket.request.cartprice.CartPriceRequest;
import de.rendavia.mticket.request.contingent.ContingentRequest;
import de.rendavia.mticket.session.MobileShopAuthType;
import de.rendavia.mticket.session.SessionManager;
import de.rendavia.mticket.sharedprefs.MobileShopPrefKey;
import de.rendavia.mticket.tracking.TrackingProduct;
import de.rendavia.mticket.view.FormView;
import de.rendavia.mticket.view.Form;
import de.rendavia.mticket.view.ContactFieldKey;
import de.rendavia.mticket.view.FormInflater;
import de.rendavia.mticket.view.buttons.ProceedButton;
import de.rendavia.mticket.view.container.CustomerConsentView;
import de.rendavia.mticket.view.container.QuickCheckOutContainer;
import de.rendavia.mticket.view.dateslider.DateLabelProvider;
import de.rendavia.mticket.view.dateslider.DateSliderConfig;
import de.rendavia.mticket.view.viewtypes.InfoViewType;
import de.rendavia.mticket.view.viewtypes.SwitchViewType;

import java.io.File;
import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Currency;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

/**
 * Show detail view of product to buy tickets.
 */
public class ProductFragment extends BaseFragment implements FormView.FormListener, BeaconListener,
        View.OnClickListener, ResourceListener, QuickCheckOutContainer.QuickCheckOutListener, FavouriteSaveListener,
        CreditsListener, FavouriteLoadTask.FavouriteLoadListener, PersonalTopsellerTask.TopsellerLoadListener,
        ProductLoadTask.ProductLoadListener {

    /**
     * Log tag passed to every LogCat call in this class.
     */
    private static final String TAG = "ProductFragment";
    /**
     * Argument key for a Favorite parcelable. onCreate loads its product unless the favourite is
     * external, and takes its cart product only on first creation.
     */
    private static final String favouriteKey =
            ProductFragment.class.getName() + ".FAVOURITE";
    /**
     * Argument key for a long favourite id. onCreate treats -1 as absent; any other value starts a
     * FavouriteLoadTask that reports to onFavouriteLoaded.
     */
    public static final String favouriteIdKey =
            ProductFragment.class.getName() + ".FAVOURITE_ID";
    /**
     * Argument key for a long personal top seller id. -1 means absent; any other value starts a
     * PersonalTopsellerTask that reports to onTopsellerLoaded.
     */
    public static final String personalTopsellerIdKey =
            ProductFragment.class.getName() + ".PERSONAL_TOPSELLER_ID";
    /**
     * Key for the guid in both the arguments and the saved state. The guid links this fragment's
     * cart product to its entry in the cart request and the price responses.
     */
    public static final String guidKey =
            ProductFragment.class.getName() + ".GUID";
    /**
     * Argument key for the cart product. In the product_identifier branch of onCreate it is read
     * as a JSON string, and in the cart product branch as a parcelable.
     */
    public static final String cartProductKey =
            ProductFragment.class.getName() + ".CART_PRODUCT";
    /**
     * Argument key for a TicketAction parcelable. It is read only together with a cart product
     * argument.
     */
    public static final String ticketActionKey =
            ProductFragment.class.getName() + ".TICKET_ACTION";

    /**
     * Saved-state key for the cart product written in onSaveInstanceState and read back in
     * onCreate.
     */
    static final String cartProductBundleKey =
            ProductFragment.class.getName() + ".CART_PRODUCT";
    /**
     * Saved-state key for purchaseMode. A missing entry restores 0.
     */
    private static final String quickbuyTypeKey =
            ProductFragment.class.getName() + ".QUICKBUY_TYPE";
    /**
     * Saved-state key for the local CartContextHolder. Quick-buy modes keep their copied cart
     * context in that holder.
     */
    private static final String quickbuyContextKey =
            ProductFragment.class.getName() + ".QUICKBUY_CONTEXT";
    /**
     * Saved-state key for fieldsReloaded, so local edits still count as local edits after the
     * fragment is recreated.
     */
    static final String localChangesKey =
            ProductFragment.class.getName() + ".LOCAL_CHANGES";
    /**
     * Auth type captured in onPause. onResume compares it with the current session auth type, and
     * a difference forces a price refresh.
     */
    private MobileShopAuthType authType;
    private CustomerConsentView consentView;
    private ProceedButton proceedButton;
    private Button buyUnregisteredButton;
    private ScrollView productParentView;
    private ViewGroup productInflationArea;
    private ViewGroup navigationGroup;
    private TextView navigationPriceView;
    private ProgressBar progressBar;
    private TextView quickbuyFeeText;
    /**
     * Running product load. A new loadProduct call cancels it, and onStop cancels it too.
     */
    private AsyncTask<?, ?, ?> productLoadTask;
    /**
     * Running favourite load started from onCreate. It is cancelled before a new one starts and in
     * onStop.
     */
    private AsyncTask<?, ?, ?> favouriteTask;
    /**
     * Running top seller load. It is handled like favouriteTask.
     */
    private AsyncTask<?, ?, ?> personalTopsellerTask;
    // whether navigation, buttons and quick checkout are initialized
    private boolean initialized = false;
    private View emptyView;
    private QuickCheckOutContainer quickCheckOutContainer;
    /**
     * Allows the validity hint dialog. It is set to false right after the dialog is shown.
     */
    private boolean showValidityHint = true;
    /**
     * Allows the library price and currency check in onCartPriceAvailable. That method clears it
     * at its end, so only the first price response is checked.
     */
    private boolean checkPriceMismatch = true;
    /**
     * When false, validateProduct sends a contingent check first for products that have a
     * contingent. Every price response resets it to false, and helper classes set it through the
     * static setter.
     */
    private boolean contingentPending = false;
    /**
     * True when the global cart request already holds a product with this guid. It enables the
     * proceed button in initNavigation and silences change events while the fields inflate.
     */
    private boolean hasCartPrice = false;
    /**
     * True once the user has edited a field after inflation. While it is true, onCreateView keeps
     * the local cart product instead of taking the global one. It is saved with the state and
     * cleared for purchase mode 0 in proceedToPurchase.
     */
    private boolean fieldsReloaded = false;
    /**
     * Reset at the start of every onCreateView and set by inflateFields. This way each new view
     * hierarchy gets freshly inflated fields, and only edits after inflation count as local.
     */
    private boolean fieldsInitialized = false;
    /**
     * Purchase mode used by quick checkout and by the results for request codes 30 and 31.
     * onCartPriceAvailable sets it to 1, 2 or 0 when it picks a payment.
     */
    private int purchaseMode;
    /**
     * Form built in inflateFields. It is null until a product has been inflated, which is why most
     * callers check it first.
     */
    private Form fieldHandler;
    private FormInflater fieldGroup;
    /**
     * Latest cart price response for this fragment. It is compared with the global request's cart
     * id in onResume and initProductView.
     */
    private CartPriceResponse cartPriceResponse;
    /**
     * Prices that need user input. They are applied to the form in showPriceList and again in
     * initNavigation, and dropped in onDestroyView.
     */
    private List<Price> priceList;
    /**
     * local copy of the cart price request body
     */
    private CartPriceModel cartPriceRequestBody;
    /**
     * Set only through setStandalone. A standalone fragment hides its view, skips the title, opens
     * the add-favourite dialog directly and pops the back stack after saving or cancelling.
     */
    private boolean standalone;
    private Product product;
    private Favorite favouriteProduct;
    private TickeosLibraryBaseProduct libraryProduct;
    /**
     * Created in the constructor without a Looper, so it posts to the thread that created the
     * fragment. It only runs refreshRunnable.
     */
    private Handler handler;
    /**
     * Calls preValidateProduct. It is posted with a delay by scheduleRefresh and removed in
     * onStop.
     */
    private Runnable refreshRunnable;
    /**
     * 0 means no price refresh is pending. Every non-zero value set in this class is 1; with it,
     * onResume schedules a refresh and preValidateProduct does not return early.
     */
    private int refreshState = 0;
    /**
     * Set by the beacon callbacks. While it is true, startPurchase shows a dialog instead of
     * buying.
     */
    private boolean ticketInspectionInProgress = false;
    /**
     * While true, onFormChanged ignores change events, so field values filled in by code neither
     * count as edits nor schedule a refresh.
     */
    private boolean suppressFieldUpdates = false;
    /**
     * Credits load task. A new load cancels the previous one, and onStop cancels it too.
     */
    private AsyncTask<?, ?, ?> loadTask;
    /**
     * The cart product being bought. getCartProduct replaces it with a new object built from the
     * field values each time it is called.
     */
    private CartProduct cartProduct;
    /**
     * Passed to PaymentFilter in onCartPriceAvailable.
     */
    private ProductHelper productHelper;
    /**
     * whether the product is added to the cart of the request body
     */
    private boolean addToCart = true;
    /**
     * the cart price request currently in progress
     */
    private RequestTask<CartPriceResponse> cartPriceRequest;
    /**
     * Payment chosen for quick checkout. It is cleared in each onCreateView and chosen again in
     * onCartPriceAvailable.
     */
    private Payment selectedPayment;
    /**
     * Value of the "origin" argument. It is copied onto the cart product, and the value
     * "timetable" enables the validity hint check.
     */
    private String origin;
    /**
     * Set by setTicketAction or from the arguments in onCreate. When it is non-null, onViewCreated
     * loads the product instead of building the view, and preValidateProduct skips its guard.
     */
    private TicketAction ticketAction = null;
    /**
     * Product identifier taken from the action in setTicketAction. onViewCreated loads it.
     */
    private ProductIdentifier ticketProductIdentifier = null;
    /**
     * Identifier of this fragment's cart product. It comes from the arguments, the saved state or
     * a new random UUID in initGuid.
     */
    private String guid;
    /**
     * Set on every activity result, so the next onViewCreated builds the view even when a ticket
     * action is present. It is cleared there afterwards.
     */
    private boolean resultReceived = false;
    /**
     * Set only when beacon inspection is active and the location permission is granted. Otherwise
     * onDestroy has nothing to unregister.
     */
    private BeaconManager beaconManager;
    /**
     * Local cart context. It is created lazily, saved in the instance state, and in quick-buy
     * modes holds a copy of the global context.
     */
    private CartContextHolder cartContext;

    /**
     * This override returns the local holder, while calls to super.getCartContextProvider reach
     * the provider of the base class. proceedToPurchase picks between the two by purchase mode.
     */
    @Override
    public CartContextProvider getCartContextProvider() {
        if (cartContext == null) {
            cartContext = new CartContextHolder();
        }
        return cartContext;
    }

    /**
     * Every other constructor calls this one first, so the handler and the refresh runnable always
     * exist.
     */
    public ProductFragment() {
        refreshRunnable = () -> ProductFragment.this.preValidateProduct();
        handler = new Handler();
    }

    /**
     * Stores the library product under the argument key that the library-product branch of
     * onCreate reads.
     */
    public ProductFragment(TickeosLibraryProduct product) {
        this();
        this.initArguments().putParcelable("de.rendavia.mticket.TickeosLibrary.PRODUCT", product);
    }

    /**
     * The identifier is stored as JSON and parsed back with Gson in onCreate. The guid lets the
     * fragment find its product in an existing cart.
     */
    public ProductFragment(ProductIdentifier productIdentifier, String guid) {
        this();
        this.initArguments().putString("product_identifier", productIdentifier.toJson());
        this.initArguments().putString(guidKey, guid);
    }

    @Override
    public boolean isAuthenticationRequired() {
        return false;
    }

    @Override
    public void setupNavigation() {
        super.setupNavigation();
        // Resets the navigation controller. Standalone fragments get no title, since only the
        // favourite dialog is shown.
        getNavigationController().reset();
        if (!standalone) {
            getNavigationController().setTitle(de.eos.uptrade.android.fahrinfo.hamburg.R.string.headline_product);
        }
    }

    @Override
    public void notifyFieldPermissionRequired(String permission) {
        super.notifyFieldPermissionRequired(permission);
        // Asks now only when resumed. Otherwise onResume asks after the form has resumed.
        if (isResumed()) {
            requestRequiredPermissionsNow();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Lets the next onViewCreated take the initNavigation path even when a ticket action is
        // set.
        resultReceived = true;
        // Results that arrive before resume are held back and replayed in onResume by
        // replayDeferredActivityResults, after the form has resumed.
        if (!isResumed()) {
            deferActivityResult(requestCode, resultCode, data);
            return;
        }
        // Code 31 is the target code of the PurchaseLoginFragment that validateProduct starts. On
        // success the login is accepted, and the purchase continues with the request body and
        // price the login screen returns.
        if (requestCode == 31) {
            if (resultCode == Activity.RESULT_OK) {
                getGlobalCartContext().setLoginAccepted(true);
                final CartPriceModel br = (CartPriceModel)
                        data.getParcelableExtra(PurchaseLoginFragment.REQUEST_BODY_ARG);
                final CartPriceResponse cpr = (CartPriceResponse)
                        data.getParcelableExtra(PurchaseLoginFragment.CART_PRICE_RESPONSE);
                // The server already has a cart, so a later validateProduct must not add the
                // product a second time.
                if (cpr != null && cpr.isCartExisting()) {
                    addToCart = false;
                }
                proceedToPurchase(purchaseMode, br, cpr);
            }
        } else if (requestCode == 30) {
            // Code 30 is the target code of CustomerDataFragment in handleCartValidityInfo. On
            // success a non-empty username is stored, and the price is dropped so that
            // startPurchase, finding no response, goes straight to validateProduct.
            if (resultCode == Activity.RESULT_OK) {
                if (data != null && data.getExtras() != null) {
                    String username = data.getExtras().getString("customerUsername");
                    if (username != null && username.length() > 0) {
                        SessionManager.setCustomerUsername(getActivity(), username);
                    }
                }
                cartPriceResponse = null;
                addToCart = true;
                startPurchase(purchaseMode);
            }
        } else if (requestCode == 29) {
            // Code 29 needs success and a local context to put the buy body into the result. The
            // body is built from the local cart context with consents and put under EXTRA_EXTRAS.
            // The view is rebuilt either way.
            if (resultCode == Activity.RESULT_OK && cartContext != null) {
                Bundle extras = new Bundle();
                putBuyData(createBuyRequestBody(getCartContextProvider().getCartContext(), true), extras);
                data.putExtra(BaseShopFragment.EXTRA_EXTRAS, extras);
            }
            initNavigation(null);
        } else if (requestCode == 27) {
            // Code 27 reads back the price response that onSaveInstanceState may have stored as
            // JSON. Setting refreshState to 0 lets onResume reuse it without a refresh when its
            // cart id still matches the global request.
            if (SharedPrefsHelper.hasValue(getContext(), MobileShopPrefKey.TEMP_BUY_RESPONSE)) {
                String json = SharedPrefsHelper.getString2(getContext(), MobileShopPrefKey.TEMP_BUY_RESPONSE,
                        null);
                try {
                    cartPriceResponse = GsonProvider.getGson().fromJson(json,
                            CartPriceResponse.class);
                    if (cartPriceResponse.isCartExisting()) {
                        addToCart = false;
                    }
                    refreshState = 0;
                } catch (JsonSyntaxException e) {
                    LogCat.e(TAG, "onActivityResult: read TEMP_BUY_RESPONSE from Prefs failed" +
                            " after update. Exception: " + e.toString());
                }
            }
        } else if (requestCode == 10413) {
            // Code 10413 is the target code of ExternalProductFragment opened in onCreate. The
            // returned product replaces the current one, the fields are rebuilt and a price
            // refresh is scheduled.
            if (data != null && data.hasExtra("EXTERNAL_BASE_PRODUCT")) {
                product = data.getParcelableExtra("EXTERNAL_BASE_PRODUCT");
                inflateFields(product);
                scheduleRefresh();
            }
            initNavigation(null);
        }
        // Every result, whatever its code, also goes to the form so its field views can handle
        // their own requests.
        if (fieldHandler != null) {
            fieldHandler.onActivityResult(requestCode, resultCode, data);
        } else {
            LogCat.e(TAG, "onActivityResult: field handler is not initialized");
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onAttach(Context context) {
        // Registers before super.onAttach so resource loads reach onResourceFileLoaded. onDetach
        // unregisters again.
        ResourceManager.register(this);
        super.onAttach(context);
    }

    @Override
    public void onClick(View view) {
        // Takes the focus off the focused view before the click is handled, so its focus-change
        // handling runs before any field values are read.
        if (getActivity() != null) {
            View v = getActivity().getCurrentFocus();
            if (v != null) {
                v.clearFocus();
            }
        }
        int i = view.getId();
        // Proceed always uses purchase mode 0, and only when a cart product exists.
        if (i == R.id.btn_continue) {
            TrackerManager.getTracker().trackButtonEvent(proceedButton.getTrackingLabel());
            if (cartProduct != null) {
                startPurchase(0);
            }
        } else if (i == R.id.btn_buy_unregistered) {
            TrackerManager.getTracker().trackButtonEvent(getString(R.string.tickeos_tracking_product_button_unregistered));
            // Guest purchase: the progress bar is shown at once and mode 3 is used.
            // validateProduct turns mode 3 into mode 0 with a guest session and a guest cart.
            updateProgressBar(true, null);
            if (cartPriceRequestBody != null) {
                cartPriceRequestBody.getCart().setGuestPurchase(true);
            }
            startPurchase(3);
        }
    }

    @Override
    public void onContactDataReceived(HashMap<String, String> receivedDataMap) {
        // Turns the received key/value map into a JSON object with Gson, so the form can apply it
        // like server field values. Nothing happens before the form exists.
        Gson gson = GsonProvider.getGson();
        JsonElement jsonElement = gson.toJsonTree(receivedDataMap);
        JsonObject contactDataJson = jsonElement.getAsJsonObject();
        if (fieldHandler != null) {
            fieldHandler.applyValues(contactDataJson);
        }
    }

    /**
     * Takes the cart product from the arguments before the fragment is shown (buying a saved
     * favourite again).
     */
    public void prepareFromArguments() {
        // Only replaces cartProduct when the argument holds one. Otherwise the current value
        // stays.
        if (getArguments() != null && getArguments().getParcelable(cartProductKey) != null) {
            cartProduct = getArguments().getParcelable(cartProductKey);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // State is restored first and arguments are read afterwards. Each argument branch sets
        // cartProduct only when there is no saved state, so a restored cart product wins over the
        // arguments.
        super.onCreate(savedInstanceState);
        getActivity();
        getEosFragmentManager();
        // The first two results are discarded. This call creates the local holder before the saved
        // state may replace it.
        getCartContextProvider();
        Bundle arguments = getArguments();

        if (savedInstanceState != null) {
            // restore purchase mode, quick buy context and cart product
            purchaseMode = savedInstanceState.getInt(quickbuyTypeKey, 0);
            // The restored holder replaces the one created above.
            cartContext = savedInstanceState.getParcelable(quickbuyContextKey);
            cartProduct = savedInstanceState.getParcelable(cartProductBundleKey);
            fieldsReloaded = savedInstanceState.getBoolean(localChangesKey);
        }
        // Arguments are ignored when setTicketAction ran before onCreate. The branches below are
        // checked in order, and the first one that matches wins.
        if (ticketAction == null) {
            if (arguments != null) {
                if (arguments.containsKey("origin")) {
                    origin = arguments.getString("origin");
                }
                // Product identifier branch: the JSON identifier is parsed, a JSON cart product is
                // used only on first creation, and the product loads asynchronously into
                // onProductLoaded.
                if (arguments.containsKey("product_identifier")) {
                    final String identifier = arguments.getString("product_identifier");
                    Gson gson = GsonProvider.getGson();
                    ProductIdentifier productIdentifier = gson
                            .fromJson(identifier, ProductIdentifier.class);
                    if (savedInstanceState == null) {
                        final String cartProductJson = arguments.getString(cartProductKey);
                        if (cartProductJson != null) {
                            cartProduct = GsonProvider.getGson().fromJson(cartProductJson, CartProduct.class);
                        }
                    }
                    loadProduct(productIdentifier);
                    // A missing guid stays null here, and initGuid below fills it in.
                    guid = arguments.getString(guidKey);
                } else if (arguments.containsKey(favouriteKey)) {
                    favouriteProduct = arguments.getParcelable(favouriteKey);

                    // External favourites are not loaded here. Their cart product is still taken.
                    if (favouriteProduct != null && !favouriteProduct.isExternal()) {
                        loadProduct(favouriteProduct.getProductIdentifier());
                    }
                    if (savedInstanceState == null) {
                        if (favouriteProduct != null) {
                            cartProduct = favouriteProduct.getCartProduct();
                        }
                    }
                } else if (arguments.getLong(favouriteIdKey, -1) != -1) {
                    // -1 was already excluded by the branch condition, so fi is a real id.
                    final long fi = arguments.getLong(favouriteIdKey, -1);

                    // Cancels the previous favourite load so only the latest one reports back.
                    if (favouriteTask != null) {
                        favouriteTask.cancel(true);
                    }
                    // The task gets the application context. Without an attached context no task
                    // starts.
                    if (getContext() != null) {
                        favouriteTask = new FavouriteLoadTask(this,
                                getContext().getApplicationContext(), fi).execute();
                    }
                } else if (arguments.getLong(personalTopsellerIdKey, -1) != -1) {
                    final long tid = arguments.getLong(personalTopsellerIdKey, -1);
                    if (personalTopsellerTask != null) {
                        personalTopsellerTask.cancel(true);
                    }
                    if (getContext() != null) {
                        personalTopsellerTask = new PersonalTopsellerTask(this,
                                getContext().getApplicationContext(), tid).execute();
                    }
                } else if (arguments.getParcelable(cartProductKey) != null) {
                    // Cart product branch: with a ticket action, the product of the action's cart
                    // product is loaded. Without one, the cart product is taken as is and product
                    // stays null until something else loads it.
                    TicketAction ticketAction = arguments.getParcelable(ticketActionKey);
                    if (ticketAction != null) {
                        loadProduct(ticketAction.getCartProduct().getProductIdentifier());
                    } else {
                        final CartProduct cp = arguments.getParcelable(cartProductKey);
                        cartProduct = cp;
                    }

                    // only set ticketAction if none was restored
                    if (savedInstanceState == null) {
                        // This local variable shadows the field, so the field is set only here.
                        this.ticketAction = ticketAction;
                    }

                    // Clears the guid so initGuid restores the saved one or creates a new UUID.
                    guid = null;
                } else if (arguments.getParcelable("de.rendavia.mticket.TickeosLibrary.PRODUCT")
                        != null) {
                    final TickeosLibraryProduct tickeosProduct = arguments.getParcelable(
                            "de.rendavia.mticket.TickeosLibrary.PRODUCT");
                    // Kept for the price and currency comparison in onCartPriceAvailable.
                    libraryProduct = tickeosProduct;
                    if (tickeosProduct != null) {
                        final TickeosLibraryProductResolver converterProduct =
                                new TickeosLibraryProductResolver(mActivity, tickeosProduct);
                        // Only local products are resolved. Otherwise product stays null, and
                        // initProductView later shows the empty view.
                        if (converterProduct.isLocalProduct()) {
                            product = converterProduct.getProduct();
                            if (savedInstanceState == null) {
                                cartProduct = tickeosProduct
                                        .getCartProduct(product.getProductIdentifier(),
                                                converterProduct.getProductConfig());
                            }
                            showValidityHint = true;
                        } else {
                            LogCat.e(TAG, "TickeosLibraryProduct \"" + tickeosProduct
                                    .getProductIdentifier() + "\" is not a local product");
                        }
                    } else {
                        LogCat.e(TAG, "TickeosLibraryProduct is null");
                    }
                } else if (arguments.getParcelable(
                        "de.rendavia.mticket.TickeosLibrary.SIMPLE_PRODUCT") != null) {
                    final TickeosLibrarySimpleProduct tickeosSimpleProduct = arguments.getParcelable(
                            "de.rendavia.mticket.TickeosLibrary.SIMPLE_PRODUCT");
                    // Simple library product: resolved by identifier, and its cart product uses
                    // the default values of the resolved product's config.
                    libraryProduct = tickeosSimpleProduct;
                    if (tickeosSimpleProduct != null) {
                        final SimpleProductResolver converterSimpleProduct =
                                new SimpleProductResolver(mActivity, tickeosSimpleProduct.getIdentifier());
                        if (converterSimpleProduct.isLocalProduct()) {
                            product = converterSimpleProduct.getProduct();
                            if (savedInstanceState == null) {
                                cartProduct = tickeosSimpleProduct
                                        .getCartProduct(converterSimpleProduct.getProduct()
                                                .getProductIdentifier(), converterSimpleProduct
                                                .getProductData().getConfig().getDefaultValues());
                            }
                            showValidityHint = true;
                        } else {
                            LogCat.e(TAG, "TickeosLibrarySimpleProduct \"" + tickeosSimpleProduct
                                    .getIdentifier() + "\" is not a local product");
                        }
                    } else {
                        LogCat.e(TAG, "TickeosLibrarySimpleProduct is null");
                    }

                } else if (arguments.getParcelable("EXTERNAL_BASE_PRODUCT") != null) {
                    // An external product given directly is used as is, without loading.
                    product = arguments.getParcelable("EXTERNAL_BASE_PRODUCT");
                } else if (arguments.containsKey("de.rendavia.mticket.TickeosLibrary.RELATION_PRODUCT")) {
                    // Relation product: ExternalProductFragment is opened with this fragment as
                    // target and code 10413, and its result arrives in onActivityResult.
                    Fragment f = new ExternalProductFragment(arguments);
                    f.setTargetFragment(this, 10413);
                    getEosFragmentManager().commitFragment(f, null, 0, null,
                            true, "ExternalProductFragment", -1);
                } else {
                    LogCat.e(TAG, "ProductFragment needs an Argument with key \"product_identifier\""
                            + " which has a productIdentifier or or an Argument with the key "
                            + "\"de.rendavia.mticket.TickeosLibrary.PRODUCT\" which has a "
                            + "TickeosLibraryProduct object");
                }
                // Every argument branch ends with a guid, taken from the argument, the saved state
                // or a new random UUID.
                initGuid(savedInstanceState);
            } else {
                LogCat.e(TAG, "ProductFragment needs an Argument with key \"product_identifier\" which has a"
                        + " productIdentifier or or an Argument with the key \"de.rendavia.mticket.TickeosLibrary.PRODUCT\""
                        + " which has a TickeosLibraryProduct object");
            }
        }
        setHasOptionsMenu(true);
        // Beacon inspection is used only when the backend supports it and coarse location is
        // already granted. No permission is requested here.
        if (getContext() != null && BackendManager.getBackend().hasBeaconTicketInspection()) {
            if (ContextCompat.checkSelfPermission(getContext(),
                    android.Manifest.permission.ACCESS_COARSE_LOCATION)
                    == PackageManager.PERMISSION_GRANTED) {
                beaconManager = BeaconManager.getInstance();
                beaconManager.register(getActivity(), this);
            }
        }
        // Used by PaymentFilter when payments are chosen in onCartPriceAvailable.
        productHelper = new ProductHelper(getContext());
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, MenuInflater inflater) {
        // The product menu is inflated first, and then each field controller invalidates its own
        // menu entries.
        inflater.inflate(R.menu.product, menu);
        if (fieldGroup != null) {
            for (FormView f : fieldGroup.getFieldControllers()) {
                f.invalidateMenu();
            }
        }
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // init for this call
        fieldsInitialized = false;

        // The layout is inflated without attaching it, and the view is returned to the framework.
        final View v =
                inflater.inflate(de.eos.uptrade.android.fahrinfo.hamburg.R.layout.fragment_product, container, false);
        // Views are looked up only outside the layout editor.
        if (!v.isInEditMode()) {
            // Standalone mode only shows the favourite dialog, so the product view stays
            // invisible.
            if (standalone) {
                v.setVisibility(View.INVISIBLE);
            }
            productParentView = v.findViewById(R.id.tickeos_product_parent_view);
            productInflationArea = v.findViewById(R.id.tickeos_product_inflation_area);

            navigationGroup = v.findViewById(de.eos.uptrade.android.fahrinfo.hamburg.R.id.grp_navigation);
            quickCheckOutContainer = v.findViewById(de.eos.uptrade.android.fahrinfo.hamburg.R.id.eos_quickcheckout_container);

            quickCheckOutContainer.setListener(this);
            proceedButton = v.findViewById(de.eos.uptrade.android.fahrinfo.hamburg.R.id.btn_continue);
            proceedButton.setOnClickListener(this);
            buyUnregisteredButton = v.findViewById(de.eos.uptrade.android.fahrinfo.hamburg.R.id.btn_buy_unregistered);
            buyUnregisteredButton.setOnClickListener(this);
            emptyView = v.findViewById(de.eos.uptrade.android.fahrinfo.hamburg.R.id.empty);

            mProgressbarText = v.findViewById(de.eos.uptrade.android.fahrinfo.hamburg.R.id.tickeos_progressbar_big_text);
            quickbuyFeeText = v.findViewById(de.eos.uptrade.android.fahrinfo.hamburg.R.id.quickbuy_fee_text);
            consentView = v.findViewById(de.eos.uptrade.android.fahrinfo.hamburg.R.id.customer_consent_view);
        }

        // If the global cart already holds a product with this guid, hasCartPrice becomes true.
        // Without local edits, that cart product and the global price replace the local ones, so
        // reopening shows the cart state.
        CartPriceModel globalRequestBody = getGlobalCartContext().getCartPriceRequestBody();
        if (globalRequestBody != null) {
            CartProduct existing = globalRequestBody.getCart().findByGuid(guid);
            hasCartPrice = existing != (null);
            // without local changes the cart product and price of the global cart are taken over
            if (!fieldsReloaded && hasCartPrice) {
                cartProduct = existing;
                cartPriceResponse = getGlobalCartContext().getCartPriceResponse();
            }
        } else {
            hasCartPrice = false;
        }
        // Clears the payment for each new view. onCartPriceAvailable selects one again from the
        // next price.
        if (selectedPayment != null) {
            // reset payment data
            selectedPayment = null;
        }

        return v;
    }

    @Override
    public void onDestroy() {
        // Unregisters from beacon updates and releases the form.
        if (beaconManager != null) {
            beaconManager.unregister(getContext(), this);
        }
        if (fieldHandler != null) {
            fieldHandler.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // Cancels a running price request and marks a refresh, so the next onResume prices again.
        if (cartPriceRequest != null) {
            cartPriceRequest.cancel();
            refreshState = 1;
        }
        // The price list belongs to the destroyed view and is applied again only when
        // showPriceList runs.
        priceList = null;
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        ResourceManager.unregister(this);
    }

    @Override
    public void onFieldActivityResult(ContactFieldKey field, int requestCode,
                                      int resultCode, Intent data) {

        if (fieldHandler != null) {
            fieldHandler.onFieldActivityResult(field, requestCode, resultCode, data);
        }
        super.onFieldActivityResult(field, requestCode, resultCode, data);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Takes the focus off the focused view before the menu action reads field values.
        View v = getActivity().getCurrentFocus();
        if (v != null) {
            v.clearFocus();
        }
        int id = item.getItemId();
        // Save favourite: a background task receives the favourite, the field values as JSON and a
        // cart product with a reset product id. The confirmation dialog appears at once, without
        // waiting for the task.
        if (id == R.id.action_favorite_save) {
            ProductDialogHelper.FavouriteSaveTask task =
                    new ProductDialogHelper.FavouriteSaveTask(new WeakReference<>(getContext()));
            task.execute(favouriteProduct, fieldHandler.getValuesJson(true), getCartProduct(false, true));
            if (getActivity() != null) {
                ProductDialogHelper.createSavedDialog(getActivity(),
                        favouriteProduct.getName()).show();
                return true;
            }
            return false;
        } else if (id == R.id.action_favorite_add) {
            ProductDialogHelper.createAddFavouriteDialog(this, getActivity(), product.getName(), createFavouriteAction(),
                    product.getProductIdentifier(), fieldHandler.getValuesJson(true)).show();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        if (fieldHandler != null) {
            // Pauses the form before the auth type is recorded.
            fieldHandler.pause();
        }
        // save auth data
        authType = SessionManager.getAuthType(getContext());
        super.onPause();
    }

    @Override
    public void onPostRequest() {
        // Unlocks the navigation, buttons and fields once a request has finished.
        super.onPostRequest();
        setNavigationBusy(false);
    }

    @Override
    public void onPreRequest() {
        super.onPreRequest();
        // Locks the navigation, buttons and fields while a request runs.
        setNavigationBusy(true);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // Both favourite items need backend support and an available product that is allowed and
        // not excluded as a favourite. Saving also needs a favourite to open from.
        boolean canShowFavorite = false;
        if (BackendManager.getBackend().hasProductFavourites()
                && product != null && !product.isUnavailable() && !product.isFavouriteExcluded()
                && product.isFavouriteAllowed()) {
            canShowFavorite = true;
        }
        final MenuItem onFavItem = menu.findItem(R.id.action_favorite_save);
        if (onFavItem != null) {
            onFavItem.setVisible(canShowFavorite && favouriteProduct != null);
        }
        final MenuItem onAddFavItem = menu.findItem(R.id.action_favorite_add);
        if (onAddFavItem != null) {
            onAddFavItem.setVisible(canShowFavorite);
        }
        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onResume() {
        // The order matters: deferred results are replayed after the form resumes, and they may
        // change refreshState and cartPriceResponse before these are checked below.
        super.onResume();

        if (fieldHandler != null) {
            fieldHandler.resume();
            requestRequiredPermissionsNow();
        }
        // Handle activity results that arrived before the fragment became resumed.
        replayDeferredActivityResults();

        if (quickCheckOutContainer != null) {
            quickCheckOutContainer.reset();
        }

        // When onPause never ran, the auth type stored in the global cart context is used.
        if (authType == null) {
            authType = getGlobalCartContext().getAuthType();
        }
        // if auth type has changed, refresh
        if (authType != null && (authType != SessionManager.getAuthType(getContext()))) {
            refreshState = 1;
        }

        // A response whose cart id differs from the global request's cart id is stale and gets
        // refreshed. Otherwise it is applied again, which also selects a payment and reloads
        // credits.
        if (cartPriceResponse != null
                && cartPriceResponse.getCartId() != null) {
            CartPriceModel request =
                    getGlobalCartContext().getCartPriceRequestBody();
            if (request != null
                    && !cartPriceResponse.getCartId().equals(request.getCartId())) {
                refreshState = 1;
            } else {
                onCartPriceAvailable(cartPriceResponse);
            }
        }

        // A pending refresh, a missing response or a response without a cart id all schedule a new
        // price. scheduleRefresh posts it only after initNavigation has run.
        if (refreshState != 0 || cartPriceResponse == null
                || cartPriceResponse.getCartId() == null) {
            scheduleRefresh();
        }

        TrackerManager.getTracker().trackPageEvent(getActivity(), getString(R.string
                .tickeos_tracking_view_product));

        // Applies the loaded product's data to the cart product before it is tracked.
        if (cartProduct != null && product != null) {
            cartProduct.applyProduct(getContext(), product);
            if (getContext() != null) {
                TrackerManager.getTracker().trackCartEvent
                        (getString(R.string.tickeos_tracking_view_product_cart),
                                TrackingProduct.getTrackingProduct(cartProduct,
                                        getContext()));
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        // Stores the response in preferences only when the base class flag asks for it. Result
        // code 27 reads it back. Complex map key serialization writes maps with non-string keys as
        // arrays.
        if (mSaveTempCartPriceResponse && cartPriceResponse != null) {
            Gson gson = new GsonBuilder().enableComplexMapKeySerialization().create();
            String json = gson.toJson(cartPriceResponse);
            SharedPrefsHelper.saveString(getContext(), MobileShopPrefKey.TEMP_BUY_RESPONSE, json);
        }
        // Saves the cart product, edit flag, guid, purchase mode and local context, which onCreate
        // reads back.
        savedInstanceState.putParcelable(cartProductBundleKey, cartProduct);
        savedInstanceState.putBoolean(localChangesKey, fieldsReloaded);
        savedInstanceState.putString(guidKey, guid);
        // preserve purchase mode and contexts
        savedInstanceState.putInt(quickbuyTypeKey, purchaseMode);
        savedInstanceState.putParcelable(quickbuyContextKey, cartContext);
        if (fieldHandler != null) {
            // The form saves its own field values. initProductView restores them through
            // restoreState.
            fieldHandler.saveState(savedInstanceState);
        }
    }

    @Override
    public void onStop() {
        // Removes a pending refresh and cancels all background loads. refreshState stays as it is,
        // so onResume posts the refresh again when it is still pending.
        if (handler != null) {
            handler.removeCallbacks(refreshRunnable);
        }
        if (loadTask != null) {
            loadTask.cancel(true);
        }
        if (favouriteTask != null) {
            favouriteTask.cancel(true);
        }
        if (productLoadTask != null) {
            productLoadTask.cancel(true);
        }
        if (personalTopsellerTask != null) {
            personalTopsellerTask.cancel(true);
        }
        super.onStop();
    }

    @Override
    public void onTicketInspectionFinished() {
        ticketInspectionInProgress = false;
    }

    @Override
    public void onTicketInspectionInProgress(TicketInspection tickets) {
        ticketInspectionInProgress = true;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Normally builds the view directly. With a ticket action, and without a result just
        // received, it loads the product stored by setTicketAction, and onProductLoaded then
        // builds the view and prices it.
        if (ticketAction == null || resultReceived) {
            initNavigation(savedInstanceState);
        } else {
            initGuid(savedInstanceState);
            loadProduct(ticketProductIdentifier);
        }

        // The result flag only affects one onViewCreated call.
        if (resultReceived) {
            resultReceived = false;
        }
    }

    /**
     * The static methods below let helper classes (request handlers and dialog listeners) read and
     * change this fragment's private state.
     */
    public static void preValidateProduct(ProductFragment fragment) {
        fragment.preValidateProduct();
    }

    public static void onCartPriceAvailable(ProductFragment fragment, CartPriceResponse cartPriceResponse) {
        fragment.onCartPriceAvailable(cartPriceResponse);
    }

    public static void setPriceVisible(ProductFragment fragment, boolean visible) {
        fragment.setPriceVisible(visible);
    }

    public static CartPriceModel getCartPriceRequestBody(ProductFragment fragment) {
        return fragment.cartPriceRequestBody;
    }

    /**
     * Returns the value passed in, so callers can use the call as an expression.
     */
    public static boolean setContingentPending(ProductFragment fragment, boolean contingentPending) {
        fragment.contingentPending = contingentPending;
        return contingentPending;
    }

    public static CartProduct getCartProduct(ProductFragment fragment) {
        return fragment.cartProduct;
    }

    public static void proceedToPurchase(ProductFragment fragment, int quickBuyType,
            CartPriceModel requestBody, CartPriceResponse cartPriceResponse) {
        fragment.proceedToPurchase(quickBuyType, requestBody, cartPriceResponse);
    }

    public static RequestTask getCartPriceRequest(ProductFragment fragment) {
        return fragment.cartPriceRequest;
    }

    /**
     * Clears the fragment's running-request reference and returns null.
     */
    public static RequestTask clearCartPriceRequest(ProductFragment fragment, RequestTask request) {
        fragment.cartPriceRequest = null;
        return null;
    }

    /**
     * Returns the state passed in. 0 means no refresh is pending.
     */
    public static int setRefreshState(ProductFragment fragment, int refreshState) {
        fragment.refreshState = refreshState;
        return refreshState;
    }

    public static String getGuid(ProductFragment fragment) {
        return fragment.guid;
    }

    public static CartPriceResponse getCartPriceResponse(ProductFragment fragment) {
        return fragment.cartPriceResponse;
    }

    /**
     * Builds a new cart product from the fields. This replaces the fragment's cartProduct as a
     * side effect.
     */
    public static CartProduct buildCartProduct(ProductFragment fragment, boolean forceJson, boolean resetProductId) {
        return fragment.getCartProduct(forceJson, resetProductId);
    }

    public static void validateProduct(ProductFragment fragment, CartProduct cartProduct, int quickBuyType) {
        fragment.validateProduct(cartProduct, quickBuyType);
    }

    /**
     * Starts the activity of the given intent with the current backend and a ticket list refresh.
     *
     * @return {@code true} if the activity was started
     */
    public static boolean startTicketActivity(ProductFragment fragment, Intent intent) {
        // Copies the intent, so the caller's intent stays unchanged, and adds the backend id and a
        // ticket list refresh flag. A missing activity is logged and reported as false.
        boolean started = false;
        if (intent != null) {
            Intent ticketIntent = new Intent(intent);
            ticketIntent.putExtra("de.rendavia.mticket.TickeosLibrary.BACKEND",
                    BackendManager.getBackend().getIdentifier());
            ticketIntent.putExtra("refreshTicketList", true);
            try {
                fragment.startActivity(ticketIntent);
                started = true;
            } catch (ActivityNotFoundException e) {
                LogCat.stackTrace(TAG, e);
            }
        }
        return started;
    }

    /**
     * Does nothing when the view has not been created.
     */
    public static void setQuickCheckOutEnabled(ProductFragment fragment, boolean enable) {
        if (fragment.quickCheckOutContainer != null) {
            fragment.quickCheckOutContainer.setEnabled(enable);
        }
    }

    /**
     * Does nothing when the view has not been created.
     */
    public static void setProceedButtonEnabled(ProductFragment fragment, boolean enable) {
        if (fragment.proceedButton != null) {
            fragment.proceedButton.setEnabled(enable);
        }
    }

    public void onTopsellerLoaded(PersonalTopSeller bestProduct) {
        // A null top seller is ignored. Otherwise its cart data becomes the cart product before
        // the product loads.
        if (bestProduct != null) {
            cartProduct = bestProduct.getCartData().getCartProduct();
            loadProduct(bestProduct.getProductIdentifier());
        }
    }

    public void onFavouriteLoaded(Favorite favouriteProduct) {
        // Stores even a null favourite. For a non-null one, the view is built right away, and when
        // product is still null at that point the empty view shows until onProductLoaded builds it
        // again.
        this.favouriteProduct = favouriteProduct;
        if (favouriteProduct != null) {
            cartProduct = favouriteProduct.getCartProduct();
            loadProduct(this.favouriteProduct.getProductIdentifier());
            initProductView(null);
        }
    }

    @Override
    public void onDialogCancelled() {
        if (standalone) {
            getEosFragmentManager().popBackStack();
        }
    }

    @Override
    public void onCreditsLoaded(List<Credit> credits) {
        // Looks up this guid's priced product. Without a response there is neither a price nor
        // info text.
        CartProduct locProd = cartPriceResponse != null ? cartPriceResponse.getPriceCart().findByGuid(guid) : null;
        ProductIdentifier productIdentifier = product != null ? product.getProductIdentifier() : null;
        // The next step is computed against the base class's cart context provider, with the login
        // rule for purchase mode 0.
        int nextStep = CartValidityHelper.getNextStep(getContext(), cartPriceResponse,
                super.getCartContextProvider(), isLoginRequired(0));
        BigDecimal price = locProd != null ? locProd.getPrice() : null;
        proceedButton.update(nextStep, price, productIdentifier, hasCartPrice, credits);
        // The priced product's info text is pushed into every info view type of the form.
        if (locProd != null && locProd.hasInfoText()) {
            String infoText = locProd.getInfoText();
            for (InfoViewType viewType : fieldHandler.getViewTypes(InfoViewType.class)) {
                viewType.setInfoText(infoText);
            }
        }
    }

    private void initGuid(Bundle savedInstanceState) {
        // Keeps an existing guid. Otherwise it takes the saved one, and only on a fresh start
        // creates a random UUID.
        if (guid == null) {
            if (savedInstanceState != null) {
                guid = savedInstanceState.getString(guidKey);
            } else {
                guid = UUID.randomUUID().toString();
            }
        }
    }

    private void loadProduct(ProductIdentifier productIdentifier) {
        // External identifiers load nothing; their product comes back from
        // ExternalProductFragment. Any previous load is cancelled, and nothing starts without an
        // attached context.
        if (!productIdentifier.isExternal()) {
            if (productLoadTask != null) {
                productLoadTask.cancel(true);
            }
            if (getContext() != null) {
                productLoadTask = new ProductLoadTask(this, getContext().getApplicationContext(),
                        productIdentifier).execute();
            }
        }
    }

    /**
     * Inflates the fields of the given product into the inflation area.
     */
    private void inflateFields(BaseProduct productBase) {
        // Any previous fields are removed before a new inflater and form are built.
        if (productInflationArea != null) {
            productInflationArea.removeAllViews();
        }
        fieldGroup = new FormInflater(this, productInflationArea, false);
        // The cast fails for a BaseProduct that is not a Product.
        Product fieldProduct = (Product) productBase;
        fieldGroup.addFields(fieldProduct.getFields());
        fieldHandler = new Form(getActivity(), fieldGroup.getFieldControllers(), fieldProduct, this);
        if (productInflationArea != null) {
            // The price label and progress bar are searched inside the inflated fields.
            // setPriceVisible does nothing when either one is missing.
            navigationPriceView = productInflationArea.findViewById(R.id.tickeos_navigation_price);
            progressBar = productInflationArea.findViewById(R.id.progress_bar);
        }
        // From here on, field changes count as local edits in onFormChanged.
        fieldsInitialized = true;
    }

    private void scheduleRefresh() {
        // Debounce: each call drops the pending run and posts a new one 100 ms later, so a quick
        // series of edits sends one request. Before initialization only the state is set.
        refreshState = 1;
        if (initialized) {
            handler.removeCallbacks(refreshRunnable);
            handler.postDelayed(refreshRunnable, 100);
        }
    }

    /**
     * Deep copies the cart price request body of the global cart context
     * into this fragment.
     */
    private void copyCartPriceRequest() {
        final CartPriceModel login =
                getGlobalCartContext().getCartPriceRequestBody();
        // The default cart price key is set on the global body itself, and only on backends with a
        // single cart product.
        if (!BackendManager.getBackend().hasMultipleCartProducts()) {
            login.getCart().setDefaultCartPriceKey(guid);
        }
        // The parcel round-trip gives a separate copy, so adding or replacing products later does
        // not change the global request body. The parcel is recycled afterwards.
        Parcel p = Parcel.obtain();
        cartPriceRequestBody = ParcelUtils.copyParcelable(p,
                login, CartPriceModel.class.getClassLoader());
        p.recycle();
    }

    /**
     * Requests the price for the product associated with this fragment.
     */
    private void preValidateProduct() {
        // Without a ticket action, pricing runs only when the fragment is visible, a refresh is
        // pending, the form exists and the product is available. With a ticket action it always
        // runs.
        if (ticketAction == null) {
            if (!isVisible() ||
                    refreshState == 0 ||
                    fieldHandler == null ||
                    (product == null || product.isUnavailable())) {
                return;
            }
        }

        // cancel a request that is still running
        if (cartPriceRequest != null) {
            // Cancels a request that is still running, so a late answer from it cannot arrive
            // after the new one.
            cartPriceRequest.cancel();
        }
        // The input errors are read once, before the cart product is built, and decide the
        // validation type below.
        final boolean hasInputError = fieldHandler.hasInputErrors(false);
        CartProduct prod = null;
        // A new cart product is built from the fields and placed into a fresh copy of the global
        // request body.
        if (null != (prod = getCartProduct(false, false))) {
            copyCartPriceRequest();
            prod.applyProduct(getContext(), product);
            prod.prepare();
            prod.setTariffData(product.getTariffData());
            // replace this product in the cart or add it
            List<CartProduct> cart = cartPriceRequestBody.getCart().getCartProducts();
            // indexOf uses CartProduct equality: a match is replaced in place, and no match
            // appends the product.
            final int idx = cart.indexOf(prod);
            if (-1 == idx) {
                cart.add(prod);
            } else {
                cart.set(idx, prod);
            }
        } else {
            // Without a form no request is sent, and refreshState stays pending.
            LogCat.e(TAG, "preValidateProduct: message= cardProd == null");
            return;
        }
        // Clearing the state before sending means an edit during the request schedules a new one.
        // Proceed and quick checkout stay disabled until a price arrives.
        refreshState = 0;
        updateProgressBar(true, null);
        setPriceVisible(false);
        setProceedButtonEnabled(false);
        setQuickCheckOutEnabled(false);
        // initialize validation type
        int ticketValidationType = 0;
        // Example: no input errors, backend with guest checkout, anonymous product, a login
        // permission other than "none" and auth type NONE give type 2. A product that needs no
        // validation but has input errors gets -1, and every other case gets 0.
        boolean canHandleGuestLogin = false;
        if (!hasInputError) {
            if (BackendManager.getBackend().hasGuestCheckout() && product
                    .isAnonymous()) {
                final String permissionKey =
                        LoginPermissionPrefs.getLoginPermission(getActivity());
                final boolean isSimplePermission = !"none".equals(permissionKey);
                if (isSimplePermission) {
                    final MobileShopAuthType authType =
                            SessionManager.getAuthType(getActivity());
                    canHandleGuestLogin =
                            (authType == MobileShopAuthType.NONE
                            || authType == MobileShopAuthType.ANONYMOUS);
                }
            }
        }
        if (canHandleGuestLogin) {
            ticketValidationType = 2;
        } else if (!product.isValidationRequired() && hasInputError) {
            ticketValidationType = -1;
        }
        final CartPriceRequest request
                = CartPriceRequest.create(this.mActivity,
                cartPriceRequestBody, ticketValidationType);

        // The handle is kept so the next refresh, onDestroyView or validateProduct can cancel it.
        cartPriceRequest = new PreValidationRequestHandler(this, this).execute(request);
    }

    /**
     * Fills the product view with the fields of the product and shows the current price.
     *
     * @param savedInstanceState state to restore the field values from
     */
    private void initProductView(Bundle savedInstanceState) {
        // Without a product, only the empty view is shown and no price is displayed.
        if (product != null) {
            if (emptyView != null) {
                emptyView.setVisibility(View.GONE);
            }
            // The validity hint is checked only for the "timetable" origin and a product with
            // validity data. The preference default is true, and backends that hide the
            // never-again button always allow the hint.
            if ("timetable".equals(origin) && product != null
                    && product.getValidity() != null) {
                DateSliderConfig dp = DateSliderConfig.create(product.getValidity(), true);
                dp.setLabelProvider(new DateLabelProvider(getActivity()));
                dp.calculate();
                showValidityHint = SharedPrefsHelper.getBoolean(getActivity().getApplicationContext(),
                        MobileShopPrefKey.SHOW_VALIDITY_HINT, true);
                if (BackendManager.getBackend().hasInstantValidityHintHideNeverShowAgain()) {
                    showValidityHint = true;
                }
                String validityUnit = dp.getUnit();
                int dateStart = dp.getStartOffset();
                int dateEnd = dp.getEndOffset();
                // The hint appears for the unit "Sofort", or for the unit "Tag" when both the
                // start and end offsets are 0.
                if (validityUnit != null &&
                        showValidityHint &&
                        product.showsValidityHint() &&
                        (validityUnit.equals("Sofort") ||
                                (validityUnit.equals("Tag") && dateStart == 0 && dateEnd == 0))) {
                    AlertDialog.Builder alertBuilder = ErrorDialogBuilder.createBuilder(mActivity);
                    alertBuilder.setTitle(de.eos.uptrade.android.fahrinfo.hamburg.R.string.validity_hint_title);
                    alertBuilder.setMessage(product.getValidityHintText());
                    // The button that hides the hint for good is offered only when the backend
                    // does not disable it.
                    if (!BackendManager.getBackend().hasInstantValidityHintHideNeverShowAgain()) {
                        alertBuilder.setNegativeButton(de.eos.uptrade.android.fahrinfo.hamburg.R.string.validity_button,
                                new ValidityHintClickListener(this));
                    }
                    alertBuilder.show();
                    TrackerManager.getTracker().trackErrorEvent("global", product.getValidityHintText());
                    // prevent showing same hint on rotate.
                    showValidityHint = false;
                }
            }

            // Fields are inflated once per view. When a cart price already exists, change events
            // from inflation are silenced so they neither mark edits nor schedule a refresh.
            if (!fieldsInitialized) {
                if (hasCartPrice) {
                    suppressFieldUpdates = true;
                }
                if (product != null) {
                    inflateFields(product);
                }
                suppressFieldUpdates = false;
            }
            if (savedInstanceState != null) {
                // restore the field values into the initialized fields
                fieldHandler.restoreState(savedInstanceState);
            } else {
                // Without a cart product an empty one is created, which also becomes the
                // fragment's cartProduct.
                if (cartProduct == null) {
                    cartProduct = new CartProduct();
                }

                CartProduct thisProduct = cartProduct;
                // if origin from timetable is given
                if (origin != null) {
                    thisProduct.setOrigin(origin);
                }

                // Change events are silenced while values are filled by code. The ticket action's
                // cart product is filled after the fragment's cart product, so its values
                // override.
                if (fieldHandler != null) {
                    suppressFieldUpdates = true;
                    Gson gson = GsonProvider.getGson();
                    JsonElement tree = gson.toJsonTree(thisProduct);
                    JsonObject jsonObject = (JsonObject) tree;
                    // fill all the fields with values from cartproduct
                    fieldHandler.fillFields(jsonObject);

                    if (ticketAction != null) {
                        tree = gson.toJsonTree(ticketAction.getCartProduct());
                        fieldHandler.fillFields((JsonObject) tree);
                    }
                    suppressFieldUpdates = false;

                    // With product user profiles, the personalization switch is opened. A wrong
                    // view type only gets logged.
                    if (BackendManager.getBackend().hasProductUserProfiles()) {
                        FormView switchField = (FormView) fieldHandler.getFields().get("personalization_switch");
                        if (switchField != null) {
                            try {
                                SwitchViewType switchViewType =
                                        (SwitchViewType) switchField.getViewType();
                                switchViewType.open();
                            } catch (Exception e) {
                                LogCat.e(TAG, "fillFields: " + e.toString());
                            }
                        }
                    }
                }
            }

            LogCat.v(TAG, "initPrice");
            CartPriceResponse globalResponse = getGlobalCartContext().getCartPriceResponse();
            CartPriceResponse priceResponse;
            CartProduct cartPriceProduct;
            BigDecimal price = null;
            String currency;
            // The price source is chosen in this order: the global response; else the local
            // response when there is no global request or its cart id matches; else none.
            if (globalResponse != null) {
                priceResponse = getGlobalCartContext().getCartPriceResponse();
            } else if (cartPriceResponse != null
                    && (getGlobalCartContext().getCartPriceRequestBody() == null
                    || (cartPriceResponse.getCartId() != null
                    && cartPriceResponse.getCartId().equals(getGlobalCartContext().getCartPriceRequestBody().getCartId())))) {
                // show the last price
                priceResponse = cartPriceResponse;
            } else {
                priceResponse = null;
            }
            // The price comes from the response entry with this guid. Without one, the price is
            // null and the currency empty, and updatePrice shows an empty price.
            if (null != priceResponse
                    && null != (cartPriceProduct = priceResponse.getPriceCart().findByGuid(guid))) {
                price = cartPriceProduct.getPrice();
                currency = cartPriceProduct.getCurrencyCode();
            } else {
                currency = "";
            }
            updatePrice(price, currency);
        } else {
            if (emptyView != null) {
                emptyView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Initializes the product view, the navigation and the buttons.
     */
    private void initNavigation(Bundle savedInstanceState) {
        // The product view must exist before navigation, because updateNavigation uses the product
        // and the buttons.
        initProductView(savedInstanceState);

        // updateNavigation may switch addToCart off when the existing cart's next step is 1.
        addToCart = updateNavigation(this.product, getGlobalCartContext(),
                hasCartPrice, addToCart, this.quickCheckOutContainer);
        // Gives the form the price list again, since the form may have been rebuilt while the list
        // was held.
        if (priceList != null && fieldHandler != null) {
            fieldHandler.setPriceList(priceList);
        }
        // do not enable the proceedButton when no cartprice is collected
        setProceedButtonEnabled(hasCartPrice);

        // From here on scheduleRefresh posts its runnable and setNavigationBusy changes the
        // buttons.
        initialized = true;

        // Standalone without a product loads it from the cart product's identifier, and
        // onProductLoaded then calls this method again, which opens the add-favourite dialog.
        if (standalone) {
            if (product == null) {
                loadProduct(cartProduct.getProductIdentifier());
            } else {
                ProductDialogHelper.createAddFavouriteDialog(this, getActivity(),
                        product.getName(), createFavouriteAction(),
                        product.getProductIdentifier(),
                        fieldHandler.getValuesJson(true)).show();
            }
        }
        // Hides the inline consent until a price arrives, and shows or hides the fee text for the
        // current payment.
        updateCustomerConsent(null);
        updatePaymentFeeText();
    }

    public void onSelectionChanged(boolean selected) {
    }

    /**
     * Enables or disables the navigation bar and quick check out button.
     *
     * @param enable whether the navigation is busy
     */
    public void setNavigationBusy(boolean enable) {
        // The buttons are toggled only after initialization. The navigation controller and the
        // fields are toggled every time.
        if (initialized) {
            setProceedButtonEnabled(!enable);
            setQuickCheckOutEnabled(!enable);
        }

        if (getNavigationController() != null) {
            getNavigationController().setEnabled(!enable);
        }

        if (fieldGroup != null) {
            fieldGroup.setBusy(enable);
        }
    }

    private void updatePaymentFeeText() {
        // The fee text shows only when the selected payment has a fee marked as shown. Any other
        // case hides it.
        if (selectedPayment != null) {
            if (selectedPayment.hasFee() && selectedPayment.getFee().isShown()) {
                quickbuyFeeText.setText(selectedPayment.getFee().getDescription());
                quickbuyFeeText.setVisibility(View.VISIBLE);
                return;
            }
        }
        quickbuyFeeText.setVisibility(View.GONE);
    }

    private void updateCustomerConsent(CartPriceResponse cartPriceResponse) {
        // The inline consent shows only on backends that support it and only with a price
        // response. It receives the payment, its description and the personalization switch state.
        if (BackendManager.getBackend().hasShowCustomerConsentInline() && cartPriceResponse != null) {
            consentView.setVisibility(View.VISIBLE);
            consentView.bind(mActivity, cartPriceResponse, selectedPayment,
                    getPaymentDescription(selectedPayment),
                    getPersonalDataSwitchState(product.getProductIdentifier()));
        } else {
            consentView.setVisibility(View.GONE);
        }
    }

    private String getPaymentDescription(Payment paymentData) {
        // Example: a payment named "Card" with account number "1234" gives "Card (1234)". A
        // payment without account info gives an empty string.
        return paymentData.hasAccountInfo()
                ? paymentData.getName() + " (" + paymentData.getAccountNumber() + ")" : "";
    }

    private boolean getPersonalDataSwitchState(ProductIdentifier productIdentifier) {
        // Example: value "false" gives false, while "TRUE" (Boolean.valueOf ignores case) or "-1"
        // gives true.
        FormView switchField = fieldHandler.findField(new ContactFieldKey(productIdentifier, "fields",
                "personalization_switch"));
        // switched on if the field or its value is missing
        return switchField == null
                || switchField.getViewType().getValue() == null
                || Boolean.valueOf(switchField.getViewType().getValue())
                || switchField.getViewType().getValue().equals("-1");
    }

    /**
     * Does nothing before the view exists.
     */
    private void setQuickCheckOutEnabled(boolean enable) {
        if (quickCheckOutContainer != null) {
            quickCheckOutContainer.setEnabled(enable);
        }
    }

    /**
     * Enables or disables the proceed button.
     *
     * @param enable whether to enable or disable the button
     */
    private void setProceedButtonEnabled(boolean enable) {
        // Does nothing before the view exists.
        if (proceedButton != null) {
            proceedButton.setEnabled(enable);
        }
    }

    /**
     * Validates and if valid starts the buy process.
     *
     * @param quickBuyType the purchase mode
     */
    private void startPurchase(int quickBuyType) {
        // Buying needs a form and an available product. Otherwise quick checkout is only reset.
        if (fieldHandler != null &&
                product != null &&
                !product.isUnavailable()) {
            // During a beacon ticket inspection the purchase is refused with a dialog, and quick
            // checkout is reset.
            if (ticketInspectionInProgress) {
                ErrorDialogBuilder.createBuilder(mActivity)
                        .setMessage(de.eos.uptrade.android.fahrinfo.hamburg.R.string.dialog_ticket_inspection_in_progress_buy)
                        .setTitle(de.eos.uptrade.android.fahrinfo.hamburg.R.string.dialog_ticket_inspection_in_progress_title)
                        .create()
                        .show();
                if (quickCheckOutContainer != null) {
                    quickCheckOutContainer.reset();
                }
                return;
            }

            // Input errors hide the keyboard, scroll to the first error and stop the progress bar
            // without sending anything.
            if (fieldHandler.hasInputErrors(true)) {
                KeyboardHelper.hideKeyboard(getView());
                ScrollHelper.scrollToFirstError(fieldHandler, productParentView);
                updateProgressBar(false, null);
            } else if (refreshState != 0 || getPriceList(cartPriceResponse, guid)
                    .isEmpty()) {
                // Without any response the product is validated directly, with no similar-purchase
                // check.
                if (cartPriceResponse == null) {
                    validateProduct(getCartProduct(false, false),
                            quickBuyType);
                } else {
                    // check for a similar purchase
                    CartProduct equalProduct =
                            cartPriceResponse.getPriceCart()
                                    .findByGuid(guid);
                    // A similar purchase that was not ignored opens a dialog with three choices,
                    // and each listener continues the flow with this fragment. Otherwise
                    // validation runs directly.
                    if (equalProduct != null
                            && equalProduct.isSimilarPurchase()
                            && !equalProduct.isSimilarPurchaseIgnored()
                            && getActivity() != null) {
                        AlertDialog.Builder builder =
                                new AlertDialog.Builder(getActivity());
                        builder.setTitle(R.string
                                .dialog_similar_purchase_title);
                        builder.setMessage(R.string
                                .dialog_similar_purchase_confirmation);
                        builder.setNeutralButton(getActivity().getString(R
                                        .string.dialog_similar_purchase_ok),
                                new SimilarPurchaseConfirmListener(this, quickBuyType));
                        builder.setPositiveButton(getActivity().getString(R.string
                                        .dialog_similar_purchase_show_existing),
                                new ShowExistingPurchaseListener(this));
                        builder.setNegativeButton(getActivity().getString(R.string
                                        .dialog_similar_purchase_change_product),
                                new ChangeProductListener(this));
                        builder.create().show();
                    } else {
                        validateProduct(getCartProduct(false, false),
                                quickBuyType);
                    }
                }
            } else {
                // Prices that need input are shown in the form instead of buying.
                KeyboardHelper.hideKeyboard(getView());
                showPriceList(getPriceList(cartPriceResponse, guid));
                ScrollHelper.scrollToFirstError(fieldHandler, productParentView);
            }
        } else {
            if (quickCheckOutContainer != null) {
                quickCheckOutContainer.reset();
            }
        }
    }

    public void onQuickCheckOut(QuickCheckOutContainer.QuickCheckOutItem item) {
        // Quick checkout uses the purchase mode that onCartPriceAvailable chose with the payment.
        TrackerManager.getTracker()
                .trackButtonEvent(getString(R.string.tickeos_tracking_product_button_quick_checkout));
        startPurchase(purchaseMode);
    }

    @Override
    public void onFormChanged(FormView field) {
        // FormView changes from code are ignored; only changes after field inflation count as local
        // edits.
        if (!suppressFieldUpdates) {
            // changes after the fields were initialized are local changes
            if (fieldsInitialized) {
                fieldsReloaded = true;
            }

            // Every change that is not silenced reprices, including changes before
            // fieldsInitialized is set.
            scheduleRefresh();
        }
    }

    /**
     * Shows either the price or the progress bar.
     *
     * @param visible whether the price is shown
     */
    private void setPriceVisible(boolean visible) {
        // Does nothing when the inflated fields hold no price label or no progress bar.
        if (navigationPriceView != null && progressBar != null) {
            if (visible) {
                progressBar.setVisibility(View.GONE);
                navigationPriceView.setVisibility(View.VISIBLE);
            } else {
                progressBar.setVisibility(View.VISIBLE);
                navigationPriceView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Shows the navigation and sets up the proceed button for the next step.
     *
     * @param product                   the product of this fragment
     * @param cartContext               the cart context holding the cart price response
     * @param existSingleProductRequest whether a cart price exists for this product
     * @param callAddToCart             current add to cart state
     * @param consentView               view that is hidden
     * @return the new add to cart state
     */
    private boolean updateNavigation(Product product,
                          CartContext cartContext,
                          boolean existSingleProductRequest,
                          boolean callAddToCart,
                          ViewGroup consentView) {
        // An unavailable product hides the navigation and leaves the add-to-cart state as it was.
        if (product == null || product.isUnavailable()) {
            if (navigationGroup != null) {
                navigationGroup.setVisibility(View.GONE);
            }
            return callAddToCart;
        } else {
            if (navigationGroup != null) {
                navigationGroup.setVisibility(View.VISIBLE);
            }
        }
        // Example: when a price exists and the next step is 1, addToCart turns false. Without a
        // price and with addToCart true the button gets step 5; otherwise it stays at 1.
        int nextStep = 1;
        if (existSingleProductRequest
            && cartContext.getCartPriceResponse() != null) {
            nextStep = CartValidityHelper.getNextStep(getContext(),
                    cartContext.getCartPriceResponse(),
                    super.getCartContextProvider(),
                    isLoginRequired(0));
            if (nextStep == 1) {
                callAddToCart = false;
            }
        } else {
            if (callAddToCart) {
                nextStep = 5;
            }
        }
        // The button shows the step without a price. The price arrives later through
        // onCreditsLoaded.
        proceedButton.update(nextStep, null, null, existSingleProductRequest, null);
        if (proceedButton != null) proceedButton.setVisibility(View.VISIBLE);
        // In the only call of this method, the view passed in is the quick checkout container,
        // which is hidden here.
        consentView.setVisibility(View.GONE);

        return callAddToCart;
    }

    /**
     * Adds the product to the cart request and starts the validation of the cart.
     *
     * @param cartProduct  the product to validate
     * @param quickBuyType the purchase mode
     */
    private void validateProduct(CartProduct cartProduct, int quickBuyType) {
        if (cartProduct != null) {
            // The product's currency, sales channel and tariff data are copied onto the cart
            // product before it goes into the request.
            cartProduct.applyProduct(getContext(), product);
            cartProduct.setCurrency(product.getCurrency());
            cartProduct.setSalesChannel(product.getSalesChannel());
            cartProduct.setTariffData(product.getTariffData());

            // A fresh copy of the global body is taken. It replaces the local body, including a
            // guest flag set in onClick, which is set again below for mode 3.
            copyCartPriceRequest();

            if (getContext() != null) {
                TrackerManager.getTracker()
                        .trackCartEvent(getString((R.string.tickeos_tracking_add_product_to_cart)),
                                TrackingProduct.getTrackingProduct(cartProduct, getContext()));
            }
            // The product is added only while addToCart is true. It turns false once a response
            // reports an existing cart.
            if (addToCart) {
                List<CartProduct> cart = cartPriceRequestBody.getCart().getCartProducts();
                int idx = cart.indexOf(cartProduct);
                if (-1 == idx) {
                    cart.add(cartProduct);
                } else {
                    cart.set(idx, cartProduct);
                }
            }
            // The list holds this same object, so prepare also changes the copy inside the
            // request.
            cartProduct.prepare();
            // products with contingent are checked by a contingent request first
            if (product.hasContingent() && contingentPending == false) {
                setProceedButtonEnabled(false);
                setQuickCheckOutEnabled(true);
                if (null != cartPriceResponse
                        && null != cartPriceResponse.getPriceCart()) {
                    ContingentRequest request =
                            new ContingentRequest(this.getActivity(),
                                    cartPriceRequestBody.getCart()
                                            .findByGuid(guid));
                    ContingentRequestHandler task = new ContingentRequestHandler(this, this, quickBuyType);
                    task.execute(request);
                } else {
                    preValidateProduct();
                }
            } else {
                int nextStep = 1;
                // Mode 3 becomes mode 0 with a guest session and an accepted login, and the
                // request asks for next step 2.
                purchaseMode = quickBuyType;
                if (purchaseMode == 3) {
                    // purchase without registration
                    purchaseMode = 0;
                    SessionManager.setGuestSession(getActivity(), true);
                    cartPriceRequestBody.getCart().setGuestPurchase(true);
                    getGlobalCartContext().setLoginAccepted(true);
                    refreshState = 1;
                    nextStep = 2;
                }
                // Backends with connect but no native login use the stored server. The others open
                // PurchaseLoginFragment with code 31, which onActivityResult handles.
                if (isLoginRequired(quickBuyType)) {
                    Backend backend = BackendManager.getBackend();
                    if (!backend.hasNativeLogin() && backend.hasConnect()) {
                        loadTConnectServerFromDB();
                    } else {
                        Fragment loginFrame =
                                new PurchaseLoginFragment(cartPriceRequestBody);
                        loginFrame.setTargetFragment(this, 31);
                        getEosFragmentManager().commitFragment(loginFrame, null, 0, null,
                                true, "BaseLoginFragment", -1);
                    }
                } else {
                    // A current price with no running request and no pending refresh goes straight
                    // on. Otherwise a new price request is sent with next step 1 or 2, and the
                    // buttons stay busy until it ends.
                    if (cartPriceResponse != null && cartPriceRequest == null && refreshState
                            == 0) {
                        proceedToPurchase(quickBuyType, cartPriceRequestBody, cartPriceResponse);
                    } else {
                        CartPriceModel addToCartRequest =
                                cartPriceRequestBody;

                        if (null != cartPriceRequest) {
                            cartPriceRequest.cancel();
                        }
                        refreshState = 0;
                        updateProgressBar(true, null);
                        setPriceVisible(false);
                        setNavigationBusy(true);
                        CartPriceRequest request = CartPriceRequest.create(getActivity(),
                                addToCartRequest, nextStep);
                        cartPriceRequest = new CartPriceRequestHandler(this, this, quickBuyType, addToCartRequest)
                                .execute(request);
                    }
                }
            }
        } else {
            LogCat.w(TAG, "validateProduct: cartProd == null");
        }
    }

    /**
     * Checks whether a login is required before the purchase.
     *
     * @param quickBuyType the purchase mode
     * @return {@code true} if a login is required
     */
    private boolean isLoginRequired(int quickBuyType) {
        // Example: mode 2 never needs a login. Auth type NONE always does. ANONYMOUS does when the
        // local cart is not a guest purchase, or when the login was not accepted and the
        // permission is not "active_remember". Other auth types never do.
        if (quickBuyType == 2) {
            return false;
        }
        final MobileShopAuthType authType = SessionManager.getAuthType(getActivity());
        if (authType == MobileShopAuthType.NONE) {
            return true;
        } else if (authType == MobileShopAuthType.ANONYMOUS) {
            if (cartPriceRequestBody != null
                    && !cartPriceRequestBody.getCart().isGuestPurchase()) {
                return true;
            }
            final boolean login = getGlobalCartContext().isLoginAccepted();
            if (!login && !"active_remember"
                    .equals(LoginPermissionPrefs.getLoginPermission(getActivity()))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Stores the cart price in the matching cart context and continues the purchase.
     *
     * @param quickBuyType           the purchase mode
     * @param originPriceRequestBody the cart price request body
     * @param cartPriceResponse      the cart price response
     */
    private void proceedToPurchase(int quickBuyType, CartPriceModel originPriceRequestBody,
            CartPriceResponse cartPriceResponse) {
        CartContextProvider bootstrapCtx;
        CartContext finalContext;

        // Modes 1 and 2 work on a copy of the global context inside the local holder, so the
        // selected payment goes only into the copy. Mode 2 also starts a guest session.
        boolean closeValidateGuest = quickBuyType == 2 || quickBuyType == 1;
        if (closeValidateGuest) {
            // quick buy works on a copy of the global cart context
            bootstrapCtx = getCartContextProvider();
            finalContext = getGlobalCartContext().copy();
            cartContext.setCartContext(finalContext);
            if (quickBuyType == 2) {
                SessionManager.setGuestSession(mActivity, true);
            }
            finalContext.setPayment(selectedPayment);
        } else {
            // Any other mode writes into the global context through the base class provider.
            bootstrapCtx = super.getCartContextProvider();
            finalContext = getGlobalCartContext();
        }
        // A response that still needs price input stops the purchase and shows the inputs instead.
        if (!getPriceList(cartPriceResponse, guid).isEmpty()) {
            showPriceList(getPriceList(cartPriceResponse, guid));
        } else {
            // Mode 0 clears the local price, body, edit flag and saved auth type, so returning to
            // this screen prices again.
            if (quickBuyType == 0) {
                // reset the local state
                fieldsReloaded = false;
                this.cartPriceResponse = null;
                addToCart = true;
                this.cartPriceRequestBody = null;
                authType = null;
            }
            // The response, request body and current auth type are stored before credits load,
            // since the next step is computed from them.
            finalContext.setCartPriceResponse(cartPriceResponse, getContext());
            finalContext.setCartPriceRequestBody(originPriceRequestBody);
            finalContext.setAuthType(SessionManager.getAuthType(getContext()));
            loadCreditsAndContinue(quickBuyType, cartPriceResponse, bootstrapCtx, finalContext);
        }
    }

    private void loadCreditsAndContinue(int quickBuyType,
                                   CartPriceResponse cartPriceResponse,
                                   CartContextProvider bootstrapCtx,
                                   CartContext finalContext) {
        // Cancels an earlier credits load, so only the latest purchase continues. Without an
        // attached context the purchase does not continue.
        if (loadTask != null) {
            loadTask.cancel(true);
        }
        if (getContext() != null) {
            final Context ctx = getContext().getApplicationContext();
            loadTask = new CreditsLoadTask(
                    list -> handleCartValidityInfo(quickBuyType, cartPriceResponse, bootstrapCtx, finalContext, list),
                    ctx)
                    .execute();
        }
    }

    /**
     * Continues the purchase with the next step of the cart price response.
     *
     * @param quickBuyType      the purchase mode
     * @param cartPriceResponse the cart price response
     * @param bootstrapCtx      the cart context provider used for the purchase
     * @param finalContext      the cart context holding the cart price
     * @param oneStepDiff       the loaded credits
     */
    private void handleCartValidityInfo(int quickBuyType, CartPriceResponse cartPriceResponse,
                                   CartContextProvider bootstrapCtx,
                                   CartContext finalContext,
                                   List<Credit> oneStepDiff) {
        // An empty credit list leaves the only-credits flag unchanged. Otherwise it is set from
        // the cart products whose identifier matches any credit.
        if (!oneStepDiff.isEmpty()) {
            List<CartProduct> mirror = new ArrayList<CartProduct>();
            List<CartProduct> full =
                    finalContext.getCartPriceRequestBody().getCart()
                            .getCartProducts();
            for (Credit single : oneStepDiff) {
                for (CartProduct div : full) {
                    if (div.getProductIdentifier().equals(single.getProductIdentifier())
                            && !mirror.contains(div)) {
                        mirror.add(div);
                    }
                }
            }
            // Compares counts; each cart product is counted once, however many credits match it.
            boolean onlyCreditable = mirror.size() == full.size();
            // Example: cart products A and B with two credits for A give mirror {A}, so 1 != 2 and
            // the flag is false.
            getGlobalCartContext().setHasOnlyCredits(onlyCreditable);
        }
        // The next step comes from the price response, the chosen provider and the login rule for
        // this mode.
        final int nextStep = CartValidityHelper.getNextStep(getContext(), cartPriceResponse, bootstrapCtx,
                isLoginRequired(quickBuyType));
        switch (nextStep) {
            case 1:
                // Step 1: customer data is missing, so CustomerDataFragment opens with code 30 and
                // a copy of the customer and the required fields.
                Customer customer = new Customer(cartPriceResponse.getCustomer());
                ArrayList customerData = new ArrayList<>(cartPriceResponse.getRequiredCustomerFields());
                Fragment frg = new CustomerDataFragment(customerData, customer);
                frg.setTargetFragment(this, 30);
                mActivity.getEosFragmentManager().commitFragment(frg, null, 0, null,
                        true, "CustomerDataFragment", -1);
                break;
            case 2:
                // Step 2: the payment list opens.
                Fragment fragment = new PaymentListFragment(false);
                startFragment(fragment, "PaymentListFragment");
                break;
            case 3:
                // Step 3: a missing-payments dialog appears, with its own message for TCONNECT
                // sessions.
                int messageResId = de.eos.uptrade.android.fahrinfo.hamburg.R.string.tickeos_msg_missing_payments;
                if (SessionManager.getAuthType(getContext()) == MobileShopAuthType.TCONNECT) {
                    messageResId = de.eos.uptrade.android.fahrinfo.hamburg.R.string.tickeos_msg_missing_payments_tconnect;
                }
                AlertDialog.Builder alertBuilder = ErrorDialogBuilder.createBuilder(getContext());
                alertBuilder.setMessage(messageResId)
                        .setTitle(de.eos.uptrade.android.fahrinfo.hamburg.R.string.tickeos_title_missing_payments);
                alertBuilder.show();
                TrackerManager.getTracker().trackErrorEvent("global", getString(messageResId));
                break;
            case 4:
                // Step 4: without a chosen payment, the default payment from the response is used.
                if (finalContext.getPayment() == null) {
                    finalContext.setPayment(PaymentSelector.getDefaultPayment(getContext(), cartPriceResponse.getPayments()));
                }
                if (quickBuyType == 2 || quickBuyType == 1) {
                    CartContext optimisticContext = bootstrapCtx.getCartContext();
                    // In quick modes, consents that still need asking, on a backend without inline
                    // consent, lead to the summary with the copied context written into the global
                    // one. Otherwise the buy request goes out directly.
                    final boolean showCustomerConsent = ConsentUtils.getConsents(optimisticContext.getCartPriceResponse()
                            .getPriceCart().getConsentInfo().getConsents(), true).size() > 0;
                    if (showCustomerConsent && !BackendManager.getBackend().hasShowCustomerConsentInline()) {
                        // show the summary, which asks for the customer consent
                        MobileShopAuthType authType;
                        if (quickBuyType == 1) {
                            authType = SessionManager.getAuthType(getContext());
                        } else if (quickBuyType == 2) {
                            authType = MobileShopAuthType.ANONYMOUS;
                        } else {
                            authType = MobileShopAuthType.NONE;
                        }
                        getGlobalCartContext().setAuthType(authType);
                        getGlobalCartContext().setCartPriceRequestBody(optimisticContext.getCartPriceRequestBody());
                        getGlobalCartContext().setCartPriceResponse(optimisticContext.getCartPriceResponse(), getContext());
                        getGlobalCartContext().setPayment(optimisticContext.getPayment());
                        super.showSummaryFragment();
                    } else {
                        executeBuyRequest(bootstrapCtx, createBuyRequestBody(optimisticContext, true));
                    }
                } else {
                    // Mode 0 and other modes always show the summary.
                    showSummaryFragment();
                }
                break;
            default:
                // Any other step is only logged.
                LogCat.e(TAG, "handleCartValidityInfo: unknown nextStep=" + nextStep);
        }
    }

    /**
     * Creates the buy request body from the given cart context.
     *
     * @param cartData    cart context with cart price request body, response and payment
     * @param fromBuyFlow whether the customer consents are added
     * @return the buy request body
     */
    private Cart createBuyRequestBody(CartContext cartData, boolean fromBuyFlow) {
        // The cart context must hold a request body, a response and a payment, because each one is
        // dereferenced.
        Cart buy = new Cart();
        buy.setCart(cartData.getCartPriceRequestBody().getCart());
        buy.setCartId(cartData.getCartPriceResponse().getCartId());
        buy.setCartItems(cartData.getCartPriceResponse().getPriceCart().getItems());

        // The payment id is stored under the key "id".
        buy.putValue("id",
                cartData.getPayment().getId());

        HashMap<String, String> extra = new HashMap<>(2);

        // PaymentDataWriter fills the payment data map, which the buy body then carries.
        PaymentDataWriter.putPaymentData(mActivity, cartData.getPayment(), extra);

        buy.setPaymentData(extra);

        // The consents from the price response are applied only in the buy flow.
        if (fromBuyFlow) {
            ConsentUtils.applyConsents(buy, cartData
                    .getCartPriceResponse()
                    .getPriceCart()
                    .getConsentInfo()
                    .getConsents(), true);
        }

        return buy;
    }

    private CartProduct getCartProduct(boolean forceJson, boolean resetProductId) {
        JsonObject jsonObject = null;

        // Without a form, cartProduct becomes null and null is returned.
        if (fieldHandler != null) {
            jsonObject = new JsonObject();

            // The flags go straight to the form's value collection.
            fieldHandler.collectValues(jsonObject, forceJson,
                    resetProductId);

            Gson gson = GsonProvider.getGson();
            cartProduct = gson
                    .fromJson(jsonObject, CartProduct.class);
            // The new object replaces the fragment's cartProduct. Guid, guest flag and origin are
            // set again because the field values do not carry them.
            cartProduct.setGuid(guid);
            cartProduct.setAnonymous(product.isAnonymous());
            if (origin != null) {
                cartProduct.setOrigin(origin);
            }
        } else
            cartProduct = null;
        return cartProduct;
    }

    private void onCartPriceAvailable(CartPriceResponse cartPriceResponse) {
        // A price unlocks proceed and quick checkout and ends any pending contingent check.
        setProceedButtonEnabled(true);
        setQuickCheckOutEnabled(true);
        contingentPending = false;
        // The response's cart id is written into both the local and the global request body, so
        // later checks in onResume and initProductView match.
        if (cartPriceRequestBody != null) {
            cartPriceRequestBody
                    .setCartId(cartPriceResponse.getCartId());
        }
        if (getGlobalCartContext().getCartPriceRequestBody() != null) {
            getGlobalCartContext().getCartPriceRequestBody()
                    .setCartId(cartPriceResponse.getCartId());
        }
        this.cartPriceResponse = cartPriceResponse;
        if (this.cartPriceResponse.isCartExisting()) {
            addToCart = false;
        }
        // search cartProd in cartPriceResponse
        CartProduct locProd = this.cartPriceResponse
                .getPriceCart().findByGuid(guid);
        // Without an entry for this guid nothing is shown and credits do not reload.
        // checkPriceMismatch is still cleared.
        if (locProd != null) {
            updatePrice(locProd.getPrice(), locProd.getCurrencyCode());
            // Example: a library price of 2.50 and a server price of 2.80 give compareTo < 0, so
            // the mismatch dialog appears. The currency check runs only when no price error was
            // shown.
            if (checkPriceMismatch && !locProd.requiresPriceInput()) {
                boolean locError = false;
                if (libraryProduct != null) {
                    if (libraryProduct.hasPrice() && libraryProduct
                            .getPrice().compareTo(locProd.getPrice()) < 0 && product != null
                            && product.checksPriceMismatch()) {
                        ErrorDialogBuilder.createBuilder(getActivity())
                                .setTitle(de.eos.uptrade.android.fahrinfo.hamburg.R.string.error_price_dismatch_title)
                                .setMessage(product.getPriceMismatchText())
                                .show();
                        TrackerManager.getTracker().trackErrorEvent("global", product.getPriceMismatchText());
                        locError = true;
                    }
                    Currency currency = Currency
                            .getInstance(locProd.getCurrencyCode());
                    if (!locError && libraryProduct.hasCurrency() && !libraryProduct
                            .getCurrency().equals(currency)) {
                        ErrorDialogBuilder
                                .createBuilder(getActivity())
                                .setTitle(de.eos.uptrade.android.fahrinfo.hamburg.R.string.error_currency_dismatch_title)
                                .setMessage(de.eos.uptrade.android.fahrinfo.hamburg.R.string.error_currency_dismatch)
                                .show();
                        TrackerManager.getTracker()
                                .trackErrorEvent("global",
                                        getString(de.eos.uptrade.android.fahrinfo.hamburg.R.string.error_currency_dismatch));
                    }
                }
            }
            // Field values returned by the server overwrite the form fields.
            if (fieldHandler != null && locProd.hasFieldValues()) {
                fieldHandler.applyValues(locProd.getFieldValues());
            }

            if (product != null) {
                CartPriceResponse response = this.cartPriceResponse;
                // Outside AUTHORIZATION with the permission "active_ask", only the guest button
                // may show and no payment is chosen.
                boolean guestCheckout = product.isAnonymous();
                // Check user's choice for login
                if (SessionManager.getAuthType(getContext()) != MobileShopAuthType.AUTHORIZATION
                        && LoginPermissionPrefs.getLoginPermission(getContext())
                        .equals("active_ask")) {
                    setBuyButtonVisibility(true, guestCheckout);
                } else {
                    // Payments are filtered by response, auth type, restrictions, guest
                    // eligibility and login permission.
                    PaymentFilter paymentsController = new PaymentFilter();
                    List<Payment> payments = paymentsController
                            .filter(response.getPayments(),
                                    response,
                                    SessionManager.getAuthType(getActivity()),
                                    cartProduct.getPaymentRestrictions(),
                                    product.isAnonymous() && cartProduct.isGuestAllowed(),
                                    productHelper,
                                    LoginPermissionPrefs.getLoginPermission(getContext()));

                    PreferredPaymentStore paymentPrefs = new PreferredPaymentStore(
                            new PaymentPreferences(getContext()));
                    String preferredPaymentId = paymentPrefs.getPreferredPaymentId();
                    Payment preferredPayment = null;
                    // Selection order: the stored preferred id, then the first payment with simple
                    // access, then the first one usable without input, then the single remaining
                    // payment.
                    if (preferredPaymentId != null && !preferredPaymentId.equals("")) {
                        for (Payment paymentItem : payments) {
                            if (paymentItem.getId().equals(preferredPaymentId)) {
                                // a matching preferred payment takes precedence
                                preferredPayment = paymentItem;
                                break;
                            }
                        }
                    }
                    if (preferredPayment == null) {
                        for (Payment paymentItem : payments) {
                            if (paymentItem.hasSimpleAccess()) {
                                preferredPayment = paymentItem;
                                break;
                            }
                        }
                        if (preferredPayment == null) {
                            for (Payment paymentItem : payments) {
                                if (paymentItem.isUsableWithoutInput()) {
                                    preferredPayment = paymentItem;
                                    break;
                                }
                            }
                        }
                    }
                    if (preferredPayment == null && payments.size() == 1) {
                        // a single payment is used as preferred payment
                        preferredPayment = payments.get(0);
                    }

                    // Without a payment, quick checkout is hidden. Outside AUTHORIZATION with
                    // "active_remember" the guest button may show; otherwise it is hidden.
                    if (preferredPayment == null) {
                        if (SessionManager.getAuthType(getContext()) != MobileShopAuthType.AUTHORIZATION
                                && LoginPermissionPrefs.getLoginPermission(getContext())
                                .equals("active_remember")) {
                            setBuyButtonVisibility(true, guestCheckout);
                        } else {
                            setBuyButtonVisibility(false, guestCheckout);
                        }

                        if (quickCheckOutContainer != null) {
                            quickCheckOutContainer.setVisibility(View.GONE);
                        }
                    } else {
                        selectedPayment = preferredPayment;

                        setBuyButtonVisibility(false, guestCheckout);

                        // The quick buy setting gives mode 1, an anonymous product mode 2,
                        // anything else mode 0. onQuickCheckOut uses this mode.
                        if (SessionManager.isQuickBuyEnabled(getContext())) {
                            purchaseMode = 1;
                        } else if (product.isAnonymous()) {
                            purchaseMode = 2;
                        } else {
                            purchaseMode = 0;
                        }
                        updatePaymentFeeText();
                        updateCustomerConsent(response);
                        quickCheckOutContainer.showPayment(response,
                                preferredPayment,
                                guid);
                    }
                }
            }
            // Reloading credits ends in onCreditsLoaded, which updates the proceed button with
            // this price.
            if (loadTask != null) {
                loadTask.cancel(true);
            }
            if (getContext() != null) {
                loadTask = new CreditsLoadTask(this,
                                getContext().getApplicationContext()).execute();
            }
        } else {
            LogCat.w(TAG, "onCartPriceAvailable: cartProd is null for guid:"
                    + guid);
        }
        // The check runs only once per fragment instance, because the flag is not saved.
        checkPriceMismatch = false;
    }

    private void setBuyButtonVisibility(boolean active, boolean guestCheckout) {
        int visibility = View.GONE;

        // The guest button shows only when all five conditions hold. Otherwise it is hidden.
        if (BackendManager.getBackend().hasGuestCheckout()
                && guestCheckout
                && !getGlobalCartContext().isLoginAccepted()
                && !SessionManager.isGuestSession(getContext())
                && active) {
            visibility = View.VISIBLE;
        }
        if (buyUnregisteredButton != null) {
            buyUnregisteredButton.setVisibility(visibility);
        }
    }

    /**
     * Evaluates a price list to be shown in case the cart price response requires additional input
     * for price calculation.
     *
     * @return the list of additional values required
     */
    private List<Price> getPriceList(
            CartPriceResponse cartPriceResponse,
            String guid) {
        // Combines the prices that the whole response requires with those of this guid's product.
        // A null response gives an empty list.
        List<Price> list = new ArrayList<>();

        if (cartPriceResponse != null) {
            if (cartPriceResponse.hasRequiredPrices()) {
                list.addAll(cartPriceResponse.getRequiredPrices());
            }
            CartProduct cartProduct = cartPriceResponse
                    .getPriceCart()
                    .findByGuid(guid);
            if (null != cartProduct &&
                    cartProduct.requiresPriceInput()) {
                list.addAll(cartProduct.getPriceList());
            }
        }
        return list;
    }

    public void showPriceList(List<Price> priceList) {
        // Ends the busy state before the form receives the list.
        setNavigationBusy(false);
        this.priceList = priceList;
        if (this.priceList != null && fieldHandler != null) {
            fieldHandler.setPriceList(this.priceList);
        }
    }

    /**
     * Updates the visible navigation price and the content description of the proceed button.
     *
     * @param price   the price, or {@code null} if unknown
     * @param isoCode the currency code
     */
    private void updatePrice(BigDecimal price, String isoCode) {
        // Example: with a price, the label shows the price string, and the button's content
        // description becomes the continue text, " - " and that price string. With a null price
        // the description is just the continue text.
        String priceFormatted = "";
        if (price != null) {
            priceFormatted = PriceFormatter.format(price, isoCode);
        }
        StringBuilder contentDescription = new StringBuilder();
        contentDescription.append(getString(R.string.price, priceFormatted));
        setPriceVisible(true);
        if (navigationPriceView != null) {
            // The label is set first, and then the same builder is rebuilt into the button
            // description.
            navigationPriceView.setText(contentDescription);
        }
        if (price == null) {
            contentDescription.setLength(0);
            contentDescription.append(getString(de.eos.uptrade.android.fahrinfo.hamburg.R.string.button_continue));
        } else {
            contentDescription.insert(0, " - ");
            contentDescription.insert(0, getString(de.eos.uptrade.android.fahrinfo.hamburg.R.string
                    .button_continue));
        }
        proceedButton.setContentDescription(contentDescription);
    }

    @Override
    public void onResourceFileLoaded(ResourceItem resource, File imageFile) {
        // When the image of the selected payment has finished loading, the quick checkout image is
        // updated.
        if (null != selectedPayment) {
            String imageId = selectedPayment.getImageId();
            if (imageId != null
                    && imageId.equals(resource.getIdentifier())) {
                quickCheckOutContainer.setPaymentImage(ResourceManager.getDrawable(getActivity(), imageId));
            }
        }
    }

    /**
     * @param i result of saving the favourite
     */
    @Override
    public void onFavouriteSaveResult(@NonNull Integer i) {
        // Result 1 shows the saved dialog and result 0 the name error dialog; both pop standalone
        // fragments. Any other value reopens the name dialog.
        if (i == 1) {
            if (getActivity() != null) {
                ProductDialogHelper.createSavedDialog(getActivity(),
                        product.getName()).show();
            }
            if (standalone) {
                getEosFragmentManager().popBackStack();
            }
        } else if (0 == (i)) {
            if (getActivity() != null) {
                Context ctx = getActivity();
                AlertDialog.Builder builder = new AlertDialog.Builder(ctx);
                builder.setTitle(R.string.fav_prod_name_error_title)
                        .setMessage(ctx.getString(R.string.fav_prod_name_error))
                        .show();
            }
            if (standalone) {
                getEosFragmentManager().popBackStack();
            }
        } else {
            ProductDialogHelper.createFavouriteNameDialog(this, getActivity(),
                    product.getName(), createFavouriteAction(),
                    product.getProductIdentifier(),
                    fieldHandler.getValuesJson(true)).show();
        }
    }

    @Override
    public void onProductLoaded(Product product) {
        // Results arriving after the fragment was removed are ignored. A null product shows a
        // not-found dialog whose button pops this fragment.
        if (isAdded()) {
            if (product == null) {
                ErrorDialogBuilder.createBuilder(getContext()).setMessage(R.string.tickeos_product_not_found)
                        .setNeutralButton(R.string.dialog_set, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                ProductFragment.this.getEosFragmentManager().popBackStack();
                            }
                        }).show();
                return;
            }
            this.product = product;
            if (getActivity() != null) {
                // Refreshes the menu so the favourite items follow the loaded product.
                getActivity().invalidateOptionsMenu();
            }
            initNavigation(null);
            // With a ticket action the guard of preValidateProduct is skipped, so the price is
            // requested right after the view is built.
            if (ticketAction != null) {
                preValidateProduct();
            }
        }
    }

    public void setTicketAction(TicketAction action) {
        // Must run before the view is created to take effect. The action must have a cart product,
        // whose identifier onViewCreated loads.
        ticketAction = action;
        ticketProductIdentifier =
                action.getCartProduct().getProductIdentifier();
    }

    private TicketAction createFavouriteAction() {
        // The action carries a cart product with a reset product id. Building it also replaces the
        // fragment's cartProduct.
        TicketAction action = new TicketAction();
        action.setType("PRODUCT_TICKEOS_CREATE_FAVORITE");
        action.setCartProduct(getCartProduct(false, true));
        return action;
    }

    public void setStandalone() {
        // Must be set before the view is created, because onCreateView and setupNavigation read
        // it.
        standalone = true;
    }
}
