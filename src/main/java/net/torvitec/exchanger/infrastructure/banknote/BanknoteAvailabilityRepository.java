/*
 * Declares access to the set of available codes and a membership test for one code.
 */
package net.torvitec.exchanger.infrastructure.banknote;

import java.util.Set;

import net.torvitec.exchanger.domain.model.code.Code;

public interface BanknoteAvailabilityRepository {

    Set<Code> codes();

    boolean contains(Code code);
}
