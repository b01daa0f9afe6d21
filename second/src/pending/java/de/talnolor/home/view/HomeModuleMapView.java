/*
 * Home module that shows a live map fragment in preview mode and zooms it to the user's location.
 * The fragment and its MapViewModel are created on the first attachFragmentManager call and reused
 * afterwards. showMap puts the fragment into the container and wires up preview clicks. A location
 * found before the view model exists is kept in lastLocation and applied when the model is
 * created.
 */
package de.talnolor.home.view;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import de.talnolor.android.R;
import de.talnolor.data.GeoPoint;
import de.talnolor.map.viewmodel.MapViewModel;

import app.core.home.module.FragmentAttachable;
import app.core.home.module.LocationSearchListener;
import app.core.home.module.PreviewClickListener;
import app.core.livemap.fragment.LiveMapFragment;
import app.core.map.camera.CameraPosition;
import app.core.location.LocationInfo;
import app.core.main.MenuHolder;

public class HomeModuleMapView extends HomeModuleView implements FragmentAttachable, LocationSearchListener {
    public LiveMapFragment mapFragment;
    public FragmentManager fragmentManager;
    public MapViewModel viewModel;
    public MenuHolder dataProvider;
    public GeoPoint lastLocation = null;

    public HomeModuleMapView(Context context) {
        super(context);
        inflateLayout(R.layout.haf_view_home_module_map);
    }

    public final CameraPosition buildZoomArea(GeoPoint location) {
        CameraPosition cameraPosition = new CameraPosition();
        cameraPosition.points = new GeoPoint[]{location};
        // Centers on the single given point at a fixed zoom of 15.
        cameraPosition.zoom = 15.0F;
        return cameraPosition;
    }

    @Override
    public void onLocationFound(LocationInfo location, Status status, boolean isLowQuality) {

        // Only FOUND results count. The zoom is applied now if the model and content exist, and
        // the point is stored in any case, so a later first attach can zoom to it.
        if (status == Status.FOUND) {
            if (viewModel != null && contentView != null) {
                viewModel.zoom(buildZoomArea(location.getPoint()));
            }
            lastLocation = new GeoPoint(location.getLatitude(), location.getLongitude());
        }
    }

    @Override
    public void attachFragmentManager(@NonNull FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
        //still initializing
        if (mapFragment == null) {
            // The fragment gets the "homescreen" argument, and the view model starts from the
            // default camera position before any saved location is applied.
            this.mapFragment = LiveMapFragment.newInstance("homescreen");
            this.viewModel = MapViewModel.provideViewModel(CameraPosition.getDefault(), mapFragment);
            viewModel.enablePreviewMode(true);
            if (lastLocation != null) {
                viewModel.zoom(buildZoomArea(lastLocation));
            }
            showMap();
        } else {
            //map is fully initialized, just show it
            showMap();
        }
    }

    /**
     * Shows the mapFragment, if any
     */
    public final void showMap() {
        if (mapFragment != null) {
            // Requires a live FragmentManager and inflated content; otherwise nothing happens and
            // the progress stays visible. The preview click listener is attached on every call,
            // including repeated attachments.
            if (fragmentManager != null && !fragmentManager.isDestroyed()) {
                if (contentView != null) {
                    //add a click listener for the preview
                    viewModel.getPreviewClickAction().attach(mapFragment, new PreviewClickListener(this));
                    //show the map
                    fragmentManager.beginTransaction()
                            .disallowAddToBackStack()
                            .replace(de.talnolor.common.R.id.home_module_map_fragment, mapFragment)
                            .commitAllowingStateLoss();
                    // The replacement is executed at once, so the fragment is in place before the
                    // progress is hidden.
                    fragmentManager.executePendingTransactions();
                    //remove progress bar
                    hideProgress();
                }
            }
        }

    }
}
