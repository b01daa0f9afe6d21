/*
 * Resolves a location name to a single platform Address. The constructor builds a Geocoder only
 * when the platform reports that one is present. If construction throws, it logs the throwable at
 * debug level and leaves the geocoder null. getAddress moves the work onto the io dispatcher from
 * the injected provider and hands this resolver to forwardGeocodeCoroutine; pickNamedAddress then
 * chooses one entry from the returned results.
 */
package app.geocode;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;


import app.dispatchers.DispatcherProvider;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

import java.util.Iterator;
import java.util.List;
import logcat.LogPriority;
import logcat.LogcatKt;
import logcat.LogcatLogger;
import logcat.ThrowablesKt;

public final class AddressResolver implements AddressLookup {

    /**
     * Supplies the io dispatcher that getAddress switches to.
     */
    public final DispatcherProvider callback;

    /**
     * Null when no geocoder is present or when its constructor threw.
     */
    public final Geocoder geocoder;

    public AddressResolver(Context context, DispatcherProvider dispatcherProvider) {
        Geocoder geocoder;
        this.callback = dispatcherProvider;
        try {
            geocoder = Geocoder.isPresent() ? new Geocoder(context) : null;
        } catch (Throwable th) {
            LogPriority logLevel = LogPriority.DEBUG;
            LogcatLogger logger = LogcatLogger.Companion.getLogger();
            // The level check means the throwable is only formatted when debug logging is on.
            if (logger.isLoggable(logLevel)) {
                logger.log(logLevel, LogcatKt.outerClassSimpleNameInternalOnlyDoNotUseKThxBye(this), ThrowablesKt.asLog(th));
            }
            geocoder = null;
        }
        this.geocoder = geocoder;
    }

    // Returns the first address that is not an unnamed street, or null.
    public static final Address pickNamedAddress(AddressResolver resolver, List<? extends Address> list) {
        Object next;
        Iterator<? extends Address> it = list.iterator();
        while (true) {
            if (!it.hasNext()) {
                next = null;
                break;
            }
            next = it.next();
            String featureName = ((Address) next).getFeatureName();
            // Skips an entry only when its feature name equals the marker exactly. For [marker, A,
            // B] the loop stops at A; an empty list, or one holding only marker entries, ends with
            // null.
            if (!(featureName != null && featureName.equals("Straße ohne Straßennamen"))) {
                break;
            }
        }
        return (Address) next;
    }

    /** Runs the geocoder off the main thread, on the io dispatcher. */
    @Override
    public Object getAddress(String locationName, Continuation<? super Address> continuation) {
        return BuildersKt.withContext(callback.getIo(),
                (scope, cont) -> ForwardGeocodeCoroutineKt.forwardGeocodeCoroutine((CoroutineScope) scope, this, locationName, cont),
                continuation);
    }
}
