/*
 * On a press, records the press on the customer link module, then opens the CUSTOMER_LINK_URL
 * setting with the pressed view's context through AppFlags.openUrl; when that setting is missing,
 * the press is only recorded.
 */
package app.core.home.module;

import android.view.View;

import app.core.config.AppConfig;
import app.core.util.AppFlags;
import de.talnolor.home.view.HomeModuleCustomerLinkView;

/**
 * Opens the customer page of the transport company (CUSTOMER_LINK_URL in the configuration).
 */
public class CustomerLinkClickListener implements View.OnClickListener {

    public final HomeModuleCustomerLinkView module;

    public CustomerLinkClickListener(HomeModuleCustomerLinkView module) {
        this.module = module;
    }

    @Override
    public void onClick(View view) {
        module.trackPressed();
        String url = AppConfig.instance.settings.getString("CUSTOMER_LINK_URL", null);
        if (url != null) {
            AppFlags.openUrl(view.getContext(), url, 0);
        }
    }
}
