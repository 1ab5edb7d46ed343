/*
 * Builds Android widgets in code, each with fixed layout params, padding, text size and drawables,
 * so callers can assemble forms, search bars, cards and rows at runtime. Every method creates a
 * fresh view from the given Context and returns it without attaching it to a parent, so the caller
 * must add it to a container. Most methods set LinearLayout.LayoutParams, whose weights only take
 * effect inside a LinearLayout parent. Four input builders share one block that tints the text
 * cursor with the colour stored under "AppColor" in ApplicationPreferences, two text builders
 * parse a comma-separated style string, and one composes a rounded, outlined image from a bitmap;
 * no state is shared, so the calls can run in any order.
 */
package utility;

import Healper.ApplicationPreferences;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.support.design.widget.TextInputLayout;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.CardView;
import android.text.InputType;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.Spinner;
import android.widget.TextView;
import com.brarozo.brarozo.R;
import com.github.ivbaranov.mli.MaterialLetterIcon;

import customeView.MyEditTextView;
import customeView.MyTextView;
import customeView.MyTextView_bold;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Random;

@SuppressWarnings({"ResultOfMethodCallIgnored", "NullableProblems"})
public class ControlView {

    // Date-time pattern in SimpleDateFormat notation: four-digit year, month, day, then 24-hour
    // hours, minutes and seconds; MM is month and mm is minute, so changing their case changes the
    // meaning.
    public static final String YMD_HMS = "yyyy-MM-dd HH:mm:ss";

    // Returns a MyTextView showing value at 18sp that fills its parent in both directions.
    public static MyTextView setTextView(Context context, String value) {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        MyTextView textView = new MyTextView(context);
        // Margins and padding here are raw pixels, so a 10-pixel gap looks narrower on denser
        // screens; setTextSize with a plain number, by contrast, is in scaled pixels.
        layoutParams.setMargins(10, 0, 10, 0);
        textView.setLayoutParams(layoutParams);
        textView.setTextSize(18);
        textView.setText(value);
        return textView;
    }

    // Editable field pre-filled with value on the edt_background drawable, with a 10 px left
    // margin and no right margin; the drawable replaces the default background, so the padding
    // below is what keeps text off its border.
    public static MyEditTextView setEditTextView(Context context, String value) {

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        MyEditTextView editText = new MyEditTextView(context);
        layoutParams.setMargins(10, 0, 0, 0);
        editText.setBackground(context.getResources().getDrawable(R.drawable.edt_background));
        editText.setText(value);
        editText.setPadding(10, 8, 5, 8);
        editText.setLayoutParams(layoutParams);
        editText.setTextSize(14);

        return editText;
    }

    public static MyEditTextView setEditTextSearch(Context context, String hint) {
        // Weight 0.2 pairs with the 0.8 of setButtonViewSearch. In a horizontal LinearLayout of
        // exact width 1000 px where both children start at MATCH_PARENT, the measured widths total
        // 2000, and the leftover of -1000 is split by weight: this box gets 1000 - 200 = 800 and
        // the button 1000 - 800 = 200, before margins. The lower weight therefore ends up wider.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT, 0.2f);
        MyEditTextView editText = new MyEditTextView(context);
        layoutParams.setMargins(15, 5, 5, 5);
        editText.setBackground(context.getResources().getDrawable(R.drawable.edt_background));
        editText.setHint(hint);
        editText.setSingleLine(true);
        editText.setPadding(10, 8, 5, 8);
        editText.setLayoutParams(layoutParams);
        editText.setTextSize(15);
        return editText;
    }

