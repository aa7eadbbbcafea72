/*
 * Drives the app end to end under Robolectric. Each test starts from the splash through
 * StartApp.launch, then acts through views, menu items, dialogs and keys. It checks the started
 * intents, headers, rows, toasts and the files in a conquer folder beside the app's files
 * directory. Tests write history.txt and num.txt directly to steer what the app reads next. Work
 * that ends off the main thread is awaited with waitFor, and the search helper treats a change in
 * MainActivity.getLastWord as the sign that results have arrived.
 */
package com.welvozo.activity;

import static com.welvozo.activity.StartApp.launch;
import static com.welvozo.activity.StartApp.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActionBar;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.data.mode.DataTransaction;
import com.welvozo.codeMonkeyConqueror.word.ok.R;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowToast;

/**
 * One test a job, each run from the launcher as a user would.
 */
@RunWith(RobolectricTestRunner.class)
public class AppTest
{
	/**
	 * Polls up to 1000 times. Each pass sleeps 10 ms and then runs queued main-looper tasks, so
	 * results posted back from other threads get delivered. The final assert fails the test if the
	 * condition is still false after ten seconds or more.
	 */
	private static void waitFor(BooleanSupplier done) throws InterruptedException
	{
		for(int i = 0; i < 1000 && !done.getAsBoolean(); i++)
		{
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertTrue(done.getAsBoolean());
	}

	private static File conquer(MainActivity main, String name)
	{
		// The folder is a sibling of files/, for example the parent of getFilesDir plus
		// /conquer/history.txt.
		return new File(main.getFilesDir().getParent() + "/conquer/" + name);
	}

	private static ListView rows(MainActivity main)
	{
		return (ListView) main.findViewById(R.id.lv);
	}

	private static String row(ListView lv, int i)
	{
		// Passes no convert view, so the adapter builds row i fresh and the word text is read from
		// that row.
		return text(lv.getAdapter().getView(i, null, lv), R.id.word);
	}

	/** Types the query, presses the button and waits for the rows; returns the Loading intent. */
	private static Intent search(MainActivity main, String query) throws InterruptedException
	{
		((EditText) main.findViewById(R.id.editText)).setText(query);
		main.findViewById(R.id.btn01).performClick();
		// Read right after the click and before waiting, so this is the Loading screen the click
		// opened, not anything started later. The wait ends as soon as getLastWord equals the
		// query.
		Intent loading = shadowOf(main).getNextStartedActivity();
		waitFor(() -> query.equals(main.getLastWord()));
		return loading;
	}

	private static String header(MainActivity main)
	{
		return text(main.getWindow().getDecorView(), R.id.firstView);
	}

	@Test
	public void startHandsRecommendationsToMainScreen()
	{
		IniteActivity splash = Robolectric.buildActivity(IniteActivity.class).setup().get();
		ViewGroup content = (ViewGroup) splash.findViewById(android.R.id.content);
		assertEquals("单词记忆狂", ((TextView) content.getChildAt(0)).getText().toString());
		// Advances the main looper 200 ms so the splash's delayed step runs and starts the main
		// screen.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
		Intent intent = shadowOf(splash).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
		// The recommendations travel as a Parcelable extra named key; 15 rows is the default batch
		// size the other tests also expect.
		DataTransaction dt = intent.getParcelableExtra("key");
		assertEquals(15, dt.getWords().size());
		assertEquals(R.anim.zoomin, shadowOf(splash).getPendingTransitionEnterAnimationResourceId());
		assertTrue(splash.isFinishing());
	}

	@Test
	public void headerTapShowsNewBatchNearHistory() throws Exception
	{
		MainActivity main = launch();
		assertEquals("今日推荐单词，点我换一批哦！", header(main));
		assertEquals(15, rows(main).getAdapter().getCount());
		// A history holding one entry, 100, steers the next batch. The test expects at least two
		// of the five words listed below among the 15 new rows.
		Files.writeString(conquer(main, "history.txt").toPath(), "100#");
		main.findViewById(R.id.firstView).performClick();
		List<String> near = Arrays.asList("cheap", "child", "city", "class", "clean");
		int found = 0;
		for(int i = 0; i < 15; i++)
		{
			found += near.contains(row(rows(main), i)) ? 1 : 0;
		}
		assertTrue(found >= 2);
		// With eight history entries the batch must still have the full 15 rows.
		Files.writeString(conquer(main, "history.txt").toPath(), "100#101#102#103#104#105#106#107#");
		main.findViewById(R.id.firstView).performClick();
		assertEquals(15, rows(main).getAdapter().getCount());
	}

	@Test
	public void searchShowsClosestWords() throws Exception
	{
		MainActivity main = launch();
		// A query with a star finds no exact word. The test expects the closest word, people, on
		// top, 15 rows, and a header saying the word was not found.
		Intent loading = search(main, "pe*ple");
		assertEquals(Loading.class.getName(), loading.getComponent().getClassName());
		assertEquals("people", row(rows(main), 0));
		assertEquals(15, rows(main).getAdapter().getCount());
		assertTrue(header(main).startsWith("没有您要找到单词"));
		// An exact match switches the header to the lookalike message.
		search(main, "people");
		assertEquals("听说这些单词长得很像：", header(main));
		// Pressing the button again with unchanged text must start no new Loading screen.
		main.findViewById(R.id.btn01).performClick();
		assertEquals(null, shadowOf(main).getNextStartedActivity());
		((EditText) main.findViewById(R.id.editText)).setText("ab1");
		main.findViewById(R.id.btn01).performClick();
		assertEquals("嘿  输入只能包含字母和*号哦！", header(main));
	}

	@Test
	public void rowTapShowsSentencesAndRecordsHistory() throws Exception
	{
		MainActivity main = launch();
		search(main, "about");
		shadowOf(rows(main)).performItemClick(0);
		Intent intent = shadowOf(main).getNextStartedActivity();
		SentenceActivity sentences = Robolectric.buildActivity(SentenceActivity.class, intent).setup()
				.get();
		ListView lv = (ListView) sentences.findViewById(R.id.sentence_listview);
		// The sentences are loaded off the main thread, so the adapter appears only after a looper
		// pass.
		waitFor(() -> lv.getAdapter() != null);
		View first = lv.getAdapter().getView(0, null, lv);
		assertEquals(3, lv.getAdapter().getCount());
		assertEquals("1.", text(first, R.id.numId));
		assertEquals("This book is about animals.\n\n这本书是关于动物的。", text(first, R.id.sentenceView));
		// After viewing sentences for about, which has them, the test expects history.txt to exist
		// and be empty.
		assertEquals("", Files.readString(conquer(main, "history.txt").toPath()));

		search(main, "pe*ple");
		shadowOf(rows(main)).performItemClick(0);
		intent = shadowOf(main).getNextStartedActivity();
		sentences = Robolectric.buildActivity(SentenceActivity.class, intent).setup().get();
		assertEquals("对不起哦！没有找到相关例句", ShadowToast.getTextOfLatestToast());
		assertTrue(sentences.isFinishing());
		// Tapping the top row for pe*ple shows the no-sentences toast and finishes that screen.
		// The test then expects history.txt to hold one entry ending in #, the same format the
		// header test writes.
		assertEquals("238#", Files.readString(conquer(main, "history.txt").toPath()));
	}

	@Test
	public void settingsSaveCountAndSearchAgain() throws Exception
	{
		MainActivity main = launch();
		search(main, "people");
		shadowOf(main).clickMenuItem(R.id.action_settings);
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		// The count dialog opens on position 2. Confirming without a change leaves num.txt empty,
		// while picking position 0 writes 5.
		assertEquals(2, dialog.getListView().getCheckedItemPosition());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("", Files.readString(conquer(main, "num.txt").toPath()));
		shadowOf(main).clickMenuItem(R.id.action_settings);
		dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		shadowOf(dialog.getListView()).performItemClick(0);
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("5", Files.readString(conquer(main, "num.txt").toPath()));
		// Saving a new count reruns the last query, so this waits until people comes back with
		// five rows.
		waitFor(() -> "people".equals(main.getLastWord()) && rows(main).getAdapter().getCount() == 5);
	}

	@Test
	public void garbledCountFileKeepsDefault() throws Exception
	{
		MainActivity main = launch();
		// A count file that isn't a number must be ignored, so the default 15 rows still appear.
		Files.writeString(conquer(main, "num.txt").toPath(), "abc");
		search(main, "cat");
		assertEquals(15, rows(main).getAdapter().getCount());
	}

	@Test
	public void helpShowsHowToUseStars()
	{
		MainActivity main = launch();
		shadowOf(main).clickMenuItem(R.id.help);
		assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString()
				.contains("pe*ple"));
	}

