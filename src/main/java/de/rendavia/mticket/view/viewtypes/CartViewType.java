package de.rendavia.mticket.view.viewtypes;

import android.view.LayoutInflater;
import android.view.View;

import com.google.gson.JsonElement;

import de.rendavia.mticket.common.GsonProvider;
import de.rendavia.mticket.model.product.ProductField;
import de.rendavia.mticket.view.FormView;
import de.rendavia.mticket.view.viewholder.BaseViewHolder;

/**
 * A row of the cart summary (a cart item or a payment fee): its title and amount, read-only. A
 * long press is offered to rows the customer may take out of the cart (vouchers).
 */
public class CartViewType extends DisplayTextViewType implements View.OnLongClickListener {

    public CartViewType(final FormView fieldView) {
        super(fieldView);
    }

    /**
     * The shop marks rows the customer may remove with the attribute "removable".
     */
    public boolean isRemovable() {
        final JsonElement removable = getFieldModel().getAttributes().get("removable");
        return !GsonProvider.isNull(removable) && removable.getAsBoolean();
    }

    @Override
    public boolean onLongClick(final View view) {
        return false;
    }

    @Override
    public BaseViewHolder createViewHolder(final LayoutInflater inflater, final ProductField field) {
        final BaseViewHolder viewHolder = super.createViewHolder(inflater, field);
        viewHolder.getContainer().setOnLongClickListener(this);
        return viewHolder;
    }
}
