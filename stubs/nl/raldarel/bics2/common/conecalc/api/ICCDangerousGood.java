// Stand-in for the maker's common library.
package nl.raldarel.bics2.common.conecalc.api;

public interface ICCDangerousGood {

    int getNumberOfCones();
}
