/*
 * Static factories that build Android views in code, so screens can be assembled without XML
 * layouts. Each method creates a new view, attaches LinearLayout.LayoutParams, applies colours and
 * text styling from string arguments, and returns the view unattached; the caller must add it to a
 * LinearLayout parent for those params to take effect. Colours are strings passed to
 * Color.parseColor, and an empty string means no colour or a resource fallback. Several text
 * factories share a "size,typeface,color" style string. No state is shared between calls; the only
 * outside input is one preference lookup in setTextViewIMG2Home1Bottom.
 */
package utility;

import Healper.ApplicationPreferences;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.CardView;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebView;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import com.brarozo.brarozo.R;
import customeView.MyTextView;
import customeView.MyTextView_bold;

/**
 * Deprecation warnings are suppressed for the older Resources.getDrawable/getColor(int),
 * setBackgroundDrawable and FILL_PARENT calls used below. All sizes, margins and paddings passed
 * to LayoutParams, setMargins, setPadding and setStroke are raw pixels, while setTextSize(int) is
 * in scaled points.
 */
@SuppressWarnings("deprecation")
public class ControlView {
    /**
     * Builds a centred, bold text tile that fills its parent, with a rounded background. The
     * textSize and width arguments are never read; the size comes only from txtStyle.
     */
    public static MyTextView setTextViewIMG2Home2(Context context, String textName, int textSize, int width, String backColor, String txtStyle) {
        LinearLayout.LayoutParams details = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);

        MyTextView tv = new MyTextView(context);
        // 55 px side margins and 4 px top and bottom margins inset the tile inside the parent it
        // fills.
        details.setMargins(55, 4, 55, 4);
        tv.setGravity(Gravity.CENTER);
        tv.setLayoutParams(details);

