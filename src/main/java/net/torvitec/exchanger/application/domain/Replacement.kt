/*
 * Links a Code to a year; a plain class, so equality is by reference.
 */
package net.torvitec.exchanger.application.domain

class Replacement(val code: Code, val year: Int)
