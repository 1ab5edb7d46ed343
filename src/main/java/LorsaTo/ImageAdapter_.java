/*
 * Fills a grid with square thumbnails of local image files, like the plain image grid, but each
 * cell also has a delete button. Tapping it deletes the file if it exists, fires an item click on
 * the parent GridView, removes the entry from the list and refreshes the grid. The list is the
 * caller's own, so these removals reach the caller as well. An "AddImage" entry shows an add icon
 * with its delete button hidden. The parent of the rows must be a GridView, because the delete
 * handler casts it to one.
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
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.brarozo.brarozo.R;

import java.io.File;
import java.util.ArrayList;

import utility.SharePrefranc;

@SuppressLint({"ViewHolder", "InflateParams"})
public class ImageAdapter_ extends BaseAdapter {

	private Context mContext;
	private LayoutInflater mInflater;
	private String type = "";
	private Activity activity;
	private String deleteBtnstatus;
	// Static; holds the list passed to the most recently created instance.
	static ArrayList<String> imageList = new ArrayList<String>();
	// The list this instance shows and deletes from.
	private ArrayList<String> mImageList = new ArrayList<String>();

	public ImageAdapter_(Context con, ArrayList<String> images) {
		this.mContext = con;
		activity = (Activity) con;
		mInflater = (LayoutInflater) con.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		imageList = images;
		// Aliases the caller's list, so removals made by the delete handler also change the
		// caller's list.
		mImageList = images;


	}

	public int getCount() {
		try {
			return mImageList.size();
		} catch (Exception e) {
			return 0;
		}
	}

	public Object getItem(int position) {
		return null;
	}

	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, final ViewGroup parent) {
		getitemutils getitemutils = new getitemutils();
		// This layout is the one with the img_delete button.
		View v = mInflater.inflate(R.layout.image_grid_list_item_, null);

		getitemutils.imageView = (ImageView) v.findViewById(R.id.imageView1);
		getitemutils.img_delete = (ImageView) v.findViewById(R.id.img_delete);
		getitemutils.rel_image = (RelativeLayout) v.findViewById(R.id.rel_image);

		// Each cell is one third of the stored screen width, so 720 gives 240 by 240 pixels.
		int screenWidth = SharePrefranc.getDevicesWidthFromPref(mContext);
		getitemutils.rel_image.getLayoutParams().width = screenWidth / 3;
		getitemutils.rel_image.getLayoutParams().height = screenWidth / 3;


		// INVISIBLE hides the delete button but keeps its space, so add cells stay the same size
		// as image cells.
		if (mImageList.get(position).equals("AddImage")) {
			getitemutils.img_delete.setVisibility(View.INVISIBLE);
			getitemutils.imageView.setImageResource(R.mipmap.icon_addimage);
		} else {

			System.out.println("DDDDDDDDDDD:" + mImageList.get(position));
			BitmapFactory.Options bfo = new BitmapFactory.Options();
			// Decodes at one eighth of the size per side to limit memory for thumbnails.
			bfo.inSampleSize = 8;

			Bitmap bitmap = BitmapFactory.decodeFile(mImageList.get(position), bfo);
			getitemutils.imageView.setImageBitmap(bitmap);

		}

				// The listener captures the position at the time the row is built. Each removal
				// calls notifyDataSetChanged, which rebuilds the rows so they capture the new
				// positions.
				getitemutils.img_delete.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {

						File fdelete = new File(mImageList.get(position));
						System.out.println("****"+fdelete.getAbsolutePath());
						// If the file no longer exists, the entry is removed from the list.
						if (fdelete.exists()) {
							// When delete returns false, the list and grid stay as they are and a
							// failure toast is shown.
							if (fdelete.delete()) {

								((GridView) parent).performItemClick(v, position, 0);

								Toast.makeText(mContext, "Image deleted successfully", Toast.LENGTH_SHORT).show();
								System.out.println("File is deleted");
								// The item click fires before this removal, so the grid's click
								// listener still finds the deleted path at position.
								mImageList.remove(position);
								notifyDataSetChanged();

							} else {
								System.out.println("File is not deleted");
								Toast.makeText(mContext, "File is not deleted", Toast.LENGTH_SHORT).show();
							}
						} else {
							((GridView) parent).performItemClick(v, position, 0);
							// Removes the entry whose file is already gone, again after the item
							// click has fired.
							mImageList.remove(position);
							notifyDataSetChanged();
						}


					}
				});

		return v;
	}

	// Two passes: the first reads only the bounds, and the second decodes at the sample size
	// worked out from them.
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
		ImageView img_delete;
		RelativeLayout rel_image;
	}

	// For a 3000 by 4000 portrait with a 300 by 300 target, the width is used, giving round(3000 /
	// 300) = 10. An image already within the target gives 1.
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
