/*
 * Looks up dangerous goods through the reference query service, either directly by ADN code or by
 * matching UN number, class, classification code and packing group. In the second case it then
 * picks one of the matches for the vessel type.
 */
package nl.raldarel.bics2.conecalc;

import java.util.List;

import nl.raldarel.bics2.common.access.reference.EVesselType;
import nl.raldarel.bics2.common.access.reference.IReferenceQueryService;
import nl.raldarel.bics2.common.conecalc.api.ICCDangerousGood;
import nl.raldarel.bics2.common.entity.refdata.DangerousGood;
import nl.raldarel.bics2.common.entity.refdata.DangerousGoodMatch;

/**
 * Uses the reference service with provided parameters to lookup the dangerous good.
 */
public final class DangerousGoodSupplier implements IDangerousGoodSupplier {

    private final IReferenceQueryService referenceQueryService;

    public DangerousGoodSupplier(final IReferenceQueryService referenceQueryService) {
        this.referenceQueryService = referenceQueryService;
    }

    @Override
    public ICCDangerousGood get(final String adnCode) {
        return referenceQueryService.findDangerousGoodByAdnrCode(adnCode);
    }

    @Override
    public ICCDangerousGood get(final String unNumber, final String adnClass, final String adnClassifCode, final String packingGroup,
            final EVesselType vesselType) {
        final DangerousGoodMatch dangerousGoodMatch = DangerousGoodMatch.newAdn(unNumber, adnClass, adnClassifCode, packingGroup);
        final List<DangerousGood> validDangerousGoods = referenceQueryService.findDangerousGoodMatch(dangerousGoodMatch);
        return select(validDangerousGoods, vesselType);
    }

    /**
     * A single match is returned even if it does not apply to the vessel type; otherwise the first
     * applicable match wins, then the first match, and an empty list gives null. Example: [A not
     * applicable, B applicable] returns B, while [A, B, neither applicable] returns A.
     */
    private static DangerousGood select(final List<DangerousGood> candidates, final EVesselType vesselType) {
        if (candidates.size() == 1) {
            return candidates.get(0);
        }
        for (final DangerousGood candidate : candidates) {
            if (candidate.isApplicableFor(vesselType)) {
                return candidate;
            }
        }
        if (!candidates.isEmpty()) {
            return candidates.get(0);
        }
        return null;
    }
}
