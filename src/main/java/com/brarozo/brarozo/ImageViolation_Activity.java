/*
 * Collects up to four captioned images for a violation report, taken with the camera or picked
 * from the gallery depending on the "type" extra, and passes them with form data to the next
 * screen. The "type", "content_type_id", "content_type_value" and "product_Name" extras are read
 * in init, which also puts an "AddImage" placeholder in the grid list and, in camera mode, starts
 * a capture right away. onActivityResult decodes the chosen image into the shared bitmap field,
 * which then holds an unsaved image. Either continue or a grid tap draws the caption onto a copy,
 * writes a JPEG, and puts the path and caption at the front of two parallel lists. After each
 * camera capture, api_call fetches the form definition and fills the field arrays, optionFlag and
 * strNumber, which go into the next screen's Intent.
 */
package com.brarozo.brarozo;

import LorsaTo.ImageAdapter_;

import Healper.ApplicationPreferences;
import Healper.ServiceHandler;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import utility.SharePrefranc;
import utility.Utility;

/**
 * Subclasses can change where the user goes next by overriding nextIntent; the rest of the capture
 * and caption flow is shared.
 */
public class ImageViolation_Activity extends AppCompatActivity implements View.OnClickListener{

    private ImageView imageViewll;
    private Button btn_done;
    private TextView textView_t;
    /**
     * Content URI returned by the gallery picker; getPath turns it into a file path so
     * BitmapFactory can decode it.
     */
    private Uri uri;

    /**
     * onActivityResult tells the two flows apart by these request codes, so they must stay
     * different.
     */
    private int SELECT_FILE = 1;
    private int REQUEST_CAMERA = 0;
    /**
     * The decoded image that has not yet been captioned or saved. When it is null, continue moves
     * to the next screen; when it is set, continue saves it first.
     */
    private Bitmap bitmap;
    /**
     * Screen size in pixels, taken in init; height is later halved and used for the preview area.
     */
    private int height;
    private int width;
    ServiceHandler sh;
    String url, jsonresponse;

    /**
     * Holds the api_call started after a camera capture.
     */
    AsyncTask<Void, Void, Void> task;
    private TextView txt_number;

    /**
     * Static, and reset by every getOutputMediaFile call to "file:" plus the absolute path.
     * onActivityResult reads it, so it always points at the file made most recently.
     */
    private static String mCurrentPhotoPath;
    /**
     * Cleared at the start of every api_call run and refilled with "title"/"id_selection" maps
     * when a "select option" field has more than one option.
     */
    public static ArrayList<HashMap<String, String>> violation_array_data = new ArrayList<HashMap<String, String>>();


    private Button btn_continue;
    private ImageView img_send;
    private GridView gridView;
    private TextView txt_imagecount;
    private LinearLayout lin_continue;
    private EditText edit_cation;
    private Uri fileUri;
    private RelativeLayout rel_image;


    /**
     * Set to 1 by api_call only when the whole response parses with success "true", otherwise 0.
     * onPostExecute reads it before touching the UI.
     */
    int flag = 0;

    /**
     * Parallel arrays indexed by the position of the field in the form. They are sent whole as
     * extras, so unused slots stay null. strArrOpId is also left null for the "select option"
     * field.
     */
    String[] strArrFieldId = new String[10];
    String[] strArrDtlFieldValues = new String[10];
    String[] strArrCompId = new String[10];
    String[] strArrOpId = new String[10];

