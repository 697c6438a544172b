// Stand-in for the maker's common library.
package nl.raldarel.bics2.common.access.conecalc;

import java.util.ArrayList;
import java.util.List;

import nl.raldarel.bics2.common.conecalc.api.ICCInput;

public final class CCInput implements ICCInput {

    private List<CCHull> hulls = new ArrayList<>();
    private List<CCCargo> cargos = new ArrayList<>();
    private String language;

    @Override
    public List<CCHull> getHulls() {
        return hulls;
    }

    @Override
    public List<CCCargo> getCargos() {
        return cargos;
    }

    public String getLanguage() {
        return language;
    }
}
