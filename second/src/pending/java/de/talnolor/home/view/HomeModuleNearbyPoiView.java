/*
 * Shows points of interest near the device position in a paged home module. The constructor sizes
 * the content area from a measured sample LocationView. onLocationUpdate passes the new point to
 * the adapter and its view models, and when the position moved at least locationRefreshDeviation
 * or a rescan happened, shows progress and starts a PoiLoader on a background thread. PoiLoader
 * searches around that position and hands the results to the main thread as a PoiResultUpdate.
 * PoiClickListener opens a tapped location on a map or in the planner, chosen by feature flags,
 * configuration and the configured stack names.
 */
package de.talnolor.home.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import de.talnolor.android.R;
import de.talnolor.data.GeoPoint;
import de.talnolor.data.Location;
import de.talnolor.map.viewmodel.MapViewModel;
import de.talnolor.ui.view.LocationView;

import app.core.util.AppFlags;
import app.core.util.GeoUtils;
import app.core.util.BaseViewUtils;
import app.core.home.adapter.PoiAdapter;
import app.core.home.adapter.PoiViewModel;
import app.core.home.module.LocationListener;
import app.core.home.module.PoiResultUpdate;
import app.core.map.live.LiveMapFragment;
import app.core.planner.PlannerRequest;
import app.core.context.ContextHolder;
import app.core.tariff.format.TariffTextFormatter;
import app.core.location.CurrentPosition;
import app.core.config.AppConfig;
import app.core.main.MenuHolder;
import app.core.search.LocationSearch;
import app.core.data.TimeStamp;
import app.core.data.request.SearchError;
import app.core.data.request.SearchListener;
import app.core.data.request.params.SearchRequest;
import app.core.screen.ScreenState;
import app.core.ui.viewmodel.LocationViewModel;

import java.util.Arrays;
import java.util.Vector;

/**
 * A home module view that shows points of interest near the current location.
 */
public class HomeModuleNearbyPoiView extends HomeModulePagerView implements LocationListener {
    
    /**
     * Minimum distance, as returned by GeoUtils.distance, before a FOUND update starts a new
     * search; the first fix after none always does.
     */
    public static final int locationRefreshDeviation = AppConfig.instance.getInt("HOME_MODUL_POIS_NEARBY_LOCATION_REFRESH_DEVIATION", 100);
    
    public View.OnClickListener clickListener;
    public CurrentPosition lastLocation;
    public MenuHolder host;
    public PoiAdapter poiAdapter;
    
    public HomeModuleNearbyPoiView(Context context) {
        super(context);
        initPager(R.layout.haf_view_home_module_nearby_poi, de.talnolor.common.R.id.home_module_nearbypoi_result_pager, de.talnolor.common.R.id.home_module_nearbypoi_result_indicator);
        
        // The adapter exists from construction on, so onLocationUpdate can use it immediately.
        poiAdapter = new PoiAdapter(getContext());
        setPagerAdapter(poiAdapter);
        setPagerVisible(true);
        // size the content to the configured number of locations per page, measured with a two-line reference location
        final View contentView = findViewById(de.talnolor.common.R.id.home_module_takeme_result_content);
        // The layout must contain this view; a null lookup would throw here.
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        final LocationView viewSizeRef = new LocationView(getContext());
        Location sizeRefLoc = new Location("a location with a very long name that doesn't fit in only a single line i hope", 12000000, 50000000);
        sizeRefLoc.setDescription("a location with a very long name that doesn't fit in only a single line i hope");
        viewSizeRef.setViewModel(new PoiViewModel(getContext(), sizeRefLoc));
        viewSizeRef.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        viewSizeRef.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        int measuredHeight = viewSizeRef.getMeasuredHeight();

        // Example: page size 3 and a measured height of 80 px give a content height of 240 px.
        layoutParams.height = AppConfig.instance.getInt("HOME_MODULE_POIS_NEARBY_PAGE_SIZE", 3) * measuredHeight;

        contentView.setLayoutParams(layoutParams);
    }
    
    
    @Override
    public void onLocationUpdate(CurrentPosition newLocation, LocationListener.State state, boolean rescanned) {
        if (state == LocationListener.State.FOUND) {
            // The adapter and each existing view model get the new point before the reload
            // decision, so they are updated even when no search starts.
            GeoPoint point = poiAdapter.point = newLocation.getPoint();
            for (LocationViewModel viewModel : poiAdapter.viewModels) {
                if (viewModel != null) {
                    viewModel.referencePoint = point;
                }
            }
            boolean sufficientPositionChange = lastLocation == null
                    || GeoUtils.distance(lastLocation.getPoint(), newLocation.getPoint()) >= locationRefreshDeviation;

            lastLocation = newLocation;
            if (rescanned || sufficientPositionChange) {
                lastRefreshTime = new TimeStamp();
                // Progress on, pager and error text hidden until PoiResultUpdate is handled.
                setViewState(true, false);
                new Thread(new PoiLoader()).start();
            }
        } else {
            // Clearing lastLocation makes the next FOUND update search again; the error text is
            // shown meanwhile.
            lastLocation = null;
            setViewState(false, true);
        }
    }
    
