/*
 * Holds one question as public fields that the loading code assigns directly. Most fields have
 * only a getter, and some have none and are read as fields. Only user_ans and check_color_id have
 * setters.
 */
package get_set;

/**
 * One exam question read from question_mst: the English text (que, ans1..ans6), the Hindi text
 * (queh, ans1h..ans6h), the user's answer and the colour state of its number in the question
 * grid (check_color_id, the color_flag column).
 */
public class ques
{
    /**
     * id, exam_section_id and check_color_id are ints; every other field is a String, marks and
     * times included.
     */
    public int id;
    public int exam_section_id;
    public String que;
    public String ans1;
    public String ans2;
    public String ans3;
    public String ans4;
    public String ans5;
    public String ans6;
    public String queh;
    public String ans1h;
    public String ans2h;
    public String ans3h;
    public String ans4h;
    public String ans5h;
    public String ans6h;
    /**
     * user_ans has a setter, so it can change after the row is loaded; right_ans has only a
     * getter.
     */
    public String user_ans;
    public String time;
    public String status;
    public String right_ans;
    /**
     * Both marks are kept as Strings and have no getters, so callers read the fields and must
     * parse them to use them as numbers.
     */
    public String par_que_marks;
    public String par_que_marks_negative;
    public String hindi_tip;
    public String english_tip;
    public String que_instration_e;
    public String que_instration_h;
    /**
     * Of the three video fields only videoId has a getter; videoStartTime and videoEndTime are
     * read as fields.
     */
    public String videoId;
    public String videoStartTime;
    public String videoEndTime;
    public int check_color_id;

    public int getId()
    {
        return id;
    }

    public String getQue()
    {
        return que;
    }

    public String getAns1()
    {
        return ans1;
    }

    public String getAns2()
    {
        return ans2;
    }

    public String getAns3()
    {
        return ans3;
    }

    public String getAns4()
    {
        return ans4;
    }

    public String getAns5()
    {
        return ans5;
    }

    public String getAns6()
    {
        return ans6;
    }

    public String getQueh()
    {
        return queh;
    }

    public String getAns1h()
    {
        return ans1h;
    }

    public String getAns2h()
    {
        return ans2h;
    }

    public String getAns3h()
    {
        return ans3h;
    }

    public String getAns4h()
    {
        return ans4h;
    }

    public String getAns5h()
    {
        return ans5h;
    }

    public String getAns6h()
    {
        return ans6h;
    }

    public String getUser_ans()
    {
        return user_ans;
    }

    public void setUser_ans(String user_ans)
    {
        this.user_ans = user_ans;
    }

    public String getRight_ans()
    {
        return right_ans;
    }

    public String getHindi_tip()
    {
        return hindi_tip;
    }

    public String getEnglish_tip()
    {
        return english_tip;
    }

    public String getQue_instration_e()
    {
        return que_instration_e;
    }

    public String getQue_instration_h()
    {
        return que_instration_h;
    }

    public String getVideoId()
    {
        return videoId;
    }

    public int getCheck_color_id()
    {
        return check_color_id;
    }

    public void setCheck_color_id(int check_color_id)
    {
        this.check_color_id = check_color_id;
    }
}
