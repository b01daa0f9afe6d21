package de.rendavia.mticket;

import androidx.annotation.NonNull;

import de.rendavia.mticket.model.manifest.HtaccessEntry;

import java.util.List;

/**
 * A screen that downloads a protected file (the receipt): it gets the credentials stored for the
 * file's host (EmptyIndexedAction) and starts the download with them.
 */
public interface FailedState {
    void startDownload(@NonNull List<HtaccessEntry> authEntries);
}
