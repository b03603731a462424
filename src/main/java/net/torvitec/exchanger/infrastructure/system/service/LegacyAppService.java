/*
 * Contract with one no-argument boolean query, isPackageFound.
 */
package net.torvitec.exchanger.infrastructure.system.service;

public interface LegacyAppService {
    boolean isPackageFound();
}
