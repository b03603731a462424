package net.torvitec.exchanger.activity

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/**
 * The fragment the navigation host shows: the primary navigation fragment of the host, which is
 * this manager's primary navigation fragment; null when no destination is shown.
 */
fun FragmentManager.findCurrentNavigationFragment(): Fragment? =
    primaryNavigationFragment?.childFragmentManager?.primaryNavigationFragment
