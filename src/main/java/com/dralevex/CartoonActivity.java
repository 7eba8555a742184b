/*
 * Shows one cartoon as five stacked pages in a scrolling MyView, with an advertising banner pinned
 * to the bottom. onCreate reads the cartoon index and the flat resource list from the launching
 * Intent and copies that cartoon's five page IDs into MyView. It then builds an AdView banner and,
 * as a fallback, a CaulyAdView that is attached only when the AdView reports a failure. onDestroy
 * stops MyView's redraw loop before recycling its bitmaps, then destroys the AdView.
 */
package com.dralevex;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.fsn.cauly.CaulyAdInfo;
import com.fsn.cauly.CaulyAdInfoBuilder;
import com.fsn.cauly.CaulyAdView;
import com.fsn.cauly.CaulyAdViewListener;

import net.daum.adam.publisher.AdView;
import net.daum.adam.publisher.impl.AdError;

public class CartoonActivity extends Activity {
    public static final String LOGTAG = "BannerTypeJava";
    public RelativeLayout relativeLayout = null;
    public AdView adView = null;

    // instance of AdInfo and CaulyAdView
    private CaulyAdView javaAdView = null;
    CaulyAdViewListener caulyListener;

    int width;
    int height;

    Bitmap bitmap;
    Bitmap bitmap2;
    Bitmap bitmap3;
    ImageView cartoon;
    ImageView cartoon2;
    ImageView cartoon3;
    Point pt;
    RelativeLayout llayout11;
    /**
     * Page view whose handler loop and five bitmaps are released in onDestroy, so it must still be
     * set when the activity is destroyed.
     */
    MyView view;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        // Defaults to cartoon 0 when the extra is absent.
        int number = intent.getIntExtra("cartoonNumber",0);
        // This extra is required: getIntArrayExtra returns null when it is missing, and the copy
        // loop below then throws.
        int[] arr = intent.getIntArrayExtra("cartoonList");

        view = new MyView(this);
        // five consecutive pages per cartoon
        int[] res = new int[5];
        // The list is flat, with five IDs per cartoon. Cartoon 2 reads indexes 10 to 14, so arr
        // must hold at least number*5+5 entries or this throws ArrayIndexOutOfBoundsException.
        for(int i = 0; i < 5 ; i++){
            res[i] = arr[number*5+i];
        }
        // Decodes and scales all five pages immediately, before the view is attached to any
        // layout.
        view.setResourceArray(res);

        CaulyAdInfo adInfo = new CaulyAdInfoBuilder("YOUR_CAULY_APP_CODE").effect("RightSlide").bannerHeight("Proportional").build();

        // Built and configured now but not added to the layout; the AdView failure listener adds
        // it later.
        javaAdView = new CaulyAdView(this);
        javaAdView.setAdInfo(adInfo);

        // Every callback only logs; none of them changes the layout or retries a request.
        caulyListener = new CaulyAdViewListener() {
            @Override
            public void onReceiveAd(CaulyAdView ad, boolean isChargeableAd) {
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



        relativeLayout = new RelativeLayout(this);
        adView = new AdView(this);

        adView.setOnAdClickedListener(new AdView.OnAdClickedListener() {
            public void OnAdClicked() {
                Log.i(LOGTAG, "광고를 클릭했습니다.");
            }
        });

        // 광고 받기 실패 리스너
        adView.setOnAdFailedListener(new AdView.OnAdFailedListener() {
            public void OnAdFailed(AdError adErrorCode, String errorMsg) {
                Log.w(LOGTAG, errorMsg);

                // The AdView keeps requesting and can fail again, and adding a view that already
                // has a parent throws IllegalStateException. This check therefore attaches the
                // fallback banner at most once.
                if(javaAdView.getParent() != relativeLayout) {
                    RelativeLayout.LayoutParams adParam = new RelativeLayout.LayoutParams(
                            RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

                    adParam.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

                    relativeLayout.addView(javaAdView, adParam);
                }
            }
        });

        adView.setOnAdLoadedListener(new AdView.OnAdLoadedListener() {
            public void OnAdLoaded() {
                Log.i(LOGTAG, "광고가 정상적으로 로딩되었습니다.");
            }
        });

        adView.setOnAdWillLoadListener(new AdView.OnAdWillLoadListener() {
            public void OnAdWillLoad(String url) {
                Log.i(LOGTAG, "광고를 불러옵니다. : " + url);
            }
        });

        adView.setOnAdClosedListener(new AdView.OnAdClosedListener() {
            public void OnAdClosed() {
                Log.i(LOGTAG, "광고를 닫았습니다.");
            }
        });

        adView.setClientId("YOUR_ADAM_CLIENT_ID");
        adView.setRequestInterval(12);
        adView.setAnimationType(AdView.AnimationType.FLIP_HORIZONTAL);
        adView.setVisibility(View.VISIBLE);

        // The AdView spans the full width at the bottom while MyView is anchored to the top. Where
        // they overlap, the banner is drawn on top because it is added after MyView.
        RelativeLayout.LayoutParams adViewParam = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        adViewParam.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

        RelativeLayout.LayoutParams viewParam = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);

        viewParam.addRule(RelativeLayout.ALIGN_PARENT_TOP);

        adView.setLayoutParams(adViewParam);
        view.setLayoutParams(viewParam);

        relativeLayout.addView(view);
        relativeLayout.addView(adView);
        setContentView(relativeLayout);
    }



    @Override
    public void onDestroy(){
        super.onDestroy();

        // Removing the pending message ends MyView's self-rescheduling redraw loop, which would
        // otherwise keep running after the activity is gone. It is done before the bitmaps are
        // recycled so no further invalidate is queued for them.
        view.handler.removeMessages(0);
        view.cartoon.recycle();
        view.cartoon2.recycle();
        view.cartoon3.recycle();
        view.cartoon4.recycle();
        view.cartoon5.recycle();

        // Clearing the references lets the recycled bitmaps and the view be collected; nothing may
        // use view after this point.
        view.cartoon = view.cartoon2 = view.cartoon3 = view.cartoon4 = view.cartoon5 = null;
        view = null;

        // The null check, together with clearing the field, stops a repeated call from destroying
        // the AdView twice.
        if (adView != null) {
            adView.destroy();
            adView = null;
        }
    }
}
