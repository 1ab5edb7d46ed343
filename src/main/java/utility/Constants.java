/*
 * Holds the transaction endpoint and the separators used to join key=value request parameters.
 */
package utility;

public class Constants {
    public static final String TRANS_URL = "https://secure.ccavenue.com/transaction/initTrans";
    public static final String PARAMETER_SEP = "&";
    public static final String PARAMETER_EQUALS = "=";
}
