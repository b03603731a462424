/*
 * An unchecked exception with no message or cause, so callers need not declare it.
 */
package net.torvitec.exchanger.domain.exception

class InternetConnectionUnavailable : RuntimeException()
