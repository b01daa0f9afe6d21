/*
 * Text field type for secret input: the password variation masks typed characters, the input
 * layout gains a show/hide toggle, and editor actions come back to this view type.
 */
package de.rendavia.mticket.view.viewtypes;

import android.text.InputType;

import de.rendavia.mticket.model.product.ProductField;
import de.rendavia.mticket.view.FormView;
import de.rendavia.mticket.view.viewholder.TextInputViewHolder;

public class PasswordViewType extends ViewTypeText {
    public PasswordViewType(FormView parent) {
        super(parent);
    }

    @Override
    public void configureInput(TextInputViewHolder vh, ProductField productField) {
        vh.getInputLayout().setPasswordVisibilityToggleEnabled(true);
        vh.setValueInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        vh.setValueEditorActionListener(this);
    }
}