    /**
     * When the response has several forms, strFormId ends up with the last form's FormId.
     */
    String strFormId = "", strNumPlat = "";
    /**
     * Turns into "1" when the form's "select option" field has at most one option. That choice
     * sends the user to the location screen instead of the violation list.
     */
    String optionFlag = "0";
    /* The form's one option ("title", "id_selection") when optionFlag is "1". */
    HashMap<String, String> oneOption = new HashMap<String, String>();
    private String type = "";
    private Context mContext;
    private String caption_text = "";
    /**
     * FieldTitle of the field whose normalized FieldVal is "vehicalno". It is shown as "Enter "
     * plus this value and sent as "number_title".
     */
    private String strNumber = "";
    /**
     * Stays "0" unless the form has a field whose FieldVal normalizes to "vehicalno1".
     */
    private String str_vehical_1 = "0";
    /**
     * Both come from the launching Intent and become two path segments of the API URL.
     */
    private String content_type_id = "";
    private String content_type_value = "";
    /**
     * FileProvider content URI used by gallery saves. Its string form goes into array_image_path,
     * while camera saves store a plain file path there, so the list can hold both kinds.
     */
    private Uri pictureFile;
    private String product_Name = "";
    /**
     * Starts with the "AddImage" placeholder. Saved images go in at index 0, so the placeholder
     * stays last and the size is always the image count plus one. array_caption has no
     * placeholder, so index i holds the caption for the image at index i.
     */
    ArrayList<String> array_image_path = new ArrayList<>();
    ArrayList<String> array_caption = new ArrayList<>();
    /**
     * Goes up only when a camera capture succeeds and down on a grid delete. It is shown as "n/4".
     */
    private int image_count = 0;
    private boolean continues_status = false;

