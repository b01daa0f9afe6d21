/*
 * Shows a row or column of toggle buttons, one per product group, whose checked states mirror the
 * bitmask selectedProducts. setAvailableProducts builds the ProductGroups. The adapter then
 * rebuilds its buttons, and updateDescriptions derives each button's checked state and
 * accessibility text from the mask. User toggles reach ProductButtonListener, which ORs in or
 * clears the group's bits and notifies the selection listener. The updating flag is raised around
 * programmatic updates so that the setChecked calls they make do not re-enter the listeners.
 * createAdapter, getDefaultProducts and isVertical are called from the constructor, before a
 * subclass constructor body runs.
 */
package de.talnolor.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import de.talnolor.android.R;

import app.core.util.TariffPriceUtils;
import shared.core.util.ProductGroups;
import app.core.config.AppConfig;
import app.core.ui.list.CustomListAdapter;
import shared.core.ui.listener.ProductSelectionChangedListener;

import java.util.ArrayList;
import java.util.List;

/**
 * View to select a set of products
 *
 */
public class ProductFilterBar extends CustomListView {
    /**
     * Bitmask of the selected product groups. A group counts as checked when any of its bits is
     * set here.
     */
    public int selectedProducts;
    public int availableProducts;
    /**
     * Guard against re-entry, true while code is setting button states itself.
     */
    public boolean updating = false;
    /**
     * Stays null until setAvailableProducts, and every method that walks the groups needs it.
     */
    public ProductGroups products;
    public ProductSelectionChangedListener selectionListener;
    public ProductButtonAdapter adapter2;
    public boolean stretchItems = false;
    public boolean showText = false;

    public ProductFilterBar(Context context, AttributeSet attrs) {
        super(context, attrs);

        // isVertical runs during construction, so overrides must not depend on fields assigned in
        // a subclass constructor.
        if (isVertical()) {
            setOrientation(VERTICAL);
        } else {
            setOrientation(HORIZONTAL);
        }

        // products is still null here, so defaults that depend on products can only yield their
        // empty-case value.
        selectedProducts = getDefaultProducts();

        createAdapter();
        setAdapter(adapter2);
    }

    public void createAdapter() {
        adapter2 = new ProductButtonAdapter();
    }

    public int getDefaultProducts() {
        return 0;
    }

    public int getSelectedProducts() {
        return selectedProducts;
    }

    public boolean isVertical() {
        return AppConfig.instance.getBoolean("STATIONTABLE_FILTER_VERTICAL", false);
    }

    public void notifySelectionChanged(int selectedProducts) {
        if (selectionListener != null) {
            selectionListener.onSelectionChanged(selectedProducts);
        }
    }

    public void setAvailableProducts(int products, int prodgroupsResource) {
        availableProducts = products;

        // Checked before products is replaced, because a subclass default depends on products. A
        // selection still at the default follows the new default, and any other selection is kept.
        boolean updateSelectedProducts = selectedProducts == getDefaultProducts();

        this.products = new ProductGroups(getContext(), prodgroupsResource, availableProducts);

        if (updateSelectedProducts) {
            selectedProducts = getDefaultProducts();
        }

        // buildButtons and updateDescriptions call setChecked, and updating makes the listeners
        // ignore those calls.
        updating = true;
        adapter2.buildButtons();
        adapter2.updateDescriptions();
        updating = false;
        adapter.notifyDataSetChanged();
    }

    public void setSelectedProducts(int products) {
        // Returns early when nothing changes. Either way, this method never notifies the selection
        // listener.
        if (products == selectedProducts) {
            return;
        }

        selectedProducts = products;
        updating = true;
        adapter2.updateDescriptions();
        updating = false;
    }

    public void setSelectionChangedListener(ProductSelectionChangedListener listener) {
        selectionListener = listener;
    }

    public void setShowText(boolean showText) {
        this.showText = showText;
    }

    public void setStretchItems(boolean stretchItems) {
        // Rebuilds only on a real change, since stretchItems picks the button layout. Without
        // products there are no buttons to rebuild, so the adapter is only notified.
        if (this.stretchItems != stretchItems) {
            this.stretchItems = stretchItems;
            if (adapter2 != null) {
                if (products != null) {
                    updating = true;
                    adapter2.buildButtons();
                    adapter2.updateDescriptions();
                    updating = false;
                }
                adapter2.notifyDataSetChanged();
            }
        }
    }

