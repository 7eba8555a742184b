/*
 * Shows the episode list of one book, whose number comes from the launching intent's "bookname"
 * extra and is 1 if that is absent. Page drawables are looked up by name in order until one is
 * missing, and every five pages make one episode row with its own icon and a numbered title.
 * Tapping a row starts CartoonActivity with the row's zero-based position and the whole book's
 * page array, not just that episode's pages.
 */
package com.dralevex;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleAdapter;

public class cartoonlistActivity extends Activity {
	int[] cartoonList;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.cartoonlist);

		int book = getIntent().getIntExtra("bookname", 1);

		// the book's pages in order, five per cartoon (j<book>_<NN>a..e)
		List<Integer> pages = new ArrayList<Integer>();
		int id;
		// getIdentifier gives 0 for a name with no drawable, which ends the loop. With 75 pages
		// found for book 4, the next name tried is j4_16a, since 75 / 5 + 1 = 16 and 75 % 5 = 0
		// selects 'a'.
		while ((id = drawable(String.format("j%d_%02d%c", book, pages.size() / 5 + 1, 'a' + pages.size() % 5))) != 0)
			pages.add(id);
		cartoonList = new int[pages.size()];
		for (int i = 0; i < cartoonList.length; i++)
			cartoonList[i] = pages.get(i);

		List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
		// Integer division leaves a last episode of fewer than five pages out of the list.
		for (int n = 1; n <= cartoonList.length / 5; n++) {
			Map<String, Object> row = new HashMap<String, Object>();
			row.put("icon", drawable(String.format("i%d_%02d", book, n)));
			row.put("title", getString(R.string.cartoontitle, n));
			rows.add(row);
		}

		ListView listView = (ListView) findViewById(R.id.listView);
		listView.setAdapter(new SimpleAdapter(this, rows, R.layout.cartoonlistcell,
				new String[] { "icon", "title" }, new int[] { R.id.cartoonicon, R.id.cartoontitle }));
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View v, int position, long rowId) {
				Intent intent = new Intent(getApplicationContext(), CartoonActivity.class);
				intent.putExtra("cartoonNumber", position);
				intent.putExtra("cartoonList", cartoonList);
				startActivity(intent);
			}
		});
	}

	int drawable(String name) {
		return getResources().getIdentifier(name, "drawable", getPackageName());
	}
}
