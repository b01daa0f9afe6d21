package app.common.ticketing;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Receives the customer data a ticketing library holds about the logged-in user. Web ticket pages
 * ask for such data by request key; {@link #sendResult} delivers the answer (or why there is none:
 * "no_user", "error_query", "no_provider") to the registered {@link ResultListener}s.
 */
public abstract class CustomerDataCallback {

    public interface ResultListener {
        void onResult(String requestKey, String provider, String status, String data);
    }

    private static final List<ResultListener> LISTENERS = new CopyOnWriteArrayList<>();

    public static void addResultListener(ResultListener listener) {
        LISTENERS.add(listener);
    }

    public static void removeResultListener(ResultListener listener) {
        LISTENERS.remove(listener);
    }

    public static void sendResult(String requestKey, String provider, String status, String data) {
        for (ResultListener listener : LISTENERS) {
            listener.onResult(requestKey, provider, status, data);
        }
    }

    /** The user's data by field name (e.g. "country", "zipcode", "city"); empty when unknown. */
    public void onCustomerData(Map<String, String> data) {
    }
}
