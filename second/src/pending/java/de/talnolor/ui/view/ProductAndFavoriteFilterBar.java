/*
 * Adds an optional last button for favorites to the product filter bar, with favorites and product
 * selections excluding each other. Checking favorites clears selectedProducts and reports -1
 * instead of a bitmask. Unchecking it restores the default selection when nothing is selected.
 * Toggling a product turns favorites off, and when only one product group exists, deselecting it
 * switches favorites back on. Both listeners set updating while they work, because
 * updateDescriptions calls setChecked on every button and would otherwise re-enter them.
 */
package de.talnolor.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import de.talnolor.android.R;

import app.core.config.AppConfig;

/**
 * Adds a "favorites"-filter to the product filter bar
 */
public class ProductAndFavoriteFilterBar extends ProductFilterBar {
    /**
     * changingFavorite is true only while FavoriteToggleListener runs. favoriteChecked is the
     * state that updateDescriptions writes onto the favorites button.
     */
    public boolean changingFavorite, favoriteChecked;

    public ProductAndFavoriteFilterBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void createAdapter() {
        // The configuration flag, which defaults to true, decides whether the favorites button is
        // appended. This runs from the base constructor.
        adapter2 = new FavoriteFilterAdapter(AppConfig.instance.getBoolean("HOME_MODUL_NEARBY_DEPARTURES_SHOW_FAVORITES_FILTER", true));
    }

    @Override
    public int getDefaultProducts() {
        // With exactly one product group, the default is that group's mask, so the bar never
        // starts empty. With several groups, or while products is still null during construction,
        // the default is 0.
        if (products != null && products.bmarr.length == 1) {
            return products.getBitmask(0);
        } else {
            return 0;
        }
    }

    @Override
    public int getSelectedProducts() {
        return selectedProducts;
    }

    @Override
    public boolean isVertical() {
        // Ignores the vertical configuration flag, so this bar is always laid out horizontally.
        return false;
    }

    public class FavoriteToggleListener implements ComplexToggleButton.OnCheckedChangeListener {
        @Override
        public void onToggled(ComplexToggleButton button, boolean checked) {
            // Returns early for setChecked calls made during programmatic updates, including the
            // one updateDescriptions makes on this button.
            if (updating) {
                return;
            }

            updating = true;
            favoriteChecked = checked;
            changingFavorite = true;

            if (checked) {
                // if favorites are checked, clear all product selections
                // and notify favorites
                selectedProducts = 0;
                adapter2.updateDescriptions();

                notifySelectionChanged(-1 /*favorites*/);
            } else {
                // restore default selection when deselecting favorites
                if (selectedProducts <= 0) {
                    selectedProducts = getDefaultProducts();
                    adapter2.updateDescriptions();
                    notifySelectionChanged(selectedProducts);
                }
            }

            changingFavorite = false;
            updating = false;
        }
    }

    public class ProductAndFavoriteToggleListener implements ComplexToggleButton.OnCheckedChangeListener {
        public int index;
        public ProductAndFavoriteToggleListener(int index) {
            this.index = index;
        }

        @Override
        public void onToggled(ComplexToggleButton button, boolean checked) {
            // Also returns while favorites are changing, so product buttons unchecked by that
            // change do not alter the selection.
            if (changingFavorite || updating) {
                return;
            }

            updating = true;
            favoriteChecked = false;

            // Takes the mask of the toggled group. Checking ORs its bits in, and unchecking clears
            // exactly those bits.
            int productsChanged = products.getBitmask(index);
            if (checked) {
                selectedProducts |= productsChanged;
            } else {
                selectedProducts = selectedProducts & ~productsChanged;
            }

            // Example: a single group with mask 4 is selected. Unchecking it leaves 0, so
            // favorites turn on, and the listener receives -1 instead of 0.
            if (selectedProducts == 0 && products.bmarr.length == 1) {
                // activate favorites if available type is deactivated
                favoriteChecked = true;
            }

            // Syncs every product button with the new mask and the favorites button with
            // favoriteChecked. updating is still set, so these setChecked calls are ignored by the
            // listeners.
            adapter2.updateDescriptions();

            notifySelectionChanged(favoriteChecked ? -1 /*favorites*/ : selectedProducts);
            updating = false;
        }
    }

    /**
     * Lists the product buttons built by the base adapter, followed by the favorites button when
     * it is enabled.
     */
    public class FavoriteFilterAdapter extends ProductButtonAdapter {
        public boolean showFavorites;

        public FavoriteFilterAdapter(boolean showFavorites) {
            this.showFavorites = showFavorites;
        }

        @Override
        public void buildButtons() {
            super.buildButtons();

            if (showFavorites) {
                ComplexToggleButton button = (ComplexToggleButton)
                        LayoutInflater.from(getContext()).inflate(getLayoutRes(), ProductAndFavoriteFilterBar.this, false);
                button.setImageResource(R.drawable.haf_ic_filter_favorite);
                button.setChecked(false);
                button.setOnCheckedChangeListener(new FavoriteToggleListener());
                // Appended after super.buildButtons has replaced the list, so favorites always end
                // up last; updateDescriptions relies on that position.
                buttons.add(button);
            }
        }

        @Override
        public void bindListener(int index, ComplexToggleButton button) {
            // Replaces the base listener so that product toggles also update the favorites state.
            button.setOnCheckedChangeListener(new ProductAndFavoriteToggleListener(index));
        }

        @Override
        public void updateDescriptions() {
            super.updateDescriptions();
            if (showFavorites) {
                // The last index belongs to favorites only when showFavorites is set, which this
                // branch checks.
                int favIndx = buttons.size() - 1;
                buttons.get(favIndx).setChecked(favoriteChecked);
                buttons.get(favIndx).setContentDescription(
                        getContext().getResources().getString(
                                de.talnolor.common.R.string.haf_descr_product_filter_text,
                                getContext().getResources().getString(de.talnolor.common.R.string.haf_descr_filter_favorites),
                                buttons.get(favIndx).isChecked()
                                ? getResources().getString(de.talnolor.common.R.string.haf_descr_product_filter_text_active)
                                : getResources().getString(de.talnolor.common.R.string.haf_descr_product_filter_text_inactive)
                        )
                );
            }
        }

        @Override
        public int getLayoutRes() {
            // Uses one icon layout whatever the stretchItems value.
            return R.layout.haf_view_product_filter_bar_icon;
        }
    }
}
