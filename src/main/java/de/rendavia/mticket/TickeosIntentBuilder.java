package de.rendavia.mticket;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import de.rendavia.mticket.TickeosLibrary.LibraryAction;
import de.rendavia.mticket.buyticket.product.ProductFragment;
import de.rendavia.mticket.common.GsonProvider;
import de.rendavia.mticket.fragment.receipt.ReceiptFragment;
import de.rendavia.mticket.fragment.ticketlist.TicketListTabId;
import de.rendavia.mticket.model.product.ExternalProduct;
import de.rendavia.mticket.model.product.ProductIdentifier;
import de.rendavia.mticket.model.product.category_tree.app_models.ProductCategory;
import de.rendavia.mticket.model.ticket.action.TicketAction;

/**
 * this is a helper to create the intent to show the tickeos.mobile application
 *
 */
public class TickeosIntentBuilder {
    /**
     * logging tag
     */
    private static final String TAG = "TickeosIntentBuilder";

    /**
     * The bundle is created lazily; mSharedData marks that createData has handed it out, so the
     * next write has to copy it first.
     */
    private Bundle mData = null;
    private boolean mSharedData = false;

    public TickeosIntentBuilder() {
    }

    private Bundle getData() {
        // Copy-on-write: after createData, changes go to a new copy so the bundle already handed
        // out stays as it was.
        if (mData == null) {
            mData = new Bundle();
        } else if (mSharedData) {
            // clone, if not already done
            Bundle oldData = mData;
            // This is a shallow copy, so values are shared between the copies but their keys are
            // not.
            mData = new Bundle(oldData); // copy, actually that is all we need to do here. Bundle is using a HashMap and the same Strings
            mSharedData = false;
        }
        return mData;
    }

    /**
     * allows to open the Intent with the given {@link Bundle}
     *
     * @param data
     */
    public TickeosIntentBuilder(Bundle data) {
        // A null bundle leaves mData null, and getData creates it on first use.
        if (data != null) {
            mData = data;
        }
    }

    private TickeosIntentBuilder ticketListTab(TicketListTabId tabId) {
        // tabId must not be null, since toInt is called on it.
        getData().putInt("de.rendavia.mticket.TickeosLibrary.TICKETLIST_TAB", tabId.toInt());
        return this;
    }

    /**
     * WARNING: this is for private use only!
     * <p/>
     * Set an element that has to stay in backstack. Use rootAction() to set root element
     *
     * @param action which will be switched to after opening the ticklet library app
     * @return this builder to chain calls
     */
    public TickeosIntentBuilder action(LibraryAction action) {
        if (action != null) {
            // A null action removes the key, so justEnterTab clears any action set earlier.
            getData().putSerializable("de.rendavia.mticket.TickeosLibrary.ACTION", action);
        } else {
            getData().remove("de.rendavia.mticket.TickeosLibrary.ACTION");
        }
        return this;
    }

    /**
     * create the intent to show the tickeos.mobile application
     *
     * @param context the context to use
     * @return Intent to show the tickeos.mobile application
     */
    public Intent create(Context context) {
        Intent intent = new Intent(context, TickeosActivity.class);

        // No copy is needed here because createData sets the shared flag and any later builder
        // call then writes to a copy.
        Bundle data = createData(); // no clone needed

        // A builder with no calls made gives an intent with no DATA extra.
        if (data != null) {
            intent.putExtra("de.rendavia.mticket.TickeosLibrary.DATA", data);
        }

        return intent;
    }

    /**
     * returns data for this Intent
     *
     * @return Bundle with data for this Intent
     */
    public Bundle createData() {
        // The bundle is returned without copying; a null bundle does not set the shared flag.
        mSharedData = mData != null;
        return mData;
    }

    /**
     * add the external product info to the intent.
     *
     * @param externalProduct the external product representation
     * @return this builder to chain calls
     */
    public TickeosIntentBuilder externalProductIdentifier(ExternalProduct externalProduct) {
        getData().putParcelable("de.rendavia.mticket.TickeosLibrary.RELATION_PRODUCT", externalProduct);
        return this;
    }

    /**
     * just stay on the current tab
     *
     * @return this builder to chain calls
     */
    public TickeosIntentBuilder justEnterTab() {
        return action(null);
    }

    /**
     * WARNING: this is for private use only!
     *
     * @param ticketAction the action to use in the product fragment
     * @return this builder to chain calls
     */
    public TickeosIntentBuilder privShowProduct(TicketAction ticketAction, String instagatewayId) {
        getData().putParcelable(ProductFragment.ticketActionKey, ticketAction);
        getData().putString("origin", instagatewayId);
        return action(LibraryAction.SHOW_PRODUCT_SCREEN);
    }

