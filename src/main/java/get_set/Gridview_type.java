/*
 * Holds a grid entry's menu item id, content type, layout id and product name and image as public
 * strings. Each is exposed through an accessor without a get prefix that returns the field
 * unchanged.
 */
package get_set;

public class Gridview_type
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
    public String fishimage()
    {
        return product_Image;
    }



    public String content_type_id()
    {
        return content_type_id;
    }


    public String content_type_value()
    {
        return content_type_value;
    }


    public String menu_item_id()
    {
        return menu_item_id;
    }


    public String design_layout_id_id()
    {
        return design_layout_id;
    }
}
