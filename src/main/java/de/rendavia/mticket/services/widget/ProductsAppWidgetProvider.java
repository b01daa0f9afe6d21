/*
 * Widget provider for the products list. It starts ProductsWidgetUpdateService to rebuild the
 * stored widget items, asks the widgets to reload their list, sets the products empty-state text
 * and routes row taps. Each row's fill-in intent, written by ProductsRemoteViewsFactory, carries
 * an item type plus an identifier or object id and data. onItemClick turns these into an activity
 * intent: type 1 opens a product, type 2 a favorite and type 3 a personal top seller. getType
 * returns 2, the same value the broadcast puts in EXTRA_WIDGET_TYPE.
 */
package de.rendavia.mticket.services.widget;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import androidx.annotation.NonNull;


import de.eos.uptrade.android.fahrinfo.hamburg.R;
import de.rendavia.mticket.TickeosIntentBuilder;
import de.rendavia.mticket.backend.BackendManager;
import de.rendavia.mticket.common.GsonProvider;
import de.rendavia.mticket.model.product.ProductIdentifier;
import de.rendavia.mticket.model.widget.AppWidgetData;

public class ProductsAppWidgetProvider extends BaseAppWidgetProvider {

    private static final String TAG = "ProductsAppWidgetProvider";
    /**
     * Action and extra keys are prefixed with the class name so they do not collide with extras
     * used by other components.
     */
    public static final String ACTION_UPDATE_WIDGET = ProductsAppWidgetProvider.class.getName() + ".UPDATE_WIDGET";

    public static final String EXTRA_ITEM_TYPE = ProductsAppWidgetProvider.class.getName() + ".ITEM_TYPE";
    public static final String EXTRA_OBJECT_IDENTIFIER = ProductsAppWidgetProvider.class.getName() + ".OBJECT_IDENTIFIER";
    public static final String EXTRA_OBJECT_ID = ProductsAppWidgetProvider.class.getName() + ".OBJECT_ID";
    public static final String EXTRA_DATA = ProductsAppWidgetProvider.class.getName() + ".DATA";

    public static void refreshProductsList(final Context context) {
        BaseAppWidgetProvider.refreshList(context, ProductsAppWidgetProvider.class);
    }

    /**
     * Returns true only when at least one products widget is placed and the backend enables the
     * products widget. Otherwise nothing is started.
     */
    public static boolean updateProducts(final Context context) {
        if (BaseAppWidgetProvider.getWidgetIds(context, ProductsAppWidgetProvider.class).length <= 0) {
            return false;
        }
        if (!BackendManager.getInstance().hasProductsAppWidget()) {
            return false;
        }
        ProductsWidgetUpdateService.start(context);
        return true;
    }

    @Override
    public void onEnabled(final Context context) {
        super.onEnabled(context);

        // Refreshes first so a new widget shows the items already stored, then starts a rebuild of
        // those items.
        refreshProductsList(context);
        updateProducts(context);
    }

    @Override
    @NonNull
    public PendingIntent createPendingIntentForBroadcast(
            final Context context) {
        final Intent broadcastIntent = new Intent(context, ProductsAppWidgetProvider.class);
        // The value 2 matches getType.
        broadcastIntent.putExtra(ProductsWidgetUpdateService.EXTRA_WIDGET_TYPE, 2);
        broadcastIntent.setAction(ACTION_UPDATE_WIDGET);
        // A fixed request code with FLAG_UPDATE_CURRENT makes repeated calls refresh the same
        // PendingIntent instead of creating new ones. FLAG_IMMUTABLE stops the receiver from
        // altering the intent.
        return PendingIntent.getBroadcast(context, -531496958, broadcastIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
    }

    @Override
    public RemoteViews onCreateViews(final Context context, final AppWidgetData appWidgetData) {
        final RemoteViews remoteViews = super.onCreateViews(context, appWidgetData);
        // Only the empty-state text differs from the views built by the base provider.
        remoteViews.setTextViewText(R.id.tickeos_tv_empty, context.getText(R.string.tickeos_widget_empty_products));
        return remoteViews;
    }

    @Override
    public void onItemClick(final Context context, final Intent intent) {
        final int nItemType  = intent.getIntExtra(EXTRA_ITEM_TYPE, -1);
        final String productIdentifierString = intent.getStringExtra(EXTRA_OBJECT_IDENTIFIER);
        // This extra is present only for type 1 rows. For other types it is missing, and Gson
        // returns null for a null string.
        final ProductIdentifier productIdentifier = GsonProvider.getGson().fromJson(productIdentifierString, ProductIdentifier.class);
        // Falls back to -1 when the extra is absent.
        final long nObjId = intent.getLongExtra(EXTRA_OBJECT_ID, -1);
        final String sData =  intent.getStringExtra(EXTRA_DATA);
        final TickeosIntentBuilder tickeosIntentBuilder = new TickeosIntentBuilder();
        if (nItemType == 1) {
            tickeosIntentBuilder.privShowProduct(productIdentifier, null, "widget");
        } else if (nItemType == 2) {
            tickeosIntentBuilder.privShowWidgetFavorite(nObjId, sData);
        } else if (nItemType == 3) {
            tickeosIntentBuilder.privShowWidgetPersonalTopSeller(nObjId, sData);
        } else {
            // Unknown or missing types, which default to -1, open nothing.
            return;
        }
        final Intent nextIntent = tickeosIntentBuilder.create(context);
        // NEW_TASK is required to start an activity from a broadcast receiver's context. CLEAR_TOP
        // removes the activities above an existing instance of the target.
        nextIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(nextIntent);
    }

    @Override
    public int getType() {
        return 2;
    }
}
