/*
 * Text field type whose input uses the plain number class, without decimal or sign flags, and
 * whose editor actions come back to this view type.
 */
package de.rendavia.mticket.view.viewtypes;

import android.text.InputType;

import de.rendavia.mticket.model.product.ProductField;
import de.rendavia.mticket.view.FormView;
import de.rendavia.mticket.view.viewholder.TextInputViewHolder;

public class NumericKeypadViewType extends ViewTypeText {
    public NumericKeypadViewType(FormView parent) {
        super(parent);
    }

    @Override
    public void configureInput(TextInputViewHolder vh, ProductField productField) {
        vh.setValueInputType(InputType.TYPE_CLASS_NUMBER);
        vh.setValueEditorActionListener(this);
    }
}
