/*
 * Shows a single active connection on the home screen. loadActiveConnection takes the store's
 * current entry or, failing that, the first visible favorite within a four-hour window. On tablets
 * it then loads that connection through a ConnectionPresenter and queues ShowActiveConnection and
 * ShowContent. Otherwise it queues a NotifyConnectionTask when a presenter MenuHolder is set.
 * ActiveConnectionCallback sends every outcome of the presenter request back through
 * notifyConnection, updating favorites first when a connection is selected.
 */
package de.talnolor.home.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import de.talnolor.android.R;
import de.talnolor.ui.view.ConnectionOverviewHeaderView;
import de.talnolor.ui.view.ConnectionView;

import app.core.util.AppFlags;
import app.core.home.adapter.ConnectionPagerAdapter;
import app.core.home.module.ActiveConnectionModule;
import app.core.home.module.NotifyConnectionTask;
import app.core.home.module.ShowActiveConnection;
import app.core.home.module.ShowContent;
import app.core.main.MenuHolder;
import app.core.data.Connection;
import app.core.data.SelectionOptions;
import app.core.data.history.ConnectionEntry;
import app.core.data.history.FavoriteConnections;
import app.core.data.history.FavoriteEntry;
import app.core.data.history.FavoriteList;
import app.core.data.history.FavoriteStore;
import app.core.data.history.FavoriteUpdate;
import app.core.data.ConnectionTime;
import app.core.data.request.ConnectionResult;
import app.core.data.request.connection.ConnectionCallback;
import app.core.data.request.connection.ConnectionPresenter;
import app.core.data.request.connection.ConnectionRequest;
import app.core.helper.ConnectionUtils;

import java.util.List;

public class HomeModuleActiveConnectionView extends HomeModuleView implements ActiveConnectionModule {

    public MenuHolder presenter;

    public LinearLayout contentLayout;
    public ProgressBar loadingBar;

    public ConnectionOverviewHeaderView headerView;
    public ConnectionView contentView2;
    public FrameLayout noContentLayout;
    public TextView errorText;

