/*
 * Moves between the app's screens by building fragments and swapping them into R.id.content_frame
 * through the activity's support fragment manager. Root screens flush the whole back stack first,
 * while child screens are pushed onto it under their tag. The favorites, button and converter
 * variants also register shared-element transitions, named through TransitionName, when
 * isTransitionSupported allows. Results from the chooser and the amount keypad are kept in two
 * fields that the next screen reads with the find methods and resets with the clear methods.
 * Converter, charts and banknotes selections go to CurrencySettings before the transaction, not
 * into fragment arguments.
 */
package net.torvitec.exchanger.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.transition.Fade
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import com.google.android.material.snackbar.Snackbar

import net.torvitec.exchanger.AndroidVersion
import net.torvitec.exchanger.R
import net.torvitec.exchanger.activity.result.AmountResult
import net.torvitec.exchanger.activity.result.ChooserResult
import net.torvitec.exchanger.application.domain.Amount
import net.torvitec.exchanger.application.domain.Code
import net.torvitec.exchanger.application.domain.CodePair
import net.torvitec.exchanger.config.AppConfig
import net.torvitec.exchanger.constant.AmountKeypadMode
import net.torvitec.exchanger.domain.Argument
import net.torvitec.exchanger.domain.chooser.ChooserMode
import net.torvitec.exchanger.fragment.banknotes.BanknotesFragment
import net.torvitec.exchanger.fragment.charts.ChartsFragment
import net.torvitec.exchanger.fragment.chooser.ChooserFragment
import net.torvitec.exchanger.fragment.converter.ConverterFragment
import net.torvitec.exchanger.fragment.editfavorites.EditFavoritesFragment
import net.torvitec.exchanger.fragment.favorites.FavoritesFragment
import net.torvitec.exchanger.fragment.keypad.ChangeAmountFragment
import net.torvitec.exchanger.fragment.keypad.CustomizeRateFragment
import net.torvitec.exchanger.fragment.settings.SettingsFragment
import net.torvitec.exchanger.fragment.slideshow.SlideshowFragment
import net.torvitec.exchanger.navigation.FragmentTag
import net.torvitec.exchanger.settings.CurrencySettings
import net.torvitec.exchanger.transition.ChangeBoundsAndTransformTransition

/**
 * The activity supplies the fragment manager and the snackbar's root view; callbacks handles
 * drawer selection and purchases.
 */
