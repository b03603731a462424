/*
 * Base fragment that caches its host as an AppCompatActivity on attach and keeps a flag cleared on
 * detach; screenTelemetry is lateinit and must be assigned before it is read.
 */
package net.torvitec.exchanger.fragment

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import net.torvitec.exchanger.telemetry.ScreenTelemetry

open class ExchangerFragment : Fragment() {

    protected lateinit var attachedActivity: AppCompatActivity

    lateinit var screenTelemetry: ScreenTelemetry

    private var attached: Boolean = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws if the host is not an AppCompatActivity; the reference is not cleared in
        // onDetach.
        attachedActivity = activity as AppCompatActivity
        attached = true
    }

    override fun onDetach() {
        super.onDetach()
        attached = false
    }

    /**
     * The concrete screen's simple name, so log lines show which screen they came from.
     */
    protected open fun getLogTag(): String = javaClass.simpleName
}
