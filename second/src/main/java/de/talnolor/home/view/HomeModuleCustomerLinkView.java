/*
 * Inflates the customer link module layout and, when that layout has the link view, hands clicks
 * on it to a CustomerLinkClickListener that receives this module.
 */
package de.talnolor.home.view;

import android.content.Context;
import android.view.View;

import de.talnolor.android.R;

import app.core.home.module.CustomerLinkClickListener;
import app.core.main.MenuHolder;

public class HomeModuleCustomerLinkView extends HomeModuleView {

    public MenuHolder dataProvider;

    public HomeModuleCustomerLinkView(Context context) {
        super(context);

        inflateLayout(R.layout.haf_view_home_module_customerlink);

        // Searched inside contentView after inflation; a layout without this id gets no click
        // handling.
        View customerLinkView = contentView.findViewById(de.talnolor.common.R.id.home_module_customerlink_view);
        if (customerLinkView != null) {
            customerLinkView.setOnClickListener(new CustomerLinkClickListener(this));
        }
    }
}
