/*
 * Holds one form submission: a submission date string and two String arrays, one of form field
 * value ids and one of form field values. The fields are public and also have getters and setters.
 * The setters store the array references they are given.
 */
package Fragments;

public class Dynamic_Search {

    public String getSubmited_dt() {
        return Submited_dt;
    }

    public void setSubmited_dt(String submited_dt) {
        Submited_dt = submited_dt;
    }

    public String Submited_dt;
    public String[] Form_Field_Value_Id;
    public String[] Form_Field_Value;

    public String[] getForm_Field_Value_Id() {
        return Form_Field_Value_Id;
    }

    public void setForm_Field_Value_Id(String[] form_Field_Value_Id) {
        Form_Field_Value_Id = form_Field_Value_Id;
    }

    public String[] getForm_Field_Value() {
        return Form_Field_Value;
    }

    public void setForm_Field_Value(String[] form_Field_Value) {
        Form_Field_Value = form_Field_Value;
    }
}
