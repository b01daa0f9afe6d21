/*
 * Builds a fixed, non-scrolling list by asking a CustomListAdapter for one view per position and
 * adding them as children of this LinearLayout, with optional dividers, spacing, side margins and
 * elevation read from XML attributes. Changes to the adapter, the divider setting or the
 * long-click listener go through scheduleUpdate. scheduleUpdate merges repeated requests with an
 * atomic flag and runs a ChildrenUpdater on the main thread. Each ChildrenUpdater run removes
 * every child and rebuilds the whole list, attaching per-position click and long-click handlers
 * that forward to the listeners stored on this view.
 */
package de.talnolor.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import de.talnolor.common.R;

import app.core.ui.list.CustomListAdapter;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Simple list view that adds all items of its adapter as children of a LinearLayout.
 * Not scrollable.
 */
public class CustomListView extends LinearLayout {

    public static final int DEFAULT_VALUE = 0;

    /**
     * Bound to the main looper, so rebuilds requested from other threads are posted to the thread
     * where views may be changed.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * True from the moment a rebuild is requested until ChildrenUpdater starts, so several
     * requests in between produce a single rebuild.
     */
    public final AtomicBoolean updatePending = new AtomicBoolean(false);
    public CustomListAdapter adapter = null;
    /**
     * Read only during a rebuild; when true, no click handlers are attached, so a change takes
     * effect at the next rebuild.
     */
    public boolean ignoreClicks = false;
    public boolean addDividers;
    public boolean topDivider;
    public boolean lastDivider;
    public Drawable dividerDrawable;
    public int itemSpacing;
    public int itemMarginLeftRight;
    public int itemElevation;
    public OnItemClickListener onItemClickListener = null;
    /**
     * Mirrors whether onItemLongClickListener is non-null; a rebuild reads it to decide whether to
     * attach long-click handlers.
     */
    public boolean hasLongClickListener = false;
    public OnItemLongClickListener onItemLongClickListener = null;

    public CustomListView(Context context) {
        super(context);
        readAttributes(null);
    }

