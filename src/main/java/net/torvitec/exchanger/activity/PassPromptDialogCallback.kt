/*
 * Lets a component ask its host to show the premium-pass prompt dialog.
 */
package net.torvitec.exchanger.activity

interface PassPromptDialogCallback {
    fun showPassPromptDialog()
}
