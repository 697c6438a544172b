/*
 * Works out the blue-cone result of a convoy. calculate looks up each cargo's dangerous good
 * through findDangerousGood, totals the dangerous kilograms per hull and keeps only the cargos
 * with the highest cone count. It then reports overweight hulls to the listener, maps the count to
 * an ECCResult and keeps just the hulls of the kept cargos.
 */
package nl.raldarel.bics2.conecalc.logic;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import nl.raldarel.bics2.common.access.conecalc.ConeCalculationException;
import nl.raldarel.bics2.common.access.conecalc.ECCResult;
import nl.raldarel.bics2.common.access.reference.EVesselType;
import nl.raldarel.bics2.common.conecalc.api.ICCCargo;
import nl.raldarel.bics2.common.conecalc.api.ICCDangerousGood;
import nl.raldarel.bics2.common.conecalc.api.ICCHull;
import nl.raldarel.bics2.common.conecalc.api.ICCInput;
import nl.raldarel.bics2.conecalc.ICCResultInfo;
import nl.raldarel.bics2.conecalc.IDangerousGoodSupplier;
import nl.raldarel.bics2.conecalc.logic.signal.EContainerClassification;

/**
 * Works out how many blue cones a convoy must show for the dangerous goods it carries.
 */
public final class ConeCalculatorLogic {

    private ConeCalculatorLogic() {
        // Not used
    }

    /**
     * Only the marking with the most cones is shown. Hulls that carry more dangerous goods than the config allows are
     * reported to the listener, and the result is still given.
     */
    public static ICCResultInfo calculate(final ICCInput input, final IDangerousGoodSupplier supplier, final ICCConfig config,
            final ICCMessageEventListener listener) throws ConeCalculationException {
        // Insertion order sets the order in which overweight hulls are reported.
        final Map<Integer, Long> hullWeights = new LinkedHashMap<>();
        final List<ICCCargo> coneCargos = new ArrayList<>();
        int maxCones = 0;
        for (final ICCCargo cargo : input.getCargos()) {
            final ICCDangerousGood good = findDangerousGood(cargo, input.getHulls(), supplier);
            if (good == null) {
                continue;
            }
            // Goods that need no cones count too: gas oil cargos of 600 and 500 kg on hull 2 total
            // 1100.
            hullWeights.merge(cargo.getHullNumber(), (long) cargo.getWeightKg(), Long::sum);
            // A higher count drops the cargos kept so far, so counts 1, 2, 1, 2 keep the second
            // and fourth cargo.
            if (good.getNumberOfCones() > maxCones) {
                maxCones = good.getNumberOfCones();
                coneCargos.clear();
            }
            // Zero-cone goods are never kept, so an input holding only those returns no cargos and
            // no hulls.
            if (good.getNumberOfCones() == maxCones && maxCones > 0) {
                coneCargos.add(cargo);
            }
        }
        hullWeights.forEach((hullNumber, weight) -> {
            if (weight > config.getMaxWeightKg()) {
                listener.detectedError("MAX_WEIGHT_EXCEEDED", "Hull " + hullNumber + " carries " + weight
                        + " kg of dangerous goods, more than " + config.getMaxWeightKg() + " kg.");
            }
        });
        final String cones = String.valueOf(maxCones);
        // A count with no constant of that raw value makes orElseThrow throw
        // NoSuchElementException.
        final ECCResult result = Stream.of(ECCResult.values()).filter(r -> r.getRawValue().equals(cones)).findFirst().orElseThrow();
        // Hulls keep their input order, and each appears once however many kept cargos it holds.
        final List<ICCHull> hulls = input.getHulls().stream().map(ICCHull.class::cast)
                .filter(h -> coneCargos.stream().anyMatch(c -> h.getHullNumber().equals(c.getHullNumber()))).toList();
        return new ResultInfo(result, hulls, coneCargos, maxCones == 0 ? "NO_DANGEROUS_GOODS" : "DANGEROUS_GOODS");
    }

    /** Null when the cargo names no dangerous good, or is in an empty container. */
    private static ICCDangerousGood findDangerousGood(final ICCCargo cargo, final List<? extends ICCHull> hulls,
            final IDangerousGoodSupplier supplier) throws ConeCalculationException {
        final ICCDangerousGood good;
        // This check comes first, so an empty container is skipped, weight included, even when it
        // names a good.
        if (EContainerClassification.parse(cargo.getContainerClassification()) == EContainerClassification.EMPTY) {
            return null;
        } else if (cargo.getAdnCode() != null) {
            // An ADN code wins over a UN number given on the same cargo.
            good = supplier.get(cargo.getAdnCode());
        } else if (cargo.getUnNumber() != null) {
            // This is null when no hull has the cargo's number, and the supplier then gets a null
            // vessel type.
            final EVesselType hullType = hulls.stream().filter(h -> cargo.getHullNumber().equals(h.getHullNumber()))
                    .map(ICCHull::getHullType).findFirst().orElse(null);
            good = supplier.get(cargo.getUnNumber(), cargo.getAdnClass(), cargo.getAdnClassifCode(), cargo.getPackingGroup(), hullType);
        } else {
            return null;
        }
        // A good that is named but unknown is an error, unlike a cargo that names none.
        if (good == null) {
            throw new ConeCalculationException("Cargo " + cargo.getCargoNumber() + ": unknown dangerous good.");
        }
        return good;
    }

    /**
     * The components use the getter names, so the generated accessors implement ICCResultInfo.
     */
    private record ResultInfo(ECCResult getResult, List<ICCHull> getHulls, List<ICCCargo> getCargos, String getReason)
            implements ICCResultInfo {
    }
}
