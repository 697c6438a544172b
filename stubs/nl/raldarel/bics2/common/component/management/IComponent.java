// Stand-in for the maker's common library.
package nl.raldarel.bics2.common.component.management;

import nl.raldarel.bics2.common.component.EComponentState;
import nl.raldarel.bics2.common.component.IComponentServices;

public interface IComponent {

    void initialize();

    void start(IComponentServices services);

    EComponentState getState();

    void setState(EComponentState state);

    default String getName() {
        return getClass().getSimpleName();
    }
}
