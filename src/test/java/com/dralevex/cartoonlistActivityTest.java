/*
 * Opens book 4's episode list and checks the row count and one row's title and icon. It also
 * checks that tapping that row starts CartoonActivity with the row's position and all of the
 * book's page ids.
 */
package com.dralevex;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

@RunWith(RobolectricTestRunner.class)
public class cartoonlistActivityTest {
	@Test
	public void listsTheBooksEpisodesAndOpensTheTappedOne() {
		Intent start = new Intent(RuntimeEnvironment.getApplication(), cartoonlistActivity.class).putExtra("bookname", 4);
		cartoonlistActivity activity = Robolectric.buildActivity(cartoonlistActivity.class, start).setup().get();
		ListView list = (ListView) activity.findViewById(R.id.listView);
		// 15 rows means book 4 has 75 pages, j4_01a to j4_15e.
		assertEquals(15, list.getAdapter().getCount());

		// Position 6 is the seventh row, titled with n = 7 and showing icon i4_07.
		View row = list.getAdapter().getView(6, null, list);
		assertEquals("Episode 7", ((TextView) row.findViewById(R.id.cartoontitle)).getText().toString());
		assertEquals(R.drawable.i4_07, ((Map<?, ?>) list.getAdapter().getItem(6)).get("icon"));

		list.performItemClick(row, 6, 6);
		Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(CartoonActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals(6, intent.getIntExtra("cartoonNumber", -1));
		int[] pages = intent.getIntArrayExtra("cartoonList");
		assertEquals(75, pages.length);
		for (int i = 0; i < pages.length; i++)
			assertEquals(R.drawable.j4_01a + i, pages[i]);
	}
}
