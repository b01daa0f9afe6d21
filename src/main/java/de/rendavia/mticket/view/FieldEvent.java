/*
 * Carries an action name plus an optional Bundle of extras to FieldEventListener. The extras are
 * created lazily, so the event allocates no Bundle unless something asks for it.
 */
package de.rendavia.mticket.view;

import android.os.Bundle;

public class FieldEvent {
    private String action;
    private Bundle extras;

    public FieldEvent(String action) {
        this.action = action;
    }

    public String getAction() {
        return action;
    }

    /**
     * Creates the Bundle on first use. Until then getExtras returns null.
     */
    public Bundle getOrCreateExtras() {
        if (extras == null) extras = new Bundle();
        return extras;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();

        sb.append("FieldEvent{");
        sb.append("scp=");
        sb.append("GLOBAL");
        sb.append(", act='").append(action).append('\'');
        sb.append(", ");
        // toString reports only whether extras exist, not their contents.
        sb.append(extras != null ? "(has extras)}" : "}");

        return sb.toString();
    }

    public Bundle getExtras() {
        return extras;
    }
}
