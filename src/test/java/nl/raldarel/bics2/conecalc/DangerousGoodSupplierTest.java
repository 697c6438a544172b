/*
 * Checks that the supplier narrows the reference rows that match UN number, class, classification
 * code and packing group by the hull's vessel type.
 */
package nl.raldarel.bics2.conecalc;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import nl.raldarel.bics2.common.access.reference.EVesselType;
import nl.raldarel.bics2.common.access.reference.InMemoryReferenceQueryService;

import org.junit.jupiter.api.Test;

/**
 * The selection among the reference data's candidates.
 */
class DangerousGoodSupplierTest {

    private final IDangerousGoodSupplier supplier = new DangerousGoodSupplier(new InMemoryReferenceQueryService());

    @Test
    void selectsByVesselType() {
        // motor spirit is listed for tankers only, methanol once per vessel type
        assertEquals(1, supplier.get("1203", "3", "F1", "II", EVesselType.DRY_CARGO).getNumberOfCones());
        assertEquals(2, supplier.get("1230", "3", "FT1", "II", EVesselType.TANKER).getNumberOfCones());
        assertEquals(1, supplier.get("1230", "3", "FT1", "II", EVesselType.DRY_CARGO).getNumberOfCones());
        // With no vessel type, one cone is expected, which is the dry cargo row's count.
        assertEquals(1, supplier.get("1230", "3", "FT1", "II", null).getNumberOfCones());
        // No row has packing group III for UN 1230, so the result is null.
        assertNull(supplier.get("1230", "3", "FT1", "III", EVesselType.TANKER));
    }
}
