/*
 * Wraps a single public string field, strr, with no accessors or logic.
 */
package get_set;

public class Dynamic_home
{
    public String strr;
}
