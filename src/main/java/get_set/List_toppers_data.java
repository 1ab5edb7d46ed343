package get_set;

/**
 * One row of two lists: a topper on the exam result screen (username, score, timetaken) and a
 * stored notification (id, title, message, status, design_id, content_id, content_value,
 * appfield). For a notification, status holds the image address shown with it.
 */
public class List_toppers_data
{
    public String username;
    public String score;
    public String timetaken;

    public String id;
    public String title;
    public String message;
    public String status;
    public String design_id;
    public String content_id;
    public String content_value;
    public String appfield;

    public String getUsername()
    {
        return username;
    }

    public String getScore()
    {
        return score;
    }

    public String getTimetaken()
    {
        return timetaken;
    }

    public String getId()
    {
        return id;
    }

    public String getTitle()
    {
        return title;
    }

    public String getMessage()
    {
        return message;
    }

    public String getStatus()
    {
        return status;
    }

    public String getDesign_id()
    {
        return design_id;
    }

    public String getContent_id()
    {
        return content_id;
    }

    public String getContent_value()
    {
        return content_value;
    }

    public String getAppfield()
    {
        return appfield;
    }
}
