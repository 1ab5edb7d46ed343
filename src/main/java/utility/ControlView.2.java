/*
 * Builds Android views in code for screens laid out at runtime: text labels, image holders, letter
 * icons and vertical LinearLayout containers. Each view is returned detached, and the caller adds
 * it to a parent. Every method is static, keeps no shared state and can be called in any order.
 * Most results carry LinearLayout.LayoutParams and so expect a LinearLayout parent. Several text
 * builders read the same comma-separated style string last, so its size, typeface and colour
 * override the defaults and background choices set earlier in the same method. Sizes, margins and
 * paddings passed as ints are raw pixels.
 */
package utility;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.github.ivbaranov.mli.MaterialLetterIcon;
import com.brarozo.brarozo.R;
import customeView.MyTextView;
import customeView.MyTextView_bold;
import java.util.Random;

/**
 * Holds only static factory methods and no fields, so views from separate calls share nothing but
 * the Context they were built from.
 */
public class ControlView {

    /**
     * Makes a centred MyTextView_bold label of width by height pixels whose background is picked
     * by set_linear. The values 0, 1, 2 and 3 select four drawables, and any other value keeps the
     * view's own default background. Text colour is settled in three layers: the gray default,
     * then black when set_linear is 1, then any colour named in style, so the style always wins.
     * For example, set_linear 1 with style "null,null,#FF0000" ends red, while an empty style
     * leaves it black at 15 sp.
     */
    public static MyTextView_bold setTextViewHomeCart(Context context, String data, int width, int height, String style,int set_linear)
    {


        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                width
                ,height);

        MyTextView_bold textView_bold = new MyTextView_bold(context);
        textView_bold.setLayoutParams(layoutParams);
        textView_bold.setTextColor(context.getResources().getColor(R.color.gray_chackout));
        textView_bold.setGravity(Gravity.CENTER);



        // Mode 1 also forces a normal typeface, which a typeface field in style further down can
        // still replace.
        if (set_linear == 1) {
            textView_bold.setBackground(context.getResources().getDrawable(R.drawable.blue_layout_linear));
            textView_bold.setTextColor(context.getResources().getColor(R.color.black));
            textView_bold.setTypeface(null, Typeface.NORMAL);



        } else if (set_linear == 2) {
            textView_bold.setBackground(context.getResources().getDrawable(R.drawable.mycartdelete));

        } else if (set_linear == 0)
        {
            textView_bold.setBackground(context.getResources().getDrawable(R.drawable.blue_layout_circular));
        }else if (set_linear == 3)
        {
            textView_bold.setBackground(context.getResources().getDrawable(R.drawable.blue_layout_circular_half_right));

        }

        //<SIZE>,<STYLES = italic, bold, bold_italic, normal>,<COLOR>


        int textsize = 15;

        // An empty style skips all parsing and keeps size 15 with the colours chosen above. A
        // non-empty one must split into at least three fields. String.split drops trailing empty
        // strings, so "18,bold," yields only two fields and reading field 2 throws
        // ArrayIndexOutOfBoundsException.
        if (!style.equals("")) {


            // For example, "24,bold_italic,#000000" splits into size 24, typeface bold_italic and
            // colour #000000, each applied below in that order.
            String[] textStyle = style.split(",");

            // The literal word null skips a field. Otherwise field 0 must be an integer, since
            // Integer.parseInt throws NumberFormatException on text such as "large".
            if (!textStyle[0].equals("null")) {
                textsize = Integer.parseInt(textStyle[0]);
            }
            if (!textStyle[1].equals("null")) {

                // The typeface name is compared lower-cased, so "Bold" and "BOLD" both match. A
                // name outside the four listed leaves whatever typeface was set before.
                if (textStyle[1].toLowerCase().equals("italic")) {
                    textView_bold.setTypeface(null, Typeface.ITALIC);

                } else if (textStyle[1].toLowerCase().equals("bold")) {
                    textView_bold.setTypeface(null, Typeface.BOLD);
                } else if (textStyle[1].toLowerCase().equals("bold_italic")) {
                    textView_bold.setTypeface(null, Typeface.BOLD_ITALIC);

                } else if (textStyle[1].toLowerCase().equals("normal")) {
                    textView_bold.setTypeface(null, Typeface.NORMAL);

                }

            }
            // Color.parseColor accepts forms such as "#RRGGBB", "#AARRGGBB" and some colour names.
            // It throws IllegalArgumentException on anything else, which stops the whole build.
            if (!textStyle[2].equals("null")) {
                textView_bold.setTextColor(Color.parseColor(textStyle[2]));

            }


        }

