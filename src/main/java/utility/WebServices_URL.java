/*
 * Lists endpoint URLs formed by appending operation names to BASE_URL, each paired with a numeric
 * id from 1 to 4.
 */
package utility;

public class WebServices_URL {

    public static String BASE_URL = "http://mobileapi.example/PublicService.svc/";
    public static String GOOGLEADDRESS_API = "http://maps.googleapis.com/maps/api/geocode/json?";

    //Web Services URL
    public static String URL_REGISTER = BASE_URL + "InsertUserData";
    public static int API_REGISTER = 1;

    public static String URL_OTPVERIFICATION = BASE_URL + "OTPVerification";
    public static int API_OTPVERIFICATION = 2;

    public static String URL_REGENERATE_OTP = BASE_URL + "RegenerateOTP";
    public static int API_REGENERATE_OTP = 3;

    public static String URL_POSTREPORTVIOLATION = BASE_URL + "InsertImageData";
    public static int API_POSTREPORTVIOLATION = 4;
}
