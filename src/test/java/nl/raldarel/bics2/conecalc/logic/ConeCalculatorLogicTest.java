/*
 * Tests the calculation rules against the real supplier over the in-memory table. Each case has
 * tanker hulls 1 and 2 and dry cargo hull 3, a 1000 kg maximum per hull and a listener that
 * collects errors as "id: message". The cases cover the highest cone count, an unknown good and an
 * overweight hull.
 */
package nl.raldarel.bics2.conecalc.logic;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.ArrayList;
import java.util.List;

import nl.raldarel.bics2.common.access.conecalc.CCInput;
import nl.raldarel.bics2.common.access.conecalc.ConeCalculationException;
import nl.raldarel.bics2.common.access.conecalc.ECCResult;
import nl.raldarel.bics2.common.access.reference.InMemoryReferenceQueryService;
import nl.raldarel.bics2.common.conecalc.api.ICCCargo;
import nl.raldarel.bics2.common.conecalc.api.ICCHull;
import nl.raldarel.bics2.conecalc.DangerousGoodSupplier;
import nl.raldarel.bics2.conecalc.ICCResultInfo;

import org.junit.jupiter.api.Test;

/**
 * The rules of the calculation.
 */
class ConeCalculatorLogicTest {

    /**
     * Methanol is found by UN number, so its cone count depends on the hull type.
     */
    private static final String METHANOL = "'unNumber':'1230','adnClass':'3','adnClassifCode':'FT1','packingGroup':'II'";

    /**
     * Starts empty for each test, because JUnit makes a new instance per test method by default.
     */
    private final List<String> errors = new ArrayList<>();

    private ICCResultInfo calculate(final String... cargos) throws Exception {
        final String json = "{'hulls':[{'hullNumber':1,'hullType':'TANKER'},{'hullNumber':2,'hullType':'TANKER'},"
                + "{'hullNumber':3,'hullType':'DRY_CARGO'}],'cargos':[" + String.join(",", cargos) + "]}";
        // The lambda returning 1000L serves as the config's maximum weight.
        return ConeCalculatorLogic.calculate(new ObjectMapper().readValue(json.replace('\'', '"'), CCInput.class),
                new DangerousGoodSupplier(new InMemoryReferenceQueryService()), () -> 1000L, (id, message) -> errors.add(id + ": " + message));
    }

    private static String cargo(final int number, final int hull, final int weight, final String classification, final String good) {
        return String.format("{'cargoNumber':%d,'hullNumber':%d,'weightKg':%d,'containerClassification':'%s',%s}", number, hull, weight,
                classification, good);
    }

    @Test
    void greatestNumberOfConesWins() throws Exception {
        // methanol needs 2 cones in a tanker and 1 in a dry cargo hull; an empty container carries nothing
        final ICCResultInfo result = calculate(cargo(1, 1, 10, "NONE", "'adnCode':'C1203'"), cargo(2, 2, 10, "FULL", METHANOL),
                cargo(3, 3, 10, "NONE", METHANOL), cargo(4, 1, 10, "NONE", METHANOL), cargo(5, 3, 10, " empty ", "'adnCode':'A0081'"),
                cargo(6, 3, 10, "NONE", "'unNumber':null"));
        // Cargo 1 has 1 cone, cargos 2 and 4 are methanol in tankers with 2, and cargo 3 is
        // methanol in dry cargo with 1. Cargo 5 is an empty container and cargo 6 names no good,
        // so both are skipped.
        assertEquals(ECCResult.TWO_CONES, result.getResult());
        assertEquals("DANGEROUS_GOODS", result.getReason());
        assertEquals(List.of(2, 4), result.getCargos().stream().map(ICCCargo::getCargoNumber).toList());
        // Hulls follow input order, not cargo order.
        assertEquals(List.of(1, 2), result.getHulls().stream().map(ICCHull::getHullNumber).toList());
    }

    @Test
    void unknownDangerousGoodThrows() {
        // No row has UN 9999, so the good is null and the calculation throws.
        final Exception e = assertThrows(ConeCalculationException.class, () -> calculate(cargo(7, 1, 10, "NONE", "'unNumber':'9999'")));
        assertEquals("Cargo 7: unknown dangerous good.", e.getMessage());
    }

    @Test
    void overweightHullIsReported() throws Exception {
        // gas oil needs no cones, but its weight counts
        final String gasOil = "'adnCode':'C1202'";
        // Hull 2 totals 600 + 500 = 1100 kg, which is above 1000. Hull 1 has exactly 1000, and
        // cargo 4's 5000 kg is skipped as an empty container.
        final ICCResultInfo result = calculate(cargo(1, 2, 600, "NONE", gasOil), cargo(2, 2, 500, "NONE", gasOil),
                cargo(3, 1, 1000, "NONE", gasOil), cargo(4, 1, 5000, "EMPTY", gasOil));
        assertEquals(ECCResult.NO_CONES, result.getResult());
        assertEquals("NO_DANGEROUS_GOODS", result.getReason());
        assertEquals(List.of("MAX_WEIGHT_EXCEEDED: Hull 2 carries 1100 kg of dangerous goods, more than 1000 kg."), errors);
    }
}
