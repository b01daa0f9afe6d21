/*
 * Takes data requests from a ticket web screen, each a provider name plus a JSON body, and passes
 * them to the EOS connector's customer data or customer storage calls. handleRequest returns an
 * md5 key of provider and body at once, and each result sent here through
 * CustomerDataCallback.sendResult carries that key. A request needing a login the user lacks is
 * parked in static fields while the login screen shows, and checkLoginTrigger replays it on the
 * next resume or login event.
 */
package de.talnolor.ticketing.web;

import lib.core.ticketing.TicketManager;

import android.app.Activity;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import de.talnolor.ticketing.EosLoginEventListener;
import de.talnolor.ticketing.TicketEosConnector;

import app.core.ticketing.CustomerDataCallback;
import app.core.ticketing.DeleteStorageCallback;
import app.core.ticketing.ReadStorageCallback;
import app.core.ticketing.WriteStorageCallback;
import app.core.ticketing.web.TicketScreen;
import app.core.utils.EncryptionUtils;
import g.a.y.d0.r;
import g.a.y.f;

import lib.common.util.LazyFactory;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class EosDataRequestHelper extends TicketLifecycleObserver implements EosLoginEventListener {
    /**
     * Read through getConnector, which gives null when the EOS feature is off.
     */
    public final Lazy connectorLazy;
    /**
     * The pending fields are static, so all instances share one parked request, and a newer
     * request that needs a login replaces an older one.
     */
    public static String pendingProvider;
    public static String pendingJson;
    public static boolean pendingLogin;

    public EosDataRequestHelper(Activity activity, TicketScreen screen) {
        super(activity, screen);
        Intrinsics.checkNotNullParameter(activity, "context");
        Intrinsics.checkNotNullParameter(screen, "screen");
        connectorLazy = LazyFactory.lazy(ConnectorSupplier.INSTANCE);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    private final void checkLoginTrigger() {
        // Runs both on ON_RESUME and from onUserLoggedIn; clearing pendingLogin before acting
        // means whichever comes first handles the parked request and the other finds nothing to
        // do.
        if (pendingLogin && pendingProvider != null && pendingJson != null) {
            String providerList = pendingProvider;
            String jsonObject = pendingJson;
            pendingLogin = false;

            TicketEosConnector connector = getConnector();
            // If the login screen was left without logging in, the caller gets no_user under the
            // key that handleRequest already returned.
            if (connector != null && connector.isUserLoggedIn(activity)) {
                handleRequest(providerList, jsonObject);
            } else {
                String md5Key = md5Key(providerList, jsonObject);
                CustomerDataCallback.sendResult(md5Key, providerList, "no_user", null);
            }

            pendingProvider = null;
            pendingJson = null;
        }
    }

    @Override
    public void register() {
        super.register();
        TicketEosConnector connector = getConnector();
        if (connector != null) {
            connector.addLoginEventListener(this);
        }
    }

    @Override
    public void unregister() {
        super.unregister();
        TicketEosConnector connector = getConnector();
        if (connector != null) {
            connector.removeLoginEventListener(this);
        }
    }

    /**
     * Example: provider "eos_shop_customer_data" and body "{}" give the md5 of
     * "eos_shop_customer_data{}", so the same request always maps to the same key.
     */
    public final String md5Key(String providerList, String jsonObject) {
        String key = EncryptionUtils.md5(providerList + jsonObject);
        Intrinsics.checkNotNullExpressionValue(key, "EncryptionUtils.md5(provider + jsonObject)");
        return key;
    }

    public final String handleRequest(String provider, String jsonObject) {
        f gson = new f();
        Object parsed = gson.h(jsonObject, ProviderJsonData.class);
        ProviderJsonData dataObject = (ProviderJsonData) r.a(ProviderJsonData.class).cast(parsed);
        // Taken from TicketManager directly, not through getConnector, so this path skips the EOS
        // feature check.
        TicketEosConnector connector = (TicketEosConnector) TicketManager.getService(TicketEosConnector.class);
        String md5key = md5Key(provider, jsonObject);

        // Storage requests need a name and a key, and a set also needs a value, while a get or
        // delete without a value passes. Failing any of these returns error_query before any login
        // or connector call.
        if (Intrinsics.areEqual(provider, "eos_shop_customer_storage") && (dataObject.getKey() == null || (Intrinsics.areEqual("set", dataObject.getRequest()) && dataObject.getValue() == null) || dataObject.getName() == null)) {
            CustomerDataCallback.sendResult(md5key, provider, "error_query", null);
            return md5key;
        }

        // The key is returned before the login finishes; checkLoginTrigger later replays the
        // stored provider and body and recomputes the same key for the result.
        if (dataObject.getShowLoginScreen() && !connector.isUserLoggedIn(activity)) {
            pendingLogin = true;
            TicketEosConnector connector2 = getConnector();
            if (connector2 != null) {
                connector2.showLoginScreen(activity, true);
            }
            pendingProvider = provider;
            pendingJson = jsonObject;
            return md5key;
        }

        if (provider != null) {
            // Each case pairs a hash value with an equals check on the provider name, so a
            // different string with the same hash falls through to break and gets no_provider.
            switch (provider.hashCode()) {
                case -1616893299:
                    if (provider.equals("eos_shop_customer_storage")) {
                        // A storage request other than get, set or delete starts no call and sends
                        // no result here.
                        if (Intrinsics.areEqual("get", dataObject.getRequest())) {
                            connector.getFromCustomerStorage(activity, dataObject.getName(), dataObject.getKey(), new ReadStorageCallback() {

                            });
                        } else if (Intrinsics.areEqual("set", dataObject.getRequest())) {
                            connector.saveIntoCustomerStorage(activity, dataObject.getName(), dataObject.getKey(), dataObject.getValue(), new WriteStorageCallback() {

                            });
                        } else if (Intrinsics.areEqual("delete", dataObject.getRequest())) {
                            connector.deleteFromCustomerStorage(activity, dataObject.getName(), dataObject.getKey(), new DeleteStorageCallback() {

                            });
                        }
                        return md5key;
                    }
                    break;
                case 1800163544:
                    if (provider.equals("eos_shop_customer_data")) {
                        if (Intrinsics.areEqual("get", dataObject.getRequest())) {
                            connector.getCustomerData(activity, new CustomerDataCallback() {

                            });
                        } else {
                            CustomerDataCallback.sendResult(md5key, provider, "error_query", null);
                        }
                        return md5key;
                    }
                    break;
            }
        }

        // Reached for a null provider or any name other than the two above.
        CustomerDataCallback.sendResult(md5key, provider, "no_provider", null);
        return md5key;
    }

    @Override
    public void onUserLoggedIn() {
        checkLoginTrigger();
    }

    @Override
    public void onUserLoggedOut() {
    }

    public final TicketEosConnector getConnector() {
        return (TicketEosConnector) connectorLazy.getValue();
    }

    public static final class ConnectorSupplier extends Lambda<TicketEosConnector> implements Function0<TicketEosConnector> {
        public static final ConnectorSupplier INSTANCE = new ConnectorSupplier();

        public ConnectorSupplier() {
            super(0);
        }

        @Override
        public TicketEosConnector invoke() {
            return TicketManager.isEnabled(TicketManager.Feature.EOS) ? (TicketEosConnector) TicketManager.getService(TicketEosConnector.class) : null;
        }
    }
}