    public HomeModuleActiveConnectionView(Context context) {
        super(context);

        inflateLayout(R.layout.haf_view_home_module_active_connection);

        contentLayout = findViewById(de.talnolor.common.R.id.home_module_favorite_connections_content);
        loadingBar = findViewById(de.talnolor.common.R.id.favorite_connection_content_loading);
        headerView = findViewById(de.talnolor.common.R.id.favorite_connection_header);
        // The view starts in its empty state: header collapsed, connection view hidden, and the
        // no-content layout with the "no active connection" text shown. Each step is skipped when
        // its id is absent from the inflated layout.
        if (headerView != null) {
            headerView.expanded = false;
        }
        contentView2 = findViewById(de.talnolor.common.R.id.favorite_connection_content);
        if (contentView2 != null) {
            contentView2.setVisibility(View.GONE);
        }
        noContentLayout = findViewById(de.talnolor.common.R.id.favorite_connection_layout_no_content);
        if (noContentLayout != null) {
            noContentLayout.setVisibility(View.VISIBLE);
        }
        errorText = findViewById(de.talnolor.common.R.id.favorite_connection_content_text_error);
        if (errorText != null) {
            errorText.setText(de.talnolor.common.R.string.haf_home_module_activeconnection_none);
            errorText.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void loadActiveConnection() {
        ConnectionEntry<Connection> currentFavConnection = FavoriteConnections.getStore().getCurrentEntry();
        Connection connection = null;
        if (currentFavConnection == null) {
            List items = ((FavoriteList) FavoriteConnections.getList()).getItems();
            for (Object item : items) {
                FavoriteEntry favConn = (FavoriteEntry) item;
                if (!favConn.isHidden()) {
                    // The threshold is the minute value of a new ConnectionTime plus 240. Example:
                    // 600 gives 840, so a favorite whose computed destination time is 800
                    // qualifies, while 900 does not. Hidden favorites are skipped, and the first
                    // qualifying one in list order ends the search.
                    int threshold = new ConnectionTime().getMinutes() + 4*60;
                    Connection favConnection = favConn.getConnection();
                    ConnectionTime destTime = new ConnectionTime(favConnection.getOrigin().getId(), ConnectionUtils.computeTime(favConnection.getDestination(), true));
                    if (threshold >= destTime.getMinutes()) {
                        connection = favConn.getConnection();
                        break;
                    }
                }
            }
        } else {
            connection = currentFavConnection.getConnection();
        }

        boolean pendingRequest = false;
        // The presenter path needs both a connection and a tablet. When createPresenter returns
        // null, control falls through to the notify branch below.
        if (connection != null && AppFlags.isTablet(getContext())) {
            ConnectionPresenter connectionPresenter = ConnectionUtils.createPresenter(getContext(), null);
            if (connectionPresenter != null) {
                connectionPresenter.setCallback(new ActiveConnectionCallback(connection));
                connectionPresenter.loadConnection(connection);
                pendingRequest = true;
            }
        }

        // post puts both tasks on the view's message queue in this order. When no request is
        // pending and presenter is null, nothing is posted and the empty state stays.
        if (pendingRequest) {
            this.post(new ShowActiveConnection(this, connection));
            this.post(new ShowContent(this));
        } else if (presenter != null) {
            this.post(new NotifyConnectionTask(this, connection));
        }
    }

    /**
     * Builds the return trip. Its origin is the selected connection's destination location, its
     * destination is the start location, and its time is the destination's time paired with the
     * origin id.
     */
    public static ConnectionRequest createRequest(HomeModuleActiveConnectionView context, Connection selectedConnection) {
        ConnectionTime dep = new ConnectionTime(selectedConnection.getOrigin().getId(), selectedConnection.getDestination().getTime());
        ConnectionRequest request = new ConnectionRequest(selectedConnection.getDestination().getLocation(), selectedConnection.getStart().getLocation(), dep);
        return request;
    }

    public static void notifyConnection(HomeModuleActiveConnectionView context, Connection connection) {
        // Does nothing without a presenter; otherwise the task is queued on the view rather than
        // run in place.
        if (context.presenter != null) {
            context.post(new NotifyConnectionTask(context, connection));
        }
    }

    @Override
    public void onSizeChanged(final int sizeInDp, final int sizeInPx, final int oldSizeInDp, final int oldSizeInPx) {
        super.onSizeChanged(sizeInDp, sizeInPx, oldSizeInDp, oldSizeInPx);
        // Applies only on the first change from zero to a non-zero size, converting the dp size to
        // pixels for the content height. Example: 0 to 200 dp sets the height for 200 dp, while a
        // later 200 to 250 leaves it as is.
        if (contentLayout != null && sizeInDp != 0 && oldSizeInDp == 0) {
            ViewGroup.LayoutParams params = contentLayout.getLayoutParams();
            params.height = ConnectionPagerAdapter.dpToPx(getContext(), sizeInDp);
            contentLayout.setLayoutParams(params);
        }
    }

    /**
     * Receives the result of the tablet presenter request for one connection. Done and cancel both
     * notify with the requested connection, and selection notifies with the selected one.
     */
    public class ActiveConnectionCallback extends ConnectionCallback {
        public final Connection connection;

        public ActiveConnectionCallback(Connection con) {
            connection = con;
        }

        @Override
        public void onRequestDone(ConnectionResult result) {
            notifyConnection(HomeModuleActiveConnectionView.this, connection);
        }

        @Override
        public void onConnectionSelected(Connection selectedConnection, SelectionOptions options) {
            FavoriteStore store = FavoriteConnections.getStore();
            // When the selected connection has a favorite entry, the current entry's key is
            // updated with it; this applies only when the current entry is also a FavoriteEntry.
            if (store.findEntry(selectedConnection) instanceof FavoriteEntry && store.getCurrentEntry() instanceof FavoriteEntry) {
                FavoriteEntry currentEntry = (FavoriteEntry) store.getCurrentEntry();
                store.addEntry(new FavoriteUpdate.Entry(currentEntry.getKey(), selectedConnection, new ConnectionTime()));
            } else if (FavoriteConnections.isFavorite(selectedConnection)) {
                // Reached only when isFavorite is true for the selection. It then runs setFavorite
                // with true and records the connection in history with a new ConnectionTime. A
                // selection that is not a favorite changes nothing in storage.
                FavoriteConnections.setFavorite(selectedConnection, true);
                FavoriteConnections.addToHistory(selectedConnection, new ConnectionTime());
            }
            notifyConnection(HomeModuleActiveConnectionView.this, selectedConnection);
        }

        @Override
        public void onCancel() {
            notifyConnection(HomeModuleActiveConnectionView.this, connection);
        }
    }
}
