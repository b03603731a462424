/*
 * Works only by position: insert places the item at the given index, and getItem and getCount read
 * by index.
 */
package net.torvitec.exchanger.domain;

/**
 * The list Rates keeps its rates in; an ArrayAdapter answers all of it.
 */
public interface AbstractListAdapter<T> {

    void add(T item);

    void insert(T item, int index);

    void remove(T item);

    T getItem(int position);

    int getCount();
}
