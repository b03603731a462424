/*
 * Lets the user choose between the live interbank rate and a fixed custom rate for a currency
 * pair, backed by ConfigureRateViewModel. onViewCreated binds the view model's LiveData to the
 * header, the two option rows and their rate texts, then wires clicks back to view model methods.
 * Choosing the live rate returns to the previous screen at once. Choosing the fixed rate opens a
 * dialog whose typed value is delocalized, stored through setCustomRate and then also leaves the
 * screen.
 */
package net.torvitec.exchanger.fragment.configurerate

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.navigation.fragment.findNavController
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import java.math.BigDecimal
import java.time.Instant
import java.util.Locale
import net.torvitec.exchanger.R
import net.torvitec.exchanger.domain.entity.code.CodePair
import net.torvitec.exchanger.domain.entity.code.DisplayCode
import net.torvitec.exchanger.domain.entity.rate.RateType
import net.torvitec.exchanger.fragment.TimestampFormatter
import net.torvitec.exchanger.infrastructure.CodeHelper
import net.torvitec.exchanger.infrastructure.ElevationOverlayHelper
import net.torvitec.exchanger.localization.LocalizedFragment
import net.torvitec.exchanger.telemetry.TelemetryService
import net.torvitec.exchanger.util.math.NumberFormatter
import net.torvitec.exchanger.util.misc.LocaleNumberUtils
import net.torvitec.exchanger.view.CurrencyPairHeaderViewHolder
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class ConfigureRateFragment : LocalizedFragment() {

    private val telemetryService: TelemetryService by inject()
    private val timestampFormatter: TimestampFormatter by inject()

    /**
     * Shared by every observer and click handler below; all displayed state comes from its
     * LiveData and all changes go back through its methods.
     */
    private val rateConfigViewModel by viewModel<ConfigureRateViewModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = inflater.inflate(R.layout.configure_rate_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setTitle(R.string.screen_title_configure_rate)

        val headerPanelView = view.findViewById<View>(R.id.rate_config_header_panel)
        ElevationOverlayHelper.applyBackgroundWithElevationOverlayIfNeeded(requireActivity(), headerPanelView, R.attr.colorSurface)

        val currencyPairHeaderLayout = view.findViewById<View>(R.id.rate_config_currency_pair_header)
        val currencyPairHeader = CurrencyPairHeaderViewHolder(currencyPairHeaderLayout)

        val liveInterbankContainer = view.findViewById<View>(R.id.rate_config_live_interbank_container)
        val liveInterbankTimestamp = view.findViewById<TextView>(R.id.rate_config_live_interbank_timestamp)
        val liveInterbankRate = view.findViewById<TextView>(R.id.rate_config_live_interbank_rate)

        val fixedCustomContainer = view.findViewById<View>(R.id.rate_config_fixed_custom_rate_container)
        val fixedCustomRate = view.findViewById<TextView>(R.id.rate_config_fixed_custom_rate)

        rateConfigViewModel.ratePair.observe(viewLifecycleOwner) { pair ->
            currencyPairHeader.baseButtonHolder.setCurrency(localizationService(), pair.base)
            currencyPairHeader.quoteButtonHolder.setCurrency(localizationService(), pair.quote)
        }

        // Keeps exactly one of the two option rows selected, so the row highlight always mirrors
        // the mode held by the view model.
        rateConfigViewModel.rateMode.observe(viewLifecycleOwner) { mode ->
            when (mode) {
                RateType.Current -> {
                    liveInterbankContainer.isSelected = true
                    fixedCustomContainer.isSelected = false
                }
                RateType.Forced -> {
                    liveInterbankContainer.isSelected = false
                    fixedCustomContainer.isSelected = true
                }
            }
        }

        rateConfigViewModel.interbankTimestamp.observe(viewLifecycleOwner) { timestamp ->
            liveInterbankTimestamp.text = formatTimestamp(timestamp)
        }

        // Both rate texts are formatted with the view model's current pair and the current locale.
        // The pair is read when the rate arrives, not taken from the ratePair observer.
        rateConfigViewModel.interbankRate.observe(viewLifecycleOwner) { rate ->
            liveInterbankRate.text = formatRate(rateConfigViewModel.pair, rate, localizationService().locale())
        }

        rateConfigViewModel.customRate.observe(viewLifecycleOwner) { rate ->
            fixedCustomRate.text = formatRate(rateConfigViewModel.pair, rate, localizationService().locale())
        }

        currencyPairHeader.invertButton.setOnClickListener {
            rateConfigViewModel.invertRate()
        }

        // Picking the live rate needs no further input, so the mode is saved and the screen closes
        // in the same tap.
        liveInterbankContainer.setOnClickListener {
            rateConfigViewModel.setRateMode(RateType.Current)
            findNavController().popBackStack()
        }

        // The mode switches to Forced as soon as the row is tapped, before the dialog is
        // confirmed. Dismissing the dialog leaves that mode in place and keeps this screen open.
        fixedCustomContainer.setOnClickListener {
            rateConfigViewModel.setRateMode(RateType.Forced)
            showFixedRateDialog()
        }
    }

    override fun onResume() {
        super.onResume()

        telemetryService.logScreenView("ConfigureRate")
    }

    /**
     * A missing timestamp yields an empty label instead of a formatted time.
     */
    private fun formatTimestamp(timestamp: Instant?) = when (timestamp) {
        null -> ""
        else -> {
            val locale = localizationService().locale()
            val resources = resources
            timestampFormatter.format(locale, resources, timestamp)
        }
    }

    /**
     * Null rates give an empty string. Otherwise the grouping setting is read from the view model
     * and the number is wrapped by CodeHelper.toRate with the pair's codes. groupingEnabled must
     * already hold a value, or the !! throws.
     */
    private fun formatRate(pair: CodePair, rate: BigDecimal?, locale: Locale): String {
        if (rate == null) return ""

        val group = rateConfigViewModel.groupingEnabled.value!!
        val formattedRate = NumberFormatter.price(rate, locale, group, 5)
        return CodeHelper.toRate(pair, formattedRate)
    }

    /**
     * Unlike formatRate, this adds no grouping and no currency codes, so the edit field holds a
     * bare number that delocalize can turn back into the view model's input format on confirm.
     */
    private fun formatPrice(rate: BigDecimal?, locale: Locale): String {
        if (rate == null) return ""

        return NumberFormatter.price(rate, locale, false, 5)
    }

    private fun showFixedRateDialog() {
        // The field is assigned only in the show listener. The positive-button callback can safely
        // read it because it cannot run before the dialog is shown.
        lateinit var rateEdit: EditText
        val dialog = MaterialAlertDialogBuilder(requireContext())
                .setView(R.layout.configure_rate_custom_dialog)
                .setPositiveButton(R.string.rate_config_custom_dialog_button_label_confirm) { _, _ ->
                    val rate = rateEdit.text.toString()
                    // Converts the text typed in the user's locale with LocaleNumberUtils before
                    // it is passed on.
                    val deformated = LocaleNumberUtils.delocalize(rate, localizationService().locale())
                    rateConfigViewModel.setCustomRate(deformated)

                    findNavController().popBackStack()
                }
                .setNeutralButton(R.string.rate_config_custom_dialog_button_label_synchronize, null)
                .create()

        // Views inside a dialog built with setView are looked up here, once it is showing.
        // Replacing the neutral button's click listener here also replaces its default
        // dismiss-on-click behaviour.
        dialog.setOnShowListener {
            rateEdit = dialog.findViewById(R.id.rate_config_custom_rate_edit_text)!!
            rateEdit.addTextChangedListener(NumberTextWatcher(rateEdit, localizationService().locale()))

            // Together with the two labels below, this lays the field out as "1 BASE = [field]
            // QUOTE" using the display codes of the current pair.
            val pair = rateConfigViewModel.ratePair.value!!

            val baseText = dialog.findViewById<TextView>(R.id.rate_config_custom_rate_base_text)!!
            baseText.text = "1 ${DisplayCode.toDisplayCode(pair.base)} = "

            val quoteText = dialog.findViewById<TextView>(R.id.rate_config_custom_rate_quote_text)!!
            quoteText.text = " ${DisplayCode.toDisplayCode(pair.quote)}"

            // Pre-fills the current custom rate, or leaves the field empty when none is set, and
            // puts the cursor at the end so typing appends.
            rateEdit.setText(formatPrice(rateConfigViewModel.customRate.value, localizationService().locale()), TextView.BufferType.NORMAL)
            rateEdit.setSelection(rateEdit.text.length)

            // The neutral button copies the live interbank rate into the field without closing the dialog
            dialog.getButton(AlertDialog.BUTTON_NEUTRAL).setOnClickListener {
                val syncValue = formatPrice(rateConfigViewModel.interbankRate.value, localizationService().locale())
                rateEdit.setText(syncValue, TextView.BufferType.NORMAL)
                rateEdit.setSelection(rateEdit.text.length)
            }
        }

        // Showing the dialog triggers the show listener above, which finishes setting up the field
        // and buttons.
        dialog.show()
    }
}
