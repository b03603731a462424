/*
 * Ranks currency codes against a parsed query by asking the match service once per match kind:
 * signs, codes, names, and issuer and substitute country codes and names. Each result list is
 * split into exact and inexact matches. Exact matches are concatenated in a fixed kind order, and
 * inexact ones are sorted by score within each kind. Historical codes are pushed to the back of
 * each tier, and the codes are finally deduplicated. The helpers keep no state; the only field is
 * the injected match service.
 */
package net.torvitec.exchanger.application.search.service;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;

import kotlin.comparisons.ComparisonsKt;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;

import net.torvitec.exchanger.domain.model.category.Historical;
import net.torvitec.exchanger.domain.model.code.Code;
import net.torvitec.exchanger.domain.search.entity.SearchDocument;
import net.torvitec.exchanger.domain.search.entity.SearchMatch;
import net.torvitec.exchanger.domain.search.entity.SearchQuery;
import net.torvitec.exchanger.domain.search.service.SearchMatchService;


public final class SearchEngineService {
    private final SearchMatchService searchMatchService;

    public SearchEngineService(SearchMatchService searchMatchService) {
        this.searchMatchService = searchMatchService;
    }

    // Moves historical currencies behind current ones, keeping the relative order within each group.
    private final List<SearchMatch> demoteHistorical(List<SearchMatch> matches) {
        final Iterable source = (Iterable) matches;
        final ArrayList current = new ArrayList<>();
        final ArrayList historical = new ArrayList<>();
        for (Object element : source) {
            SearchMatch it = (SearchMatch) element;
            if (Historical.INSTANCE.isHistorical(it.getCode())) {
                historical.add(element);
            } else {
                current.add(element);
            }
        }

        final Pair pair = new Pair(current, historical);
        // The current list is placed before the historical one in a new list; for example,
        // [A(historical), B, C(historical), D] becomes [B, D, A, C].
        return CollectionsKt.plus((Collection) ((List<SearchMatch>) pair.component1()), (Iterable) ((List<SearchMatch>) pair.component2()));
    }

    // Highest score first.
    private final List<SearchMatch> orderByScore(List<SearchMatch> matches) {
        return CollectionsKt.sortedWith((Iterable) matches, new Comparator<SearchMatch>() {
            @Override
            public final int compare(SearchMatch first, SearchMatch second) {
                // The arguments are swapped to get descending order; sortedWith is a stable sort,
                // so matches with equal scores keep the order the match service returned.
                return ComparisonsKt.compareValues(second.getScore(), first.getScore());
            }
        });
    }

    /**
     * Splits matches by isExact into a Pair of (exact, inexact) lists, each keeping its input
     * order; callers read getFirst for exact and getSecond for inexact.
     */
    private final Pair partitionExact(List<SearchMatch> matches) {
        final Iterable source = (Iterable) matches;
        final ArrayList exact = new ArrayList<>();
        final ArrayList inexact = new ArrayList<>();
        for (Object element : source) {
            SearchMatch it = (SearchMatch) element;
            if (it.isExact()) {
                exact.add(element);
            } else {
                inexact.add(element);
            }
        }
        return new Pair(exact, inexact);
    }

    public final List<Code> search(SearchQuery query, List<SearchDocument> documents) {
        // When the query's trimmed text is empty, matching is skipped and every document's code is
        // returned in document order, with no historical demotion or deduplication.
        if (query.getTrimmed().isEmpty()) {
            final Iterable source = (Iterable) documents;
            final Collection codes = new ArrayList(CollectionsKt.collectionSizeOrDefault(source, 10));
            for (Object element : source) {
                SearchDocument it = (SearchDocument) element;
                codes.add(it.getCode());
            }
            return (List<Code>) codes;
        }

        final Pair signsPartition = partitionExact(searchMatchService.searchSigns(query, documents));
        final Pair codesPartition = partitionExact(searchMatchService.searchCodes(query, documents));
        final Pair namesPartition = partitionExact(searchMatchService.searchNames(query, documents));
        final Pair issuerCodesPartition = partitionExact(searchMatchService.searchIssuerCountryCodes(query, documents));
        final Pair substituteCodesPartition = partitionExact(searchMatchService.searchSubstituteCountryCodes(query, documents));
        final Pair issuerNamesPartition = partitionExact(searchMatchService.searchIssuerCountryNames(query, documents));
        final Pair substituteNamesPartition = partitionExact(searchMatchService.searchSubstituteCountryNames(query, documents));

        // Exact matches come first, in a fixed order of match kinds; inexact matches follow, each kind ordered by score.
        final List firstTier = CollectionsKt.flatten((Iterable) CollectionsKt.listOf(new List[]{
                (List) namesPartition.getFirst(),
                (List) codesPartition.getFirst(),
                (List) issuerNamesPartition.getFirst(),
                (List) issuerCodesPartition.getFirst(),
                (List) substituteNamesPartition.getFirst(),
                (List) substituteCodesPartition.getFirst(),
                (List) signsPartition.getFirst()
        }));
        // The inexact tier lists issuer codes before issuer names, the reverse of the exact tier's
        // order for those two kinds.
        final List secondTier = CollectionsKt.flatten((Iterable) CollectionsKt.listOf(new List[]{
                orderByScore((List) namesPartition.getSecond()),
                orderByScore((List) codesPartition.getSecond()),
                orderByScore((List) issuerCodesPartition.getSecond()),
                orderByScore((List) issuerNamesPartition.getSecond()),
                orderByScore((List) substituteNamesPartition.getSecond()),
                orderByScore((List) substituteCodesPartition.getSecond()),
                orderByScore((List) signsPartition.getSecond())
        }));

        // Demotion is applied per tier, so an exact historical match still comes before every
        // inexact match, current or historical.
        final List merged = CollectionsKt.plus((Collection) demoteHistorical((List) firstTier), (Iterable) demoteHistorical((List) secondTier));
        // A code can appear several times here, for example once as an exact name match and again
        // as an inexact sign match; only the earlier, exact-tier entry survives deduplication.
        final Collection codes = new ArrayList(CollectionsKt.collectionSizeOrDefault(merged, 10));
        for (Object element : merged) {
            SearchMatch it = (SearchMatch) element;
            codes.add(it.getCode());
        }
        // Removes duplicates while keeping the first occurrence's position.
        List result = CollectionsKt.toList(CollectionsKt.toMutableSet((List) codes));
        return result;
    }
}
