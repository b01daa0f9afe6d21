/*
 * Creates pairs of done and cancel custom-scheme URIs that share one random id. For each id it
 * records which fragment, request code and extras are waiting for the browser to return, and finds
 * that record again when either URI comes back. The key is the URI's last path segment, so both
 * URIs of a pair map to the same entry. Entries hold the fragment weakly and keep its tag, so
 * findPendingResult can find the fragment again through the navigator after it is gone or the
 * activity was recreated. saveState and restoreState carry the map across recreation as a list of
 * bundles.
 */
package de.rendavia.mticket;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.fragment.app.Fragment;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Addresses the payment provider's page sends the browser back to when it is done, and the screen
 * that waits for each one: "<package>.tickeos://browser_done/<id>" (the purchase is done) with
 * "<package>.tickeos://browser_cancel/<id>" beside it. The activity hands the address back to the
 * screen as an activity result.
 */
public class UriPairHelper {

    /**
     * Bundle key for the saved list of pending entries; prefixed with the class name so it can't
     * clash with other keys in the same Bundle.
     */
    private static final String KEY_PENDING = UriPairHelper.class.getName() + ".PENDING";

    /**
     * A done address and its cancel address.
     */
    public static class UriPair {
        private final Uri uri;
        private final Uri cancelUri;

        UriPair(Uri uri, Uri cancelUri) {
            this.uri = uri;
            this.cancelUri = cancelUri;
        }

        public Uri getUri() {
            return uri;
        }

        public Uri getCancelUri() {
            return cancelUri;
        }
    }

    /**
     * The screen waiting for an address, its request code and what it wants back.
     */
    public static class PendingBrowserResult {
        /**
         * Weak so a pending entry does not keep a destroyed fragment alive; findPendingResult
         * falls back to fragmentTag once this has been cleared.
         */
        public final WeakReference<Fragment> fragmentRef;
        public final int requestCode;
        public final Parcelable extras;
        /**
         * The fragment's tag at registration; after restoreState it is the only way to find the
         * fragment again, because the reference itself is never saved.
         */
        final String fragmentTag;

        PendingBrowserResult(Fragment fragment, String fragmentTag, int requestCode, Parcelable extras) {
            this.fragmentRef = new WeakReference<>(fragment);
            this.fragmentTag = fragmentTag;
            this.requestCode = requestCode;
            this.extras = extras;
        }
    }

    private final Activity activity;
    private final FragmentNavigator navigator;
    /**
     * Keyed by the id shared by both URIs of a pair; restoreState also fills it.
     */
    private final Map<String, PendingBrowserResult> pending = new HashMap<>();

    public UriPairHelper(Activity activity, FragmentNavigator navigator) {
        this.activity = activity;
        this.navigator = navigator;
    }

    private String scheme() {
        return activity.getPackageName() + ".tickeos";
    }

    public UriPair createUriPair() {
        // A random UUID gives each pair its own id, so several browser flows can wait at once
        // without overwriting each other's entry.
        String id = UUID.randomUUID().toString();
        return new UriPair(Uri.parse(scheme() + "://browser_done/" + id), Uri.parse(scheme() + "://browser_cancel/" + id));
    }

    private static String idOf(Uri uri) {
        return uri == null ? null : uri.getLastPathSegment();
    }

    public void register(Uri doneUri, Fragment fragment, int requestCode, Parcelable extras) {
        // Only the id is stored, so registering the done URI also covers its cancel URI;
        // registering the same id again replaces the entry. fragment must not be null, since its
        // tag is read.
        pending.put(idOf(doneUri), new PendingBrowserResult(fragment, fragment.getTag(), requestCode, extras));
    }

    /**
     * The screen waiting for the address (done or cancel); null for an address of none.
     */
    public PendingBrowserResult findPendingResult(Uri uri) {
        PendingBrowserResult result = pending.get(idOf(uri));
        // The fragment is searched for only when the weak reference has emptied and a tag exists;
        // an entry whose fragment is still alive is returned unchanged.
        if (result != null && result.fragmentRef.get() == null && result.fragmentTag != null) {
            Fragment fragment = navigator.findFragment(result.fragmentTag);
            if (fragment != null) {
                // Replaces the entry with one pointing at the re-found fragment, so later lookups
                // skip the search; if the tag finds nothing, the entry is returned with an empty
                // reference.
                result = new PendingBrowserResult(fragment, result.fragmentTag, result.requestCode, result.extras);
                pending.put(idOf(uri), result);
            }
        }
        return result;
    }

    public void removeDoneUri(Intent data) {
        if (data != null) {
            removeDoneUri(data.getData());
        }
    }

    public void removeDoneUri(Uri uri) {
        pending.remove(idOf(uri));
    }

    public static boolean hasSavedState(Bundle state) {
        // Tells a recreated activity, whose pending entries must be brought back with
        // restoreState, from a fresh start.
        return state != null && state.containsKey(KEY_PENDING);
    }

    public void saveState(Bundle state) {
        ArrayList<Bundle> entries = new ArrayList<>();
        for (Map.Entry<String, PendingBrowserResult> entry : pending.entrySet()) {
            Bundle b = new Bundle();
            b.putString("id", entry.getKey());
            // Only the tag is written, not the fragment; extras go into the Bundle as a
            // Parcelable.
            b.putString("tag", entry.getValue().fragmentTag);
            b.putInt("code", entry.getValue().requestCode);
            b.putParcelable("extras", entry.getValue().extras);
            entries.add(b);
        }
        state.putParcelableArrayList(KEY_PENDING, entries);
    }

    public void restoreState(Bundle state) {
        // Without the key nothing is restored; a restored id overwrites an entry already under the
        // same id.
        ArrayList<Bundle> entries = state.getParcelableArrayList(KEY_PENDING);
        if (entries != null) {
            for (Bundle b : entries) {
                // Restored entries start with a null fragment, so the first findPendingResult for
                // each one resolves the fragment by its tag.
                pending.put(b.getString("id"), new PendingBrowserResult(null, b.getString("tag"), b.getInt("code"), b.getParcelable("extras")));
            }
        }
    }
}
