/*
 * Contract with a single no-argument yes-or-no check, isAvailable.
 */
package net.torvitec.exchanger.infrastructure.system.service;

public interface InternetConnectionService {
    boolean isAvailable();
}