class ScreenManagerImpl(
        private val activity: AppCompatActivity,
        private val currencySettings: CurrencySettings,
        private val callbacks: ScreenCallbacks) : ScreenManager {

    /**
     * Set by putAmountResult and kept until clearAmountResult; a second put before a clear
     * overwrites the first result.
     */
    private var amountResult: AmountResult? = null

    /**
     * Set by closeChooser just before the chooser is popped, so the screen underneath can read it
     * when it returns.
     */
    private var chooserResult: ChooserResult? = null

    /**
     * Favorites is a root screen, so the back stack is flushed; an empty Bundle is still attached
     * as its arguments.
     */
    override fun showFavorites() {
        val arguments = Bundle().apply {

        }

        val fragment = FavoritesFragment().apply {
            this.arguments = arguments
        }

        this.showRootFragment(fragment, FragmentTag.tagFavorites)
    }

    /**
     * The pair is not put in the fragment's arguments; it is written to CurrencySettings before
     * the transaction is committed.
     */
    override fun showConverter(pair: CodePair, root: Boolean) {
        currencySettings.saveConverterPair(pair)

        this.showFragment(ConverterFragment(), FragmentTag.tagConverter, root)
    }

    /**
     * The adjusted pair is what gets saved and what names the rate element. The image and amount
     * views are named from the original pair's base and quote. Either base view may be null, and a
     * null view simply adds no shared element for it.
     */
    override fun showConverterFromFavorites(
            pair: CodePair,
            adjustedPair: CodePair,
            maybeBaseImageView: View?,
            maybeBaseAmountView: View?,
            quoteImageView: View,
            quoteAmountView: View,
            quoteRateView: View
    ) {
        currencySettings.saveConverterPair(adjustedPair)

        val fragment = ConverterFragment().apply {
            arguments = Bundle().apply {
            }
        }

        val transaction = activity.supportFragmentManager.beginTransaction()

        // Below the supported version the same replace still happens, only without shared elements
        // or the fade.
        if (isTransitionSupported()) {
            fragment.addChangeBoundsAndTransfomTransitionTo()

            maybeBaseImageView?.let { imageView ->
                transaction.addSharedElement(imageView, TransitionName.toCurrencyImageTransitionName(pair.base))
            }

            maybeBaseAmountView?.let { amountView ->
                transaction.addSharedElement(amountView, TransitionName.toCurrencyValueTransitionName(pair.base))
            }

            transaction.addSharedElement(quoteImageView, TransitionName.toCurrencyImageTransitionName(pair.quote))
            transaction.addSharedElement(quoteAmountView, TransitionName.toCurrencyValueTransitionName(pair.quote))
            // The rate name comes from adjustedPair, the pair saved above, not from pair.
            transaction.addSharedElement(quoteRateView, TransitionName.toCurrencyRateTransitionName(adjustedPair))
        }

        // Both addToBackStack and replace only record into the transaction, so their order does
        // not matter before commit; the back stack entry is named with the same tag.
        transaction
                .addToBackStack(FragmentTag.tagConverter)
                .replace(R.id.content_frame, fragment, FragmentTag.tagConverter)
                .commit()
    }

    /**
     * Saves the pair and pushes charts, morphing the two currency buttons when transitions are
     * available.
     */
    override fun showChartsWithButtonTransition(pair: CodePair, baseButtonView: View, quoteButtonView: View) {
        this.currencySettings.saveChartsPair(pair)

        val fragment = ChartsFragment().apply {
            arguments = Bundle().apply {
            }
        }

        val transaction = activity.supportFragmentManager.beginTransaction()

        if (this.isTransitionSupported()) {
            fragment.addChangeBoundsAndTransfomTransitionTo()

            // With equal base and quote, both buttons would map to one transition name, and
            // FragmentTransaction rejects a second shared element with a name that is already
            // added.
            if (pair.base == pair.quote) {
                // No shared element transition when base and quote are the same currency.
            } else {
                transaction.addSharedElement(baseButtonView, TransitionName.toCurrencyButtonTransitionName(pair.base))
                transaction.addSharedElement(quoteButtonView, TransitionName.toCurrencyButtonTransitionName(pair.quote))
            }
        }

        transaction
                .addToBackStack(FragmentTag.tagCharts)
                .replace(R.id.content_frame, fragment, FragmentTag.tagCharts)
                .commit()
    }

    /**
     * Like showConverterFromFavorites, but only the currency images are shared. The base image is
     * optional and the adjusted pair is the one saved.
     */
    override fun showChartsFromFavorites(
            pair: CodePair,
            adjustedPair: CodePair,
            maybeBaseImageView: View?,
            quoteImageView: View
    ) {
        currencySettings.saveChartsPair(adjustedPair)

        val fragment = ChartsFragment().apply {
            arguments = Bundle().apply {
            }
        }

        val transaction = activity.supportFragmentManager.beginTransaction()

        if (this.isTransitionSupported()) {
            fragment.addChangeBoundsAndTransfomTransitionTo()

            maybeBaseImageView?.let { imageView ->
                transaction.addSharedElement(imageView, TransitionName.toCurrencyImageTransitionName(pair.base))
            }

            transaction.addSharedElement(quoteImageView, TransitionName.toCurrencyImageTransitionName(pair.quote))
        }

        transaction
                .addToBackStack(FragmentTag.tagCharts)
                .replace(R.id.content_frame, fragment, FragmentTag.tagCharts)
                .commit()
    }

    /**
     * Building the fragment before saving the pair is harmless, because commit only runs the
     * transaction later.
     */
    override fun showCharts(pair: CodePair, root: Boolean) {
        val fragment = ChartsFragment().apply {
            arguments = Bundle().apply {
            }
        }

        currencySettings.saveChartsPair(pair)

        this.showFragment(fragment, FragmentTag.tagCharts, root)
    }

    /**
     * The mode travels as its enum name under the "chooser.mode" key.
     */
    override fun showChooser(mode: ChooserMode, root: Boolean) {
        val arguments = Bundle().apply {
            putString("chooser.mode", mode.name)
        }

        val fragment = ChooserFragment().apply {
            this.arguments = arguments
        }

        this.showFragment(fragment, FragmentTag.tagChooser, root)
    }

    /**
     * The result is stored before the pop is requested. popBackStack is asynchronous, so the field
     * is already set when the previous screen comes back.
     */
    override fun closeChooser(mode: ChooserMode, code: Code) {
        this.chooserResult = ChooserResult(mode, code)

        this.closeFragment()
    }

    /**
     * Reading does not consume the result; it stays until clearChooserResult or the next
     * closeChooser.
     */
    override fun findChooserResult(): ChooserResult? {
        return this.chooserResult
    }

    override fun clearChooserResult() {
        this.chooserResult = null
    }

    /**
     * Edit favorites is always pushed as a child, never shown as a root screen.
     */
    override fun showEditFavorites() {
        val fragment = EditFavoritesFragment().apply {
        }

        this.showFragment(fragment, FragmentTag.tagEditFavorites, root = false)
    }

    /**
     * Settings is pushed onto the back stack through showChildFragment.
     */
    override fun showSettings() {
        val fragment = SettingsFragment().apply {
        }

        this.showChildFragment(fragment, FragmentTag.tagSettings)
    }

    /**
     * The chosen code goes to CurrencySettings; BanknotesFragment is created without arguments.
     */
    override fun showBanknotes(code: Code, root: Boolean) {
        this.currencySettings.saveBanknotesCode(code)

        val fragment = BanknotesFragment()

        this.showFragment(fragment, FragmentTag.tagBanknotes, root)
    }

    /**
     * A single shared element, the button, is named from the code.
     */
    override fun showBanknotesWithButtonTransition(code: Code, buttonView: View) {
        this.currencySettings.saveBanknotesCode(code)

        val fragment = BanknotesFragment()

        val transaction = activity.supportFragmentManager.beginTransaction()

        if (isTransitionSupported()) {
            fragment.addChangeBoundsAndTransfomTransitionTo()

            transaction.addSharedElement(buttonView, TransitionName.toCurrencyButtonTransitionName(code))
        }

        transaction
                .addToBackStack(FragmentTag.tagBanknotes)
                .replace(R.id.content_frame, fragment, FragmentTag.tagBanknotes)
                .commit()
    }

    /**
     * Shares the currency image and authority text, both named from the same code.
     */
    override fun showBanknotesFromFavorites(code: Code, buttonImageView: View, authorityTextView: View) {
        this.currencySettings.saveBanknotesCode(code)

        val fragment = BanknotesFragment()

        val transaction = activity.supportFragmentManager.beginTransaction()

        if (isTransitionSupported()) {
            fragment.addChangeBoundsAndTransfomTransitionTo()

            transaction.addSharedElement(buttonImageView, TransitionName.toCurrencyImageTransitionName(code))
            transaction.addSharedElement(authorityTextView, TransitionName.toCurrencyAuthorityTransitionName(code))
        }

        transaction
                .addToBackStack(FragmentTag.tagBanknotes)
                .replace(R.id.content_frame, fragment, FragmentTag.tagBanknotes)
                .commit()
    }

    /**
     * Unlike the other banknotes methods, this one passes the code by name and the picture index
     * as arguments and saves nothing to settings.
     */
    override fun showSlideshow(code: Code, index: Int) {
        val arguments = Bundle().apply {
            putString(Argument.banknotesCode, code.name)
            putInt(Argument.banknotesIndex, index)
        }

        val fragment = SlideshowFragment().apply {
            this.arguments = arguments
        }

        this.showChildFragment(fragment, FragmentTag.tagSlideshow)
    }

    /**
     * The quantity is passed as its toString text, and the mode and currency as enum names. This
     * version has no shared elements and goes through showChildFragment.
     */
    override fun showChangeAmount(mode: AmountKeypadMode, amount: Amount) {
        val arguments = Bundle().apply {
            putString(Argument.keypadMode, mode.name)
            putString(Argument.keypadCurrency, amount.code.name)
            putString(Argument.keypadValue, amount.quantity.toString())
        }

        val fragment = ChangeAmountFragment().apply {
            this.arguments = arguments
        }

        this.showChildFragment(fragment, FragmentTag.tagChangeAmount)
    }

    /**
     * Same arguments as showChangeAmount, plus image, authority and amount views shared under
     * names built from the amount's code.
     */
    override fun showChangeAmountFromFavorites(mode: AmountKeypadMode, amount: Amount, imageView: View, authorityView: View, amountView: View) {
        val arguments = Bundle().apply {
            putString(Argument.keypadMode, mode.name)
            putString(Argument.keypadCurrency, amount.code.name)
            putString(Argument.keypadValue, amount.quantity.toString())
        }

        val fragment = ChangeAmountFragment().apply {
            this.arguments = arguments
        }

        val transaction = activity.supportFragmentManager.beginTransaction()

        if (isTransitionSupported()) {
            fragment.addChangeBoundsAndTransfomTransitionTo()

            transaction.addSharedElement(imageView, TransitionName.toCurrencyImageTransitionName(amount.code))
            transaction.addSharedElement(authorityView, TransitionName.toCurrencyAuthorityTransitionName(amount.code))
            transaction.addSharedElement(amountView, TransitionName.toCurrencyValueTransitionName(amount.code))
        }

        transaction
                .addToBackStack(FragmentTag.tagChangeAmount)
                .replace(R.id.content_frame, fragment, FragmentTag.tagChangeAmount)
                .commit()
    }

    /**
     * Four shared elements, the button, authority, name and value, are all named from amount.code.
     * The arguments match the other change-amount methods.
     */
    override fun showChangeAmountFromConverter(
            mode: AmountKeypadMode,
            amount: Amount,
            buttonView: View,
            authorityView: View,
            nameView: View,
            valueView: View
    ) {
        val arguments = Bundle().apply {
            putString(Argument.keypadMode, mode.name)
            putString(Argument.keypadCurrency, amount.code.name)
            putString(Argument.keypadValue, amount.quantity.toString())
        }

        val fragment = ChangeAmountFragment().apply {
            this.arguments = arguments
        }

        val transaction = activity.supportFragmentManager.beginTransaction()

        if (isTransitionSupported()) {
            fragment.addChangeBoundsAndTransfomTransitionTo()

            transaction.addSharedElement(buttonView, TransitionName.toCurrencyButtonTransitionName(amount.code))
            transaction.addSharedElement(authorityView, TransitionName.toCurrencyAuthorityTransitionName(amount.code))
            transaction.addSharedElement(nameView, TransitionName.toCurrencyNameTransitionName(amount.code))
            transaction.addSharedElement(valueView, TransitionName.toCurrencyValueTransitionName(amount.code))
        }

        transaction
                .addToBackStack(FragmentTag.tagChangeAmount)
                .replace(R.id.content_frame, fragment, FragmentTag.tagChangeAmount)
                .commit()
    }

    /**
     * Stores the keypad result for the screen underneath, which reads it with findAmountResult.
     */
    override fun putAmountResult(result: AmountResult) {
        this.amountResult = result
    }

    /**
     * Returns the stored result without clearing it.
     */
    override fun findAmountResult(): AmountResult? {
        return amountResult
    }

    override fun clearAmountResult() {
        amountResult = null
    }

    /**
     * The pair travels as base and quote names in the arguments, not through CurrencySettings.
     * Both buttons and the rate view become shared elements.
     */
    override fun showCustomizeRateWithButtonTransition(
            pair: CodePair,
            baseButtonView: View,
            quoteButtonView: View,
            rateView: View) {

        val arguments = Bundle().apply {
            putString(Argument.baseCode, pair.base.name)
            putString(Argument.quoteCode, pair.quote.name)
        }

        val fragment = CustomizeRateFragment().apply {
            this.arguments = arguments
        }

        val transaction = activity.supportFragmentManager.beginTransaction()

        if (isTransitionSupported()) {
            fragment.addChangeBoundsAndTransfomTransitionTo()

            transaction.addSharedElement(baseButtonView, TransitionName.toCurrencyButtonTransitionName(pair.base))
            transaction.addSharedElement(quoteButtonView, TransitionName.toCurrencyButtonTransitionName(pair.quote))
            transaction.addSharedElement(rateView, TransitionName.toCurrencyRateTransitionName(pair))
        }

        transaction
                .addToBackStack(FragmentTag.tagCustomizeRate)
                .replace(R.id.content_frame, fragment, FragmentTag.tagCustomizeRate)
                .commit()
    }

    /**
     * The arguments carry adjustedPair, while the image names use the original pair. The optional
     * base image is skipped when it is null.
     */
    override fun showCustomizeRateFromFavorites(
            pair: CodePair,
            adjustedPair: CodePair,
            maybeBaseImageView: View?,
            quoteImageView: View,
            rateView: View
    ) {
        val arguments = Bundle().apply {
            putString(Argument.baseCode, adjustedPair.base.name)
            putString(Argument.quoteCode, adjustedPair.quote.name)
        }

        val fragment = CustomizeRateFragment().apply {
            this.arguments = arguments
        }

        val transaction = activity.supportFragmentManager.beginTransaction()

        if (isTransitionSupported()) {
            fragment.addChangeBoundsAndTransfomTransitionTo()

            maybeBaseImageView?.let { imageView ->
                transaction.addSharedElement(imageView, TransitionName.toCurrencyImageTransitionName(pair.base))
            }

            transaction.addSharedElement(quoteImageView, TransitionName.toCurrencyImageTransitionName(pair.quote))
            transaction.addSharedElement(rateView, TransitionName.toCurrencyRateTransitionName(adjustedPair))
        }

        transaction
                .addToBackStack(FragmentTag.tagCustomizeRate)
                .replace(R.id.content_frame, fragment, FragmentTag.tagCustomizeRate)
                .commit()
    }

    /**
     * Purchasing is handed entirely to the callbacks.
     */
    override fun startPurchase() {
        callbacks.purchasePass()
    }

    /**
     * message is a string resource id, and the snackbar is attached to the view with id
     * coordinator_layout.
     */
    override fun showGlobalSnackbar(message: Int) {
        val rootView = activity.findViewById<View>(R.id.coordinator_layout)
        Snackbar.make(rootView, message, Snackbar.LENGTH_LONG).show()
    }

    override fun closeDrawer() {
        callbacks.closeDrawer()
    }

    /**
     * Fragment shared-element transitions and the android.transition classes used below need
     * Android 5.0 or later.
     */
    private fun isTransitionSupported() = AndroidVersion.isAndroid5xOrHigher()

    @SuppressLint("NewApi")
    private fun Fragment.addChangeBoundsAndTransfomTransitionTo() {
        val transition = ChangeBoundsAndTransformTransition()
        transition.duration = AppConfig.transitionDuration.millis

        sharedElementEnterTransition = transition
        enterTransition = Fade()
        returnTransition = null
    }

    /**
     * root defaults to false, so callers that leave it out push a child screen.
     */
    private fun showFragment(f: Fragment, tag: String, root: Boolean = false) {
        if (root) {
            this.showRootFragment(f, tag)
        } else {
            this.showChildFragment(f, tag)
        }
    }

    /**
     * Marks the drawer item for the new root first. It then turns selectDrawerItemAuto off only
     * for the synchronous flush and on again afterwards.
     */
    private fun showRootFragment(fragment: Fragment, tag: String) {
        callbacks.selectDrawerItem(fragment)

        val fragmentManager = activity.supportFragmentManager

        callbacks.selectDrawerItemAuto(false)
        // A null name with POP_BACK_STACK_INCLUSIVE pops every entry immediately, before the
        // replace below runs.
        fragmentManager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE) // Flush the back stack
        callbacks.selectDrawerItemAuto(true)

        // The root replace is not added to the back stack, so it is the bottom screen with no
        // entry of its own to pop.
        fragmentManager
                .beginTransaction()
                .replace(R.id.content_frame, fragment, tag)
                .commit()
    }

    /**
     * The back stack entry is named with the fragment's tag, the same string used to find the
     * fragment.
     */
    private fun showChildFragment(fragment: Fragment, tag: String) {
        activity.supportFragmentManager
                .beginTransaction()
                .addToBackStack(tag)
                .replace(R.id.content_frame, fragment, tag)
                .commit()
    }

    /**
     * Pops only the top entry, and does so asynchronously.
     */
    private fun closeFragment() {
        activity.supportFragmentManager.popBackStack()
    }
}
