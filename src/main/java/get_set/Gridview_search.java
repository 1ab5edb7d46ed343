/*
 * Carries one grid item's data as public strings: content type id and value, design layout id, and
 * product image, name, price, features, description, id and discount. Each field has a get/set
 * pair that reads or writes it directly, and because the fields are public, callers can also skip
 * the pair. Nothing is converted or checked, so price and discount stay text and unset fields are
 * null.
 */
package get_set;

public class Gridview_search
{


    public String content_type_id;
    public String content_type_value;
    public String design_layout_id;
    public String product_Image;
    public String product_Name;

    public String getProduct_Image() {
        return product_Image;
    }

    public void setProduct_Image(String product_Image) {
        this.product_Image = product_Image;
    }

    public String getProduct_Name() {
        return product_Name;
    }

    public void setProduct_Name(String product_Name) {
        this.product_Name = product_Name;
    }

    public String getProduct_price() {
        return product_price;
    }

    public void setProduct_price(String product_price) {
        this.product_price = product_price;
    }

    /**
     * The price field is declared after its accessors, and this order has no effect in Java.
     */
    public String product_price;



    public String PFeatures;
    public String PDescription;






    public String ProductId;
    public String P_Discount;





    public String getProductId()
    {
        return ProductId;
    }
    /**
     * The one-line setters work like the block-style ones: a direct assignment with no check.
     */
    public void setProductId(String pId) {ProductId=pId; }

    public String getPFeatures()
    {
        return PFeatures;
    }
    public void setPFeatures(String pFeatures) {PFeatures=pFeatures;}

    public String getPDescription()
    {
        return PDescription;
    }
    public void setPDescription(String pDescription) {PDescription=pDescription;}

    public String getP_Discount()
    {
        return P_Discount;
    }
    public void setP_Discount(String pDiscount) {P_Discount=pDiscount;}






    public String getContent_type_id() {
        return content_type_id;
    }

    public void setContent_type_id(String content_type_id) {
        this.content_type_id = content_type_id;
    }

  public String getContent_type_value() {
        return content_type_value;
    }

    public void setContent_type_value(String content_type_value) {
        this.content_type_value = content_type_value;
    }

    public String getDesign_layout_id() {
        return design_layout_id;
    }

    public void setDesign_layout_id(String design_layout_id) {
        this.design_layout_id = design_layout_id;
    }
}
