/*
 * Shows the drawer's navigation entries in a RecyclerView by following the shared
 * DrawerEntryHolder list. Each list change is flattened into items, with the children of expanded
 * entries placed right after their parent. The positions of those children are recorded in
 * childPositions. Those positions turn into a flag bit in the view type, which picks a
 * SelectedEntryViewHolder. Changes reach the view through DiffUtil, and activeItemTag marks the
 * entry shown as activated.
 */
package de.talnolor.app.menu.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import de.talnolor.app.menu.entries.ClickableMenuEntry;
import de.talnolor.app.menu.entries.DefaultEntry;
import de.talnolor.app.menu.entries.DividerLineEntry;
import de.talnolor.app.menu.entries.ExpandableEntry;
import de.talnolor.app.menu.entries.HeadlineEntry;
import de.talnolor.app.menu.entries.IconizedMenuEntry;
import de.talnolor.app.menu.entries.MarkerEntry;
import de.talnolor.app.menu.entries.NavigationMenuEntry;
import de.talnolor.app.menu.entries.TextualMenuEntry;
import de.talnolor.style.R;

import app.core.util.BaseViewUtils;
import app.core.config.AppConfig;
import app.core.main.drawer.adapter.EntryClickListener;
import app.core.main.drawer.adapter.EntryDiffCallback;
import app.core.main.drawer.adapter.EntryLayout;
import app.core.main.drawer.adapter.EntryViewHolder;
import app.core.main.drawer.adapter.ExpandClickListener;
import app.core.main.drawer.adapter.SelectedEntryViewHolder;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.BitSet;
import java.util.List;

public final class TalnolorDrawerAdapter extends RecyclerView.Adapter<EntryViewHolder> {

	@NonNull
	public final OnEntryClickListener clickListener;
	@NonNull
	public final List<NavigationMenuEntry> items = new ArrayList<>();
	@NonNull
	public final BitSet childPositions = new BitSet();
	/**
	 * The holder keeps its observers only weakly, so this strong field keeps the observer alive as
	 * long as the adapter lives.
	 */
	@NonNull
	public final AdapterEntryObserver entryObserver = new AdapterEntryObserver(this);
	@Nullable
	public String activeItemTag;

	public TalnolorDrawerAdapter(@NonNull OnEntryClickListener clickListener) {
		this.clickListener = clickListener;
		// Registering runs onEntryListChanged straight away, which fills items before the first
		// layout.
		DrawerEntryHolder.getInstance().observeEntries(entryObserver);
	}

	@NonNull
	public List<NavigationMenuEntry> getEntries() {
		// Returns the holder's unflattened list; it has none of the child entries that items
		// holds.
		return new ArrayList<>(DrawerEntryHolder.getInstance().getEntries());
	}

	public void setEntries(List<NavigationMenuEntry> newEntries) {
		final DrawerEntryHolder entryHolder = DrawerEntryHolder.getInstance();

		// Does not change items directly. The holder calls entryObserver, which rebuilds items and
		// sends the diff.
		entryHolder.setEntries(new ArrayList<>(newEntries));
	}

	@Override
	public int getItemCount() {
		return items.size();
	}

	@Override
	public int getItemViewType(int position) {
		final NavigationMenuEntry item = items.get(position);
		final EntryLayout layout;

		if (item instanceof DefaultEntry) {
			layout = EntryLayout.LAYOUT_ID_ITEM;
		} else if (item instanceof DividerLineEntry) {
			layout = EntryLayout.LAYOUT_ID_DIVIDER;
		} else if (item instanceof ExpandableEntry) {
			layout = EntryLayout.LAYOUT_ID_EXPANDABLE;
		} else if (item instanceof HeadlineEntry) {
			layout = EntryLayout.LAYOUT_ID_HEADLINE;
		} else {
			// The first matching instanceof check picks the layout. Any other entry type ends the
			// binding with this exception.
			throw new IllegalArgumentException("Unknown entry type " + item.getClass().getSimpleName());
		}

		int viewType = layout.ordinal();

		// children of expanded entries are flagged with bit 0x8000
		if (childPositions.get(position)) {
			// Example: layout ordinal 2 at a child position gives 0x8002. onCreateViewHolder
			// removes the bit again to find the layout.
			viewType = viewType | 0x8000;
		}

		return viewType;
	}

