package app.imageloader;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * Chooses one directory for downloaded images and maps each URL to a file inside it.
 */
public class FileCache {

    private File cacheDir;

    /**
     * Uses external storage only when it is mounted, otherwise the app's internal cache directory.
     * The directory is created if absent.
     */
    public FileCache(Context context){
        //Find the dir to save cached images
        if (android.os.Environment.getExternalStorageState().equals(android.os.Environment.MEDIA_MOUNTED))
            cacheDir=new File(android.os.Environment.getExternalStorageDirectory(),"TempImages");
        else
            cacheDir=context.getCacheDir();
        if(!cacheDir.exists())
            cacheDir.mkdirs();
    }

    /**
     * The name is the URL's hashCode and can be negative, e.g. "-1234567". URLs with equal hashes
     * share one file. The file may not exist yet.
     */
    public File getFile(String url){
        //Images are identified by the hash code of their URL
        String filename = String.valueOf(url.hashCode());
        File f = new File(cacheDir, filename);
        return f;
    }

}
