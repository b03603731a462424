/*
 * Exception carrying only a message, thrown when rate fetching fails.
 */
package net.torvitec.exchanger.application.interactor

class FetchRatesException(message: String) : Exception(message)
