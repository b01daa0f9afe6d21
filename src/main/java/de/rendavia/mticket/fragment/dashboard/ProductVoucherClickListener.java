/*
 * Shows the product voucher screen from the dashboard by committing a new ProductVoucherFragment
 * whose arguments store "direct" under the key "origin".
 */
package de.rendavia.mticket.fragment.dashboard;

import android.view.View;

import de.rendavia.mticket.BaseShopFragment;
import de.rendavia.mticket.buyticket.productvoucher.ProductVoucherFragment;

class ProductVoucherClickListener implements View.OnClickListener {
    final DashboardFragment fragment;

    public ProductVoucherClickListener(final DashboardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        BaseShopFragment productVoucherFragment = new ProductVoucherFragment();
        // The origin is written into the fragment's arguments before the commit, so it is already
        // present when the fragment starts.
        productVoucherFragment.initArguments().putString("origin", "direct");
        fragment.getDashboardActivity().getEosFragmentManager().commitFragment(productVoucherFragment, null, 0, null, true, "ProductVoucherFragment", -1);
    }
}
