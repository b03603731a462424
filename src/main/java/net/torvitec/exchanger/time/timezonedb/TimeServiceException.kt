/*
 * Unchecked exception that wraps a time lookup failure and exposes the original throwable as a
 * non-null cause.
 */
package net.torvitec.exchanger.time.timezonedb

class TimeServiceException(override val cause: Throwable) : RuntimeException(cause)
