package de.talnolor.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import de.talnolor.common.R;

import app.core.ui.view.ExpandViewRefreshTask;

import java.util.ArrayList;
import java.util.List;

/**
 * A {@link LinearLayout} that can be expanded and collapsed, either via a click listener
 * or manually.
 */
public class ExpandView extends LinearLayout {

    /**
     * Fallback divider-mode id used when no attribute is set and forced dividers are off; it
     * matches the id of NEVER.
     */
    public static final int DEFAULT_FLAG = 0;

    /**
     * Specifies whether dividers should be shown.
     */
    public enum DividerMode {
        /**
         * Never show dividers.
         */
        NEVER(0),

        /**
         * Always shows dividers.
         */
        ALLWAYS(1),

        /**
         * Only shows dividers on the title and content, if the expand view is expanded.
         */
        EXPANDED_ONLY(2),

        /**
         * Only shows dividers on the title and content, if the expand view is collapsed.
         */
        COLLAPSED_ONLY(3);

        public final int id;

        DividerMode(int i) {
            id = i;
        }

        /**
         * Maps a stored integer attribute back to its mode. Any id outside 0 to 3 throws, so a
         * layout attribute with another value fails construction.
         */
        public static DividerMode fromId(int id) {
            for (DividerMode dm : values()) {
                if (dm.id == id) {
                    return dm;
                }
            }
            throw new IllegalArgumentException("Invalid DividerMode! ID was " + id);
        }
    }

    public ExpandContentProvider contentProvider;

    public ViewGroup contentView;
    public List<View> leadingViews = null;
    public List<View> trailingViews = null;

    public DividerMode titleDividerMode = DividerMode.NEVER;
    public DividerMode contentDividerMode = DividerMode.NEVER;
    public DividerMode lastDividerMode = DividerMode.NEVER;

    public boolean expanded = false;

    public OnClickListener clickListener = null;
    public boolean clickListenerAttached = false;

    public List<OnExpandedChangeListener> expandListeners = new ArrayList<>();

    /**
     * Constructs a new, empty ExpandView
     *
     * @param context the {@link Context}
     */
    public ExpandView(Context context) {
        super(context);
        readAttributes(null);
    }

