// Stand-in for the maker's common library.
package nl.raldarel.bics2.common.access.reference;

public enum EVesselType {
    DRY_CARGO, TANKER
}
