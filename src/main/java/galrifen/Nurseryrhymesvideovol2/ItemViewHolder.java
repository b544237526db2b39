/*
 * Holds one grid cell's icon and title views together with the RhymeGridAdapter given as its
 * owner.
 */
package galrifen.Nurseryrhymesvideovol2;

import android.widget.ImageView;
import android.widget.TextView;

class ItemViewHolder{
	
		ImageView icon;
		TextView title;
	
	final RhymeGridAdapter owner;
	
	ItemViewHolder(RhymeGridAdapter owner){
		
		this.owner = owner;
	}
	
	
}
