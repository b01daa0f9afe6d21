/*
 * Binds ticket meta entries to rows inflated from one layout. The TicketCallback is fixed into
 * each view holder when it is created. The navigator and user key are handed over on every bind,
 * and filling the row is left to TicketListHelper.
 */
package de.rendavia.mticket.fragment.ticketlist;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import de.eos.uptrade.android.fahrinfo.hamburg.R;
import de.rendavia.mticket.model.ticket.BaseTicketMeta;
import de.rendavia.mticket.ticket.TicketCallback;

import java.util.List;

public class TicketListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
    private List<BaseTicketMeta> tickets;
    private String userKey;
    private final TicketNavigator listener;
    private final TicketCallback actions;

    public interface TicketRowBinder
    {
        void bind(final TicketNavigator navigator, final BaseTicketMeta ticket, String userKey);
    }

    public static class TicketViewHolder extends RecyclerView.ViewHolder implements TicketListAdapter.TicketRowBinder
    {
        private TicketCallback actions;

        public TicketViewHolder(@NonNull final View itemView, TicketCallback actions)
        {
            super(itemView);
            this.actions = actions;
        }

        @Override
        public void bind(final TicketNavigator navigator, final BaseTicketMeta ticket, String userKey)
        {
            // A new row holder is made from the item view on every bind, even for a null ticket;
            // the row is filled only when the ticket is non-null.
            TicketRowHolder holder = TicketListHelper.createRowHolder(itemView, navigator);
            if (ticket != null)
            {

                TicketListHelper.bindRow(itemView.getContext(), holder, ticket, userKey, this.actions);
            }
        }
    }

    public TicketListAdapter(List<BaseTicketMeta> tickets, String userKey, final TicketNavigator listener, final TicketCallback actions)
    {
        this.tickets = tickets;
        this.userKey = userKey;
        this.listener = listener;
        this.actions = actions;
    }

    @Override
    public int getItemCount()
    {
        // A null list counts as empty, which keeps onBindViewHolder, which does not check for
        // null, from being called.
        return tickets != null ? tickets.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position)
    {
        BaseTicketMeta ticket = tickets.get(position);

        // onCreateViewHolder always returns a TicketViewHolder, so this check passes for every row
        // it creates.
        if (holder instanceof TicketListAdapter.TicketRowBinder)
        {
            ((TicketListAdapter.TicketRowBinder) holder).bind(listener, ticket, userKey);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType)
    {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.fragment_ticketlist_row, parent, false);
        return new TicketListAdapter.TicketViewHolder(view, actions);
    }
}
