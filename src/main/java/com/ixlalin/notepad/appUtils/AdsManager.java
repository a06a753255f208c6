package com.ixlalin.notepad.appUtils;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.MobileAds;
import com.mopub.common.MoPub;
import com.mopub.common.SdkConfiguration;
import com.mopub.common.SdkInitializationListener;
import com.mopub.common.logging.MoPubLog;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubInterstitial;
import com.ixlalin.notepad.R;

import app.util.action.AdsSdkInitListener;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds one interstitial at a time. After the third successful load, dismissing an ad no longer
 * requests another.
 */
public class AdsManager implements MoPubInterstitial.InterstitialAdListener {

    private Context context;
    private Activity activity;
    public MoPubInterstitial interstitialAd;
    private boolean adLoaded = false;
    private int numberOfAdsLoad = 0;

    public static AdsManager adsManager;

    /**
     * Only the first call's context and activity are kept until destroyAdsManager; later arguments
     * are ignored.
     */
    public static AdsManager getInstance(Context context, Activity activity) {

        if (adsManager == null) {
            adsManager = new AdsManager(context, activity);
        }
        return adsManager;
    }

    public AdsManager(Context context, Activity activity) {

        this.context = context;
        this.activity = activity;

        // Every construction starts SDK initialization, so create instances through getInstance.
        initializeMoPubSDK();
    }

    private SdkInitializationListener initSdkListener() {
        return new AdsSdkInitListener(this);
    }

    /**
     * Initialize MoPub SDK to get
     * ready to
     * serve ads
     */
    private void initializeMoPubSDK() {

        // Both the Google Mobile Ads and MoPub SDKs are initialized; the listener receives MoPub's
        // completion.
        SdkConfiguration.Builder configBuilder = new SdkConfiguration.Builder(context.getResources().getString(R.string.live_banner_mopub));
        configBuilder.withLogLevel(MoPubLog.LogLevel.INFO);

        MobileAds.initialize(context);
        MoPub.initializeSdk(context, configBuilder.build(), initSdkListener());
    }

    /**
     * Destroy the interstitial ad once
     * the SDK has been initialized
     */
    public void destroyAdsManager() {

        // Acts only after the SDK-initialized flag is set and this instance has an ad, and clears
        // the flag so a second call does nothing. The instance is let go either way, so the next
        // activity builds its own.
        if (NotesHelper.sdkInitialized && interstitialAd != null) {
            NotesHelper.sdkInitialized = false;
            interstitialAd.destroy();
            interstitialAd = null;
        }
        adsManager = null;
    }

    /**
     * Loading an InterStital Ad
     * using MoPUb SDK
     */
    public void loadInterstitialAd() {

        interstitialAd = new MoPubInterstitial(activity, context.getResources().getString(R.string.live_interstitial_mopub));
        interstitialAd.setInterstitialAdListener(AdsManager.this);

        Map<String, Object> localExtras = new HashMap<>();
        localExtras.put("testDevices", "YOUR_TEST_DEVICE_ID");
        interstitialAd.setLocalExtras(localExtras);

        interstitialAd.load();
    }

    /**
     * This callback is invoked when the interstitial ad is
     * dismissed. Loads another ad while fewer than three
     * ads have been loaded.
     */
    @Override
    public void onInterstitialDismissed(MoPubInterstitial interstitialAd) {

        adLoaded = false;
        interstitialAd.destroy();
        // numberOfAdsLoad counts only successful loads, not requests.
        if (numberOfAdsLoad < 3) {
            loadInterstitialAd();
        }
    }

    /**
     * This callback is invoked when an ad fails to load.
     */
    @Override
    public void onInterstitialFailed(MoPubInterstitial interstitialAd, MoPubErrorCode errorCode) {
        this.interstitialAd.destroy();
        adLoaded = false;
    }

    /**
     * This callback is invoked when an ad is clicked.
     */
    @Override
    public void onInterstitialClicked(MoPubInterstitial interstitialAd) {
    }

    /**
     * This callback is invoked when an ad is loaded.
     */
    @Override
    public void onInterstitialLoaded(MoPubInterstitial interstitialAd) {
        adLoaded = true;
        numberOfAdsLoad++;
    }

    /**
     * This callback is invoked when an ad is shown.
     */
    @Override
    public void onInterstitialShown(MoPubInterstitial interstitialAd) {
        // Clearing the flag stops showInterstitial from showing the same ad again before the next
        // load.
        adLoaded = false;
    }

    /**
     * This method shows the InterStitial Ad
     * if it's loaded otherwise does nothing
     */
    public void showInterstitial() {
        if (interstitialAd != null && adLoaded && interstitialAd.isReady()) {
            interstitialAd.show();
            // The click counter restarts only when an ad is actually shown.
            NotesHelper.clicksCount = 0;
        }
    }
}
