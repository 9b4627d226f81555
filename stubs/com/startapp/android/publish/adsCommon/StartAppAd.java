/*
 * Stand-in for the StartApp ad SDK's StartAppAd: there is no ad network here, so an ad that is
 * asked for is logged and never shown.
 */
package com.startapp.android.publish.adsCommon;

import android.content.Context;
import android.util.Log;

import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;

public class StartAppAd extends Ad {

    public StartAppAd(Context context) {
    }

    public void showAd(AdDisplayListener listener) {
        Log.i("StartAppAd", "ad asked for; no ad network, none shown");
        listener.adNotDisplayed(this);
    }
}
