/*
 * Puts the header views at positions 0 to headers.size() - 1 and moves every inner position up by
 * that count. Change notices from the inner adapter are passed on with the same shift, and moves
 * become a full refresh. Each header gets its own view type, which onCreateViewHolder turns back
 * into the header's index.
 */
package app.core.ui.view.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows fixed header views above the items of another adapter.
 */
public class HeaderAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Header view types are TYPE_HEADER plus the index, so two headers get MIN_VALUE and MIN_VALUE
     * + 1.
     */
    private static final int TYPE_HEADER = Integer.MIN_VALUE;

    public final RecyclerView.Adapter<VH> inner;
    /**
     * Changing this list does not notify the RecyclerView by itself.
     */
    public final List<View> headers = new ArrayList<>();

    public HeaderAdapter(RecyclerView.Adapter<VH> inner) {
        this.inner = inner;
        inner.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int start, int count) {
                // With two headers, inner position 3 becomes position 5 here.
                notifyItemRangeChanged(start + headers.size(), count);
            }

            @Override
            public void onItemRangeInserted(int start, int count) {
                notifyItemRangeInserted(start + headers.size(), count);
            }

            @Override
            public void onItemRangeRemoved(int start, int count) {
                notifyItemRangeRemoved(start + headers.size(), count);
            }

            @Override
            public void onItemRangeMoved(int from, int to, int count) {
                // A move is not shifted but reported as a full change.
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return headers.size() + inner.getItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        return position < headers.size() ? TYPE_HEADER + position : inner.getItemViewType(position - headers.size());
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Gets the header index back from the type, e.g. MIN_VALUE + 1 gives header 1.
        if (viewType >= TYPE_HEADER && viewType < TYPE_HEADER + headers.size()) {
            View header = headers.get(viewType - TYPE_HEADER);
            // A view can have only one parent, so a header still held by an earlier parent is
            // taken out of it first.
            if (header.getParent() instanceof ViewGroup) {
                ((ViewGroup) header.getParent()).removeView(header);
            }
            return new RecyclerView.ViewHolder(header) {
            };
        }
        return inner.onCreateViewHolder(parent, viewType);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Header holders are not bound; their views are shown as they are.
        if (position >= headers.size()) {
            inner.onBindViewHolder((VH) holder, position - headers.size());
        }
    }
}
