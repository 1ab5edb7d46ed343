/*
 * Holds a tagged category product's name, image, category name, features, category id, description
 * and price as public strings. Each accessor returns one of these fields unchanged, and catName
 * has no accessor.
 */
package get_set;

public class Shop_category_tag
{


    public String fishName;
    public String fishImage;
    public String catName;
    public String getFishName()
    {
        return fishName;
    }

    public String PFeatures;

    public String CatId;
    public String PDescription;
    public String P_Price;

    public String getPDescription()
    {
        return PDescription;
    }

    public String getP_PFeatures()
    {
        return PFeatures;
    }
    public String getP_Price()
    {
        return P_Price;
    }

    public String getCatId()
    {
        return CatId;
    }

    public String getfishImage()
    {
        return fishImage;
    }

}
