/*
 * Logging contract with info, warn and error levels, where warn and error can also take a
 * Throwable.
 */
package net.torvitec.exchanger.infrastructure.system.service;

public interface LogService {

    void info(String text);

    void warn(String text);

    void warn(String text, Throwable throwable);

    void error(String text);

    void error(String text, Throwable throwable);
}
