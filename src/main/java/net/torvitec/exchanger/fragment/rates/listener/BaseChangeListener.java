/*
 * Single-method callback that receives a currency Code on a base change.
 */
package net.torvitec.exchanger.fragment.rates.listener;

import net.torvitec.exchanger.core.Code;

public interface BaseChangeListener {

    public void onBaseChanged(final Code code);
}
