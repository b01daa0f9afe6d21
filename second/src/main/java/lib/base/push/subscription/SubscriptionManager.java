package lib.base.push.subscription;

import android.content.Context;

import app.core.push.storage.PushCounterStore;
import app.core.storage.KeyValueStorage;
import app.core.storage.StorageFactory;
import de.talnolor.hci.model.HCIServiceMethod;
import de.talnolor.hci.model.HCIServiceRequest_SubscrSearch;
import de.talnolor.hci.model.HCIServiceResult_SubscrSearch;
import de.talnolor.hci.model.HCISubscrResultId;
import lib.base.push.util.PushUtils;
import lib.base.request.RequestOptions;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * The app's push subscriptions. With the HCI subscription service they are the ones the server
 * keeps for the device's user (SubscrSearch); without it the ones kept on the device. A load keeps
 * them in the "push_subscriptions" store (id to time of the last message) and counts the messages
 * for the drawer: TOTAL_EVENT_COUNT subscriptions with a message, TOTAL_NEW_EVENT_COUNT messages
 * not seen yet (a subscription whose last message changed since the previous load).
 */
public class SubscriptionManager {

    public final Context context;
    public final RequestOptions options;
    public final boolean hci;

    public SubscriptionManager(Context context, RequestOptions options, boolean hci) {
        this.context = context;
        this.options = options;
        this.hci = hci;
    }

    /** Loads all subscriptions; fromServer false counts the kept ones again. */
    public void load(SubscriptionListener listener, boolean fromServer) {
        listener.onStart();
        try {
            Map<String, String> found = fromServer && hci ? search() : null;
            update(found, null);
            listener.onComplete();
        } catch (IOException e) {
            listener.onResult(e.getMessage());
        }
    }

    /** Loads one subscription; it is dropped when the server does not have it any more. */
    public void load(SubscriptionListener listener, String subscriptionId) {
        listener.onStart();
        try {
            update(hci ? search() : null, subscriptionId);
            listener.onComplete();
        } catch (IOException e) {
            listener.onResult(e.getMessage());
        }
    }

    private Map<String, String> search() throws IOException {
        String userId = PushUtils.getHciUserId();
        if (userId == null) {
            throw new IOException("The device is not registered for push messages");
        }
        HCIServiceRequest_SubscrSearch request = new HCIServiceRequest_SubscrSearch();
        request.setUserId(userId);
        request.setOnlySubIds(true);
        HCIServiceResult_SubscrSearch result = PushUtils.requestHci(context, HCIServiceMethod.SUBSCR_SEARCH,
                request, HCIServiceResult_SubscrSearch.class);
        Map<String, String> found = new HashMap<>();
        if (result.getIdSubscrL() != null) {
            for (HCISubscrResultId id : result.getIdSubscrL()) {
                found.put(String.valueOf(id.getSubscrId()), id.getLastPush() != null ? id.getLastPush() : "");
            }
        }
        return found;
    }

    /** Keeps the found subscriptions (all, or the one given) and counts their messages. */
    private void update(Map<String, String> found, String only) {
        synchronized (PushCounterStore.class) {
            KeyValueStorage kept = StorageFactory.getStorage(PushUtils.SUBSCRIPTIONS);
            int newEvents = 0;
            if (found != null) {
                for (String id : kept.keys()) {
                    if ((only == null || only.equals(id)) && !found.containsKey(id)) {
                        kept.remove(id);
                    }
                }
                for (Map.Entry<String, String> entry : found.entrySet()) {
                    if (only != null && !only.equals(entry.getKey())) {
                        continue;
                    }
                    String before = kept.get(entry.getKey());
                    if (!entry.getValue().isEmpty() && !entry.getValue().equals(before)) {
                        newEvents++;
                    }
                    kept.put(entry.getKey(), entry.getValue());
                }
            }
            int events = 0;
            for (String id : kept.keys()) {
                String lastPush = kept.get(id);
                if (lastPush != null && !lastPush.isEmpty()) {
                    events++;
                }
            }
            KeyValueStorage counters = StorageFactory.getStorage(PushCounterStore.STORAGE);
            String before = counters.get(PushCounterStore.TOTAL_NEW_EVENT_COUNT);
            int newTotal = newEvents + (before != null && before.matches("\\d+") ? Integer.parseInt(before) : 0);
            counters.put(PushCounterStore.TOTAL_EVENT_COUNT, String.valueOf(events));
            counters.put(PushCounterStore.TOTAL_NEW_EVENT_COUNT, String.valueOf(newTotal));
        }
    }
}