        // Provisional size; the size chosen from txtStyle is set after parsing. If an exception
        // fires before that, this 18 is what remains.
        tv.setTextSize(18);
        try {
            int txt = 18;
            // txtStyle is "size,typeface,color"; "null" leaves a part unchanged
            if (!txtStyle.equals("")) {
                // txtStyle must have at least three comma-separated parts, or style[1] or style[2]
                // throws ArrayIndexOutOfBoundsException, which the outer catch swallows. Example:
                // "20,italic,#FF0000" gives size 20, italic and that colour, while
                // "null,null,#FF0000" keeps size 18 and changes only the colour.
                String[] style = txtStyle.split(",");
                if (!style[0].equals("null")) {
                    // A non-numeric size throws NumberFormatException. The outer catch then skips
                    // all later steps, including the background, and the text stays at size 18.
                    txt = Integer.parseInt(style[0]);

                }
                if (!style[1].equals("null")) {
                    // Matching ignores case; a value that is none of the four keywords leaves the
                    // typeface unchanged without error.
                    if (style[1].toLowerCase().equals("italic")) {

                        tv.setTypeface(null, Typeface.ITALIC);
                    } else if (style[1].toLowerCase().equals("bold")) {
                        tv.setTypeface(null, Typeface.BOLD);
                    } else if (style[1].toLowerCase().equals("bold_italic")) {

                        tv.setTypeface(null, Typeface.BOLD_ITALIC);
                    } else if (style[1].toLowerCase().equals("normal")) {
                        tv.setTypeface(null, Typeface.NORMAL);
                    }
                }

                if (!style[2].equals("null")) {
                    // parseColor accepts "#RRGGBB", "#AARRGGBB" or a colour name; anything else
                    // throws IllegalArgumentException into the outer catch, so the background
                    // steps do not run.
                    tv.setTextColor(Color.parseColor(style[2]));
                }
            }
            tv.setTextSize(txt);
            // A literal "null" is replaced with "0" before parsing, so it does not reach the
            // empty-string branch and the blue_layout fallback.
            if (backColor.equals("null"))
                backColor = String.valueOf(0);
            if (!backColor.equals("")) {
                // The inner try means a colour parseColor rejects costs only the background; the
                // size and style already applied are kept.
                try {
                    // Rounded rectangle with an 8 px corner radius, filled with backColor.
                    GradientDrawable gd = new GradientDrawable();
                    gd.setShape(GradientDrawable.RECTANGLE);
                    gd.setColor(Color.parseColor(backColor));
                    // The 3 px stroke uses the same colour as the fill, so the border blends into
                    // the background.
                    gd.setStroke(3, Color.parseColor(backColor)); //border width,border color
                    gd.setCornerRadius(8f);
                    tv.setBackgroundDrawable(gd);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // An empty backColor uses the blue_layout drawable resource instead of a solid
                // colour.
                tv.setBackground(context.getResources().getDrawable(R.drawable.blue_layout));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Padding and the bold typeface are set outside the try, so they apply even when parsing
        // failed.
        tv.setPadding(10, 10, 10, 10);
        // Set after parsing, so the final typeface is always bold, whatever txtStyle requested.
        tv.setTypeface(null, Typeface.BOLD);
        tv.setText(textName);
        return tv;
    }

    /**
     * Plain text cell with a fixed 185 px height and weight 0.3, so in a horizontal parent it
     * takes a share of the spare width. It applies no colour or style.
     */
    public static MyTextView setTextViewHomeGPS(Context context, String textName) {
        LinearLayout.LayoutParams details = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, 185, .3f);

        MyTextView tv = new MyTextView(context);
        details.setMargins(10, 4, 10, 4);
        tv.setLayoutParams(details);


        tv.setTextSize(18);

        tv.setTextSize(18);

        tv.setPadding(10, 10, 10, 10);
        tv.setText(textName);
        return tv;
    }

    /**
     * Builds a centred, bold tile of the given pixel width. The height and width combination
     * depends on a stored preference, and the background is a flat colour with no rounded corners.
     * The height argument is never read.
     */
    public static MyTextView setTextViewIMG2Home1Bottom(Context context, String textName, int textSize, int width, int height, String backColor, String txtStyle) {
        LinearLayout.LayoutParams details;
        // When the stored "db_name" preference equals that value, ignoring case, the tile is a
        // width-by-width square; otherwise it is width wide and fills the parent's height.
        // Example: width 200 gives 200×200 in the first case.
        if(ApplicationPreferences.getValue("db_name", context).equalsIgnoreCase("Appsara_1071"))
            details= new LinearLayout.LayoutParams(width,width);
        else
        details= new LinearLayout.LayoutParams(width,LinearLayout.LayoutParams.MATCH_PARENT);
        MyTextView tv = new MyTextView(context);
        details.gravity = Gravity.CENTER;
        tv.setGravity(Gravity.CENTER);
        tv.setLayoutParams(details);

        // One try covers both the background and the text style, so an exception while parsing the
        // colour also skips every size and typeface step after it.
        try {
            // As in setTextViewIMG2Home2, "null" becomes "0" rather than falling through to the
            // drawable fallback.
            if (backColor.equals("null"))
                backColor = String.valueOf(0);
            if (!backColor.equals("")) {
                tv.setBackgroundColor(Color.parseColor(backColor));
            } else {
                tv.setBackground(context.getResources().getDrawable(R.drawable.blue_layout));
            }

            // Default size here is 15, not 18; txt carries the same default so an absent size part
            // keeps 15.
            tv.setTextSize(15);
            int txt = 15;
            if (!txtStyle.equals("")) {
                // Same three-part format as setTextViewIMG2Home2; fewer than three parts throws
                // and is caught below.
                String[] style = txtStyle.split(",");
                if (!style[0].equals("null")) {
                    txt = Integer.parseInt(style[0]);

                }
                if (!style[1].equals("null")) {
                    if (style[1].toLowerCase().equals("italic")) {

                        tv.setTypeface(null, Typeface.ITALIC);
                    } else if (style[1].toLowerCase().equals("bold")) {
                        tv.setTypeface(null, Typeface.BOLD);
                    } else if (style[1].toLowerCase().equals("bold_italic")) {

                        tv.setTypeface(null, Typeface.BOLD_ITALIC);
                    } else if (style[1].toLowerCase().equals("normal")) {
                        tv.setTypeface(null, Typeface.NORMAL);
                    }
                }
                if (!style[2].equals("null")) {
                    tv.setTextColor(Color.parseColor(style[2]));
                }
            }
            tv.setTextSize(txt);

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Padding, the bold typeface and the text are set outside the try, so the tile always
        // shows its label even if styling failed.
        tv.setPadding(10, 10, 10, 10);
        tv.setTypeface(null, Typeface.BOLD);
        tv.setText(textName);
        return tv;
    }


    /**
     * Full-size horizontal scroller with its scroll bar hidden; the caller adds one child to it.
     */
    public static HorizontalScrollView setScrollViewHScroll(Context context) {
        LinearLayout.LayoutParams details = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        HorizontalScrollView ll = new HorizontalScrollView(context);
        ll.setLayoutParams(details);
        ll.setHorizontalScrollBarEnabled(false);
        return ll;
    }

    /**
     * Vertical container for a header section. Margins apply only when IsMargin is "yes", ignoring
     * case: margin px on the left and right, 0 on top and a fixed 20 px at the bottom.
     */
    public static LinearLayout setLinearCardViewHeqader(Context context, int margin, String IsMargin) {
        LinearLayout.LayoutParams details = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);

        LinearLayout ll = new LinearLayout(context);
        if (IsMargin.equalsIgnoreCase("yes")) {
            details.setMargins(margin, 0, margin, 20);
        }
        ll.setLayoutParams(details);
        ll.setOrientation(LinearLayout.VERTICAL);
        return ll;
    }

    /**
     * Full-width vertical container whose height wraps its children.
     */
    public static LinearLayout setLinearCardViewViewHome1(Context context) {
        LinearLayout.LayoutParams details = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);

        LinearLayout ll = new LinearLayout(context);
        ll.setLayoutParams(details);
        ll.setOrientation(LinearLayout.VERTICAL);
        return ll;
    }

