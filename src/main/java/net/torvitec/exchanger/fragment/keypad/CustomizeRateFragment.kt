/*
 * Lets the user type a custom exchange rate for one currency pair on a keypad and stores it as a
 * forced rate. onCreate fixes the pair, the starting display text and the reset flag, taken from
 * the arguments or from saved state. onViewCreated then builds the Keypad and the header from
 * them. The invert action flips the pair and takes the reciprocal of the typed number. Back,
 * navigate-up and submit all evaluate the keypad and write the result to rateSettings, and submit
 * also pops the back stack.
 */
package net.torvitec.exchanger.fragment.keypad

import android.os.Bundle
import android.util.Log
import android.view.ContextMenu
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.view.ViewCompat

import com.squareup.picasso.Picasso

import java.math.BigDecimal

import net.torvitec.exchanger.R
import net.torvitec.exchanger.activity.TransitionName
import net.torvitec.exchanger.activity.listener.BackPressedListener
import net.torvitec.exchanger.activity.listener.NavigateUpListener
import net.torvitec.exchanger.application.domain.Code
import net.torvitec.exchanger.application.domain.CodePair
import net.torvitec.exchanger.application.math.MoreMath
import net.torvitec.exchanger.config.IconConfig
import net.torvitec.exchanger.constant.RateType
import net.torvitec.exchanger.domain.Argument
import net.torvitec.exchanger.domain.code.CodePair as SettingsPair
import net.torvitec.exchanger.domain.keypad.IllegalExpressionException
import net.torvitec.exchanger.domain.keypad.Keypad
import net.torvitec.exchanger.domain.keypad.KeypadFormatter
import net.torvitec.exchanger.formatter.NumberFormatter
import net.torvitec.exchanger.fragment.ExchangerFragment
import net.torvitec.exchanger.fragment.keypad.listener.KeypadButtonLongClickListener
import net.torvitec.exchanger.fragment.keypad.listener.KeypadButtonOnClickListener
import net.torvitec.exchanger.fragment.keypad.listener.KeypadListener
import net.torvitec.exchanger.fragment.keypad.view.CustomizeRateViewHolder
import net.torvitec.exchanger.fragment.keypad.view.KeypadViewHolder
import net.torvitec.exchanger.infrastructure.CodeHelper
import net.torvitec.exchanger.infrastructure.CurrencyRegistry
import net.torvitec.exchanger.infrastructure.Separators
import net.torvitec.exchanger.infrastructure.service.VibrateService
import net.torvitec.exchanger.infrastructure.snapshot.SnapshotContainer
import net.torvitec.exchanger.mixin.ToolbarIcons
import net.torvitec.exchanger.settings.CurrencySettings
import net.torvitec.exchanger.settings.RateSettings
import net.torvitec.exchanger.settings.UserSettings
import net.torvitec.exchanger.telemetry.values.ScreenName

class CustomizeRateFragment : ExchangerFragment(), BackPressedListener, NavigateUpListener, KeypadListener {

    private lateinit var keypadViewHolder: KeypadViewHolder
    private lateinit var customizeRateViewHolder: CustomizeRateViewHolder
    /**
     * This is the starting display text for the Keypad. After onViewCreated the live text is kept
     * in keypad.display, not here.
     */
    private lateinit var value: String
    private lateinit var pair: CodePair
    private lateinit var keypad: Keypad
    /**
     * This flag is passed into the Keypad at construction. Later the keypad's own reset flag is
     * what gets saved and restored.
     */
    private var reset = true
    private lateinit var keypadButtonOnClickListener: KeypadButtonOnClickListener
    private lateinit var keypadButtonLongClickListener: KeypadButtonLongClickListener

