/*
 * Hosts a sliding-up panel that shows one FlyoutProvider at a time. show fills the header,
 * expandable content and footer containers and an overlay layer from the provider, binds the
 * provider to the host lifecycle and opens the panel in the requested state. lifecycleOwner and
 * fragmentManager are set from outside, for instance by FlyoutHostObserver; while lifecycleOwner
 * is null, show only records the provider as pending. When hideFirst is set and the panel is
 * visible, the panel is hidden first, and HiddenStateListener shows the pending provider once the
 * panel reaches HIDDEN. Panel listeners forward changes to FlyoutListeners and provider callbacks,
 * and every direct show posts a 60 second timeout action.
 */
package de.talnolor.maps.flyout;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.MainThread;
import androidx.annotation.Nullable;
import androidx.core.view.ViewGroupKt;
import androidx.core.view.ViewKt;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import de.talnolor.android.R;
import de.talnolor.slidinguppanel.SlidingUpPanelLayout;
import de.talnolor.tracking.Webbug;

import core.app.util.ViewUtils;
import app.base.maps.flyout.FlyoutTimeoutAction;
import app.base.maps.flyout.FunctionRunnable;
import app.base.maps.flyout.FlyoutProvider;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import kotlin.NoWhenBranchMatchedException;

public final class Flyout extends ViewGroup {

	/**
	 * TimeUnit conversion gives 60 × 1000 = 60000 ms.
	 */
	public static final long TIMEOUT_MILLIS = TimeUnit.SECONDS.toMillis(60);

	/**
	 * Only timeout actions are posted here, so clearing every callback on this handler cancels a
	 * pending auto-hide without touching other work.
	 */
	public final Handler handler = new Handler();

	public final List<FlyoutListener> listeners = new ArrayList<>();

	/**
	 * Measured and laid out at the bottom of this view; overlayContainer covers the full area.
	 */
	public final SlidingUpPanelLayout slidingPanel;
	public final RelativeLayout overlayContainer;

	public final ViewGroup contentContainer;
	public final View dragHandle;

	public final ViewGroup headerContainer;

	public final View expandableDivider;
	public final ViewGroup expandableContainer;

	public final View footerDivider;
	public final ViewGroup footerContainer;

	@Nullable
	public FlyoutProvider currentProvider;

	@Nullable
	public FlyoutProvider pendingProvider;
	@Nullable
	public State pendingState;

	@Nullable
	public FragmentManager fragmentManager;

	@Nullable
	public LifecycleOwner lifecycleOwner;

	public static final int DEFAULT_FLAGS = 0;

	public Flyout(Context context, AttributeSet attrs) {
		super(context, attrs, 0);

		inflate(context, R.layout.haf_view_flyout, this);

		// grab references to our views
		slidingPanel = (SlidingUpPanelLayout) ViewUtils.requireView(this, de.talnolor.common.R.id.view_flyout_slider);
		overlayContainer = (RelativeLayout) ViewUtils.requireView(this, R.id.view_flyout_overlay_container);

		contentContainer = (ViewGroup) ViewUtils.requireView(this, R.id.view_flyout_content_container);
		// dragHandle, expandableDivider and footerDivider come from findViewById and may be null,
		// so every use checks them first; the containers use requireView instead.
		dragHandle = findViewById(de.talnolor.common.R.id.view_flyout_handle);

		headerContainer = (ViewGroup) ViewUtils.requireView(this, R.id.view_flyout_header_content_container);

		expandableDivider = findViewById(R.id.view_flyout_expandable_content_divider);
		expandableContainer = (ViewGroup) ViewUtils.requireView(this, R.id.view_flyout_expandable_content_container);

		footerDivider = findViewById(R.id.view_flyout_footer_divider);
		footerContainer = (ViewGroup) ViewUtils.requireView(this, R.id.view_flyout_footer_container);

		// register required sliding panel listeners
		slidingPanel.b(new PanelStateListener());
		// Registration order matters on a state change: PanelStateListener notifies providers
		// before HiddenStateListener removes fragments and shows any pending provider.
		slidingPanel.b(new HiddenStateListener());
		slidingPanel.b(new AccessibilityPanelListener());

		// initially hide sliding panel
		slidingPanel.setPanelState(SlidingUpPanelLayout.e.HIDDEN);
	}

