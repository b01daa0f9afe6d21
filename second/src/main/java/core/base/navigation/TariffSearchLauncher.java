package core.base.navigation;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import app.core.config.AppConfig;
import core.base.ticketing.filter.TariffFilter;
import de.talnolor.app.WebViewActivity;
import de.talnolor.ticketing.TicketEosConnector;
import lib.core.ticketing.TicketManager;

/**
 * Opens the tariff search with a filter: in the ticket shop, when the app has one (its product
 * list of the filter's "category", else its product list), else the web tariff search
 * (TARIFF_SEARCH_URL in the configuration, the filter appended as query) in the app's web view.
 */
public class TariffSearchLauncher implements Runnable {

    public final Activity activity;
    public final TariffFilter filter;

    public TariffSearchLauncher(Activity activity, TariffFilter filter) {
        this.activity = activity;
        this.filter = filter;
    }

    @Override
    public void run() {
        TicketEosConnector shop = TicketManager.isEnabled(TicketManager.Feature.EOS) ? TicketManager.getService(TicketEosConnector.class) : null;
        if (shop != null) {
            String category = filter.get("category");
            if (category != null) {
                shop.showProductListScreenByCategoryId(activity, false, "category", category);
            } else {
                shop.showTicketsScreen(activity, TicketEosConnector.TICKETS_BUY);
            }
            return;
        }
        String url = AppConfig.instance.settings.getString("TARIFF_SEARCH_URL", null);
        if (url == null) {
            Toast.makeText(activity, de.talnolor.common.R.string.haf_no_result, Toast.LENGTH_SHORT).show();
            return;
        }
        String page = filter.isEmpty() ? url : url + (url.contains("?") ? "&" : "?") + filter.toQuery();
        Uri link = new Uri.Builder().scheme(activity.getString(de.talnolor.android.R.string.haf_inter_app_scheme))
                .authority("webview").appendQueryParameter("url", page).build();
        activity.startActivity(new Intent(Intent.ACTION_VIEW, link).setClass(activity, WebViewActivity.class));
    }
}
