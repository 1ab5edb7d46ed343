/*
 * Holds one form record as plain strings: form and user-form ids, title, status id, submitted and
 * valid-until dates, GPS latitude and longitude, a user name, and value/id array pairs for text,
 * spinner, checkbox and radio fields. Every field is public, so callers may read or write it
 * directly or through its get/set pair, and both paths touch the same field. Nothing is parsed,
 * validated or defaulted, so a field that was never set stays null.
 */
package get_set;

public class Dynamic_Search
{


    public String Form_Id;
    /**
     * The array setters store the reference they are given, not a copy. Later writes to that array
     * by the caller show through the getter, and the getter hands out that same array for others
     * to change.
     */
    public String Form_Field_Value[];
    public String Form_Field_Value_Id[];
    public String Form_Spinner_Field_Value[];
    public String Form_Spinner_Field_Value_Id[];
    public String Form_Field_CB_Value_Id[];

    public String[] getForm_Field_RD_Value_Id() {
        return Form_Field_RD_Value_Id;
    }

    public void setForm_Field_RD_Value_Id(String[] form_Field_RD_Value_Id) {
        Form_Field_RD_Value_Id = form_Field_RD_Value_Id;
    }

    /**
     * Radio-field ids are declared below their accessors, which Java allows because field order
     * does not affect methods.
     */
    public String Form_Field_RD_Value_Id[];
    public String Form_Field_CB_Value[];
    public String formResponseStatus_id;
    /**
     * The submission date is kept as raw text with no format check, so callers must parse or
     * compare it themselves.
     */
    public String Submited_dt;

    public String getSubmited_dt() {
        return Submited_dt;
    }

    public void setSubmited_dt(String submited_dt) {
        Submited_dt = submited_dt;
    }

    public String userForm_id;
    public String formTitle;
    /**
     * The valid-until date is also plain text and is never parsed here.
     */
    public String ValidUpto_dt;
    public String Form_Field_Value_Title;
    /**
     * Coordinates are stored as strings, so any numeric use needs a parse by the reader, and null
     * means none was set.
     */
    public String gps_location_Lat;
    public String gps_location_Long;


    public String[] getForm_Field_Value_Id() {

            return Form_Field_Value_Id;

    }

    public void setForm_Field_Value_Id(String[] ID) {
        Form_Field_Value_Id = ID;
    }

    public String[] getForm_Field_Value() {
        return Form_Field_Value;
    }

    public void setForm_Field_Value(String form_Field_Value[]) {
        Form_Field_Value = form_Field_Value;
    }

    public String[] getForm_Spinner_Field_Value_Id() {
        return Form_Spinner_Field_Value_Id;
    }

    public void setForm_Spinner_Field_Value_Id(String[] ID) {
        Form_Spinner_Field_Value_Id = ID;
    }


    public String[] getForm_Spinner_Field_Value() {
        return Form_Spinner_Field_Value;
    }

    public void setForm_Spinner_Field_Value(String form_Spinner_Field_Value[]) {
        Form_Spinner_Field_Value = form_Spinner_Field_Value;
    }

    public String getForm_Id() {
        return Form_Id;
    }

    public void setForm_Id(String form_id) {
        Form_Id = form_id;
    }

    public String[] getForm_Field_CB_Value_Id() {
        return Form_Field_CB_Value_Id;
    }

    public void setForm_Field_CB_Value_Id(String[] ID) {
        Form_Field_CB_Value_Id = ID;
    }


    public String[] getForm_Field_CB_Value() {
        return Form_Field_CB_Value;
    }

    /**
     * The parameter has the same name as the field, so the this qualifier is what makes the
     * assignment reach the field. Without it the parameter would be assigned to itself and the
     * field would stay unchanged.
     */
    public void setForm_Field_CB_Value(String Form_Field_CB_Value[]) {
        this.Form_Field_CB_Value = Form_Field_CB_Value;
    }

    public String getFormResponseStatus_id() {
        return formResponseStatus_id;
    }

    public void setFormResponseStatus_id(String formResponseStatus_id) {
        this.formResponseStatus_id = formResponseStatus_id;
    }

    public String getUserForm_id() {
        return userForm_id;
    }

    public void setUserForm_id(String userForm_id) {
        this.userForm_id = userForm_id;
    }

    public String getFormTitle() {
        return formTitle;
    }

    public void setFormTitle(String formTitle) {
        this.formTitle = formTitle;
    }

    public String getValidUpto_dt() {
        return ValidUpto_dt;
    }

    public void setValidUpto_dt(String validUpto_dt) {
        ValidUpto_dt = validUpto_dt;
    }
    public String getForm_Field_Value_Title() {
        return Form_Field_Value_Title;
    }

    public void setForm_Field_Value_Title(String form_Field_Value_Title) {
        Form_Field_Value_Title = form_Field_Value_Title;
    }

    public String getGps_location_Lat() {
        return gps_location_Lat;
    }

    public void setGps_location_Lat(String gps_location_Lat) {
        this.gps_location_Lat = gps_location_Lat;
    }

    public String getGps_location_Long() {
        return gps_location_Long;
    }

    public void setGps_location_Long(String gps_location_Long) {
        this.gps_location_Long = gps_location_Long;
    }


    /**
     * The user name is a public field with a plain get/set pair and no checks.
     */
    public String User_name;
    public String getUser_name() {
        return User_name;
    }

    public void setUser_name(String user_name) {
        User_name = user_name;
    }


}
