/*
 * Holds one offer entry as public String fields that callers set directly; of these, only fishName
 * is read through getters, and both getters return it.
 */
package get_set;

public class DataOffers {
    public String fishName;
    public String price;
    public String mrp;

    public String getFishName() {
        return fishName;
    }

    public String catName;
    public String menu_item_id;
    public String design_layout_id;

    public String getPDescription() {
        return fishName;
    }

    public String content_type_value;
    public String content_type_id;
    public String fishImage;
}
