/*
 * Chooses starting favourites and a main line amount from the SIM country. Currency codes mapped
 * to the detected country come first, followed by eight presets, with duplicates dropped and the
 * list cut to eight entries. The first entry becomes the main line currency, paired with its
 * default quantity from QuantityRegistry.
 */
package net.torvitec.exchanger.infrastructure.initialiser;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;
import com.google.common.collect.Sets;
import com.google.inject.Inject;

import java.math.BigDecimal;
import java.util.List;
import java.util.Set;

import net.torvitec.exchanger.core.Amount;
import net.torvitec.exchanger.core.Code;
import net.torvitec.exchanger.domain.model.country.Country;
import net.torvitec.exchanger.core.mapping.UsageMapping;
import net.torvitec.exchanger.core.registry.QuantityRegistry;
import net.torvitec.exchanger.infrastructure.storage.WriteableDataStorage;

public class LocalizedInitializer {

    private static final int MAX_FAVOURITES_SIZE = 8;

    /**
     * There are eight presets, so the combined list always has at least one entry and list.get(0)
     * below cannot fail.
     */
    private static final List<Code> PRESETS = ImmutableList.of(Code.USD, Code.EUR, Code.JPY, Code.GBP,
            Code.CHF, Code.CAD, Code.AUD, Code.NZD);

    @Inject
    private Context context;

    @Inject
    private QuantityRegistry quantityRegistry;

    @Inject
    private UsageMapping mapping;

    @Inject
    private WriteableDataStorage storage;

    public void initialiseFavourites() {

        final TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        final String countryCode = telephonyManager.getSimCountryIso();

        final Country country = toCountry(countryCode);
        final List<Code> codes = mapping.findCodesByCountry(country);

        // Add all currencies for detected country and default presets
        final Set<Code> favourites = Sets.newLinkedHashSet();
        // Country codes are added first so they survive trimming. With [CHF], the duplicate preset
        // CHF is dropped, leaving eight entries. With two non-preset codes, the last two presets,
        // AUD and NZD, are removed.
        favourites.addAll(codes);
        favourites.addAll(PRESETS);

        final List<Code> list = Lists.newArrayList(favourites);

        // Limit maximum available favourite items
        while (list.size() > MAX_FAVOURITES_SIZE) {
            list.remove(list.size() - 1);
        }

        storage.setFavourites(list);

        // Use first favourited item as main line currency
        final Code reference = list.get(0);

        // Find default amount for main line currency
        final BigDecimal quantity = quantityRegistry.findQuantityFor(reference);
        final Amount amount = Amount.from(reference, quantity);

        storage.setAmount(amount);
    }

    /**
     * A null code falls back to US. Otherwise the code is upper-cased and looked up by constant
     * name, and any exception, such as a name with no matching constant, also falls back to US.
     */
    private Country toCountry(final String countryCode) {
        Country country;

        if (countryCode == null) {
            country = Country.US;
        } else {
            final String value = countryCode.toUpperCase();
            try {
                country = Country.valueOf(value);
            } catch (Exception e) {
                country = Country.US;
            }
        }

        return country;
    }
}
