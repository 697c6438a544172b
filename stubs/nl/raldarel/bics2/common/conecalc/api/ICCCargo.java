// Stand-in for the maker's common library.
package nl.raldarel.bics2.common.conecalc.api;

public interface ICCCargo {

    Integer getCargoNumber();

    Integer getHullNumber();

    Integer getWeightKg();

    String getContainerClassification();

    String getAdnCode();

    String getUnNumber();

    String getAdnClass();

    String getAdnClassifCode();

    String getPackingGroup();
}
