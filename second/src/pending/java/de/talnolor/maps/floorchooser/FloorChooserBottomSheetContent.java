/*
 * A vertical layout that inflates a floor list and, once setup is called, feeds it from a
 * FloorChooserViewModel. The floors and selectedFloor live data are observed by observers that
 * receive this view, and taps on floors go to the listener handed to the adapter. The constructor
 * builds recyclerView, which setup relies on.
 */
package de.talnolor.maps.floorchooser;

import android.content.Context;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import de.talnolor.android.R;

import app.base.maps.floors.BottomSheetSelectionObserver;
import app.base.maps.floors.BottomSheetFloorsObserver;
import app.base.maps.floors.FloorSheetAdapter;
import app.base.maps.floors.FloorChooserViewModel;
import app.base.ui.view.ListDividerDecoration;

public class FloorChooserBottomSheetContent extends LinearLayout {

    public RecyclerView recyclerView;
    public FloorChooserViewModel viewModel;
    public FloorSheetAdapter adapter;

    public FloorChooserBottomSheetContent(@NonNull Context context) {
        super(context);

        setOrientation(LinearLayout.VERTICAL);
        // Inflating with this view as root attaches the layout's children here, so the
        // findViewById below can locate the list.
        inflate(getContext(), R.layout.haf_view_floor_chooser_bottom_sheet, this);

        recyclerView = findViewById(de.talnolor.common.R.id.view_map_floor_chooser_bottom_sheet_content);
        recyclerView.addItemDecoration(new ListDividerDecoration(getContext()));
    }

    /**
     * Each call builds a new adapter around the given listener and sets it on the list before any
     * observation starts.
     */
    public void setup(@NonNull FloorChooserViewModel viewModel, @NonNull LifecycleOwner lifecycleOwner, @Nullable FloorSheetAdapter.OnFloorClickListener onFloorSelectedListener) {
        this.viewModel = viewModel;
        adapter = new FloorSheetAdapter(onFloorSelectedListener);
        recyclerView.setAdapter(adapter);

        // Observation runs only with a non-null view model. The observers are tied to
        // lifecycleOwner, so LiveData stops delivering to them once that owner is destroyed.
        if (this.viewModel != null) {
            this.viewModel.floors.observe(lifecycleOwner, new BottomSheetFloorsObserver(this));
            this.viewModel.selectedFloor.observe(lifecycleOwner, new BottomSheetSelectionObserver(this));
        }
    }
}