	@Override
	public EntryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		int layoutIndex = viewType & ~0x8000;
		// Checks the masked value so that a view type outside EntryLayout fails with a clear
		// message instead of an index error.
		if (layoutIndex < 0 || layoutIndex >= EntryLayout.values().length) {
			throw new IllegalArgumentException("unknown view type " + layoutIndex);
		}

		final EntryLayout layout = EntryLayout.values()[layoutIndex];
		if ((viewType & 0x8000) == 0x8000) {
			return new SelectedEntryViewHolder(this, parent, layout.layoutResId);
		} else {
			return new EntryViewHolder(this, parent, layout.layoutResId);
		}
	}

	@Override
	public void onBindViewHolder(EntryViewHolder holder, int position) {
		final NavigationMenuEntry item = items.get(position);
		final Context context = holder.itemView.getContext();
		if (context == null) {
			return;
		}

		Drawable background = item.getBackground(context);
		if (background != null && background.getConstantState() != null) {
			// Each view gets its own drawable made from the constant state. Views that share one
			// Drawable instance would share its bounds and state.
			holder.itemView.setBackground(background.getConstantState().newDrawable());
		} else {
			holder.itemView.setBackground(null);
		}

		if (item instanceof TextualMenuEntry && holder.titleView != null) {
			holder.titleView.setText(((TextualMenuEntry) item).getTitle(context));
			holder.titleView.setTextColor(((TextualMenuEntry) item).getTitleTextColor(context));
		}

		if (item instanceof IconizedMenuEntry && holder.iconView != null) {
			final Drawable iconDrawable = holder.getIconDrawable(context, (IconizedMenuEntry) item);
			holder.iconView.setImageDrawable(iconDrawable);
			BaseViewUtils.setVisible(holder.iconView, iconDrawable != null);
		}

		if (item instanceof ClickableMenuEntry) {
			// Recycled holders may still carry a listener from an earlier entry, so it is set or
			// cleared on every bind.
			holder.itemView.setOnClickListener(((ClickableMenuEntry) item).isClickable() ? new EntryClickListener(holder.adapterRef, (ClickableMenuEntry) item) : null);
			holder.itemView.setClickable(((ClickableMenuEntry) item).isClickable());
		} else {
			holder.itemView.setClickable(false);
		}

		if (item instanceof ExpandableEntry) {
			if (holder.expandView != null) {
				final ExpandableEntry expandItem = (ExpandableEntry) item;
				holder.expandView.setImageDrawable(expandItem.getExpandIndicator(context));
				holder.expandView.setOnClickListener(new ExpandClickListener(holder.adapterRef, expandItem));
			}
		}

		// Runs after the textual and iconized blocks, so a highlighted marker replaces the title
		// color and icon set above.
		if (item instanceof MarkerEntry) {
			MarkerEntry markerEntry = (MarkerEntry) item;
			if (markerEntry.isHighlighted()) {
				if (holder.titleView != null) {
					holder.titleView.setTextColor(ContextCompat.getColor(holder.titleView.getContext(), R.color.haf_drawer_text_push_highlight));
				}
				if (holder.iconView != null) {
					holder.iconView.setImageResource(de.talnolor.android.R.drawable.haf_menu_push_highlight);
				}
			} else {
				if (holder.titleView != null) {
					holder.titleView.setTextColor(markerEntry.getTitleTextColor(context));
				}
				final Drawable iconDrawable = holder.getIconDrawable(context, (MarkerEntry) item);
				if (holder.iconView != null) {
					holder.iconView.setImageDrawable(iconDrawable);
				}
			}
			if (holder.badgeView != null) {
				// State 3 hides the badge and state 1 shows the unread badge. State 2 shows the
				// read badge only while PUSH_SHOW_BADGE_FOR_READ_MESSAGE is true, which it is by
				// default. Any other value leaves the badge as it was.
				switch (markerEntry.getBadgeState()) {
					case 3:
						holder.badgeView.setVisibility(View.GONE);
						holder.badgeView.setContentDescription(null);
						break;
					case 2:
						if (AppConfig.instance.getBoolean("PUSH_SHOW_BADGE_FOR_READ_MESSAGE", true)) {
							holder.badgeView.setBackgroundResource(de.talnolor.android.R.drawable.haf_ic_push_badge_read);
							holder.badgeView.setVisibility(View.VISIBLE);
							holder.badgeView.setContentDescription(holder.badgeView.getContext().getString(de.talnolor.android.R.string.haf_descr_push_messages_available));
						} else {
							holder.badgeView.setVisibility(View.GONE);
							holder.badgeView.setContentDescription(null);
						}
						break;
					case 1:
						holder.badgeView.setBackgroundResource(de.talnolor.android.R.drawable.haf_ic_push_badge_unread);
						holder.badgeView.setVisibility(View.VISIBLE);
						holder.badgeView.setContentDescription(holder.badgeView.getContext().getString(de.talnolor.android.R.string.haf_descr_push_new_messages_available));
						break;
					default:
						break;
				}
			}
		} else {
			if (holder.badgeView != null) {
				// Hidden for non-marker entries because a recycled holder may still show a badge
				// from a marker entry.
				holder.badgeView.setVisibility(View.GONE);
			}
		}

		final TalnolorDrawerAdapter adapter = holder.adapterRef.get();
		// The tag is compared through the holder's adapter reference; if that reference is empty,
		// the entry is shown as not active.
		boolean isActive = adapter != null && item.getTag().equals(adapter.activeItemTag);
		holder.itemView.setActivated(isActive);
	}

	public void setActiveItemTag(@Nullable String tag) {
		int oldIndex = -1;
		int newIndex = -1;

		// If several items share a tag, the last match gives the index. A tag that matches no item
		// leaves the index at -1.
		for (int i = 0; i < items.size(); i++) {
			final NavigationMenuEntry item = items.get(i);

			if (item.getTag().equals(activeItemTag)) {
				oldIndex = i;
			}

			if (item.getTag().equals(tag)) {
				newIndex = i;
			}
		}

		activeItemTag = tag;

		// Only the rows that lost or gained the active state are rebound. If both indices are
		// equal, including both -1, nothing is redrawn.
		if (oldIndex != newIndex) {
			if (oldIndex != -1) {
				notifyItemChanged(oldIndex);
			}

			if (newIndex != -1) {
				notifyItemChanged(newIndex);
			}
		}
	}

	public static class AdapterEntryObserver implements DrawerEntryHolder.EntryListObserver {

		/**
		 * Held weakly so that registering with the shared holder does not keep the adapter alive.
		 */
		public final WeakReference<TalnolorDrawerAdapter> adapterRef;

		public AdapterEntryObserver(TalnolorDrawerAdapter adapter) {
			adapterRef = new WeakReference<>(adapter);
		}

		@Override
		public void onEntryListChanged(@NonNull List<NavigationMenuEntry> entries) {
			TalnolorDrawerAdapter adapter = adapterRef.get();
			if (adapter != null) {
				// The old items are copied before clearing, because DiffUtil needs the old and new
				// lists side by side.
				final List<NavigationMenuEntry> currentItems = new ArrayList<>(adapter.items);
				adapter.items.clear();
				adapter.childPositions.clear();
				for (NavigationMenuEntry entry : entries) {
					adapter.items.add(entry);

					if (entry instanceof ExpandableEntry) {
						final ExpandableEntry expandableEntry = (ExpandableEntry) entry;

						if (expandableEntry.isExpanded()) {
							final int startIdx = adapter.items.size();
							adapter.items.addAll(expandableEntry.getChildren());
							final int endIdx = adapter.items.size();

							// Marks the children's positions, with the end index excluded.
							// Example: [A, E expanded with two children, B] becomes [A, E, c1, c2,
							// B], which sets bits 2 and 3.
							adapter.childPositions.set(startIdx, endIdx);
						}
					}
				}

				// Move detection is turned on, so reordered entries are sent as moves rather than
				// as removals plus insertions.
				final DiffUtil.DiffResult diff = DiffUtil.calculateDiff(new EntryDiffCallback(currentItems, adapter.items), true);
				diff.dispatchUpdatesTo(adapter);
			}
		}
	}

	public interface OnEntryClickListener {
		void onEntryClicked(@NonNull Context context, @NonNull ClickableMenuEntry entry);
	}
}
