/*
 * Moves settings from a serialized board file in the app's files directory into
 * WriteableDataStorage. load() reads a fixed sequence of fields with ObjectInputStream and checks
 * an identifier and version header. It then stores the main line amount, per-pair invert modes and
 * a favourites list built from the currencies it recognises. exists() and delete() work on the
 * same file path, and delete() also removes a rates file that load() never reads.
 */
package net.torvitec.exchanger.infrastructure.initialiser;

import android.content.Context;

import com.google.common.base.Optional;
import com.google.common.collect.Lists;
import com.google.common.collect.Sets;
import com.google.inject.Inject;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.math.BigDecimal;
import java.util.Set;

import net.torvitec.exchanger.core.Amount;
import net.torvitec.exchanger.core.Code;
import net.torvitec.exchanger.core.Pair;
import net.torvitec.exchanger.domain.Currency;
import net.torvitec.exchanger.domain.constant.InvertMode;
import net.torvitec.exchanger.infrastructure.CurrencyRegistry;
import net.torvitec.exchanger.infrastructure.storage.WriteableDataStorage;

public class LegacyInitializer {

    private static final String BOARD_FILE_NAME = "forexboard.dat";

    private static final String RATES_FILE_NAME = "forexrates.dat";

    /**
     * These are the header values load() requires. Any other identifier or version fails with
     * IOException before anything is stored.
     */
    private static final int BOARD_FILE_IDENTIFIER = 0xDEADFACE;

    private static final int BOARD_FILE_VERSION = 1;

    @Inject
    private Context context;

    @Inject
    private CurrencyRegistry registry;

    @Inject
    private WriteableDataStorage storage;

    public boolean exists() {
        final File file = new File(context.getFilesDir(), BOARD_FILE_NAME);
        return file.exists();
    }

    /**
     * Fields must be read in the order they were written: int identifier, int version, UTF base
     * code, double quantity and int pair count. Each pair then holds a UTF base, UTF counter,
     * boolean invert, UTF url and two doubles. Storage writes happen as fields are read, so a
     * failure partway through leaves the earlier writes in place.
     */
    public void load() throws Exception {

        ObjectInputStream ois = null;

        try {
            final FileInputStream fis = context.openFileInput(BOARD_FILE_NAME);
            ois = new ObjectInputStream(fis);
            int id = ois.readInt();
            if (id != BOARD_FILE_IDENTIFIER) {
                throw new IOException("Invalid file identifier");
            }
            int version = ois.readInt();
            if (version != BOARD_FILE_VERSION) {
                throw new IOException("Invalid file version");
            }
            // The linked set keeps first-seen order and drops repeats. For example, base EUR with
            // pairs EUR/USD and GBP/USD yields EUR, USD.
            final Set<Code> favourites = Sets.newLinkedHashSet();

            // Main line currency
            final Optional<Currency> base = Optional.fromNullable(registry.findByCode(ois.readUTF()));
            // The quantity is read even when the base code is unknown, which keeps the stream
            // aligned for the fields that follow. new BigDecimal(double) keeps the double's exact
            // binary value.
            double quantity = ois.readDouble();
            if (base.isPresent()) {
                final Amount amount = Amount.from(Code.valueOf(base.get().getCode().name()), new BigDecimal(quantity));
                storage.setAmount(amount);

                // Add to favourites
                favourites.add(Code.valueOf(base.get().getCode().name()));
            }

            int size = ois.readInt();
            for (int index = 0; index < size; index++) {
                // An unknown code gives an absent Optional, but the rest of the entry is still
                // consumed below so the next entry starts at the right place.
                final Optional<Currency> baseCurrency = Optional.fromNullable(registry.findByCode(ois.readUTF()));
                final Optional<Currency> counterCurrency = Optional.fromNullable(registry.findByCode(ois.readUTF()));
                boolean invert = ois.readBoolean();

                // Skip the stored historical url and rates
                ois.readUTF();
                ois.readDouble();
                ois.readDouble();

                // Add to favourites
                if (counterCurrency.isPresent()) {
                    favourites.add(Code.valueOf(counterCurrency.get().getCode().name()));
                }

                // Invert mode is stored only when both codes are known, while a known counter
                // alone still becomes a favourite.
                if (baseCurrency.isPresent() && counterCurrency.isPresent()) {
                    // Setup the invert mode for pair
                    final Pair pair = Pair.from(Code.valueOf(baseCurrency.get().getCode().name()), Code.valueOf(counterCurrency.get().getCode().name()));
                    final InvertMode mode = invert ? InvertMode.INVERT : InvertMode.NONE;
                    storage.setInvertModeFor(pair, mode);
                }
            }

            // Save favourites
            if (!favourites.isEmpty()) {
                // When no currency was recognised, the stored favourites are left unchanged.
                storage.setFavourites(Lists.newArrayList(favourites));
            }
        } finally {
            // ois is null only if opening the file or constructing the stream threw.
            if (ois != null) {
                ois.close();
            }
        }
    }

    /**
     * Each file is deleted only if present, so repeated calls do nothing further.
     */
    public void delete() {
        File boardFile = new File(context.getFilesDir(), BOARD_FILE_NAME);
        if (boardFile.exists()) {
            boardFile.delete();
        }
        File ratesFile = new File(context.getFilesDir(), RATES_FILE_NAME);
        if (ratesFile.exists()) {
            ratesFile.delete();
        }
    }
}
