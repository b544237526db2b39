/*
 * Fills MainActivity's grid from its parallel titles, ids and descriptions lists: each cell shows
 * a shortened uppercase title in the activity's font and a thumbnail read from assets. Cells are
 * reused through an ItemViewHolder kept in the view's tag.
 */
package galrifen.Nurseryrhymesvideovol2;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.IOException;
import java.io.InputStream;

public class RhymeGridAdapter extends BaseAdapter {
	
	final MainActivity activity;
	private LayoutInflater inflater;
    private Context context;
	
	
	public RhymeGridAdapter(MainActivity act, Context context) {
		activity = act;
		inflater = LayoutInflater.from(context);
		this.context = context;
	}

	@Override
	public int getCount() {
		// The count follows titles only, so ids and descriptions need at least as many entries.
		return activity.titles.size();
		
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ItemViewHolder holder;
        View view = convertView;

        // A cell is inflated only when no recycled view is given; otherwise the holder saved in
        // its tag is reused.
        if (convertView == null) {
            view = inflater.inflate(R.layout.categorycontent, null);
            holder = new ItemViewHolder(this);
            holder.title = (TextView) view.findViewById(R.id.grid_item_label);
            holder.icon = (ImageView) view.findViewById(R.id.grid_item_image);
            view.setTag(holder);
        } else {
            holder = (ItemViewHolder) view.getTag();
        }
        
        // Titles over nine characters keep their first seven plus two dots, so Twinkle Twinkle (15
        // characters) shows as TWINKLE.., while a nine-character title is shown whole.
        if(activity.titles.get(position).length() > 9 ){
        	
        	String changeText = activity.titles.get(position).substring(0, 7);
			changeText= changeText+".."; 
			
			holder.title.setText("" + changeText.toUpperCase());
        }
        else{
        	holder.title.setText("" + activity.titles.get(position).toUpperCase());
        }
        
        holder.title.setTypeface(activity.font);
        holder.title.setTag("" + activity.ids.get(position));

        holder.icon.setAdjustViewBounds(true);
        holder.icon.setScaleType(ImageView.ScaleType.FIT_CENTER);
        holder.icon.setPadding(3, 3, 3, 3);
        
        InputStream thumbnailStream;
		try {
			// The asset name is the lowercased description plus .jpg; if it cannot be opened the
			// IOException is ignored and the icon keeps its previous image.
			thumbnailStream = activity.getAssets().open(activity.descriptions.get(position).toLowerCase()+".jpg");
			
			Drawable drawable = Drawable.createFromStream(thumbnailStream, "image");
			holder.icon.setImageDrawable(drawable);
			thumbnailStream.close();
		} catch (IOException e) {
		}

		return view;
	}

	
}
