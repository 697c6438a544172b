// Stand-in for the maker's common library.
package nl.raldarel.bics2.common.entity.refdata;

import nl.raldarel.bics2.common.access.reference.EVesselType;
import nl.raldarel.bics2.common.conecalc.api.ICCDangerousGood;

public record DangerousGood(String adnCode, String unNumber, String adnClass, String adnClassifCode, String packingGroup,
        int numberOfCones, EVesselType vesselType) implements ICCDangerousGood {

    @Override
    public int getNumberOfCones() {
        return numberOfCones;
    }

    public boolean isApplicableFor(final EVesselType type) {
        return vesselType == type;
    }
}
