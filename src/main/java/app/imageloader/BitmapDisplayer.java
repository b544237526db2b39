/*
 * Runs on the UI thread once a load ends. It drops the result if the view now wants another URL,
 * else sets the bitmap or, when that is null, the loader's placeholder.
 */
package app.imageloader;

import android.graphics.Bitmap;

class BitmapDisplayer implements Runnable
{
    final ImageLoader loader;
    Bitmap bitmap;
    PhotoToLoad photo;
    public BitmapDisplayer(ImageLoader imageloader, Bitmap bitmap, PhotoToLoad photo)
    {
        loader = imageloader;
        this.bitmap = bitmap;
        this.photo = photo;
    }

    public void run()
    {
        if(loader.imageViewReused(photo))
            return;
        if(bitmap!=null)
            photo.imageView.setImageBitmap(bitmap);
        else
            photo.imageView.setImageResource(loader.placeholderRes);
    }

}
