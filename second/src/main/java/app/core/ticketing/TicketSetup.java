package app.core.ticketing;

import android.content.Context;

import app.common.ticketing.CustomerDataCallback;
import de.talnolor.ticketing.TicketEosConnector;

import java.util.Map;

/**
 * The ticket shop set up for the app, as far as other parts use it: the logged-in customer's
 * place, asked for once and handed to a callback.
 */
public class TicketSetup {

    public interface UserPlaceCallback {
        void onUserPlace(String country, String zipcode, String city);
    }

    public final Context context;
    public final TicketEosConnector connector;

    public TicketSetup(Context context, TicketEosConnector connector) {
        this.context = context.getApplicationContext();
        this.connector = connector;
    }

    /** A task that asks the shop for the customer's data and reports the place, if it knows one. */
    public Runnable createTask(UserPlaceCallback callback) {
        return () -> connector.getCustomerData(context, new CustomerDataCallback() {
            @Override
            public void onCustomerData(Map<String, String> data) {
                if (data.get("city") != null) {
                    callback.onUserPlace(data.get("country"), data.get("zipcode"), data.get("city"));
                }
            }
        });
    }
}
