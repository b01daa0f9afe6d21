package lib.base.push.util;

import android.content.Context;

import app.base.net.RequestContext;
import app.base.net.hci.HciClientConfig;
import app.base.net.hci.HciRequestExecutor;
import app.core.push.storage.PushCounterStore;
import app.core.storage.KeyValueStorage;
import app.core.storage.StorageFactory;
import de.talnolor.hci.model.HCIResult;
import de.talnolor.hci.model.HCIServiceError;
import de.talnolor.hci.model.HCIServiceMethod;
import de.talnolor.hci.model.HCIServiceRequest;
import de.talnolor.hci.model.HCIServiceResult;
import de.talnolor.hci.model.HCIServiceResultFrame;
import de.talnolor.hci.model.HCISubscrResultCode;
import de.talnolor.hci.model.HCISubscrResultStatus;

import java.io.IOException;

/**
 * Push state of the app; code reading or writing the "push" store holds the lock of this class.
 * The app's push subscriptions are kept in the "push_subscriptions" store by subscription id
 * (the time of their last message as value); the HCI user of the device in the "push" store.
 */
public final class PushUtils {

    public static final String SUBSCRIPTIONS = "push_subscriptions";
    public static final String HCI_USER_ID = "HCI_USER_ID";

    private PushUtils() {
    }

    /** The HCI subscription service answered, but refused the call (e.g. an unknown user). */
    public static final class RefusedException extends IOException {
        public RefusedException(String message) {
            super(message);
        }
    }

    public static boolean hasLocalSubscription(Context context, String subscriptionId) {
        return subscriptionId != null && StorageFactory.getStorage(SUBSCRIPTIONS).contains(subscriptionId);
    }

    /** The device's user at the HCI subscription service; null before it registered. */
    public static String getHciUserId() {
        synchronized (PushUtils.class) {
            return StorageFactory.getStorage(PushCounterStore.STORAGE).get(HCI_USER_ID);
        }
    }

    public static void setHciUserId(String userId) {
        synchronized (PushUtils.class) {
            KeyValueStorage storage = StorageFactory.getStorage(PushCounterStore.STORAGE);
            if (userId == null) {
                storage.remove(HCI_USER_ID);
            } else {
                storage.put(HCI_USER_ID, userId);
            }
        }
    }

    /**
     * One call of the HCI subscription service; its result, or an IOException with the server's
     * error when the call failed or the service refused it.
     */
    public static <T extends HCIServiceResult> T requestHci(Context context, HCIServiceMethod method,
                                                            HCIServiceRequest body, Class<T> resultType) throws IOException {
        HCIResult result = new HciRequestExecutor(context).execute(new RequestContext(context),
                HciClientConfig.newRequest(context, method, body), null);
        HCIServiceResultFrame frame = result.getSvcResL().isEmpty() ? null : result.getSvcResL().get(0);
        if (frame == null || frame.getErr() != HCIServiceError.OK || !resultType.isInstance(frame.getRes())) {
            throw new IOException(method + " failed: " + (frame != null ? frame.getErr() + " " + frame.getErrTxt() : result.getErr()));
        }
        T res = resultType.cast(frame.getRes());
        Object status;
        try {
            status = resultType.getMethod("getResult").invoke(res);
        } catch (ReflectiveOperationException ignored) {
            status = null; // a result without a status
        }
        if (status instanceof HCISubscrResultStatus
                && ((HCISubscrResultStatus) status).getResultCode() != HCISubscrResultCode.OK) {
            throw new RefusedException(method + " refused: " + ((HCISubscrResultStatus) status).getResultCode()
                    + " " + ((HCISubscrResultStatus) status).getInternalError());
        }
        return res;
    }
}
