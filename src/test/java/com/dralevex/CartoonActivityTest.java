/*
 * Opens CartoonActivity under Robolectric on a 15-entry page list and reads MyView's fields. It
 * checks that the pages are scaled to the screen width and that dragging scrolls within the five
 * stacked pages and no further. It also checks that destroying the activity recycles the page
 * bitmaps, drops the ad view and clears the handler's pending messages. A second case on a wider
 * screen checks the cap on scaling.
 */
package com.dralevex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.MotionEvent;

@RunWith(RobolectricTestRunner.class)
public class CartoonActivityTest {
	// cartoons 0 and 1 are 48x48 icons, cartoon 2 the five 160x240 pages of j5_03
	static ActivityController<CartoonActivity> openCartoon2() {
		int[] list = new int[15];
		Arrays.fill(list, R.drawable.i5_01);
		for (int i = 0; i < 5; i++)
			list[10 + i] = R.drawable.j5_03a + i;
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), CartoonActivity.class)
				.putExtra("cartoonNumber", 2).putExtra("cartoonList", list);
		return Robolectric.buildActivity(CartoonActivity.class, intent).setup();
	}

	static void assertPages(MyView view, int width, int height) {
		for (Bitmap page : new Bitmap[] { view.cartoon, view.cartoon2, view.cartoon3, view.cartoon4, view.cartoon5 }) {
			assertEquals(width, page.getWidth());
			assertEquals(height, page.getHeight());
		}
	}

	static void touch(MyView view, int action, int y) {
		view.onTouchEvent(MotionEvent.obtain(0, 0, action, 100, y, 0));
	}

	@Test
	public void showsTheCartoonsPagesAtScreenWidthScrollsWithinThemAndFreesThemOnLeaving() {
		ActivityController<CartoonActivity> controller = openCartoon2();
		MyView view = controller.get().view;
		assertEquals(320, view.width);
		assertPages(view, 320, 480);
		MainActivityTest.assertCaulyBannerAtTheBottomOnce(controller.get().relativeLayout);

		touch(view, MotionEvent.ACTION_DOWN, 300);
		touch(view, MotionEvent.ACTION_MOVE, 100);
		// Dragging from y 300 to y 100 moves the pages up by 200.
		assertEquals(-200, view.imgY);
		touch(view, MotionEvent.ACTION_MOVE, -5000);
		// Clamped so the bottom of the 5 × 480 = 2400 px stack meets the view's bottom edge.
		assertEquals(view.height - 5 * 480, view.imgY);
		touch(view, MotionEvent.ACTION_MOVE, 5000);
		assertEquals(0, view.imgY);

		Bitmap page = view.cartoon3;
		controller.destroy();
		assertTrue(page.isRecycled());
		assertNull(controller.get().adView);
		assertFalse(view.handler.hasMessages(0));
	}

	@Config(qualifiers = "w480dp-h800dp")
	@Test
	public void scalesPagesUpByAtMost225() {
		// At 480 px wide, 160 px pages would need a factor of 3; the cap of 2.25 gives 360 × 540
		// instead.
		assertPages(openCartoon2().get().view, 360, 540);
	}
}
