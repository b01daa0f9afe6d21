/*
 * Shared base for the list factories behind the collection widgets. It picks one of three row
 * layouts from the widget's stored width and applies the themed button background to each row.
 * onDataSetChanged reloads the widget's AppWidgetData by id through AppWidgetPeer, recomputes the
 * size mode and rebuilds the description colour span. Subclasses call it first and then load their
 * own rows, and their getViewAt builds on the row returned here. Each getViewAt call inflates a
 * fresh RemoteViews.
 */
package de.rendavia.mticket.services.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;

import de.eos.uptrade.android.fahrinfo.hamburg.R;
import de.rendavia.mticket.helper.ThemeHelper;
import de.rendavia.mticket.model.widget.AppWidgetData;

public abstract class BaseRemoteViewsFactory implements RemoteViewsService.RemoteViewsFactory {

    private static final String TAG = "BaseRemoteViewsFactory";

    /**
     * Shared by every row of every factory: it shrinks description text to 78% of the normal size.
     */
    public static final RelativeSizeSpan SPAN_DESC = new RelativeSizeSpan(0.78f);

    final Context mContext;
    private final AppWidgetPeer mWidgetPeer;

    private AppWidgetData mWidgetData;

    private final int mWidgetId;
    /**
     * Rebuilt in each onDataSetChanged from the theme's description text colour, and null until
     * then.
     */
    ForegroundColorSpan mSpanTextDesc;

    /**
     * Holds one of the SIZE_ constants, set by onDataSetChanged. Its default 0 is treated like
     * SIZE_SMALL by getViewAt.
     */
    int mSizeMode;

    static final int SIZE_SMALL = 1;
    static final int SIZE_MEDIUM = 2;
    static final int SIZE_LARGE = 3;

    /**
     * Width thresholds in dp for getSizeMode: below 250 is small, 250 up to 349 is medium, and 350
     * or more is large.
     */
    private static final int WIDTH_MEDIUM_DP = 250;
    private static final int WIDTH_LARGE_DP = 350;

    public BaseRemoteViewsFactory(final Context context,
                                  final AppWidgetPeer appWidgetPeer,
                                  final AppWidgetData appWidgetData) {
        super();

        mContext = context;
        // The id is kept so onDataSetChanged can query the current widget data again.
        mWidgetId = appWidgetData.getWidgetId();
        mWidgetPeer = appWidgetPeer;
        mWidgetData = appWidgetData;
    }

    @Override
    public void onCreate() {
    }

    @Override
    public int getViewTypeCount() {
        // Matches the three row layouts getViewAt can choose from.
        return 3;
    }

    @Override
    public long getItemId(final int nPosition) {
        return nPosition;
    }

    @Override
    public boolean hasStableIds() {
        // Ids are just positions, so they change when rows move; hence false.
        return false;
    }

    @Override
    public RemoteViews getLoadingView() {
        // Returning null lets the host show its default loading view.
        return null;
    }

    @Override
    public RemoteViews getViewAt(final int nPosition) {
        final int nLayoutId;

        // The comparisons use <=, so any value up to 1, including the initial 0, gives the small
        // layout.
        if (mSizeMode <= BaseRemoteViewsFactory.SIZE_SMALL) {
            nLayoutId = R.layout.tickeos_row_widget_small;
        } else if (mSizeMode <= BaseRemoteViewsFactory.SIZE_MEDIUM) {
            nLayoutId = R.layout.tickeos_row_widget_medium;
        } else {
            nLayoutId = R.layout.tickeos_row_widget;
        }

        final RemoteViews remoteViews = new RemoteViews(mContext.getPackageName(), nLayoutId);

        // Reads the button background from the style returned by ThemeHelper.getThemeResId, not
        // from the context's own theme.
        TypedArray items = mContext.getTheme().obtainStyledAttributes(ThemeHelper.getThemeResId(mContext), new int[]{R.attr.tickeos_widget_button_background});

        int nWidgetButtonBackgroundResource = 0;
        try {
            nWidgetButtonBackgroundResource = items.getResourceId(0, 0);
        } catch (final Exception exception) {
            // the resolved name is not used
            mContext.getResources().getResourceName(R.attr.tickeos_widget_button_background);
        } finally {
            // The TypedArray must be recycled whether or not the lookup succeeded.
            items.recycle();
        }

        // A value of 0 means the attribute gave no resource, so the layout's own background is
        // kept.
        if (nWidgetButtonBackgroundResource != 0) {
            remoteViews.setInt(R.id.btn_buy, "setBackgroundResource", nWidgetButtonBackgroundResource);
        }

        return remoteViews;
    }

    @Override
    public void onDataSetChanged() {
        // Reloads by id so that width changes made since construction reach mSizeMode.
        mWidgetData = mWidgetPeer.queryById(mWidgetId);

        final int nDescriptionTextColor = ThemeHelper.getColorFromAttr(mContext, R.attr.tickeos_text_color_description);
        mSpanTextDesc = new ForegroundColorSpan(nDescriptionTextColor);
        mSizeMode = getSizeMode(mWidgetData.getWidth());
    }

    /**
     * Example: 300 dp gives SIZE_MEDIUM and 120 gives SIZE_SMALL, while 400 and any negative width
     * give SIZE_LARGE.
     */
    public static int getSizeMode(final int nWidth) {
        if (nWidth < BaseRemoteViewsFactory.WIDTH_LARGE_DP && nWidth >= 0) {
            return (nWidth >= BaseRemoteViewsFactory.WIDTH_MEDIUM_DP) ? BaseRemoteViewsFactory.SIZE_MEDIUM : BaseRemoteViewsFactory.SIZE_SMALL;
        } else {
            return BaseRemoteViewsFactory.SIZE_LARGE;
        }
    }

    @Override
    public void onDestroy() {
    }
}
