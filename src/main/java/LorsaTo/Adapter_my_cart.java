/*
 * A RecyclerView adapter that shows cart rows (name, price, quantity and image) and lets the user
 * change a row's quantity or delete the row through server calls. Binding wires the edit and
 * delete icons, and the other row views forward their taps to them. Editing opens a dialog, cleans
 * up the quantity, posts an order JSON from an AsyncTask, and on success stores the cart count and
 * recomputes the subtotal in Cart_Fragment's static fields. Deleting asks for confirmation, posts
 * the order and product ids, then removes the row and updates the badge and the empty-state views.
 * Both flows share the adapter's result, qty, task and dialog3 fields: PostMethod writes result on
 * the worker thread and onPostExecute reads it afterwards.
 */
package LorsaTo;

import Healper.ApplicationPreferences;
import Healper.ServiceHandler;

import Fragments.Cart_Fragment;

import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.brarozo.brarozo.MainActivity_shopping;
import com.brarozo.brarozo.R;

import get_set.Gridview_type;
import get_set.my_cart;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.Collections;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.conn.HttpHostConnectException;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each row's listeners are created at bind time and close over that row's position, so every
 * network flow reads and writes Gridview_typedataa at the position the row had when it was last
 * bound.
 */
public class Adapter_my_cart extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private LayoutInflater inflater;
    /**
     * Holds the list reference passed to the constructor. Removing a row in the delete flow
     * changes the caller's list as well.
     */
    List<my_cart> Gridview_typedataa = Collections.emptyList();
    Gridview_type current;
    my_cart currenta;
    int currentPos = 0;
    Context context;
    AnimatorSet set;
    int flag = 0;
    private HttpGet httpget;
    HttpResponse resp;
    HttpPost httppost;
    /**
     * Response body of the last request. PostMethod sets it to "" first, so a failed request
     * leaves it empty and onPostExecute shows the retry toast.
     */
    public String result;
    StringEntity se;
    DefaultHttpClient client;
    ServiceHandler sh;
    /**
     * qty is set on the UI thread before the edit task starts. PostMethod reads it for the
     * payload, and onPostExecute stores it back into the row.
     */
    String url2, jsonresponse, qty;
    /**
     * The field is static, so it holds the quantity dialog most recently opened by any adapter
     * instance.
     */
    String msg; static  Dialog dialog;
    AsyncTask<Void, Void, Void> task;
    ProgressDialog pDialog;
    /**
     * Progress dialog shared by the edit and delete tasks. Each onPreExecute replaces it, and each
     * onPostExecute cancels it.
     */
    ProgressDialog dialog3;

    /**
     * The context must be an Activity, because the network-error path in PostMethod casts it to
     * one. It is also used for inflation, Glide, dialogs and preferences.
     */
    public Adapter_my_cart(FragmentActivity context, List<my_cart> gridview_typedataa) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.Gridview_typedataa = gridview_typedataa;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        View view = inflater.inflate(R.layout.row_my_cart, parent, false);
        MyHolder holder = new MyHolder(view);
        sh = new ServiceHandler();
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final MyHolder myHolder = (MyHolder) holder;
        final my_cart current = Gridview_typedataa.get(position);
        myHolder.textFishName.setText(current.product_Name);

        // The price is shown with a "Rs. " prefix. For example "250" becomes "Rs. 250".
        myHolder.txt_price_list.setText("Rs. " + current.product_price);
        myHolder.txt_row_cart_qty_value.setText(current.P_qty);
        // The strike-through flag is OR'd onto the existing paint flags, so the other flags such
        // as anti-aliasing are kept.
        myHolder.txt_discout.setPaintFlags(myHolder.txt_discout.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        Glide.with(context).load(current.product_Image).fitCenter().into(myHolder.ivFish);

        // Taps on the price and the name are forwarded to the image's listener, so whatever that
        // listener does applies to all three views.
        myHolder.txt_price_list.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myHolder.ivFish.performClick();
            }
        });
        myHolder.textFishName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myHolder.ivFish.performClick();
            }
        });
        myHolder.ivFish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        // Tapping the quantity text or view e behaves like tapping the edit icon and opens the
        // quantity dialog.
        myHolder.txt_row_cart_qty_value.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myHolder.img_row_cart_edit.performClick();
            }
        });
        myHolder.e.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myHolder.img_row_cart_edit.performClick();
            }
        });

        myHolder.img_row_cart_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses a full-screen, no-title theme with a transparent window background, so only
                // the views of dialog_qty are visible.
                dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.setContentView(R.layout.dialog_qty);

                TextView txtok = (TextView) dialog.findViewById(R.id.txt_submit);
                ImageView imgcancel = (ImageView) dialog.findViewById(R.id.img_close_d);
                final EditText edt_qty = (EditText) dialog.findViewById(R.id.edt_qty);

                // Pre-fills the field with the row's stored quantity.
                edt_qty.setText(Gridview_typedataa.get(position).get_qty());
                // Color.parseColor throws IllegalArgumentException if the stored "AppColor" value
                // is not a valid color string.
                txtok.setBackgroundColor(Color.parseColor(ApplicationPreferences.getValue("AppColor", context)));

                txtok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (isNetworkAvailable()) {

                            // Quantity rule: an empty entry, one that is not a number or any value
                            // below 1 becomes "1". For example "0" or "-3" is sent as "1", and "4" is
                            // sent unchanged.
                            qty = edt_qty.getText().toString();
                            if (qty.equals(""))
                                qty = "1";
                            else {
                                try {
                                    // An entry outside int range, such as "99999999999", also
                                    // throws NumberFormatException and becomes "1".
                                    if (1 > Integer.parseInt(qty))
                                        qty = "1";
                                } catch (NumberFormatException e) {
                                    qty = "1";
                                }
                            }

                            // The base URL comes from the "API_CHANGE" preference, with the
                            // api_url resource as the default. The service path is appended
                            // directly, so the base must end with a separator.
                            String url = context.getString(R.string.api_url);
                            final String appsarapost = ApplicationPreferences.getValue("API_CHANGE", url, context) + "appsarapost.svc/PostUserOrder";

                            // onPreExecute shows a non-cancelable progress dialog on the UI
                            // thread. doInBackground runs the blocking POST off the main thread,
                            // where Android forbids network calls. onPostExecute then handles the
                            // result back on the UI thread.
                            task = new AsyncTask<Void, Void, Void>() {
                                String jsonObject;

                                @Override
                                protected void onPreExecute() {
                                    super.onPreExecute();
                                    dialog3 = new ProgressDialog(context);
                                    dialog3.setMessage("Loading Data....");
                                    dialog3.setCancelable(false);
                                    dialog3.show();
                                }

                                @Nullable
                                @Override
                                protected Void doInBackground(Void... params) {
                                    PostMethod(context, appsarapost);
                                    return null;
                                }

                                @Override
                                protected void onPostExecute(Void aVoid) {
                                    super.onPostExecute(aVoid);

                                    try {
                                        System.out.println("Res : " + result);
                                        dialog3.cancel();
                                        // An empty result means PostMethod failed or received no
                                        // body.
                                        if (!result.equals("")) {
                                            JSONObject json_result = new JSONObject(result);
                                            // getString throws JSONException if "success" or
                                            // "CartCount" is missing, and the catch below shows
                                            // the same retry toast.
                                            String response = json_result.getString("success");

                                            if (response.equalsIgnoreCase("true")) {
                                                ApplicationPreferences.setValue("cartcount", json_result.getString("CartCount"), context);
                                                // The row keeps the normalized qty, not the raw
                                                // text. The refresh goes through Cart_Fragment's
                                                // static adapter rather than through this instance.
                                                Gridview_typedataa.get(position).set_qty(qty);
                                                Cart_Fragment.mAdaptergrid.notifyDataSetChanged();

                                                // Recomputes the subtotal over every row as price ×
                                                // quantity. For example, rows (100, "2") and (45.5,
                                                // "1") give 245.5, which is shown as "Subtotal: Rs.
                                                // 245.50". Each P_qty and product_price must hold
                                                // numeric text for Float.parseFloat.
                                                Cart_Fragment.subtotal = 0;
                                                for (int i = 0; i < Gridview_typedataa.size(); i++) {
                                                    float g_qty = Float.parseFloat(Gridview_typedataa.get(i).P_qty);
                                                    Cart_Fragment.subtotal = Cart_Fragment.subtotal + Float.parseFloat(Gridview_typedataa.get(i).product_price) * g_qty;
                                                }

                                                Cart_Fragment.txt_cart_subtotal_value.setText("Subtotal: Rs. " + java.lang.String.format("%.2f", Cart_Fragment.subtotal));
                                            } else
                                                Toast.makeText(context, "Please try again... ", Toast.LENGTH_LONG).show();

                                        } else
                                            Toast.makeText(context, "Please try again... ", Toast.LENGTH_LONG).show();

                                    } catch (JSONException e) {
                                        Toast.makeText(context, "Please try again... ", Toast.LENGTH_LONG).show();
                                    }
                                }
                            };
                            // The params array is null because doInBackground ignores its
                            // parameters.
                            task.execute((Void[]) null);

                        } else {
                            Toast.makeText(context, context.getString(R.string.nointernet), Toast.LENGTH_LONG).show();
                        }

                        // Closes the quantity dialog right after the task starts, or after the
                        // no-internet toast. The progress dialog then takes its place.
                        dialog.cancel();
                    }
                });

                imgcancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.cancel();
                    }
                });
                dialog.show();
            }

            // Runs on the worker thread. It builds the order JSON for the row at the captured
            // position, posts it to url and stores the body in result.
            final void PostMethod(final Context context, final String url) {
                try {
                    result = "";
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inSampleSize = 8;

                    JSONObject obj = new JSONObject();
                    // The order id, product id and unit price come from the row. qty comes from
                    // the field set just before the task started.
                    String order_id = Gridview_typedataa.get(position).get_order_id();
                    String product_id = Gridview_typedataa.get(position).get_ProductId();
                    String price_per = Gridview_typedataa.get(position).get_ProductPrice();


                    obj.put("order_id", order_id);
                    obj.put("user_id", ApplicationPreferences.getValue("User_id", context));
                    // The order-level totals and the date are sent as fixed placeholders. Only the
                    // nested product object carries the changed quantity.
                    obj.put("order_date", "");
                    obj.put("shipping_charge", 0);
                    obj.put("discount", 0);
                    obj.put("tax", 0);
                    obj.put("order_amount", 0);
                    obj.put("user_cont", "");
                    // org.json's put with a null value removes the key, so neither location field
                    // appears in the payload.
                    obj.put("user_loc_lat", null);
                    obj.put("user_loc_long", null);
                    obj.put("dbName", ApplicationPreferences.getValue("db_name", context));
                    obj.put("order_status_id", 1);
                    // put replaces an existing key, so user_cont is still sent once, as "".
                    obj.put("user_cont", "");

                    // Nested product entry sent under "product". group_id "1" and unit_id "0" are
                    // fixed values.
                    JSONObject obj2 = new JSONObject();
                    obj2.put("product_id", product_id);
                    obj2.put("group_id", "1");
                    obj2.put("qty", qty);
                    obj2.put("unit_id", "0");
                    obj2.put("order_start_time", "");
                    obj2.put("order_end_time", "");
                    obj2.put("price_per_unit", price_per);
                    obj.put("product", obj2);

                    httppost = new HttpPost(url);
                    // The JSON text becomes the raw request body. No content type is set on this
                    // entity, while the delete request sets one.
                    se = new StringEntity(obj.toString());
                    httppost.setEntity(se);
                    client = new DefaultHttpClient();
                    // A new client is created for each request, and execute blocks until the
                    // response arrives or a connection error is thrown.
                    resp = client.execute(httppost);
                    result = EntityUtils.toString(resp.getEntity());
                    Log.e("", "------->" + result);
                } catch (final UnknownHostException | SocketTimeoutException | HttpHostConnectException |ConnectTimeoutException e) {
                    // This is the Exception throw when the internet is disable
                    ((Activity) context).runOnUiThread(new Runnable() {
                        public void run() {
                        }
                    });
                } catch (Exception e) {
                    // Any other failure is only printed. result keeps "" if the failure came after
                    // the reset, so onPostExecute shows the retry toast.
                    e.printStackTrace();
                }
            }
        });

        // order_id and product_id are set on the UI thread when the user confirms, then read by
        // this listener's PostMethod on the worker thread.
        myHolder.img_row_cart_delete.setOnClickListener(new View.OnClickListener() {
            String order_id, product_id;

            @Override
            public void onClick(View v) {
                // The confirmation is cancelable, so Back or a tap outside dismisses it without
                // deleting.
                android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(context);
                builder.setMessage(context.getString(R.string.wantodelete));
                builder.setCancelable(true);
                builder.setPositiveButton(context.getString(R.string.yes), new Dialog.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        if (isNetworkAvailable()) {
                            // The ids are read before the task starts, because onPostExecute later
                            // removes this position from the list.
                            order_id = Gridview_typedataa.get(position).get_order_id();
                            product_id = Gridview_typedataa.get(position).get_ProductId();
                            String url = context.getString(R.string.api_url);
                            final String appsarapost = ApplicationPreferences.getValue("API_CHANGE", url, context) + "appsarapost.svc/DeleteCart";

                            task = new AsyncTask<Void, Void, Void>() {
                                String jsonObject;

                                @Override
                                protected void onPreExecute() {
                                    // Same progress handling as the edit flow, using the shared
                                    // dialog3 field.
                                    super.onPreExecute();
                                    dialog3 = new ProgressDialog(context);
                                    dialog3.setMessage("Loading Data....");
                                    dialog3.setCancelable(false);
                                    dialog3.show();
                                }

                                @Nullable
                                @Override
                                protected Void doInBackground(Void... params) {
                                    PostMethod(context, appsarapost);
                                    return null;
                                }

                                @Override
                                protected void onPostExecute(Void aVoid) {
                                    super.onPostExecute(aVoid);

                                    try {
                                        System.out.println("Res : " + result);
                                        dialog3.cancel();
                                        // An empty result, a missing key or success not equal to
                                        // "true" (compared case-insensitively) all end in the same
                                        // retry toast. In those cases the list is left unchanged.
                                        if (!result.equals("")) {
                                            JSONObject json_result = new JSONObject(result);
                                            String response = json_result.getString("success");

                                            if (response.equalsIgnoreCase("true")) {
                                                ApplicationPreferences.setValue("cartcount", json_result.getString("CartCount"), context);

                                                // Shows the updated cart count on
                                                // MainActivity_shopping's static badge and plays the
                                                // rotet animator on it. The local set shadows the
                                                // adapter's unused field.
                                                MainActivity_shopping.notif_count.setText(ApplicationPreferences.getValue("cartcount", context));
                                                MainActivity_shopping.notif_count.setVisibility(View.VISIBLE);
                                                MainActivity_shopping.fr_cart.setVisibility(View.VISIBLE);

                                                AnimatorSet set = (AnimatorSet) AnimatorInflater.loadAnimator(context, R.animator.rotet);
                                                set.setTarget(MainActivity_shopping.notif_count);
                                                set.start();

                                                // Removes the row at the captured position.
                                                // notifyDataSetChanged then rebinds the visible
                                                // rows, so their listeners capture the shifted
                                                // positions.
                                                Gridview_typedataa.remove(position);
                                                Cart_Fragment.mAdaptergrid.notifyDataSetChanged();
                                                // Same subtotal sum as the edit flow. After deleting
                                                // the last row the loop does not run and "Subtotal:
                                                // Rs. 0.00" is shown.
                                                Cart_Fragment.subtotal = 0;
                                                for (int i = 0; i < Gridview_typedataa.size(); i++) {
                                                    float g_qty = Float.parseFloat(Gridview_typedataa.get(i).P_qty);
                                                    Cart_Fragment.subtotal = Cart_Fragment.subtotal + Float.parseFloat(Gridview_typedataa.get(i).product_price) * g_qty;
                                                }

                                                Cart_Fragment.txt_cart_subtotal_value.setText("Subtotal: Rs. " + java.lang.String.format("%.2f", Cart_Fragment.subtotal));
                                                // Switches Cart_Fragment between the empty-cart
                                                // layout and the item layout, depending on whether
                                                // any rows remain.
                                                if (Gridview_typedataa.size() == 0) {
                                                    Cart_Fragment.rel_no_item.setVisibility(View.VISIBLE);
                                                    Cart_Fragment.rel_yes_item.setVisibility(View.GONE);

                                                } else {
                                                    Cart_Fragment.rel_no_item.setVisibility(View.GONE);
                                                    Cart_Fragment.rel_yes_item.setVisibility(View.VISIBLE);

                                                }
                                            } else
                                                Toast.makeText(context, "Please try again... ", Toast.LENGTH_LONG).show();

                                        } else
                                            Toast.makeText(context, "Please try again... ", Toast.LENGTH_LONG).show();

                                    } catch (JSONException e) {
                                        Toast.makeText(context, "Please try again... ", Toast.LENGTH_LONG).show();
                                    }
                                }
                            };
                            task.execute((Void[]) null);

                        } else {
                            Toast.makeText(context, context.getString(R.string.nointernet), Toast.LENGTH_LONG).show();
                        }
                    }
                });
                // Declining only dismisses the confirmation. No request is sent.
                builder.setNegativeButton(context.getString(R.string.no), new Dialog.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });

                // Create the Alert dialog
                android.support.v7.app.AlertDialog dialog = builder.create();
                // Show the Alert Dialog box
                dialog.show();
            }

            // Runs on the worker thread and posts a flat JSON with the ids, order_status_id 0,
            // dbName and userid. This request uses the key userid, while the edit flow uses
            // user_id.
            final void PostMethod(Context context, final String url) {
                try {
                    result = "";
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inSampleSize = 8;

                    JSONObject obj = new JSONObject();
                    obj.put("order_id", order_id);
                    obj.put("product_id", product_id);
                    obj.put("order_status_id", 0);
                    obj.put("dbName", ApplicationPreferences.getValue("db_name", context));
                    obj.put("userid", ApplicationPreferences.getValue("User_id", context));

                    httppost = new HttpPost(url);
                    se = new StringEntity(obj.toString());
                    // Sets the content type on the body, as a header value given exactly as
                    // written here.
                    se.setContentType("Application/json");
                    httppost.setEntity(se);
                    client = new DefaultHttpClient();
                    // Blocks until the server answers. The whole body is then read into result for
                    // onPostExecute.
                    resp = client.execute(httppost);
                    result = EntityUtils.toString(resp.getEntity());
                    Log.e("", "------->" + result);
                } catch (final UnknownHostException | SocketTimeoutException | HttpHostConnectException |ConnectTimeoutException e) {
                    // This is the Exception throw when the internet is disable
                    ((Activity) context).runOnUiThread(new Runnable() {
                        public void run() {
                        }
                    });
                } catch (Exception e) {
                    // Other failures are only printed, and result stays "" so the retry toast is
                    // shown.
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Tracks the shared list directly, so removals show up after the next notify.
        return Gridview_typedataa.size();
    }

    /**
     * Looks up the row's views once per inflated row, so binding can reuse them.
     */
    class MyHolder extends RecyclerView.ViewHolder {
        TextView textFishName, txt_price_list, txt_row_cart_qty_value, txt_discout, e;
        ImageView ivFish, img_row_cart_edit, img_row_cart_delete;

        public MyHolder(View itemView) {
            super(itemView);
            textFishName = (TextView) itemView.findViewById(R.id.txt_row_cart_title);
            txt_price_list = (TextView) itemView.findViewById(R.id.txt_row_cart_price);
            txt_discout = (TextView) itemView.findViewById(R.id.txt_discout);
            ivFish = (ImageView) itemView.findViewById(R.id.img_row_cart_image);
            img_row_cart_edit = (ImageView) itemView.findViewById(R.id.img_row_cart_edit);
            img_row_cart_delete = (ImageView) itemView.findViewById(R.id.img_row_cart_delete);
            txt_row_cart_qty_value = (TextView) itemView.findViewById(R.id.txt_row_cart_qty_value);
            e = (TextView) itemView.findViewById(R.id.e);
        }
    }

    //check network availability
    public boolean isNetworkAvailable() {
        // Returns true only when an active network is connected or connecting. A null active
        // network gives false, and a SecurityException caught below leaves false. A true result
        // does not guarantee the server can be reached: that case still ends with result equal to
        // "".
        boolean isAvailable = false;
        try {
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = manager.getActiveNetworkInfo();
            isAvailable = networkInfo != null && networkInfo.isConnectedOrConnecting();
        } catch (SecurityException e) {

        }
        return isAvailable;
    }

}
