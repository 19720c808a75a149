// Stand-in for the ads SDK (com.google.android.gms.ads): an ad's callbacks; none does anything unless overridden.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClosed() {
    }
}
