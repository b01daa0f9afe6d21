/*
 * Shows one row per credit from lists shared with CreditFragment, pairing each credit with the
 * product whose identifier matches. Each row shows the credit's name and price. Below them it
 * shows either the credit's description or, when the product is missing or absent from the
 * category tree, a not-purchasable hint led by an info icon. A click on a row whose credit has a
 * product identifier goes from the view holder through this adapter, passed as the
 * TicketListMarker, to the fragment's openProduct.
 */
package de.rendavia.mticket.fragment.ticketlist;

import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import de.eos.uptrade.android.fahrinfo.hamburg.R;
import de.rendavia.mticket.helper.MessageHelper;
import de.rendavia.mticket.model.credit.CreditItem;
import de.rendavia.mticket.model.product.BaseProduct;
import de.rendavia.mticket.model.product.category_tree.CategoryNode;
import de.rendavia.mticket.model.product.category_tree.CategoryTreeHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter listing the user's credits.
 */
public class CreditListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements TicketListMarker
{
    /**
     * Must be a CreditFragment, since notifyProductClicked casts it to one.
     */
    private final CreditClickListener clickListener;
    private final List<BaseProduct> products;
    /**
     * Held by reference, so the fragment's clear and append calls change what this adapter shows
     * once it is notified.
     */
    private final ArrayList<CreditItem> credits;
    private final List<CategoryNode> categories;

    public interface CreditClickListener{
        /*
            Receives click events for credits
         */
    }

    public CreditListAdapter(ArrayList<CreditItem> credits, List<BaseProduct> products, List<CategoryNode> categories, CreditClickListener clickListener){
        this.products = products;
        this.credits = credits;
        this.categories = categories;
        this.clickListener = clickListener;
    }

    public interface CreditRowBinder
    {
        /**
         * marker must be a CreditListAdapter, because the row's click handler casts it back to
         * one.
         */
        void bind(final TicketListMarker marker, final CreditItem credit, final BaseProduct product, List<CategoryNode> categories);
    }

    public static class CreditViewHolder extends RecyclerView.ViewHolder implements CreditRowBinder
    {
        private TextView nameView, priceView, descriptionView;

        /**
         * Last bound product and credit, compared by identity to skip rebinding and read again
         * when the row is clicked.
         */
        private BaseProduct product;
        private CreditItem credit;

        public CreditViewHolder(@NonNull final View itemView)
        {
            super(itemView);

            nameView = itemView.findViewById(R.id.tickeos_credit_list_entry_name);
            priceView = itemView.findViewById(R.id.tickeos_credit_list_entry_price);
            descriptionView = itemView.findViewById(R.id.tickeos_credit_list_entry_description);
        }

        @Override
        public void bind(final TicketListMarker marker, final CreditItem credit, final BaseProduct product, final List<CategoryNode> categories)
        {

            //Stop extra rebinding
            if (this.credit == credit && this.product == product)
            {
                return;
            }
            this.credit = credit;
            this.product = product;

            final CharSequence description;
            final boolean hasSalePermission;

            nameView.setText(credit.getName());

            priceView.setText(this.credit.getPrice());

            description = this.credit.getDescription();
            // A credit with a product identifier is purchasable only when a matching product was
            // found and the category tree contains it. Credits without an identifier count as
            // purchasable and are not clickable.
            if (this.credit.getProductIdentifier() != null)
            {
                hasSalePermission =
                        this.credit.getProductIdentifier() != null && this.product != null &&
                                CategoryTreeHelper.containsProduct(categories, this.product.getProductIdentifier());

                // The listener reads CreditViewHolder.this.product at click time, so it uses the
                // product from the latest bind, which may be null.
                itemView.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View view)
                    {
                        ((CreditListAdapter)marker).notifyProductClicked(CreditViewHolder.this.product);
                    }
                });
            }
            else
            {
                hasSalePermission = true;
                // Cleared so a recycled row that had a listener stops reacting to clicks.
                itemView.setOnClickListener(null);
            }

            final CharSequence descriptionString;
            if (!hasSalePermission)
            {
                final CharSequence hint;
                // Timetable-based products get their own hint text.
                if (this.product != null && this.product.isTimetableBased())
                {
                    hint = itemView.getContext().getText(R.string.tickeos_credit_notpurchasable_timetable_hint);
                }
                else
                {
                    hint = itemView.getContext().getText(R.string.tickeos_credit_notpurchasable_hint);
                }
                // The image span covers indices 0 to 3, which are exactly the three characters
                // "(i)", and replaces them with the icon. The space at index 3 stays as the gap,
                // so "(i) Text" shows as icon, space, Text.
                SpannableString ss = new SpannableString("(i) " + hint);

                Drawable drawable = ContextCompat.getDrawable(itemView.getContext(), R.drawable.tickeos_ic_badge_info);
                // ImageSpan needs explicit drawable bounds to measure the icon; size by size
                // pixels keeps it square.
                final int size = itemView.getContext().getResources().getDimensionPixelSize(R.dimen.tickeos_text_badge_size);
                drawable.setBounds(0, 0, size, size);
                ImageSpan span = new ImageSpan(drawable);
                ss.setSpan(span, 0, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


                descriptionString = ss;
            }
            else
            {
                descriptionString = description;
            }

            // An empty result hides the view and clears old text left from a recycled row.
            if (MessageHelper.isNotEmpty(descriptionString))
            {
                descriptionView.setText(descriptionString);
                descriptionView.setVisibility(View.VISIBLE);
            }
            else
            {
                descriptionView.setText("");
                descriptionView.setVisibility(View.GONE);
            }
        }

    }

    public void notifyProductClicked(BaseProduct product) {
        ((CreditFragment)clickListener).openProduct(product);
    }

    @Override
    public int getItemCount()
    {
        return (credits != null) ? credits.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position)
    {
        // Positions at or past the list size bind nothing.
        if (credits.size() > position)
        {
            CreditItem credit = credits.get(position);
            final BaseProduct product;
            BaseProduct localProduct = null;
            // There is no break, so with several matches the last product wins, and a credit
            // matching none gets null. Every product must have a non-null identifier for equals to
            // be called.
            for (BaseProduct p : products) {
                if (p.getProductIdentifier().equals(credit.getProductIdentifier())) {
                    localProduct = p;
                }
            }
            product = localProduct;
            if (holder instanceof CreditRowBinder)
            {
                ((CreditRowBinder) holder).bind(this,credit, product, categories);
            }
        }

    }

    @NonNull @Override public RecyclerView.ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType)
    {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.tickeos_row_credit, parent, false);
        return new CreditViewHolder(view);
    }
}
