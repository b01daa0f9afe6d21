/*
 * Plain read-only text row: inflates the default field layout, binds the definition's title and
 * text into a TextInputViewHolder and applies the field's text gravity.
 */
package de.rendavia.mticket.view.viewtypes;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import de.eos.uptrade.android.fahrinfo.hamburg.R;
import de.rendavia.mticket.model.product.ProductField;
import de.rendavia.mticket.view.FormView;
import de.rendavia.mticket.view.viewholder.BaseViewHolder;
import de.rendavia.mticket.view.viewholder.TextInputViewHolder;

public class TextField extends DisplayTextViewType {

    public TextField(FormView fieldView) {
        super(fieldView);
    }

    @Override
    public BaseViewHolder createViewHolder(LayoutInflater inflater, ProductField fieldDef) {
        ViewGroup root = (ViewGroup) inflater.inflate(R.layout.tickeos_layoutfield_default, getFieldView(), false);
        TextInputViewHolder holder = new TextInputViewHolder(root);
        // Unlike the headline and icon display fields, no additional-info line is bound here.
        bindTitle(holder, fieldDef);

        bindText(holder, fieldDef);
        updateGravity(holder);
        return holder;
    }

}
