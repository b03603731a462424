/*
 * Keeps the user's favourite currency codes as an immutable list in memory, loaded from the
 * injected storage on first use and written back after each change. Each mutator builds a new list
 * instead of editing the old one, then calls save, so storage always receives the whole current
 * list.
 */
package net.torvitec.exchanger.infrastructure;

import com.google.common.collect.ImmutableList;
import com.google.inject.Inject;
import com.google.inject.Singleton;

import java.util.List;

import net.torvitec.exchanger.core.Code;
import net.torvitec.exchanger.infrastructure.storage.WriteableDataStorage;

@Singleton
public class Favourites {
    private List<Code> favourites;

    @Inject
    WriteableDataStorage storage;

    public List<Code> getFavorites() {
        return getFavourites();
    }

    public void replace(final List<Code> currencies) {
        final ImmutableList.Builder<Code> builder = ImmutableList.builder();
        builder.addAll(currencies);
        favourites = builder.build();

        save();
    }

    public void append(final Code code) {
        final ImmutableList.Builder<Code> builder = ImmutableList.builder();
        builder.addAll(getFavourites());
        builder.add(code);
        favourites = builder.build();

        save();
    }

    /**
     * Drops every element equal to code, not just the first one; if code is absent the list is
     * rebuilt unchanged and still saved.
     */
    public void remove(Code code) {
        final ImmutableList.Builder<Code> builder = ImmutableList.builder();
        for (final Code c : getFavourites()) {
            if (!c.equals(code)) {
                builder.add(c);
            }
        }

        favourites = builder.build();
        save();
    }

    public boolean contains(final Code code) {
        for (final Code favourite : getFavourites()) {
            if (favourite.equals(code)) {
                return true;
            }
        }

        return false;
    }

    private void save() {
        final List<Code> codes = getFavourites();
        storage.setFavourites(codes);
    }

    /**
     * Storage is read only while the field is null; after that first read, or after any mutation,
     * the in-memory list is used and storage is not read again.
     */
    private List<Code> getFavourites() {
        if (favourites == null) {
            favourites = storage.getFavourites();
        }

        return favourites;
    }
}
