// Stand-in for Google Mobile Ads (an ad service, not rebuilt): nothing to start, so it only logs.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class MobileAds {
    public static void initialize(Context context) {
        Log.i("MobileAds", "No ad service here; initialized for " + context.getPackageName());
    }
}
