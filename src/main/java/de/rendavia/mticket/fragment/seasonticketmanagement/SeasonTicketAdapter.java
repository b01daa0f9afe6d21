/*
 * Shows the user's saved season tickets as rows in a RecyclerView and routes row gestures to
 * storage and product requests. The ticket and product lists are the same instances passed in by
 * the owning fragment, so the fragment and the callbacks change them in place and then call
 * notifyDataSetChanged. A click on a row whose product is in the product list loads that product
 * and opens its details through ProductSelectCallback. A long click asks for confirmation and
 * deletes the ticket from customer storage through DeleteCallback. Static accessors let those
 * callbacks reach the fragment, the context and the ticket list.
 */
package de.rendavia.mticket.fragment.seasonticketmanagement;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import de.eos.uptrade.android.fahrinfo.hamburg.R;
import de.rendavia.mticket.BaseShopFragment;
import de.rendavia.mticket.TickeosLibrary;
import de.rendavia.mticket.model.product.BaseProduct;
import de.rendavia.mticket.model.product.ProductFormatter;
import de.rendavia.mticket.model.seasonticket.SeasonTicket;
import de.rendavia.mticket.peer.product.ProductLoader;

import java.util.List;

/**
 * Adapter for the season ticket management fragment.
 */
class SeasonTicketAdapter extends RecyclerView.Adapter<SeasonTicketAdapter.SeasonTicketViewHolder> {

    private final BaseShopFragment fragment;
    /**
     * Taken from the fragment when the adapter is built, so the adapter must be created while the
     * fragment has a context; it is used for dialogs, loaders and text formatting.
     */
    private final Context context;
    /**
     * Shared with the owning fragment rather than copied, so changes made there appear after a
     * notify.
     */
    private final List<SeasonTicket> seasonTickets;
    /**
     * Also shared; it fills as product loads complete, and binding also allows it to be null.
     */
    private final List<BaseProduct> products;

    public SeasonTicketAdapter(BaseShopFragment fragment, List<SeasonTicket> seasonTickets,
                               List<BaseProduct> products) {
        this.fragment = fragment;
        this.context = fragment.getContext();
        this.seasonTickets = seasonTickets;
        this.products = products;
    }

    public static BaseShopFragment getFragment(SeasonTicketAdapter adapter) {
        return adapter.fragment;
    }

    public static Context getContext(SeasonTicketAdapter adapter) {
        return adapter.context;
    }

    public static List<SeasonTicket> getSeasonTickets(SeasonTicketAdapter adapter) {
        return adapter.seasonTickets;
    }

    @Override
    public int getItemCount() {
        // One row per saved ticket; the products do not affect the count.
        return seasonTickets.size();
    }

    @NonNull
    @Override
    public SeasonTicketViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.fragment_season_ticket_row, parent, false);
        return new SeasonTicketViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SeasonTicketViewHolder holder, int position) {
        final SeasonTicket ticket = seasonTickets.get(position);

        // the product detail view can only be opened for tickets whose product is in the product list
        boolean inProductList = false;
        if (products != null) {
            for (BaseProduct product : products) {
                if (product.getProductIdentifier().equals(ticket.getProduct().getProductIdentifier())) {
                    inProductList = true;
                    break;
                }
            }
        }
        if (inProductList) {
            holder.rowView.setOnClickListener(view -> onItemClick(ticket, view));
        } else {
            // Rows are recycled, so the click listener must be cleared here; otherwise a reused
            // row would keep the listener of the ticket bound to it before.
            holder.rowView.setOnClickListener(null);
        }
        // Long click is set on every row, even when the ticket's product is not in the product
        // list.
        holder.rowView.setOnLongClickListener(view -> onItemLongClick(ticket, view));
        holder.nameView.setText(ticket.getProduct().getName());
        // The description is formatted against the current product list, which starts empty and
        // fills as loads complete.
        holder.descriptionView.setText(ProductFormatter.describe(context, ticket.getProduct(), products));
    }

    private boolean onItemLongClick(SeasonTicket ticket, View view) {
        showDeleteDialog(ticket);
        // Returning true consumes the long click, so no normal click follows it.
        return true;
    }

    private void showDeleteDialog(SeasonTicket ticket) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        String productName = ticket.getProduct().getName();
        // The confirmation text takes the product name as its format argument.
        String message = String.format(context.getString(R.string.tickeos_seasonticket_confirm_delete_message), productName);
        builder.setMessage(message);

        builder.setPositiveButton(
                context.getString(R.string.dialog_delete),
                (dialogInterface, i) -> deleteSeasonTicket(ticket, dialogInterface, i)
        );
        builder.setNegativeButton(context.getString(R.string.dialog_cancel), null);
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    void deleteSeasonTicket(SeasonTicket ticket, DialogInterface dialogInterface, int i) {
        // Deletes the ticket by its key from the season_ticket storage; DeleteCallback updates the
        // list when the result arrives.
        TickeosLibrary.deleteFromCustomerStorage(context, "season_ticket", ticket.getKey(), new DeleteCallback(this, ticket));
    }

    private void onItemClick(SeasonTicket ticket, View view) {
        ProductLoader productLoader = new ProductLoader(context);
        // The product is fetched again by its identifier, and the detail screen opens only once
        // ProductSelectCallback receives it.
        productLoader.load(ticket.getProduct().getProductIdentifier(), new ProductSelectCallback(this, ticket));
    }

    public class SeasonTicketViewHolder extends RecyclerView.ViewHolder {
        public ViewGroup rowView;
        public TextView nameView;
        public TextView descriptionView;

        public SeasonTicketViewHolder(View itemView) {
            super(itemView);

            // Looks up the row container and its two text views once per holder, so binding does
            // not search the view tree again.
            rowView = (ViewGroup) itemView.findViewById(R.id.tickeos_season_ticket_row);
            nameView = (TextView) itemView.findViewById(R.id.tickeos_season_ticket_name);
            descriptionView = (TextView) itemView.findViewById(R.id.tickeos_season_ticket_description);
        }
    }
}
