/*
 * Runs when the MoPub SDK finishes initialising: it sets NotesHelper's shared sdkInitialized flag,
 * then asks the given ads manager to load an interstitial ad.
 */
package app.util.action;

import com.mopub.common.SdkInitializationListener;
import com.ixlalin.notepad.appUtils.AdsManager;
import com.ixlalin.notepad.appUtils.NotesHelper;

public final class AdsSdkInitListener implements SdkInitializationListener {
    public final AdsManager adsManager;

    public AdsSdkInitListener(AdsManager adsManager) {
        this.adsManager = adsManager;
    }

    @Override
    public final void onInitializationFinished() {
        // Set first, so the flag already reads true while the ad load runs.
        NotesHelper.sdkInitialized = true;
        this.adsManager.loadInterstitialAd();
    }
}
