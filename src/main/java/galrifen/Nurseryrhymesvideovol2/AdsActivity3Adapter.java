/*
 * Feeds an AdsActivity3 grid with ad entries: each row shows an AdItem's title and an image
 * fetched by ImageLoader, and tapping the image opens the ad's link. AdsActivity3LoadTask builds a
 * new adapter around a fresh list after each successful load, so this adapter's list is not
 * replaced under it.
 */
package galrifen.Nurseryrhymesvideovol2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import app.imageloader.AdItem;
import app.imageloader.ImageLoader;

public class AdsActivity3Adapter extends BaseAdapter {
	
	final AdsActivity3 activity;
	private Context context;
	/**
	 * Raw list whose elements are cast to AdItem here and in the click listener, so any other
	 * element type fails with ClassCastException.
	 */
	ArrayList items;

	public AdsActivity3Adapter(AdsActivity3 act, Context context, ArrayList items) {
		activity = act;
		this.context = context;
		this.items = items;

	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LayoutInflater mInflater = (LayoutInflater) this.context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View grid = new View(this.context);
		// built top list
		grid = mInflater.inflate(R.layout.imglayout_ads, null);
		// image item
		TextView ads_textView = (TextView) grid.findViewById(R.id.title_ads);
		ImageView ads_logo = (ImageView) grid.findViewById(R.id.imglogo_ads);
		
		// set data
		ads_textView.setText(((AdItem) items.get(position)).getTitle());
		// Each getView call creates its own ImageLoader and hands it the image URL, the launcher
		// drawable and the logo view.
		ImageLoader imageloader = new ImageLoader(activity.getApplicationContext());
		imageloader.displayImage(
				((AdItem) items.get(position)).getImageUrl(),
				R.drawable.ic_launcher, ads_logo);
		
		// Only the logo reacts to taps; the listener keeps this adapter and the row position and
		// reads the item again at tap time.
		ads_logo.setOnClickListener(new AdsActivity3ItemClickListener(this,position));
		return grid;
	}

}
