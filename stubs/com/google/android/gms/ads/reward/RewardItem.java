// Stand-in for the ads SDK (com.google.android.gms.ads.reward): the reward that a watched video grants.
package com.google.android.gms.ads.reward;

public final class RewardItem {
    RewardItem() {
    }
}