    public CustomListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(attrs);
    }

    /**
     * Inflates the divider with this view as parent so it gets LinearLayout-compatible layout
     * parameters, but does not attach it; the caller adds it where it belongs. A divider drawable
     * from XML replaces the layout's own background.
     */
    public static View createDividerView(CustomListView view) {
        View dividerView = LayoutInflater.from(view.getContext()).inflate(R.layout.haf_divider_horizontal, view, false);
        if (view.dividerDrawable != null) {
            dividerView.setBackground(view.dividerDrawable);
        }
        return dividerView;
    }

    public final void readAttributes(AttributeSet attrs) {
        // With attrs null, as from the one-argument constructor, the getter defaults below apply
        // unless the theme supplies a value: no dividers and zero spacing, margin and elevation.
        TypedArray typedArray = getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.CustomListView, 0, 0);
        try {
            addDividers = typedArray.getBoolean(R.styleable.CustomListView_add_dividers, false);
            topDivider = typedArray.getBoolean(R.styleable.CustomListView_top_divider, false);
            lastDivider = typedArray.getBoolean(R.styleable.CustomListView_last_divider, false);
            dividerDrawable = typedArray.getDrawable(R.styleable.CustomListView_haf_dividerDrawable);
            itemSpacing = typedArray.getDimensionPixelSize(R.styleable.CustomListView_item_spacing, DEFAULT_VALUE);
            itemMarginLeftRight = typedArray.getDimensionPixelSize(R.styleable.CustomListView_item_margin_left_right, DEFAULT_VALUE);
            itemElevation = typedArray.getDimensionPixelSize(R.styleable.CustomListView_item_elevation, DEFAULT_VALUE);
        } finally {
            // Recycled in finally, so the TypedArray is released even if a getter throws.
            typedArray.recycle();
        }

        // orientation
        int[] attrsArray = new int[]{android.R.attr.orientation};
        // The framework orientation attribute is not part of the CustomListView styleable, so it
        // is read through its own one-entry array; index 0 below is that entry.
        TypedArray typedArray2 = getContext().getTheme().obtainStyledAttributes(attrs, attrsArray, 0, 0);
        try {
            // this method will either set the orientation to your attribute or uses
            // vertical orientation as back-up
            setOrientation(typedArray2.getInt(0, VERTICAL));
        } finally {
            typedArray2.recycle();
        }
    }

    public final synchronized void scheduleUpdate() {
        // Only the caller that flips the flag from false to true schedules work. For example,
        // three adapter changes from a background thread before the posted updater runs produce
        // one rebuild.
        if (updatePending.compareAndSet(false, true)) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                // Runs synchronously on the main thread, so the children are already rebuilt when
                // scheduleUpdate returns.
                new ChildrenUpdater().run();
            } else {
                handler.post(new ChildrenUpdater());
            }
        }
    }

    //region Settable Attributes

    public void setAdapter(CustomListAdapter adapter) {
        this.adapter = adapter;
        if (this.adapter != null) {
            // Every change the adapter reports through this observer triggers a merged rebuild.
            this.adapter.viewDataObserver = new ViewDataObserver() {
                @Override
                public void onChanged() {
                    scheduleUpdate();
                }
            };
        }
        // Rebuilds even for a null adapter, which just removes all children.
        scheduleUpdate();
    }

    @SuppressWarnings("unused")
    public final void setAddDividers(boolean addDividers) {
        this.addDividers = addDividers;
        scheduleUpdate();
    }

    @SuppressWarnings("unused")
    public final void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        // No rebuild is needed because ItemClickHandler reads this field at click time. Handlers
        // exist only on children that were clickable at the last rebuild.
        this.onItemClickListener = onItemClickListener;
    }

    @SuppressWarnings("unused")
    public final void setOnItemLongClickListener(OnItemLongClickListener onItemLongClickListener) {
        this.onItemLongClickListener = onItemLongClickListener;
        this.hasLongClickListener = onItemLongClickListener != null;
        // A rebuild is needed because long-click handlers are attached only while
        // hasLongClickListener is true.
        scheduleUpdate();
    }

    //endregion

    public interface ViewDataObserver {
        void onChanged();
    }

    public interface OnItemClickListener {
        void onItemClick(ViewGroup parent, View v, int position);
    }

    public interface OnItemLongClickListener {
        boolean onItemLongClick(ViewGroup parent, View v, int position);
    }

    /**
     * The position is fixed when the handler is created during a rebuild; the listener is looked
     * up at each click.
     */
    public final class ItemClickHandler implements OnClickListener {

        public int position;

        public ItemClickHandler(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(CustomListView.this, v, position);
            }
        }
    }

    public final class ItemLongClickHandler implements OnLongClickListener {

        public int position;

        public ItemLongClickHandler(int position) {
            this.position = position;
        }

        @Override
        public boolean onLongClick(View v) {
            // Returns false when no listener is set, so the long click is not consumed.
            return onItemLongClickListener != null && onItemLongClickListener.onItemLongClick(CustomListView.this, v, position);
        }
    }

    public class ChildrenUpdater implements Runnable {
        @Override
        public void run() {
            // Cleared first, so an adapter change reported while this rebuild runs schedules
            // another rebuild instead of being dropped.
            updatePending.set(false);
            removeAllViews();

            if (adapter == null) {
                return;
            }

            if (adapter.getCount() == 0) {
                View emptyView = adapter.getEmptyView(CustomListView.this);
                if (emptyView != null) {
                    // A view can have only one parent, and adding it while it is still attached
                    // elsewhere would throw, so it is detached first.
                    if (emptyView.getParent() != null) {
                        ((ViewGroup) emptyView.getParent()).removeView(emptyView);
                    }
                    addView(emptyView);
                }
            } else {
                for (int i = 0; i < adapter.getCount(); i++) {
                    View child = adapter.getView(i, CustomListView.this);
                    if (child != null) {
                        if (!ignoreClicks && child.isClickable()) {
                            child.setOnClickListener(new ItemClickHandler(i));
                        }
                        if (hasLongClickListener && child.isLongClickable()) {
                            child.setOnLongClickListener(new ItemLongClickHandler(i));
                        }
                        // Detached for the same one-parent reason as the empty view.
                        if (child.getParent() != null) {
                            ((ViewGroup) child.getParent()).removeView(child);
                        }
                        if (i == 0 && addDividers && topDivider) {
                            addView(createDividerView(CustomListView.this));
                        }
                        addView(child);
                        boolean dividerAdded = false;
                        // Adds a divider after every item except the last, unless lastDivider is
                        // set. For example, three items with topDivider and lastDivider off give
                        // item, divider, item, divider, item. A null child adds nothing.
                        if (addDividers && (i < adapter.getCount() - 1 || lastDivider)) {
                            addView(createDividerView(CustomListView.this));
                            dividerAdded = true;
                        }
                        // The larger of spacing and elevation becomes the bottom gap; for example,
                        // spacing 8 px and elevation 12 px give a 12 px bottom margin.
                        int itemSpacingOrElevation = Math.max(itemSpacing, itemElevation);
                        if (itemSpacingOrElevation > 0 || itemMarginLeftRight > 0) {
                            ViewGroup.MarginLayoutParams layoutParams = null;
                            if (child.getLayoutParams() == null) {
                                layoutParams = new MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            } else if (child.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                                layoutParams = (MarginLayoutParams) child.getLayoutParams();
                            }
                            if (layoutParams != null) {
                                int margin = itemMarginLeftRight;
                                // In a horizontal row the outer edges get no side margin; for
                                // example, three items with margin 4 get left/right margins of
                                // 0/4, 4/4 and 4/0.
                                if (getOrientation() == HORIZONTAL) {
                                    int leftMargin = i == 0 ? 0 : margin;
                                    int rightMargin = i == adapter.getCount() - 1 ? 0 : margin;
                                    layoutParams.setMargins(leftMargin, 0, rightMargin, itemSpacingOrElevation);
                                } else {
                                    layoutParams.setMargins(margin, 0, margin, itemSpacingOrElevation);
                                }
                                // Set back on the child so it picks up the changed margins.
                                child.setLayoutParams(layoutParams);
                            } else {
                                View spacer = new View(getContext());
                                // If a divider was just added, the spacer is inserted before it,
                                // giving item, spacer, divider; otherwise the spacer is appended
                                // after the item.
                                int index = getChildCount() - (dividerAdded ? 1 : 0);
                                addView(spacer, index, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, itemSpacingOrElevation));
                            }
                        }

                        if (itemElevation > 0) {
                            // The elevation attribute is in pixels; setElevation takes it as a
                            // float.
                            child.setElevation(itemElevation);
                        }
                    }
                }
            }
            invalidate();
            // Posted, so a forced relayout runs on a later pass of the main thread's queue, after
            // this rebuild has returned.
            post(new Runnable() {
                @Override
                public void run() {
                    forceLayout();
                    requestLayout();
                }
            });
        }
    }
}