	/**
	 * State ordinals begin with CLOSED, so compareTo > 0 is true for every non-closed state. In
	 * that case a new timeout is posted without clearing earlier ones, and the active provider,
	 * pending or current, is refreshed.
	 */
	public static final void scheduleAutoHide(Flyout flyout) {
		if (flyout.getState().compareTo(State.CLOSED) > 0) {
			flyout.handler.postDelayed(new FunctionRunnable(new FlyoutTimeoutAction(flyout)), TIMEOUT_MILLIS);

			FlyoutProvider currentProvider = flyout.getActiveProvider();
			if (currentProvider != null) {
				currentProvider.refresh();
			}
		}
	}

	/**
	 * Hide the current flyout.
	 */
	@MainThread
	public final void hide() {
		// A panel that is already closed triggers nothing. When a pending provider exists, this
		// hide is a swap rather than a real close, so onHide is not sent to listeners.
		if (getState() != State.CLOSED) {
			if (pendingProvider == null)
				for (FlyoutListener listener : listeners)
					listener.onHide();

			slidingPanel.setPanelState(SlidingUpPanelLayout.e.HIDDEN);
		}
	}

	/**
	 * Collapse the current flyout.
	 */
	@MainThread
	public final void collapse() {
		slidingPanel.setPanelState(SlidingUpPanelLayout.e.COLLAPSED);
	}

	/**
	 * A pending provider wins over the current one, because it is the one about to appear.
	 */
	public final FlyoutProvider getActiveProvider() {
		return pendingProvider == null ? currentProvider : pendingProvider;
	}

	/**
	 * Maps each panel constant one to one onto State; any other value throws.
	 */
	public final State getState() {
		switch (slidingPanel.v) {
			case EXPANDED:
				return State.EXPANDED;
			case COLLAPSED:
				return State.COLLAPSED;
			case ANCHORED:
				return State.ANCHORED;
			case HIDDEN:
				return State.CLOSED;
			case DRAGGING:
				return State.DRAGGING;
			default:
				throw new NoWhenBranchMatchedException();
		}
	}

	/**
	 * Show the given provider. If another flyout is visible and {@code hideFirst} is set,
	 * the provider is shown once the current flyout has been hidden.
	 */
	@MainThread
	public final void show(FlyoutProvider provider, State initialState, boolean hideFirst) {
		// initialState is validated before anything else, so CLOSED or DRAGGING throws
		// IllegalArgumentException even when the show would otherwise be deferred.
		SlidingUpPanelLayout.e panelState;
		switch (initialState) {
			case COLLAPSED:
				panelState = SlidingUpPanelLayout.e.COLLAPSED;
				break;
			case ANCHORED:
				panelState = SlidingUpPanelLayout.e.ANCHORED;
				break;
			case EXPANDED:
				panelState = SlidingUpPanelLayout.e.EXPANDED;
				break;
			default:
				throw new IllegalArgumentException("initial state must be one of COLLAPSED, ANCHORED, EXPANDED");
		}

		// Without a host lifecycle nothing can be bound, so the request is only remembered; a
		// later start of the host shows it.
		if (lifecycleOwner == null) {
			pendingProvider = provider;
			pendingState = initialState;
			return;
		}

		// A visible panel with hideFirst becomes a two-step swap: the provider is stored as
		// pending and hide() moves the panel to HIDDEN, where HiddenStateListener calls show
		// again.
		if (slidingPanel.v != SlidingUpPanelLayout.e.HIDDEN && hideFirst) {
			pendingProvider = provider;
			pendingState = initialState;
			hide();
		} else {
			// Views are built before currentProvider is reassigned, so updateContent can still
			// reach the old provider and remove its fragment.
			updateViews(provider);

			LifecycleOwner lifecycleOwner = this.lifecycleOwner;
			if (lifecycleOwner != null) {
				provider.flyout = this;
				provider.bindLifecycle(lifecycleOwner);
			}

			currentProvider = provider;

			// Listeners hear about the new provider before the panel state changes and its
			// callbacks fire.
			for (FlyoutListener listener : listeners)
				listener.onProviderShown(this, provider);

			slidingPanel.setPanelState(panelState);

			// Each show clears older timeouts before posting a new one; they are also cleared
			// when the panel hides or the host stops.
			handler.removeCallbacksAndMessages(null);
			handler.postDelayed(new FunctionRunnable(new FlyoutTimeoutAction(this)), TIMEOUT_MILLIS);
		}
	}

