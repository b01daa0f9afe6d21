/*
 * LantaTroAction2 value carrying one muted flag, which alone decides equality, hash and printed
 * text.
 */
package notifications.disturbance;

import format.AppendHelper;

public final class MuteToggledAction extends LantaTroAction2 {
    public final boolean muted;

    public MuteToggledAction(boolean z) {
        this.muted = z;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MuteToggledAction)) {
            return false;
        }
        // Two actions match exactly when their muted flags agree.
        if (this.muted != ((MuteToggledAction) obj).muted) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // 1231 for muted, 1237 otherwise.
        return Boolean.hashCode(this.muted);
    }

    public final String toString() {
        return AppendHelper.appendAndBuild(new StringBuilder("MuteToggled(muted="), this.muted, ")");
    }
}
