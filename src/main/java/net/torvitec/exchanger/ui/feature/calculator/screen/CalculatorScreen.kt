/*
 * Builds the calculator screen: a header that shows the current expression or an error message,
 * the code or pair being edited, and a five-by-four keypad below it. CalculatorScreen gets a
 * CalculatorViewModel from Koin, seeded with the mode, code, pair and starting value. It collects
 * the model's expression, number, error and modified flows, and forwards every key press, copy,
 * paste and back action to the model. The model's uiEvent flow ends the screen by calling onDone,
 * which gets a quantity only for a CloseModified event. CalculatorKeypad places the keys and picks
 * each key's label or icon, AnimatedShapeButton draws one key, and category() picks its colour
 * group. The header and the keypad each switch to a compact layout when their measured height is
 * too small.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package net.torvitec.exchanger.ui.feature.calculator.screen

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.activity.compose.BackHandler
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.keyframes
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.TextAutoSize
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.FilledTonalButton
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.layout.layout
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import net.torvitec.exchanger.R
import net.torvitec.exchanger.application.interactor.expression.LocalizeExpressionInteractor
import net.torvitec.exchanger.application.interactor.settings.GetVibrateEnabledInteractor
import net.torvitec.exchanger.domain.model.code.Code
import net.torvitec.exchanger.domain.model.code.CodePair
import net.torvitec.exchanger.domain.model.expression.ExpressionFormatSymbols
import net.torvitec.exchanger.extension.label
import net.torvitec.exchanger.extension.nameResource
import net.torvitec.exchanger.ui.common.rememberClipboard
import net.torvitec.exchanger.ui.common.LocalLocale
import net.torvitec.exchanger.ui.common.LocalDigitGroupingMode
import net.torvitec.exchanger.ui.common.TrackScreenView
import net.torvitec.exchanger.ui.common.component.CalculatorCodeEmblem
import net.torvitec.exchanger.ui.common.component.CodeEmblemAsyncImage
import net.torvitec.exchanger.ui.common.component.HeaderSurface
import net.torvitec.exchanger.ui.feature.calculator.CalculatorMode
import net.torvitec.exchanger.ui.feature.calculator.CalculatorUiEvent
import net.torvitec.exchanger.ui.feature.calculator.CalculatorViewModel
import net.torvitec.exchanger.ui.main.TopAppBarScreenScaffold
import net.torvitec.exchanger.ui.main.settingsAppBarMenuItem
import net.torvitec.exchanger.ui.navigation.AppNavigation
import org.koin.compose.koinInject
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf
import java.math.BigDecimal

// Font family used for the keypad button labels
private val nunitoFontFamily = FontFamily(
    Font(R.font.nunito_bold, FontWeight.Normal)
)

/**
 * Draws one keypad key as a filled tonal button whose corners tighten while it is pressed. It
 * shows painter as an icon when one is given and otherwise shows text in the Nunito family. It
 * calls onClick after the optional haptic tick.
 */