	/**
	 * Update flyout content with the given provider
	 */
	public final void updateViews(FlyoutProvider provider) {
		// Header, content and footer are rebuilt from scratch on every call, and overlays are
		// replaced as well.
		updateHeader(provider);
		updateContent(provider);
		updateFooter(provider);

		overlayContainer.removeAllViews();

		for (View overlay : provider.provideOverlays(overlayContainer)) {
			// Each overlay is detached from any previous parent first, because addView rejects a
			// view that already has one.
			ViewUtils.stripFromParent(overlay);

			overlayContainer.addView(overlay);
		}
	}

	/**
	 * Makes the given view the panel's drag area. Only expandable providers get a click toggle;
	 * other providers have any earlier click listener removed.
	 */
	public final void setupDragHandle(View dragHandleView, FlyoutProvider provider) {
		slidingPanel.setDragView(dragHandleView);

		if (provider.isExpandable()) {
			dragHandleView.setOnClickListener(new View.OnClickListener() {

				@Override
				public final void onClick(View v) {
					Flyout flyout = Flyout.this;

					SlidingUpPanelLayout panel = flyout.slidingPanel;

					SlidingUpPanelLayout.e state = panel.v;
					// An open panel (EXPANDED or ANCHORED) collapses on tap. Otherwise the target
					// depends on the panel's y value: below 1 it anchors, and at 1 or more it
					// expands.
					if (state == SlidingUpPanelLayout.e.EXPANDED || state == SlidingUpPanelLayout.e.ANCHORED)
						flyout.collapse();
					else if (panel.y < 1)
						panel.setPanelState(SlidingUpPanelLayout.e.ANCHORED);
					else
						panel.setPanelState(SlidingUpPanelLayout.e.EXPANDED);
				}
			});
		} else {
			dragHandleView.setOnClickListener(null);
		}
	}

	/**
	 * The expandable container and its divider are shown only for expandable providers. The old
	 * provider's fragment is then removed and the new provider's fragment or view is inserted.
	 */
	public final void updateContent(FlyoutProvider provider) {
		ViewGroup container = expandableContainer;

		if (expandableDivider != null)
			ViewKt.setVisible(expandableDivider, provider.isExpandable());
		container.setVisibility(provider.isExpandable() ? VISIBLE : GONE);

		Object content = null;

		// currentProvider still holds the previous provider here. Its fragment is removed
		// synchronously, so the container is empty before the new content is added.
		FlyoutProvider currentProvider = this.currentProvider;
		if (currentProvider != null) {
			Fragment currentContent = currentProvider.getContentFragment();

			if (currentContent != null) { // we are the host for the fragment thus have to remove it
				FragmentManager fragmentManager = this.fragmentManager;
				if (fragmentManager != null) {
					FragmentTransaction transaction = fragmentManager.beginTransaction();
					transaction.remove(currentContent);
					transaction.commitNowAllowingStateLoss();
				}
			}
		}

		// Clears any plain content view left by the previous provider.
		container.removeAllViews();

		Fragment newContent = provider.getContentFragment();

		// Fragment content takes priority over getContentView. A fragment is added only while
		// fragmentManager is set, which happens between host start and stop.
		if (newContent != null) {
			FragmentManager fragmentManager = this.fragmentManager;

			if (fragmentManager != null) {
				FragmentTransaction transaction = fragmentManager.beginTransaction();
				transaction.add(container.getId(), newContent);
				transaction.commitNowAllowingStateLoss();
			}

			content = newContent;

			// With fragment content, dragging is restricted to the header container, and nested
			// scrolling is turned off on the panel.
			View dragHandleView = findViewById(R.id.view_flyout_header_container);
			setupDragHandle(dragHandleView, provider);

			slidingPanel.setNestedScrollingEnabled(false);
		} else {
			View view = provider.getContentView();

			if (view != null) {
				ViewUtils.stripFromParent(view);
				container.addView(view);

				// With a plain view, the whole content container is draggable and nested scrolling
				// stays on.
				setupDragHandle(contentContainer, provider);

				slidingPanel.setNestedScrollingEnabled(true);

				content = view;
			}
		}

		// A provider with neither a fragment nor a view still gets the content container as its
		// drag area.
		if (content == null)
			setupDragHandle(contentContainer, provider);
	}

