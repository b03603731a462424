/*
 * Holds banknote slideshow slide logic. A helper turns one banknote into its slides, while the
 * public entry point returns an empty list without building any slides.
 */
package net.torvitec.exchanger.application.interactor.slideshow;

import java.util.List;

import kotlin.collections.EmptyList;

import net.torvitec.exchanger.domain.model.banknote.RemoteBanknote;
import net.torvitec.exchanger.domain.model.banknote.RemoteBanknoteSlide;
import net.torvitec.exchanger.domain.model.banknote.Side;

import kotlin.collections.CollectionsKt;

public final class GetSlideshowSlidesInteractor {

    /**
     * Produces exactly two slides for one banknote, obverse first and reverse second, both
     * carrying the same pinned flag.
     */
    private final List<RemoteBanknoteSlide> makeSlides(RemoteBanknote banknote, boolean pinned) {
        return CollectionsKt.listOf(new RemoteBanknoteSlide[]{
                new RemoteBanknoteSlide(banknote, Side.OBVERSE, pinned),
                new RemoteBanknoteSlide(banknote, Side.REVERSE, pinned)});
    }

    /**
     * Returns Kotlin's shared immutable empty list, so every call yields zero slides.
     */
    public final List<RemoteBanknoteSlide> invoke() {
        return EmptyList.INSTANCE;
    }
}