    /**
     * Inflates a new ExpandView from an {@link AttributeSet}
     *
     * @param context the {@link Context}
     * @param attrs   the {@link AttributeSet} with attributes
     */
    public ExpandView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(attrs);
    }

    /**
     * Called from both constructors, so it runs before any content is set. A null attrs is
     * accepted and yields the default modes.
     */
    public final void readAttributes(AttributeSet attrs) {
        setOrientation(VERTICAL);
        setClickable(false);

        // The styleable is read by index: 0 is content, 1 is last, 2 is title. Reordering the
        // styleable attributes would swap the modes silently.
        final TypedArray a = getContext().getTheme().obtainStyledAttributes(attrs, de.talnolor.android.R.styleable.ExpandView, 0, 0);

        try {
            // When this resource flag is true, every mode that is not set explicitly defaults to
            // ALLWAYS instead of NEVER.
            boolean forcedDividerEnabled = getContext().getResources().getBoolean(R.bool.haf_oldlist_dividers_enabled);

            titleDividerMode = DividerMode.fromId(a.getInteger(2,
                    forcedDividerEnabled ? DividerMode.ALLWAYS.id : DEFAULT_FLAG));
            contentDividerMode = DividerMode.fromId(a.getInteger(0,
                    forcedDividerEnabled ? DividerMode.ALLWAYS.id : DEFAULT_FLAG));
            lastDividerMode = DividerMode.fromId(a.getInteger(1,
                    forcedDividerEnabled ? DividerMode.ALLWAYS.id : DEFAULT_FLAG));

        } finally {
            // Recycled in finally so the TypedArray is returned even if fromId throws on a bad id.
            a.recycle();
        }

    }

    /**
     * Divider visibility is recomputed on every measure, so dividers follow their views without
     * callers updating them explicitly.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // Make sure that the divider is always the same state as the view before it.
        for (int i = 0; i < getChildCount(); i++) {
            View v = getChildAt(i);
            // Only dividers created after a content view carry this tag. Title dividers have none
            // and keep their own visibility.
            View previous = (View) v.getTag(R.id.tag_divider_previous_view);
            if (previous != null) {
                v.setVisibility(previous.getVisibility());
            }
        }

        /*
          If the last divider should not be shown,
          we hide the last visible view in case it is a divider
         */
        if (!shouldShowLastDivider()) {
            // Scans from the end and stops at the first visible child. Only a trailing divider is
            // hidden, never a content view.
            for (int i = getChildCount() - 1; i >= 0; i--) {
                View v = getChildAt(i);

                if (v.getVisibility() != VISIBLE) {
                    continue;
                }

                // If this is a divider, then hide,
                // else stop.
                if (v.getTag(R.id.tag_divider) == "divider") {
                    v.setVisibility(GONE);
                }
                break;

            }
        }

        // Visibility is adjusted before super measures, so GONE dividers take no space in this
        // pass.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Updates the content resp. {@link ViewGroup children}.
     *
     * <p>
     * Replaces the wrapping view group, removes the leading and trailing views and
     * posts a refresh of this view to the main thread.
     * </p>
     *
     * <p>Note: This may be overridden for more complicated use cases e.g. via custom
     * {@link DividerMode}s.</p>
     */
    public synchronized void updateContentViews() {
        if (contentProvider == null) {
            return;
        }

        // Replace the ViewGroup
        ViewGroup newContent = contentProvider.createWrapper(this);

        // The same wrapper instance is kept in place. A new one replaces the old wrapper at index
        // 0, so the wrapper always comes first.
        if (contentView != null && contentView == newContent) {
            // nothing to do
        } else {
            // Runs even when contentView is null, for example on the first call.
            removeView(contentView);
            if (newContent != null) {
                addView(newContent, 0);
            }
        }
        contentView = newContent;

        // Remove leading view
        if (leadingViews != null) {
            for (View v : leadingViews) {
                removeView(v);
            }
        }
        // The lists are cleared here, after their views are removed. They are expected to be
        // repopulated later, not by this method.
        leadingViews = null;

        // Remove trailing view
        if (trailingViews != null) {
            for (View v : trailingViews) {
                removeView(v);
            }
        }
        trailingViews = null;

        new Handler(Looper.getMainLooper()).post(new ExpandViewRefreshTask(this));
    }

    /**
     * Updates the click listeners on the leading/trailing views.
     */
    public final void updateClickListeners() {
        // Does nothing until a listener has been marked as attached. Setting a listener alone does
        // not set this flag.
        if (!clickListenerAttached)
            return;

        // Attach the click listener to the leading and trailing views
        if (leadingViews != null) {
            for (int i = 0; i < leadingViews.size(); i++) {
                leadingViews.get(i).setOnClickListener(clickListener);
            }
        }
        if (trailingViews != null) {
            for (int i = 0; i < trailingViews.size(); i++) {
                trailingViews.get(i).setOnClickListener(clickListener);
            }
        }
    }

    /**
     * Returns whether the last divider should be visible.
     *
     * @return {@code true} if the last divider should currently be visible.
     */
    public final boolean shouldShowLastDivider() {
        // Single source for the last-divider rule, used by both onMeasure and
        // addChildrenWithDividers.
        return lastDividerMode == DividerMode.ALLWAYS
                || lastDividerMode == DividerMode.EXPANDED_ONLY && expanded
                || lastDividerMode == DividerMode.COLLAPSED_ONLY && !expanded;
    }

    /**
     * Adds the following views with in between dividers to the end of this {@link ExpandView}
     *
     * @param views the {@link List<View>} to add
     */
    public final void addChildrenWithDividers(@NonNull List<View> views) {
        // A title divider is added only when at least one view follows. An empty list adds
        // nothing.
        if ((titleDividerMode == DividerMode.ALLWAYS
                || (titleDividerMode == DividerMode.EXPANDED_ONLY && expanded)
                || (titleDividerMode == DividerMode.COLLAPSED_ONLY && !expanded))
                && views.size() > 0)
            addView(createDivider());

        for (int i = 0; i < views.size(); i++) {
            View v = views.get(i);

            /*
              If the view is already in another parent, re-add them in this layout.
             */
            if (v.getParent() != null) {
                ((ViewGroup) v.getParent()).removeView(v);
            }

            addView(v);

            // A divider follows each view but the last while the content mode applies, and
            // follows the last view while the last-divider rule holds.
            if (((contentDividerMode == DividerMode.ALLWAYS)
                    || (contentDividerMode == DividerMode.EXPANDED_ONLY && expanded)
                    || (contentDividerMode == DividerMode.COLLAPSED_ONLY && !expanded))
                    && (i < views.size() - 1) // not the last element
                    || (i == views.size() - 1) && shouldShowLastDivider()
                    ) {
                View divider = createDivider();
                // Links the divider to its view so onMeasure can copy that view's visibility onto
                // it.
                divider.setTag(R.id.tag_divider_previous_view, v);
                addView(divider);
            }
        }
    }

    /**
     * Creates a new divider view and marks it with the {@link R.id#tag_divider} view tag.
     *
     * @return the divider {@link View}
     */
    public final View createDivider() {
        View divider = LayoutInflater.from(getContext()).inflate(de.talnolor.android.R.layout.haf_divider_horizontal, this, false);
        divider.setTag(R.id.tag_divider, "divider");
        return divider;
    }

    @Override
    public boolean isClickable() {
        // The view counts as clickable only while it has a clickable wrapper, since
        // setClickable(false) is called at construction.
        return contentView != null && contentView.isClickable();
    }

    /**
     * A change rebuilds the content. Setting the same mode again does nothing.
     */
    public void setContentDividerMode(DividerMode mode) {
        DividerMode old = contentDividerMode;
        contentDividerMode = mode;
        if (old != mode)
            updateContentViews();
    }

    /**
     * (Un-)expands the ExpandView.
     *
     * @param expanded {@code true} for expanded, {@code false} for collapsed.
     */
    public final synchronized void setExpanded(boolean expanded) {
        // Unchanged state returns early, so listeners and the refresh are never triggered twice
        // for the same value.
        if (this.expanded == expanded)
            return;

        this.expanded = expanded;

        // The wrapper is synced before the refresh is posted, so the refresh sees the new state.
        if (contentView != null && contentView instanceof ExpandableView) {
            ((ExpandableView) contentView).setExpanded(expanded);
        }

        new Handler(Looper.getMainLooper()).post(new ExpandViewRefreshTask(this));

        // Listeners are called synchronously on the calling thread, before the posted refresh
        // runs.
        for (OnExpandedChangeListener l : expandListeners)
            l.onExpandedChanged(this, expanded);
    }

    public void setLastDividerMode(DividerMode mode) {
        DividerMode old = lastDividerMode;
        lastDividerMode = mode;
        if (old != mode)
            updateContentViews();
    }

    @Override
    public void setOnClickListener(OnClickListener l) {
        // Stored so updateClickListeners can apply it to leading and trailing views added later.
        this.clickListener = l;

        if (contentView != null) {
            contentView.setOnClickListener(clickListener);
        }

        updateClickListeners();
    }

    public void setTitleDividerMode(DividerMode mode) {
        DividerMode old = titleDividerMode;
        titleDividerMode = mode;
        if (old != mode)
            updateContentViews();
    }

    public interface ExpandContentProvider {
        /**
         * Returns the leading views.
         *
         * @param parent the {@link ExpandView}
         * @return the leading views to attach at the beginning.
         */
        List<View> getLeadingViews(ViewGroup parent);

        /**
         * Returns a {@link ViewGroup} that wraps this view.
         *
         * @param parent the {@link ExpandView}
         * @return the {@link ViewGroup} to wrap.
         */
        ViewGroup createWrapper(ViewGroup parent);

        /**
         * Returns the trailing views.
         *
         * @param parent the {@link ExpandView}
         * @return the trailing views to attach at the end.
         */
        List<View> getTrailingViews(ViewGroup parent);

    }

    public interface OnExpandedChangeListener {
        /**
         * Called whenever the expanded state of the {@link ExpandView} changed.
         *
         * @param expandView the {@link ExpandView}
         * @param expanded   {@code true} whether the view was expanded
         */
        void onExpandedChanged(ExpandView expandView, boolean expanded);
    }

    /**
     * {@link OnClickListener} that expands and shows/hides the
     * collapse/expand button ({@link R.id#button_right_action} if available.
     */
    public static abstract class ExpandClickListener implements View.OnClickListener {

        public ExpandView expandView;

        public ExpandClickListener(ExpandView expandView) {
            this.expandView = expandView;
        }

        @Override
        public void onClick(View v) {
            // Toggles first, then reads the field back, so onExpandToggled receives the new state.
            expandView.setExpanded(!expandView.expanded);

            // Searches only within the clicked view. The result may be null.
            View expandButton = v.findViewById(R.id.button_right_action);
            onExpandToggled(expandButton, expandView, expandView.expanded);
        }

        /**
         * Called after the {@link ExpandView} was expanded or collapsed.
         *
         * @param button     the button at {@link R.id#button_right_action} or {@code null} if not available
         * @param expandView the {@link ExpandView}
         * @param expanded   {@code true} iff the {@link ExpandView} is expanded, {@code false} otherwise
         */
        public abstract void onExpandToggled(View button, ExpandView expandView, boolean expanded);
    }
}