	public final void updateFooter(FlyoutProvider provider) {
		View footer = provider.getFooter();

		// The divider appears only when there is a footer and the provider asks for the divider.
		if (footerDivider != null)
			ViewKt.setVisible(footerDivider, footer != null && provider.showFooterDivider());

		footerContainer.removeAllViews();

		if (footer != null) {
			ViewGroup parent = footerContainer;
			ViewUtils.stripFromParent(footer);
			parent.addView(footer);
		}
	}

	public final void updateHeader(final FlyoutProvider provider) {
		headerContainer.removeAllViews();
		View header = provider.getStaticHeader();
		// The static header is required: it is detached from any old parent and always added.
		ViewUtils.stripFromParent(header);
		headerContainer.addView(header);

		View buttonClose = headerContainer.findViewById(de.talnolor.common.R.id.image_map_flyout_close);

		// The close button is looked up inside the new header and wired only if it has no click
		// listener yet. A header view reused across calls therefore keeps its first listener and
		// the provider captured with it.
		if (buttonClose != null && !buttonClose.hasOnClickListeners())
			buttonClose.setOnClickListener(new View.OnClickListener() {

				@Override
				public final void onClick(View view) {
					// The tracked type is the provider's flyout type lowercased with underscores
					// turned into hyphens; for example STATION_INFO is sent as station-info.
					Webbug.trackEvent("mapflyout-close-pressed", new Webbug.Param[]{new Webbug.Param("type",
							provider.getTrackingFlyoutType().toLowerCase(Locale.getDefault()).replace('_', '-'))});

					Flyout.this.hide();
				}
			});

		if (dragHandle != null)
			ViewKt.setVisible(dragHandle, provider.showDragHandle());
	}

	@Override
	public void onLayout(boolean changed, int l, int t, int r, int b) {
		// The panel is pinned to the bottom edge. With height 2000 and a measured panel height of
		// 1500, it spans 500 to 2000, while the overlay starts at the top.
		int height = b - t;

		slidingPanel.layout(0, height - slidingPanel.getMeasuredHeight(), r - l, height);
		overlayContainer.layout(0, 0, overlayContainer.getMeasuredWidth(), overlayContainer.getMeasuredHeight());
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = MeasureSpec.getSize(widthMeasureSpec);
		int height = MeasureSpec.getSize(heightMeasureSpec);

		// The panel takes the full width and exactly 75% of the height, so a 2000 px height gives
		// (int)(2000 × 0.75) = 1500.
		slidingPanel.measure(
				MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
				MeasureSpec.makeMeasureSpec((int) (height * 0.75F), MeasureSpec.EXACTLY)
		);

		overlayContainer.measure(
				MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
				MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
		);

		setMeasuredDimension(width, height);
	}

	/**
	 * Representation of a flyout state.
	 */
	public enum State {
		/**
		 * CLOSED must stay first, because scheduleAutoHide treats any state ordered after it as
		 * open.
		 */
		CLOSED,
		COLLAPSED, ANCHORED, EXPANDED, DRAGGING;

		State() {
		}
	}

	/**
	 * Register implementations in the public listeners list; FlyoutListenerAdapter can be extended
	 * to override only some callbacks.
	 */
	public interface FlyoutListener {

		/**
		 * Called whenever the flyout state or slide position changes.
		 *
		 * @param state The current state.
		 */
		@MainThread
		void onStateChanged(Flyout flyout, State state, int slideDistance);

		/**
		 * Called whenever another provider has been shown.
		 *
		 * @param provider The provider that is shown.
		 */
		@MainThread
		void onProviderShown(Flyout flyout, FlyoutProvider provider);

		/**
		 * Called when the flyout is hidden and no other provider is waiting to be shown.
		 */
		@MainThread
		void onHide();

	}

	/**
	 * Empty implementation of {@link FlyoutListener}.
	 */
	public static class FlyoutListenerAdapter implements FlyoutListener {

		@Override
		public void onStateChanged(Flyout flyout, State state, int slideDistance) {
		}

		@Override
		public void onProviderShown(Flyout flyout, FlyoutProvider provider) {
		}

		@Override
		public void onHide() {
		}

	}

