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
import android.support.design.widget.TextInputLayout;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.support.v7.widget.CardView;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.Spinner;
import android.widget.TextView;
import com.brarozo.brarozo.R;

import customeView.MyEditTextView;
import customeView.MyTextView;

import java.lang.reflect.Field;
import java.util.ArrayList;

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
        // The red fill shows only where the bitmap doesn't cover the canvas.
        canvas.drawColor(Color.RED);
        // The bitmap is drawn at (square - width, square - height). For 100 x 100 that is (5, 5),
        // leaving a 5 px red strip along the top and left. For 120 x 100 it is (-15, 5), so the
        // bitmap's left 15 px fall off the canvas.
        canvas.drawBitmap(bitmap, bitmapSquareWidth - width, bitmapSquareWidth - height, null);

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
}
