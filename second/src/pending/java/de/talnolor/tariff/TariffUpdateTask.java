/*
 * Runs a Reconstructor call in the background to refresh the tariff on a given Reconstruction,
 * then reports success to a callback on the main thread. The task can be tied to an optional
 * lifecycle owner. When that owner is destroyed, the task cancels itself and drops its context,
 * callback and owner. Finishing with a result, being cancelled and the owner's destruction all
 * lead to clearReferences, which also unregisters the observer.
 */
package de.talnolor.tariff;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.AsyncTask;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import app.core.request.ContextHolder;
import app.core.service.Reconstructor;
import app.core.model.Reconstruction;
import app.core.model.impl.ReconstructionImpl;

public class TariffUpdateTask extends AsyncTask<Reconstruction, Integer, Boolean> implements DefaultLifecycleObserver {

    @SuppressLint("StaticFieldLeak")
    public Context context;
    public TariffUpdateCallback callback;
    public LifecycleOwner lifecycleOwner;

    /**
     * Registering as an observer is what lets onDestroy cancel the task when the owner's lifecycle
     * ends.
     */
    public TariffUpdateTask(@Nullable LifecycleOwner lifecycleOwner, @NonNull Context context, @NonNull TariffUpdateCallback callback) {
        this.lifecycleOwner = lifecycleOwner;
        this.context = context;
        this.callback = callback;
        if (lifecycleOwner != null) {
            lifecycleOwner.getLifecycle().addObserver(this);
        }
    }

    /**
     * This can run more than once, because later calls find null fields and only reassign null.
     */
    public final void clearReferences() {
        if (lifecycleOwner != null) {
            lifecycleOwner.getLifecycle().removeObserver(this);
        }
        lifecycleOwner = null;
        context = null;
        callback = null;
    }

    public void release() {
        clearReferences();
    }

    @Override
    public Boolean doInBackground(Reconstruction... reconstructions) {
        Boolean success = false;

        // The field is copied first because clearReferences on the main thread can set it to null
        // while this runs.
        Context ctx = context;
        // Only the first Reconstruction is used, and it must have a reconstruction key; otherwise
        // the result is false with no work done.
        if (ctx != null && !isCancelled() && reconstructions != null && reconstructions.length != 0 && reconstructions[0] != null && reconstructions[0].getReconstructionKey() != null) {
            Reconstruction reconstruction = Reconstructor.reconstruct(ctx, reconstructions[0], null, null, new ContextHolder(ctx), null);
            if (reconstruction != null && !isCancelled()) {
                // The new tariff is written into the caller's own object, so the caller sees the
                // update on the instance it passed in; this relies on the reconstructor returning
                // a ReconstructionImpl.
                reconstructions[0].setTariff(((ReconstructionImpl) reconstruction).tariff);
                success = true;
            }
        }
        return success;
    }

    @Override
    public void onPostExecute(Boolean missedBookingId) {
        // The callback is kept in a local before clearReferences clears the field; the Boolean
        // passed on is the success flag from doInBackground.
        TariffUpdateCallback tmpCallback = callback;
        clearReferences();
        tmpCallback.onResult(missedBookingId);
    }

    @Override
    public void onCancelled(Boolean missedBookingId) {
        release();
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        // Once cancelled, AsyncTask delivers onCancelled instead of onPostExecute, so the callback
        // is not called for a destroyed owner.
        cancel(true);
        clearReferences();
    }

    public interface TariffUpdateCallback {
        @MainThread
        void onResult(boolean b);
    }

}
