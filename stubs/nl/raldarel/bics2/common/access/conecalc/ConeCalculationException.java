// Stand-in for the maker's common library.
package nl.raldarel.bics2.common.access.conecalc;

public final class ConeCalculationException extends Exception {

    public ConeCalculationException(final String message) {
        super(message);
    }
}
