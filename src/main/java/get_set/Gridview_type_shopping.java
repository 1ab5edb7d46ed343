/*
 * Holds a shopping grid entry's ids, layout, name, image, price and mrp as public strings, with
 * accessors for the name, price and mrp fields.
 */
package get_set;

public class Gridview_type_shopping
{


    public String menu_item_id;
    public String content_type_id;
    public String content_type_value;
    public String design_layout_id;
    public String product_Name;
    public String fishName()
    {
        return product_Name;
    }


    public String product_Image;


    public String price;
    public String get_ProductId()
    {
        return price;
    }


    public String mrp;
    public String get_P_Discount()
    {
        return mrp;
    }

}
