package tracking;

import app.ui.event.ErrorAction;

/**
 * The home screen's box asking to share contacts was closed.
 */
public final class ShareContactsClose implements ErrorAction {
    public static final ShareContactsClose INSTANCE = new ShareContactsClose();
}
