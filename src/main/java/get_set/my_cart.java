/*
 * Holds one cart line as public strings: product name, image, content type, product id, price,
 * quantity and order id. Quantity is the only field with a setter; the others are read through
 * accessors or written directly.
 */
package get_set;

public class my_cart
{


    public String product_Name;
    public String product_Image;
    public String content_type_id;
    public String content_type_value;
    public String ProductId;
    public String product_price;

    public String fishName()
    {
        return product_Name;
    }

    /**
     * order_id is declared further down the class, and Java resolves fields regardless of where
     * they are declared.
     */
    public String get_order_id()
    {
        return order_id;
    }

    public String get_ProductId()
    {
        return ProductId;
    }

    public String get_ProductPrice()
    {
        return product_price;
    }
    public String get_PFeatures()
    {
        return product_price;
    }

    public String get_PDescription()
    {
        return product_price;
    }

    public String get_P_Discount()
    {
        return product_price;
    }


    public String get_mp()
    {
        return product_price;
    }

    /**
     * Quantity is text, and set_qty stores it without parsing, so any string, including null, is
     * accepted.
     */
    public String P_qty;

    public String get_qty()
    {
        return P_qty;
    }
    public void set_qty(String qty)
    {
        P_qty=qty;

    }


    public String order_id;


}
