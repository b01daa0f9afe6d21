/*
 * Shows departures near the device position in a paged home module, with an optional product and
 * favorite filter bar. Position changes arrive through onLocationUpdate, which starts a
 * DeparturesLoader on a background thread when the position moved far enough or a rescan happened.
 * The loader searches locations around that position and, on the UI thread, stores them in the
 * shared NearbyDeparturesController. updateMessage derives the status or empty-result text from
 * statusMessage, noResultMessage and the controller's filter and locations, and hands it to the
 * main thread. setFragmentManager creates that controller, so it has to run before refresh or a
 * loader, which both lock on it.
 */
package de.talnolor.home.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import de.talnolor.android.R;
import de.talnolor.data.GeoPoint;
import de.talnolor.data.Location;
import de.talnolor.ui.view.LocationView;
import de.talnolor.ui.view.ProductAndFavoriteFilterBar;

import app.core.util.AppFlags;
import app.core.util.GeoUtils;
import app.core.home.adapter.NearbyDeparturesController;
import app.core.home.adapter.ProductsAdapter;
import app.core.home.departures.DepartureRow;
import app.core.home.module.DeparturesSearchListener;
import app.core.home.module.LocationListener;
import app.core.home.module.ManagerAware;
import app.core.home.module.MessageUpdate;
import app.core.home.module.Refreshable;
import app.core.context.ContextHolder;
import app.core.location.CurrentPosition;
import app.core.config.AppConfig;
import app.core.main.MenuHolder;
import app.core.search.LocationSearch;
import app.core.data.TimeStamp;
import app.core.data.filter.ProductFilterType;
import app.core.data.favorites.FavoriteItem;
import app.core.data.favorites.FavoriteLocations;
import app.core.data.request.SearchListener;
import app.core.data.request.params.SearchRequest;
import app.core.ui.view.ProductSelectionListener;
import app.core.ui.viewmodel.LocationViewModel;

import java.util.List;
import java.util.Vector;

public class HomeModuleNearbyDeparturesView extends HomeModulePagerView implements LocationListener, Refreshable, ManagerAware {
    /**
     * Read once at class load; when false the filter bar is hidden and adds nothing to the content
     * height.
     */
    public static boolean showFilter =
            AppConfig.instance.getBoolean("HOME_MODUL_NEARBY_DEPARTURES_SHOW_FILTER", false);
    /**
     * Minimum distance, as returned by GeoUtils.distance, between the last and a new position
     * before a FOUND update starts a new search; the first fix after none always qualifies.
     */
    public static int locationRefreshDeviation = AppConfig.instance.getInt("HOME_MODUL_NEARBY_DEPARTURES_LOCATION_REFRESH_DEVIATION", 0);
    /**
     * Minimum age in whole seconds of lastRefreshTime before refresh reloads; with the default 0
     * every call reloads.
     */
    public static final int timeRefreshDelay = AppConfig.instance.getInt("HOME_MODUL_NEARBY_DEPARTURES_TIME_REFRESH_DELAY", 0);
    public MenuHolder host;
    public NearbyDeparturesController departuresAdapter;
    public CurrentPosition lastLocation;
    public ProductAndFavoriteFilterBar filterBar;
    /**
     * Set by DeparturesLoader to the no-match text; updateMessage shows it when no location
     * matches a non-negative filter.
     */
    public CharSequence noResultMessage = "";
    /**
     * Empty while a position is found; otherwise holds a GPS hint that updateMessage shows in
     * place of result messages outside favorites mode.
     */
    public CharSequence statusMessage = "";
    public TextView errorText;

    /**
     * Pushes a new product mask from the filter bar into the controller and reloads it; before
     * setFragmentManager there is no controller, and updateMessage then posts nothing either.
     */
    public class SelectionListener implements ProductSelectionListener {

        @Override
        public void onSelectionChanged(int selectedProducts) {
            trackPressed();
            if (departuresAdapter != null) {
                departuresAdapter.productFilter = selectedProducts;
                departuresAdapter.reload();
            }
            updateMessage();
        }
    }

