/*
 * Holds one ad entry, set once by the constructor and read through getters; the constructor takes
 * the image URL before the link.
 */
package app.imageloader;

public class AdItem 
{
	String 			defaultTag  =	"1";	
	String	id  = "";
	String title = "";
	String link = "";
	String imageUrl = "";
	
	public AdItem(String id, String title, String image, String url)
	{
		this.id = id;
		this.title = title;
		this.link = url;
		this.imageUrl = image;
	}
	
	public String getTitle()
	{
		return title;
	}
	
	public  String getLink()
	{
		return link;
	}
	
	public  String getImageUrl()
	{
		return imageUrl;
	}
	
}
