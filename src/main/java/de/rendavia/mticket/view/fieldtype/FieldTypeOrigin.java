/*
 * Turns the field named "origin" into a saved-state view type; a null model or any other name is
 * logged as an error and gets an empty view type.
 */
package de.rendavia.mticket.view.fieldtype;

import de.rendavia.mticket.common.LogCat;
import de.rendavia.mticket.model.product.ProductField;
import de.rendavia.mticket.view.FormView;
import de.rendavia.mticket.view.viewtypes.EmptyViewType;
import de.rendavia.mticket.view.viewtypes.SavedStateViewType;
import de.rendavia.mticket.view.viewtypes.ViewType;

public class FieldTypeOrigin extends FieldType {
    public FieldTypeOrigin(final FormView view) {
        super(view);
    }

    @Override
    public ViewType createViewType(final ProductField model) {
        if (model == null) {
            LogCat.e("FieldTypeOrigin", "createViewType model = null");
            return new EmptyViewType(getView());
        }

        if ("origin".equals(model.getName())) {
            return new SavedStateViewType(getView());
        } else {
            // The log names both the unexpected field name and the expected type, e.g. name
            // "destination" is logged alongside "origin".
            LogCat.e("FieldTypeOrigin",
                    "createViewType unkown name \"" + model.getName() + "\" for type \"" + "origin" + "\"");
            return new EmptyViewType(getView());
        }
    }
}
