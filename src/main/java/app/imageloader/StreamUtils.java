package app.imageloader;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class StreamUtils 
{

	
    /**
     * @param in The input stream to get the data.     
     * @param out The output stream to write the data.
     */
    public static void copyStream(InputStream in, OutputStream out) throws IOException
    {
    	// Copies in 1024-byte chunks until read returns -1. An exception ends the copy and reaches
    	// the caller.
    	// Neither stream is closed here.
        byte[] buffer = new byte[1024];

        int len;
        while ((len = in.read(buffer, 0, buffer.length)) != -1)
        {
                out.write(buffer, 0, len);
        }
    }
}
