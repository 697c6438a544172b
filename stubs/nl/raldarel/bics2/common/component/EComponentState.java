// Stand-in for the maker's common library.
package nl.raldarel.bics2.common.component;

public enum EComponentState {
    STOPPED, STARTED
}
