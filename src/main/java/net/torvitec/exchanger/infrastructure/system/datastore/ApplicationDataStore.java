/*
 * Declares application state kept by the data store layer, as a Flow reader and a suspending saver
 * for each value: banknote code, last update-check time, rates and converter amounts, favourite
 * codes, and converter and chart pairs. Savers take a Continuation and return Object, the Java
 * shape of Kotlin suspend functions.
 */
package net.torvitec.exchanger.infrastructure.system.datastore;

import java.time.Instant;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import net.torvitec.exchanger.domain.model.Amount;
import net.torvitec.exchanger.domain.model.code.Code;
import net.torvitec.exchanger.domain.model.code.CodePair;

public interface ApplicationDataStore {

    public Flow<Code> getBanknotesCode();

    public Object saveBanknotesCode(Code code, Continuation<? super Unit> $completion);

    public Flow<Instant> getLastUpdateCheckTimestamp();

    public Object saveLastUpdateCheckTimestamp(Instant instant, Continuation<? super Unit> $completion);

    public Flow<Amount> getRatesAmount();

    public Object saveRatesAmount(Amount amount, Continuation<? super Unit> $completion);

    public Flow<List<Code>> getFavouritesCodes();

    /**
     * Takes List<? extends Code> so a list of any Code subtype can be saved, while
     * getFavouritesCodes reads it back as List<Code>.
     */
    public Object saveFavouritesCodes(List<? extends Code> codes, Continuation<? super Unit> $completion);

    public Flow<Amount> getConverterAmount();

    public Object saveConverterAmount(Amount amount, Continuation<? super Unit> $completion);

    public Flow<CodePair> getConverterPair();

    public Object saveConverterPair(CodePair codePair, Continuation<? super Unit> $completion);

    public Flow<CodePair> getChartsPair();

    public Object saveChartsPair(CodePair codePair, Continuation<? super Unit> $completion);
}
