// Stand-in for the maker's reference data server: a small table in memory.
package nl.raldarel.bics2.common.access.reference;

import java.util.List;
import java.util.Objects;

import nl.raldarel.bics2.common.entity.refdata.DangerousGood;
import nl.raldarel.bics2.common.entity.refdata.DangerousGoodMatch;

public final class InMemoryReferenceQueryService implements IReferenceQueryService {

    private static final List<DangerousGood> GOODS = List.of(
            new DangerousGood("A0081", "0081", "1", "1.1D", null, 3, EVesselType.DRY_CARGO), // explosive, blasting, type A
            new DangerousGood("A1005", "1005", "2", "2TC", null, 2, EVesselType.DRY_CARGO), // ammonia, anhydrous
            new DangerousGood("C1202", "1202", "3", "F1", "III", 0, EVesselType.TANKER), // gas oil
            new DangerousGood("C1203", "1203", "3", "F1", "II", 1, EVesselType.TANKER), // motor spirit
            new DangerousGood("A1230", "1230", "3", "FT1", "II", 1, EVesselType.DRY_CARGO), // methanol
            new DangerousGood("C1230", "1230", "3", "FT1", "II", 2, EVesselType.TANKER), // methanol
            new DangerousGood("C1965", "1965", "2", "2F", null, 1, EVesselType.TANKER)); // hydrocarbon gas mixture, liquefied

    @Override
    public DangerousGood findDangerousGoodByAdnrCode(final String adnCode) {
        return GOODS.stream().filter(g -> g.adnCode().equals(adnCode)).findFirst().orElse(null);
    }

    @Override
    public List<DangerousGood> findDangerousGoodMatch(final DangerousGoodMatch match) {
        return GOODS.stream()
                .filter(g -> g.unNumber().equals(match.unNumber()) && matches(match.adnClass(), g.adnClass())
                        && matches(match.adnClassifCode(), g.adnClassifCode()) && matches(match.packingGroup(), g.packingGroup()))
                .toList();
    }

    private static boolean matches(final String wanted, final String value) {
        return wanted == null || Objects.equals(wanted, value);
    }
}