    public HomeModuleNearbyDeparturesView(Context context) {
        super(context);
        // Must run before the lookups below, which search the views set up from this layout and
        // pager ids.
        initPager(R.layout.haf_view_home_module_nearby_departures, de.talnolor.common.R.id.home_module_nearby_departures_pager, de.talnolor.common.R.id.home_module_nearby_departures_page_indicator);
        FrameLayout contentLayout = findViewById(de.talnolor.common.R.id.home_module_nearby_departures_content);
        errorText = findViewById(de.talnolor.common.R.id.home_module_error_text);

        filterBar = (ProductAndFavoriteFilterBar) findViewById(de.talnolor.common.R.id.home_module_nearby_departures_filter);
        if (filterBar != null) {
            if (showFilter) {
                filterBar.setAvailableProducts(Integer.MAX_VALUE, de.talnolor.common.R.array.haf_prodgroups_nearby_departures);
                filterBar.setSelectionChangedListener(new SelectionListener());
            } else {
                filterBar.setVisibility(View.GONE);
            }
        }

        if (contentLayout != null) {
            ViewGroup.LayoutParams layoutParams = contentLayout.getLayoutParams();
            
            // In the constructor the view has not been laid out, so getHeight gives 0 and the
            // content area is sized without the bar.
            int filterHeight = filterBar != null && HomeModuleNearbyDeparturesView.showFilter ? filterBar.getHeight() : 0; // measurement not possible (yet)
            // The height is estimated from a detached departures page: the measured location head
            // plus one divider, plus visibleRows product rows and the dividers between them.
            // Example: head 120 px, divider 2 px, rows of 60 px, 3 rows, list divider 1 px gives
            // 120 + 2 + 180 + 2 = 304 px.
            int contentHeight = 0;
            boolean expanded = DepartureRow.expanded;

            LayoutInflater inflater = LayoutInflater.from(context);
            LinearLayout page = (LinearLayout) inflater.inflate(R.layout.haf_fragment_location_departures_page, null);

            // part1: location head
            LocationView locationHead = page.findViewById(de.talnolor.common.R.id.location_head);
            int headHeight = 0; // measured height of the location head
            if (locationHead != null) {
                // UNSPECIFIED specs let the head report its natural height even though the page
                // has no parent.
                locationHead.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                        MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                headHeight = locationHead.getMeasuredHeight();
            }
            // getDimension returns a float, so the compound assignment truncates the sum back to
            // an int.
            contentHeight += (headHeight + context.getResources().getDimension(de.talnolor.style.R.dimen.haf_divider_height_normal));

            // part2: products
            // 1st item as reference for item height
            ListView productsList = (ListView) page.findViewById(de.talnolor.common.R.id.list_location_products);
            if (productsList != null) {
                productsList.setVisibility(LinearLayout.VISIBLE);

                // This adapter only supplies a sample row for measuring.
                ProductsAdapter adapter = new ProductsAdapter(context, expanded);
                adapter.setFilter(ProductFilterType.ALL);
                productsList.setAdapter(adapter);

                // With an empty adapter no row height is known and the products part adds nothing.
                if (adapter.getCount() > 0) {
                    View refView = adapter.getView(0, null, productsList);
                    refView.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                            MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                    int refHeight = refView.getMeasuredHeight();

                    int visibleItems = DepartureRow.visibleRows;
                    contentHeight += refHeight * visibleItems;

                    int dividerHeight = productsList.getDividerHeight();
                    contentHeight += dividerHeight * (visibleItems - 1);
                }
            }

            layoutParams.height = filterHeight + contentHeight;
            contentLayout.setLayoutParams(layoutParams);

        }
    }

    @Override
    public void refresh() {
        // Reloads when no refresh was recorded yet or at least timeRefreshDelay whole seconds have
        // passed; the integer division makes 59 999 ms count as 59 s, so with a delay of 60 that
        // call is skipped and 61 000 ms reloads.
        if (lastRefreshTime == null || (((new TimeStamp().millis() - lastRefreshTime.millis()) / 1000) >= timeRefreshDelay)) {
            NearbyDeparturesController controller = departuresAdapter;
            // Uses the same lock the loader takes when swapping results; until a search has stored
            // a position, nothing is reloaded.
            synchronized (controller) {
                if (controller.position != null) {
                    controller.invalidate();
                    controller.reload();
                }
            }
        }
    }

    @Override
    public void onLocationUpdate(CurrentPosition location, State state, boolean scanned) {
        if (state == State.FOUND) {
            statusMessage = "";
            // A missing last position always counts as a sufficient change.
            boolean sufficientPositionChange = lastLocation == null
                    || GeoUtils.distance(lastLocation.getPoint(), location.getPoint()) >= locationRefreshDeviation;
            lastLocation = location;
            if (scanned || sufficientPositionChange) {
                // Stamping the time here makes the next refresh wait timeRefreshDelay seconds.
                lastRefreshTime = new TimeStamp();
                // The search blocks, so it runs off the UI thread; results return through post
                // inside DeparturesLoader.
                new Thread(new DeparturesLoader(new DeparturesSearchListener(this))).start();
            }
        } else {
            // Clearing lastLocation makes the next FOUND update count as a sufficient change and
            // search again.
            lastLocation = null;
            int dummyId = de.talnolor.common.R.string.haf_gps_not_found;
            // The state with ordinal 1 gets the GPS-off hint; every other non-FOUND state keeps
            // the not-found text.
            if (state.ordinal() == 1) {
                dummyId = de.talnolor.common.R.string.haf_gps_off_hint;
            }
            statusMessage = getContext().getString(dummyId);
            updateMessage();
        }
    }

    public class DeparturesLoader implements Runnable {

        public final SearchListener searchListener;
        public Vector<Location> result;

        public DeparturesLoader(SearchListener searchListener) {
            this.searchListener = searchListener;
        }

