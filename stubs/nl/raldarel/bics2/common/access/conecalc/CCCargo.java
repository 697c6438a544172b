// Stand-in for the maker's common library.
package nl.raldarel.bics2.common.access.conecalc;

import nl.raldarel.bics2.common.conecalc.api.ICCCargo;

public final class CCCargo implements ICCCargo {

    private Integer cargoNumber;
    private Integer hullNumber;
    private Integer weightKg;
    private String containerClassification;
    private String adnCode;
    private String unNumber;
    private String adnClass;
    private String adnClassifCode;
    private String packingGroup;

    public CCCargo() {
    }

    public CCCargo(final ICCCargo cargo) {
        cargoNumber = cargo.getCargoNumber();
        hullNumber = cargo.getHullNumber();
        weightKg = cargo.getWeightKg();
        containerClassification = cargo.getContainerClassification();
        adnCode = cargo.getAdnCode();
        unNumber = cargo.getUnNumber();
        adnClass = cargo.getAdnClass();
        adnClassifCode = cargo.getAdnClassifCode();
        packingGroup = cargo.getPackingGroup();
    }

    @Override
    public Integer getCargoNumber() {
        return cargoNumber;
    }

    @Override
    public Integer getHullNumber() {
        return hullNumber;
    }

    @Override
    public Integer getWeightKg() {
        return weightKg;
    }

    @Override
    public String getContainerClassification() {
        return containerClassification;
    }

    @Override
    public String getAdnCode() {
        return adnCode;
    }

    @Override
    public String getUnNumber() {
        return unNumber;
    }

    @Override
    public String getAdnClass() {
        return adnClass;
    }

    @Override
    public String getAdnClassifCode() {
        return adnClassifCode;
    }

    @Override
    public String getPackingGroup() {
        return packingGroup;
    }
}
