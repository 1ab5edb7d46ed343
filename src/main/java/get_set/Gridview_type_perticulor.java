/*
 * Public string fields for a content entry, including post excerpt and content. Only the product
 * name has an accessor, fishName.
 */
package get_set;

public class Gridview_type_perticulor
{


    public String content_type_id;
    public String content_type_value;
    public String design_layout_id;
    public String product_Name;
    public String fishName()
    {
        return product_Name;
    }


    public String product_Image;
    public String post_excerpt;
    public String post_content;



}