    /**
     * Horizontal row that fills its parent and is centred vertically in it. With an empty color
     * the background is left unset.
     */
    public static LinearLayout setStyleViewHeader(Context context, String color) {
        LinearLayout.LayoutParams details = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        LinearLayout ll = new LinearLayout(context);
        details.gravity = Gravity.CENTER_VERTICAL;
        ll.setLayoutParams(details);
        if (!color.equals("")) {
            ll.setBackgroundColor(Color.parseColor(color));
        }

        ll.setHorizontalGravity(Gravity.CENTER_VERTICAL);
        ll.setOrientation(LinearLayout.HORIZONTAL);
        return ll;
    }

    /**
     * Vertical container with 10 px margins on all sides; an empty color falls back to the white
     * colour resource instead of staying unset.
     */
    public static LinearLayout setLinearExamHeader(Context context, String color) {
        LinearLayout.LayoutParams details = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        details.setMargins(10, 10, 10, 10);
        LinearLayout ll = new LinearLayout(context);
        ll.setLayoutParams(details);
        if (!color.equals("")) {
            ll.setBackgroundColor(Color.parseColor(color));
        } else {
            ll.setBackgroundColor(context.getResources().getColor(R.color.white));
        }

        ll.setOrientation(LinearLayout.VERTICAL);
        return ll;
    }

    /**
     * Returns a 30×30 px coloured square, not text, centred with 5 px of space on its right. An
     * empty color uses the white resource.
     */
    public static View setStyleTextViewHeader(Context context, String text, String color) {
        LinearLayout.LayoutParams details = new LinearLayout.LayoutParams(
                30, 30);
        details.gravity = Gravity.CENTER;
        View v = new View(context);
        details.setMargins(0, 0, 5, 0);
        v.setLayoutParams(details);
        if (!color.equals("")) {
            v.setBackgroundColor(Color.parseColor(color));
        } else {
            v.setBackgroundColor(context.getResources().getColor(R.color.white));
        }
        return v;
    }