    public class ProductButtonListener implements ComplexToggleButton.OnCheckedChangeListener {
        public int index;

        public ProductButtonListener(int index) {
            this.index = index;
        }

        @Override
        public void onToggled(ComplexToggleButton button, boolean enabled) {
            // Ignores the setChecked calls that updateDescriptions makes.
            if (updating) {
                return;
            }

            // Notifies only on an actual change. Example: with selection 0b0110, checking a group
            // with mask 0b0100 adds nothing, so nothing is reported.
            int oldprods = selectedProducts;
            updating = true;

            int products = ProductFilterBar.this.products.getBitmask(index);

            if (enabled) {
                selectedProducts |= products;
            } else {
                selectedProducts = selectedProducts & ~products;
            }

            // Checked states are derived again from the mask, so any button whose group shares
            // bits with the toggled one may flip as well.
            adapter2.updateDescriptions();

            if (oldprods != selectedProducts) {
                notifySelectionChanged(selectedProducts);
            }
            updating = false;
        }
    }

    public class ProductButtonAdapter extends CustomListAdapter {
        public List<ComplexToggleButton> buttons = new ArrayList<>();

        @Override
        public int getCount() {
            return buttons.size();
        }

        @Override
        public View getView(int index, ViewGroup parent) {
            return buttons.get(index);
        }

        public void buildButtons() {
            // Fills a new list and swaps it in at the end; a subclass that appends buttons does so
            // after this method returns.
            List<ComplexToggleButton> buttons = new ArrayList<>();

            for (int i = 0; i < products.bmarr.length; i++) {
                ComplexToggleButton button;
                button = (ComplexToggleButton) LayoutInflater.from(getContext())
                        .inflate(getLayoutRes(), ProductFilterBar.this, false);

                button.setImageDrawable(TariffPriceUtils.createIcon(
                        products.getIcon(i)));

                // Labels appear when the bar is vertical or showText is set. The button's inner
                // orientation is the opposite of the bar's, so a horizontal bar stacks the icon
                // above the text.
                if (isVertical() || showText) {
                    button.setText(products.getName(i));
                    button.setOrientation(!isVertical() ? VERTICAL : HORIZONTAL);
                }

                // A button is checked when its group shares any bit with the selection.
                button.setChecked((products.getBitmask(i) & selectedProducts) != 0);

                // Listener binding is a separate hook so that a subclass can attach its own
                // listener type.
                bindListener(i, button);

                buttons.add(button);
            }

            this.buttons = buttons;
        }

        /**
         * Vertical layout takes priority over stretched items, and the compact icon layout is the
         * fallback.
         */
        public int getLayoutRes() {
            if (isVertical()) {
                return R.layout.haf_view_stationtable_overview_options_producticon_text;
            }
            if (stretchItems) {
                return R.layout.haf_view_stationtable_overview_options_producticon_stretch_horiz;
            }
            return R.layout.haf_view_stationtable_overview_options_producticon;
        }

        public void bindListener(int index, ComplexToggleButton button) {
            button.setOnCheckedChangeListener(new ProductButtonListener(index));
        }

        public void updateDescriptions() {
            // Does nothing before products exist. Afterwards the loop expects buttons to hold at
            // least one entry per group, which buildButtons guarantees.
            if (products == null) {
                return;
            }
            for (int i = 0; i < products.bmarr.length; i++) {
                boolean checked = (products.getBitmask(i) & selectedProducts) != 0;
                buttons.get(i).setContentDescription(
                        getResources().getString(de.talnolor.common.R.string.haf_descr_product_filter_text,
                                products.getName(i),
                                checked
                                        ? getResources().getString(de.talnolor.common.R.string.haf_descr_product_filter_text_active)
                                        : getResources().getString(de.talnolor.common.R.string.haf_descr_product_filter_text_inactive)));
                buttons.get(i).setChecked(checked);
            }
        }

        @Nullable
        @Override
        public View getEmptyView(ViewGroup viewGroup) {
            // No empty view is given, so an empty adapter shows nothing.
            return null;
        }
    }
}
