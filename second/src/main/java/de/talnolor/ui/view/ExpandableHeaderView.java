/*
 * A vertical layout that puts an inflated, clickable headline above the single content child
 * declared in XML, and lets that content slide up behind the headline, either step by step through
 * setHeaderOffset or as an animated hide or show when the headline is clicked. onFinishInflate
 * moves the XML child into an inflated container, and the three bottom getters derive the
 * collapsed, expanded and current positions from that container and the content's vertical
 * translation. The fields headerVisible and animating are shared by the click listener,
 * setHeaderOffset and the animations; while animating is set, offsets are ignored. Registered
 * listeners are told of each click-driven hide or show.
 */
package de.talnolor.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import de.talnolor.android.R;
import de.talnolor.ui.utils.ExpandBehaviour;

import app.core.ui.view.ExpandableHeader;
import app.core.ui.view.HeaderHideAnimationListener;
import app.core.ui.view.HeaderShowAnimationListener;

import java.util.ArrayList;
import java.util.List;

public class ExpandableHeaderView extends LinearLayout implements CoordinatorLayout.AttachedBehavior, ExpandableHeader {

    public List<HeaderVisibilityListener> listeners = new ArrayList<>();
    public boolean headerVisible = true;
    public ViewGroup headerContainer;
    public View headerContent;
    public ImageView expandIcon;
    public boolean animating = false;

    public ExpandableHeaderView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        setOrientation(VERTICAL);
        // Without this flag getChildDrawingOrder below would never be consulted, and the headline
        // would not be drawn over the sliding content.
        setChildrenDrawingOrderEnabled(true);

        // The constructor runs before the XML children are added, so the headline becomes child 0
        // and the declared content child 1.
        View headline = LayoutInflater.from(getContext()).inflate(R.layout.haf_expand_headline, this, false);
        headline.setOnClickListener(new HeaderClickListener());

        addView(headline);

        expandIcon = findViewById(R.id.expand_header_icon);
        TextView title = findViewById(R.id.expand_header_text);