    /**
     * At most one of the three views is visible: progress true shows only progress, else error
     * true shows only the error text, else only the pager.
     */
    public final void setViewState(boolean progress, boolean error) {
        BaseViewUtils.setVisible(findViewById(de.talnolor.common.R.id.home_module_progress), progress);
        BaseViewUtils.setVisible(findViewById(de.talnolor.common.R.id.home_module_nearbypoi_result_pager), !progress && !error);
        BaseViewUtils.setVisible(findViewById(de.talnolor.common.R.id.home_module_error_text), !progress && error);
    }
    
    /**
     * Serves as its own SearchListener; onData and onCompleted do nothing.
     */
    public class PoiLoader implements Runnable, SearchListener {
        
        @Override
        public void run() {
            SearchRequest searchRequest = new SearchRequest();
            // Reads lastLocation once; without a position the request goes out with no origin,
            // type, amount or distance set.
            CurrentPosition position = lastLocation;
            if (position != null) {
                int y = position.getY();
                int x = position.getX();
                Location location = new Location("current");
                location.setX(x);
                location.setY(y);
                location.setType(98);
                location.setWasCurrentPosition(true);
                searchRequest.location = location;
                
                // -1 means the key is absent and the request keeps its own default; the same holds
                // for maxDistance.
                int maxAmount = AppConfig.instance.getInt("HOME_MODULE_POIS_NEARBY_MAX_AMOUNT", -1);
                if (maxAmount != -1) {
                    searchRequest.maxAmount = maxAmount;
                }
                int maxDistance = AppConfig.instance.getInt("HOME_MODULE_POIS_NEARBY_MAX_DISTANCE", -1);
                if (maxDistance != -1) {
                    searchRequest.maxDistance = maxDistance;
                }
                searchRequest.type = 4;
            }
            // Blocks this background thread; the result is handed to the main thread as it is.
            Vector<Location> poiResults = LocationSearch.searchLocations(getContext(), new ContextHolder(getContext()), this, searchRequest);
            AppFlags.postToMain(new PoiResultUpdate(this, poiResults));
        }
        
        @Override
        public void onData(byte[] bytes) {
        
        }
        
        @Override
        public void onCompleted() {
        
        }
        
        @Override
        public void onError(SearchError searchError) {
            // Errors from the search are reported through TariffTextFormatter with this view's
            // context.
            TariffTextFormatter.showError(getContext(), searchError);
        }
        
        @Override
        public void onCancel() {
            getContext().getString(de.talnolor.common.R.string.haf_search_cancelled);
        }
    }
    
    public class PoiClickListener implements OnClickListener {
        @Override
        public void onClick(View v) {
            // The clicked view's tag is cast to Location, so each LocationView used with this
            // listener must carry one.
            if (host != null && v instanceof LocationView) {
                Location location = (Location) v.getTag();
                trackPressed();
                // With the map enabled the location is selected in the navigator's map fragment,
                // if there is one; otherwise MAP_PLANNER starts the planner with it as departure,
                // and failing that the "mobilitymap" screen is used when that stack name is
                // configured.
                if (AppFlags.mapEnabled) {
                    LiveMapFragment mapFrag = host.getNavigator().getMapFragment();
                    if (mapFrag != null) {
                        MapViewModel mapViewModel = MapViewModel.provideViewModel(host.getFragmentManager(), mapFrag);
                        mapViewModel.switchToDefaultMapMode();
                        mapViewModel.select(location, true);
                    }
                } else {
                    if (AppConfig.instance.getBoolean("MAP_PLANNER", false)) {
                        PlannerRequest.Builder builder = new PlannerRequest.Builder();
                        builder.departure = location;
                        builder.start(host.getStack());
                    } else {
                        if (Arrays.asList(host.getContext().getResources().getStringArray(R.array.haf_nav_stacknames)).contains("mobilitymap")) {
                            ScreenState mapState = host.getStack().findScreen("mobilitymap");
                            LiveMapFragment mapFragment;
                            // Reuses a "mobilitymap" screen already on the stack, else creates a
                            // new map fragment.
                            if (mapState instanceof LiveMapFragment) {
                                mapFragment = (LiveMapFragment) mapState;
                            } else {
                                mapFragment = LiveMapFragment.create("mobilitymap");
                            }
                            // With a null tag a fragment may be created, but no screen is added
                            // and nothing is selected.
                            if (location != null) {
                                host.getStack().addScreen(mapFragment, null, "mobilitymap", 12);
                                MapViewModel mapViewModel = MapViewModel.provideViewModel(host.getFragmentManager(), mapFragment);
                                mapViewModel.switchToDefaultMapMode();
                                mapViewModel.select(location, true);
                            }
                        }
                    }
                }
            }
        }
    }
}