    /**
     * This formatter is handed to the Keypad. It passes 5 to NumberFormatter.significant and
     * follows the user's grouping setting.
     */
    private val formatter = object : KeypadFormatter {
        override fun format(value: BigDecimal): String {
            // userSettings is read on every format call, so it must be injected before the keypad
            // formats anything.
            return NumberFormatter.significant(value, userSettings.isGroupingEnabled(), 5)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A fresh start reads the pair from the arguments. Recreation reads the saved bundle
        // instead, so a half-typed value survives.
        if (savedInstanceState == null) {
            initFromArguments()
        } else {
            initFromState(savedInstanceState)
        }

        setHasOptionsMenu(true)
    }

    private fun initFromArguments() {
        // Both codes are required; a missing argument fails here on the !!.
        val baseCodeText = arguments!!.getString(Argument.baseCode)!!
        val quoteCodeText = arguments!!.getString(Argument.quoteCode)!!
        val baseCode = Code.valueOf(baseCodeText)
        val quoteCode = Code.valueOf(quoteCodeText)
        pair = CodePair(baseCode, quoteCode)

        // On a fresh start the display always begins from the stored or current rate, with reset
        // set to true.
        reset = true
        value = findPriceFor(pair)
    }

    private fun initFromState(savedInstanceState: Bundle) {
        val baseCodeText = savedInstanceState.getString(Argument.baseCode)!!
        val quoteCodeText = savedInstanceState.getString(Argument.quoteCode)!!
        val baseCode = Code.valueOf(baseCodeText)
        val quoteCode = Code.valueOf(quoteCodeText)
        pair = CodePair(baseCode, quoteCode)

        // These keys mirror the ones written in onSaveInstanceState.
        reset = savedInstanceState.getBoolean(Argument.keypadResetState)
        value = savedInstanceState.getString(Argument.keypadValue)!!
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val supportActionBar = attachedActivity.supportActionBar!!
        supportActionBar.setTitle(R.string.screen_title_customize_rate)

        return inflater.inflate(R.layout.customize_rate_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The Keypad is created once per view. It starts from the value chosen in onCreate, or
        // from the restored display text after recreation.
        keypad = Keypad(value, formatter, reset, userSettings)
        customizeRateViewHolder = CustomizeRateViewHolder(view)
        keypadViewHolder = KeypadViewHolder(view)

        val rateView = customizeRateViewHolder.rateView
        // The transition name is derived from the pair, so each pair gets its own name.
        ViewCompat.setTransitionName(rateView, TransitionName.toCurrencyRateTransitionName(pair))

        // setupHeader reads customizeRateViewHolder and keypad, so it must run after both are
        // assigned above.
        setupHeader()
        setupKeypadButtons()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.actions_customize_rate, menu)

        ToolbarIcons.setupToolbarIcon(attachedActivity, menu, R.id.action_invert_rate, IconConfig.ActionBar.invertRateHorizontal)
    }

    /**
     * Inverting always swaps the pair. The display is replaced only when the keypad holds a plain
     * number, for example 4 becomes the price-formatted 0.25. An unfinished expression stays as
     * typed.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_invert_rate) {
            pair = pair.inverse()

            if (keypad.isNumber()) {
                val inverse = MoreMath.reciprocal(keypad.value())
                keypad.display = NumberFormatter.price(inverse, userSettings.isGroupingEnabled())
                // The reset flag is set after the display is rewritten with the reciprocal.
                keypad.reset = true
            }

            setupHeader()
        }
        // The super result is returned even after the invert item has been handled here.
        return super.onOptionsItemSelected(item)

    }

    override fun onCreateContextMenu(menu: ContextMenu, view: View, menuInfo: ContextMenu.ContextMenuInfo?) {
        attachedActivity.menuInflater.inflate(R.menu.context_currency, menu)
        super.onCreateContextMenu(menu, view, menuInfo)
    }


    override fun onStart() {
        super.onStart()

        screenTelemetry.reportCurrentScreen(attachedActivity, ScreenName.ChangeRate)

        // The decimal button label is set on every start, so it follows the current
        // Separators.decimal() value.
        keypadViewHolder.buttonDecimalPoint.text = Separators.decimal()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(Argument.baseCode, pair.base.name)
        outState.putString(Argument.quoteCode, pair.quote.name)
        // The raw display text is saved rather than an evaluated value, so unfinished expressions
        // are restored too.
        outState.putString(Argument.keypadValue, keypad.display)
        outState.putBoolean(Argument.keypadResetState, keypad.reset)
    }

    /**
     * The snapshot rate is used, or 1 if the snapshot has none. The mode defaults to Current. In
     * Forced mode the stored custom rate wins and falls back to the snapshot rate. With no
     * snapshot rate and no saved mode, the result is 1 formatted as a price.
     */
    private fun findPriceFor(pair: CodePair): String {
        val snapshot = snapshotContainer.snapshot
        val rate = snapshot.rateFor(pair) ?: BigDecimal(1.0)

        // Settings use their own CodePair type, so the pair is converted for each lookup.
        val rateMode = rateSettings.loadCustomRateModeFor(SettingsPair(pair.base, pair.quote)) ?: RateType.Current
        val value: BigDecimal = when (rateMode) {
            RateType.Forced -> rateSettings.loadCustomRateFor(SettingsPair(pair.base, pair.quote), RateType.Forced) ?: rate
            RateType.Current -> rate
        }

        return NumberFormatter.price(value, userSettings.isGroupingEnabled())
    }

    private fun setupHeader() {
        setupCurrencyPairHeader()
        setupDisplayHeader()
    }

    private fun setupCurrencyPairHeader() {
        // view!! requires the view to exist. The callers are onViewCreated and the invert action.
        val currencyPairHeader = view!!.findViewById<View>(R.id.currency_pair_header)
        val currencyPairHeaderTitleBase = currencyPairHeader.findViewById<TextView>(R.id.currency_pair_header_title_base)
        val currencyPairHeaderTitleQuote = currencyPairHeader.findViewById<TextView>(R.id.currency_pair_header_title_quote)
        val currencyImageBase = currencyPairHeader.findViewById<ImageView>(R.id.currency_image_base)
        val currencyImageQuote = currencyPairHeader.findViewById<ImageView>(R.id.currency_image_quote)

        setupCurrencyHeader(currencyPairHeaderTitleBase, currencyImageBase, pair.base)
        setupCurrencyHeader(currencyPairHeaderTitleQuote, currencyImageQuote, pair.quote)
    }

    private fun setupCurrencyHeader(titleView: TextView, imageView: ImageView, code: Code) {
        titleView.text = CodeHelper.toDisplay(code)

        // If the registry has no entry for the code, the fallback currency supplies the flag
        // image.
        val currency = currencyRegistry.findByCode(code) ?: currencyRegistry.getFallback()

        // The flag loads asynchronously into the image view, and the placeholder shows until it
        // arrives.
        Picasso.get()
                .load(currency.rectangle)
                .noFade()
                .placeholder(R.drawable.flag_placeholder)
                .into(imageView)

        ViewCompat.setTransitionName(imageView, TransitionName.toCurrencyImageTransitionName(currency.code))
    }

    private fun setupDisplayHeader() {
        // The header reads as "1 <base> = <price> <quote>", split across three text views.
        customizeRateViewHolder.rateBaseTextView.text = "1 ${pair.base} = "
        customizeRateViewHolder.ratePriceTextView.text = keypad.display
        customizeRateViewHolder.rateQuoteTextView.text = " ${pair.quote}"
    }

    private fun setupKeypadButtons() {
        // Both listeners share this keypad and the price text view, so each key press updates the
        // header directly.
        keypadButtonOnClickListener = KeypadButtonOnClickListener(attachedActivity, this, customizeRateViewHolder.ratePriceTextView, keypad, keypadViewHolder, vibrateService)
        keypadButtonLongClickListener = KeypadButtonLongClickListener(customizeRateViewHolder.ratePriceTextView, keypad, vibrateService)

        // The submit button is relabelled with the enter icon.
        keypadViewHolder.buttonEvaluateSubmit.setText(R.string.font_icon_enter)

        keypadViewHolder.setButtonOnClickListener(keypadButtonOnClickListener)
        keypadViewHolder.buttonBackspace.setOnLongClickListener(keypadButtonLongClickListener)
    }

    /**
     * Navigate-up saves the rate the same way as back.
     */
    override fun onNavigateUp() {
        evaluateAndSave()
    }

    override fun onBackPressed() {
        evaluateAndSave()
    }

    /**
     * The value is saved before the back stack is popped.
     */
    override fun onKeypadSubmitPressed() {
        evaluateAndSave()
        attachedActivity.supportFragmentManager.popBackStack()
    }

    /**
     * Evaluation runs first. If it throws IllegalExpressionException, nothing is written and the
     * previously stored rate stays in place.
     */
    private fun evaluateAndSave() {
        try {
            keypad.evaluate()

            saveModeAndValue()
        } catch (exception: IllegalExpressionException) {
            Log.d(CustomizeRateFragment::class.java.simpleName, "Illegal expression")
        }
    }

    private fun saveModeAndValue() {
        // The mode is stored as Forced, so findPriceFor returns this custom value on the next
        // visit.
        rateSettings.saveCustomRateModeFor(SettingsPair(pair.base, pair.quote), RateType.Forced)
        rateSettings.saveCustomRateFor(SettingsPair(pair.base, pair.quote), RateType.Forced, keypad.value())
    }

    /**
     * Key presses need no extra handling here; the listeners already update the display.
     */
    override fun onKeypadButtonPressed() {

    }

    /**
     * findPriceFor uses rateSettings, snapshotContainer and userSettings inside onCreate. On a
     * fresh start they must be assigned before onCreate runs.
     */
    lateinit var rateSettings: RateSettings

    lateinit var currencyRegistry: CurrencyRegistry

    lateinit var currencySettings: CurrencySettings

    lateinit var userSettings: UserSettings

    lateinit var vibrateService: VibrateService

    lateinit var snapshotContainer: SnapshotContainer
}
