/*
 * Shows a keypad screen for editing an amount in the currency shown in its header, with its state
 * held in an activity-scoped ChangeAmountViewModel. The view model's currency, expression and
 * notification LiveData drive the header, the formatted display and submit label, and the shake or
 * snackbar feedback. Keypad taps go from KeypadViewHolder straight to the view model. Back
 * evaluates and saves, then pops the back stack, while navigate-up only evaluates and saves. The
 * currency button's context menu is handed to a delegate built in onCreate, which must exist
 * before any menu is created.
 */
package net.torvitec.exchanger.fragment.keypad

import android.os.Bundle
import android.view.ContextMenu
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.TextView
import androidx.activity.addCallback
import androidx.navigation.fragment.findNavController
import net.torvitec.exchanger.R
import net.torvitec.exchanger.SnackbarManager
import net.torvitec.exchanger.abstraction.Storage
import net.torvitec.exchanger.abstraction.StorageQuery
import net.torvitec.exchanger.activity.listener.NavigateUpListener
import net.torvitec.exchanger.domain.chooser.ChooserMode
import net.torvitec.exchanger.fragment.ExchangerFragment
import net.torvitec.exchanger.fragment.chooser.callback.CurrencyContextMenuDelegate
import net.torvitec.exchanger.fragment.keypad.listener.KeypadCloseable
import net.torvitec.exchanger.fragment.keypad.view.KeypadViewHolder
import net.torvitec.exchanger.infrastructure.CodeHelper
import net.torvitec.exchanger.infrastructure.ElevationOverlayHelper
import net.torvitec.exchanger.infrastructure.SafeNavigation
import net.torvitec.exchanger.infrastructure.Separators
import net.torvitec.exchanger.infrastructure.banknote.BanknoteAvailabilityRepository
import net.torvitec.exchanger.infrastructure.service.VibrateService
import net.torvitec.exchanger.keypad.ExpressionEvaluator
import net.torvitec.exchanger.keypad.ExpressionFormatSymbols
import net.torvitec.exchanger.keypad.ExpressionFormatter
import net.torvitec.exchanger.localization.AndroidLocalizationService
import net.torvitec.exchanger.resources.CurrencyRegistry
import net.torvitec.exchanger.telemetry.Telemetry
import net.torvitec.exchanger.view.CurrencyButtonViewHolder
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class ChangeAmountFragment : ExchangerFragment(), NavigateUpListener, KeypadCloseable {

    private val telemetry: Telemetry  by inject()
    private val preferencesStorage: Storage  by inject()
    private val vibrateService: VibrateService by inject()
    private val banknoteRepository: BanknoteAvailabilityRepository by inject()
    private val currencyRegistry: CurrencyRegistry by inject()
    /**
     * Lazy because resources can only be read once the fragment is attached, and the first use is
     * in onCreate.
     */
    private val localizationService by lazy { AndroidLocalizationService(resources, currencyRegistry) }

    /**
     * Scoped to the host activity, so expression and currency outlive this fragment's view and are
     * shared with other fragments in the same activity.
     */
    private val changeAmountViewModel: ChangeAmountViewModel by activityViewModel()

    private lateinit var currencyContextMenuDelegate: CurrencyContextMenuDelegate

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Bound to this fragment's lifecycle, so it intercepts back only while this screen is
        // active. Saving comes before closeKeypad so the evaluated value is stored before the back
        // stack is popped.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            changeAmountViewModel.evaluateAndSave()
            closeKeypad()
        }

        // Must be assigned here, because onCreateContextMenu and onContextItemSelected dereference
        // this lateinit field.
        currencyContextMenuDelegate = CurrencyContextMenuDelegate(requireActivity(), preferencesStorage, banknoteRepository, localizationService)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        telemetry.setCurrentScreen(attachedActivity, "ChangeAmount")

        // The !! throws if the host activity has no support action bar.
        attachedActivity.supportActionBar!!.setTitle(R.string.screen_title_change_amount)

        return inflater.inflate(R.layout.change_amount_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val headerPanelView = view.findViewById<View>(R.id.change_amount_header_panel)!!
        ElevationOverlayHelper.applyBackgroundWithElevationOverlayIfNeeded(attachedActivity, headerPanelView, R.attr.colorSurface)

        val buttonView = view.findViewById<View>(R.id.currency_button)!!
        val holder = CurrencyButtonViewHolder(buttonView)

        val authorityTextView = view.findViewById<TextView>(R.id.currency_button_authority)
        val nameTextView = view.findViewById<TextView>(R.id.currency_button_name)
        val codeTextView = view.findViewById<TextView>(R.id.change_amount_code)

        // Each currency emission rebinds the header texts and replaces the button's click
        // listener.
        changeAmountViewModel.currency.observe(viewLifecycleOwner) { currency ->
            authorityTextView.setText(currency.authority)
            nameTextView.text = CodeHelper.toDetailedNameText(resources, currency)
            codeTextView.text = CodeHelper.toDisplay(currency.code)

            holder.setCurrency(localizationService, currency.code)
            holder.setOnClickListener {
                // Opens the chooser in amount mode and passes this screen's destination id
                // alongside the action.
                val action = ChangeAmountFragmentDirections.actionChangeAmountFragmentToChooserFragment(ChooserMode.ChooseAmount)
                SafeNavigation.navigate(findNavController(), action, R.id.changeAmountFragment)
            }
        }

        registerForContextMenu(buttonView)

        val displayText = view.findViewById<TextView>(R.id.change_amount_value)

        // Read once when the view is created, so a change to the grouping preference shows only
        // after the view is rebuilt. With grouping off, no grouping separator is passed to the
        // formatter.
        val formatSymbols = ExpressionFormatSymbols(
            if (preferencesStorage.findBoolean(StorageQuery.groupingEnabled)) Separators.grouping() else "",
            Separators.decimal()
        )

        val keypadView = view.findViewById<View>(R.id.change_amount_keypad)!!
        val keypadHolder = KeypadViewHolder(keypadView)

        // The decimal key is labelled with the same separator the formatter uses, so typed and
        // displayed points match.
        keypadHolder.buttonDecimalPoint.text = Separators.decimal()

        changeAmountViewModel.expression.observe(viewLifecycleOwner) { expression ->
            displayText.text = ExpressionFormatter.format(expression, formatSymbols)

            // A plain number makes the key show the enter icon. Any unevaluated expression makes
            // it show equals instead.
            if (ExpressionEvaluator.isNumber(expression)) {
                keypadHolder.buttonEvaluateSubmit.setText(R.string.font_icon_enter)
            } else {
                keypadHolder.buttonEvaluateSubmit.setText(R.string.keypad_button_label_equals)
            }
        }

        changeAmountViewModel.notification.observe(viewLifecycleOwner) { notification ->
            if (!notification.consumed) {
                when (notification) {
                    is ChangeAmountNotification.FavoriteAdded ->
                        SnackbarManager.showFavoriteAdded(requireActivity(), R.id.activity_coordinator_layout, notification.code)

                    is ChangeAmountNotification.InvalidExpression, is ChangeAmountNotification.InvalidValue -> {
                        val shakeAnimation = AnimationUtils.loadAnimation(requireContext(), R.anim.shake)
                        displayText.startAnimation(shakeAnimation)
                    }
                }

                // Marked as consumed only after it has been handled, for every notification type.
                notification.consume()
            }
        }

        // This fragment is passed as the KeypadCloseable, so the keypad can call closeKeypad.
        keypadHolder.initializeOnClickListeners(this, vibrateService, changeAmountViewModel)
    }

    override fun onCreateContextMenu(menu: ContextMenu, view: View, menuInfo: ContextMenu.ContextMenuInfo?) {
        // The menu resource is inflated before the delegate is called, so the delegate adjusts
        // items that already exist.
        attachedActivity.menuInflater.inflate(R.menu.context_currency, menu)
        super.onCreateContextMenu(menu, view, menuInfo)

        // currency.value is null if the view model has not emitted a currency yet.
        currencyContextMenuDelegate.onCreateContextMenu(menu, changeAmountViewModel.currency.value, false)
    }

    /**
     * Returns whatever the delegate reports as handled, and passes the amount screen's coordinator
     * layout to it.
     */
    override fun onContextItemSelected(menu: MenuItem) = currencyContextMenuDelegate.onContextItemSelected(menu, changeAmountViewModel.currency.value, R.id.amount_coordinator_layout)

    override fun onNavigateUp() {
        // Unlike the back callback, this only saves and does not pop the back stack.
        changeAmountViewModel.evaluateAndSave()
    }

    override fun closeKeypad() {
        // Shared exit path for the back callback and the keypad.
        findNavController().popBackStack()
    }
}
