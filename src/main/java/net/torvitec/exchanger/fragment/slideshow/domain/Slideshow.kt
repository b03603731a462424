/*
 * Pairs a Code with its list of banknote slides for a slideshow.
 */
package net.torvitec.exchanger.fragment.slideshow.domain

import net.torvitec.exchanger.domain.banknote.BanknoteSlide
import net.torvitec.exchanger.domain.code.Code

data class Slideshow(val code: Code, val slide: List<BanknoteSlide>)
