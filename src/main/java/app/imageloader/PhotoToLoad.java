/*
 * Pairs a requested URL with the view it is meant for and the loader that queued it.
 */
package app.imageloader;

import android.widget.ImageView;

class PhotoToLoad 
{
    final ImageLoader loader;
    public String url;
    public ImageView imageView;

    public PhotoToLoad(ImageLoader imageloader, String u, ImageView i) 
    {
    	this.loader = imageloader;
        url = u;
        imageView = i;
    }
   
}
