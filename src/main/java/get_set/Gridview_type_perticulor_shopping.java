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
}
