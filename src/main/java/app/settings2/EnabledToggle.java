/*
 * Extends ApiKey with a setter that switches the enabled flag.
 */
package app.settings2;

import app.ui.event.ApiKey;

public interface EnabledToggle extends ApiKey {
    public void setEnabled(boolean isEnabled);
}
