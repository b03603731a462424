/*
 * Answers whether one code has banknotes available by delegating a membership check to the
 * banknote availability repository. No caching or validation happens here.
 */
package net.torvitec.exchanger.application.interactor.banknotes;

import net.torvitec.exchanger.domain.model.code.Code;
import net.torvitec.exchanger.infrastructure.banknote.BanknoteAvailabilityRepository;

public final class IsBanknoteAvailableInteractor {

    private final BanknoteAvailabilityRepository banknoteAvailabilityRepository;

    public IsBanknoteAvailableInteractor(BanknoteAvailabilityRepository banknoteAvailabilityRepository) {
        this.banknoteAvailabilityRepository = banknoteAvailabilityRepository;
    }

    /**
     * The result is exactly the repository's contains answer, and the code is passed on unchanged,
     * including null.
     */
    public final boolean invoke(Code code) {
        return banknoteAvailabilityRepository.contains(code);
    }
}
