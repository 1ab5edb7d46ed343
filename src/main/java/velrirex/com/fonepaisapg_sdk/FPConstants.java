package velrirex.com.fonepaisapg_sdk;

public class FPConstants {

    /**
     * @method variable Production_Environment
     * @description it uses to set the production environment
     */
    public static final String Production_Environment="Prod";

    public static final String Test_Environment="Test";
}
