package net.torvitec.exchanger.infrastructure.chart.source;

import net.torvitec.exchanger.domain.model.chart.ChartRange;
import net.torvitec.exchanger.domain.model.code.Code;
import net.torvitec.exchanger.domain.model.code.CodePair;

public interface ChartAvailability {
    boolean isAvailable(CodePair pair, ChartRange range);
    boolean isAvailable(CodePair pair);
    boolean isAvailable(Code code);
}
