package app.imageloader;

import android.app.Activity;
import android.graphics.Bitmap;

/**
 * Worker task: skip if stale, load, cache, recheck, then post to the UI thread.
 */
class PhotosLoader implements Runnable
{
    PhotoToLoad photo;
    final ImageLoader loader;
 
    PhotosLoader(ImageLoader imageloader, PhotoToLoad photoToLoad)
    {
        loader = imageloader;
        photo = photoToLoad;
    }
 
    public void run()
    {
        if(loader.imageViewReused(photo))
            return;
        Bitmap bmp = loader.getBitmap(photo.url);
        // A null result is cached too. get then returns null and the next display queues a new
        // load.
        loader.memoryCache.put(photo.url, bmp);
        if(loader.imageViewReused(photo))
            return;
        BitmapDisplayer bd = new BitmapDisplayer(loader, bmp, photo);
        // The view's context must be an Activity, or the cast throws.
        Activity a=(Activity)photo.imageView.getContext();
        a.runOnUiThread(bd);
    }
}
