/*
 * Declares a yes-or-no membership check on a code pair; implementations live elsewhere.
 */
package net.torvitec.exchanger.application.interactor;

import net.torvitec.exchanger.domain.model.code.CodePair;

public interface BloombergAvailabilityRepository {
    boolean contains(CodePair pair);
}
