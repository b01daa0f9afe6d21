/*
 * A RecyclerView that lists floors from a FloorChooserViewModel. The constructor installs the
 * adapter and layout manager, and setup later connects the live data. The adapter receives click
 * and item callbacks holding this view, and the floors and selectedFloor live data are observed by
 * observers that also hold it. OnFloorSelectedListener instances can be registered in the public
 * listeners list to receive selections, which may be null. Height changes are handed to a resize
 * runnable posted with the new height.
 */
package de.talnolor.maps.floorchooser;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import de.talnolor.style.R;

import app.base.data.Floor;
import app.base.maps.floors.FloorChooserItemCallback;
import app.base.maps.floors.FloorChooserFloorsObserver;
import app.base.maps.floors.FloorChooserResizeRunnable;
import app.base.maps.floors.FloorChooserSelectionObserver;
import app.base.maps.floors.FloorChooserClickCallback;
import app.base.maps.floors.FloorChooserAdapter;
import app.base.maps.floors.FloorChooserLayoutManager;
import app.base.maps.floors.FloorChooserViewModel;

import java.util.ArrayList;
import java.util.List;

import v.c.a.f.e.b;

public class FloorChooserView extends RecyclerView {

    public b itemDecoration;
    public FloorChooserViewModel viewModel;
    public LifecycleOwner lifecycleOwner;
    public final List<OnFloorSelectedListener> listeners = new ArrayList<>();
    public FloorChooserAdapter adapter;

    public FloorChooserView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        // Item minimum height comes from the haf_minheight_normal dimension, converted to whole
        // pixels, and is passed with the click and item callbacks.
        adapter = new FloorChooserAdapter(getContext().getResources().getDimensionPixelSize(R.dimen.haf_minheight_normal),
                new FloorChooserClickCallback(this),
                new FloorChooserItemCallback(this));
        setAdapter(adapter);

        LinearLayoutManager layoutManager = new FloorChooserLayoutManager(this, getContext());
        // Reverse layout places the first adapter item at the bottom and fills upward.
        layoutManager.setReverseLayout(true);
        setLayoutManager(layoutManager);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // Work is posted only when the height changes, and it carries the new height, so it runs
        // after the current layout pass rather than inside onSizeChanged; width-only changes post
        // nothing.
        if (h != oldh)
            post(new FloorChooserResizeRunnable(this, h));
    }

    public void setup(@NonNull FloorChooserViewModel viewModel, @NonNull LifecycleOwner lifecycleOwner) {
        this.viewModel = viewModel;
        this.lifecycleOwner = lifecycleOwner;

        // The fields are assigned either way, but the observe calls run only when both arguments
        // are non-null.
        if (viewModel!=null && lifecycleOwner!=null) {
            this.viewModel.floors.observe(lifecycleOwner, new FloorChooserFloorsObserver(this));
            this.viewModel.selectedFloor.observe(this.lifecycleOwner, new FloorChooserSelectionObserver(this));
        }
    }

    public interface OnFloorSelectedListener {
        /**
         * Called when a floor is selected from the floor chooser.
         *
         * @param floor The selected floor. <b>May be null.</b>
         */
        void onSelected(@Nullable Floor floor);
    }
}
