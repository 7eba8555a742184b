// Stand-in for the AdAm ad SDK, which is not to be had here. There is no ad server, so once the banner is on a
// window, where it would ask for an ad, it reports to its failure listener that none came; nothing else is reported.
package net.daum.adam.publisher;

import android.content.Context;
import android.view.View;

import net.daum.adam.publisher.impl.AdError;

public class AdView extends View {
	public interface OnAdClickedListener {
		void OnAdClicked();
	}

	public interface OnAdFailedListener {
		void OnAdFailed(AdError adErrorCode, String errorMsg);
	}

	public interface OnAdLoadedListener {
		void OnAdLoaded();
	}

	public interface OnAdWillLoadListener {
		void OnAdWillLoad(String url);
	}

	public interface OnAdClosedListener {
		void OnAdClosed();
	}

	public enum AnimationType {
		FLIP_HORIZONTAL
	}

	OnAdFailedListener failedListener;

	public AdView(Context context) {
		super(context);
	}

	public void setOnAdClickedListener(OnAdClickedListener listener) {
	}

	public void setOnAdFailedListener(OnAdFailedListener listener) {
		failedListener = listener;
	}

	public void setOnAdLoadedListener(OnAdLoadedListener listener) {
	}

	public void setOnAdWillLoadListener(OnAdWillLoadListener listener) {
	}

	public void setOnAdClosedListener(OnAdClosedListener listener) {
	}

	/**
	 * Ignored, as are the interval, animation and other listeners, unlike the real AdAm banner,
	 * which uses them.
	 */
	public void setClientId(String clientId) {
	}

	public void setRequestInterval(int seconds) {
	}

	public void setAnimationType(AnimationType type) {
	}

	public void destroy() {
		failedListener = null;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// with no ad to show, the banner takes no height
		setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), 0);
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		if (failedListener != null)
			failedListener.OnAdFailed(AdError.NO_AD, "no ad server");
	}
}
