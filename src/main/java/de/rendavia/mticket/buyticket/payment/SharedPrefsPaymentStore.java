/*
 * Persists the default quick-checkout payment identifier in shared preferences under one key.
 * Reads run on the calling thread, while writes and removals run as AsyncTasks. A read right after
 * setDefaultPayment or clearDefaultPayment may therefore still see the old value.
 */
package de.rendavia.mticket.buyticket.payment;

import android.content.Context;
import android.os.AsyncTask;

import de.rendavia.mticket.sharedprefs.MobileShopPrefKey;
import de.rendavia.mticket.sharedprefs.SharedPrefsHelper;

import java.lang.ref.WeakReference;

public class SharedPrefsPaymentStore implements PaymentStore {
    /**
     * The Context is held weakly so the store does not keep it alive, which means get() can return
     * null once it is collected.
     */
    private WeakReference<Context> contextRef;

    public SharedPrefsPaymentStore(Context context) {
        contextRef = new WeakReference<>(context);
    }

    /**
     * An empty string is passed as the fallback for when nothing has been saved.
     */
    public String getDefaultPayment() {
        return SharedPrefsHelper.getString2(contextRef.get(),
                MobileShopPrefKey.DEFAULT_QUICK_CHECKOUT_PAYMENT_KEY,
                "");
    }

    public void setDefaultPayment(String methodUuid) {
        new SharedPrefsPaymentStore.SetDefaultPaymentTask(contextRef).execute(methodUuid);
    }

    public void clearDefaultPayment() {
        new SharedPrefsPaymentStore.ClearDefaultPaymentTask(contextRef).execute();
    }

    /**
     * The class is static so the task holds no reference to the store; it shares the store's
     * WeakReference instead.
     */
    public static class SetDefaultPaymentTask extends AsyncTask<String, Void, Void> {
        private WeakReference<Context> contextRef;

        public SetDefaultPaymentTask(WeakReference<Context> contextRef) {
            this.contextRef = contextRef;
        }

        @Override
        public Void doInBackground(String... methodUuid) {
            // Only the first argument is saved, so execute must be given at least one value.
            SharedPrefsHelper.saveString(contextRef.get(),
                    MobileShopPrefKey.DEFAULT_QUICK_CHECKOUT_PAYMENT_KEY,
                    methodUuid[0]);
            return null;
        }
    }

    public static class ClearDefaultPaymentTask extends AsyncTask<Void, Void, Void> {
        private WeakReference<Context> contextRef;

        public ClearDefaultPaymentTask(WeakReference<Context> contextRef) {
            this.contextRef = contextRef;
        }

        @Override
        public Void doInBackground(Void... voids) {
            SharedPrefsHelper.removeValue(contextRef.get(),
                    MobileShopPrefKey.DEFAULT_QUICK_CHECKOUT_PAYMENT_KEY);
            return null;
        }
    }
}