        if (attrs != null) {
            // Styleable index 0 is used as the title text; if it is absent, getString returns null
            // and the title is empty.
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.ExpandableHeaderView);
            title.setText(a.getString(0));
            a.recycle();
        }
    }

    @NonNull
    @Override
    public CoordinatorLayout.Behavior getBehavior() {
        // A new behaviour instance is created on every call.
        return new ExpandBehaviour();
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        // Two means the headline plus exactly one declared child, which is why the message speaks
        // of one child.
        if (getChildCount() != 2) {
            throw new IllegalStateException("expected exactly one child view");
        }

        for (int i = 0; i < getChildCount(); i++) {
            View v = getChildAt(i);

            v.setBackgroundColor(getResources().getColor(de.talnolor.common.R.color.haf_tariff_exp_header_background));
            ViewCompat.setElevation(v, ViewCompat.getElevation(this));
        }

        // The declared child is re-parented into the container, whose height and bottom padding
        // the bottom getters rely on.
        this.headerContent = getChildAt(1);
        removeView(this.headerContent);

        //view group that wraps the content
        headerContainer = (ViewGroup) LayoutInflater.from(getContext()).inflate(R.layout.haf_expandable_header_content, this, false);
        ViewCompat.setElevation(headerContainer, ViewCompat.getElevation(this));
        headerContainer.addView(headerContent);

        addView(headerContainer);
    }

    /**
     * Returns the bottom position of the header when it is collapsed.
     *
     * @return the collapsed bottom position
     */
    @Override
    public int getCollapsedBottom() {
        // Example: a view 300 px high with a 200 px container gives 100, the headline's bottom.
        return getHeight() - headerContainer.getHeight();
    }

    /**
     * Returns the bottom position of the header when it is expanded.
     *
     * @return the expanded bottom position
     */
    @Override
    public int getExpandedBottom() {
        // Only the container's bottom padding is left out, so the expanded bottom is just above
        // it.
        return getHeight() - headerContainer.getPaddingBottom();
    }

    @Override
    public int getCurrentBottom() {
        // The content's translation is clamped into the collapsed..expanded range; with expanded
        // 290 and collapsed 100, a translation of -50 gives 240 and -250 gives 40, clamped to 100.
        return Math.min(getExpandedBottom(), Math.max(
                (int) (getExpandedBottom() + headerContent.getTranslationY()),
                getCollapsedBottom()
        ));
    }

    /**
     * @param offset the bottom position the header content is moved to
     */
    @Override
    public void setHeaderOffset(int offset) {
        if (animating)
            return;

        // Translation is offset minus expanded bottom, e.g. offset 240 with expanded 290 gives
        // -50; the offset itself is not clamped here.
        headerContent.setTranslationY(-(getExpandedBottom() - offset));
        notifyCoordinator();

        // Only exact end positions change headerVisible and the icon; intermediate offsets leave
        // both as they were.
        if (getCurrentBottom() == getCollapsedBottom()) {
            headerVisible = false;
            expandIcon.animate().rotationX(180).start();
        }

        if (getCurrentBottom() == getExpandedBottom()) {
            headerVisible = true;
            expandIcon.animate().rotationX(0).start();
        }
    }

    /**
     * Hide the header by using an animation.
     */
    @Override
    public void hideHeader() {
        if (!headerVisible)
            return;

        headerVisible = false;
        // The content moves up by its full height plus 100 px; a hide from fully expanded uses the
        // exit duration, any partial position 100 ms. The end action clears the animating flag set
        // by the click listener.
        headerContent.animate()
                .translationY(-headerContent.getHeight() - 100)
                .setDuration(getCurrentBottom() == getExpandedBottom() ?
                        getResources().getInteger(R.integer.haf_duration_material_defaults_exit) : 100)
                .setUpdateListener(new HeaderHideAnimationListener(this))
                .withEndAction(() -> animating = false)
                .start();

        expandIcon.animate().rotationX(180).start();
    }

    /**
     * Show the header by using an animation.
     */
    @Override
    public void showHeader() {
        if (!headerVisible) {
            headerVisible = true;
            // A show from fully collapsed uses the enter duration, otherwise 100 ms; animating is
            // not touched here.
            headerContent.animate()
                    .translationY(0)
                    .setDuration(getCurrentBottom() == getCollapsedBottom() ?
                            getResources().getInteger(R.integer.haf_duration_material_defaults_enter) : 100)
                    .setUpdateListener(new HeaderShowAnimationListener(this))
                    .start();

            expandIcon.animate().rotationX(0).start();
        }
    }

    public final void notifyCoordinator() {
        // Dependent views are only notified when the direct parent is a CoordinatorLayout.
        if (getParent() instanceof CoordinatorLayout)
            ((CoordinatorLayout) getParent()).dispatchDependentViewsChanged(this);
    }

    @Override
    public int getChildDrawingOrder(int childCount, int i) {
        // With two children, drawing position 0 maps to child 1 (container) and position 1 to
        // child 0 (headline), so the headline is drawn last, on top.
        i = i - 1;
        return i < 0 ? childCount - 1 : i;
    }

    public interface HeaderVisibilityListener {
        /**
         * Called, AFTER this {@link ExpandableHeaderView} was shown.
         */
        @UiThread
        void onHeaderShown();

        /**
         * Called, AFTER this {@link ExpandableHeaderView} was hidden.
         */
        @UiThread
        void onHeaderHidden();
    }

    public static class ScrollToTopListener implements HeaderVisibilityListener {

        public final RecyclerView recyclerView;

        public ScrollToTopListener(RecyclerView recyclerView) {
            this.recyclerView = recyclerView;
        }

        @Override
        public void onHeaderShown() {
            recyclerView.smoothScrollToPosition(0);
        }

        @Override
        public void onHeaderHidden() {
            // Do nothing.
        }
    }

    public class HeaderClickListener implements OnClickListener {

        @Override
        public void onClick(View v) {
            // Listeners are called right after the animation is started, not when it ends.
            if (headerVisible) {
                // Set before hiding so drag offsets are ignored during the animation. It is
                // cleared when the hide ends, or by the next show click.
                animating = true;
                hideHeader();

                for (HeaderVisibilityListener listener : listeners)
                    listener.onHeaderHidden();

            } else {
                animating = false;
                showHeader();

                for (HeaderVisibilityListener listener : listeners)
                    listener.onHeaderShown();
            }
        }
    }
}
