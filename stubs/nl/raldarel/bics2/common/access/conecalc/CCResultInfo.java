// Stand-in for the maker's common library.
package nl.raldarel.bics2.common.access.conecalc;

import java.util.List;

public final class CCResultInfo {

    private final ECCResult result;
    private final List<CCHull> hulls;
    private final List<CCCargo> cargos;
    private final String reason;
    private final String translatedReason;

    public CCResultInfo(final ECCResult result, final List<CCHull> hulls, final List<CCCargo> cargos, final String reason,
            final String translatedReason) {
        this.result = result;
        this.hulls = hulls;
        this.cargos = cargos;
        this.reason = reason;
        this.translatedReason = translatedReason;
    }

    public ECCResult getResult() {
        return result;
    }

    public List<CCHull> getHulls() {
        return hulls;
    }

    public List<CCCargo> getCargos() {
        return cargos;
    }

    public String getReason() {
        return reason;
    }

    public String getTranslatedReason() {
        return translatedReason;
    }
}
