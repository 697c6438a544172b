// Stand-in for the maker's common library.
package nl.raldarel.bics2.common;

public enum EBics2Service {
    CC_REST("conecalc");

    private final String id;

    EBics2Service(final String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
