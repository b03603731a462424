/*
 * Gson target for the response's top level, holding its list.
 */
package net.torvitec.exchanger.source.yahoo.model;

public class RootObject {

    private ListObject list;

    public ListObject getList() {
        return list;
    }
}
