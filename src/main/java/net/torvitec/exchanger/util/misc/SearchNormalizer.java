/*
 * Folds a search string into a plain comparable form, so that queries and the texts they are
 * matched against line up despite case, accents, ß or hyphens.
 */
package net.torvitec.exchanger.util.misc;

import java.text.Normalizer;
import java.util.Locale;

import kotlin.text.Regex;

public final class SearchNormalizer {
   public static final SearchNormalizer INSTANCE = new SearchNormalizer();
   private static final Regex accents = new Regex("\\p{M}");
   private static final Regex ss = new Regex("ß");
   private static final Regex hypen = new Regex("-");

   private SearchNormalizer() {
   }

   /**
    * Trace for "Café-Straße": lowercased to "café-straße", NFD splits é into e plus a combining
    * accent, the accent is dropped, ß becomes ss and the hyphen becomes a space, giving "cafe
    * strasse".
    */
   public final String normalize(String query) {
      query = query.toLowerCase(Locale.ROOT);
      // NFD must come before the accent removal, because only decomposed letters carry their
      // accents as separate \p{M} marks that can be stripped.
      query = Normalizer.normalize(query, Normalizer.Form.NFD);
      query = accents.replace(query, "");
      query = ss.replace(query, "ss");
      query = hypen.replace(query, " ");
      return query;
   }
}
