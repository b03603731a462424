/*
 * Shows a screen where the user picks either the live interbank rate or a fixed custom rate for a
 * currency pair. Snapshots from the activity-scoped SnapshotViewModel are forwarded into the
 * fragment-scoped RateConfigViewModel. The fragment observes that model's LiveData to render the
 * pair header, the selected mode, the interbank timestamp and both rates. Clicks go back to the
 * same model to invert the pair, switch mode or store a custom rate typed into a dialog.
 */
package net.torvitec.exchanger.fragment.rateconfig

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer

import com.google.android.material.dialog.MaterialAlertDialogBuilder

import java.math.BigDecimal

import net.torvitec.exchanger.R
import net.torvitec.exchanger.abstraction.Storage
import net.torvitec.exchanger.abstraction.StorageQuery
import net.torvitec.exchanger.activity.viewmodel.SnapshotViewModel
import net.torvitec.exchanger.domain.entity.code.CodePair
import net.torvitec.exchanger.constant.RateType
import net.torvitec.exchanger.formatter.NumberFormatter
import net.torvitec.exchanger.fragment.TimestampFormatter
import net.torvitec.exchanger.infrastructure.CodeHelper
import net.torvitec.exchanger.infrastructure.CurrencyRegistry
import net.torvitec.exchanger.infrastructure.ElevationOverlayHelper
import net.torvitec.exchanger.telemetry.Telemetry
import net.torvitec.exchanger.view.CurrencyPairHeaderViewHolder

