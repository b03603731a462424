/*
 * Links a ResourceItem to its Fields, the symbol and price.
 */
package net.torvitec.exchanger.source.yahoo.model;

/**
 * One quote. Gson fills fields by field name.
 */
public class Resource {

    private Fields fields;

    public Fields getFields() {
        return fields;
    }
}
