/*
 * Serves two roles, chosen by constructor. The no-argument form is a builder: set callback to a
 * RemoteCall, behavior to a feature array, and enabled and offset, then build creates a kind-0
 * LicenseCallTask that invokes the callback. The other forms wrap a bottom sheet (mode 1) or a
 * side sheet (mode 2). Their updateOffset records an offset and posts the callback onto the
 * sheet's view for the next animation frame, but only when enabled is false, and it then sets
 * enabled.
 */
package apiclient.internal;

import android.view.View;

import androidx.core.view.ViewCompat;

import com.google.android.gms.common.internal.Preconditions;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.sidesheet.SideSheetBehavior;

import features.ApiFeature;

import ui.DispatchRunnable;

import java.lang.ref.Reference;

public final class SheetBehaviorHelper {
    public Object behavior;
    public Object callback;
    public int mode;
    public boolean enabled;
    public int offset;

    public SheetBehaviorHelper() {
        this.mode = 0;
        // Builder defaults become allowAutoResolve true and request code 0 in build.
        this.enabled = true;
        this.offset = 0;
    }

    public SheetBehaviorHelper(BottomSheetBehavior behavior) {
        this.mode = 1;
        this.behavior = behavior;
        this.callback = new DispatchRunnable(this, 4);
    }

    public SheetBehaviorHelper(BottomSheetBehavior behavior, int ignored) {
        // The int argument is unused; this delegates to the single-argument form.
        this(behavior);
    }

    public SheetBehaviorHelper(SideSheetBehavior behavior) {
        this.mode = 2;
        this.behavior = behavior;
        this.callback = new androidx.compose.material.ripple.a_2(this, 6);
    }

    public final LicenseCallTask build() {
        boolean hasCallback = true;
        if (this.callback == null) {
            hasCallback = false;
        }
        // checkState throws IllegalStateException when no callback was set.
        Preconditions.checkState(hasCallback, "execute parameter required");
        // This helper is passed as the payload so LicenseCallTask kind 0 can read callback;
        // behavior must hold an ApiFeature array or null.
        return new LicenseCallTask(this, (ApiFeature[]) this.behavior, this.enabled, this.offset);
    }

    public final void updateOffset(final int i) {
        switch (this.mode) {
            case 1:
                final BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) this.behavior;
                Reference reference = bottomSheetBehavior.U;
                // While the view reference is unset or cleared, nothing happens and offset is not
                // recorded.
                if (reference == null || reference.get() == null) {
                    return;
                }
                this.offset = i;
                // A set enabled flag means a post is already outstanding; until it is cleared,
                // later calls only update offset.
                if (this.enabled) {
                    return;
                }
                ViewCompat.postOnAnimation((View) bottomSheetBehavior.U.get(), (Runnable) this.callback);
                this.enabled = true;
                return;
            default:
                final SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) this.behavior;
                Reference reference2 = sideSheetBehavior.n;
                if (reference2 == null || reference2.get() == null) {
                    return;
                }
                this.offset = i;
                if (this.enabled) {
                    return;
                }
                ViewCompat.postOnAnimation((View) sideSheetBehavior.n.get(), (Runnable) this.callback);
                this.enabled = true;
                return;
        }
    }
}
