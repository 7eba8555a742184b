// Stand-in for the Cauly ad SDK, which is not to be had here. There is no ad server, so whenever the banner
// would ask for an ad (once it is on a window, and on reload) it reports to its listener that none came.
package com.fsn.cauly;

import android.content.Context;
import android.view.View;

public class CaulyAdView extends View {
	CaulyAdViewListener listener;

	public CaulyAdView(Context context) {
		super(context);
	}

	public void setAdInfo(CaulyAdInfo adInfo) {
	}

	public void setAdViewListener(CaulyAdViewListener listener) {
		this.listener = listener;
	}

	/**
	 * Fails at once with code -1, unlike the real Cauly banner, which requests an ad.
	 */
	public void reload() {
		if (listener != null)
			listener.onFailedToReceiveAd(this, -1, "no ad server");
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// with no ad to show, the banner takes no height
		setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), 0);
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		reload();
	}
}
