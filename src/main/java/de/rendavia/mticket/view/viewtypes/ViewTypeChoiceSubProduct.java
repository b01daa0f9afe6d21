package de.rendavia.mticket.view.viewtypes;

import com.google.gson.JsonElement;

import de.rendavia.mticket.common.GsonProvider;
import de.rendavia.mticket.model.product.Product;
import de.rendavia.mticket.model.product.ProductIdentifier;
import de.rendavia.mticket.peer.product.ProductLookup;
import de.rendavia.mticket.view.FormView;
import de.rendavia.mticket.view.viewtypes.content.ChoiceItem;

import java.util.ArrayList;
import java.util.List;

/**
 * A sub product field with "selection_mode" single: one of the sub products of the product the
 * field names ("identifier") is chosen in a dialog, shown by its name and sent as its identifier.
 */
public class ViewTypeChoiceSubProduct extends ViewTypeDialogSingleChoice {

    public ViewTypeChoiceSubProduct(FormView fieldView) {
        super(fieldView);
    }

    @Override
    public List<ChoiceItem> createChoices() {
        List<ChoiceItem> choices = new ArrayList<>();
        JsonElement identifier = getFieldModel().getContent().get("identifier");
        Product product = GsonProvider.isNull(identifier) ? null
                : ProductLookup.lookup(getContext2(), GsonProvider.getGson().fromJson(identifier, ProductIdentifier.class));
        if (product != null && product.getProducts() != null) {
            for (Product subProduct : product.getProducts()) {
                choices.add(new ChoiceItem(subProduct.getProductIdentifier().getIdentifier(), subProduct.getName()));
            }
        }
        return choices;
    }
}
