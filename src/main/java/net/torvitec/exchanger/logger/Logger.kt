package net.torvitec.exchanger.logger

import net.torvitec.exchanger.application.service.system.LogService

/**
 * The older billing classes log through Logger; LogService declares the same calls.
 */
typealias Logger = LogService
