/*
 * Turns an ICCResultInfo from the cone calculation into the CCResultInfo access entity. The public
 * entry copies the result code and reason, and adds the reason translated for the given language.
 * It builds new lists by wrapping each hull and cargo in its CCHull or CCCargo constructor. The
 * two list helpers keep the input order and return an empty list for empty input.
 */
package nl.raldarel.bics2.conecalc;

import java.util.ArrayList;
import java.util.List;

import nl.raldarel.bics2.common.access.conecalc.CCCargo;
import nl.raldarel.bics2.common.access.conecalc.CCHull;
import nl.raldarel.bics2.common.access.conecalc.CCResultInfo;
import nl.raldarel.bics2.common.conecalc.api.ICCCargo;
import nl.raldarel.bics2.common.conecalc.api.ICCHull;
import nl.raldarel.bics2.conecalc.logic.ResultReasonTranslator;

/**
 * Converts the calculation result to a CCEntity.
 */
public final class CCResultConverter {

    /**
     * Private so that this holder of static methods cannot be instantiated.
     */
    private CCResultConverter() {
        // Not used
    }

    public static CCResultInfo convertToCCResultInfo(final ICCResultInfo result, final String language) {
        return new CCResultInfo(result.getResult(), convertToCCHullList(result.getHulls()),
                convertToCCCargoList(result.getCargos()), result.getReason(),
                ResultReasonTranslator.translateReason(result.getReason(), language));
    }

    private static List<CCHull> convertToCCHullList(final List<? extends ICCHull> orig) {
        List<CCHull> hulls = new ArrayList<>();
        for (final ICCHull iccHull : orig) {
            hulls.add(new CCHull(iccHull));
        }
        return hulls;
    }

    private static List<CCCargo> convertToCCCargoList(final List<? extends ICCCargo> orig) {
        List<CCCargo> cargos = new ArrayList<>();
        for (final ICCCargo iccCargo : orig) {
            cargos.add(new CCCargo(iccCargo));
        }
        return cargos;
    }
}
