/*
 * Supplies the launch and text-reading helpers the other tests use. It also has one test that
 * prints the main screen's title, header and, for each row, its word, pronunciation and meanings,
 * indenting each meaning line by two spaces.
 */
package com.welvozo.activity;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.welvozo.codeMonkeyConqueror.word.ok.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app as its host does: the launcher's splash, its delayed step, then the main screen
 * it hands over to, which is printed.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp
{
	public static MainActivity launch()
	{
		IniteActivity splash = Robolectric.buildActivity(IniteActivity.class).setup().get();
		// 200 ms of looper time lets the splash's posted step start the main screen. The intent it
		// sent, extras included, then builds MainActivity.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
		Intent intent = shadowOf(splash).getNextStartedActivity();
		return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
	}

	public static String text(View view, int id)
	{
		// Fails with ClassCastException when the view found is not a TextView, and
		// NullPointerException when no view under view has that id.
		return ((TextView) view.findViewById(id)).getText().toString();
	}

	@Test
	public void start()
	{
		MainActivity main = launch();
		System.out.println(main.getTitle());
		System.out.println(text(main.getWindow().getDecorView(), R.id.firstView));
		ListView lv = (ListView) main.findViewById(R.id.lv);
		for(int i = 0; i < lv.getAdapter().getCount(); i++)
		{
			View row = lv.getAdapter().getView(i, null, lv);
			System.out.println(text(row, R.id.word) + "  " + text(row, R.id.pronounce));
			System.out.println("  " + text(row, R.id.means).replace("\n", "\n  "));
		}
	}
}
