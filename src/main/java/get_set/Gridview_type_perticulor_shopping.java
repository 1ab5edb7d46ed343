/*
 * Holds a shopping product's id, features, description, discount, price, name and image as public
 * strings. Every field except the image has a read-only accessor.
 */
package get_set;

public class Gridview_type_perticulor_shopping
{


    public String ProductId;
    public String PFeatures;
    public String PDescription;


    public String P_Discount;
    public String product_price;
    public String product_Name;
    public String product_Image;
    public String fishName()
    {
        return product_Name;
    }
    public String get_ProductId()
    {
        return ProductId;
    }
    public String get_PFeatures()
    {
        return PFeatures;
    }
    public String get_PDescription()
    {
        return PDescription;
    }
    public String get_P_Discount()
    {
        return P_Discount;
    }
    /**
     * get_mp reads the product_price field.
     */
    public String get_mp()
    {
        return product_price;
    }
}
