/*
 * Inflates one entry layout into the parent and looks up the child views by fixed ids; any id the
 * layout lacks leaves that field null, so callers check each view before use. The adapter is only
 * referenced weakly.
 */
package app.core.main.drawer.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import de.talnolor.android.R;
import de.talnolor.app.menu.adapter.TalnolorDrawerAdapter;
import de.talnolor.app.menu.entries.IconizedMenuEntry;

import java.lang.ref.WeakReference;

/**
 * The views of one navigation menu entry: title, icon, badge and expand indicator, each absent
 * from layouts that do not show it.
 */
public class EntryViewHolder extends RecyclerView.ViewHolder {

    /**
     * Weak so a holder the recycler keeps around does not keep the adapter reachable.
     */
    public final WeakReference<TalnolorDrawerAdapter> adapterRef;
    @Nullable
    public final TextView titleView;
    @Nullable
    public final ImageView iconView;
    @Nullable
    public final ImageView badgeView;
    @Nullable
    public final ImageView expandView;

    public EntryViewHolder(TalnolorDrawerAdapter adapter, ViewGroup parent, @LayoutRes int layoutResId) {
        // attachToRoot is false because the recycler view adds the item view to the parent itself.
        super(LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false));
        adapterRef = new WeakReference<>(adapter);
        titleView = itemView.findViewById(android.R.id.text1);
        iconView = itemView.findViewById(android.R.id.icon);
        badgeView = itemView.findViewById(R.id.drawer_item_badge);
        expandView = itemView.findViewById(R.id.drawer_item_expand);
    }

    @Nullable
    public Drawable getIconDrawable(Context context, IconizedMenuEntry entry) {
        // An icon resource of 0 means the entry has no icon and yields null without a resource
        // lookup.
        return entry.getIconRes() == 0 ? null : ContextCompat.getDrawable(context, entry.getIconRes());
    }
}