	/**
	 * Reports every slide and state change to FlyoutListeners and calls onCollapsed, onHidden or
	 * onExpanded on the current provider.
	 */
	public final class PanelStateListener implements SlidingUpPanelLayout.d {

		public final void notifyStateChanged() {
			LifecycleOwner lifecycleOwner = Flyout.this.lifecycleOwner;

			if (lifecycleOwner != null) {
				Lifecycle lifecycle = lifecycleOwner.getLifecycle();

				// Notifications are sent only while a host lifecycle exists and is at least
				// CREATED.
				if (lifecycle != null && lifecycle.getCurrentState().isAtLeast(Lifecycle.State.CREATED)) {
					// slideDistance is the panel height minus the top of its second child; a panel
					// 1500 high with that child's top at 900 reports 600.
					for (FlyoutListener listener : listeners)
						listener.onStateChanged(
								Flyout.this, Flyout.this.getState(), slidingPanel.getHeight() - ViewGroupKt.get(slidingPanel, 1).getTop()
						);
				}
			}
		}

		@Override
		public void onPanelSlide(View panel, float slideOffset) {
			notifyStateChanged();
		}

		@Override
		public void a(View panel, SlidingUpPanelLayout.e from, SlidingUpPanelLayout.e to) {
			notifyStateChanged();

			// Only COLLAPSED, HIDDEN and EXPANDED reach the provider. onHidden receives true when
			// a pending provider is about to replace it.
			switch (to) {
				case COLLAPSED:
					FlyoutProvider currentProvider = Flyout.this.currentProvider;
					if (currentProvider != null) {
						currentProvider.onCollapsed();
					}

					break;
				case HIDDEN:
					currentProvider = Flyout.this.currentProvider;
					if (currentProvider != null) {
						currentProvider.onHidden(Flyout.this.pendingProvider != null);
					}

					break;

				case EXPANDED:
					currentProvider = Flyout.this.currentProvider;
					if (currentProvider != null) {
						currentProvider.onExpanded();
					}

					break;

			}
		}

	}

	/**
	 * Handles arrival at HIDDEN: it cancels timeouts, clears overlays, removes the current
	 * provider's fragment and then shows any pending provider.
	 */
	public final class HiddenStateListener implements SlidingUpPanelLayout.d {

		@Override
		public void onPanelSlide(View panel, float slideOffset) {
		}

		@Override
		public void a(View panel, SlidingUpPanelLayout.e from, SlidingUpPanelLayout.e to) {
			if (to == SlidingUpPanelLayout.e.HIDDEN) {
				handler.removeCallbacksAndMessages(null);
				overlayContainer.removeAllViews();

				FlyoutProvider currentProvider = Flyout.this.currentProvider;
				if (currentProvider != null) {
					Fragment currentContent = currentProvider.getContentFragment();

					if (currentContent != null) { // we are the host for the fragment thus have to remove it
						FragmentManager manager = Flyout.this.fragmentManager;

						if (manager != null) {
							FragmentTransaction transaction = manager.beginTransaction();
							transaction.remove(currentContent);
							transaction.commitNowAllowingStateLoss();
						}
					}
				}

				FlyoutProvider pendingProvider = Flyout.this.pendingProvider;
				if (pendingProvider != null) {
					State pendingState = Flyout.this.pendingState;
					// hideFirst is passed as true, and a missing state falls back to COLLAPSED.
					// The pending fields are cleared only after show returns.
					Flyout.this.show(pendingProvider, pendingState == null ? State.COLLAPSED : pendingState, true);
					Flyout.this.pendingProvider = null;
					Flyout.this.pendingState = null;
				}
			}
		}

	}

	/**
	 * Content in the expandable container is exposed to accessibility only while the panel is
	 * EXPANDED or ANCHORED; in any other state it is hidden together with its descendants.
	 */
	public final class AccessibilityPanelListener implements SlidingUpPanelLayout.d {

		@Override
		public void onPanelSlide(View panel, float slideOffset) {
		}

		@Override
		public void a(View panel, SlidingUpPanelLayout.e from, SlidingUpPanelLayout.e to) {
			switch (to) {
				case EXPANDED:
				case ANCHORED:
					expandableContainer.setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_YES);
					break;
				default:
					expandableContainer.setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);
			}
		}

	}
}
