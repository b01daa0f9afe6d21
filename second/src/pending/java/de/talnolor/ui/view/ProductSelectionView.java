/*
 * Inflates a selectable list of products and an optional list of presets, both driving one bitmask
 * selectedProducts. Clicking a product toggles that group's bits in the mask. Clicking a preset
 * replaces the mask with the preset's bits plus the configured base products. After either click
 * the list adapter shows the new mask and the selection listener, if any, is told.
 * setSelectedProducts updates the mask and adapter without notifying.
 */
package de.talnolor.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import de.talnolor.android.R;

import app.core.util.BaseViewUtils;
import app.core.config.AppConfig;
import shared.core.ui.adapter.ProductListAdapter;
import shared.core.ui.adapter.ProductPresetAdapter;
import shared.core.ui.listener.ProductSelectionChangedListener;

public class ProductSelectionView extends LinearLayout {
    public int selectedProducts;
    public ProductListAdapter adapter;
    public ProductSelectionChangedListener selectionListener;

    public ProductSelectionView(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater.from(getContext()).inflate(R.layout.haf_view_product_selection, this, true);

        adapter = new ProductListAdapter(getContext());
        CustomListView list = findViewById(de.talnolor.common.R.id.list_products);
        list.setAdapter(adapter);
        list.setOnItemClickListener(new ProductClickListener());

        // setup list of presets
        ProductPresetAdapter presets = new ProductPresetAdapter(getContext());
        list = findViewById(de.talnolor.common.R.id.list_presets);
        // The preset list is hidden when there are no presets, and then gets neither adapter nor
        // click listener.
        BaseViewUtils.setVisible(list, presets.getCount() > 0);

        if (presets.getCount() > 0) {
            list.setAdapter(presets);
            list.setOnItemClickListener(new PresetClickListener());
        }
    }
    
    public class PresetClickListener implements CustomListView.OnItemClickListener {
        @Override
        public void onItemClick(ViewGroup parent, View v, int index) {
            Context ctx = getContext();
            // Each preset entry is an index into the bitfield array. With illustrative values,
            // presets {2, 0} and bitfields {1, 2, 4} give preset bits {4, 1}.
            int[] prodgroupPresetsIndices = ctx.getResources().getIntArray(de.talnolor.common.R.array.haf_prodgroups_presets);
            int[] prodgroupPresetsBits = new int[prodgroupPresetsIndices.length];
            int[] prodgroups = ctx.getResources().getIntArray(de.talnolor.common.R.array.haf_prodgroup_bitfields);
            
            for (int i = 0; i < prodgroupPresetsIndices.length; i++) {
                // The clicked position indexes this mapped array directly, so the preset rows must
                // follow the order of the presets array.
                prodgroupPresetsBits[i] = prodgroups[prodgroupPresetsIndices[i]];
            }
            
            // The configured base products are ORed into every preset selection.
            selectedProducts = prodgroupPresetsBits[index] | AppConfig.instance.baseProducts;
            adapter.setSelectedProducts(selectedProducts);

            if (selectionListener != null) {
                selectionListener.onSelectionChanged(selectedProducts);
            }
        }
    }

    public class ProductClickListener implements CustomListView.OnItemClickListener {

        @Override
        public void onItemClick(ViewGroup parent, View v, int index) {
            int[] prodgroupIndices = getContext().getResources().getIntArray(R.array.haf_prodgroups_default);
            int[] prodgroupBits = new int[prodgroupIndices.length];
            int[] prodgroups = getContext().getResources().getIntArray(de.talnolor.common.R.array.haf_prodgroup_bitfields);

            for (int i = 0; i < prodgroupIndices.length; i++) {
                prodgroupBits[i] = prodgroups[prodgroupIndices[i]];
            }

            // Toggles all or nothing. Example: with group 0b0110 and selection 0b0010 the group is
            // only partly set, so its bits are added, giving 0b0110. A second click clears them,
            // giving 0b0000.
            if ((prodgroupBits[index] & selectedProducts) ==  prodgroupBits[index]) {
                selectedProducts = selectedProducts & ~prodgroupBits[index];
            } else {
                selectedProducts |= prodgroupBits[index];
            }

            adapter.setSelectedProducts(selectedProducts);

            if (selectionListener != null) {
                selectionListener.onSelectionChanged(selectedProducts);
            }
        }
    }

    /**
     * Sets the mask from outside without calling the selection listener.
     */
    public void setSelectedProducts(int bitfield) {
        selectedProducts = bitfield;
        adapter.setSelectedProducts(bitfield);
    }

    public void setSelectionChangedListener(ProductSelectionChangedListener listener) {
        selectionListener = listener;
    }
}
