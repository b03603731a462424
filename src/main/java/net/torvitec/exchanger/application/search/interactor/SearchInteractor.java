/*
 * Runs a search over every currency code. The query text is parsed, each code is turned into a
 * search document using the given resources, and the engine service matches and ranks the
 * documents. The ranked codes are then narrowed by the chooser mode. The three injected services
 * are only read, so one instance can serve repeated calls.
 */
package net.torvitec.exchanger.application.search.interactor;

import java.util.List;

import net.torvitec.exchanger.application.search.service.SearchDocumentService;
import net.torvitec.exchanger.application.search.service.SearchEngineService;
import net.torvitec.exchanger.application.search.service.SearchFilterService;
import net.torvitec.exchanger.domain.model.chooser.ChooserMode;
import net.torvitec.exchanger.domain.model.code.Code;
import net.torvitec.exchanger.domain.search.entity.SearchDocument;
import net.torvitec.exchanger.domain.search.entity.SearchQuery;
import net.torvitec.exchanger.infrastructure.localization.SearchResources;

public final class SearchInteractor {
    private final SearchDocumentService searchDocumentService;
    private final SearchEngineService searchEngineService;
    private final SearchFilterService searchFilterService;

    public SearchInteractor(
            SearchDocumentService searchDocumentService,
            SearchEngineService searchEngineService,
            SearchFilterService searchFilterService
    ) {
        this.searchDocumentService = searchDocumentService;
        this.searchEngineService = searchEngineService;
        this.searchFilterService = searchFilterService;
    }

    public final List<Code> execute(String query, ChooserMode mode, SearchResources resources) {
        final SearchQuery searchQuery = SearchQuery.Companion.fromString(query);
        // Documents are rebuilt from all Code entries on each call, so results always follow the
        // resources passed in for that call.
        final List<SearchDocument> searchDocuments = searchDocumentService.resolveSearchDocuments(Code.getEntries(), resources);

        final List<Code> codesResolvedFromSearch = searchEngineService.search(searchQuery, searchDocuments);
        return searchFilterService.filterByMode(codesResolvedFromSearch, mode);
    }
}
