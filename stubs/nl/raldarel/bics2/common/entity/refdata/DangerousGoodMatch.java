// Stand-in for the maker's common library.
package nl.raldarel.bics2.common.entity.refdata;

/** The ADN attributes to look dangerous goods up by; a null attribute matches any. */
public record DangerousGoodMatch(String unNumber, String adnClass, String adnClassifCode, String packingGroup) {

    public static DangerousGoodMatch newAdn(final String unNumber, final String adnClass, final String adnClassifCode,
            final String packingGroup) {
        return new DangerousGoodMatch(unNumber, adnClass, adnClassifCode, packingGroup);
    }
}