        // The int goes to TextView.setTextSize(float), which reads it as scaled pixels, so 15
        // means 15 sp and follows the user's font scale.
        textView_bold.setTextSize(textsize);



        textView_bold.setText(data);


        return textView_bold;

    }

    /**
     * Builds the same label as setTextViewHomeCart, but with 10 px side margins. Here the gray
     * text colour is set after the background choice, so mode 1 keeps gray text instead of black.
     * Style is parsed by the same rules and still has the last word on size, typeface and colour.
     */
    public static MyTextView_bold setTextViewHomeCartHTIMG(Context context, String data, int width, int height, String style,int set_linear)
    {


        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                width
                ,height);

        MyTextView_bold textView_bold = new MyTextView_bold(context);
        layoutParams.setMargins(10,0,10,0);
        textView_bold.setLayoutParams(layoutParams);

        if (set_linear == 1) {
            textView_bold.setBackground(context.getResources().getDrawable(R.drawable.blue_layout_linear));
            textView_bold.setTypeface(null, Typeface.NORMAL);



        } else if (set_linear == 2) {
            textView_bold.setBackground(context.getResources().getDrawable(R.drawable.mycartdelete));

        } else if (set_linear == 0)
        {
            textView_bold.setBackground(context.getResources().getDrawable(R.drawable.blue_layout_circular));
        }else if (set_linear == 3)
        {
            textView_bold.setBackground(context.getResources().getDrawable(R.drawable.blue_layout_circular_half_right));

        }

        // Set after the background block, this colour is the default every mode starts from; only
        // a colour field in style changes it.
        textView_bold.setTextColor(context.getResources().getColor(R.color.gray_chackout));
        textView_bold.setGravity(Gravity.CENTER);


        //<SIZE>,<STYLES = italic, bold, bold_italic, normal>,<COLOR>


        int textsize = 15;

        // Uses the same three-field contract as the other builders: empty means defaults, the word
        // null skips a field, and fewer than three fields throws.
        if (!style.equals("")) {


            String[] textStyle = style.split(",");

            if (!textStyle[0].equals("null")) {
                textsize = Integer.parseInt(textStyle[0]);
            }
            if (!textStyle[1].equals("null")) {

                if (textStyle[1].toLowerCase().equals("italic")) {
                    textView_bold.setTypeface(null, Typeface.ITALIC);

                } else if (textStyle[1].toLowerCase().equals("bold")) {
                    textView_bold.setTypeface(null, Typeface.BOLD);
                } else if (textStyle[1].toLowerCase().equals("bold_italic")) {
                    textView_bold.setTypeface(null, Typeface.BOLD_ITALIC);

                } else if (textStyle[1].toLowerCase().equals("normal")) {
                    textView_bold.setTypeface(null, Typeface.NORMAL);

                }

            }
            if (!textStyle[2].equals("null")) {
                textView_bold.setTextColor(Color.parseColor(textStyle[2]));

            }


        }

        textView_bold.setTextSize(textsize);


        textView_bold.setText(data);


        return textView_bold;

    }

    /**
     * Label whose weight of 1 makes siblings built the same way share the parent's spare space
     * evenly along its orientation, with 10 px margins on every side keeping them apart. Mode 2
     * uses the mycartedit drawable where the other two cart builders use mycartdelete.
     */
    public static MyTextView_bold setTextViewHomeCartAdd(Context context, String data, int width, int height, String style,int set_linear)
    {


        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                width
                ,height
        ,1);

        MyTextView_bold textView_bold = new MyTextView_bold(context);
        layoutParams.setMargins(10,10,10,10);
        textView_bold.setLayoutParams(layoutParams);


        if (set_linear == 1) {
            textView_bold.setBackground(context.getResources().getDrawable(R.drawable.blue_layout_linear));
            textView_bold.setTypeface(null, Typeface.NORMAL);
        } else if (set_linear == 2) {
            textView_bold.setBackground(context.getResources().getDrawable(R.drawable.mycartedit));

        } else if (set_linear == 0)
        {
            textView_bold.setBackground(context.getResources().getDrawable(R.drawable.blue_layout_circular));
        }else if (set_linear == 3)
        {
            textView_bold.setBackground(context.getResources().getDrawable(R.drawable.blue_layout_circular_half_right));

        }

        textView_bold.setTextColor(context.getResources().getColor(R.color.gray_chackout));
        textView_bold.setGravity(Gravity.CENTER);


        //<SIZE>,<STYLES = italic, bold, bold_italic, normal>,<COLOR>


        int textsize = 15;

        // Parsed exactly as in setTextViewHomeCart; only the defaults it overrides differ, with
        // gray text in every mode and a normal typeface in mode 1.
        if (!style.equals("")) {


            String[] textStyle = style.split(",");

            if (!textStyle[0].equals("null")) {
                textsize = Integer.parseInt(textStyle[0]);
            }
            if (!textStyle[1].equals("null")) {

                if (textStyle[1].toLowerCase().equals("italic")) {
                    textView_bold.setTypeface(null, Typeface.ITALIC);

                } else if (textStyle[1].toLowerCase().equals("bold")) {
                    textView_bold.setTypeface(null, Typeface.BOLD);
                } else if (textStyle[1].toLowerCase().equals("bold_italic")) {
                    textView_bold.setTypeface(null, Typeface.BOLD_ITALIC);

                } else if (textStyle[1].toLowerCase().equals("normal")) {
                    textView_bold.setTypeface(null, Typeface.NORMAL);

                }

            }
            if (!textStyle[2].equals("null")) {
                textView_bold.setTextColor(Color.parseColor(textStyle[2]));

            }


        }

        textView_bold.setTextSize(textsize);


        textView_bold.setText(data);


        return textView_bold;

    }


    /**
     * Full-size label with weight 0.3, white text at 18 sp and the blue_layout background. It
     * takes no width, height or mode arguments, so only the style string varies its look.
     */
    public static MyTextView_bold setTextViewHomeGPS(Context context, String data, String style)
    {


        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT
                ,LinearLayout.LayoutParams.MATCH_PARENT,0.3f);

        MyTextView_bold textView_bold = new MyTextView_bold(context);
        // Margins are 10 px at the sides and 15 px on top, with none below.
        layoutParams.setMargins(10,15,10,0);
        textView_bold.setLayoutParams(layoutParams);


        //<SIZE>,<STYLES = italic, bold, bold_italic, normal>,<COLOR>


        textView_bold.setBackground(context.getResources().getDrawable(R.drawable.blue_layout));
        textView_bold.setTextColor(Color.WHITE) ;
        textView_bold.setGravity(Gravity.CENTER);
        // The default size here is 18 rather than 15; a numeric first style field still replaces
        // it.
        int textsize = 18;
        if(!style.equals(""))
        {
            String[] textStyle = style.split(",");
            if(!textStyle[0].equals("null"))
            {
                textsize = Integer.parseInt(textStyle[0]);
            }
            if(!textStyle[1].equals("null")) {

                if (textStyle[1].toLowerCase().equals("italic")) {
                    textView_bold.setTypeface(null, Typeface.ITALIC);

                } else if (textStyle[1].toLowerCase().equals("bold")) {
                    textView_bold.setTypeface(null, Typeface.BOLD);
                } else if (textStyle[1].toLowerCase().equals("bold_italic")) {
                    textView_bold.setTypeface(null, Typeface.BOLD_ITALIC);

                } else if (textStyle[1].toLowerCase().equals("normal")) {
                    textView_bold.setTypeface(null, Typeface.NORMAL);

                }
            }
            // Replaces the white default only when a colour is given; the blue_layout background
            // stays either way.
            if(!textStyle[2].equals("null")) {
                textView_bold.setTextColor(Color.parseColor(textStyle[2]));

            }

        }
        textView_bold.setTextSize(textsize);
        textView_bold.setText(data);
        return textView_bold;

    }

    /**
     * Right-aligned price text with weight 0.2 and a 10 px right margin, so figures line up
     * against the right edge. Unlike the cart labels it sets no background and no default colour,
     * so with an empty style the text keeps MyTextView's own colour at 15 sp.
     */
    public static MyTextView setTextViewHomeCartPrice(Context context, String data, int width, int height, String style)
    {


        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                width
                ,height
                ,0.2f);

        MyTextView textView = new MyTextView(context);
        layoutParams.setMargins(0,0,10,00);
        textView.setLayoutParams(layoutParams);

        textView.setGravity(Gravity.RIGHT);


        //<SIZE>,<STYLES = italic, bold, bold_italic, normal>,<COLOR>


        int textsize = 15;

        // Follows the same parsing rules as above: empty keeps 15, null skips a field, and at
        // least three fields are needed.
        if (!style.equals("")) {


            String[] textStyle = style.split(",");

            if (!textStyle[0].equals("null")) {
                textsize = Integer.parseInt(textStyle[0]);
            }
            if (!textStyle[1].equals("null")) {

                if (textStyle[1].toLowerCase().equals("italic")) {
                    textView.setTypeface(null, Typeface.ITALIC);

                } else if (textStyle[1].toLowerCase().equals("bold")) {
                    textView.setTypeface(null, Typeface.BOLD);
                } else if (textStyle[1].toLowerCase().equals("bold_italic")) {
                    textView.setTypeface(null, Typeface.BOLD_ITALIC);

                } else if (textStyle[1].toLowerCase().equals("normal")) {
                    textView.setTypeface(null, Typeface.NORMAL);

                }

            }
            if (!textStyle[2].equals("null")) {
                textView.setTextColor(Color.parseColor(textStyle[2]));

            }


        }

        textView.setTextSize(textsize);


        textView.setText(data);


        return textView;

    }

    /**
     * Gives back a new ImageView with no image and no layout parameters, so its size comes from
     * whatever parent it is added to.
     */
    public static ImageView setImageViewBanner(Context context, String data) {

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                50);

        ImageView imageView = new ImageView(context);
        return imageView;
    }



    /**
     * Creates a FrameLayout spanning the parent's width at height pixels. Because its params are
     * LinearLayout.LayoutParams, it is meant to sit in a LinearLayout.
     */
    public static FrameLayout setFrameLayoutViewHome(Context context, int height)
    {



        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,height);
        FrameLayout frameLayout = new FrameLayout(context);
        frameLayout.setLayoutParams(params);

        return frameLayout;

    }

    /**
     * Returns an empty ViewPager with no adapter, layout params or id; the caller supplies all of
     * these.
     */
    public static ViewPager setViewPagerHome(Context context)
    {


        ViewPager viewPager = new ViewPager(context);

        return viewPager;

    }

    /**
     * Builds a rounded-rectangle letter icon of width by height pixels with letter size 32 and a
     * fill colour drawn at random from the array_color resource. How many leading characters of
     * str appear depends on its start: three when its first two chars hold the escaped two-char
     * sequence below, otherwise one. The strings "null" and "" keep the icon's default count but
     * are still passed to setLetter.
     */
    public static MaterialLetterIcon setMaterialLetterIcons( Context context, String str, int height, int width, int padding, String color, String disable)
    {

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width,height);

        MaterialLetterIcon imageView = new MaterialLetterIcon(context);
        if(disable.equals("yes"))
        {

        }


        imageView.setShapeType(MaterialLetterIcon.Shape.ROUND_RECT);
        imageView.setLetterSize(32);
        if(str.equals("null"))
        {

        }
        else if(!str.equals(""))
        {
            // substring(0, 2) throws StringIndexOutOfBoundsException when str has one char, so the
            // catch makes a one-letter string like "A" fall back to a single letter instead of
            // failing.
            try {
                // The substring and the searched sequence both have two chars, so contains is true
                // here only when the first two chars equal the sequence exactly.
                if (str.substring(0, 2).contains("\u0936\u094d"))
                    imageView.setLettersNumber(3);
                else
                    imageView.setLettersNumber(1);
            }
            catch (Exception e)
            {
                imageView.setLettersNumber(1);

            }
        }
        else
        {

        }


        imageView.setLetter(str);
        // The colour array must not be empty, because Random.nextInt(0) throws
        // IllegalArgumentException. With five colours, the index is uniform over 0 to 4.
        int[] colorsArray = context.getResources().getIntArray(R.array.array_color);

        // A fresh Random per call means each rebuild of the same letter can come out a different
        // colour; nothing ties a colour to a string.
        Random rand = new Random();
        int arraySize = colorsArray.length;
        int randomIndex = rand.nextInt(arraySize);

        imageView.setShapeColor(colorsArray[randomIndex]);

        imageView.setPadding(padding,padding,padding,padding);
        // An empty colour leaves the view background unset. Any other value goes to
        // Color.parseColor, which throws on unrecognised strings.
        if(!color.equals(""))
        {
       imageView.setBackgroundColor(Color.parseColor(color));
        }

        // Gravity.TOP on LinearLayout params takes effect only when the parent is a horizontal
        // LinearLayout, where it pins the icon to the top of the row.
        params.gravity = Gravity.TOP;
        imageView.setLayoutParams(params);

        return imageView;
    }

    /**
     * Image holder of width by height pixels with equal padding on all sides, and no image is set
     * here. The value "yes" in disable switches scaling to FIT_XY, which stretches the image to
     * fill the bounds without keeping its aspect ratio. Any other value leaves the default scale
     * type.
     */
    public static ImageView setImageViewHeader(Context context, String data, int height, int width, int padding, String color, String disable)
    {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width,height);

        ImageView imageView = new ImageView(context);
        if(disable.equals("yes"))
        {
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);

        }

        imageView.setPadding(padding,padding,padding,padding);
        // Only a non-empty colour is parsed, and Color.parseColor throws on unknown formats.
        if(!color.equals(""))
        {
            imageView.setBackgroundColor(Color.parseColor(color));
        }


        params.gravity = Gravity.TOP;

        imageView.setLayoutParams(params);
        return imageView;
    }

    /**
     * Same as setImageViewHeader, except the gravity also centres the view horizontally. A
     * vertical LinearLayout parent honours that centring, while a horizontal one uses only the TOP
     * part.
     */
    public static ImageView setImageViewViewHome(Context context, String data, int height, int width, int padding, String color, String disable)
    {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width,height);

        ImageView imageView = new ImageView(context);
        if(disable.equals("yes"))
        {
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);

        }

        imageView.setPadding(padding,padding,padding,padding);
        // An empty colour leaves the default background; any other value goes to Color.parseColor.
        if(color.equals("") || color.equals(""))
        {

        }
        else {
            imageView.setBackgroundColor(Color.parseColor(color));
        }
        params.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;

        imageView.setLayoutParams(params);
        return imageView;
    }

    /**
     * Square button icon, width pixels on each side, whose picture depends on data: 1 gives start,
     * 2 reattempt and 3 download. Any other value leaves the view without an image.
     */
    public static ImageView setImageViewExamButton(Context context, int data, int width)
    {

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width,width);

        ImageView imageView = new ImageView(context);

        if(data==1)
        {
            Drawable drawable;
            drawable = context.getResources().getDrawable(R.drawable.icon_start);
            imageView.setImageDrawable(drawable);

        }else if (data==2)
        {
            Drawable drawable;
            drawable = context.getResources().getDrawable(R.drawable.icon_reattempt);
            imageView.setImageDrawable(drawable);

        }
        else if (data==3)
        {
            Drawable drawable;
            drawable = context.getResources().getDrawable(R.drawable.icon_download);
            imageView.setImageDrawable(drawable);

        }


        // Sets bottom and right gravity with an 8 px bottom margin. In a LinearLayout only the
        // cross-axis part takes effect, for example RIGHT in a vertical parent.
        params.gravity = Gravity.BOTTOM | Gravity.RIGHT;
        params.setMargins(0,0,0,8);
        imageView.setLayoutParams(params);




        return imageView;




    }

    /**
     * Centred image holder whose background depends only on whether color is empty. Any non-empty
     * value gives the fixed colour #F1F1F1, and the empty string gives none.
     */
    public static ImageView setImageViewExam(Context context, String data, int height, int width, int padding, String color, String disable)
    {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width,height);

        ImageView imageView = new ImageView(context);

        if(!color.equals(""))
        {
            imageView.setBackgroundColor(Color.parseColor("#F1F1F1"));
        }


        params.gravity = Gravity.CENTER;

        imageView.setLayoutParams(params);
        return imageView;
    }


    /**
     * Centred white-text label with equal padding. A non-empty color selects the blue_layout
     * drawable as background without parsing the colour's value, and an empty one leaves no
     * background. Text colour is always white, whatever color holds.
     */
    public static MyTextView setTextViewHomeDelete(Context context, String data, int width, int height, int padding, String color)
    {



        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                width
                ,height);

        MyTextView textView = new MyTextView(context);
        textView.setPadding(padding,padding,padding,padding);
        textView.setText(data);
        textView.setGravity(Gravity.CENTER);

        if(!color.equals(""))
        {
            textView.setBackground(context.getResources().getDrawable(R.drawable.blue_layout));
        }

        textView.setLayoutParams(layoutParams);

        textView.setTextColor(Color.WHITE) ;
        return textView;
    }

    /**
     * Vertical card container as wide as its parent and as tall as its children, padded 8 px on
     * the sides and bottom and 0 on top.
     */
    public static LinearLayout setLinearCardViewHome(Context context)
    {

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT
                , LinearLayout.LayoutParams.WRAP_CONTENT);

        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setPadding(8,0,8,8);
        linearLayout.setLayoutParams(params);
        linearLayout.setHorizontalGravity(Gravity.TOP);
        linearLayout.setOrientation(LinearLayout.VERTICAL);

        return linearLayout;
    }

    /**
     * The same card container with weight 0.8, so spare space in the parent is shared with its
     * siblings in proportion to their weights.
     */
    public static LinearLayout setLinearCardViewHomeCart(Context context)
    {



        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT
                , LinearLayout.LayoutParams.WRAP_CONTENT,0.8f);

        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setPadding(8,0,8,8);
        linearLayout.setLayoutParams(params);
        linearLayout.setHorizontalGravity(Gravity.TOP);
        linearLayout.setOrientation(LinearLayout.VERTICAL);

        return linearLayout;
    }

    /**
     * Weight 0.3 with 10 px padding on every side. Together with the 0.7 of
     * setLinearCardViewHomeCartAdd1, the weights sum to 1.
     */
    public static LinearLayout setLinearCardViewHomeCartAdd(Context context)
    {



        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT
                , LinearLayout.LayoutParams.WRAP_CONTENT,0.3f);

        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setPadding(10,10,10,10);
        linearLayout.setLayoutParams(params);
        linearLayout.setHorizontalGravity(Gravity.TOP);
        linearLayout.setOrientation(LinearLayout.VERTICAL);

        return linearLayout;
    }


    /**
     * Weight 0.7, with uneven padding of 10 left, 18 top, 8 right and 10 bottom. Right horizontal
     * gravity pushes each child of this vertical layout to its right edge.
     */
    public static LinearLayout setLinearCardViewHomeCartAdd1(Context context)
    {



        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT
                , LinearLayout.LayoutParams.WRAP_CONTENT,0.7f);

        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setPadding(10,18,8,10);
        linearLayout.setLayoutParams(params);
        linearLayout.setHorizontalGravity(Gravity.RIGHT);
        linearLayout.setOrientation(LinearLayout.VERTICAL);

        return linearLayout;
    }

    /**
     * Vertical column with weight 1. A width of 1 is a sentinel meaning MATCH_PARENT in both
     * directions, and any other width is used as pixels with MATCH_PARENT height. So a width of
     * exactly 1 px cannot be asked for: passing 1 yields a full-size column.
     */
    public static LinearLayout setLinearCardViewViewHome(Context context, int weight_layout, int width)
    {

        LinearLayout.LayoutParams params;

        if(width==1)
        {
            params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT
                , LinearLayout.LayoutParams.MATCH_PARENT,1f);

        }else {

            params = new LinearLayout.LayoutParams(
                    width
                    , LinearLayout.LayoutParams.MATCH_PARENT, 1f);
        }
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setLayoutParams(params);
        linearLayout.setOrientation(LinearLayout.VERTICAL);

        return linearLayout;
    }


    /**
     * Like setLinearCardViewViewHome, but a non-sentinel width comes with the given height in
     * pixels, while width 1 ignores height and fills the parent both ways. For example, (height
     * 200, width 300) gives 300 by 200 px with weight 1, while (200, 1) gives MATCH_PARENT by
     * MATCH_PARENT.
     */
    public static LinearLayout setLinearCardViewViewHomeHTSLDR(Context context, int height, int width)
    {

        LinearLayout.LayoutParams params;

        if(width==1)
        {
            params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT
                    , LinearLayout.LayoutParams.MATCH_PARENT,1f);

        }else {

            params = new LinearLayout.LayoutParams(
                    width
                    , height, 1f);
        }
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setLayoutParams(params);
        linearLayout.setOrientation(LinearLayout.VERTICAL);

        return linearLayout;
    }

    /**
     * Vertical column fixed at width pixels and as tall as the parent, with no weight. Unlike the
     * two builders above, width 1 is taken literally as 1 px.
     */
    public static LinearLayout setLinearHTIMG(Context context, int height, int width)
    {

        LinearLayout.LayoutParams params;

        params = new LinearLayout.LayoutParams(
                width
                , LinearLayout.LayoutParams.MATCH_PARENT);

        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setLayoutParams(params);
        linearLayout.setOrientation(LinearLayout.VERTICAL);

        return linearLayout;
    }

    /**
     * Small bold centred caption at 10 sp with no layout params, so it takes the default params of
     * the parent it is added to.
     */
    public static MyTextView setTextViewIMG2Home(Context context, String text) {

        MyTextView textView = new MyTextView(context);
        textView.setGravity(Gravity.CENTER);

        textView.setTextSize(10);
        textView.setTypeface(null, Typeface.BOLD);
        textView.setText(text);

        return textView;
    }

    /**
     * Bold centred label with the blue_layout background and 10 px padding. Width 1 again means
     * MATCH_PARENT and other widths are pixels, while height is always MATCH_PARENT. Style parsing
     * follows the same rules as the cart labels, with a default size of 18.
     */
    public static MyTextView setTextViewIMG2Home1Exam(
            Context context, String text, int height, int width,int wieght, String backgroud, String style) {


        LinearLayout.LayoutParams params;

        if(width==1)
        {
            params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT
                    , LinearLayout.LayoutParams.MATCH_PARENT);

        }else{
            params = new LinearLayout.LayoutParams(
                    width
                    , LinearLayout.LayoutParams.MATCH_PARENT);

        }

        MyTextView textView = new MyTextView(context);
        textView.setGravity(Gravity.CENTER);
        textView.setLayoutParams(params);
        // Bold is the default; a typeface field in style is applied after this line and replaces
        // it.
        textView.setTypeface(null,Typeface.BOLD);

        int textsize = 18;

        if(!style.equals("")) {

            String[] textStyle = style.split(",");

            if(!textStyle[0].equals("null")) {
                textsize = Integer.parseInt(textStyle[0]);
            }
            if(!textStyle[1].equals("null")) {

                if (textStyle[1].toLowerCase().equals("italic")) {
                    textView.setTypeface(null, Typeface.ITALIC);

                } else if (textStyle[1].toLowerCase().equals("bold")) {
                    textView.setTypeface(null, Typeface.BOLD);
                } else if (textStyle[1].toLowerCase().equals("bold_italic")) {
                    textView.setTypeface(null, Typeface.BOLD_ITALIC);

                } else if (textStyle[1].toLowerCase().equals("normal")) {
                    textView.setTypeface(null, Typeface.NORMAL);

                }

            }
            if(!textStyle[2].equals("null")) {
                textView.setTextColor(Color.parseColor(textStyle[2]));

            }

        }
        textView.setTextSize(textsize);
        // The background and padding are set after parsing, so style cannot change them; only
        // size, typeface and text colour come from style.
        textView.setBackground(context.getResources().getDrawable(R.drawable.blue_layout));
        textView.setPadding(10,10,10,10);

        textView.setText(text);

        return textView;
    }

    /**
     * Bold 18 sp label as wide as its text and as tall as the parent, with 4 px margins, 10 px
     * padding and the blue_layout background.
     */
    public static MyTextView setTextViewIMG2Home1(
            Context context, String text, int width, int height,int wieght, String backgroud) {


        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT
                , LinearLayout.LayoutParams.MATCH_PARENT);

        MyTextView textView = new MyTextView(context);

        params.setMargins(4, 4, 4, 4);

        textView.setGravity(Gravity.CENTER);
        textView.setLayoutParams(params);

        textView.setTextSize(18);
        textView.setBackground(context.getResources().getDrawable(R.drawable.blue_layout));
        textView.setPadding(10,10,10,10);
        textView.setTypeface(null,Typeface.BOLD);
        textView.setText(text);

        return textView;
    }

}
