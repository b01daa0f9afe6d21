package de.rendavia.mticket.view.viewtypes;

import android.text.TextUtils;
import android.view.View;

import de.rendavia.mticket.model.product.ProductField;
import de.rendavia.mticket.view.FormView;
import de.rendavia.mticket.view.viewholder.TextInputViewHolder;

/**
 * This class's role is to save manually entered data once the user has clicked outside of the EditText.
 */
public class TextInputViewType extends ViewTypeText {

    public TextInputViewType(final FormView fieldView) {
        super(fieldView);
    }

    @Override
    public void bindView(final TextInputViewHolder viewHolder, final ProductField field) {
        if (field.getDescription() != null && TextUtils.isGraphic(field.getDescription())) {
            viewHolder.setLabel(field.getDescription());
        }

        configureInput(viewHolder, field);

        viewHolder.getValue().setOnFocusChangeListener(new View.OnFocusChangeListener() {

            //If the value without whitespace has changed and focus has left then apply it
            @Override
            public void onFocusChange(final View v, final boolean hasFocus) {
                if (!hasFocus) {
                    String newValue = viewHolder.getValue().getText().toString().replaceAll("\\s", "");
                    if (!newValue.equals(getValue())) {
                        viewHolder.setErrorVisibility(View.GONE);
                        if (viewHolder.getValue() != null) {
                            viewHolder.getValue().setText(newValue);
                        }
                        applyValue(newValue, false);
                    }
                }
            }
        });
    }
}
