// Stand-in for the maker's common library.
package nl.raldarel.bics2.common.web;

public interface IContextProvider {
}
