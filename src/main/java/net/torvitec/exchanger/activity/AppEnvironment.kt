/*
 * Treats the build as development when the package name contains "debug" or the version literal
 * ends with "-SNAPSHOT".
 */
package net.torvitec.exchanger.activity

import android.content.Context

object AppEnvironment {
    fun isDevelopment(context: Context): Boolean {
        return context.packageName.contains("debug") || "2.8.1".endsWith("-SNAPSHOT")
    }
}
