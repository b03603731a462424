/*
 * Unchecked exception carrying no message or cause of its own.
 */
package net.torvitec.exchanger.domain.entity.exception

class InternetConnectionUnavailable : RuntimeException()