    /**
     * WARNING: this is for private use only!
     *
     * @param favouriteId
     * @param cartProduct
     * @return this builder to chain calls
     */
    public TickeosIntentBuilder privShowWidgetFavorite(long favouriteId, String cartProduct) {
        getData().putLong(ProductFragment.favouriteIdKey, favouriteId);
        getData().putString(ProductFragment.cartProductKey, cartProduct);
        return action(LibraryAction.SHOW_PRODUCT_SCREEN);

    }

    /**
     * WARNING: this is for private use only!
     *
     * @param personalTopsellerId
     * @param cartProduct
     * @return this builder to chain calls
     */
    public TickeosIntentBuilder privShowWidgetPersonalTopSeller(long personalTopsellerId, String cartProduct) {
        getData().putLong(ProductFragment.personalTopsellerIdKey, personalTopsellerId);
        getData().putString(ProductFragment.cartProductKey, cartProduct);
        return action(LibraryAction.SHOW_PRODUCT_SCREEN);
    }

    /**
     * add the product to the intent
     *
     * @param product the product to show in the intent
     * @return this builder to chain calls
     */
    public TickeosIntentBuilder product(TickeosLibraryProduct product) {
        getData().putParcelable("de.rendavia.mticket.TickeosLibrary.PRODUCT", product);
        return this;
    }

    /**
     * WARNING: this is for private use only!
     * <p/>
     * add the product category to the intent.
     *
     * @param productCategory the product category representation
     * @return this builder to chain calls
     */
    private TickeosIntentBuilder productCategory(ProductCategory productCategory) {
        // The category is stored as JSON text from the shared Gson instance rather than as a
        // Parcelable.
        getData().putString("de.rendavia.mticket.TickeosLibrary.PRODUCT_CATEGORY", GsonProvider.getGson().toJson(productCategory));
        return this;
    }

    /**
     * add the simple product to the intent
     *
     * @param simpleProduct the product to show in the intent
     * @return this builder to chain calls
     */
    public TickeosIntentBuilder simpleProduct(TickeosLibrarySimpleProduct simpleProduct) {
        getData().putParcelable("de.rendavia.mticket.TickeosLibrary.SIMPLE_PRODUCT", simpleProduct);
        return this;
    }

    /**
     * WARNING: this is for private use only!
     * <p/>
     * add the product identifier to the intent
     *
     * @param productIdentifier the product to show in the intent
     * @param productGuid
     * @return this builder to chain calls
     */
    public TickeosIntentBuilder privShowProduct(ProductIdentifier productIdentifier, String productGuid, String instaGatewayId) {
        // productIdentifier must not be null.
        getData().putString("product_identifier", productIdentifier.getIdentifier());
        getData().putString(ProductFragment.guidKey, productGuid);
        getData().putString("origin", instaGatewayId);
        return action(LibraryAction.SHOW_PRODUCT_SCREEN);
    }

    /**
     * WARNING: this is for private use only!<br/>
     * Request the receipt for a given raw purchase id.
     *
     * @param pid the pid for which the receipt is requested.
     * @return this builder to chain calls
     */
    public TickeosIntentBuilder requestReceipt(String pid) {
        getData().putString(ReceiptFragment.ARG_PURCHASE_ID, pid);
        return action(LibraryAction.SHOW_REQUEST_RECEIPT);
    }

    /**
     * WARNING: this is for private use only!
     * <p/>
     * Set an element that should replace the current root and should be the new secondary. Use action() to add an element to the backstack.
     *
     * @param action which will be switched to after opening the ticklet library app
     * @return this builder to chain calls
     */
    public TickeosIntentBuilder rootAction(LibraryAction action) {
        if (action != null) {
            // This is stored under its own key, separate from ACTION, so a root action and a
            // backstack action can both be set.
            getData().putSerializable("de.rendavia.mticket.TickeosLibrary.TAB_ENTER_ACTION", action);
        } else {
            getData().remove("de.rendavia.mticket.TickeosLibrary.TAB_ENTER_ACTION");
        }
        return this;
    }

    /**
     * show the screen to change the login credentials
     *
     * @return this builder to chain calls
     */
    public TickeosIntentBuilder showChangeLoginCredentials() {
        return action(LibraryAction.SHOW_CHANGE_LOGIN_CREDENTIALS_SCREEN);
    }

    /**
     * show the dashboard
     *
     * @return this builder to chain calls
     */
    public TickeosIntentBuilder showDashboard() {
        return action(LibraryAction.SHOW_DASHBOARD);
    }

