package nl.raldarel.bics2.conecalc;

import nl.raldarel.bics2.common.access.reference.EVesselType;
import nl.raldarel.bics2.common.conecalc.api.ICCDangerousGood;

/**
 * Supplies the dangerous good that a cargo names; null when there is none.
 */
public interface IDangerousGoodSupplier {

    ICCDangerousGood get(String adnCode);

    /**
     * The vessel type may be null; DangerousGoodSupplierTest still expects one good to be chosen.
     */
    ICCDangerousGood get(String unNumber, String adnClass, String adnClassifCode, String packingGroup, EVesselType vesselType);
}
