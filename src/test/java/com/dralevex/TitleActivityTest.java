/*
 * Checks that the title screen shows an image first. One second after it is built, it must start
 * MainActivity and finish itself, with nothing started before then.
 */
package com.dralevex;

import static android.os.Looper.getMainLooper;
import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import android.content.Intent;
import android.os.SystemClock;
import android.view.ViewGroup;
import android.widget.ImageView;

@RunWith(RobolectricTestRunner.class)
public class TitleActivityTest {
	@Test
	public void showsTheTitleForOneSecondThenTheBookshelf() {
		// Read before the activity is built, so the wait below is measured from a point no later
		// than when the handover was scheduled.
		long start = SystemClock.uptimeMillis();
		titleActivity activity = Robolectric.buildActivity(titleActivity.class).setup().get();
		ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
		assertTrue(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0) instanceof ImageView);

		// Advances the looper to 1 ms short of one second after start.
		shadowOf(getMainLooper()).idleFor(start + 999 - SystemClock.uptimeMillis(), MILLISECONDS);
		assertNull(app.getNextStartedActivity());
		assertFalse(activity.isFinishing());

		// The further 1000 ms ends well past the one-second mark.
		shadowOf(getMainLooper()).idleFor(1000, MILLISECONDS);
		Intent next = app.getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(activity.isFinishing());
	}
}
