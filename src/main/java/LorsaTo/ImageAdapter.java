/*
 * Fills a grid with square thumbnails of local image files, each cell one third of the screen
 * width stored in preferences. An entry equal to "AddImage" shows an add icon instead of a file.
 * getView decodes each file at one eighth of its size in each dimension.
 * decodeSampledBitmapFromUri and calculateInSampleSize offer a two-pass decode sized to a
 * requested width and height. The static imageList is overwritten by every construction.
 */
package LorsaTo;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.brarozo.brarozo.R;

import java.util.ArrayList;

import utility.SharePrefranc;

/**
 * The suppressed warnings match getView, which inflates a new row with a null root on each call.
 */
@SuppressLint({"ViewHolder", "InflateParams"})
public class ImageAdapter extends BaseAdapter {

	private Context mContext;
	private LayoutInflater mInflater;
	private String type = "";
	private Activity activity;
	private String deleteBtnstatus;
	// Static field: holds the list set by the most recent constructor call; each instance shows its own list.
	static ArrayList<String> imageList = new ArrayList<String>();
	// The list this instance shows; it is the caller's list as passed.
	private ArrayList<String> items;

	public ImageAdapter(Context con, ArrayList<String> images) {
		this.mContext = con;
		activity = (Activity) con;
		mInflater = (LayoutInflater) con.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		imageList = images;
		items = images;

	}

	public int getCount() {
		// If items is null, the exception is caught and the grid shows no cells.
		try {
			return items.size();
		} catch (Exception e) {
			return 0;
		}
	}

	// No item object is returned, so callers must read positions from the list themselves.
	public Object getItem(int position) {
		return null;
	}

	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		getitemutils getitemutils = new getitemutils();
		View v = mInflater.inflate(R.layout.image_grid_list_item, null);

		getitemutils.imageView = (ImageView) v.findViewById(R.id.imageView1);
		getitemutils.rel_image = (RelativeLayout) v.findViewById(R.id.rel_image);

		// For a stored width of 1080, each cell is set to 360 by 360 pixels.
		int screenWidth = SharePrefranc.getDevicesWidthFromPref(mContext);
		getitemutils.rel_image.getLayoutParams().width = screenWidth / 3;
		getitemutils.rel_image.getLayoutParams().height = screenWidth / 3;

		// "AddImage" is a marker entry, not a path, and gets the add icon.
		if (items.get(position).equals("AddImage")) {
			getitemutils.imageView.setImageResource(R.mipmap.icon_addimage);
		} else {

			System.out.println("DDDDDDDDDDD:" + items.get(position));
			BitmapFactory.Options bfo = new BitmapFactory.Options();
			// A sample size of 8 decodes one pixel in eight per side, so a 4000 by 3000 photo
			// becomes about 500 by 375. If decoding fails, the bitmap is null and the view is left
			// blank.
			bfo.inSampleSize = 8;
			Bitmap bitmap = BitmapFactory.decodeFile(items.get(position), bfo);
			getitemutils.imageView.setImageBitmap(bitmap);
		}

		return v;
	}

	// The first pass reads only the dimensions, which sets the sample size; the second pass
	// decodes the pixels at that reduced size.
	public Bitmap decodeSampledBitmapFromUri(String StringPath, int reqWidth, int reqHeight) {
		// First decode with inJustDecodeBounds=true to check dimensions
		final BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(StringPath, options);

		// Calculate inSampleSize
		options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
		// Decode bitmap with inSampleSize set
		options.inJustDecodeBounds = false;
		return BitmapFactory.decodeFile(StringPath, options);
	}

	public class getitemutils {
		ImageView imageView;
		RelativeLayout rel_image;
	}

	// Uses the shorter side when the image is wider than tall, and the width otherwise. For 4000
	// by 3000 with a 500 by 500 target, the result is round(3000 / 500) = 6. If neither side
	// exceeds the target, or a failed decode left both sides at -1, the result is 1.
	public int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
		// Raw height and width of image
		final int height = options.outHeight;
		final int width = options.outWidth;
		int inSampleSize = 1;

		if (height > reqHeight || width > reqWidth) {
			if (width > height) {
				inSampleSize = Math.round((float) height / (float) reqHeight);
			} else {
				inSampleSize = Math.round((float) width / (float) reqWidth);
			}
		}
		return inSampleSize;
	}
}
