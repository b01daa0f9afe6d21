package de.rendavia.mticket.model.manifest;

import java.util.ArrayList;
import java.util.List;

/**
 * One message file of the shop (messages/{id}): its messages.
 */
public class ManifestItem {

    private List<ManifestMessage> messages;

    public List<ManifestMessage> getMessages() {
        return messages == null ? new ArrayList<ManifestMessage>() : messages;
    }
}
