/*
 * Callbacks that report whether a message download succeeded, failed or found no changes.
 */
package de.rendavia.mticket;

public interface MessageDownloadCallback {
    void onMessageDownloadSuccessful();

    void onMessageDownloadFailed();

    void onMessageDownloadNoChanges();
}
