// Stand-in for the maker's common library.
package nl.raldarel.bics2.common.conecalc.api;

import nl.raldarel.bics2.common.access.reference.EVesselType;

public interface ICCHull {

    Integer getHullNumber();

    EVesselType getHullType();
}
