/*
 * Plain data holder for one dynamic item: its layout id, content type id and value, post title,
 * image URL and APPCFIELD1, all stored as Strings. The fields are public, so the getters and
 * setters are optional ways to reach them and enforce nothing.
 */
package get_set;

public class Dynamic_New_Get_Set {


    public String content_type_id;
    public String content_type_value;
    public String design_layout_id;
    public String post_title;
    public String image_url;
    /**
     * Each field stays null until it is set, and no value is checked or converted, so a layout id
     * stays text such as "26".
     */
    public  String APPCFIELD1;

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

    public String getPost_title() {
        return post_title;
    }

    public void setPost_title(String post_title) {
        this.post_title = post_title;
    }

    public String getImage_url() {
        return image_url;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public String getAPPCFIELD1() {
        return APPCFIELD1;
    }

    public void setAPPCFIELD1(String APPCFIELD1) {
        this.APPCFIELD1 = APPCFIELD1;
    }
}
