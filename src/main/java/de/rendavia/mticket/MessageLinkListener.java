package de.rendavia.mticket;

import de.rendavia.mticket.model.manifest.ManifestMessage;

import java.util.List;

/**
 * Gets the shop messages of a screen once they are loaded.
 */
public interface MessageLinkListener {

    void onMessageListLoaded(List<ManifestMessage> messages);
}
