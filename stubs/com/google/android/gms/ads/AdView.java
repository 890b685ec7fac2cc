package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

/**
 * Stand-in for the AdMob banner view: no ad service is rebuilt here, so this is an empty View and
 * a load never brings an ad.
 */
public class AdView extends View {

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize size) {
    }

    public void setAdUnitId(String id) {
    }

    public void loadAd(AdRequest request) {
        // No ad service: nothing is ever loaded.
    }

    public void pause() {
    }

    public void resume() {
    }

    public void destroy() {
        // Nothing was loaded, so there is nothing to release.
    }
}
