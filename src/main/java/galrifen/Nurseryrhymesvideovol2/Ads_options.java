/*
 * Hosts the three ad activities as tabs and styles the tab strip. highlightTabs gives every tab
 * bold text, bottom padding and a common background, then a second background for the current tab.
 * The tab-change listener is attached before the tabs are added.
 */
package galrifen.Nurseryrhymesvideovol2;

import android.app.TabActivity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.TabHost;
import android.widget.TextView;

public class Ads_options extends TabActivity
{

	public static void highlightTabs(final TabHost tabhost)
	{
	    for(int i=0;i<tabhost.getTabWidget().getChildCount();i++)
	    {
	        tabhost.getTabWidget().getChildAt(i).setBackgroundResource(R.drawable.button_selector_tab1);
	        TextView tv = (TextView) tabhost.getTabWidget().getChildAt(i).findViewById(android.R.id.title);
	        tv.setTypeface(null, Typeface.BOLD);
	        tv.setPadding(0,0,0, 10);
	    }
	    // Runs after the loop so the current tab's background overrides the shared one; from
	    // onCreate this happens with the first added tab current.
	    tabhost.getTabWidget().getChildAt(tabhost.getCurrentTab()).setBackgroundResource(R.drawable.button_selector_tab2);
	}
	
	
    @SuppressWarnings("deprecation")
	@Override
    protected void onCreate(Bundle savedInstanceState) 
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ads_option);
        
        TabHost 			tabHost1 		= 			(TabHost)findViewById(android.R.id.tabhost);
        TabHost.TabSpec 	tabSpec1		= 			tabHost1.newTabSpec("Nursery Rhymes");
        TabHost.TabSpec 	tabSpec2		= 			tabHost1.newTabSpec("Educational");
        TabHost.TabSpec 	tabSpec3		= 			tabHost1.newTabSpec("Galrifen");
        
        tabSpec1.setIndicator("Nursery Rhymes");
        // Each tab's content is an Intent, so the host starts that activity inside the tab.
        tabSpec1.setContent(new Intent(this, AdsActivity.class));
        
        
        
        tabSpec2.setIndicator("Educational");
        tabSpec2.setContent(new Intent(this, AdsActivity2.class));
        
        tabSpec3.setIndicator("Galrifen");
        tabSpec3.setContent(new Intent(this, AdsActivity3.class));
        tabHost1.setOnTabChangedListener(new AdsOptionsTabListener(this, tabHost1));
        
        tabHost1.addTab(tabSpec1);
        tabHost1.addTab(tabSpec2);
        tabHost1.addTab(tabSpec3);
        
        highlightTabs(tabHost1);
    }

}
