/*
 * An ImageView that is always as tall as it is wide.
 */
package galrifen.Nurseryrhymesvideovol2;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class square_image extends ImageView{

	public square_image(Context context) {
		super(context);
	}

	public square_image(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public square_image(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	  @Override
	  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
	        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

	        // Runs after the normal measure and replaces the height with the measured width, so
	        // 240 pixels wide gives 240 by 240 whatever the height spec asked for.
	        setMeasuredDimension(getMeasuredWidth(), getMeasuredWidth()); //Snap to width
	      }
	}
