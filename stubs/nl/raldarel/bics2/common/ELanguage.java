// Stand-in for the maker's common library.
package nl.raldarel.bics2.common;

public enum ELanguage {
    EN("en"), NL("nl");

    private final String value;

    ELanguage(final String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
