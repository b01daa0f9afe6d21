/*
 * Background job that rebuilds the products widget's stored items from favorites, from personal
 * top sellers and, as a fallback, from top sellers loaded asynchronously. start initialises the
 * shared static peers and view context, then enqueues the job. onHandleWork posts the work to the
 * main thread, where createItems collects at most MAX_ITEMS items. performProductsUpdate then
 * drops items without a cart product, writes the list through AppWidgetItemPeer and asks the
 * widgets to reload. When the top seller fallback runs, the first update sees an empty list and
 * clears the store; onTopSellerLoaded later appends the loaded items and runs the update again.
 */
package de.rendavia.mticket.services.widget;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import androidx.annotation.NonNull;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.core.app.JobIntentService;


import de.eos.uptrade.android.fahrinfo.hamburg.R;
import de.rendavia.mticket.backend.BackendManager;
import de.rendavia.mticket.common.GsonProvider;
import de.rendavia.mticket.common.LogCat;
import de.rendavia.mticket.database.DatabaseProvider;
import de.rendavia.mticket.model.ProductSummary;
import de.rendavia.mticket.model.cartprice.CartProduct;
import de.rendavia.mticket.model.product.Favorite;
import de.rendavia.mticket.model.product.PersonalTopSeller;
import de.rendavia.mticket.model.widget.AppWidgetItem;
import de.rendavia.mticket.peer.product.FavoriteProductTable;
import de.rendavia.mticket.peer.product.PersonalTopSellerTable;
import de.rendavia.mticket.peer.product.ProductLookup;
import de.rendavia.mticket.sharedprefs.MobileShopPrefKey;
import de.rendavia.mticket.sharedprefs.SharedPrefsHelper;

import java.util.ArrayList;
import java.util.List;

public class ProductsWidgetUpdateService extends JobIntentService implements TopSellerCallback {

    /**
     * Job id passed to JobIntentService.enqueueWork; every enqueue of this service must use the
     * same value.
     */
    public static final int JOB_ID = 5555;

    private static final String TAG = "ProductsWidgetUpdateService";

    public static final String ACTION_STATE_CHANGE
            = ProductsWidgetUpdateService.class.getName() + ".STATE_CHANGE";
    public static final String EXTRA_WIDGET_TYPE
            = ProductsWidgetUpdateService.class.getName() + ".WIDGET_TYPE";

    /**
     * The static peers are created once by init and shared by all instances. They must exist
     * before onHandleWork runs, which start ensures by calling init first.
     */
    private static AppWidgetItemPeer mItemPeer;
    private static FavoriteProductTable mFavoritePeer;
    private static PersonalTopSellerTable mPersonalTopSellerPeer;
    private static ProductLookup mProductPeer;

    private List<Favorite> mFavorites = new ArrayList<>();

    private final List<AppWidgetItem> mWidgetItems = new ArrayList<>();

    /**
     * A themed wrapper, replaced on each init. It is used for the top seller task and for
     * resolving top seller ids.
     */
    private static Context mViewContext;
    /**
     * Cap on the number of items across all three sources, counted through the shared mPos.
     */
    private static final int MAX_ITEMS = 10;
    private List<PersonalTopSeller> mPersonalTopSellers;
    private int mPos = 0;
    private List<PersonalTopSeller> mTopseller = new ArrayList<>();

    public static void init(Context context) {
        mViewContext = new ContextThemeWrapper(context, R.style.ThemeDefault);

        if (mItemPeer == null) {
            mItemPeer = new AppWidgetItemPeer(context);
        }
        if (mFavoritePeer == null) {
            mFavoritePeer = new FavoriteProductTable(DatabaseProvider.getInstance(context));
        }
        if (mPersonalTopSellerPeer == null) {
            mPersonalTopSellerPeer = new PersonalTopSellerTable(DatabaseProvider.getInstance(context));
        }
        if (mProductPeer == null) {
            mProductPeer = new ProductLookup(DatabaseProvider.getInstance(context));
        }
    }

    public static void start(final Context context) {
        init(context);

        final Intent stateChangeIntent = new Intent(context, ProductsWidgetUpdateService.class);
        JobIntentService.enqueueWork(context, ProductsWidgetUpdateService.class, JOB_ID, stateChangeIntent);
    }

    private boolean updateItem(final int position, final AppWidgetItem appWidgetItem) {
        CartProduct cartProduct = getCartProductByPos(position);

        // A null cart product, as for type 1 items, is stored as Gson's text null.
        appWidgetItem.setData(GsonProvider.getGson().toJson(cartProduct, CartProduct.class));
        if (cartProduct != null && cartProduct.getPriceInfo() != null) {
            appWidgetItem.setPriceInfo(cartProduct.getPriceInfo().toString());
        }
        // Writes the item again, now with its data and price info, after the bulk replace.
        mItemPeer.insert(appWidgetItem);

        return true;
    }

    private boolean performProductsUpdate() {
        // With no items, the stored list is cleared and the widgets are refreshed so they show
        // their empty state.
        if (mWidgetItems.isEmpty()) {
            mItemPeer.deleteAll(null, true);
            updateList();
            return false;
        }

        // Keeps type 1 items even without a cart product and removes any other item that has none.
        // The i-- keeps the index on the element that moved into the freed slot. For example, with
        // items A, B, C where B has no cart product, B is removed at i=1 and the next pass checks
        // C at i=1.
        for (int i = 0; i < mWidgetItems.size(); i++) {
            CartProduct cartProduct = getCartProductByPos(i);
            if (cartProduct != null ||  mWidgetItems.get(i).getType() == 1) {

                //do nothing
            } else {
                mWidgetItems.remove(i);
                i--;
            }
        }
        // Bulk replace data in database
        mItemPeer.replaceList(mWidgetItems);


        for (int i = 0; i < mWidgetItems.size(); i++) {
            final AppWidgetItem appWidgetItem = mWidgetItems.get(i);

            if (!updateItem(i, appWidgetItem)) {
                break;
            }
        }

        updateList();
        return false;
    }

