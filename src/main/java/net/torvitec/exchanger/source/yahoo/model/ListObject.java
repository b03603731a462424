/*
 * Holds the resources list; Gson leaves it null, not empty, when the key is missing.
 */
package net.torvitec.exchanger.source.yahoo.model;

import java.util.List;

/**
 * The "list" object of the quote JSON. Gson fills resources by field name.
 */
public class ListObject {

    private List<ResourceItem> resources;

    public List<ResourceItem> getResources() {
        return resources;
    }
}