    /**
     * show the Info Screen
     *
     * @return this builder to chain calls
     */
    public TickeosIntentBuilder showInfo() {
        return action(LibraryAction.SHOW_INFO_SCREEN);
    }

    /**
     * show the tickeos.mobile application Login Screen
     *
     * @return this builder to chain calls
     */
    public TickeosIntentBuilder showLogin() {
        return action(LibraryAction.SHOW_LOGIN_SCREEN);
    }

    /**
     * show the personal data screen
     *
     * @return this builder to chain calls
     */
    public TickeosIntentBuilder showPersonalData() {
        return action(LibraryAction.SHOW_PERSONAL_DATA_SCREEN);
    }

    /**
     * show the product fragment for the given product
     *
     * @param product representing the product
     * @return this builder to chain calls
     */
    public TickeosIntentBuilder showProduct(TickeosLibraryProduct product) {
        product(product);
        // Every timetable entry point sets origin to "timetable", which replaces any origin given
        // earlier.
        getData().putString("origin", "timetable");
        return action(LibraryAction.SHOW_PRODUCT_SCREEN);
    }

    /**
     * show the product list screen for the given product category
     *
     * @param productCategory representing the product category
     * @return this builder to chain calls
     */
    public TickeosIntentBuilder showProductCategory(ProductCategory productCategory) {
        productCategory(productCategory);
        return action(LibraryAction.SHOW_PRODCUT_LIST_SCREEN);
    }

    /**
     * show the product list screen
     *
     * @return this builder to chain calls
     */
    public TickeosIntentBuilder showProductList() {
        return action(LibraryAction.SHOW_PRODCUT_LIST_SCREEN);
    }

    /**
     * show the product fragment for the given simple product
     *
     * @param simpleProduct representing the simple product
     * @return this builder to chain calls
     */
    public TickeosIntentBuilder showProduct(TickeosLibrarySimpleProduct simpleProduct) {
        simpleProduct(simpleProduct);
        getData().putString("origin", "timetable");
        return action(LibraryAction.SHOW_PRODUCT_SCREEN);
    }

    /**
     * show the product fragment for the given external product
     *
     * @param product representing the external product
     * @return this builder to chain calls
     */
    public TickeosIntentBuilder showProduct(ExternalProduct product) {
        externalProductIdentifier(product);
        getData().putString("origin", "timetable");
        return action(LibraryAction.SHOW_PRODUCT_SCREEN);
    }

    /**
     * show the product fragment for the given TICKeosMobileShop product data
     *
     * @param productData the TICKeosMobileShop product data
     * @return this builder to chain calls
     */
    public TickeosIntentBuilder showProduct(TICKeosMobileShopProductData productData) {
        // The shop data is wrapped and sent through the TickeosLibraryProduct path, which also
        // sets origin.
        return showProductWebView(new TickeosLibraryProduct(productData));
    }

    /**
     * show the product fragment for the given product
     *
     * @param productData the product
     * @return this builder to chain calls
     */
    public TickeosIntentBuilder showProductWebView(TickeosLibraryProduct productData) {
        product(productData);
        getData().putString("origin", "timetable");
        return action(LibraryAction.SHOW_PRODUCT_SCREEN);
    }

    /**
     * show the Season ticket management fragment
     *
     * @return this builder to chain calls
     */
    public TickeosIntentBuilder showSeasonTicketManagementFragment() {
        return action(LibraryAction.SHOW_SEASON_TICKET_MANAGEMENT_SCREEN);
    }

    /**
     * show the ticket list screen
     *
     * @return this builder to chain calls
     */
    public TickeosIntentBuilder showTicketList() {
        return action(LibraryAction.SHOW_TICKET_LIST_SCREEN);
    }

    /**
     * @param tabId show a specific tab inside the TicketList (only valid if TicketList will be shown)
     *
     * @return this builder to chain calls
     */
    public TickeosIntentBuilder showTicketsTab(TicketListTabId tabId) {
        // The tab is only used when the ticket list is shown, which is why the action is set here
        // too.
        ticketListTab(tabId);
        return action(LibraryAction.SHOW_TICKET_LIST_SCREEN);
    }

    /**
     * start the tckonnectbrowser to login
     *
     * @return this builder to chain calls
     */
    public TickeosIntentBuilder showWebViewLogin() {
        return action(LibraryAction.SHOW_TCONNECTBROWSER_SCREEN);
    }

    /**
     * start the tickeos.mobile application
     *
     * @param context to use
     */
    public void startActivity(Context context) {
        context.startActivity(create(context));
    }
}
