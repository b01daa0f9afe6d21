package lib.core.sdk.ticket;

import android.content.Context;

import androidx.annotation.Nullable;

import app.core.config.AppConfig;
import de.talnolor.ticketing.TicketEosConnector;

/**
 * Starts the ticket shop behind the connector with the backend the configuration names
 * (EOS_BACKEND, EOS_BACKEND_URL, EOS_BACKEND_TOKEN); without a connector there is no shop.
 */
public final class TicketSdk {

    private TicketSdk() {
    }

    public static void init(Context context, @Nullable TicketEosConnector connector) {
        if (connector == null) {
            return;
        }
        AppConfig config = AppConfig.instance;
        connector.initialize(context, config.settings.getString("EOS_BACKEND", null),
                config.settings.getString("EOS_BACKEND_URL", null), config.settings.getString("EOS_BACKEND_TOKEN", null),
                config.getBoolean("EOS_LOCATION_PICKER", false));
    }
}
