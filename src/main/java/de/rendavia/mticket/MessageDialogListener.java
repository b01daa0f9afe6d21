package de.rendavia.mticket;

/**
 * Told what the customer did with a shop message: closed it, or followed its store or web link.
 */
public interface MessageDialogListener {

    void notifyMessageInlineDialogCancelClick();

    void notifyMessageFullscreenDialogCancelClick();

    void notifyMessageOpenStoreLinkClicked(String uri);

    void notifyMessageOpenWebLinkClicked(String uri);
}
