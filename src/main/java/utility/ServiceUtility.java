package utility;

/**
 * Small helpers for the payment screens.
 */
public class ServiceUtility
{
    /**
     * Returns the value itself, or "" when it is null, so toString() can always be called on the
     * result.
     */
    public static Object chkNull(Object pData)
    {
        return (pData == null ? "" : pData);
    }
}
