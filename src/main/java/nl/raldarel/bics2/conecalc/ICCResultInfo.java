package nl.raldarel.bics2.conecalc;

import java.util.List;

import nl.raldarel.bics2.common.access.conecalc.ECCResult;
import nl.raldarel.bics2.common.conecalc.api.ICCCargo;
import nl.raldarel.bics2.common.conecalc.api.ICCHull;

/**
 * The cones, the hulls and cargos that need them, and the reason code.
 */
public interface ICCResultInfo {

    /**
     * Its raw value is the greatest cone count any cargo needs, "0" when no cargo needs cones.
     */
    ECCResult getResult();

    List<ICCHull> getHulls();

    List<ICCCargo> getCargos();

    /**
     * NO_DANGEROUS_GOODS or DANGEROUS_GOODS; ResultReasonTranslator turns it into text.
     */
    String getReason();
}
