/*
 * Describes the two ways currencies can be sorted. Each order pairs a sort type with its opposite
 * type and a menu icon resource. Both constants are registered in an immutable map, so findByType
 * can turn a bare sort type back into its full order.
 */
package net.torvitec.exchanger.domain;

import com.google.common.collect.ImmutableMap;

import java.util.Map;

import lombok.Data;

import net.torvitec.exchanger.R;
import net.torvitec.exchanger.domain.constant.CurrencyOrderType;

@Data
public final class CurrencyOrder {

    public static final CurrencyOrder CURRENCY_ORDER_BY_CODE = from(CurrencyOrderType.CODE, CurrencyOrderType.COUNTRY, R.drawable.ic_action_sort_code);
    public static final CurrencyOrder CURRENCY_ORDER_BY_AUTHORITY = from(CurrencyOrderType.COUNTRY, CurrencyOrderType.CODE, R.drawable.ic_action_sort_country);

    /**
     * This map must stay below the two constants. Static fields initialise in declaration order,
     * so moving it above them would put nulls into the builder, and class loading would fail.
     */
    private static final Map<CurrencyOrderType, CurrencyOrder> MAP = ImmutableMap.<CurrencyOrderType, CurrencyOrder>builder()
            .put(CurrencyOrderType.CODE, CurrencyOrder.CURRENCY_ORDER_BY_CODE)
            .put(CurrencyOrderType.COUNTRY, CurrencyOrder.CURRENCY_ORDER_BY_AUTHORITY)
            .build();

    private final CurrencyOrderType type;
    /**
     * Holds the other sort type, e.g. the code order keeps COUNTRY here.
     */
    private final CurrencyOrderType inverse;
    private final int menuIcon;

    private CurrencyOrder(CurrencyOrderType type, CurrencyOrderType inverse, int menuIcon) {
        this.type = type;
        this.inverse = inverse;
        this.menuIcon = menuIcon;
    }

    public static CurrencyOrder from(CurrencyOrderType type, CurrencyOrderType inverse, int menuIcon) {
        return new CurrencyOrder(type, inverse, menuIcon);
    }

    public static CurrencyOrder findByType(CurrencyOrderType type) {
        CurrencyOrder currencyOrder = MAP.get(type);
        // Throws IllegalArgumentException for an unmapped type rather than handing back null.
        if (currencyOrder == null) throw new IllegalArgumentException();
        return currencyOrder;
    }
}