    /**
     * Right-aligned header label that spans the full width. Unlike the tiles above, there is no
     * try, so a malformed txtStyle or colour throws to the caller.
     */
    public static MyTextView_bold setTextViewHeaderMoreRight(Context context, String textName, String backColor, String txtStyle) {
        LinearLayout.LayoutParams details = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        MyTextView_bold tv = new MyTextView_bold(context);
        details.gravity = Gravity.RIGHT;
        tv.setLayoutParams(details);
        // Default size 15 when txtStyle omits or nulls the size part.
        int txt = 15;
        if (!txtStyle.equals("")) {
            String[] style = txtStyle.split(",");
            if (!style[0].equals("null")) {
                txt = Integer.parseInt(style[0]);

            }
            if (!style[1].equals("null")) {
                if (style[1].toLowerCase().equals("italic")) {

                    tv.setTypeface(null, Typeface.ITALIC);
                } else if (style[1].toLowerCase().equals("bold")) {
                    tv.setTypeface(null, Typeface.BOLD);
                } else if (style[1].toLowerCase().equals("bold_italic")) {

                    tv.setTypeface(null, Typeface.BOLD_ITALIC);
                } else if (style[1].toLowerCase().equals("normal")) {
                    tv.setTypeface(null, Typeface.NORMAL);
                }
            }
            if (!style[2].equals("null")) {
                tv.setTextColor(Color.parseColor(style[2]));
            }
        }


        // Gravity RIGHT aligns the text inside the label; the gravity in the params aligns the
        // label in its parent.
        tv.setGravity(Gravity.RIGHT);
        tv.setTextSize(txt);
        tv.setText(textName);
        // Applied after parsing, so the text is always black and any colour in style[2] is
        // replaced.
        tv.setTextColor(context.getResources().getColor(R.color.black));

        // Asymmetric padding: 10 px left, 15 px right, 20 px top and bottom.
        tv.setPadding(10, 20, 15, 20);

        // backColor is parsed as-is; "null" is not special here and would make parseColor throw.
        if (!backColor.equals("")) {
            tv.setBackgroundColor(Color.parseColor(backColor));
        } else {
            tv.setBackgroundColor(context.getResources().getColor(R.color.white));
        }
        return tv;
    }

    /**
     * Same as setTextViewHeaderMoreRight, but the label wraps its content instead of spanning the
     * width, has no right alignment, and has only 2 px of right padding.
     */
    public static MyTextView_bold setTextViewHeader(Context context, String textName, String backColor, String txtStyle) {
        LinearLayout.LayoutParams details = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        MyTextView_bold tv = new MyTextView_bold(context);
        tv.setLayoutParams(details);
        int txt = 15;
        if (!txtStyle.equals("")) {
            String[] style = txtStyle.split(",");
            if (!style[0].equals("null")) {
                txt = Integer.parseInt(style[0]);

            }
            if (!style[1].equals("null")) {
                if (style[1].toLowerCase().equals("italic")) {

                    tv.setTypeface(null, Typeface.ITALIC);
                } else if (style[1].toLowerCase().equals("bold")) {
                    tv.setTypeface(null, Typeface.BOLD);
                } else if (style[1].toLowerCase().equals("bold_italic")) {

                    tv.setTypeface(null, Typeface.BOLD_ITALIC);
                } else if (style[1].toLowerCase().equals("normal")) {
                    tv.setTypeface(null, Typeface.NORMAL);
                }
            }
            if (!style[2].equals("null")) {
                tv.setTextColor(Color.parseColor(style[2]));
            }
        }


        tv.setTextSize(txt);
        tv.setText(textName);
        // As in the right-aligned variant, black replaces the colour parsed from txtStyle.
        tv.setTextColor(context.getResources().getColor(R.color.black));

        tv.setPadding(10, 20, 2, 20);

        if (!backColor.equals("")) {
            tv.setBackgroundColor(Color.parseColor(backColor));
        } else {
            tv.setBackgroundColor(context.getResources().getColor(R.color.white));
        }
        return tv;
    }

    /**
     * Vertical container with weight 1 and a fixed light grey background; it takes no colour
     * argument.
     */
    public static LinearLayout setLinearCardViewExam(Context context) {
        LinearLayout.LayoutParams details = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT, 1.0f);

