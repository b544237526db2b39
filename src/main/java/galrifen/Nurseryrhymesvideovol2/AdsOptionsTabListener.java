/*
 * Re-runs Ads_options.highlightTabs on the stored TabHost after every tab change; the new tab's id
 * is not used.
 */
package galrifen.Nurseryrhymesvideovol2;

import android.widget.TabHost;

class AdsOptionsTabListener implements TabHost.OnTabChangeListener {
    
	 private final TabHost tabHost;
	 
	 final Ads_options adsOptions;
	 
	 AdsOptionsTabListener(Ads_options ad, TabHost tabHost){
		 adsOptions = ad;
		   this.tabHost = tabHost;
	 }

	
	@Override
	public void onTabChanged(String tabId) {
		 Ads_options.highlightTabs(tabHost);
	}

}
