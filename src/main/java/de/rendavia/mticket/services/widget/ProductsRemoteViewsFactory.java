/*
 * Feeds the products widget list from the widget items stored by ProductsWidgetUpdateService.
 * onDataSetChanged first lets the base class refresh size and colours, then reads all items
 * through AppWidgetItemPeer, or uses an empty list when the backend has no products widget.
 * getViewAt fills the base row with the title, a styled description and a visible buy button, and
 * hides the status views. It also attaches a fill-in intent whose extras
 * ProductsAppWidgetProvider.onItemClick reads back.
 */
package de.rendavia.mticket.services.widget;

import android.content.Context;
import android.content.Intent;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.View;
import android.widget.RemoteViews;

import de.eos.uptrade.android.fahrinfo.hamburg.R;
import de.rendavia.mticket.backend.BackendManager;
import de.rendavia.mticket.model.widget.AppWidgetData;
import de.rendavia.mticket.model.widget.AppWidgetItem;

import java.util.Collections;
import java.util.List;

public class ProductsRemoteViewsFactory extends BaseRemoteViewsFactory {

    private static final String TAG = "ProductsRemoteViewsFactory";

    private List<AppWidgetItem> mData;
    private final AppWidgetItemPeer mDataPeer;

    public ProductsRemoteViewsFactory(final Context context,
                                      final AppWidgetPeer appWidgetPeer,
                                      final AppWidgetData appWidgetData) {
        super(context, appWidgetPeer, appWidgetData);

        mDataPeer = new AppWidgetItemPeer(context);
    }

    @Override
    public int getCount() {
        // Relies on onDataSetChanged having set mData, which is null before that.
        return mData.size();
    }

    @Override
    public RemoteViews getViewAt(final int nPosition) {
        final RemoteViews remoteViews = super.getViewAt(nPosition);
        // A position past the end of the current list gets the bare base row.
        if (mData.size() > nPosition) {
            final AppWidgetItem appWidgetItem = mData.get(nPosition);
            remoteViews.setTextViewText(R.id.tv_title, appWidgetItem.getTitle());
            if (appWidgetItem.getDescription() != null) {
                final SpannableString spannableString = new SpannableString(appWidgetItem.getDescription());
                // Both spans cover the whole description: the shared relative size and the theme
                // colour.
                spannableString.setSpan(BaseRemoteViewsFactory.SPAN_DESC, 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(mSpanTextDesc, 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                remoteViews.setTextViewText(R.id.tv_description, spannableString);
                remoteViews.setViewVisibility(R.id.tv_description, View.VISIBLE);
            } else {
                remoteViews.setViewVisibility(R.id.tv_description, View.GONE);
            }
            // Product rows use no status, so the status text and icon are emptied and hidden.
            remoteViews.setTextViewText(R.id.tv_status, null);
            remoteViews.setViewVisibility(R.id.tv_status, View.GONE);
            remoteViews.setViewVisibility(R.id.img_status, View.GONE);
            remoteViews.setViewVisibility(R.id.btn_buy, View.VISIBLE);
            final Intent extrasIntent = new Intent();
            extrasIntent.putExtra(ProductsAppWidgetProvider.EXTRA_ITEM_TYPE, appWidgetItem.getType());
            // A type 2 favorite sends its object id and a type 3 personal top seller sends its top
            // seller id. Any other type sends its product identifier as JSON, which onItemClick
            // parses back.
            if (appWidgetItem.getType() == 2) {
                extrasIntent.putExtra(ProductsAppWidgetProvider.EXTRA_OBJECT_ID, appWidgetItem.getObjectId());
            } else if (appWidgetItem.getType() == 3) {
                extrasIntent.putExtra(ProductsAppWidgetProvider.EXTRA_OBJECT_ID, appWidgetItem.getTopSellerId(mContext));
            } else {
                extrasIntent.putExtra(ProductsAppWidgetProvider.EXTRA_OBJECT_IDENTIFIER, appWidgetItem.getProductIdentifier().toJson());
            }
            extrasIntent.putExtra(ProductsAppWidgetProvider.EXTRA_DATA, appWidgetItem.getData());
            // The extras are merged into the list's click template, so tapping the whole row fires
            // them.
            remoteViews.setOnClickFillInIntent(R.id.tickeos_widget_listrow, extrasIntent);
        }
        return remoteViews;
    }

    @Override
    public void onDataSetChanged() {
        // Called first so mSizeMode and mSpanTextDesc are current before any rows are built.
        super.onDataSetChanged();

        if (BackendManager.getInstance().hasProductsAppWidget()) {
            mData = mDataPeer.queryAll(null, true, "position");
        } else {
            mData = Collections.emptyList();
        }
    }
}
