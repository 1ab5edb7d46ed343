/*
 * Holds a shop category's name, image, category name, content type, layout, menu item id and price
 * as public strings. These are read through get-style accessors, each of which returns a field
 * unchanged.
 */
package get_set;

public class Shop_category
{


    public String fishName;
    public String fishImage;
    public String catName;
    public String getFishName()
    {
        return fishName;
    }

    public String content_type_id;
    public String content_type_value;
    public String design_layout_id;
    public String menu_item_id;
    public String price;

    public String getPDescription()
    {
        return fishName;
    }

    public String getP_Price()
    {
        return price;
    }

    public String getCatId()
    {
        return fishName;
    }

    public String getfishImage()
    {
        return fishImage;
    }

}
