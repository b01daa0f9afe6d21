/*
 * RecyclerView adapter that shows connect servers as rows of icon and name and forwards a tapped
 * row to the listener given at construction. When a view holder binds a server, it loads the icon
 * drawable by key, sets the label and adds a click handler. That handler casts the passed marker
 * back to this adapter and calls notifyServerClicked. The adapter registers itself as a resource
 * listener when it is built, redraws every row on each data refresh and ignores file-load
 * callbacks.
 */
package de.rendavia.mticket.fragment.login;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import de.eos.uptrade.android.fahrinfo.hamburg.R;
import de.rendavia.mticket.ResourceListener;
import de.rendavia.mticket.internal.LibraryInternal;
import de.rendavia.mticket.model.resource.ResourceItem;
import de.rendavia.mticket.model.tconnect.TConnectServer;

import java.io.File;
import java.util.List;

public class TConnectServerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ResourceListener, LoginMarker {

    /**
     * May be null, in which case the list shows no rows. The caller's list object is kept as is,
     * so later changes appear after the next refresh.
     */
    private final List<TConnectServer> servers;
    private final OnTConnectServerClickListener listener;

    /**
     * Lets onBindViewHolder bind any holder type that implements it and leave other holders
     * untouched.
     */
    public interface TConnectServerBinder {
        void bind(LoginMarker loginMarker, TConnectServer server);
    }

    public interface OnTConnectServerClickListener {
        void onTConnectServerClick(final TConnectServer server);
    }

    public static class TConnectServerViewHolder extends RecyclerView.ViewHolder implements TConnectServerBinder {

        private View rowView;
        private ImageView iconView;
        private TextView labelView;

        public TConnectServerViewHolder(@NonNull final View itemView) {
            super(itemView);

            this.rowView = itemView;

            this.iconView = itemView.findViewById(R.id.img_icon);

            this.labelView = rowView.findViewById(R.id.tv_label);
        }

        @Override
        public void bind(final LoginMarker marker, final TConnectServer server) {
            final String iconId = server.getIconKey();
            this.iconView.setImageDrawable(LibraryInternal.loadDrawable(this.rowView.getContext(), iconId));

            this.labelView.setText(server.getName());

            this.rowView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    ((TConnectServerAdapter) marker).notifyServerClicked(server);
                }
            });
        }
    }

    public TConnectServerAdapter(final List<TConnectServer> servers, final OnTConnectServerClickListener listener) {
        this.servers = servers;
        this.listener = listener;

        // Because the adapter registers in the constructor, each library data refresh reaches
        // onDataRefresh and redraws all rows.
        LibraryInternal.addResourceListener(this);
    }

    @Override
    public int getItemCount() {
        return servers != null ? servers.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        // Assumes servers is non-null here. getItemCount returns 0 for a null list, so no bind is
        // requested in that case.
        final TConnectServer server = this.servers.get(position);

        if (holder instanceof TConnectServerBinder) {
            ((TConnectServerBinder) holder).bind(this, server);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
        final Context context = parent.getContext();
        final int layout = R.layout.tickeos_row_tconnect_server;
        final LayoutInflater inflater = LayoutInflater.from(context);
        // attachToRoot is false because the RecyclerView adds the row to the parent itself.
        final View rowView = inflater.inflate(layout, parent, false);

        final RecyclerView.ViewHolder viewHolder = new TConnectServerViewHolder(rowView);

        return viewHolder;
    }

    public void notifyServerClicked(final TConnectServer server) {
        this.listener.onTConnectServerClick(server);
    }

    // ResourceListener implementation

    @Override
    public void onDataRefresh(final boolean selfUpdate) {
        notifyDataSetChanged();
    }

    @Override
    public void onResourceFileLoaded(final ResourceItem item, final File file) {
        // nothing to do
    }
}
