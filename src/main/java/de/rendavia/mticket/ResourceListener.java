package de.rendavia.mticket;

import de.rendavia.mticket.model.resource.ResourceItem;

import java.io.File;

/**
 * Told when a resource file of the shop was loaded, and when a resource sync ended.
 */
public interface ResourceListener {

    void onResourceFileLoaded(ResourceItem item, File file);

    default void onDataRefresh(boolean success) {
    }
}
