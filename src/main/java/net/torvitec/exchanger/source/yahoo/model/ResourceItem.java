/*
 * Wraps one Resource; getResource returns null when the entry lacks that key.
 */
package net.torvitec.exchanger.source.yahoo.model;

/**
 * One entry of the resources array. Gson fills resource by field name.
 */
public class ResourceItem {

    private Resource resource;

    public Resource getResource() {
        return resource;
    }
}
