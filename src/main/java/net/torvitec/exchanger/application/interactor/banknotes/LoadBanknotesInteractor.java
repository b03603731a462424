/*
 * Fetches the list of remote banknotes for one code from the banknote service and returns that
 * list as is.
 */
package net.torvitec.exchanger.application.interactor.banknotes;

import java.util.List;

import net.torvitec.exchanger.domain.model.banknote.RemoteBanknote;
import net.torvitec.exchanger.domain.model.code.Code;
import net.torvitec.exchanger.infrastructure.banknote.BanknoteService;

public final class LoadBanknotesInteractor {

    private final BanknoteService banknoteService;

    public LoadBanknotesInteractor(BanknoteService banknoteService) {
        this.banknoteService = banknoteService;
    }

    /**
     * This is a plain synchronous call with no Continuation, so the calling thread does the work,
     * and any exception from the service reaches the caller.
     */
    public final List<RemoteBanknote> invoke(Code code) {
        return banknoteService.findBanknotes(code);
    }
}
