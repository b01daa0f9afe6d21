package de.rendavia.mticket.view.viewtypes;

import android.text.InputType;

import de.rendavia.mticket.model.product.ProductField;
import de.rendavia.mticket.view.FormView;
import de.rendavia.mticket.view.viewholder.TextInputViewHolder;

/**
 * Uses the number input class with the decimal flag, so a decimal separator is offered.
 */
public class DecimalKeypadViewType extends ViewTypeText {
    public DecimalKeypadViewType(FormView parent) {
        super(parent);
    }

    @Override
    public void configureInput(TextInputViewHolder vh, ProductField productField) {
        vh.setValueInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        vh.setValueEditorActionListener(this);
    }
}