    private void updateList() {
        ProductsAppWidgetProvider.refreshProductsList(this);
    }

    @Override
    public void onHandleWork(@NonNull Intent intent) {
        LogCat.v(TAG, "onHandleWork()");
        // The work runs on the main thread, so onHandleWork returns at once. This also means the
        // AsyncTask in createItems is started from the main thread.
        Handler mHandler = new Handler(Looper.getMainLooper());
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // Records the time of this run as milliseconds since boot, not as wall-clock time.
                SharedPrefsHelper.saveString(ProductsWidgetUpdateService.this, MobileShopPrefKey.WIDGET_UPDATE_UPTIME, String.valueOf(SystemClock.uptimeMillis()));
                createItems();
                performProductsUpdate();
            }

        });
    }

    private void createItems() {
        // Read even when favorites are disabled, and stored in mFavorites at the end of this
        // method.
        List<Favorite> favoriteProducts = mFavoritePeer.getAll();
        // Resetting both the list and mPos makes each run number its items from 0.
        mWidgetItems.clear();
        mPos = 0;
        // top sellers are only loaded when neither favorites nor personal top sellers were added
        boolean showTopSeller = true;
        ProductSummary productSummary;
        if (BackendManager.getInstance().hasProductFavourites()) {
            for (Favorite favoriteProduct : favoriteProducts) {

                productSummary = ProductSummary.parseSummary(favoriteProduct);
                String productName = null;
                if (productSummary != null) {
                    productName = productSummary.toDisplayString();
                }
                // A type 2 favorite item, whose object id is the favorite's id as text;
                // getCartProductByPos matches on that id.
                AppWidgetItem item = new AppWidgetItem(-1, mPos, 0, 2, String.valueOf(favoriteProduct.getId()), null, favoriteProduct.getTitle(), productName);
                mWidgetItems.add(item);
                mPos++;
                showTopSeller = false;
                // Example: with 12 favorites, positions 0 to 9 are filled and the personal top
                // sellers are skipped.
                if (mPos >= MAX_ITEMS) {
                    break;
                }
            }
        }

        if (mPos < MAX_ITEMS) {
            if (BackendManager.getInstance().hasPersonalTopseller()) {
                List<PersonalTopSeller> favoriteProducts_ = mPersonalTopSellerPeer.getAll();
                for (PersonalTopSeller favoriteProduct : favoriteProducts_) {
                    AppWidgetItem item = new AppWidgetItem(-1, mPos, 0, 3, String.valueOf(favoriteProduct.getId()), null, favoriteProduct.getTitle(), favoriteProduct.getDescription());
                    mWidgetItems.add(item);
                    mPos++;
                    showTopSeller = false;
                    if (mPos >= MAX_ITEMS) {
                        break;
                    }
                }
                // Kept for getCartProductByPos, which looks up type 3 items here. It holds the
                // full list, not only the entries that were added.
                mPersonalTopSellers = favoriteProducts_;
            }
        }
        if (mPos < MAX_ITEMS) {
            if (showTopSeller) {
                // Loads asynchronously. The results arrive in onTopSellerLoaded, after the
                // performProductsUpdate that follows createItems.
                new TopSellerAsyncTask(ProductsWidgetUpdateService.this, mViewContext).execute();
            }
        }
        // Must be set before performProductsUpdate looks up favorites through getCartProductByPos.
        mFavorites = favoriteProducts;
    }

    /**
     * Returns the cart product for the item at this index of mWidgetItems, matching favorites by
     * id text and personal top sellers by top seller id. Type 1 and unmatched items give null. The
     * loops do not stop early, so the last match wins.
     */
    private CartProduct getCartProductByPos(final int position) {
        CartProduct cartProduct = null;
        AppWidgetItem appWidgetItem = mWidgetItems.get(position);
        if (appWidgetItem.getType() == 2) {
            for (Favorite favoriteProduct : mFavorites) {
                if (String.valueOf(favoriteProduct.getId()).equals(appWidgetItem.getObjectId())) {
                    cartProduct = favoriteProduct.getCartProduct();
                }
            }
        } else if (appWidgetItem.getType() == 3) {
            for (PersonalTopSeller favorite : mPersonalTopSellers) {
                if (favorite.getId() == appWidgetItem.getTopSellerId(mViewContext)) {
                    cartProduct = favorite.getProductData().getCartProduct();
                }
            }
        }
        return cartProduct;
    }

    @Override
    public void onTopSellerLoaded(List<PersonalTopSeller> productArrayList) {
        mTopseller = productArrayList;
        for (PersonalTopSeller product : productArrayList) {
            // A type 1 top seller item, keyed by its product identifier JSON, whose numbering
            // continues from mPos.
            AppWidgetItem item = new AppWidgetItem(-1, mPos, 0, 1, product.getProductIdentifier().toJson(), null, product.getTitle(), product.getDescription());
            mWidgetItems.add(item);
            mPos++;
            if (mPos >= MAX_ITEMS) {
                break;
            }
        }
        // Runs the whole update again, now including the top seller items.
        performProductsUpdate();
    }
}