@Composable
private fun AnimatedShapeButton(
    modifier: Modifier = Modifier,
    text: String = "Click Me",
    painter: Painter? = null,
    category: ButtonCategory = ButtonCategory.DIGIT,
    compact: Boolean = false,
    hapticsEnabled: Boolean = false,
    onClick: () -> Unit
) {
    val interactionSource = remember { MutableInteractionSource() }
    // Pressing animates the corner radius from 50.dp down to 12.dp in 50 ms, and releasing
    // animates it back. 50.dp is more than half the side of any key up to 100.dp across, and
    // Compose scales oversized corners down, so such keys are fully rounded at rest.
    val isPressed by interactionSource.collectIsPressedAsState()
    val haptic = LocalHapticFeedback.current

    // Smooth shape transition
    val cornerRadius by animateDpAsState(
        targetValue = if (isPressed) 12.dp else 50.dp,
        animationSpec = tween(
            durationMillis = 50
        )
    )

    // Colors per button category
    val buttonColors = when (category) {
        // Each category maps to a colour pair. OPERATOR keeps the theme's default tonal colours,
        // while DIGIT, CLEAR_ALL and EQUALS override the container colour. There is no else
        // branch, so a new ButtonCategory value will not compile until it gets a branch here.
        ButtonCategory.DIGIT -> ButtonDefaults.filledTonalButtonColors(
            containerColor = MaterialTheme.colorScheme.surfaceContainerHighest,
            contentColor = MaterialTheme.colorScheme.onSurface
        )

        ButtonCategory.OPERATOR -> ButtonDefaults.filledTonalButtonColors()

        ButtonCategory.CLEAR_ALL -> ButtonDefaults.filledTonalButtonColors(
            containerColor = MaterialTheme.colorScheme.primaryContainer,
            contentColor = MaterialTheme.colorScheme.onPrimaryContainer,
        )

        ButtonCategory.EQUALS -> ButtonDefaults.filledTonalButtonColors(
            containerColor = MaterialTheme.colorScheme.tertiaryContainer,
            contentColor = MaterialTheme.colorScheme.onTertiaryContainer,
        )
    }

    // Rounds all corners by the animated radius.
    val animatedShape = RoundedCornerShape(
        topStart = cornerRadius,
        topEnd = cornerRadius,
        bottomStart = cornerRadius,
        bottomEnd = cornerRadius,
    )

    // Passing interactionSource here is what lets isPressed above see presses on this button. The
    // 10.dp content padding leaves the label room inside its auto-size range.
    FilledTonalButton(
        onClick = {
            if (hapticsEnabled) {
                // The haptic tick runs before onClick, so it is not delayed by the click handler.
                // Nothing happens when hapticsEnabled is false, which is the default.
                haptic.performHapticFeedback(HapticFeedbackType.TextHandleMove)
            }
            onClick()
        },
        modifier = modifier,
        shape = animatedShape,
        colors = buttonColors,
        contentPadding = PaddingValues(10.dp),
        interactionSource = interactionSource,
    ) {
        // When an icon replaces the text, the text still becomes the icon's content description,
        // so screen readers hear the same label. Compact keys shrink icons from 30.dp to 22.dp.
        // Text labels shrink in 2.sp steps from 32.sp down to 12.sp to stay on one line.
        if (painter != null) {
            // Show the icon instead
            Icon(
                painter = painter,
                contentDescription = text,
                modifier = Modifier.size(if (compact) 22.dp else 30.dp)
            )
        } else {
            // Show the text
            Text(
                text = text,
                fontFamily = nunitoFontFamily,
                softWrap = false,
                maxLines = 1,
                autoSize = TextAutoSize.StepBased(minFontSize = 12.sp, maxFontSize = 32.sp, stepSize = 2.sp),
            )
        }
    }
}

/**
 * Lays out the keys as five rows of four, chooses each key's label, icon and colour group, and
 * reports presses through onButtonClick. When the full grid of square keys fits the height limit,
 * every row gets the square's height. Otherwise the rows share the height equally and the keys
 * become shorter than they are wide.
 */
