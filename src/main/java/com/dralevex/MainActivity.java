/*
 * Home screen that inflates activity_main and turns five book images into buttons. Tapping a book
 * starts cartoonlistActivity with the integer extra bookname set to 1 through 5 for book01 to
 * book05. The same bottom banner arrangement as CartoonActivity is attached to the mainLayout
 * RelativeLayout. The AdView is the primary banner, and the CaulyAdView is built up front but
 * added only when the AdView reports a failure; onDestroy destroys the AdView.
 */
package com.dralevex;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.fsn.cauly.CaulyAdInfo;
import com.fsn.cauly.CaulyAdInfoBuilder;
import com.fsn.cauly.CaulyAdView;
import com.fsn.cauly.CaulyAdViewListener;

import net.daum.adam.publisher.AdView;
import net.daum.adam.publisher.impl.AdError;

public class MainActivity extends Activity {
	public static final String LOGTAG = "BannerTypeJava";
	public RelativeLayout relativeLayout = null;
	public AdView adView = null;
	
	// instance of AdInfo and CaulyAdView
	private CaulyAdView javaAdView = null;
	CaulyAdViewListener caulyListener;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		// The layout root must be this RelativeLayout. The banner's alignment rules depend on it,
		// and the failure listener compares javaAdView's parent against it.
		relativeLayout = (RelativeLayout)findViewById(R.id.mainLayout);
		
		CaulyAdInfo adInfo = new CaulyAdInfoBuilder("YOUR_CAULY_APP_CODE").effect("RightSlide").bannerHeight("Proportional").build();//띄울 배너정보 설정
		
		// Configured here but left detached until the AdView's failure callback needs it.
		javaAdView = new CaulyAdView(this);
		javaAdView.setAdInfo(adInfo);//배너광고 건다 

		
		caulyListener = new CaulyAdViewListener() {
		    @Override
			public void onReceiveAd(CaulyAdView ad, boolean isChargeableAd) {
				// isChargeableAd false is logged as a free banner and true as a normal one;
				// neither value changes behaviour.
				if(!isChargeableAd){
					Log.d("CaulyExample", "free banner AD received.");
				} else {
					Log.d("CaulyExample", "normal banner AD received.");
				}
			}		
		    @Override
			public void onFailedToReceiveAd(CaulyAdView ad, int errorCode, String errorMsg) {
				Log.d("CaulyExample", "failed to receive banner AD.");
			}
		    @Override
			public void onShowLandingScreen(CaulyAdView ad) {
				Log.d("CaulyExample", "banner AD landing screen opened.");
			}
		    @Override
			public void onCloseLandingScreen(CaulyAdView ad) {
				Log.d("CaulyExample", "banner AD landing screen closed.");
			}
		    
		    public void onReloadJavaAdView(View v) {
		    	javaAdView.reload();
		    }
		};
		javaAdView.setAdViewListener(caulyListener);


		adView = new AdView(this);
		
		//광고 클릭 리스너
		adView.setOnAdClickedListener(new AdView.OnAdClickedListener() {
			public void OnAdClicked() {
				Log.i(LOGTAG,"광고를 클릭했습니다.");
			}
		});
		
		// 광고 받기 실패 리스너
		adView.setOnAdFailedListener(new AdView.OnAdFailedListener() {
			public void OnAdFailed(AdError adErrorCode, String errorMsg) {
				Log.w(LOGTAG, errorMsg);
				
				// Failures can repeat on every request, and addView on a child that already has a
				// parent throws IllegalStateException, so this check attaches the fallback only
				// once.
				if(javaAdView.getParent() != relativeLayout) {
					RelativeLayout.LayoutParams adParam = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
					
					// Bottom alignment puts the fallback banner in the same place as the AdView.
					adParam.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
					
					relativeLayout.addView(javaAdView, adParam);
				}
			}
		});
		
		//정상 로드 리스너
		adView.setOnAdLoadedListener(new AdView.OnAdLoadedListener() {
			public void OnAdLoaded() {
				Log.i(LOGTAG,"광고가 정상적으로 로딩되었습니다.");
			}
		});
		
		//광고 다운로드 전처리 리스너(String은 광고 URL)
		adView.setOnAdWillLoadListener(new AdView.OnAdWillLoadListener() {
			public void OnAdWillLoad(String url) {
				Log.i(LOGTAG,"광고를 불러옵니다. : " + url);
			}
		});
		
		//광고 닫기 리스너
		adView.setOnAdClosedListener(new AdView.OnAdClosedListener() {
			public void OnAdClosed() {
				Log.i(LOGTAG,"광고를 닫았습니다.");
			}
		});
		
		adView.setClientId("YOUR_ADAM_CLIENT_ID");
		adView.setRequestInterval(12);
		adView.setAnimationType(AdView.AnimationType.FLIP_HORIZONTAL);
		adView.setVisibility(View.VISIBLE);
		
		// Full width at the bottom of mainLayout. It is added after the inflated children, so it
		// is drawn above any of them that it overlaps.
		RelativeLayout.LayoutParams adViewParam = new RelativeLayout.LayoutParams(
																RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		adViewParam.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

		RelativeLayout.LayoutParams viewParam = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);

		viewParam.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		
		adView.setLayoutParams(adViewParam);

		relativeLayout.addView(adView);
		
		ImageView book1 = (ImageView) findViewById(R.id.book01);
		ImageView book2 = (ImageView) findViewById(R.id.book02);
		ImageView book3 = (ImageView) findViewById(R.id.book03);
		ImageView book4 = (ImageView) findViewById(R.id.book04);
		ImageView book5 = (ImageView) findViewById(R.id.book05);
		ImageView ad = (ImageView) findViewById(R.id.ad);
		
		// All five books share one listener, which tells them apart by view ID.
		book1.setOnClickListener(m_Listener);
		book2.setOnClickListener(m_Listener);
		book3.setOnClickListener(m_Listener);
		book4.setOnClickListener(m_Listener);
		book5.setOnClickListener(m_Listener);
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		// Returning true lets the inflated menu be shown.
		return true;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Guards against destroying the AdView twice; the reference is cleared afterwards.
		if (adView != null) {
			adView.destroy();
			adView = null;
		}
	}
	
	
	/**
	 * Initialised as a field, so it already exists when onCreate registers it on the books.
	 */
	View.OnClickListener m_Listener = new View.OnClickListener() {
		public void onClick(View v) 
		{
			Intent intent = new Intent(getApplicationContext(),cartoonlistActivity.class);
		    
			// An unmatched ID adds no bookname extra but still starts the activity. In the code
			// shown, this listener is attached only to the five books.
			switch (v.getId()) 
			{
			case R.id.book01: {
				intent.putExtra("bookname", 1);			
				break;
			}
			case R.id.book02: {
				intent.putExtra("bookname", 2);
				break;
			}
			case R.id.book03: {
				intent.putExtra("bookname", 3);
				break;
			}
			case R.id.book04: {
				intent.putExtra("bookname", 4);
				break;
			}
			case R.id.book05: {
				intent.putExtra("bookname", 5);
				break;
			}
			}
			startActivity(intent);
		}
	};
}
