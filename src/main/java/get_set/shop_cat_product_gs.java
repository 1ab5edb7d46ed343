/*
 * Holds a category product's name, image, content type, layout, post fields and item price and mrp
 * as public strings. Only the name has an accessor, fishName.
 */
package get_set;

public class shop_cat_product_gs
{


    public String product_Name;
    public String product_Image;
    public String content_type_id;
    public String content_type_value;


    public String design_layout_id;
    public String fishName()
    {
        return product_Name;
    }

    public String post_content;
    public String post_title;



    public String post_excerpt;
    public String post_id;
    public String item_price;
    public String item_mrp;






}
