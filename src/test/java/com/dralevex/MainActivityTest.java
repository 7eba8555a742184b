/*
 * Checks MainActivity's bookshelf and banners. Each of the five book views starts
 * cartoonlistActivity with its 1-based book number, and the options menu holds Settings. Because
 * the AdAm banner here never gets an ad, exactly one Cauly banner must sit at the bottom of the
 * main layout. That Cauly check is shared with CartoonActivityTest, whose layout must keep the
 * same rule.
 */
package com.dralevex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowLog;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import com.fsn.cauly.CaulyAdView;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	@Test
	public void tappingABookOpensItsEpisodeList() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		int[] books = { R.id.book01, R.id.book02, R.id.book03, R.id.book04, R.id.book05 };
		for (int n = 1; n <= 5; n++) {
			activity.findViewById(books[n - 1]).performClick();
			// getNextStartedActivity takes the intent off the queue, so each pass sees only the
			// click it just made.
			Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
			assertEquals(cartoonlistActivity.class.getName(), intent.getComponent().getClassName());
			assertEquals(n, intent.getIntExtra("bookname", 0));
		}
	}

	@Test
	public void optionsMenuHoldsSettings() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		RoboMenu menu = new RoboMenu(activity);
		assertTrue(activity.onCreateOptionsMenu(menu));
		assertEquals("Settings", menu.findItem(R.id.action_settings).getTitle().toString());
	}

	@Test
	public void failedAdAmBannerGivesWayToCaulyOnce() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		RelativeLayout layout = (RelativeLayout) activity.findViewById(R.id.mainLayout);
		RelativeLayout.LayoutParams adAm = (RelativeLayout.LayoutParams) activity.adView.getLayoutParams();
		assertEquals(RelativeLayout.TRUE, adAm.getRules()[RelativeLayout.ALIGN_PARENT_BOTTOM]);
		assertCaulyBannerAtTheBottomOnce(layout);

		// AdAm fails again when it is put back on the window: the Cauly banner stays the only one
		layout.removeView(activity.adView);
		layout.addView(activity.adView);
		assertCaulyBannerAtTheBottomOnce(layout);
	}

	// the Cauly banner stands at the bottom once, and its listener has logged that it got no ad either
	static void assertCaulyBannerAtTheBottomOnce(RelativeLayout layout) {
		int found = 0;
		for (int i = 0; i < layout.getChildCount(); i++) {
			View child = layout.getChildAt(i);
			if (child instanceof CaulyAdView) {
				RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) child.getLayoutParams();
				// RelativeLayout.TRUE, which is -1, in a rule slot means that rule is set.
				assertEquals(RelativeLayout.TRUE, params.getRules()[RelativeLayout.ALIGN_PARENT_BOTTOM]);
				found++;
			}
		}
		assertEquals(1, found);
		// This passes if the message was logged at any time, so it does not count failures; the
		// count above does that.
		assertTrue(ShadowLog.getLogsForTag("CaulyExample").stream().anyMatch(log -> log.msg.equals("failed to receive banner AD.")));
	}
}
