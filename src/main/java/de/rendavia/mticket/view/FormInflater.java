package de.rendavia.mticket.view;

import android.view.ViewGroup;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import de.rendavia.mticket.BaseShopFragment;
import de.rendavia.mticket.model.product.Product;
import de.rendavia.mticket.model.product.ProductField;
import de.rendavia.mticket.model.product.ProductInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the views of a form into a container: one FormView a field, from field blocks (JSON) or
 * from the fields of products, in order. A locked form cannot be changed.
 */
public class FormInflater {

    private final BaseShopFragment fragment;
    private final ViewGroup container;
    private boolean locked;
    private boolean busy;
    private ProductInfo product;
    private final List<FormView> views = new ArrayList<>();

    public FormInflater(BaseShopFragment fragment, ViewGroup container, boolean locked) {
        this.fragment = fragment;
        this.container = container;
        this.locked = locked;
    }

    public BaseShopFragment getFragment() {
        return fragment;
    }

    /**
     * The product the form is filled in for (the first one inflated); null for forms without one.
     */
    public ProductInfo getProduct() {
        return product;
    }

    void useProduct(ProductInfo product) {
        if (this.product == null) {
            this.product = product;
        }
    }

    /**
     * Adds a view for each field block.
     */
    public List<FormView> inflate(JsonArray blocks) {
        List<FormView> added = new ArrayList<>();
        if (blocks != null) {
            for (JsonElement block : blocks) {
                if (block.isJsonObject()) {
                    added.add(add(new ProductField(block.getAsJsonObject(), product == null ? null : product.getProductIdentifier())));
                }
            }
        }
        return added;
    }

    /**
     * Adds the fields of each product.
     */
    public List<FormView> inflate(List products) {
        List<FormView> added = new ArrayList<>();
        for (Object item : products) {
            Product p = (Product) item;
            if (product == null) {
                product = p;
            }
            added.addAll(addFields(p.getFields()));
        }
        return added;
    }

    public void setFields(List<Product> products) {
        reset();
        inflate(products);
    }

    public List<FormView> addFields(List fields) {
        List<FormView> added = new ArrayList<>();
        for (Object field : fields) {
            added.add(add((ProductField) field));
        }
        return added;
    }

    private FormView add(ProductField field) {
        FormView view = new FormView(container.getContext(), fragment, field, this);
        views.add(view);
        container.addView(view);
        if (locked || busy) {
            view.getViewType().setEnabled4(false);
        }
        return view;
    }

    /**
     * Removes all views.
     */
    public void reset() {
        for (FormView view : views) {
            container.removeView(view);
        }
        views.clear();
        product = null;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
        for (FormView view : views) {
            view.getViewType().setEnabled4(!locked && !busy && view.getViewType().isChangeable());
        }
    }

    /**
     * While busy (a request runs) the fields cannot be changed.
     */
    public void setBusy(boolean busy) {
        this.busy = busy;
        setLocked(locked);
    }

    public List<FormView> getFormViews() {
        return views;
    }

    public List<FormView> getViews() {
        return views;
    }

    public List<FormView> getElements() {
        return views;
    }

    public List<FormView> getFieldControllers() {
        return views;
    }

    public List<FormView> getFieldViews() {
        return views;
    }

    public List<FormView> getAdapter() {
        return views;
    }
}
