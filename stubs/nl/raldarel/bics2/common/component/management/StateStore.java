// Stand-in for the maker's common library.
package nl.raldarel.bics2.common.component.management;

import nl.raldarel.bics2.common.component.EComponentState;

public final class StateStore {

    private volatile EComponentState state = EComponentState.STOPPED;

    public StateStore(final String name) {
        // the host knows the component by this name
    }

    public EComponentState getState() {
        return state;
    }

    public void setState(final EComponentState state) {
        this.state = state;
    }
}
