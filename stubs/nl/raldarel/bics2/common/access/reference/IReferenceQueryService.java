// Stand-in for the maker's common library.
package nl.raldarel.bics2.common.access.reference;

import java.util.List;

import nl.raldarel.bics2.common.entity.refdata.DangerousGood;
import nl.raldarel.bics2.common.entity.refdata.DangerousGoodMatch;
import nl.raldarel.bics2.common.web.IContextProvider;

public interface IReferenceQueryService extends IContextProvider {

    DangerousGood findDangerousGoodByAdnrCode(String adnCode);

    List<DangerousGood> findDangerousGoodMatch(DangerousGoodMatch match);
}
