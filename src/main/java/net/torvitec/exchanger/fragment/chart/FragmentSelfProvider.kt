/*
 * Hands back the same fragment it was constructed with on every invocation.
 */
package net.torvitec.exchanger.fragment.chart

import androidx.fragment.app.Fragment

class FragmentSelfProvider(private val fragment: Fragment) : () -> Fragment {

    override fun invoke() = fragment
}
