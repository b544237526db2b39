/*
 * Loads URL images into ImageViews through a memory cache and a disk cache. displayImage records
 * which URL each view wants, then either shows a memory-cache hit at once or shows the placeholder
 * and queues a PhotosLoader on the pool. That worker calls getBitmap, which decodes the disk copy
 * or downloads it first. The worker then puts the result in memoryCache and posts a
 * BitmapDisplayer to the UI thread. imageViewReused is checked along the way, so a view rebound to
 * a newer URL is not given the older image.
 */
package app.imageloader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import galrifen.Nurseryrhymesvideovol2.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ImageLoader
{
	
	MemoryCache memoryCache=new MemoryCache();
	FileCache fileCache;
	/**
	 * Weak keys let views that are dropped elsewhere be collected. It is synchronized because pool
	 * threads read it while displayImage writes it.
	 */
	private Map imageViews=Collections.synchronizedMap(new WeakHashMap());
	ExecutorService executor;
	/**
	 * One value for the whole loader: each displayImage call overwrites it, and BitmapDisplayer
	 * uses whatever value is current when a load yields null.
	 */
	int placeholderRes=R.drawable.ic_launcher;
	public ImageLoader(Context context)
	{
		fileCache=new FileCache(context);
		executor=Executors.newFixedThreadPool(5);
	}
	
	/**
	 * Reads the file twice: first only the bounds, then the pixels with a power-of-two sample
	 * size. An IOException, including a missing file, returns null.
	 */
	private Bitmap decodeFile(File f)
	{
        try 
        {
            //decode image size
            BitmapFactory.Options o = new BitmapFactory.Options();
            o.inJustDecodeBounds = true;
            FileInputStream boundsStream = new FileInputStream(f);
            BitmapFactory.decodeStream(boundsStream,null,o);
            boundsStream.close();
            //Find the correct scale value. It should be the power of 2.
            final int REQUIRED_SIZE=80;
            int width_tmp=o.outWidth, height_tmp=o.outHeight;
            int scale=1;
            // Halves while both halves stay at least 80. Example: 500x300 becomes 250x150, then
            // 125x75 stops because 75 is under 80, so scale is 2.
            while(true)
            {
                if(width_tmp/2<REQUIRED_SIZE || height_tmp/2<REQUIRED_SIZE) 
                    break;
                width_tmp/=2;
                height_tmp/=2;
                scale*=2;
            }
            //decode with inSampleSize        
            BitmapFactory.Options o2 = new BitmapFactory.Options();
            o2.inSampleSize=scale;
            FileInputStream pixelStream = new FileInputStream(f);
            Bitmap bitmap = BitmapFactory.decodeStream(pixelStream, null, o2);
            pixelStream.close();
            return bitmap;
        } 
        catch (IOException e) {}
        return null;
    }
	
    /**
     * Runs on a worker thread. It tries the disk file first, then downloads, moves the whole
     * download to that file and decodes it from there. Any failure returns null.
     */
    Bitmap getBitmap(String url)
	{

		Bitmap b = null;
		File f =  fileCache.getFile(url);

		//from SD cache
		b = decodeFile(f);
		if(b!=null)
		{
			return b;
		}
		//from web
		try
		{
			Bitmap bitmap=null;
			URL imageUrl = new URL(url);
			HttpURLConnection conn= (HttpURLConnection)imageUrl.openConnection();
			// These 30-second connect and read timeouts bound how long one download can hold a
			// pool thread.
			conn.setConnectTimeout(30000);
			conn.setReadTimeout(30000);
			conn.setInstanceFollowRedirects(true);
			InputStream is=conn.getInputStream();
			// Written to a file of its own and renamed only when whole, so no loader reads a
			// half-written or broken-off download from the cache.
			File part = File.createTempFile("part", null, f.getParentFile());
			OutputStream os = new FileOutputStream(part);
			try
			{
				StreamUtils.copyStream(is, os);
				os.close();
				part.renameTo(f);
			}
			finally
			{
				os.close();
				is.close();
				conn.disconnect();
				part.delete();
			}
			bitmap = decodeFile(f);
			return bitmap;
		}
		catch (Exception ex)
		{
		   ex.printStackTrace();
		   return null;
		}

	}
    
    
    private void queuePhoto(String url, ImageView imageView)
    {
        PhotoToLoad p = new PhotoToLoad(this, url, imageView);
        executor.submit(new PhotosLoader(this, p));
    }
    
    public void displayImage(String url, int placeholder, ImageView imageView) 
    {
    	placeholderRes = placeholder;
        imageViews.put(imageView, url);
        Bitmap bitmap = memoryCache.get(url);
        if(bitmap!=null)
            imageView.setImageBitmap(bitmap);
        else
        {
            queuePhoto(url, imageView);
            imageView.setImageResource(placeholder);
        }
    }
    
    /**
     * True when the view has no entry or was rebound to another URL, which tells callers to
     * discard this result.
     */
    boolean imageViewReused(PhotoToLoad photoToLoad) 
    {
        String tag=(String)imageViews.get(photoToLoad.imageView);
        if(tag==null || !tag.equals(photoToLoad.url))
            return true;
        return false;
    }
 
}
