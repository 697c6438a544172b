// Stand-in for the maker's common library.
package nl.raldarel.bics2.common.access.conecalc;

import nl.raldarel.bics2.common.access.reference.EVesselType;
import nl.raldarel.bics2.common.conecalc.api.ICCHull;

public final class CCHull implements ICCHull {

    private Integer hullNumber;
    private EVesselType hullType;

    public CCHull() {
    }

    public CCHull(final ICCHull hull) {
        hullNumber = hull.getHullNumber();
        hullType = hull.getHullType();
    }

    @Override
    public Integer getHullNumber() {
        return hullNumber;
    }

    @Override
    public EVesselType getHullType() {
        return hullType;
    }
}
