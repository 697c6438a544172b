// Stand-in for the maker's common library.
package nl.raldarel.bics2.common.access.conecalc;

import nl.raldarel.bics2.common.ELanguage;
import nl.raldarel.bics2.common.conecalc.api.ICCInput;

public interface IConeCalcQueryService {

    CCResultInfo calculate(ICCInput input, ELanguage language) throws ConeCalculationException;
}
