package de.rendavia.mticket.model.resource;

import java.util.ArrayList;
import java.util.List;

/**
 * The shop's list of resource files (resource_list).
 */
public class ResourceModel {

    private List<ResourceItem> resources;

    public List<ResourceItem> getResources() {
        return resources == null ? new ArrayList<ResourceItem>() : resources;
    }
}
