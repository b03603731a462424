/*
 * Sealed, so a when over the events can be exhaustive; the view model's add-favourite click sends
 * OpenChooser.
 */
package net.torvitec.exchanger.ui.feature.favourites

/**
 * One-shot events from FavouritesViewModel to FavouritesScreen.
 */
sealed class FavouritesUiEvent {
    data object OpenChooser : FavouritesUiEvent()
}