import java.time.Instant
import net.torvitec.exchanger.localization.LocalizedFragment
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class RateConfigFragment : LocalizedFragment() {

    private val telemetry by inject<Telemetry>()
    private val preferencesStorage by inject<Storage>()
    private val currencyRegistry by inject<CurrencyRegistry>()
    private val timestampFormatter by inject<TimestampFormatter>()
    /**
     * Shared with the host activity, so the snapshot comes from outside this fragment, while
     * rateConfigViewModel below belongs to this fragment alone.
     */
    private val snapshotViewModel by activityViewModel<SnapshotViewModel>()
    private val rateConfigViewModel by viewModel<RateConfigViewModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Runs on every view creation, so telemetry records the screen again after each
        // recreation; the non-null assertion throws if the host activity has no support action
        // bar.
        telemetry.setCurrentScreen(requireActivity(), "ConfigureRate")
        (requireActivity() as AppCompatActivity).supportActionBar!!.setTitle(R.string.screen_title_configure_rate)

        val view = inflater.inflate(R.layout.rate_config_fragment, container, false)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val headerPanelView = view.findViewById<View>(R.id.rate_config_header_panel)
        ElevationOverlayHelper.applyBackgroundWithElevationOverlayIfNeeded(
            requireActivity(),
            headerPanelView,
            R.attr.colorSurface
        )

        val currencyPairHeaderView = view.findViewById<View>(R.id.rate_config_currency_pair_header)
        val currencyPairHeaderViewHolder = CurrencyPairHeaderViewHolder(currencyPairHeaderView)

        val interbankRateButtonView = view.findViewById<View>(R.id.rate_config_live_interbank_container)
        val interbankTimestampTextView = view.findViewById<TextView>(R.id.rate_config_live_interbank_timestamp)
        val interbankRateTextView = view.findViewById<TextView>(R.id.rate_config_live_interbank_rate)

        val customRateButtonView = view.findViewById<View>(R.id.rate_config_fixed_custom_rate_container)
        val customRateTextView = view.findViewById<TextView>(R.id.rate_config_fixed_custom_rate)

        // Every snapshot the activity publishes is pushed into the rate config model; the view
        // lifecycle owner stops this when the view is destroyed.
        snapshotViewModel.snapshot.observe(viewLifecycleOwner, Observer {
            rateConfigViewModel.setSnapshot(it)
        })

        rateConfigViewModel.ratePair.observe(viewLifecycleOwner, Observer {
            currencyPairHeaderViewHolder.baseButtonHolder.setCurrency(localizationService(), it.base)
            currencyPairHeaderViewHolder.quoteButtonHolder.setCurrency(localizationService(), it.quote)
        })

        rateConfigViewModel.rateMode.observe(viewLifecycleOwner, Observer {
            // A null mode throws here; RateType values other than Current and Forced leave both
            // selection states as they were.
            when (it!!) {
                RateType.Current -> {
                    interbankRateButtonView.isSelected = true
                    customRateButtonView.isSelected = false
                }
                RateType.Forced -> {
                    interbankRateButtonView.isSelected = false
                    customRateButtonView.isSelected = true
                }
                else -> {
                }
            }
        })

        rateConfigViewModel.interbankTimestamp.observe(viewLifecycleOwner, Observer {
            interbankTimestampTextView.text = formatTimestamp(it)
        })

        rateConfigViewModel.interbankRate.observe(viewLifecycleOwner, Observer {
            // The pair is read at the moment the rate emits, so the base and quote labels come
            // from whatever ratePair holds then.
            interbankRateTextView.text = formatRate(rateConfigViewModel.ratePair.value.let { CodePair(it.base, it.quote) }, it)
        })

        rateConfigViewModel.customRate.observe(viewLifecycleOwner, Observer {
            customRateTextView.text = formatRate(rateConfigViewModel.ratePair.value.let { CodePair(it.base, it.quote) }, it)
        })

        currencyPairHeaderViewHolder.invertButton.setOnClickListener {
            // The latest activity snapshot is passed along so the model can work out the inverted
            // pair from current data.
            rateConfigViewModel.invertRate(snapshotViewModel.snapshot.value)
        }

        interbankRateButtonView.setOnClickListener {
            rateConfigViewModel.setRateMode(RateType.Current)
        }

        // The mode becomes Forced before the dialog opens, so it stays Forced even if the dialog
        // is dismissed without confirming.
        customRateButtonView.setOnClickListener {
            rateConfigViewModel.setRateMode(RateType.Forced)
            showFixedRateDialog()
        }
    }

    /**
     * A missing timestamp shows as empty text rather than a formatted value.
     */
    private fun formatTimestamp(value: Instant?) = if (value == null) "" else timestampFormatter.format(localizationService().locale(), resources, value)

    /**
     * Null rates render as empty text; otherwise the price is formatted and CodeHelper combines it
     * with the pair.
     */
    private fun formatRate(pair: CodePair, value: BigDecimal?): String {
        if (value == null) return ""

        // The grouping preference is read on each call, so a changed setting takes effect at the
        // next emission.
        val groupingEnabled = preferencesStorage.findBoolean(StorageQuery.groupingEnabled)
        val interbankRateCode = NumberFormatter.price(value, groupingEnabled)

        return CodeHelper.toRate(pair, interbankRateCode)
    }

    /**
     * Grouping is always off here, because this text goes into the editable field rather than a
     * display label.
     */
    private fun formatPrice(value: BigDecimal?) = if (value == null) "" else NumberFormatter.price(value, false)

    private fun showFixedRateDialog() {
        // Declared lateinit because the field can only be found after the dialog shows; the
        // positive button can only be pressed after that, so it is set by then.
        lateinit var editText: EditText

        val dialog = MaterialAlertDialogBuilder(requireContext())
            .setView(R.layout.rate_config_custom_dialog)
            .setPositiveButton(R.string.rate_config_custom_dialog_button_label_confirm) { _, _ ->
                rateConfigViewModel.setCustomRate(editText.text.toString())
            }
            .setNeutralButton(R.string.rate_config_custom_dialog_button_label_synchronize, null)
            .create()

        dialog.setOnShowListener {
            // The dialog's views are looked up only once it is showing; each non-null assertion
            // throws if the layout lacks that id.
            editText = dialog.findViewById<EditText>(R.id.rate_config_custom_rate_edit_text)!!
            editText.addTextChangedListener(NumberTextWatcher(editText))

            val ratePair = rateConfigViewModel.ratePair.value

            val baseText = dialog.findViewById<TextView>(R.id.rate_config_custom_rate_base_text)!!
            // Renders as "1 <base> = ", with the edit field between this label and the quote
            // label.
            baseText.text = "1 ${CodeHelper.toDisplay(ratePair.base)} = "

            val quoteText = dialog.findViewById<TextView>(R.id.rate_config_custom_rate_quote_text)!!
            quoteText.text = " ${CodeHelper.toDisplay(ratePair.quote)}"

            // Pre-fills the field with the stored custom rate, or leaves it empty when none is
            // set.
            val text = formatPrice(rateConfigViewModel.customRate.value)
            editText.setText(text, TextView.BufferType.NORMAL)

            // Puts the cursor after the inserted text so typing continues at the end.
            editText.setSelection(editText.text.length)

            // The neutral button fills in the current interbank rate without closing the dialog
            dialog.getButton(AlertDialog.BUTTON_NEUTRAL).setOnClickListener {
                // A missing interbank rate clears the field instead of leaving the old text.
                val newText = formatPrice(rateConfigViewModel.interbankRate.value)
                editText.setText(newText, TextView.BufferType.NORMAL)

                editText.setSelection(editText.text.length)
            }
        }

        dialog.show()
    }
}