@Composable
fun CalculatorKeypad(
    onButtonClick: (CalculatorButton) -> Unit,
    hapticsEnabled: Boolean,
    expressionIsNumber: Boolean,
    isError: Boolean,
    spacing: Dp = 8.dp,
    compact: Boolean = false,
    modifier: Modifier,
) {
    // Both painters are loaded once per composition, outside the loops, and reused by the CLEAR
    // and EQUALS keys.
    val backspacePainter = painterResource(R.drawable.backspace_24px)
    val returnPainter = painterResource(R.drawable.keyboard_return_24px)

    // Row order here is the on-screen order from top to bottom. Every row must hold the same
    // number of keys, because the square size below is computed from the first row's size.
    val rows = listOf(
        listOf(
            CalculatorButton.ALL_CLEAR,
            CalculatorButton.PARENTHESIS,
            CalculatorButton.PERCENT,
            CalculatorButton.DIVIDE
        ),
        listOf(
            CalculatorButton.SEVEN,
            CalculatorButton.EIGHT,
            CalculatorButton.NINE,
            CalculatorButton.MULTIPLY
        ),
        listOf(
            CalculatorButton.FOUR,
            CalculatorButton.FIVE,
            CalculatorButton.SIX,
            CalculatorButton.SUBTRACT
        ),
        listOf(
            CalculatorButton.ONE,
            CalculatorButton.TWO,
            CalculatorButton.THREE,
            CalculatorButton.ADD
        ),
        listOf(
            CalculatorButton.ZERO,
            CalculatorButton.DECIMAL,
            CalculatorButton.CLEAR,
            CalculatorButton.EQUALS
        )
    )

    // Worked example for a box 328.dp wide with 8.dp spacing: each square is (328 − 3 × 8) / 4 =
    // 76.dp, and five rows need 76 × 5 + 8 × 4 = 412.dp of height.
    BoxWithConstraints(modifier = modifier.fillMaxWidth()) {
        // Calculate the ideal square size based on available width.
        val squareSize = (maxWidth - spacing * (rows[0].size - 1)) / rows[0].size
        // If the perfect square grid fits inside the height limit, force 1:1 square.
        // If it doesn't fit, let the layout compress vertically using equal weights.
        val totalRequiredHeight = squareSize * rows.size + spacing * (rows.size - 1)
        // In the example above, a height limit of 412.dp or more gives fixed 76.dp rows, and any
        // spare height stays empty below the last row. A limit of 300.dp yields null, and the rows
        // fall back to weight(1f), each getting (300 − 32) / 5 = 53.6.dp.
        val buttonHeight = if (totalRequiredHeight <= maxHeight) squareSize else null

        // fillMaxSize gives the weighted rows a bounded height to divide.
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.spacedBy(spacing)
        ) {
            rows.forEach { row ->
                Row(
                    horizontalArrangement = Arrangement.spacedBy(spacing),
                    verticalAlignment = Alignment.Top,
                    modifier = Modifier
                        .fillMaxWidth()
                        .then(
                            if (buttonHeight != null) Modifier.height(buttonHeight)
                            else Modifier.weight(1f)
                        )
                ) {
                    // Each key gets weight(1f) and fillMaxHeight below, so the four keys split the
                    // row's width equally and take its full height.
                    row.forEach { button ->
                        val label = stringResource(
                            when (button) {
                                // This when is an expression with no else branch, so a new
                                // CalculatorButton value fails to compile until it gets a label
                                // resource here.
                                CalculatorButton.ALL_CLEAR -> R.string.calculator_button_label_all_clear
                                CalculatorButton.EQUALS -> R.string.calculator_button_label_equals
                                CalculatorButton.ADD -> R.string.calculator_button_label_plus
                                CalculatorButton.SUBTRACT -> R.string.calculator_button_label_minus
                                CalculatorButton.MULTIPLY -> R.string.calculator_button_label_times
                                CalculatorButton.DIVIDE -> R.string.calculator_button_label_divide
                                CalculatorButton.PERCENT -> R.string.calculator_button_label_percent
                                CalculatorButton.PARENTHESIS -> R.string.calculator_button_label_parenthesis
                                CalculatorButton.ZERO -> R.string.calculator_button_label_zero
                                CalculatorButton.ONE -> R.string.calculator_button_label_one
                                CalculatorButton.TWO -> R.string.calculator_button_label_two
                                CalculatorButton.THREE -> R.string.calculator_button_label_three
                                CalculatorButton.FOUR -> R.string.calculator_button_label_four
                                CalculatorButton.FIVE -> R.string.calculator_button_label_five
                                CalculatorButton.SIX -> R.string.calculator_button_label_six
                                CalculatorButton.SEVEN -> R.string.calculator_button_label_seven
                                CalculatorButton.EIGHT -> R.string.calculator_button_label_eight
                                CalculatorButton.NINE -> R.string.calculator_button_label_nine
                                // The decimal key's text comes from this string resource, not from
                                // the ExpressionFormatSymbols the header uses for display.
                                CalculatorButton.DECIMAL -> R.string.calculator_button_decimal_separator
                                CalculatorButton.CLEAR -> R.string.calculator_button_label_clear
                            }
                        )
                        // Only EQUALS and CLEAR can show icons. Every other key renders its text
                        // label.
                        val iconPainter = when (button) {
                            CalculatorButton.EQUALS -> {
                                // EQUALS shows the return icon when the expression is already a
                                // plain number or is in error, and shows the equals label
                                // otherwise.
                                if (expressionIsNumber || isError) returnPainter else null
                            }

                            // CLEAR always shows the backspace icon, and its label is kept as the
                            // content description.
                            CalculatorButton.CLEAR -> backspacePainter
                            else -> null
                        }

                        AnimatedShapeButton(
                            text = label,
                            category = category(button),
                            painter = iconPainter,
                            hapticsEnabled = hapticsEnabled,
                            compact = compact,
                            modifier = Modifier
                                .weight(1f)
                                .fillMaxHeight()
                        ) {
                            // The key's own enum value is reported, so the caller decides what
                            // each key does.
                            onButtonClick(button)
                        }
                    }
                }
            }
        }
    }
}

