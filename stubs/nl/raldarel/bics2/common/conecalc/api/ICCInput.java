// Stand-in for the maker's common library.
package nl.raldarel.bics2.common.conecalc.api;

import java.util.List;

public interface ICCInput {

    List<? extends ICCHull> getHulls();

    List<? extends ICCCargo> getCargos();
}
