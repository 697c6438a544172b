// Stand-in for the maker's common library.
package nl.raldarel.bics2.common.access.conecalc;

public enum ECCResult {
    NO_CONES("0"), ONE_CONE("1"), TWO_CONES("2"), THREE_CONES("3");

    private final String rawValue;

    ECCResult(final String rawValue) {
        this.rawValue = rawValue;
    }

    public String getRawValue() {
        return rawValue;
    }
}
