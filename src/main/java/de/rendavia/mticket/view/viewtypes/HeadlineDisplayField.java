/*
 * Read-only display field that inflates the headline layout and fills a TextInputViewHolder with
 * the field definition's title, text and additional information.
 */
package de.rendavia.mticket.view.viewtypes;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import de.eos.uptrade.android.fahrinfo.hamburg.R;
import de.rendavia.mticket.model.product.ProductField;
import de.rendavia.mticket.view.FormView;
import de.rendavia.mticket.view.viewholder.BaseViewHolder;
import de.rendavia.mticket.view.viewholder.TextInputViewHolder;

public class HeadlineDisplayField extends DisplayTextViewType {

    public HeadlineDisplayField(FormView fieldView) {
        super(fieldView);
    }


    @Override
    public BaseViewHolder createViewHolder(LayoutInflater inflater, ProductField fieldDef) {
        // With attachToRoot false, the form view only supplies layout parameters; the inflated
        // root is not added to it here.
        ViewGroup root = (ViewGroup) inflater.inflate(R.layout.tickeos_layoutfield_display_headline, getFieldView(), false);
        TextInputViewHolder holder = new TextInputViewHolder(root);
        bindTitle(holder, fieldDef);
        bindText(holder, fieldDef);
        bindAdditionalInfo(holder, fieldDef);

        return holder;

    }

}
