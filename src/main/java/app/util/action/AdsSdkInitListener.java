package app.util.action;

import com.mopub.common.SdkInitializationListener;
import com.ixlalin.notepad.appUtils.AdsManager;
import com.ixlalin.notepad.appUtils.NotesHelper;

import java.util.Objects;

public final class AdsSdkInitListener implements SdkInitializationListener {
    public final AdsManager adsManager;

    public AdsSdkInitListener(AdsManager adsManager) {
        this.adsManager = adsManager;
    }

    @Override
    public final void onInitializationFinished() {
        AdsManager adsManager = this.adsManager;
        Objects.requireNonNull(adsManager);
        // The shared ready flag is raised before the first interstitial load is requested, once
        // the ad SDK finishes initializing.
        NotesHelper.sdkInitialized = true;
        adsManager.loadInterstitialAd();
    }
}
