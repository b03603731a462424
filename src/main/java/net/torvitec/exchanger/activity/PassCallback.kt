/*
 * Lets a host hand out its current pass, which may be null.
 */
package net.torvitec.exchanger.activity

import net.torvitec.exchanger.domain.pass.Pass

interface PassCallback {
    fun pass(): Pass?
}