        @Override
        public void run() {
            // Posts a MessageUpdate to the main thread before the blocking search begins.
            AppFlags.postToMain(new MessageUpdate(HomeModuleNearbyDeparturesView.this, true, false, false, ""));
            noResultMessage = host.getContext().getResources().getString(de.talnolor.common.R.string.haf_home_module_nearby_departures_no_result_matching_filter);

            // Drops results from an earlier position under the controller's lock before the new
            // search.
            synchronized (departuresAdapter) {
                departuresAdapter.locations = new Vector<Location>(); // clear old results before searching
            }

            SearchRequest searchRequest = new SearchRequest();
            // Reads lastLocation once so the request and the later controller update use the same
            // position even if another update replaces the field meanwhile.
            CurrentPosition position = lastLocation;
            if (position != null) {
                    int y = position.getY();
                    int x = position.getX();
                    // The search origin is built from the position's coordinates and flagged as
                    // the current position; without a position the request has no origin.
                    Location location = new Location("current");
                    location.setX(x);
                    location.setY(y);
                    location.setType(98);
                    location.setWasCurrentPosition(true);
                    searchRequest.location = location;
            }
            searchRequest.type = 2;
            searchRequest.maxAmount = 2;
    
            // Blocks this thread until the search ends; searchListener receives its callbacks.
            result = LocationSearch.searchLocations(host.getContext(), new ContextHolder(getContext()), searchListener, searchRequest);
            if (result != null && result.size() > 0) {
                NearbyDeparturesController controller = departuresAdapter;
                // Results are applied on the UI thread through post, to the controller captured
                // above even if setFragmentManager has replaced departuresAdapter meanwhile.
                post(() -> {
                    synchronized (controller) {
                        controller.locations = result;
                        controller.position = position;
                        controller.invalidate();
                        controller.reload();
                        // pass the current position on to the visible rows
                        for (DepartureRow row : controller.rows) {
                            GeoPoint point = position != null ? position.getPoint() : null;
                            LocationViewModel viewModel = row.viewModel;
                            if (viewModel != null) {
                                LocationView locationView = row.locationView;
                                if (locationView != null) {
                                    viewModel.referencePoint = point;
                                    locationView.setViewModel(viewModel);
                                }
                            }
                        }
                    }
                    updateMessage();
                });
            } else {
                // Runs on the loader thread with the cleared list, so a non-negative filter yields
                // noResultMessage; updateMessage hands its message to the main thread itself.
                updateMessage();
            }
        }
    }

    @Override
    public void setFragmentManager(@NonNull FragmentManager fm) {
        // Initial filter: 0 without a bar, -1 in favorites mode, otherwise the bar's selected
        // product mask.
        int productFilter;
        if (filterBar == null) {
            productFilter = 0;
        } else if (filterBar.favoriteChecked) {
            productFilter = -1; // a negative filter shows the favorites
        } else {
            productFilter = filterBar.selectedProducts;
        }
        // Replaces any earlier controller and its results.
        departuresAdapter = new NearbyDeparturesController(host, fm, productFilter, this::trackPressed);
        setPagerAdapter(departuresAdapter);
        // Only favorites mode loads at once; other modes wait for a location search to fill the
        // controller.
        if (filterBar != null && filterBar.favoriteChecked) {
            departuresAdapter.reload();
        }
    }

    @Override
    public void onShown() {
        // Re-attaches the current controller each time the module is shown; it is null before
        // setFragmentManager.
        setPagerAdapter(departuresAdapter);
    }

    // compute the message to show and post it to the main thread
    public final void updateMessage() {
        if (departuresAdapter != null) {
            CharSequence msg;
            // statusMessage wins only outside favorites mode, so a GPS problem never hides the
            // favorites message.
            if (!TextUtils.isEmpty(statusMessage) && departuresAdapter.productFilter >= 0) {
                msg = statusMessage;
            } else {
                NearbyDeparturesController controller = departuresAdapter;
                // whether a location matches the product filter or, in favorite mode, a favorite is there
                boolean hasResults = false;
                if (controller.productFilter >= 0) {
                    for (int i = 0; i < controller.locations.size(); i++) {
                        Location location = controller.locations.get(i);
                        int filter = controller.productFilter;
                        // Filter 0 matches any location; a positive filter needs a shared bit.
                        // Example: product mask 6 and filter 4 give 4, a match; mask 1 and filter
                        // 4 give 0.
                        if (filter == 0 || filter > 0 && (location.getProductMask() & controller.productFilter) != 0) {
                            hasResults = true;
                            break;
                        }
                    }
                } else {
                    List<FavoriteItem<Location>> items = FavoriteLocations.getInstance().getItems();
                    // Favorites mode has results only when the list is non-empty and its first
                    // item is active; later items are not checked.
                    hasResults = items.size() > 0 && items.get(0).isActive();
                }
                if (!hasResults) {
                    if (departuresAdapter.productFilter >= 0) {
                        msg = noResultMessage;
                    } else {
                        msg = getContext().getString(de.talnolor.common.R.string.haf_home_module_nearby_departures_no_favorites);
                    }
                } else {
                    msg = "";
                }
            }
            // The fourth argument is true exactly when msg is non-empty.
            AppFlags.postToMain(new MessageUpdate(this, false, true, !TextUtils.isEmpty(msg), msg));
        }
    }

}
