/*
 * Holds one related product's name, image, price, description, features, discount and id as public
 * String fields; fishName() gives the product name and get_mp() the price, while the other getters
 * return their matching fields.
 */
package get_set;

public class Data_related {
    public String product_Name;
    public String product_Image;
    public String product_price;
    public String PDescription;
    public String PFeatures;
    public String P_Discount;

    public String fishName(){
        return this.product_Name;
    }
    public String get_ProductId(){
        return this.ProductId;
    }
    public String get_PFeatures(){
        return this.PFeatures;
    }
    public String get_PDescription(){
        return this.PDescription;
    }
    public String get_P_Discount(){
        return this.P_Discount;
    }
    public String get_mp(){
        return this.product_price;
    }
    public String ProductId;
}