/**
 * Hosts the calculator for one code in AMOUNT mode, or for one code pair in any other mode,
 * starting from value, and reports the result through onDone. The view model owns all the state.
 * This composable collects the model's flows, renders them, and forwards keys, copy, paste and
 * both back paths to it.
 */
@Composable
fun CalculatorScreen(
    navigation: AppNavigation,
    mode: CalculatorMode,
    code: Code?,
    pair: CodePair?,
    value: BigDecimal,
    onDone: (BigDecimal?) -> Unit,
) {
    TrackScreenView("Calculator")

    // Koin passes these four values to CalculatorViewModel only when it creates the instance. A
    // model the current ViewModel store owner already holds is returned as is, with its original
    // arguments.
    val model = koinViewModel<CalculatorViewModel> {
        parametersOf(mode, code, pair, value)
    }
    // Locale and digit grouping come from composition locals and drive how the header localizes
    // the expression, while the model keeps the raw expression.
    val locale = LocalLocale.current
    val digitGroupingMode = LocalDigitGroupingMode.current
    // The clipboard helper serves the Copy and Paste menu items and the check that decides whether
    // Paste is enabled.
    val helper = rememberClipboard()
    val interactor = koinInject<LocalizeExpressionInteractor>()
    val getVibrateEnabledInteractor = koinInject<GetVibrateEnabledInteractor>()
    // The value stays false until the vibration setting flow emits, so no key or error haptics
    // fire before then.
    val vibrateEnabled = getVibrateEnabledInteractor().collectAsState(initial = false)

    // Keyed on Unit, so this collects for the whole time the screen is composed. The onDone
    // captured at the first composition is the one called.
    LaunchedEffect(Unit) {
        // Any event ends the screen. A CloseModified event passes its quantity, and the safe cast
        // turns every other event type into null.
        model.uiEvent.collect { close ->
            onDone((close as? CalculatorUiEvent.CloseModified)?.quantity)
        }
    }

    val haptic = LocalHapticFeedback.current
    val expression = model.expression.collectAsState()
    val expressionIsNumber = model.expressionIsNumber.collectAsState()
    val isError = model.isError.collectAsState()
    // Each flow becomes a State. Reading .value in the layout below is what makes those parts
    // recompose when the model changes.
    val isModified = model.isModified.collectAsState()
    // Vibrate when an error appears, if vibration is enabled
    LaunchedEffect(isError.value) {
        // The effect restarts whenever isError changes, so the long-press vibration fires once per
        // switch into the error state. It also fires when the screen first composes already in
        // error. vibrateEnabled is read at that moment.
        if (isError.value && vibrateEnabled.value) {
            haptic.performHapticFeedback(HapticFeedbackType.LongPress)
        }
    }

    // This bound function reference goes to the keypad, so every key press reaches the model with
    // no extra logic here.
    val onKeypadButtonClick: (CalculatorButton) -> Unit = model::onKeypadButtonClicked

    // The system back gesture goes to onNavigateBackGesture, which is separate from the app bar's
    // onNavigateBackClicked. This screen itself calls onDone only from the uiEvent collection
    // above.
    BackHandler {
        model.onNavigateBackGesture()
    }

    // The title is a literal string, and the only menu item opens settings through navigation.
    TopAppBarScreenScaffold(
        { Text(text = "Calculator") },
        navigation,
        onNavigate = { model.onNavigateBackClicked() },
        menuItems = listOf(
            settingsAppBarMenuItem(navigation),
        ),
        content = {
            val density = LocalDensity.current

            // Convert the line heights (TextUnit) to Dp
            val bodyLargeLineHeight: Dp = with(density) { MaterialTheme.typography.bodyLarge.lineHeight.toDp() }
            val titleMediumLineHeight: Dp = with(density) { MaterialTheme.typography.titleMedium.lineHeight.toDp() }
            val smallPadding = 8.dp
            val largePadding = 16.dp
            val keypadColumns = 4
            val keypadRows = 5

            // Comfortable header height: emblem row, expression and label plus padding
            val headerHeight = maxOf(40.dp, bodyLargeLineHeight) + largePadding + smallPadding +
                with(density) { 42.sp.toDp() } + titleMediumLineHeight + smallPadding * 2

            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxHeight()
            ) {
                // The header takes 30% of the height under the app bar, and the keypad area below
                // takes the other 70%.
                HeaderSurface(modifier = Modifier
                    .fillMaxWidth()
                    .weight(0.3f)) {
                    // The symbols are rebuilt from the current locale each time the header
                    // recomposes. The same symbols are also passed to onPaste together with the
                    // pasted text.
                    val symbols = ExpressionFormatSymbols.forLocale(locale)
                    // This is the display form of the model's raw expression, with locale symbols
                    // and digit grouping applied. The same text is shown on screen and put into
                    // copies.
                    val localizedExpression = interactor(expression.value, symbols, digitGroupingMode)

                    // showMenu is local UI state and starts false. A long press on the expression
                    // sets it, and a dismissal or either menu item clears it.
                    var showMenu by remember { mutableStateOf(false) }
                    // Keyed on showMenu, the producer reruns each time the menu opens and asks the
                    // clipboard whether it holds text. Closing the menu leaves the last answer in
                    // place. The value is false before the first check, so Paste starts disabled.
                    val clipboardHasText by produceState(initialValue = false, showMenu) {
                        if (showMenu) {
                            this.value = helper.hasText()
                        }
                    }

                    // Create the label
                    val topText = if (model.mode == CalculatorMode.AMOUNT) {
                        // In AMOUNT mode the caption is the code's name. In any other mode it is
                        // the pair's label.
                        model.requireCode().name
                    } else {
                        model.requirePair().label
                    }

                    // Expression followed by the code or pair, used when copying
                    val copyText = if (model.mode == CalculatorMode.AMOUNT) {
                        "$localizedExpression ${model.requireCode().name}"
                    } else {
                        "$localizedExpression ${model.requirePair().label}"
                    }

                    // Cursor blinking state
                    val infiniteTransition = rememberInfiniteTransition()
                    // The keyframes override the initial and target values. Alpha holds 1 for the
                    // first 500 ms, the two keyframes at 500 make it jump straight to 0, and it
                    // holds 0 until 1 000 ms. This gives a hard on/off blink rather than a fade,
                    // repeated for as long as the header is composed.
                    val alpha by infiniteTransition.animateFloat(
                        initialValue = 1f,
                        targetValue = 0f,
                        animationSpec = infiniteRepeatable(
                            animation = keyframes {
                                durationMillis = 1_000
                                1f at 0
                                1f at 500
                                0f at 500
                                0f at 1_000
                            }
                        )
                    )

                    // Show error message when the expression is in error
                    val mainText = when {
                        // The error check comes first, so while in error the error string replaces
                        // the expression, and the text colour below turns to the error colour.
                        isError.value -> {
                            stringResource(R.string.calculator_error)
                        }

                        // The no-break space gives the Text a real line. The row keeps its height,
                        // and onTextLayout reports a nonzero line height for the cursor even
                        // before anything is typed.
                        localizedExpression.isEmpty() -> {
                            // Replace empty string with invisible space to force padding
                            "\u00A0"
                        }

                        else -> localizedExpression
                    }

                    // Holds the height of the expression's first line. onTextLayout in whichever
                    // layout branch is active writes it, and the cursor size reads it. It starts
                    // at 0.dp, which hides the cursor until the first layout.
                    var textHeightDp by remember { mutableStateOf(0.dp) }
                    // Used only in the compact header, where CodeEmblemAsyncImage replaces
                    // CalculatorCodeEmblem.
                    val emblemSize = 28.dp

                    // Worked example with 24.sp line heights for bodyLarge and titleMedium at font
                    // scale 1: headerHeight is 40 + 16 + 8 + 42 + 24 + 16 = 146.dp, so the header
                    // turns compact below 146 × 1.1 = 160.6.dp. A larger font scale raises the sp
                    // terms, so compact mode starts at a greater height.
                    BoxWithConstraints(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(horizontal = 8.dp)
                    ) {
                        // If the available height is less than the comfortable header layout
                        // (emblem row + expression + label + padding), enable compact mode.
                        val isHeightConstrained = maxHeight < (headerHeight * 1.1f)

                        // In compact mode the emblem row's top padding drops from 16.dp to 0.dp
                        // and its bottom padding from 8.dp to 4.dp, to save height.
                        Column(
                            modifier = Modifier.fillMaxSize(),
                            verticalArrangement = Arrangement.Top
                        ) {
                            // --- TOP ROW: emblems ---
                            Row(
                                modifier = Modifier.padding(
                                    start = 8.dp,
                                    top = if (isHeightConstrained) 0.dp else 16.dp,
                                    end = 8.dp,
                                    bottom = if (isHeightConstrained) 4.dp else 8.dp,
                                ),
                                verticalAlignment = Alignment.CenterVertically,
                                horizontalArrangement = Arrangement.spacedBy(12.dp)
                            ) {
                                // AMOUNT mode shows one emblem followed by the code's localized
                                // name. Pair mode shows the base and quote emblems side by side
                                // with no text.
                                if (model.mode == CalculatorMode.AMOUNT) {
                                    val code = model.requireCode()
                                    // The compact header uses a 28.dp async image in place of the
                                    // larger emblem.
                                    if (isHeightConstrained) {
                                        CodeEmblemAsyncImage(code, emblemSize)
                                    } else {
                                        CalculatorCodeEmblem(code)
                                    }
                                    // The name is limited to one line with an ellipsis, so a long
                                    // name cannot make the row taller.
                                    Text(
                                        text = code.nameResource,
                                        style = MaterialTheme.typography.bodyLarge,
                                        color = MaterialTheme.colorScheme.onSurface,
                                        overflow = TextOverflow.Ellipsis,
                                        maxLines = 1,
                                    )
                                } else {
                                    val pair = model.requirePair()
                                    if (isHeightConstrained) {
                                        CodeEmblemAsyncImage(pair.base, emblemSize)
                                        CodeEmblemAsyncImage(pair.quote, emblemSize)
                                    } else {
                                        CalculatorCodeEmblem(pair.base)
                                        CalculatorCodeEmblem(pair.quote)
                                    }
                                }
                            }

                            // weight(1f) gives the expression block all the height left under the
                            // emblem row and centres the block within it.
                            Box(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .weight(1f),
                                contentAlignment = Alignment.Center
                            ) {
                                // This inner Box lets the menu anchor below align to its
                                // bottom-end corner, so the dropdown opens under the right end of
                                // the expression.
                                Box {
                                    // --- MIDDLE ROW: calculation text (long press drop down) ---
                                    if (isHeightConstrained) {
                                        // In the compact branch, one row holds the expression and
                                        // the cursor, with no caption line under them. The empty
                                        // onClick means a tap does nothing and only a long press
                                        // opens the menu. The clip comes before combinedClickable
                                        // so the press ripple follows the 8.dp rounded corners.
                                        Row(
                                            modifier = Modifier
                                                .fillMaxWidth()
                                                .clip(shape = RoundedCornerShape(8.dp))
                                                .combinedClickable(
                                                    onLongClick = { showMenu = true },
                                                    onClick = {},
                                                )
                                                .padding(8.dp),
                                            horizontalArrangement = Arrangement.End,
                                            verticalAlignment = Alignment.CenterVertically,
                                        ) {
                                            // StartEllipsis cuts text from the front. When a long
                                            // expression no longer fits even at 24.sp, the newest
                                            // characters at the end stay visible next to the
                                            // cursor.
                                            Text(
                                                text = mainText,
                                                color = when {
                                                    isError.value -> MaterialTheme.colorScheme.error
                                                    else -> MaterialTheme.colorScheme.onSurface
                                                },
                                                autoSize = TextAutoSize.StepBased(
                                                    minFontSize = 24.sp,
                                                    maxFontSize = 42.sp,
                                                    stepSize = 2.sp
                                                ),
                                                textAlign = TextAlign.End,
                                                overflow = TextOverflow.StartEllipsis,
                                                softWrap = false,
                                                maxLines = 1,
                                                onTextLayout = { layoutResult ->
                                                    textHeightDp = with(density) {
                                                        (layoutResult.multiParagraph.getLineBottom(0) -
                                                            layoutResult.multiParagraph.getLineTop(0)).toDp()
                                                    }
                                                }
                                            )

                                            // The cursor appears only while there is no error, the
                                            // model reports the expression as modified, and the
                                            // text has been measured at least once.
                                            if (!isError.value && isModified.value && textHeightDp > 0.dp) {
                                                // For example, a 40.dp line gives a 44.dp cursor.
                                                val cursorHeight = textHeightDp * 1.1f // Use text height
                                                // The start padding sits outside the width, so the
                                                // cursor takes 4.dp of the row: a 2.dp gap and then
                                                // a 2.dp bar.
                                                val cursorWidth = 2.dp

                                                // Animated cursor overlay, laid out with zero height
                                                // so it doesn't change the row height
                                                Box(
                                                    modifier = Modifier
                                                        .padding(start = cursorWidth)
                                                        .width(cursorWidth)
                                                        .height(cursorHeight)
                                                        .layout { measurable, constraints ->
                                                            val placeable = measurable.measure(constraints)
                                                            // The cursor reports zero height, so the text alone
                                                            // sets the row's height. A zero-height child aligned
                                                            // CenterVertically sits on the row's midline, so
                                                            // placing the bar at −height / 2 centres it there. A
                                                            // 44.dp cursor extends 22.dp above and 22.dp below.
                                                            layout(placeable.width, 0) {
                                                                placeable.place(0, -placeable.height / 2)
                                                            }
                                                        }
                                                        .background(
                                                            MaterialTheme.colorScheme.onSurface.copy(alpha = alpha),
                                                            shape = RoundedCornerShape(1.dp)
                                                        )
                                                )
                                            }
                                        }
                                    } else {
                                        // In the full branch, the expression row and a caption
                                        // line with the code name or pair label sit right-aligned
                                        // inside one long-press target. Taps do nothing here
                                        // either.
                                        Column(
                                            modifier = Modifier
                                                .fillMaxWidth()
                                                .clip(shape = RoundedCornerShape(8.dp))
                                                .combinedClickable(
                                                    onLongClick = { showMenu = true },
                                                    onClick = {},
                                                )
                                                .padding(8.dp),
                                            horizontalAlignment = Alignment.End,
                                        ) {
                                            Row(
                                                modifier = Modifier.fillMaxWidth(),
                                                horizontalArrangement = Arrangement.End,
                                                verticalAlignment = Alignment.CenterVertically,
                                            ) {
                                                // The text setup matches the compact branch and
                                                // writes the same textHeightDp, so change the font
                                                // sizes or the overflow in both places together.
                                                Text(
                                                    text = mainText,
                                                    color = when {
                                                        isError.value -> MaterialTheme.colorScheme.error
                                                        else -> MaterialTheme.colorScheme.onSurface
                                                    },
                                                    autoSize = TextAutoSize.StepBased(
                                                        minFontSize = 24.sp,
                                                        maxFontSize = 42.sp,
                                                        stepSize = 2.sp
                                                    ),
                                                    textAlign = TextAlign.End,
                                                    overflow = TextOverflow.StartEllipsis,
                                                    softWrap = false,
                                                    maxLines = 1,
                                                    onTextLayout = { layoutResult ->
                                                        textHeightDp = with(density) {
                                                            (layoutResult.multiParagraph.getLineBottom(0) -
                                                                layoutResult.multiParagraph.getLineTop(0)).toDp()
                                                        }
                                                    }
                                                )

                                                // The cursor here follows the same visibility rule
                                                // and sizes as in the compact branch.
                                                if (!isError.value && isModified.value && textHeightDp > 0.dp) {
                                                    val cursorHeight = textHeightDp * 1.1f // Use text height
                                                    val cursorWidth = 2.dp

                                                    // Animated cursor overlay, laid out with zero height
                                                    // so it doesn't change the row height
                                                    Box(
                                                        modifier = Modifier
                                                            .padding(start = cursorWidth)
                                                            .width(cursorWidth)
                                                            .height(cursorHeight)
                                                            .layout { measurable, constraints ->
                                                                val placeable = measurable.measure(constraints)
                                                                // As in the compact branch, the zero reported height
                                                                // and the −height / 2 placement centre the bar on
                                                                // the row without changing the row's height.
                                                                layout(placeable.width, 0) {
                                                                    placeable.place(0, -placeable.height / 2)
                                                                }
                                                            }
                                                            .background(
                                                                MaterialTheme.colorScheme.onSurface.copy(alpha = alpha),
                                                                shape = RoundedCornerShape(1.dp)
                                                            )
                                                    )
                                                }
                                            }

                                            // --- BOTTOM ROW: conversion details ---
                                            Text(
                                                text = topText,
                                                modifier = Modifier
                                                    .fillMaxWidth()
                                                    .padding(end = 4.dp),
                                                color = MaterialTheme.colorScheme.onSurfaceVariant,
                                                textAlign = TextAlign.End,
                                                maxLines = 1,
                                                style = MaterialTheme.typography.titleMedium,
                                            )
                                        }
                                    }

                                    // This box sits at the bottom-end corner of the expression
                                    // block, and the dropdown opens from it.
                                    Box(modifier = Modifier.align(Alignment.BottomEnd)) {
                                        DropdownMenu(
                                            expanded = showMenu,
                                            onDismissRequest = { showMenu = false },
                                            shape = RoundedCornerShape(12.dp)
                                        ) {
                                            // Copy notifies the model first, then puts the
                                            // displayed expression, a space and the caption on the
                                            // clipboard. It copies the localized expression even
                                            // while the error message is on screen.
                                            DropdownMenuItem(
                                                text = { Text("Copy") },
                                                onClick = {
                                                    model.onCopyClicked()
                                                    helper.copy(copyText)
                                                    showMenu = false
                                                }
                                            )
                                            // Paste is enabled only when the last clipboard check
                                            // found text. The pasted string goes to the model
                                            // along with the current format symbols, and the menu
                                            // closes right away.
                                            DropdownMenuItem(
                                                text = { Text("Paste") },
                                                onClick = {
                                                    helper.paste { text -> model.onPaste(text, symbols) }
                                                    showMenu = false
                                                },
                                                enabled = clipboardHasText
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

                // Measures the keypad area to decide how tall the keypad may grow and whether it
                // runs in compact mode.
                BoxWithConstraints(
                    modifier = Modifier
                        .weight(0.7f)
                        .fillMaxWidth()
                ) {
                    // Worked example for a box 360.dp wide: each square key is (360 − 32 − 12) / 4
                    // = 79.dp, so keypadHeight is 32 + 4 × 4 + 79 × 5 = 443.dp. That is the height
                    // needed for square keys plus 16.dp of padding above and below.
                    val spacing = 4.dp
                    val maxVerticalPadding = 16.dp
                    // Keypad height when every button is square
                    val keypadHeight = maxVerticalPadding * 2 + (spacing * (keypadRows - 1) +
                        (maxWidth - largePadding * 2 - spacing * (keypadColumns - 1)) / keypadColumns * keypadRows)
                    // With that 443.dp, compact mode starts below 332.25.dp of available height.
                    // Compact mode shrinks the key icons and cuts the vertical padding to 8.dp.
                    val compact = maxHeight < keypadHeight * 0.75f
                    val verticalPadding = if (compact) 8.dp else maxVerticalPadding

                    // heightIn caps the keypad at keypadHeight, padding included, and BottomCenter
                    // pins it to the bottom, so on tall screens the spare space collects above the
                    // keypad. Inside, CalculatorKeypad again chooses square or squeezed rows from
                    // the height that remains.
                    CalculatorKeypad(
                        onButtonClick = onKeypadButtonClick,
                        hapticsEnabled = vibrateEnabled.value,
                        expressionIsNumber = expressionIsNumber.value,
                        isError = isError.value,
                        spacing = spacing,
                        compact = compact,
                        modifier = Modifier
                            .fillMaxWidth()
                            .heightIn(max = keypadHeight)
                            .align(Alignment.BottomCenter)
                            .padding(horizontal = largePadding, vertical = verticalPadding),
                    )
                }
            }
        },
    )
}

/**
 * Maps each key to its colour group. ALL_CLEAR and EQUALS each get their own group, and the
 * arithmetic, percent and parenthesis keys are operators. Everything else, including DECIMAL and
 * CLEAR, is styled as a digit.
 */
private fun category(button: CalculatorButton) = when (button) {
    CalculatorButton.ALL_CLEAR -> ButtonCategory.CLEAR_ALL
    CalculatorButton.EQUALS -> ButtonCategory.EQUALS
    CalculatorButton.ADD,
    CalculatorButton.SUBTRACT,
    CalculatorButton.MULTIPLY,
    CalculatorButton.DIVIDE,
    CalculatorButton.PERCENT,
    CalculatorButton.PARENTHESIS -> ButtonCategory.OPERATOR

    else -> ButtonCategory.DIGIT
}