        LinearLayout ll = new LinearLayout(context);
        ll.setLayoutParams(details);
        ll.setBackgroundColor(Color.parseColor("#F1F1F1"));
        ll.setOrientation(LinearLayout.VERTICAL);
        return ll;
    }

    /**
     * Vertical container that fills its parent in both directions, with no background.
     */
    public static LinearLayout setLinearCardViewViewHomeBTM(Context context) {
        LinearLayout.LayoutParams details = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);

        LinearLayout ll = new LinearLayout(context);
        ll.setLayoutParams(details);
        ll.setOrientation(LinearLayout.VERTICAL);
        return ll;
    }

    /**
     * Horizontal row with weight 1 and children centred vertically; the background is set only for
     * a non-empty color.
     */
    public static LinearLayout setLinearLayoutSearch(Context context, String color) {
        LinearLayout.LayoutParams details = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT, 1.0f);

        LinearLayout ll = new LinearLayout(context);
        ll.setLayoutParams(details);
        if (!color.equals("")) {
            ll.setBackgroundColor(Color.parseColor(color));
        }
        ll.setVerticalGravity(Gravity.CENTER);
        ll.setOrientation(LinearLayout.HORIZONTAL);
        return ll;
    }

    /**
     * Same row as setLinearLayoutSearch, plus margin px on the left, right and bottom and none on
     * top.
     */
    public static LinearLayout setLinearLayoutHeaderBorder(Context context, String color, int margin) {
        LinearLayout.LayoutParams details = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT, 1.0f);

        LinearLayout ll = new LinearLayout(context);
        details.setMargins(margin, 0, margin, margin);
        ll.setLayoutParams(details);
        if (!color.equals("")) {
            ll.setBackgroundColor(Color.parseColor(color));
        }
        ll.setVerticalGravity(Gravity.CENTER);
        ll.setOrientation(LinearLayout.HORIZONTAL);
        return ll;
    }

    /**
     * A width of 1 is treated as a flag for MATCH_PARENT; any other value is used as a pixel
     * width. Example: 1 gives full width, 240 gives 240 px. Both keep weight 1, so spare space is
     * still shared.
     */
    public static LinearLayout setGPSLinearLayoutViewHomeExam(Context context, int width, String color) {
        LinearLayout.LayoutParams details = (width == 1) ? new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT, 1.0f) : new LinearLayout.LayoutParams(
                width,
                LinearLayout.LayoutParams.MATCH_PARENT, 1.0f);

        LinearLayout ll = new LinearLayout(context);
        ll.setLayoutParams(details);
        if (!color.equals("")) {
            ll.setBackgroundColor(Color.parseColor(color));
        }
        ll.setVerticalGravity(Gravity.CENTER);
        ll.setOrientation(LinearLayout.HORIZONTAL);
        return ll;
    }

    /**
     * Horizontal weighted row, the same as setLinearLayoutSearch under another name.
     */
    public static LinearLayout setGPSLinearLayoutViewHome(Context context, String color) {
        LinearLayout.LayoutParams details = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT, 1.0f);

        LinearLayout ll = new LinearLayout(context);
        ll.setLayoutParams(details);
        if (!color.equals("")) {
            ll.setBackgroundColor(Color.parseColor(color));
        }
        ll.setVerticalGravity(Gravity.CENTER);
        ll.setOrientation(LinearLayout.HORIZONTAL);
        return ll;
    }

    /**
     * Sets no LayoutParams, so the parent's default params apply when the row is added.
     */
    public static LinearLayout setLinearLayoutVariant(Context context, String color) {
        LinearLayout ll = new LinearLayout(context);
        if (!color.equals("")) {
            ll.setBackgroundColor(Color.parseColor(color));
        }
        ll.setVerticalGravity(Gravity.CENTER);
        ll.setOrientation(LinearLayout.HORIZONTAL);
        return ll;
    }

    /**
     * Horizontal row with a fixed 60 px height and weight 1, centred in its parent.
     */
    public static LinearLayout setLinearLayoutHTIMG(Context context, String color) {
        LinearLayout.LayoutParams details = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                60, 1.0f);

        LinearLayout ll = new LinearLayout(context);
        details.gravity = Gravity.CENTER;
        ll.setLayoutParams(details);
        if (!color.equals("")) {
            ll.setBackgroundColor(Color.parseColor(color));
        }
        ll.setVerticalGravity(Gravity.CENTER);
        ll.setOrientation(LinearLayout.HORIZONTAL);
        return ll;
    }

    /**
     * Row for buttons, aligned to the right and bottom, with a 10 px left margin and 3 px bottom
     * margin and weight 0.6.
     */
    public static LinearLayout setLinearLayoutExamButton(Context context, String color) {
        LinearLayout.LayoutParams details = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.MATCH_PARENT, .6f);

        LinearLayout ll = new LinearLayout(context);
        details.gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
        details.setMargins(10, 0, 0, 3);
        ll.setLayoutParams(details);
        // A non-empty color is never parsed; it only switches the background to transparent. An
        // empty color leaves the default background.
        if (!color.equals("")) {
            ll.setBackgroundColor(Color.TRANSPARENT);
        }

        ll.setVerticalGravity(Gravity.BOTTOM);
        ll.setOrientation(LinearLayout.HORIZONTAL);
        return ll;
    }

    /**
     * Like setLinearLayoutExamButton, but children sit at the top, with 5 px top and 2 px bottom
     * margins.
     */
    public static LinearLayout setLinearLayoutExam(Context context, String color) {
        LinearLayout.LayoutParams details = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.MATCH_PARENT, .6f);

        LinearLayout ll = new LinearLayout(context);
        details.gravity = Gravity.RIGHT | Gravity.TOP;
        details.setMargins(10, 5, 0, 2);
        ll.setLayoutParams(details);
        if (!color.equals("")) {
            ll.setBackgroundColor(Color.TRANSPARENT);
        }

        ll.setVerticalGravity(Gravity.TOP);
        ll.setOrientation(LinearLayout.HORIZONTAL);
        return ll;
    }

    /**
     * Horizontal-style progress bar with weight 0.6; the color argument is never read.
     */
    public static ProgressBar setProgressBarHz(Context context, String color) {
        LinearLayout.LayoutParams details = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT, .6f);

        ProgressBar pb;
        pb = new ProgressBar(context, null,
                android.R.attr.progressBarStyleHorizontal);
        details.gravity = Gravity.RIGHT | Gravity.TOP;

        pb.setLayoutParams(details);
        // Indeterminate, so the bar animates continuously and ignores progress values until this
        // flag is cleared.
        pb.setIndeterminate(true);
        return pb;
    }

    /**
     * Horizontal row with a fixed 150 px height and weight 1.
     */
    public static LinearLayout setLinearLayoutHTIMG1(Context context, String color) {
        LinearLayout.LayoutParams details = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                150, 1.0f);

        LinearLayout ll = new LinearLayout(context);
        ll.setLayoutParams(details);
        if (!color.equals("")) {
            ll.setBackgroundColor(Color.parseColor(color));
        }
        ll.setVerticalGravity(Gravity.CENTER);
        ll.setOrientation(LinearLayout.HORIZONTAL);
        return ll;
    }

    /**
     * Horizontal row with weight 1 and no vertical gravity set, so children keep the default top
     * alignment.
     */
    public static LinearLayout setLinearLayoutHalfHz(Context context, String color) {
        LinearLayout.LayoutParams details = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT, 1.0f);

        LinearLayout ll = new LinearLayout(context);
        ll.setLayoutParams(details);
        if (!color.equals("")) {
            ll.setBackgroundColor(Color.parseColor(color));
        }
        ll.setOrientation(LinearLayout.HORIZONTAL);
        return ll;
    }

    /**
     * WebView that renders an HTML string, taking half weight (0.5) of the spare height in a
     * vertical parent.
     */
    public static WebView setWebViewHome(Context context, String html, String color) {
        LinearLayout.LayoutParams details = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT, .5f);

        WebView webView = new WebView(context);
        details.gravity = Gravity.TOP;
        webView.setLayoutParams(details);
        if (!color.equals("")) {
            webView.setBackgroundColor(Color.parseColor(color));
        }

        // The HTML is loaded from the string, not fetched; the empty base URL and history URL mean
        // relative links and images in the HTML have no base to resolve against.
        webView.loadDataWithBaseURL("", html, "text/html", "UTF-8", "");
        return webView;
    }

    /**
     * Variant with weight 0.4 that fills its parent's height and always has a transparent
     * background, so the color argument is never read.
     */
    public static WebView setWebViewHomeExam(Context context, String html, String color) {
        LinearLayout.LayoutParams details = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT, .4f);

        WebView webView = new WebView(context);
        details.gravity = Gravity.TOP;
        webView.setLayoutParams(details);
        webView.setBackgroundColor(Color.TRANSPARENT);

        webView.loadDataWithBaseURL("", html, "text/html", "UTF-8", "");
        return webView;
    }

    /**
     * Variant with a fixed 100 px height and weight 0.5.
     */
    public static WebView setWebViewHTIMG(Context context, String html, String color) {
        LinearLayout.LayoutParams details = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                100, .5f);

        WebView webView = new WebView(context);
        details.gravity = Gravity.TOP;
        webView.setLayoutParams(details);
        if (!color.equals("")) {
            webView.setBackgroundColor(Color.parseColor(color));
        }

        webView.loadDataWithBaseURL("", html, "text/html", "UTF-8", "");
        return webView;
    }

    /**
     * Variant where the caller supplies the weight, so several web views can split the space in
     * any ratio.
     */
    public static WebView setWebViewHome0(Context context, String html, String color, float weight) {
        LinearLayout.LayoutParams details = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT, weight);

        WebView webView = new WebView(context);
        details.gravity = Gravity.TOP;
        webView.setLayoutParams(details);
        if (!color.equals("")) {
            webView.setBackgroundColor(Color.parseColor(color));
        }

        webView.loadDataWithBaseURL("", html, "text/html", "UTF-8", "");
        return webView;
    }

    /**
     * Plain text view with a caller-chosen pixel height and weight and no styling.
     */
    public static MyTextView setTextImage(Context context, String textName, int height, float weight) {
        LinearLayout.LayoutParams details = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                height, weight);

        MyTextView tv = new MyTextView(context);
        details.gravity = Gravity.CENTER;
        tv.setLayoutParams(details);
        tv.setText(textName);

        return tv;
    }

    /**
     * Card with fixed margins of 10 px on the sides, 22 px on top and 20 px at the bottom.
     */
    public static CardView setCardViewViewHeader(Context context) {
        LinearLayout.LayoutParams details = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        details.setMargins(10, 22, 10, 20);
        CardView cv = new CardView(context);
        cv.setBackgroundColor(Color.TRANSPARENT);
        // This second call replaces the transparent colour set just above, so the card ends up
        // with the grayd resource colour.
        cv.setBackgroundColor(context.getResources().getColor(R.color.grayd));
        cv.setLayoutParams(details);
        return cv;
    }

    /**
     * Same card as setCardViewViewHeader, but the margins apply only when mergin is "yes",
     * ignoring case.
     */
    public static CardView setCardViewViewHeaderNew(Context context, String mergin) {
        LinearLayout.LayoutParams details = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        if (mergin.equalsIgnoreCase("yes")) {
            details.setMargins(10, 22, 10, 20);
        }
        CardView cv = new CardView(context);
        cv.setBackgroundColor(Color.TRANSPARENT);
        cv.setBackgroundColor(context.getResources().getColor(R.color.grayd));
        cv.setLayoutParams(details);
        return cv;
    }

    /**
     * Full-size transparent card with an 8 px corner radius and no margins.
     */
    public static CardView setCardViewViewHome(Context context) {
        LinearLayout.LayoutParams details = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        CardView cv = new CardView(context);
        cv.setBackgroundColor(Color.TRANSPARENT);
        cv.setRadius(8);
        cv.setLayoutParams(details);
        return cv;
    }

    /**
     * Transparent card with 8 px side margins and 5 px top and bottom margins.
     */
    public static CardView setCardViewExam(Context context) {
        LinearLayout.LayoutParams details = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        details.setMargins(8, 5, 8, 5);

        CardView cv = new CardView(context);
        cv.setBackgroundColor(Color.TRANSPARENT);
        cv.setLayoutParams(details);
        return cv;
    }

    /**
     * Vertical form container with 8 px padding on every side; FILL_PARENT is the older name for
     * MATCH_PARENT.
     */
    public static LinearLayout setLinearLayHomeForm(Context context) {
        LinearLayout.LayoutParams details = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.FILL_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);

        LinearLayout ll = new LinearLayout(context);
        ll.setPadding(8, 8, 8, 8);
        ll.setLayoutParams(details);
        ll.setOrientation(LinearLayout.VERTICAL);
        return ll;
    }

}
