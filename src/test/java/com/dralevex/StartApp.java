/*
 * Drives the app screen by screen the way a user would, building each screen only after the
 * previous one asked for it. next() takes the last intent the app started, builds that activity
 * with it through Robolectric's full setup and prints it. Each step therefore depends on the click
 * before it having started exactly one activity. show and print walk the content view depth-first,
 * printing one line per view with its class, app id name, text, size and position.
 */
package com.dralevex;

import static android.os.Looper.getMainLooper;
import static java.util.concurrent.TimeUnit.SECONDS;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

/**
 * The README's start, not a test: starts the app under Robolectric at its launcher, titleActivity, which hands over
 * to the bookshelf after 1 s. -Dbook=N then taps book N, and -Depisode=P row P of its episode list. Each screen the
 * app opens is printed as its views, with the app's log.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
	@Test
	public void start() throws Exception {
		// Sends Log output to standard out so the app's log lines fall between the printed
		// screens.
		ShadowLog.stream = System.out;
		show(Robolectric.buildActivity(titleActivity.class).setup().get());
		shadowOf(getMainLooper()).idleFor(1, SECONDS);
		Activity screen = next();
		String book = System.getProperty("book");
		if (book == null)
			return;
		int[] books = { R.id.book01, R.id.book02, R.id.book03, R.id.book04, R.id.book05 };
		// Book numbers are 1-based: -Dbook=1 taps book01, and any value outside 1 to 5 throws.
		screen.findViewById(books[Integer.parseInt(book) - 1]).performClick();
		screen = next();
		String episode = System.getProperty("episode");
		if (episode == null)
			return;
		ListView list = (ListView) screen.findViewById(R.id.listView);
		int p = Integer.parseInt(episode);
		// Episode numbers are zero-based positions, so -Depisode=0 opens Episode 1. The position
		// also serves as the row id.
		list.performItemClick(list.getAdapter().getView(p, null, list), p, p);
		next();
	}

	static Activity next() throws ClassNotFoundException {
		// This is null when nothing was started, which makes the next line throw.
		Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
		show(activity);
		return activity;
	}

	static void show(Activity activity) {
		System.out.println("== screen: " + activity.getClass().getSimpleName() + " \"" + activity.getTitle() + "\"");
		print(activity.findViewById(android.R.id.content), "");
	}

	static void print(View view, String indent) {
		String line = indent + view.getClass().getSimpleName();
		// App ids carry 0x7f in their top byte. Framework ids and View.NO_ID (-1, top byte 0xff)
		// are not named.
		if ((view.getId() >>> 24) == 0x7f)
			line += " @id/" + view.getResources().getResourceEntryName(view.getId());
		if (view instanceof TextView)
			line += " \"" + ((TextView) view).getText() + "\"";
		System.out.println(line + " " + view.getWidth() + "x" + view.getHeight() + " at " + view.getLeft() + "," + view.getTop());
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				print(((ViewGroup) view).getChildAt(i), indent + "  ");
	}
}
