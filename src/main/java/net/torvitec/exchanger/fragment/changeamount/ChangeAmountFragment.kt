/*
 * Shows a screen for entering an amount, where a keypad edits an expression held in an
 * activity-scoped ChangeAmountViewModel. Observers on the view model's code, expression and
 * notification update the currency header, the localized amount text, the label of the submit
 * button and a shake animation. Back and navigate-up both call evaluateAndSave first. Back then
 * pops the navigation stack through closeKeypad. The keypad's click handling is given this
 * fragment as its KeypadCloseable, together with the vibrate interactor and the same view model.
 */
package net.torvitec.exchanger.fragment.changeamount

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.TextView
import androidx.activity.addCallback
import androidx.navigation.fragment.findNavController
import java.text.DecimalFormatSymbols
import net.torvitec.exchanger.R
import net.torvitec.exchanger.activity.listener.NavigateUpListener
import net.torvitec.exchanger.application.interactor.VibrateDeviceInteractor
import net.torvitec.exchanger.application.interactor.expression.LocalizeExpressionInteractor
import net.torvitec.exchanger.application.interactor.settings.GetGroupingEnabledInteractor
import net.torvitec.exchanger.domain.entity.chooser.ChooserMode
import net.torvitec.exchanger.domain.entity.expression.Expression
import net.torvitec.exchanger.domain.model.expression.ExpressionFormatSymbols
import net.torvitec.exchanger.domain.model.settings.DigitGroupingMode
import net.torvitec.exchanger.fragment.changeamount.listener.KeypadCloseable
import net.torvitec.exchanger.fragment.changeamount.view.KeypadViewHolder
import net.torvitec.exchanger.fragment.chooser.callback.CurrencyContextMenuHandler
import net.torvitec.exchanger.infrastructure.CodeHelper
import net.torvitec.exchanger.infrastructure.ElevationOverlayHelper
import net.torvitec.exchanger.infrastructure.SafeNavigation
import net.torvitec.exchanger.localization.LocalizedFragment
import net.torvitec.exchanger.telemetry.TelemetryService
import net.torvitec.exchanger.view.CurrencyButtonViewHolder
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class ChangeAmountFragment : LocalizedFragment(), NavigateUpListener, KeypadCloseable {

    private val telemetryService: TelemetryService by inject()

    private val groupingEnabledInteractor by inject<GetGroupingEnabledInteractor>()

    private val vibrateDeviceInteractor by inject<VibrateDeviceInteractor>()

    private val localizeExpressionInteractor by inject<LocalizeExpressionInteractor>()

    private val currencyContextMenuHandler by inject<CurrencyContextMenuHandler>()

    /**
     * Scoped to the activity rather than to this fragment, so the instance and its state outlive
     * this fragment's view and are shared with any fragment of the same activity that requests it.
     */
    private val changeAmountViewModel by activityViewModel<ChangeAmountViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Registered with this fragment as lifecycle owner, so it intercepts back only while the
        // fragment is active. Saving runs before the pop so the evaluated amount is stored before
        // the screen leaves.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            changeAmountViewModel.evaluateAndSave()
            closeKeypad()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.change_amount_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setTitle(R.string.screen_title_change_amount)

        view.findViewById<View>(R.id.change_amount_header_panel).apply {
            ElevationOverlayHelper.applyBackgroundWithElevationOverlayIfNeeded(requireActivity(), this, R.attr.colorSurface)
        }

        val currencyButtonView = view.findViewById<View>(R.id.currency_button)
        val currencyButtonViewHolder = CurrencyButtonViewHolder(currencyButtonView)

        val currencyButtonNameView = view.findViewById<TextView>(R.id.currency_button_name)
        val changeAmountCodeView = view.findViewById<TextView>(R.id.change_amount_code)
        changeAmountViewModel.code.observe(viewLifecycleOwner) { code ->
            currencyButtonNameView.text = localizationService().getName(code)
            changeAmountCodeView.text = CodeHelper.toDisplay(code)
            currencyButtonViewHolder.setCurrency(localizationService(), code)
            // The click listener is set inside the observer, so the currency button does nothing
            // until code has emitted a value. Each later emission replaces the listener with an
            // identical one.
            currencyButtonViewHolder.setOnClickListener {
                val direction = ChangeAmountFragmentDirections.actionChangeAmountFragmentToChooserFragment(ChooserMode.ChooseAmount)
                SafeNavigation.navigate(findNavController(), direction, R.id.changeAmountFragment)
            }
        }

        // The code is read from the view model when the menu is built, so the menu reflects the
        // currency at that moment rather than at setup time.
        currencyButtonView.setOnCreateContextMenuListener { menu, view, _ ->
            currencyContextMenuHandler.createMenu(menu, view, localizationService(), changeAmountViewModel.code.value, hideBanknotes = false)
        }

        val changeAmountValueView = view.findViewById<TextView>(R.id.change_amount_value)
        val changeAmountKeypadView = view.findViewById<View>(R.id.change_amount_keypad)
        val keypadViewHolder = KeypadViewHolder(changeAmountKeypadView)

        // The decimal key follows the app's localization locale rather than the device default, so
        // a locale such as German shows a comma here.
        val decimalFormatSymbols = DecimalFormatSymbols.getInstance(localizationService().locale())
        keypadViewHolder.buttonDecimalPoint.text = "${decimalFormatSymbols.decimalSeparator}"

        changeAmountViewModel.expression.observe(viewLifecycleOwner) { value ->
            val groupingEnabled = groupingEnabledInteractor().value

            changeAmountValueView.text = localizeExpressionInteractor(value, ExpressionFormatSymbols.forLocale(localizationService().locale()), if (groupingEnabled) DigitGroupingMode.ENABLED else DigitGroupingMode.DISABLED)

            // The key's label tells the user what pressing it will do: the enter icon when the
            // expression is already a plain number, the equals label when it still needs
            // evaluating.
            val expression = Expression.of(value)
            if (expression.isNumber()) {
                keypadViewHolder.buttonEvaluateSubmit.setText(R.string.font_icon_enter)
            } else {
                keypadViewHolder.buttonEvaluateSubmit.setText(R.string.keypad_button_label_equals)
            }
        }

        // LiveData hands its last value to every new observer, for example after the view is
        // recreated. The consumed flag keeps an already handled notification from shaking the
        // amount again.
        changeAmountViewModel.notification.observe(viewLifecycleOwner) { notification ->
            if (!notification.consumed) {
                when (notification) {
                    is ChangeAmountNotification.InvalidExpression,
                    is ChangeAmountNotification.InvalidValue -> {
                        AnimationUtils.loadAnimation(requireContext(), R.anim.shake).apply {
                            changeAmountValueView.startAnimation(this)
                        }
                    }
                    else -> {}
                }
                // Notifications of every type are marked consumed, including those that trigger no
                // animation.
                notification.consume()
            }
        }

        keypadViewHolder.initializeOnClickListeners(this, vibrateDeviceInteractor, changeAmountViewModel)
    }

    override fun onResume() {
        super.onResume()

        telemetryService.logScreenView("ChangeAmount")
    }

    /**
     * Only saves the expression. Unlike the back callback, it does not pop the stack itself.
     */
    override fun onNavigateUp() {
        changeAmountViewModel.evaluateAndSave()
    }

    /**
     * Shared exit path for the back callback and for the keypad through KeypadCloseable. It
     * removes this screen and returns to the previous destination.
     */
    override fun closeKeypad() {
        findNavController().popBackStack()
    }

}
