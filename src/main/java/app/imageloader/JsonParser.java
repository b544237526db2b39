/*
 * Sends one HTTP request with the Apache client, either as a form-encoded POST or as a GET with
 * the pairs appended as a query string. It reads the whole response body into a string and parses
 * that as a JSONObject. Errors at each stage are printed or logged instead of thrown. The stream,
 * text and result are static fields shared by every instance, and each call resets them before its
 * request.
 */
package app.imageloader;

import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonParser 
{
	static InputStream 	inputStream 	= 	null;
	static JSONObject 	jsonObject 		= 	null;
	static String 		jsonString 		= 	"";
  
    public JSONObject makeHttpRequest(String url, String method, List nameValuePairs) 
    {
    	// Cleared first, so a failed call returns null and not an earlier call's answer.
    	inputStream = null;
    	jsonString = "";
    	jsonObject = null;
    	try 
    	{
            if(method == "POST")
            {
                DefaultHttpClient httpClient = new DefaultHttpClient();
                HttpPost httpPost = new HttpPost(url);
                
                // The pairs become an application/x-www-form-urlencoded request body.
                httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
                HttpResponse httpResponse = httpClient.execute(httpPost);
                HttpEntity httpEntity = httpResponse.getEntity();
                inputStream = httpEntity.getContent();         
            }
            else if(method == "GET"){
                DefaultHttpClient httpClient = new DefaultHttpClient();
                // Pairs a=1 and b=2 are formatted as a=1&b=2, giving url?a=1&b=2. With no pairs
                // the URL ends in a bare question mark.
                String paramString = URLEncodedUtils.format(nameValuePairs, "utf-8");
                url = url + "?" + paramString;
                HttpGet httpGet = new HttpGet(url);
                HttpResponse httpResponse = httpClient.execute(httpGet);
                HttpEntity httpEntity = httpResponse.getEntity();
                inputStream = httpEntity.getContent();
            }           
        } 
    	catch (UnsupportedEncodingException e) 
        {
            e.printStackTrace();
        }
        catch (ClientProtocolException e) 
        {
            e.printStackTrace();
        } 
        catch (IOException e) 
        {
            e.printStackTrace();
        }
        
        try
        {
            // Decodes the body as ISO-8859-1 through an 8-character buffer. A newline is re-added
            // after each line, which JSON parsing treats as whitespace.
            BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, "iso-8859-1"), 8);
            StringBuilder stringBuilder = new StringBuilder();
            String line = null;
            while ((line = reader.readLine()) != null) 
            {
                stringBuilder.append(line + "\n");
            }
            inputStream.close();
            jsonString = stringBuilder.toString();
        }
        catch(Exception e)
        {
        	// If reading fails, or no request was sent, jsonString stays empty.
        	Log.e("Buffer Error", "Error converting result " + e.toString());
        }
        
        try
        {
        	// If parsing fails, null is returned.
        	jsonObject = new JSONObject(jsonString);
        } 
        catch(JSONException e)
        {
        	Log.e("JSON Parser", "Error parsing data " + e.toString());
        }
        // Null unless this call has parsed successfully.
        return jsonObject;
    }
}
