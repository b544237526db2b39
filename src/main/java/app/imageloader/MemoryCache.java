/*
 * Maps an id to a soft reference of its bitmap, so the VM may reclaim bitmaps under memory
 * pressure; get then returns null, as for a missing key.
 */
package app.imageloader;

import android.graphics.Bitmap;

import java.lang.ref.SoftReference;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class MemoryCache
{
	
    private Map cache=Collections.synchronizedMap(new HashMap());

    public MemoryCache()
    {
        
    }
    
    public Bitmap get(String id)
    {
        if(!cache.containsKey(id))
            return null;
        return (Bitmap)((SoftReference)cache.get(id)).get();
    }

    public void put(String id, Bitmap bitmap)
    {
        cache.put(id, new SoftReference(bitmap));
    }

}
