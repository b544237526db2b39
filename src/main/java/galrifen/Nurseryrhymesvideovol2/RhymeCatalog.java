/*
 * Holds a fixed list of eleven rhymes as two parallel arrays, where one index gives both a raw
 * resource file name and its display title.
 */
package galrifen.Nurseryrhymesvideovol2;

public class RhymeCatalog {
	String[] rhymeFileNames = {
			"ambulance",
			"london_bridge",
			"miss_poly",
			"number",
			"season",
			"police_car",
			"this_old_man",
			"twinkle_twinkle",
			"wheels_on_bus",
			"color",
			"brush"
	};
	
	String[] rhymeTitles = {
			"Ambulance",
			"London Bridge",
			"Miss Poly",
			"5 Fluffy Dogs",
			"Season",
			"Police Car",
			"This Old Man",
			"Twinkle Twinkle",
			"Wheels On Bus",
			"Colors",
			"Brush"
	};
	
	/**
	 * Counts file names only, so rhymeTitles must keep the same length and order.
	 */
	int count(){
		return rhymeFileNames.length;
	}
	
	String getTitle(int position){
		return rhymeTitles[position];
	}
	
	String getFileName(int position){
		return rhymeFileNames[position];
	}
}
