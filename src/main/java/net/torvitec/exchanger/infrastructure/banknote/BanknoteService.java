/*
 * Declares a lookup of remote banknotes for one code, returned as a list.
 */
package net.torvitec.exchanger.infrastructure.banknote;

import java.util.List;

import net.torvitec.exchanger.domain.model.banknote.RemoteBanknote;
import net.torvitec.exchanger.domain.model.code.Code;

public interface BanknoteService {

    List<RemoteBanknote> findBanknotes(Code code);
}