    @SuppressLint("NewApi")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.imageviolation_activity);

        // The stored AppColor loses its leading '#' and gets "#E6" in front, which adds an alpha
        // byte. For example "#3366CC" becomes "#E63366CC". This works only if the stored value
        // begins with '#'.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(Color.parseColor("#E6" + ApplicationPreferences.getValue("AppColor", this).substring(1)));
        }
        // init must run before the listeners below, because it assigns edit_cation, btn_continue
        // and img_send.
        init();

        edit_cation.setImeOptions(EditorInfo.IME_ACTION_DONE);
        edit_cation.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                // IME actions can arrive with a null event, so the Enter key and the Done action
                // are checked separately. Returning false still lets the editor run its own
                // handling.
                if ((event != null && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) || (actionId == EditorInfo.IME_ACTION_DONE)) {
                    // Capture soft enters in a singleLine EditText that is the last EditText.
                    btn_continue.performClick();
                }
                return false;
            }
        });

        img_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btn_continue.performClick();
            }
        });


        btn_continue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // With an image pending, this press saves it. With nothing pending, it moves on to
                // the next screen.
                if (bitmap != null) {
                    // In camera mode, GetDataTask saves in the background. Its "Continues" mode
                    // then also opens the next screen.
                    if (type.equals("Camera")) {
                        caption_text = edit_cation.getText().toString();
                        new GetDataTask(mContext, "Continues").execute();
                    } else {
                        // In gallery mode, the save runs on the main thread and the screen does
                        // not move on. A second press, with bitmap now null, does the navigation.
                        caption_text = edit_cation.getText().toString();
                        try {
                            // The authority string has to match the FileProvider declared for the
                            // app. getOutputMediaFile, called here, also overwrites
                            // mCurrentPhotoPath.
                            pictureFile = FileProvider.getUriForFile(ImageViolation_Activity.this,
                                    "com.brarozo.brarozo.provider",
                                    getOutputMediaFile());
                            System.out.println("pictureFile:" + pictureFile + "");
                            if (pictureFile == null) {
                                return;
                            }
                            OutputStream fos = getContentResolver().openOutputStream(pictureFile);
                            try {
                                // drawTextToBitmap returns null on failure. Calling compress on
                                // that null throws, the finally still closes the stream, and the
                                // catch below shows the toast.
                                ImageViolation_Activity.this.drawTextToBitmap(mContext, bitmap, caption_text).compress(Bitmap.CompressFormat.JPEG, 100, fos);
                                fos.flush();
                            } finally {
                                fos.close();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            toast("Unable to save image");
                            return;
                        }
                        // Inserting at index 0 keeps the "AddImage" placeholder at the end of the
                        // list.
                        array_image_path.add(0, pictureFile.toString());
                        array_caption.add(0, caption_text);
                        // Clearing the pending image makes the next press go to the next screen
                        // instead of saving again.
                        bitmap = null;
                    }
                } else {

                    // The placeholder counts toward the size, so size > 1 means at least one saved
                    // image. For example, one saved image gives a size of 2.
                    if (array_image_path.size() > 1) {
                        Intent intent;
                        // When the form had a single option, the location screen gets that option
                        // directly as "violation_type" and "id_selection".
                        if (optionFlag.equals("1"))
                            intent = nextIntent(true).putExtra("violation_type", oneOption.get("title")).putExtra("id_selection", oneOption.get("id_selection"));
                        else intent = nextIntent(false);
                        intent.putStringArrayListExtra("img_list", array_image_path);
                        intent.putStringArrayListExtra("caption_list", array_caption);
                        // "number_plat" carries whatever is in the caption field at the moment of
                        // the press.
                        intent.putExtra("number_plat", edit_cation.getText().toString());
                        intent.putExtra("fieldId_list", strArrFieldId);
                        intent.putExtra("fieldValues_list", strArrDtlFieldValues);
                        intent.putExtra("compId_list", strArrCompId);
                        intent.putExtra("opId_list", strArrOpId);
                        intent.putExtra("form_id", strFormId);
                        intent.putExtra("number_title", strNumber);
                        intent.putExtra("option_flag", optionFlag);
                        intent.putExtra("str_vehical_1", str_vehical_1);
                        startActivity(intent);
                    } else {
                        Toast.makeText(mContext, "Please add at list one image", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }

    /* Intent for the next screen: the location screen when the form has a single option,
     * otherwise the violation list. ImageViolation_Activity_sec overrides it for layout 18. */
    protected Intent nextIntent(boolean locationNext) {
        return new Intent(mContext, locationNext ? Location_Activity.class : SelectViolation_Activity.class);
    }

    private void init() {
        // The ServiceHandler that api_call uses for the HTTP request.
        sh = new ServiceHandler();
        mContext = ImageViolation_Activity.this;
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setBackgroundColor(Color.parseColor(ApplicationPreferences.getValue("AppColor", ImageViolation_Activity.this)));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.mipmap.left_arroww);

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        // Full screen size is saved to preferences before height is halved. For example, a 1920 px
        // screen stores 1920 and gives rel_image 960.
        height = displayMetrics.heightPixels;
        width = displayMetrics.widthPixels;
        SharePrefranc.setDevicesHeightToPref(mContext, height);
        SharePrefranc.setDevicesWidthToPref(mContext, width);

        height = height / 2;

        imageViewll = (ImageView) findViewById(R.id.imageViewlls);
        btn_done = (Button) findViewById(R.id.btn_done);
        btn_done.setOnClickListener(this);

        textView_t = (TextView) findViewById(R.id.textView_t);
        txt_number = (TextView) findViewById(R.id.textView3);


        btn_continue = (Button) findViewById(R.id.btn_continue);
        img_send = (ImageView) findViewById(R.id.img_send);
        btn_continue.setOnClickListener(this);

        gridView = (GridView) findViewById(R.id.gridView);
        txt_imagecount = (TextView) findViewById(R.id.txt_imagecount);
        lin_continue = (LinearLayout) findViewById(R.id.lin_continue);
        edit_cation = (EditText) findViewById(R.id.edit_cation);
        rel_image = (RelativeLayout) findViewById(R.id.rel_image);
        rel_image.getLayoutParams().height = height;
        // The placeholder the grid shows as its add-image cell. The click handler finds it by this
        // exact string.
        array_image_path.add("AddImage");

        ImageAdapter_ adapter_ = new ImageAdapter_(mContext, array_image_path);
        gridView.setAdapter(adapter_);


        // The extras and the "type" extra are required. Without them, getString or equals throws
        // at start-up.
        Bundle bundle = getIntent().getExtras();
        type = bundle.getString("type");
        content_type_id = bundle.getString("content_type_id");
        content_type_value = bundle.getString("content_type_value");
        product_Name = bundle.getString("product_Name");
        // The product name and "Image" are joined with no space between them.
        textView_t.setText(product_Name + "Image");
        // In camera mode the capture opens at once, and fileUri records where the camera app
        // should write.
        if (type.equals("Camera")) {
            Intent cameraIntent = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
            fileUri = getOutputMediaFileUri();
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
            // Grant flags let the camera app write through a FileProvider content URI.
            cameraIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            startActivityForResult(cameraIntent, REQUEST_CAMERA);
        }


        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapter, View v, final int position, long id) {
                if (v.getId() == R.id.img_delete) {
                    image_count = image_count - 1;
                    txt_imagecount.setText(image_count + "/4");
                    // Only the caption is removed here and the counter lowered; ImageAdapter_
                    // removes the image path from the same list right after this click.
                    array_caption.remove(position);
                } else if (array_image_path.get(position).equals("AddImage") && array_image_path.size() < (bitmap != null && type.equals("Camera") ? 4 : 5)) {
                    if (bitmap != null) {
                        if (type.equals("Camera")) {
                            caption_text = edit_cation.getText().toString();
                            // GetDataTask in "Grid" mode saves the pending capture and then starts
                            // a new one.
                            new GetDataTask(mContext, "Grid").execute();

                        } else {
                            // The gallery save happens on this tap, but the picker does not open.
                            // The next tap, with bitmap now null, opens it.
                            caption_text = edit_cation.getText().toString();
                            try {
                                pictureFile = FileProvider.getUriForFile(ImageViolation_Activity.this,
                                        "com.brarozo.brarozo.provider",
                                        getOutputMediaFile());
                                if (pictureFile == null) {
                                    return;
                                }
                                OutputStream fos = getContentResolver().openOutputStream(pictureFile);
                                try {
                                    ImageViolation_Activity.this.drawTextToBitmap(mContext, bitmap, caption_text).compress(Bitmap.CompressFormat.JPEG, 100, fos);
                                    fos.flush();
                                } finally {
                                    fos.close();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                toast("Unable to save image");
                                return;
                            }
                            array_image_path.add(0, pictureFile.toString());
                            array_caption.add(0, caption_text);
                            bitmap = null;
                        }
                    } else {
                        if (type.equals("Camera")) {
                            Intent cameraIntent = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
                            fileUri = getOutputMediaFileUri();
                            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
                            cameraIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                            startActivityForResult(cameraIntent, REQUEST_CAMERA);
                        } else {
                            // ACTION_PICK on external image media, shown through a chooser. The
                            // result comes back under SELECT_FILE.
                            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                            intent.setType("image/*");
                            startActivityForResult(Intent.createChooser(intent, "Select File"), SELECT_FILE);
                        }
                    }

                } else {
                    Toast.makeText(mContext, "You can add maximum 4 image", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public void onClick(View v) {

        if (v == btn_done) {
        } else if (v == btn_continue) {

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CAMERA) {
            if (resultCode == RESULT_OK) {
                try {
                    // Only camera captures change this count. Gallery picks leave it unchanged.
                    image_count = image_count + 1;
                    continues_status = true;
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inSampleSize = 1;
                    // fileUri is rebuilt from the "file:" path instead of the content URI given to
                    // the camera. That way getPath returns the absolute path for decodeFile, and
                    // GetDataTask later writes the captioned JPEG over the same file.
                    fileUri = (Uri.parse(mCurrentPhotoPath));
                    // inSampleSize 1 decodes at full resolution.
                    bitmap = BitmapFactory.decodeFile(fileUri.getPath(), options);
                    Glide.with(this).load(fileUri).asBitmap().error(R.mipmap.ic_launcher)
                            .into(imageViewll);
                    txt_imagecount.setText(image_count + "/4");

                    // The form definition is fetched again after every successful capture, and
                    // only when a network is connected or connecting.
                    if (!isNetworkAvailable()) {
                        toast(getString(R.string.nointernet));
                    } else {

                        // URL layout: API base + app_method + content type id/value, then db_name
                        // and User_id from preferences, each separated by "/".
                        url = Utility.getAPI(1, ImageViolation_Activity.this) + Sub_Splash_Screen.app_method + content_type_id + "/" + content_type_value + "/" + ApplicationPreferences.getValue("db_name", ImageViolation_Activity.this) + "/" + ApplicationPreferences.getValue("User_id", ImageViolation_Activity.this);
                        task = new ImageViolation_Activity.api_call().execute();
                    }
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }

            } else {
                // A cancelled or failed capture drops any pending image, so continue then moves to
                // the next screen.
                bitmap = null;
            }
        } else if (requestCode == SELECT_FILE) {
            if (resultCode == RESULT_OK) {
                try {
                    // data.getData() is the picked item's content URI. A null data object throws
                    // here, and the catch reports it.
                    uri = data.getData();
                    System.out.println("fileUri:" + uri);
                    String tempPath = getPath(uri, ImageViolation_Activity.this);
                    System.out.println("tempPath:" + tempPath);
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inSampleSize = 1;
                    bitmap = BitmapFactory.decodeFile(tempPath, options);
                    imageViewll.setImageBitmap(bitmap);
                } catch (Exception e) {
                    e.printStackTrace();
                    toast("Unable to load image");
                }
            }

        }
    }


    /**
     * Resolves a MediaStore URI to a file path through the DATA column of its first row. A null or
     * empty cursor throws, and the caller's catch handles that.
     */
    public String getPath(Uri uri, Activity activity) {
        String[] projection = {MediaStore.MediaColumns.DATA};
        Cursor cursor = activity
                .managedQuery(uri, projection, null, null, null);
        int column_index = cursor
                .getColumnIndexOrThrow(MediaStore.MediaColumns.DATA);
        cursor.moveToFirst();
        return cursor.getString(column_index);
    }

    /**
     * From Lollipop on, this returns a FileProvider content URI, and before that a file URI. Both
     * wrap a new getOutputMediaFile file, so calling it also resets mCurrentPhotoPath.
     */
    public Uri getOutputMediaFileUri() {
        Uri photoFile;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            photoFile = FileProvider.getUriForFile(ImageViolation_Activity.this,
                    "com.brarozo.brarozo.provider",
                    getOutputMediaFile());
        } else {
            photoFile = Uri.fromFile(getOutputMediaFile());
        }

        return photoFile;
    }

    /**
     * Builds a timestamped JPEG path in a ".Temp" folder under the public Pictures directory and
     * records it in mCurrentPhotoPath. It returns null only when the folder cannot be created. The
     * name has one-second resolution, so two calls in the same second return the same file.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    private static File getOutputMediaFile() {
        // To be safe, you should check that the SDCard is mounted
        // using Environment.getExternalStorageState() before doing this.

        File mediaStorageDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), ".Temp");
        // This location works best if you want the created images to be shared
        // between applications and persist after your app has been uninstalled.

        // Create the storage directory if it does not exist
        if (!mediaStorageDir.exists()) {
            if (!mediaStorageDir.mkdirs()) {
                Log.d("Temp", "Oops! Failed create "
                        + "Temp" + " directory");
                return null;
            }
        }
        // Create a media file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        File mediaFile;

        mediaFile = new File(mediaStorageDir.getPath() + File.separator + "IMG_" + timeStamp + ".jpg");
        mCurrentPhotoPath = "file:" + mediaFile.getAbsolutePath();

        return mediaFile;
    }

    /**
     * Same naming as getOutputMediaFile, but in a "Temp_" folder, and it leaves mCurrentPhotoPath
     * untouched.
     */
    private static File getOutputMediaFile_() {
        // To be safe, you should check that the SDCard is mounted
        // using Environment.getExternalStorageState() before doing this.

        File mediaStorageDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Temp_");
        // This location works best if you want the created images to be shared
        // between applications and persist after your app has been uninstalled.

        // Create the storage directory if it does not exist
        if (!mediaStorageDir.exists()) {
            if (!mediaStorageDir.mkdirs()) {
                Log.d("Temp", "Oops! Failed create "
                        + "Temp" + " directory");
                return null;
            }
        }
        // Create a media file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        File mediaFile;

        mediaFile = new File(mediaStorageDir.getPath() + File.separator + "IMG_" + timeStamp + ".jpg");


        return mediaFile;
    }

    /**
     * Returns a mutable copy of the input with the caption drawn along the bottom-left edge, so
     * the bitmap passed in is not changed. Any Exception gives null.
     */
    public Bitmap drawTextToBitmap(Context gContext,
                                   Bitmap bitmap,
                                   String gText) {
        try {
            Bitmap.Config bitmapConfig =
                    bitmap.getConfig();
            // A null config means a format with no public config value, so the copy falls back to
            // ARGB_8888.
            if (bitmapConfig == null) {
                bitmapConfig = Bitmap.Config.ARGB_8888;
            }

            bitmap =
                    bitmap.copy(bitmapConfig, true);


            Canvas canvas = new Canvas(bitmap);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(Color.rgb(205, 92, 92));
            // Text height scales with the image, at one twentieth of its height. For example, a
            // 4000 px tall image gets 200 px text.
            paint.setTextSize(bitmap.getHeight() / 20);
            paint.setShadowLayer(1f, 0f, 1f, Color.GRAY);
            Rect bounds = new Rect();
            paint.getTextBounds(gText, 0, gText.length(), bounds);
            int x = (bitmap.getWidth() - bounds.width()) / 6;
            // The baseline sits one text-height above the bottom edge, which keeps the glyphs
            // inside the image. For a 4000 px image with 150 px bounds, y is 3850.
            int y = bitmap.getHeight() - bounds.height();
            System.out.println("YYYYY:" + y);
            System.out.println("YYYYYX:" + bounds.height());
            canvas.drawText(gText, 0, y, paint);
            return bitmap;
        } catch (Exception e) {
            return null;
        }
    }

    public void toast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
    }

    /**
     * A SecurityException from the connectivity lookup leaves the info null, so that case is
     * reported as offline.
     */
    public boolean isNetworkAvailable() {
        NetworkInfo activeNetworkInfo = null;
        try {
            ConnectivityManager cm = (ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE);
            activeNetworkInfo = cm.getActiveNetworkInfo();
        } catch (SecurityException e) {
            e.printStackTrace();
        }
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow behaves the same as the back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Saves the pending camera image with its caption off the main thread. Afterwards it either
     * opens the next capture or picker ("Grid") or goes to the next screen ("Continues").
     */
    class GetDataTask extends AsyncTask<Void, Void, Void> {
        ProgressDialog dialog;
        private String type_ = "";
        /**
         * Becomes true only after the JPEG has been written and its stream closed. onPostExecute
         * skips every list change when it is false.
         */
        private boolean saved = false;

        /**
         * The context argument is not used; the dialog is built with the activity's mContext.
         */
        private GetDataTask(Context context, String types) {
            this.type_ = types;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            dialog = new ProgressDialog(mContext);
            dialog.setMessage("Please wait....");
            // A progress dialog that cannot be cancelled blocks further taps until the save
            // finishes.
            dialog.setCancelable(false);
            dialog.show();

        }

        @Nullable
        @Override
        protected Void doInBackground(Void... params) {
            // The caption is drawn on a copy of the pending bitmap, as on the gallery path; the
            // copy is made once so later changes to bitmap do not switch the image halfway through.
            Bitmap bitmap_ = drawTextToBitmap(mContext, bitmap, caption_text);
            try {
                // In the camera flow, fileUri is the captured file's "file:" URI. The captioned
                // JPEG at quality 100 replaces that file's contents.
                File f = new File(fileUri.getPath());
                FileOutputStream fos = new FileOutputStream(f);
                try {
                    bitmap_.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                    fos.flush();
                } finally {
                    fos.close();
                }
                saved = true;
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            dialog.dismiss();
            if (!saved) {
                toast("Unable to save image");
                return;
            }
            // The plain file path is stored, and a new adapter is set so the grid shows the
            // updated list.
            array_image_path.add(0, fileUri.getPath());
            array_caption.add(0, caption_text);
            bitmap = null;
            ImageAdapter_ adapter_ = new ImageAdapter_(mContext, array_image_path);
            gridView.setAdapter(adapter_);


            // type_ is this task's mode, while type is the activity's camera or gallery mode.
            if (type_.equals("Grid")) {
                if (type.equals("Camera")) {
                    Intent cameraIntent = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
                    fileUri = getOutputMediaFileUri();
                    cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
                    cameraIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    startActivityForResult(cameraIntent, REQUEST_CAMERA);
                } else {
                    Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    intent.setType("image/*");
                    startActivityForResult(Intent.createChooser(intent, "Select File"), SELECT_FILE);
                }
            } else {
                // Same navigation as the continue button: size > 1 because the placeholder is
                // counted.
                if (array_image_path.size() > 1) {
                    Intent intent;
                    if (optionFlag.equals("1")) {
                        intent = nextIntent(true).putExtra("violation_type", oneOption.get("title")).putExtra("id_selection", oneOption.get("id_selection"));
                    } else {
                        intent = nextIntent(false);
                    }
                    intent.putStringArrayListExtra("img_list", array_image_path);
                    intent.putStringArrayListExtra("caption_list", array_caption);
                    intent.putExtra("number_plat", edit_cation.getText().toString());
                    intent.putExtra("fieldId_list", strArrFieldId);
                    intent.putExtra("fieldValues_list", strArrDtlFieldValues);
                    intent.putExtra("compId_list", strArrCompId);
                    intent.putExtra("opId_list", strArrOpId);
                    intent.putExtra("form_id", strFormId);
                    intent.putExtra("number_title", strNumber);
                    intent.putExtra("option_flag", optionFlag);
                    intent.putExtra("str_vehical_1", str_vehical_1);
                    startActivity(intent);
                } else {
                    Toast.makeText(mContext, "Please add at list one image", Toast.LENGTH_SHORT).show();
                }

            }

        }
    }

    /**
     * Downloads the form definition for this content type and fills the shared field arrays,
     * option data and vehicle-number titles. It runs after each camera capture.
     */
    private class api_call extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... params) {
            // Only spaces are percent-encoded; every other character of the URL is sent unchanged.
            url = url.replaceAll(" ", "%20");
            jsonresponse = sh.makeServiceCall(url, 1);
            // The list is cleared before the response is checked, so a failed or null response
            // leaves it empty.
            violation_array_data.clear();
            if (jsonresponse != null) {
                try {
                    JSONObject jsonobject = new JSONObject(jsonresponse);
                    // "success" is read as a string and compared case-insensitively, so "True"
                    // also passes.
                    if (jsonobject.getString("success").equalsIgnoreCase("true")) {
                        JSONArray jsonarrayform = jsonobject.getJSONArray("Form");
                        // Each form restarts field index j at 0, so a later form overwrites the
                        // array slots of an earlier one.
                        for (int i = 0; i < jsonarrayform.length(); i++) {
                            JSONObject jObject = jsonarrayform.getJSONObject(i);
                            strFormId = jObject.getString("FormId");
                            JSONArray jsonarrayfield = jObject.getJSONArray("Field");
                            // The four field arrays hold 10 entries, so a form with more than 10
                            // fields throws ArrayIndexOutOfBoundsException at index 10, which is
                            // caught below and sets flag to 0.
                            for (int j = 0; j < jsonarrayfield.length(); j++) {
                                JSONObject jObject1 = jsonarrayfield.getJSONObject(j);
                                strArrFieldId[j] = jObject1.getString("FldId");
                                strArrDtlFieldValues[j] = jObject1.getString("DtlFieldValues");
                                strArrCompId[j] = jObject1.getString("CompId");
                                // FieldVal is lower-cased, trimmed and stripped of spaces before
                                // the compare. For example, " Vehical No " becomes "vehicalno".
                                if (jObject1.getString("FieldVal").toLowerCase().trim().replace(" ", "").equals("vehicalno")) {
                                    strNumber = jObject1.getString("FieldTitle");
                                }
                                if (jObject1.getString("FieldVal").toLowerCase().trim().replace(" ", "").equals("vehicalno1")) {
                                    str_vehical_1 = jObject1.getString("FieldTitle");
                                }
                                // The title is only lower-cased, not trimmed, so surrounding
                                // spaces make this compare fail.
                                if (jObject1.getString("FieldTitle").toLowerCase().equals("select option")) {
                                    JSONArray jsonArray_option = jObject1.getJSONArray("OpectionValue");
                                    // A "select option" field with more than one option fills the
                                    // option list; with one or none, optionFlag becomes "1" and
                                    // the next screen is Location_Activity instead of
                                    // SelectViolation_Activity; a single option (oneOption) is
                                    // sent to it as the list screen sends the picked one.
                                    if (jsonArray_option.length() > 1) {
                                        for (int k = 0; k < jsonArray_option.length(); k++) {
                                            JSONObject jsobj = jsonArray_option.getJSONObject(k);
                                            HashMap<String, String> temp = new HashMap<String, String>();
                                            temp.put("title", jsobj.getString("OpValue"));
                                            temp.put("id_selection", jsobj.getString("OpId"));
                                            violation_array_data.add(temp);
                                        }
                                    } else {
                                        // Nothing here sets optionFlag back to "0", so once it is
                                        // "1" it stays "1" for the life of the activity. With zero
                                        // options, oneOption keeps whatever it held before, and on
                                        // a first run that means empty.
                                        optionFlag = "1";
                                        for (int k = 0; k < jsonArray_option.length(); k++) {
                                            oneOption.put("title", jsonArray_option.getJSONObject(k).getString("OpValue"));
                                            oneOption.put("id_selection", jsonArray_option.getJSONObject(k).getString("OpId"));
                                        }

                                    }
                                } else {
                                    // Other fields keep only their first option's OpId. An empty
                                    // OpectionValue array throws JSONException, which sets flag to
                                    // 0.
                                    JSONArray jsonArray_option = jObject1.getJSONArray("OpectionValue");
                                    strArrOpId[j] = jsonArray_option.getJSONObject(0).getString("OpId");
                                }
                            }
                        }
                        // Reached only when every form and field parsed without an exception.
                        flag = 1;
                    } else {
                        flag = 0;
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    flag = 0;
                } catch (ArrayIndexOutOfBoundsException e) {
                    e.printStackTrace();
                    flag = 0;
                }
            } else {
                flag = 0;
            }

            return null;
        }

        protected void onPreExecute() {
            super.onPreExecute();
        }

        /**
         * Runs on the UI thread after doInBackground, so changing the label here needs no extra
         * thread handling.
         */
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            if (flag == 1) {

                // The label is updated only on a successful parse; otherwise it keeps its earlier
                // text.
                txt_number.setText("Enter " + strNumber);
                txt_number.setText("Enter " + strNumber);

            }
        }
    }
}
