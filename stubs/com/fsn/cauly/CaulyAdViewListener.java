// Stand-in for the Cauly ad SDK, which is not to be had here: what a banner reports.
package com.fsn.cauly;

public interface CaulyAdViewListener {
	void onReceiveAd(CaulyAdView ad, boolean isChargeableAd);

	void onFailedToReceiveAd(CaulyAdView ad, int errorCode, String errorMsg);

	void onShowLandingScreen(CaulyAdView ad);

	void onCloseLandingScreen(CaulyAdView ad);
}
