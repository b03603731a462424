/*
 * Single-method listener whose onSuccess passes no data, only the signal.
 */
package net.torvitec.exchanger.config

interface RemoteConfigSuccessCallback {

    fun onSuccess()

}
