/*
 * Home module that shows favorite connections in a pager with a page indicator, or an error text
 * in its place. Each location result starts a LocationSearchTask on a new thread, which hands a
 * ConnectionListLoader to the main thread. That loader fills the adapter and calls updateResult,
 * which switches between the pager and the error text.
 */
package de.talnolor.home.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import de.talnolor.android.R;

import app.core.util.AppFlags;
import app.core.home.adapter.ConnectionPagerAdapter;
import app.core.home.module.LocationSearchListener;
import app.core.location.LocationInfo;
import app.core.main.MenuHolder;

public class HomeModuleFavoriteConnectionsView extends HomeModulePagerView implements LocationSearchListener {


    public TextView errorText;

    public FrameLayout contentLayout;

    public MenuHolder anchorView;

    public ConnectionPagerAdapter adapter;

    public HomeModuleFavoriteConnectionsView(Context context) {
        super(context);

        initPager(R.layout.haf_view_home_module_favorite_connections, de.talnolor.common.R.id.home_module_favorite_connections_pager, de.talnolor.common.R.id.home_module_favorite_connections_page_indicator);

        contentLayout = findViewById(de.talnolor.common.R.id.home_module_favorite_connections_content);

        errorText = findViewById(de.talnolor.common.R.id.home_module_error_text);
    }

    @Override
    public void onSizeChanged(final int sizeInDp, final int sizeInPx, final int oldSizeInDp, final int oldSizeInPx) {
        super.onSizeChanged(sizeInDp, sizeInPx, oldSizeInDp, oldSizeInPx);
        // Only the first change from 0 to a non-zero dp size sets the content height, converted to
        // pixels; later resizes keep it.
        if (contentLayout != null && sizeInDp != 0 && oldSizeInDp == 0) {
            ViewGroup.LayoutParams params = contentLayout.getLayoutParams();
            params.height = ConnectionPagerAdapter.dpToPx(getContext(), sizeInDp);
            contentLayout.setLayoutParams(params);
        }
    }

    @Override
    public void onLocationFound(final LocationInfo location, final Status status, final boolean isLowQuality) {
        // Starts a new thread for each callback. That thread only hands over to the main thread,
        // where the adapter is actually changed.
        new Thread(new LocationSearchTask(this, status, location)).start();
    }

    public static void updateResult(final HomeModuleFavoriteConnectionsView context, final boolean success, final String errorMsg) {
        if (success) {
            if (context.errorText != null) {
                context.errorText.setVisibility(View.GONE);
            }
            context.setPagerVisible(true);
        } else {
            if (context.errorText != null) {
                context.errorText.setVisibility(View.VISIBLE);
                context.errorText.setText(errorMsg);
            }
            context.setPagerVisible(false);
        }
        // Both outcomes reset the pager position before the right-to-left adjustment below.
        context.resetPosition(false);
        //RTL => change view item
        if (AppFlags.isRtl(context.getContext())) {
            // In right-to-left layouts the last page is selected, at index getCount() - 1; for
            // example, page index 9 when there are 10 pages.
            context.viewPager.setCurrentItem(context.adapter.getCount() - 1);
        }
    }

}
