/*
 * Reads the chooser mode back from a Bundle. It throws when the key is missing, when its value is
 * null, or when the type cannot be carried in a Bundle.
 */
package net.torvitec.exchanger.fragment.chooser

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import net.torvitec.exchanger.domain.entity.chooser.ChooserMode

/**
 * The chooser's navigation argument, read under the "mode" key the directions to the chooser write.
 */
data class ChooserFragmentArgs(val mode: ChooserMode) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ChooserFragmentArgs {
            // Setting the class loader first lets the bundle unmarshal the app's own classes.
            bundle.classLoader = ChooserFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("mode")) {
                throw IllegalArgumentException("Required argument \"mode\" is missing and does not have an android:defaultValue")
            }
            // The test is on the class, not the stored value, so every call takes the same branch.
            val mode = if (Parcelable::class.java.isAssignableFrom(ChooserMode::class.java) ||
                Serializable::class.java.isAssignableFrom(ChooserMode::class.java)) {
                @Suppress("DEPRECATION")
                bundle.get("mode") as ChooserMode?
            } else {
                throw UnsupportedOperationException(ChooserMode::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            // A key that is present but holds null passes the containsKey check and is rejected
            // here.
            return ChooserFragmentArgs(mode ?: throw IllegalArgumentException("Argument \"mode\" is marked as non-null but was passed a null value."))
        }
    }
}