	@Test
	public void feedbackOpensMail()
	{
		MainActivity main = launch();
		shadowOf(main).clickMenuItem(R.id.feed_back);
		Intent intent = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_SENDTO, intent.getAction());
		assertEquals("mailto", intent.getData().getScheme());
	}

	@Test
	public void rateOpensMarket()
	{
		MainActivity main = launch();
		shadowOf(main).clickMenuItem(R.id.rate);
		Intent intent = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("market://details?id=com.welvozo.codeMonkeyConqueror.word.ok",
				intent.getDataString());
		// With checking on, Robolectric throws ActivityNotFoundException for an intent that no
		// activity resolves. The second tap therefore checks that the app survives having no
		// market app and stays open.
		shadowOf(main.getApplication()).checkActivities(true);
		shadowOf(main).clickMenuItem(R.id.rate);
		assertFalse(main.isFinishing());
	}

	@Test
	public void aboutShowsVersionAndUpCloses()
	{
		MainActivity main = launch();
		shadowOf(main).clickMenuItem(R.id.about);
		Intent intent = shadowOf(main).getNextStartedActivity();
		AboutActivity about = Robolectric.buildActivity(AboutActivity.class, intent).setup().get();
		String shown = text(about.getWindow().getDecorView(), R.id.about_textview);
		assertTrue(shown.startsWith("单词记忆狂\n\n版本：1.0"));
		assertTrue(shown.contains("开发理念"));
		assertUpCloses(about);
	}

	/**
	 * Checks that the action bar shows the home-as-up flag and that selecting android.R.id.home
	 * finishes the activity.
	 */
	private static void assertUpCloses(android.app.Activity activity)
	{
		ActionBar bar = activity.getActionBar();
		assertTrue((bar.getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
		shadowOf(activity).clickMenuItem(android.R.id.home);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void backAsksBeforeExitMenuKeyAndTouch()
	{
		MainActivity main = launch();
		// Back is delivered as a key-up. The exit dialog must appear without finishing, and only
		// its positive button finishes the screen.
		main.onKeyUp(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("确认退出吗？", shadowOf(dialog).getMessage().toString());
		assertFalse(main.isFinishing());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(main.isFinishing());

		main = launch();
		main.onKeyUp(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MENU));
		shadowOf(Looper.getMainLooper()).idle();
		// The menu key shows a popup. Its view is the last one added to the window manager, and
		// exactly one view in it must carry the exit text.
		List<View> views = ((ShadowWindowManagerImpl) Shadow.extract(main.getWindowManager())).getViews();
		ArrayList<View> items = new ArrayList<View>();
		views.get(views.size() - 1).findViewsWithText(items, "退出", View.FIND_VIEWS_WITH_TEXT);
		assertEquals(1, items.size());
		InputMethodManager imm = (InputMethodManager) main.getSystemService(Context.INPUT_METHOD_SERVICE);
		EditText edit = (EditText) main.findViewById(R.id.editText);
		edit.requestFocus();
		// With the soft keyboard shown for the focused edit box, a touch anywhere on the screen
		// must hide it.
		imm.showSoftInput(edit, 0);
		shadowOf(main).setCurrentFocus(edit);
		main.onTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 1, 1, 0));
		assertFalse(shadowOf(imm).isSoftInputVisible());
	}

	@Test
	public void loadingShowsGifIgnoresBackAndClosesOnResults() throws Exception
	{
		MainActivity main = launch();
		// Built on its own rather than from a search click. The test expects back to be consumed,
		// returning true without finishing, and the later search's results to finish this
		// instance.
		Loading loading = Robolectric.buildActivity(Loading.class).setup().get();
		assertNotNull(((ImageView) loading.findViewById(R.id.gif2)).getDrawable());
		assertTrue(loading.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN,
				KeyEvent.KEYCODE_BACK)));
		assertFalse(loading.isFinishing());
		search(main, "cat");
		assertTrue(loading.isFinishing());
	}

	@Test
	public void sentencesListedAfterScreenShowsAndUpCloses() throws Exception
	{
		ArrayList<Runnable> tasks = new ArrayList<Runnable>();
		// Queues AsyncTask work in a list instead of running it, so the screen completes setup
		// before any sentences load.
		ShadowPausedAsyncTask.overrideExecutor(tasks::add);
		Intent intent = new Intent().putExtra("result", "about");
		SentenceActivity sentences = Robolectric.buildActivity(SentenceActivity.class, intent).setup().get();
		// Runs the first queued task on another thread and waits for it; the looper idle then
		// delivers its result to the list. This needs at least one task to have been queued during
		// setup.
		Executors.newSingleThreadExecutor().submit(tasks.get(0)).get();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(3, ((ListView) sentences.findViewById(R.id.sentence_listview)).getCount());
		assertUpCloses(sentences);
	}
}