    // Centred label styled as a button, with white 16sp text on blue_layout_search; it has no
    // click listener, so the caller attaches one.
    public static MyTextView setButtonViewSearch(Context context, String value) {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT, 0.8f);
        layoutParams.setMargins(5, 5, 5, 5);
        MyTextView button = new MyTextView(context);
        button.setText(value);
        button.setTextSize(16);
        button.setTextColor(context.getResources().getColor(R.color.white));
        button.setBackground(context.getResources().getDrawable(R.drawable.blue_layout_search));
        button.setGravity(Gravity.CENTER);
        button.setLayoutParams(layoutParams);
        return button;
    }

    // Multi-line form of setEditTextView. setSingleLine(false) lets text wrap and lets Enter
    // insert new lines, and the left margin is 5 px instead of 10.
    public static MyEditTextView setEditTextAreaView(Context context, String value) {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        MyEditTextView editText = new MyEditTextView(context);
        layoutParams.setMargins(5, 0, 0, 0);
        editText.setBackground(context.getResources().getDrawable(R.drawable.edt_background));
        editText.setText(value);
        editText.setSingleLine(false);
        editText.setPadding(10, 8, 5, 8);
        editText.setLayoutParams(layoutParams);
        editText.setTextSize(14);
        return editText;
    }

    // Fixed-size numeric field. width and height are taken as pixels or the LayoutParams
    // constants, and there are no margins. The hint "0" shows only while value is empty.
    // TYPE_CLASS_NUMBER limits keyboard entry to digits, though setText can still put any string
    // there.
    public static MyEditTextView setEditTextViewCart(Context context, String value, int width, int height) {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, height);
        MyEditTextView editText = new MyEditTextView(context);
        editText.setBackground(context.getResources().getDrawable(R.drawable.edt_background));
        editText.setHint("0");
        editText.setText(value);
        editText.setPadding(10, 8, 5, 8);
        editText.setLayoutParams(layoutParams);
        editText.setTextSize(14);
        editText.setSingleLine(true);
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        return editText;
    }

    // Bare TextInputLayout with no params of its own, so it takes the parent's default params when
    // added; the caller places the edit field inside it.
    public static TextInputLayout setTextInputLayoutView(Context context) {
         return new TextInputLayout(context);
    }

    // TextInputLayout at full width and wrapped height with weight 0.2; the negative-leftover
    // split worked through at setEditTextSearch applies, so a smaller weight than its MATCH_PARENT
    // siblings gives it the larger share.
    public static TextInputLayout setGPSTextInputLayoutView(Context context) {

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT, 0.2f);
        TextInputLayout editText = new TextInputLayout(context);
        editText.setLayoutParams(layoutParams);
        return editText;
    }
    // Edit field whose text cursor takes the app colour. The whole tint step is best-effort: if
    // the stored colour can't be parsed or the platform lacks one of the private fields, the
    // Throwable is swallowed and the default cursor stays.
    public static MyEditTextView setInputEditTextView(Context context, String type) {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        MyEditTextView editText = new MyEditTextView(context);
        layoutParams.setMargins(2, 0, 0, 0);
        editText.setText(type);
        editText.setPadding(10, 8, 5, 20);
        try {
            // Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB" and throws
            // IllegalArgumentException otherwise; that exception lands in the catch, so a bad
            // stored colour only skips the tint.
            int color = Color.parseColor(ApplicationPreferences.getValue("AppColor", context));
            // Reads TextView's private field holding the cursor drawable's resource id.
            // setAccessible(true) is needed because the field is private, and where the field is
            // absent getDeclaredField throws NoSuchFieldException.
            Field f2 = TextView.class.getDeclaredField("mCursorDrawableRes");
            f2.setAccessible(true);
            int mCursorDrawableRes = f2.getInt(editText);
            Field editor = TextView.class.getDeclaredField("mEditor");
            editor.setAccessible(true);
            // mEditor holds the object that draws the cursor. mCursorDrawable is looked up on that
            // object's own class because it is declared there, not on TextView.
            Object editorObject = editor.get(editText);
            Field f = editorObject.getClass().getDeclaredField("mCursorDrawable");
            f.setAccessible(true);
            Drawable[] drawables = {
                    editText.getContext().getResources()
                            .getDrawable(mCursorDrawableRes)
            };
            // SRC_IN keeps the drawable's alpha mask and fills it with the app colour, so the
            // cursor keeps its shape but changes colour.
            drawables[0].setColorFilter(color, PorterDuff.Mode.SRC_IN);
            // Replaces the editor's cursor drawables with this one-element array holding the
            // tinted cursor.
            f.set(editorObject, drawables);

        } catch (Throwable ignored) {
        }
        // Runs whether or not the tint succeeded, because the catch lets no exception escape.
        editText.setLayoutParams(layoutParams);
        editText.setTextSize(16);
        return editText;
    }

    // Multi-line form of setInputEditTextView with at least 4 visible lines and a 15 px left
    // margin. Its cursor-tint block is the same as in three other builders, so the copies must be
    // changed together to stay consistent.
    public static MyEditTextView setInputEditTextAreaView(Context context, String type) {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        MyEditTextView editText = new MyEditTextView(context);
        layoutParams.setMargins(15, 0, 0, 0);
        editText.setText(type);
        editText.setMinLines(4);
        editText.setSingleLine(false);
        editText.setPadding(10, 8, 5, 20);
        try {
            int color = Color.parseColor(ApplicationPreferences.getValue("AppColor", context));
            Field f2 = TextView.class.getDeclaredField("mCursorDrawableRes");
            f2.setAccessible(true);
            int mCursorDrawableRes = f2.getInt(editText);
            Field editor = TextView.class.getDeclaredField("mEditor");
            editor.setAccessible(true);
            Object editorObject = editor.get(editText);
            Field f = editorObject.getClass().getDeclaredField("mCursorDrawable");
            f.setAccessible(true);
            Drawable[] drawables = {
                    editText.getContext().getResources()
                            .getDrawable(mCursorDrawableRes)
            };
            drawables[0].setColorFilter(color, PorterDuff.Mode.SRC_IN);
            f.set(editorObject, drawables);

        } catch (Throwable ignored) {
        }
        editText.setLayoutParams(layoutParams);
        editText.setTextSize(16);
        return editText;
    }

    // Variant with a 20 px left margin. Unlike the two builders above, it applies layout params
    // and text size before the cursor-tint try, which makes no difference because the try never
    // lets an exception out.
    public static MyEditTextView setInputEditTextViewLocation(Context context, String type) {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        MyEditTextView editText = new MyEditTextView(context);
        layoutParams.setMargins(20, 0, 0, 0);
        editText.setText(type);
        editText.setLayoutParams(layoutParams);
        editText.setPadding(10, 8, 5, 20);
        editText.setTextSize(16);
        try {
            int color = Color.parseColor(ApplicationPreferences.getValue("AppColor", context));
            Field f2 = TextView.class.getDeclaredField("mCursorDrawableRes");
            f2.setAccessible(true);
            int mCursorDrawableRes = f2.getInt(editText);
            Field editor = TextView.class.getDeclaredField("mEditor");
            editor.setAccessible(true);
            Object editorObject = editor.get(editText);
            Field f = editorObject.getClass().getDeclaredField("mCursorDrawable");
            f.setAccessible(true);
            Drawable[] drawables = {
                    editText.getContext().getResources()
                            .getDrawable(mCursorDrawableRes)
            };
            drawables[0].setColorFilter(color, PorterDuff.Mode.SRC_IN);
            f.set(editorObject, drawables);

        } catch (Throwable ignored) {
        }
        return editText;
    }


    // Auto-complete field that offers the strings in array as suggestions and gets the same cursor
    // tint as setInputEditTextView.
    public static AutoCompleteTextView setInputAutoComplateTextView(Context context, ArrayList<String> array) {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        AutoCompleteTextView mSearchText = new AutoCompleteTextView(context);
        // Each suggestion row uses the platform select_dialog_item layout, and the adapter's
        // built-in filter picks the entries that match what has been typed.
        ArrayAdapter<String> autoCompleteAdapter = new ArrayAdapter<>(context, android.R.layout.select_dialog_item, array);
        layoutParams.setMargins(15, 0, 0, 0);
        mSearchText.setPadding(10, 8, 5, 20);
        // Threshold 1 opens the drop-down after the first typed character instead of the default
        // two.
        mSearchText.setThreshold(1);
        mSearchText.setAdapter(autoCompleteAdapter);
        mSearchText.setLayoutParams(layoutParams);
        mSearchText.setTextSize(16);
        try {
            int color = Color.parseColor(ApplicationPreferences.getValue("AppColor", context));
            Field f2 = TextView.class.getDeclaredField("mCursorDrawableRes");
            f2.setAccessible(true);
            int mCursorDrawableRes = f2.getInt(mSearchText);
            Field editor = TextView.class.getDeclaredField("mEditor");
            editor.setAccessible(true);
            Object editorObject = editor.get(mSearchText);
            Field f = editorObject.getClass().getDeclaredField("mCursorDrawable");
            f.setAccessible(true);
            Drawable[] drawables = {
                    mSearchText.getContext().getResources()
                            .getDrawable(mCursorDrawableRes)
            };
            drawables[0].setColorFilter(color, PorterDuff.Mode.SRC_IN);
            f.set(editorObject, drawables);

        } catch (Throwable ignored) {
        }
        return mSearchText;
    }


    // Centred 16sp label with no layout params, so it gets whatever defaults its parent applies
    // when it is added.
    public static MyTextView setButtonView(Context context, String value) {
        MyTextView button = new MyTextView(context);
        button.setText(value);
        button.setTextSize(16);
        button.setGravity(Gravity.CENTER);
        return button;
    }

    // Spinner listing array. simple_spinner_item draws the closed view; without the drop-down
    // resource set next, the open list would reuse that same layout.
    public static Spinner setSpinnerView(Context context, ArrayList<String> array) {
        Spinner spinner = new Spinner(context);
        ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item, array);
        spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(spinnerAdapter);
        return spinner;
    }

    // 150 x 150 pixel ImageView. FIT_XY stretches any image the caller sets to fill the square, so
    // a non-square image is distorted. The one-argument overload below differs: it sets a picker
    // icon and no size.
    public static ImageView setImageViewView(Context context, int id) {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(150, 150);
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        imageView.setLayoutParams(layoutParams);
        return imageView;
    }

    public static FrameLayout setFrameLayoutView(Context context) {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        layoutParams.setMargins(15, 5, 0, 0);
        FrameLayout frameLayout = new FrameLayout(context);
        frameLayout.setLayoutParams(layoutParams);
        return frameLayout;
    }

    public static RadioGroup setRadioGroupView(Context context) {
        return new RadioGroup(context);
    }

    public static RadioButton setRadioButtonView(Context context, String value) {
        RadioButton radioButton = new RadioButton(context);
        radioButton.setText(value);
        return radioButton;
    }

    public static CheckBox setCheckBoxView(Context context, String value) {
        CheckBox checkBox = new CheckBox(context);
        checkBox.setText(value);
        return checkBox;
    }

    // Plain platform TextView at 16sp, not a MyTextView, showing value.
    public static TextView setDateView(Context context, String value) {
        TextView textView = new TextView(context);
        textView.setTextSize(16);
        textView.setText(value);
        return textView;
    }

    // Five stars, step 1 and max 5, so a rating can only be a whole number of stars from 0 to 5.
    public static RatingBar setRatingView(Context context, String value) {
        RatingBar ratingBar = new RatingBar(context);
        ratingBar.setNumStars(5);
        ratingBar.setStepSize(1);
        ratingBar.setMax(5);
        return ratingBar;
    }

    // Image view showing the date-picker icon, with no layout params or scale type of its own.
    public static ImageView setImageViewView(Context context) {
        ImageView imageView = new ImageView(context);
        imageView.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_logo_datepicker));
        return imageView;
    }
    // Same as the date-picker builder but with the time-picker icon.
    public static ImageView setTimeImageViewView(Context context) {
        ImageView imageView = new ImageView(context);
        imageView.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_logo_timepicker));
        return imageView;
    }

    // GPS icon, 50 px high and full width, with weight 0.8; by the negative-leftover split at
    // setEditTextSearch, beside a weight-0.2 MATCH_PARENT sibling such as the
    // setGPSTextInputLayoutView layout it gets the smaller share.
    public static ImageView setLocationImageView(Context context) {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                50, 0.8f);
        ImageView imageView = new ImageView(context);
        imageView.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_gps));
        imageView.setLayoutParams(layoutParams);
        return imageView;
    }


    // Horizontal row that is size pixels high, wraps its children's width and centres them
    // vertically.
    public static LinearLayout setLinearLayoutViewForm(Context context, int size) {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                size);
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setLayoutParams(layoutParams);
        linearLayout.setVerticalGravity(Gravity.CENTER_VERTICAL);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        return linearLayout;
    }

    // Same horizontal row, but its height wraps its content and so follows the tallest child.
    public static LinearLayout setLinearLayoutRatingViewForm(Context context) {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setLayoutParams(layoutParams);
        linearLayout.setVerticalGravity(Gravity.CENTER_VERTICAL);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        return linearLayout;
    }

    // Same horizontal row with a fixed height of 50 px.
    public static LinearLayout setLinearLayoutView(Context context) {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                50);
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setLayoutParams(layoutParams);
        linearLayout.setVerticalGravity(Gravity.CENTER_VERTICAL);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        return linearLayout;
    }

    // Horizontal row that fills its parent with weight 1 and centres its children both
    // horizontally and vertically.
    public static LinearLayout setGPSLinearLayoutView(Context context) {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT, 1);
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setLayoutParams(layoutParams);
        linearLayout.setVerticalGravity(Gravity.CENTER);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        return linearLayout;
    }


    // Full-width View 3 px high with a 5 px top margin. It draws nothing until the caller gives it
    // a background.
    public static View setViewView(Context context) {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                3);
        layoutParams.setMargins(0, 5, 0, 0);
        View view = new View(context);
        view.setLayoutParams(layoutParams);
        return view;
    }
    // Like setViewView, but the 5 px top margin is added only when str equals "yes" in any letter
    // case; any other value leaves no margin. str must not be null, since equalsIgnoreCase is
    // called on it.
    public static View setViewViewHeader(Context context,String str) {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                3);
        if (str.equalsIgnoreCase("yes"))
        {
            layoutParams.setMargins(0, 5, 0, 0);
        }

        View view = new View(context);
        view.setLayoutParams(layoutParams);
        return view;
    }

    // CardView filling its parent, with an 8 px corner radius and 5 px elevation, on the bt_shape
    // drawable.
    public static CardView setCardViewView(Context context) {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);

        CardView cardView = new CardView(context);
        cardView.setRadius(8);
        cardView.setCardElevation(5);
        cardView.setBackground(context.getResources().getDrawable(R.drawable.bt_shape));
        cardView.setLayoutParams(layoutParams);
        return cardView;
    }

    // Vertical full-width container, as tall as its children, padded 8 px on the left, right and
    // bottom and not at all on top.
    public static LinearLayout setLinearCardViewView(Context context) {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setPadding(8,0,8,8);
        linearLayout.setLayoutParams(layoutParams);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        return linearLayout;
    }

    // Puts the bitmap on a slightly larger square canvas, draws a grey circular outline and
    // returns a drawable with rounded corners. For a 100 x 100 bitmap: radius 50, square 105, so
    // the drawable is 105 px wide with a corner radius of 50.
    public static RoundedBitmapDrawable createRoundedBitmapDrawableWithBorder(Resources res, Bitmap bitmap) {

        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // Corner radius is half the bitmap's shorter side, worked out before the 5 px border is
        // added.
        int radius = Math.min(width, height) / 2;

        int borderWidthHalf = 5;
        int bitmapSquareWidth = Math.min(width, height) + borderWidthHalf;
        Bitmap bmpWithBorder = Bitmap.createBitmap(bitmapSquareWidth, bitmapSquareWidth, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmpWithBorder);
        // The transparent fill shows only where the bitmap doesn't cover the canvas.
        canvas.drawColor(Color.TRANSPARENT);
        // The bitmap is centred at ((square - width) / 2, (square - height) / 2). For 100 x 100
        // that is (2.5, 2.5). For 120 x 100 it is (-7.5, 2.5), so equal parts fall off both sides.
        canvas.drawBitmap(bitmap, (bitmapSquareWidth - width) / 2f, (bitmapSquareWidth - height) / 2f, null);

        Paint paint = new Paint();
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(10);
        paint.setColor(res.getColor(R.color.gray_chackout));
        // Centre is canvas width / 2 with integer division, 105 / 2 = 52, and the radius is also
        // 52. The 10 px stroke straddles the circle, reaching 5 px to each side.
        canvas.drawCircle(canvas.getWidth() / 2, canvas.getWidth() / 2, (bitmapSquareWidth/2), paint);

        RoundedBitmapDrawable roundedBitmapDrawable = RoundedBitmapDrawableFactory.create(res, bmpWithBorder);
        roundedBitmapDrawable.setCornerRadius(radius);
        roundedBitmapDrawable.setAntiAlias(true);

        return roundedBitmapDrawable;
    }

    // Text view with weight 0.5, 15sp by default, that style may override. "18,bold,#FF0000" gives
    // 18sp bold red, "null,italic,null" keeps 15sp and only sets italic, and an empty style skips
    // every override.
    public static MyTextView setTextViewHome(Context context,String value,String style) {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT,0.5f);
        MyTextView textView = new MyTextView(context);
        textView.setLayoutParams(layoutParams);
        int textSize=15;
        // style is "size,typeface,color"; "null" leaves that part unchanged
        if (!style.equals(""))
        {

            // A non-empty style needs three parts. split drops trailing empty strings, so "14,,"
            // yields one element and the indexing below throws ArrayIndexOutOfBoundsException;
            // nothing here catches it.
            String[] array=style.split(",");
            // The "null" checks are case-sensitive. A size that is not an integer makes parseInt
            // throw NumberFormatException.
            if (!array[0].equals("null"))
            {
                textSize=Integer.parseInt(array[0]);
            }

            // The typeface word is compared after lower-casing, so "Bold" also works. An
            // unrecognised word leaves the typeface unchanged.
            if (!array[1].equals("null"))
            {
                if (array[1].toLowerCase().equals("italic"))
                {

                    textView.setTypeface(null, Typeface.ITALIC);
                }else if (array[1].toLowerCase().equals("bold"))
                {
                    textView.setTypeface(null, Typeface.BOLD);
                }else if (array[1].toLowerCase().equals("bold_italic"))
                {
                    textView.setTypeface(null, Typeface.BOLD_ITALIC);
                }else if (array[1].toLowerCase().equals("normal"))
                {
                    textView.setTypeface(null, Typeface.NORMAL);
                }
            }
            // parseColor throws IllegalArgumentException on an unrecognised colour string.
            if (!array[2].equals("null")) {
                textView.setTextColor(Color.parseColor(array[2]));
            }
        }
        // Applied after parsing, so a size from the style replaces the 15sp default.
        textView.setTextSize(textSize);
        textView.setText(value);
        return textView;
    }


    // Like setTextViewHome but starts at 12sp with a normal typeface and the colorPrimary colour,
    // and sits bottom-right with small margins and padding. Style overrides use the same parsing
    // and throw the same exceptions.
    public static MyTextView setTextViewHomeExam(Context context,String value,String style) {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT,0.5f);
        MyTextView textView = new MyTextView(context);
        layoutParams.setMargins(2, 5, 5, 0);
        // Layout gravity BOTTOM aligns the view to the bottom of a horizontal LinearLayout row.
        // setGravity at the end aligns the text inside the view to its bottom-right corner.
        layoutParams.gravity= Gravity.BOTTOM;
        textView.setLayoutParams(layoutParams);
        textView.setTypeface(null, Typeface.NORMAL);
        // The default colour comes from another package's R class; a colour in the style string
        // replaces it.
        textView.setTextColor(context.getResources().getColor(velrirex.com.fonepaisapg_sdk.R.color.colorPrimary));
        // Default size for this variant, replaced by the style's size when one is given, since
        // setTextSize runs after parsing.
        int textSize=12;
        if (!style.equals(""))
        {

            String[] array=style.split(",");
            if (!array[0].equals("null"))
            {
                textSize=Integer.parseInt(array[0]);
            }

            if (!array[1].equals("null"))
            {
                if (array[1].toLowerCase().equals("italic"))
                {
                    textView.setTypeface(null, Typeface.ITALIC);
                }else if (array[1].toLowerCase().equals("bold"))
                {
                    textView.setTypeface(null, Typeface.BOLD);
                }else if (array[1].toLowerCase().equals("bold_italic"))
                {
                    textView.setTypeface(null, Typeface.BOLD_ITALIC);
                }else if (array[1].toLowerCase().equals("normal"))
                {
                    textView.setTypeface(null, Typeface.NORMAL);
                }
            }
            if (!array[2].equals("null")) {
                textView.setTextColor(Color.parseColor(array[2]));
            }
        }
        textView.setTextSize(textSize);
        textView.setPadding(2,3,8,0);
        textView.setText(value);
        textView.setGravity(Gravity.BOTTOM | Gravity.RIGHT);
        return textView;
    }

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
            // As in setTextViewIMG2Home2, "null" becomes "0" and sets no background rather than
            // falling through to the drawable fallback.
            if (backColor.equals("null"))
                backColor = String.valueOf(0);
            else if (!backColor.equals("")) {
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

        ll.setVerticalGravity(Gravity.CENTER_VERTICAL);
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
        // Black by default; a colour in txtStyle replaces it.
        tv.setTextColor(context.getResources().getColor(R.color.black));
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
        // Black by default; a colour in txtStyle replaces it.
        tv.setTextColor(context.getResources().getColor(R.color.black));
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

    // Maps 1..600 to the matching _Nsdp dimension; any other value is returned unchanged.
    public static int getHeightDimen(Context context, int height) {
        // The chain is tested from the top with one equality comparison per branch, so an argument
        // of N costs N comparisons before its assignment runs, and any unmatched value costs all
        // 600. Each number appears in exactly one condition, so the branch order decides only how
        // long the search takes, not which resource is used. Because the first true condition
        // wins, a second condition with the same number placed lower would never be reached.
        if (height == 1) {
            // Three steps produce the result. First, getDimension returns the resource's size as a
            // float, converted to pixels for the current configuration. Next, applyDimension with
            // COMPLEX_UNIT_PX returns that float unchanged. Last, the int cast drops the fraction
            // toward zero. For example, if the resource resolved to 3.5f, applyDimension also
            // gives 3.5f and the method returns 3.
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._1sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 2) {
            // The argument is overwritten here, so after any match the variable no longer holds
            // the requested number; the return statement sees only the converted pixel count. With
            // a resource of 3.0f, applyDimension yields 3.0f, and an argument of 2 comes back as
            // 3.
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._2sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 3) {
            // Both getResources calls go to the same Context, so the dimension and the metrics
            // passed alongside it come from one source. If the Context is null, this call throws
            // NullPointerException. That can happen only for arguments 1 to 600, because other
            // values never reach a branch that touches the Context.
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._3sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 4) {
            // Fraction loss example: a resource of 6.3f gives 6.3f from applyDimension, and the
            // cast returns 6, so the 0.3 pixel is dropped rather than rounded. Between two
            // densities, truncation alone can make results differ by up to one pixel.
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._4sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 5) {
            // Reached after five comparisons. The result is tied to the resources and
            // configuration at call time. The same argument can therefore give a different pixel
            // count on a device with another density, or after a configuration change selects
            // other resources; a stored result keeps the old size.
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._5sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 6) {
            // At any density a resource of 4.5f passes through applyDimension as 4.5f and the cast
            // returns 4; a resource of 6.0f returns 6. The size comes from the resource read
            // through this Context, already in pixels for its configuration, not from the
            // argument.
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._6sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 7) {
            // Reaching this assignment takes seven comparisons: six misses for 1 through 6 and the
            // hit on 7. Each branch above adds one comparison to every larger argument and to
            // every unmatched one.
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._7sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 8) {
            // The R.dimen field is an int ID fixed at build time. If the _8sdp entry were absent
            // from the resources, the reference would not compile, so a missing entry shows up as
            // a build error rather than at run time.
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._8sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 9) {
            // The suffix in the R.dimen name and the number in the condition must agree, and the
            // compiler cannot see a mismatch. Pairing 9 with another entry would silently return
            // that entry's size. Every branch shown keeps the two numbers equal.
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._9sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 10) {
            // A result of 0 is possible on a match: a resource of 0.4f gives 0.4f, which truncates
            // to 0. That looks the same as the unchanged return for an argument of 0, so the
            // caller cannot tell the two cases apart from the int alone.
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._10sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 11) {
            // Likewise, a matched argument may return its own number: a resource of 11.0f gives
            // 11.0f, so 11 comes back as 11. Comparing input and output does not reveal whether a
            // branch ran.
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._11sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 12) {
            // Example: a resource of 21.0f gives 21.0f and the method returns 21. A resource of
            // 21.26f gives 21.26f, and the method still returns 21 after truncation.
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._12sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 13) {
            // Two getResources calls are made per match, one for the dimension and one for the
            // metrics. Nothing else in the method touches the Context, so an unmatched argument
            // does no resource work at all.
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._13sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 14) {
            // The cast applies to the float returned by applyDimension, which with COMPLEX_UNIT_PX
            // equals the getDimension value, so fractions from getDimension reach the truncation
            // unchanged. With 14.5f, applyDimension returns 14.5f and 14 is returned.
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._14sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 15) {
            // The method returns through the single statement at the end, so a matched branch does
            // not exit early. Control passes the remaining else-if conditions without testing
            // them, because an else-if chain stops evaluating after its first true condition.
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._15sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 16) {
            // Example: a resource of 16.75f gives 16.75f, returned as 16. No rounding mode is
            // involved; the int conversion always truncates toward zero.
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._16sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 17) {
            // No validation precedes the chain, and the parameter is an int. A caller holding a
            // float must convert it before the call, and that conversion decides which branch, if
            // any, is chosen; 17.9 cast to int arrives here as 17.
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._17sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 18) {
            // Example: a resource of 28.05f gives 28.05f and the method returns 28. The input
            // number only selects which resource is read; the result comes from the resource
            // value, not 18 itself.
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._18sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 19) {
            // Nineteen equality tests run before this line. An argument near 600 costs about
            // thirty times as many tests as this one, though each test is a single int comparison.
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._19sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 20) {
            // The method is static and reads only its arguments and the Context. Two calls with
            // the same Context and number under the same configuration therefore produce the same
            // int, and no value from one call carries into the next.
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._20sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 21) {
            // Example: a resource of 10.75f returns 10, so the three-quarter pixel is lost rather
            // than rounded up to 11.
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._21sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 22) {
            // Any exception from getDimension or applyDimension is not caught here and propagates
            // to the caller. Once a branch has been entered, there is no fallback that would
            // return the unconverted number.
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._22sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 23) {
            // Example: a resource of 23.1f gives 23.1f, returned as 23. The branch reads the
            // resource through the Context passed in, so a Context with a different configuration
            // can supply a different pixel size; its display metrics do not change the value.
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._23sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 24) {
            // Example: a resource of 22.5f gives 22.5f and 22 is returned, which is smaller than
            // the resource value only by the dropped fraction. The display density does not shrink
            // or enlarge the value at this step; any density effect is already in the getDimension
            // result.
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._24sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 25) {
            // The assignment writes to the parameter, which is a local copy of the caller's int.
            // The caller's own variable keeps its value, and only the return value carries the
            // pixel count out.
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._25sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 26) {
            // Example: the applyDimension result equals the getDimension result, so a resource of
            // 26.9f returns 26. At any density only truncation separates the result from the
            // resource value.
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._26sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 27) {
            // The branch for 27 is found after 26 misses and one hit. The chain runs strictly
            // upward from 1, so arguments whose branch sits higher are found with fewer
            // comparisons.
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._27sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 28) {
            // Example: a resource of 27.95f gives 27.95f and 27 is returned. Raising the resource
            // to 28.05f gives 28.05f and 28, so small resource changes can move the result by one
            // pixel.
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._28sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 29) {
            // The Context must be non-null only when the argument falls in 1 to 600. For such
            // values a null Context fails on the first getResources call here, before
            // applyDimension is reached.
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._29sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 30) {
            // Example: a resource of 30.0f gives 30.0f, returned as 30. When the resource value is
            // a whole number, the cast loses nothing.
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._30sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 31) {
            // Example: a resource of 31.125f gives 31.125f and 31 is returned. The same 31.125f
            // would return 31 at any display density, because applyDimension with COMPLEX_UNIT_PX
            // leaves it unchanged; only a resource read for another configuration can move the
            // result.
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._31sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 32) {
            // Example: a resource of 32.0f gives 32.0f and 32 is returned. Whenever the resource
            // value is a whole number, the cast leaves its value unchanged.
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._32sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 33) {
            // Thirty-three comparisons precede this assignment. The test is plain int equality, so
            // a 33 computed by the caller lands here exactly as a literal 33 would.
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._33sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 34) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._34sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 35) {
            // The float from applyDimension can hold a fraction that the int result cannot. With a
            // resource of 35.9f that float is 35.9f and the return is 35, one pixel short of what
            // rounding would give.
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._35sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 36) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._36sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 37) {
            // If getDimension returned a negative float, applyDimension would pass it through
            // unchanged and the cast would truncate toward zero: -37.2f returns -37. The method
            // does not check the sign of the result.
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._37sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 38) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._38sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 39) {
            // Example: a resource of 39.0f gives 39.0f and 39 is returned. The metrics come from
            // the same Context as the dimension, so both inputs belong to that Context.
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._39sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 40) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._40sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 41) {
            // After the match, the argument's only role has been to select this line. Two
            // arguments whose resources have equal size return equal results, and nothing in the
            // method prevents that.
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._41sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 42) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._42sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 43) {
            // Example: a resource of 43.05f gives 43.05f and 43 is returned. applyDimension with
            // COMPLEX_UNIT_PX does no arithmetic, but getDimension computes in single-precision
            // float, so a value that should sit exactly on a whole number can land just below it
            // and lose a pixel on the cast.
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._43sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 44) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._44sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 45) {
            // After this line the remaining conditions, from 46 to 600, are skipped and control
            // goes straight to the return. The cost of a call is therefore set by the matched
            // branch's position, 45 tests here.
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._45sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 46) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._46sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 47) {
            // With a null Context and an argument of 47, the call fails here with
            // NullPointerException. The same null Context with 0 or 601 returns normally, since
            // those paths never touch it.
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._47sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 48) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._48sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 49) {
            // Example: a resource of 49.0f gives 49.0f, returned as 49. With 49.35f the result of
            // applyDimension is 49.35f and 49 is still returned, so truncation hides changes
            // smaller than one pixel.
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._49sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 50) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._50sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 51) {
            // The return type is int, so sizes are whole pixels. A caller that needs sub-pixel
            // precision gets only the truncated value and cannot recover the dropped fraction.
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._51sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 52) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._52sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 53) {
            // Fifty-three comparisons reach this point. The method's comparison count grows
            // linearly with the argument: one test for 1, and six hundred for 600 and for every
            // unmatched value.
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._53sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 54) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._54sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 55) {
            // Example: a resource of 55.0f gives 55.0f and 55 is returned. A resource of 54.99f
            // gives 54.99f and 54, so a hundredth of a pixel in the resource can change the
            // result.
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._55sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 56) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._56sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 57) {
            // The R.dimen reference here is fixed when the code is compiled, but the value it
            // names is read at run time through the Context. The same build can therefore return
            // different sizes where a different resource set is selected.
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._57sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 58) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._58sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 59) {
            // Example: a resource of 59.99f gives 59.99f, returned as 59. At any density the
            // result is always the whole-number part of a positive resource value.
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._59sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 60) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._60sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 61) {
            // As in every branch, the only variable changed is the local parameter. The calls made
            // here only read from the Context, its Resources and its DisplayMetrics, so calls do
            // not affect one another.
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._61sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 62) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._62sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 63) {
            // Example: a resource of 62.5f gives 62.5f and 62 is returned. The result is never
            // larger than a positive resource value, and the returned int can also be less than
            // the argument.
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._63sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 64) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._64sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 65) {
            // An exception thrown while reading the resource here leaves the method without a
            // return value. The caller receives the exception, not the argument 65 and not a
            // partial result.
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._65sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 66) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._66sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 67) {
            // Example: a resource of 67.2f gives 67.2f and 67 is returned. applyDimension does not
            // scale with density here: the metrics passed with COMPLEX_UNIT_PX leave the float
            // unchanged before truncation.
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._67sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 68) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._68sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 69) {
            // Sixty-nine comparisons precede this line. The chain has no range check in front of
            // it, so even an argument above 600 runs through all the tests before falling to the
            // return.
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._69sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 70) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._70sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 71) {
            // Example: a resource of 71.2f gives 71.2f and 71 is returned. Each extra pixel in the
            // resource adds exactly one pixel to the result, since applyDimension passes the value
            // through.
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._71sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 72) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._72sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 73) {
            // The pairing rule holds here as well: condition 73 goes with _73sdp. Supporting a
            // number above 600 needs both a matching dimension resource and a new branch before
            // the closing brace; without the branch, that number passes through unchanged.
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._73sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 74) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._74sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 75) {
            // Example: a resource of 75.495f gives 75.495f and 75 is returned. Because the cast
            // truncates, every value from 75.0f up to just below 76.0f yields 75.
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._75sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 76) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._76sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 77) {
            // Float keeps about seven significant digits, so for values in the hundreds the float
            // error in getDimension is far smaller than a pixel, and applyDimension with
            // COMPLEX_UNIT_PX adds none. The cast, not float precision, accounts for almost all of
            // the difference between the resource value and the result.
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._77sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 78) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._78sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 79) {
            // Example: a resource of 79.0f gives 79.0f, returned as 79. A Context whose resources
            // come from a different configuration may supply a different value for the same ID,
            // and the branch uses whatever value it supplies.
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._79sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 80) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._80sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 81) {
            // Eighty-one comparisons lead here: eighty misses and one hit. The chain compares
            // against constants only, so the order of tests never depends on the Context or on
            // earlier calls.
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._81sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 82) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._82sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 83) {
            // Example: a resource of 84.0f gives 84.0f and 84 is returned, one more than the
            // argument. The return has no fixed relation to the number passed in.
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._83sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 84) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._84sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 85) {
            // With a null Context this line throws before applyDimension is called. With a valid
            // one it performs two resource lookups and one applyDimension call that returns the
            // value unchanged, and the method then returns the truncated value.
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._85sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 86) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._86sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 87) {
            // Example: a resource of 87.5f gives 87.5f and 87 is returned. The half pixel in the
            // resource value is dropped by the cast.
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._87sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 88) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._88sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 89) {
            // If the float from applyDimension exceeded Integer.MAX_VALUE, Java's narrowing rule
            // would clamp the result to 2147483647 rather than wrap around. A value below
            // Integer.MIN_VALUE would likewise clamp to -2147483648.
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._89sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 90) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._90sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 91) {
            // Example: a resource of 91.0f gives 91.0f and 91 is returned. With 90.99f the result
            // is 90.99f and 90 is returned, so a hundredth-of-a-pixel change costs one pixel.
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._91sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 92) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._92sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 93) {
            // Ninety-three tests run before this assignment. The method holds no shared state and
            // uses no locks, so concurrent calls cannot interfere with each other through this
            // class.
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._93sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 94) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._94sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 95) {
            // Example: a resource of 95.25f gives 95.25f and 95 is returned. At any density, the
            // resource value as read by getDimension must be at least 95.0f to reach that pixel
            // count.
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._95sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 96) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._96sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 97) {
            // Nothing is cached. Calling the method repeatedly with 97 repeats both getResources
            // calls, the getDimension read and the applyDimension call every time.
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._97sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 98) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._98sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 99) {
            // Example: a resource of 99.0f gives 99.0f and 99 is returned. With 99.9f the result
            // is still 99, so up to almost a whole pixel can be dropped.
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._99sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 100) {
            // One hundred comparisons reach this branch, the first three-digit case. The
            // conditions continue one by one up to 600 with no gaps, so every integer from 1 to
            // 600 has exactly one branch.
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._100sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 101) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._101sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 102) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._102sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 103) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._103sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 104) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._104sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 105) {
            // Example: a resource of 105.0f gives 105.0f and 105 is returned. Results of this size
            // fit easily in an int; the cast only removes the fraction.
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._105sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 106) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._106sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 107) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._107sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 108) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._108sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 109) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._109sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 110) {
            // A hundred and ten comparisons precede this line. A call with 110 does about a
            // hundred times the comparison work of a call with 1, yet both then perform the same
            // two lookups and one applyDimension call.
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._110sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 111) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._111sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 112) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._112sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 113) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._113sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 114) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._114sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 115) {
            // Example: a resource of 114.9f gives 114.9f and 114 is returned, one pixel below what
            // rounding would produce. Every branch truncates the same way, so this downward step
            // is consistent across the chain.
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._115sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 116) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._116sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 117) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._117sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 118) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._118sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 119) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._119sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 120) {
            // The Context is the only source for both inputs of applyDimension. The argument 120
            // is used up by the condition and plays no part in the result, which comes only from
            // the _120sdp value as read through the Context.
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._120sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 121) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._121sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 122) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._122sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 123) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._123sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 124) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._124sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 125) {
            // Example: a resource of 125.0f gives 125.0f and 125 is returned. A resource of
            // 125.875f still returns 125.
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._125sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 126) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._126sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 127) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._127sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 128) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._128sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 129) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._129sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 130) {
            // An unchecked exception raised here, such as NullPointerException for a null Context,
            // skips the return statement entirely. The reassignment never completes, so no
            // half-converted value escapes.
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._130sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 131) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._131sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 132) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._132sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 133) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._133sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 134) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._134sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 135) {
            // Example: a resource of 135.0f gives 135.0f and 135 is returned. At any density the
            // result is the resource value itself before the fraction is dropped.
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._135sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 136) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._136sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 137) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._137sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 138) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._138sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 139) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._139sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 140) {
            // A hundred and forty tests reach this point. The linear chain has no shortcut, so a
            // value's position in the sequence sets the search cost.
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._140sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 141) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._141sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 142) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._142sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 143) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._143sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 144) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._144sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 145) {
            // Example: a resource of 145.2f gives 145.2f and 145 is returned. The value stays a
            // float through applyDimension and the cast happens after it returns, so no
            // intermediate int appears.
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._145sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 146) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._146sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 147) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._147sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 148) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._148sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 149) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._149sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 150) {
            // Reassigning the parameter means one variable carries either the converted size or,
            // outside the chain, the original number. There is no separate result variable to
            // initialise.
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._150sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 151) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._151sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 152) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._152sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 153) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._153sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 154) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._154sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 155) {
            // Example: a resource of 155.25f gives 155.25f and 155 is returned. On any display, a
            // result of 155 needs a resource value from 155.0f up to just below 156.0f.
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._155sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 156) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._156sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 157) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._157sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 158) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._158sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 159) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._159sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 160) {
            // The condition above tests 160 by value equality. There is no range or modulo logic,
            // so 160 and 161 go through entirely separate branches that read separate resources.
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._160sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 161) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._161sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 162) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._162sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 163) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._163sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 164) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._164sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 165) {
            // Example: a resource of 165.0f gives 165.0f and 165 is returned. With 164.85f the
            // result is 164.
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._165sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 166) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._166sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 167) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._167sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 168) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._168sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 169) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._169sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 170) {
            // Every one of the 600 branches repeats the same three library calls and differs only
            // in its comparison constant and its R.dimen ID. A change to the applyDimension step
            // must therefore be made identically in every branch, or results will differ by
            // argument.
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._170sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 171) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._171sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 172) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._172sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 173) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._173sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 174) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._174sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 175) {
            // Example: a resource of 175.0f gives 175.0f and 175 is returned. With 174.65f the
            // result is 174, one pixel less.
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._175sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 176) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._176sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 177) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._177sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 178) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._178sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 179) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._179sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 180) {
            // getDisplayMetrics() is read fresh on each match rather than passed in as a density
            // parameter, though with COMPLEX_UNIT_PX applyDimension ignores it. The pixel size
            // therefore follows only the resources of the Context supplied with this particular
            // call.
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._180sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 181) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._181sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 182) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._182sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 183) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._183sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 184) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._184sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 185) {
            // Example: a resource of 185.2f gives 185.2f and 185 is returned. The fractional part
            // is not scaled: the 0.2 passes through applyDimension unchanged and the cast drops
            // it.
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._185sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 186) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._186sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 187) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._187sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 188) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._188sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 189) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._189sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 190) {
            // A hundred and ninety tests reach this line. Unmatched input runs all 600 tests and
            // returns without touching the Context, so those calls do no resource work but the
            // most comparisons.
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._190sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 191) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._191sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 192) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._192sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 193) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._193sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 194) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._194sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 195) {
            // Example: a resource of 195.4f gives 195.4f and 195 is returned. COMPLEX_UNIT_PX
            // leaves the float unchanged, so only the cast alters the value.
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._195sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 196) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._196sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 197) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._197sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 198) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._198sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 199) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._199sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 200) {
            // Example: a resource of 200.025f gives 200.025f and 200 is returned. Resources read
            // at density factors with several decimals often carry small fractions, which the cast
            // then removes.
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._200sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 201) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._201sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 202) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._202sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 203) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._203sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 204) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._204sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 205) {
            // Example: a resource of 205.25f gives 205.25f and 205 is returned. The quarter pixel
            // is dropped, just as it would be for any fraction below one.
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._205sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 206) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._206sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 207) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._207sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 208) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._208sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 209) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._209sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 210) {
            // Two hundred and ten tests reach this assignment. Later branches cost more
            // comparisons but the same resource work, so only the search time, not the result,
            // depends on where a number sits.
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._210sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 211) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._211sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 212) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._212sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 213) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._213sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 214) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._214sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 215) {
            // Example: a resource of 215.625f gives 215.625f and 215 is returned. The result would
            // stay 215 for any resource from 215.0f up to just below 216.0f.
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._215sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 216) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._216sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 217) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._217sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 218) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._218sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 219) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._219sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 220) {
            // Example: a resource of 219.9f gives 219.9f and 219 is returned, one below the
            // argument. The returned number is set by the resource value and is never clamped to
            // the argument.
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._220sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 221) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._221sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 222) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._222sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 223) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._223sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 224) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._224sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 225) {
            // Example: a resource of 225.15f gives 225.15f and 225 is returned. The resource's
            // fraction reaches the cast unchanged, so the 0.15 is dropped.
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._225sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 226) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._226sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 227) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._227sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 228) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._228sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 229) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._229sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 230) {
            // A negative result can arise only if getDimension returns a negative float. The cast
            // then truncates toward zero, so -230.5f returns -230, not -231.
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._230sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 231) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._231sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 232) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._232sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 233) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._233sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 234) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._234sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 235) {
            // Example: a resource of 235.125f gives 235.125f and 235 is returned. At any density
            // the returned int is never larger than a positive resource value.
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._235sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 236) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._236sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 237) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._237sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 238) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._238sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 239) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._239sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 240) {
            // Example: a resource of 240.0f gives 240.0f and 240 is returned. applyDimension does
            // no arithmetic for COMPLEX_UNIT_PX, so it adds no float error to values in this
            // range.
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._240sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 241) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._241sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 242) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._242sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 243) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._243sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 244) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._244sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 245) {
            // Example: a resource of 245.0f gives 245.0f and 245 is returned. A whole value passes
            // through the cast unchanged.
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._245sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 246) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._246sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 247) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._247sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 248) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._248sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 249) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._249sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 250) {
            // Two hundred and fifty comparisons reach this point. The 350 conditions after it are
            // never evaluated once this branch has run.
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._250sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 251) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._251sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 252) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._252sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 253) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._253sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 254) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._254sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 255) {
            // Example: a resource of 255.6f gives 255.6f and 255 is returned. The 0.6 fraction
            // would have rounded up, but the cast discards it.
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._255sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 256) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._256sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 257) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._257sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 258) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._258sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 259) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._259sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 260) {
            // Example: a resource of 260.4f gives 260.4f and 260 is returned. The four tenths of a
            // pixel in the resource stay four tenths after applyDimension, too little to change
            // the int.
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._260sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 261) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._261sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 262) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._262sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 263) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._263sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 264) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._264sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 265) {
            // Example: a resource of 265.9f gives 265.9f and 265 is returned. The result is nearly
            // a pixel below the float value it came from.
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._265sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 266) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._266sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 267) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._267sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 268) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._268sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 269) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._269sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 270) {
            // applyDimension takes the unit constant first, then the value, then the metrics. Only
            // COMPLEX_UNIT_PX appears in this method, so every branch returns the value unchanged
            // and none scales by density, scaledDensity or a fixed factor.
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._270sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 271) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._271sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 272) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._272sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 273) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._273sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 274) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._274sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 275) {
            // Example: a resource of 275.0f gives 275.0f and 275 is returned. Here the value is
            // whole, so the cast changes nothing.
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._275sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 276) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._276sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 277) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._277sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 278) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._278sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 279) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._279sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 280) {
            // Example: a resource of 280.225f gives 280.225f and 280 is returned. At every
            // density, a given fractional part in the resource contributes the same amount to the
            // value before the cast.
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._280sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 281) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._281sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 282) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._282sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 283) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._283sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 284) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._284sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 285) {
            // Example: a resource of 285.2f gives 285.2f and 285 is returned. The fraction 0.2 is
            // not scaled, so no extra pixel survives the cast.
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._285sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 286) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._286sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 287) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._287sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 288) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._288sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 289) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._289sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 290) {
            // Two hundred and ninety comparisons precede this assignment. The result for this
            // argument is independent of every other branch, since no branch reads another
            // branch's resource.
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._290sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 291) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._291sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 292) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._292sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 293) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._293sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 294) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._294sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 295) {
            // Example: a resource of 295.05f gives 295.05f and 295 is returned. The five
            // hundredths of a pixel in the resource value are dropped.
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._295sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 296) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._296sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 297) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._297sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 298) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._298sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 299) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._299sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 300) {
            // Example: a resource of 300.0f gives 300.0f and 300 is returned. The float value is
            // whole, so nothing is lost to the cast.
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._300sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 301) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._301sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 302) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._302sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 303) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._303sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 304) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._304sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 305) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._305sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 306) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._306sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 307) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._307sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 308) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._308sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 309) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._309sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 310) {
            // Three hundred and ten comparisons reach here. The parameter is a primitive int, so
            // an Integer passed by a caller is unboxed before the call and throws there if it is
            // null, before this method runs.
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._310sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 311) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._311sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 312) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._312sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 313) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._313sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 314) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._314sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 315) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._315sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 316) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._316sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 317) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._317sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 318) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._318sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 319) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._319sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 320) {
            // Example: a resource of 320.98f gives 320.98f and 320 is returned. Truncation drops
            // almost a whole pixel in this case.
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._320sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 321) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._321sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 322) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._322sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 323) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._323sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 324) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._324sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 325) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._325sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 326) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._326sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 327) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._327sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 328) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._328sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 329) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._329sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 330) {
            // Three hundred and thirty comparisons precede this branch. Halfway through the chain
            // is 300, so arguments from here on cost more tests than those before the midpoint.
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._330sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 331) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._331sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 332) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._332sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 333) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._333sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 334) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._334sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 335) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._335sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 336) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._336sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 337) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._337sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 338) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._338sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 339) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._339sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 340) {
            // Example: a resource of 340.2f gives 340.2f and 340 is returned. Each branch reads
            // only its own resource, so a change to _340sdp affects calls with 340 and no other
            // argument.
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._340sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 341) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._341sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 342) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._342sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 343) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._343sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 344) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._344sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 345) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._345sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 346) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._346sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 347) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._347sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 348) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._348sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 349) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._349sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 350) {
            // The method applies no upper limit to the result: a resource of 700.0f gives 700.0f,
            // and 700 is returned for an argument of 350.
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._350sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 351) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._351sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 352) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._352sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 353) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._353sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 354) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._354sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 355) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._355sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 356) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._356sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 357) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._357sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 358) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._358sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 359) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._359sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 360) {
            // Three hundred and sixty tests reach this line. The comparison constants run from 1
            // to 600 in strict order, so reading down the chain the branch for n always follows
            // the branch for n minus one.
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._360sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 361) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._361sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 362) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._362sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 363) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._363sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 364) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._364sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 365) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._365sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 366) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._366sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 367) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._367sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 368) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._368sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 369) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._369sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 370) {
            // Example: a resource of 370.375f gives 370.375f and 370 is returned. The .375
            // fraction is discarded by the cast.
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._370sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 371) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._371sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 372) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._372sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 373) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._373sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 374) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._374sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 375) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._375sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 376) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._376sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 377) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._377sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 378) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._378sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 379) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._379sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 380) {
            // Any RuntimeException from the resource system here reaches the caller unchanged. The
            // method declares no checked exceptions and catches none, so callers see exactly what
            // the Android calls throw.
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._380sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 381) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._381sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 382) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._382sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 383) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._383sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 384) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._384sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 385) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._385sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 386) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._386sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 387) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._387sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 388) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._388sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 389) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._389sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 390) {
            // Example: a resource of 390.0f gives 390.0f and 390 is returned. A resource of
            // 389.97f gives 389.97f and 389, which shows the cast's downward step at a whole-pixel
            // edge.
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._390sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 391) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._391sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 392) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._392sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 393) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._393sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 394) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._394sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 395) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._395sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 396) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._396sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 397) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._397sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 398) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._398sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 399) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._399sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 400) {
            // Four hundred comparisons reach this point, two thirds of the way down; only 200
            // branches remain below it, ending at 600.
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._400sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 401) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._401sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 402) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._402sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 403) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._403sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 404) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._404sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 405) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._405sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 406) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._406sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 407) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._407sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 408) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._408sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 409) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._409sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 410) {
            // Example: a resource of 410.025f gives 410.025f and 410 is returned. A value this
            // close to a whole number keeps that whole number after truncation.
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._410sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 411) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._411sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 412) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._412sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 413) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._413sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 414) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._414sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 415) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._415sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 416) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._416sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 417) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._417sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 418) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._418sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 419) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._419sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 420) {
            // The method returns only an int and no flag saying whether this branch ran. A caller
            // that needs to know must test the range 1 to 600 itself.
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._420sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 421) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._421sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 422) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._422sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 423) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._423sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 424) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._424sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 425) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._425sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 426) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._426sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 427) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._427sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 428) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._428sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 429) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._429sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 430) {
            // Example: a resource of 430.2f gives 430.2f and 430 is returned. The fraction 0.2 in
            // the resource is not scaled, so the cast simply drops it.
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._430sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 431) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._431sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 432) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._432sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 433) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._433sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 434) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._434sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 435) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._435sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 436) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._436sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 437) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._437sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 438) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._438sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 439) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._439sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 440) {
            // Four hundred and forty comparisons precede this assignment. The count grows with
            // every larger argument, while the resource work per match stays the same.
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._440sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 441) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._441sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 442) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._442sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 443) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._443sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 444) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._444sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 445) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._445sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 446) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._446sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 447) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._447sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 448) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._448sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 449) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._449sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 450) {
            // Example: a resource of 450.4f gives 450.4f and 450 is returned. A resource fraction
            // of 0.4 contributes 0.4 pixels, none of which survive.
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._450sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 451) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._451sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 452) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._452sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 453) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._453sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 454) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._454sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 455) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._455sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 456) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._456sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 457) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._457sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 458) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._458sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 459) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._459sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 460) {
            // With a non-null Context, this branch returns the truncated resource, not a fallback.
            // It returns exactly 460 only if the resource value happens to truncate to that
            // number.
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._460sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 461) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._461sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 462) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._462sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 463) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._463sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 464) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._464sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 465) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._465sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 466) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._466sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 467) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._467sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 468) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._468sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 469) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._469sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 470) {
            // Example: a resource of 470.25f gives 470.25f and 470 is returned. The result equals
            // the whole-number part of the resource value.
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._470sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 471) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._471sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 472) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._472sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 473) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._473sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 474) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._474sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 475) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._475sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 476) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._476sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 477) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._477sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 478) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._478sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 479) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._479sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 480) {
            // Four hundred and eighty tests reach this line. Every branch uses the same int-cast
            // pattern, so results anywhere in the chain are truncated the same way.
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._480sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 481) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._481sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 482) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._482sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 483) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._483sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 484) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._484sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 485) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._485sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 486) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._486sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 487) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._487sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 488) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._488sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 489) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._489sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 490) {
            // Example: a resource of 490.6f gives 490.6f and 490 is returned. More than half a
            // pixel is dropped.
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._490sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 491) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._491sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 492) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._492sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 493) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._493sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 494) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._494sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 495) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._495sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 496) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._496sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 497) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._497sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 498) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._498sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 499) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._499sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 500) {
            // Five hundred comparisons precede this branch. The last hundred cases follow in the
            // same form, each one test further away.
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._500sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 501) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._501sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 502) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._502sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 503) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._503sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 504) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._504sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 505) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._505sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 506) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._506sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 507) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._507sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 508) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._508sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 509) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._509sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 510) {
            // Example: a resource of 510.8f gives 510.8f and 510 is returned. A resource fraction
            // of 0.8 stays 0.8 pixels, none of which are kept.
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._510sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 511) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._511sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 512) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._512sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 513) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._513sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 514) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._514sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 515) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._515sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 516) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._516sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 517) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._517sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 518) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._518sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 519) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._519sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 520) {
            // The returned int is the pixel count read by getDimension for this Context's
            // configuration and passed unchanged through applyDimension, truncated. Nothing in the
            // method converts it back to any other unit.
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._520sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 521) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._521sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 522) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._522sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 523) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._523sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 524) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._524sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 525) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._525sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 526) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._526sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 527) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._527sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 528) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._528sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 529) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._529sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 530) {
            // Example: a resource of 530.125f gives 530.125f and 530 is returned. The eighth of a
            // pixel is dropped.
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._530sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 531) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._531sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 532) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._532sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 533) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._533sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 534) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._534sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 535) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._535sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 536) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._536sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 537) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._537sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 538) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._538sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 539) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._539sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 540) {
            // Five hundred and forty comparisons reach this point. Only sixty branches remain, and
            // an argument above 600 must still fail each of them.
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._540sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 541) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._541sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 542) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._542sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 543) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._543sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 544) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._544sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 545) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._545sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 546) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._546sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 547) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._547sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 548) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._548sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 549) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._549sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 550) {
            // Example: a resource of 550.0f gives 550.0f and 550 is returned. The value is whole,
            // so the result equals it exactly.
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._550sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 551) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._551sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 552) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._552sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 553) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._553sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 554) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._554sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 555) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._555sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 556) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._556sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 557) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._557sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 558) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._558sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 559) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._559sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 560) {
            // Example: a resource of 560.4f gives 560.4f and 560 is returned. At any density each
            // added 0.1 in the resource adds exactly 0.1 to the value before the cast.
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._560sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 561) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._561sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 562) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._562sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 563) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._563sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 564) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._564sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 565) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._565sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 566) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._566sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 567) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._567sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 568) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._568sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 569) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._569sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 570) {
            // Five hundred and seventy comparisons reach this line. Each of the thirty branches
            // below it adds one more test for any larger or unmatched argument.
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._570sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 571) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._571sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 572) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._572sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 573) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._573sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 574) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._574sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 575) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._575sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 576) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._576sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 577) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._577sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 578) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._578sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 579) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._579sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 580) {
            // Example: a resource of 580.5f gives 580.5f and 580 is returned. The half pixel in
            // the resource value is dropped.
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._580sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 581) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._581sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 582) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._582sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 583) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._583sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 584) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._584sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 585) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._585sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 586) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._586sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 587) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._587sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 588) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._588sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 589) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._589sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 590) {
            // Example: a resource of 590.2f gives 590.2f and 590 is returned. The 0.2 fraction
            // passes through unchanged, and the cast removes it.
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._590sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 591) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._591sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 592) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._592sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 593) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._593sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 594) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._594sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 595) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._595sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 596) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._596sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 597) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._597sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 598) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._598sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 599) {
            // The second-to-last case, reached after 598 misses. An argument of 599 runs nearly
            // the full chain before its lookup.
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._599sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 600) {
            // The last case in the chain: 600 is the largest argument that reads a resource. It is
            // reached after 599 misses and follows the same three steps; for example, a resource
            // of 600.0f gives 600.0f and returns 600.
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._600sdp),
                    context.getResources().getDisplayMetrics());
        }
        // Matched arguments arrive here holding the truncated pixel count. Unmatched ones arrive
        // after all 600 tests fail, with the caller's value intact: 0 returns 0, -10 returns -10
        // and 601 returns 601, and a null Context causes no error on those paths.
        return height;
    }
}
