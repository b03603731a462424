/*
 * Base for one-shot events: consumed starts false and consume sets it true, and since the field is
 * private nothing here resets it.
 */
package net.torvitec.exchanger.domain.model.event;

/**
 * One-shot event.
 */

public abstract class ConsumableEvent {

    public static final int $stable = 8;

    private boolean consumed = false;

    public boolean getConsumed() {
        return consumed;
    }

    public void consume() {
        consumed = true;
    }
}
