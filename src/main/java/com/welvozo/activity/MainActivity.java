/*
 * Main search screen of a word-memory app: it shows recommended words at startup and, for a typed
 * query, a list of similar words from a bundled dictionary. A query goes through showWords, which
 * checks it, starts a Loading screen and runs MyAsyncTask; the task fills the shared words list
 * and showInView turns that list into rows. Two small files under the app's data folder keep state
 * between runs: num.txt holds the chosen result count and history.txt holds "#"-separated ids of
 * opened words. createFile must run after path, numfile and recommendfile are set, and before
 * anything reads those files.
 */
package com.welvozo.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.welvozo.codeMonkeyConqueror.word.ok.R;
import com.welvozo.entity.Word;
import com.data.mode.DataTransaction;
import com.util.recommend.RecomWord;
import com.util.words.RandomNum;
import com.util.words.WordUtil;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.PriorityQueue;
import java.util.Set;

import org.apache.http.util.EncodingUtils;

public class MainActivity extends Activity {

	/**
	 * Result count used when num.txt is missing, unreadable or holds a value outside the menu
	 * choices.
	 */
	private static final int DEFAULT_NUM = 15;
	/**
	 * Position of the "默认值" entry in selectNums; that entry is not numeric, so it maps to
	 * DEFAULT_NUM instead of being parsed.
	 */
	private static final int DEFAULT_INDEX = 2;
	private ListView listView01 = null;
	private EditText editText = null;
	private Button button = null;
	private TextView textView01 = null;
	/**
	 * Row maps for the SimpleAdapter, rebuilt on every showInView call with keys "letter",
	 * "pronounce" and "means".
	 */
	private ArrayList<HashMap<String, Object>> listItem01 = null;
	private WordUtil wordUtil = null;
	private BufferedReader bufferedReader = null;
	private String appInfo;
	/**
	 * Shared by the async task and the view code; showInView reads it from the end, so the last
	 * element becomes the first row.
	 */
	private ArrayList<Word> words = new ArrayList<Word>();
	/**
	 * Trimmed query as typed; the task lower-cases its own copy for matching.
	 */
	private String target = null;
	/**
	 * Last query whose search finished; showWords skips the search when the same query is entered
	 * again.
	 */
	private String lastWord = null;
	private int size = DEFAULT_NUM;
	/**
	 * Menu labels; positions 0 to 5 match the status values returned by getStatus.
	 */
	private String[] selectNums = { "5", "10", "默认值", "20", "30", "50" };
	/**
	 * Word ids already seen, loaded from history.txt and added to on exact matches and list taps.
	 */
	private Set<Integer> hisSet = new HashSet<Integer>();
	/**
	 * Checked position of the count dialog, changed live by the radio buttons and read when the
	 * dialog is confirmed.
	 */
	private int index = 0;
	/**
	 * App data folder plus "conquer"; it holds num.txt and history.txt.
	 */
	private String path = null;
	public  String numfile = null;
	public  String recommendfile = null;
	private RecomWord recomWord = null;
	/**
	 * Separator written after each id in history.txt and used when initSet splits it.
	 */
	public static final String SEP = "#"; 
	public void aboutDialog(){
		Intent intent = new Intent(this,AboutActivity.class);
		startActivity(intent);
	}
	
	/**
	 * Opens a new reader on the dictionary asset each time it is called, with the charset name
	 * taken from a string resource, so every search or recommendation batch reads from the start;
	 * returns null if the asset cannot be opened.
	 */
	public BufferedReader getBufferInputStream() {
		try {
			InputStream isInputStream = getResources().getAssets().open("final_words_utf-8.txt");
			bufferedReader = new BufferedReader(new InputStreamReader(
					isInputStream, getString(R.string.utf)));
			return bufferedReader;
		} catch (IOException e) {
			System.out.println("----------读单词错误----------");
			e.printStackTrace();
		}
		return null;
	}
	
	public String getLastWord() {
		return lastWord;
	}

	public int getSize() {
		return size;
	}


	/**
	 * Reloads the count from num.txt and maps it to a dialog position; because readSDSize only
	 * returns 5, 10, 15, 20, 30 or 50, the fallback 5 stands for 50, e.g. a stored "50" gives
	 * position 5, "50" in selectNums.
	 */
	private int getStatus() {
		int status = 5;
		setSize(readSDSize(readDataFromSD(numfile)));
		if (getSize() == 5) {
			status = 0;
		} else if (getSize() == 10) {
			status = 1;
		} else if (getSize() == DEFAULT_NUM) {
			status = DEFAULT_INDEX;
		} else if (getSize() == 20) {
			status = 3;
		} else if (getSize() == 30) {
			status = 4;
		}
		return status;
	}

	/**
	 * Returns the app name followed by versionName, records the package name in appInfo as a side
	 * effect, and returns "" if the package lookup fails.
	 */
	public String getVersion() {
		try {
			PackageManager manager = this.getPackageManager();
			PackageInfo info = manager.getPackageInfo(this.getPackageName(), 0);
			String version = info.versionName;
			appInfo = info.packageName;
			return this.getString(R.string.app_name) + version;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return "";
	}

	public void help() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage(
				"提示：对于记不清的单词，可以根据单词发音，大致拼出单词进行搜索。比如：如果想找 people，但是记不清‘e’后面是什么,可以输入pe*ple搜索，甚至可以输入pe *pl*。（不确定的字母用*号代替,单词长度越接近原单词越精确，*号越少越精确哦！）");
		builder.setTitle("帮助");
		builder.setPositiveButton("确认",
				new android.content.DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				});
		builder.create().show();
	}

	/**
	 * Asks before closing; only the positive button finishes the activity.
	 */
	protected void isExit() {
		android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(
				MainActivity.this);
		builder.setMessage("确认退出吗？");
		builder.setTitle("提示");
		builder.setPositiveButton("确认",
				new android.content.DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						MainActivity.this.finish();
					}
				});
		builder.setNegativeButton("取消",
				new android.content.DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				});
		builder.create().show();
	}
	/**
	 * Creates the folder only when it is missing, then makes each of the two state files if
	 * absent, so later reads find an existing, possibly empty file instead of falling back.
	 */
	public void createFile(){
		File filepath = new File(path);
		if(!filepath.exists()){
			filepath.mkdir();
			String command = "chmod"+path+" 777"+" && busybox "+ "chmod "+path+" 777";
			try {
				Runtime.getRuntime().exec(command);//设置读写权限
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		try {
			File numfileFile = new File(numfile);
			if(!numfileFile.exists()){
				numfileFile.createNewFile();
			}
			File recommendFile = new File(recommendfile);
			if(!recommendFile.exists()){
				recommendFile.createNewFile();
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Order matters here: the data paths must be built before createFile, and the files must exist
	 * before initSet reads the history.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.search_main);
		// 先设置标志位整数
		setSize(readSDSize(readDataFromSD(numfile)));

		editText = this.findViewById(R.id.editText);
		// 获取路径
		path = getFilesDir().getParent() + File.separator + "conquer";
		numfile = path+File.separator+"num.txt";
		recommendfile = path+File.separator+"history.txt";
		// 创建文件夹
		createFile();
		// 软键盘回车事件
		editText.setOnKeyListener(new android.view.View.OnKeyListener() {
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				if (KeyEvent.KEYCODE_ENTER == keyCode
						&& event.getAction() == KeyEvent.ACTION_DOWN) {
					showWords();
					return true;
				}
				return false;
			}
		});
		// The same WordUtil instance is reused by every search task.
		wordUtil = WordUtil.getInstance();
		this.setTitle("单词记忆狂");
		button = this.findViewById(R.id.btn01);
		button.setOnClickListener(new Button.OnClickListener() {
			@Override
			public void onClick(View v) {
				showWords();
			}
		});
		this.getActionBar().setBackgroundDrawable(
				this.getBaseContext().getResources()
						.getDrawable(R.drawable.BackBar));
		this.getActionBar().show();
		textView01 = findViewById(R.id.firstView);
		listView01 = findViewById(R.id.lv);
		textView01.setVisibility(android.view.View.GONE);
		// Requires the launching intent to carry a DataTransaction under "key"; those words fill
		// the first list.
		showRecommendWords();
		
		initSet();
	}

	/**
	 * Rebuilds hisSet from history.txt; an empty file splits into one empty token, which fails to
	 * parse and is skipped, leaving the set empty.
	 */
	public void initSet(){
		String ids = readDataFromSD(recommendfile);
		if(ids!=null){
			String[] temp = ids.split("#");
			hisSet.clear();
			for(int i = 0 ; i< temp.length;i++){
				try{
					hisSet.add(Integer.valueOf(temp[i]));
				}catch(NumberFormatException e){
					e.printStackTrace();
				}
			}
		}
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu, menu);
		return true;
	}
//	隐藏关闭软键盘
	public void onHideSoftInput(MotionEvent event) {
		// 隐藏软键盘
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			// Only on a press, and only when some view has focus and is attached to a window, so
			// taps with no focused field do nothing.
			if (getCurrentFocus() != null
					&& getCurrentFocus().getWindowToken() != null) {
				InputMethodManager manager = (InputMethodManager) getSystemService(
						Activity.INPUT_METHOD_SERVICE);
				manager.hideSoftInputFromWindow(getCurrentFocus()
						.getWindowToken(),
						InputMethodManager.HIDE_NOT_ALWAYS);
			}
		}
	}

	/**
	 * Back opens the exit dialog instead of closing at once; the menu and back keys return false,
	 * and other keys go to the default handling.
	 */
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		boolean flag = false;
		if (keyCode == KeyEvent.KEYCODE_MENU) {
			super.openOptionsMenu();
		} else if (keyCode == KeyEvent.KEYCODE_BACK) {
			isExit();
		} else {
			flag = super.onKeyUp(keyCode, event);
		}
		return flag;
	}

	@Override
	public boolean onMenuOpened(int featureId, Menu menu) {
		return super.onMenuOpened(featureId, menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean isHandled = true;
		int id = item.getItemId();

		// noinspection SimplifiableIfStatement
		if (id == R.id.action_settings) {
			// Confirming without a new choice keeps the checked entry, so the count stays.
			index = getStatus();
			// Cancel and the radio clicks change only index; size and num.txt change only in the
			// confirm handler.
			Dialog alertDialog = new AlertDialog.Builder(this)
					.setTitle("选择显示相似单词数")
					.setIcon(android.R.drawable.ic_lock_idle_lock)
					.setSingleChoiceItems(selectNums, index,
							new DialogInterface.OnClickListener() {

								@Override
								public void onClick(DialogInterface dialog,
										int which) {
									index = which;
								}
							})
					.setPositiveButton("确认",
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,
										int which) {
									// The old count is saved first so the file write and the new
									// search happen only when the choice actually changed.
									int temp = getSize();
									// selectNums[DEFAULT_INDEX] cannot go through Integer.valueOf,
									// so it needs this branch.
									if (index == DEFAULT_INDEX) {
										setSize(DEFAULT_NUM);
									} else {
										setSize(Integer
												.valueOf(selectNums[index]));
									}
									if (temp != getSize()) {
										writeDataToSD(String.valueOf(getSize()),
												  		numfile,false);
										// 隐藏软键盘
										InputMethodManager imm = (InputMethodManager) getSystemService(
												Activity.INPUT_METHOD_SERVICE);
										imm.hideSoftInputFromWindow(editText
												.getWindowToken(), 0);
										editText.clearFocus();
										// Clearing lastWord makes showWords treat the current
										// query as new, so the list is rebuilt with the new count.
										lastWord = "";
										showWords();
									}
								}
							})
					.setNegativeButton("取消",
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,
										int which) {
								}
							}).create();
			alertDialog.show();
		} else if (id == R.id.feed_back) {
			sendEmail();
		} else if (id == R.id.help) {
			help();
		} else if (id == R.id.rate) {
			rateApp();
		} else if (id == R.id.about) {
			aboutDialog();
		} else if (id == R.id.exit) {
			isExit();
		} else {
			isHandled = super.onOptionsItemSelected(item);
		}
		return isHandled;
	}

	@Override
	public void onOptionsMenuClosed(Menu menu) {
	}

	/**
	 * An Activity gets touches that no view consumed, so tapping empty space hides the keyboard.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		onHideSoftInput(event);
		return super.onTouchEvent(event);
	}

	/**
	 * Opens the store page through a market URI built from the package name; when no app can
	 * handle it, the error is caught and only logged.
	 */
	public void rateApp() {
		PackageManager manager = this.getPackageManager();
		try {
			PackageInfo info = manager.getPackageInfo(this.getPackageName(), 0);
			appInfo = info.packageName;
			Uri uri = Uri.parse("market://details?id=" + appInfo);
			Intent it = new Intent(Intent.ACTION_VIEW, uri);
			startActivity(it);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		} catch (ActivityNotFoundException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Reads the whole file as UTF-8 text; any failure, such as a missing file, silently yields
	 * "15", so callers always receive a string.
	 */
	public String readDataFromSD(String dirpath) {
			String res = "15";
			try {
				 File  dirFile = new File(dirpath);
				FileInputStream inputStream = new FileInputStream(dirFile);
				// The buffer is sized from available(), and a single read is expected to fill it
				// for these small local files.
				byte[] buffer = new byte[inputStream.available()];
				inputStream.read(buffer);
				inputStream.close();
				res = EncodingUtils.getString(buffer, "UTF-8");
				return res;
			} catch (Exception e) {
			}
			return res;
	}

	/**
	 * Only exact strings match, so text such as "7" or "15\n" gives DEFAULT_NUM.
	 */
	public int readSDSize(String str) {
		int re = DEFAULT_NUM;
		if (str.equals("5")) {
			re = 5;
		} else if (str.equals("10")) {
			re = 10;
		} else if (str.equals("15")) {
			re = 15;
		} else if (str.equals("20")) {
			re = 20;
		} else if (str.equals("30")) {
			re = 30;
		} else if (str.equals("50")) {
			re = 50;
		}
		return re;
	}

	/**
	 * ACTION_SENDTO with a mailto URI offers only mail apps; if none is installed, the exception
	 * is caught.
	 */
	public void sendEmail() {
		Uri uri = Uri.parse("mailto:feedback@mail.example");
		Intent it = new Intent(Intent.ACTION_SENDTO, uri);
		it.putExtra(Intent.EXTRA_SUBJECT, "非常感谢你的反馈，我们将虚心听取你的意，谢谢 ^_^ ");
		it.putExtra(Intent.EXTRA_TEXT, "");
		try {
			startActivity(it);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void setLastWord(String lastWord) {
		this.lastWord = lastWord;
	}

	public void setSize(int size) {
		this.size = size;
	}

	/**
	 * flag 0 means search results and any other value means recommendations; the header text and
	 * its click action are set to match before the rows are built.
	 */
	private void showInView(int flag) {
		listItem01 = new ArrayList<HashMap<String, Object>>();
		if (flag == 0) {
			// The element at the end is the closest match, so an exact match, ignoring case, is
			// checked there.
			if (words.get(words.size() - 1).getLetter().equalsIgnoreCase(target)) {
				int id = words.get(words.size() - 1).getId();
				// These ids go into hisSet only, not history.txt; because the tap handler skips
				// ids already in the set, tapping these words later does not append them.
				if (!hisSet.contains(id)) {
					hisSet.add(id);
				}
				if (words.size() - 2 > 0) {
					id = words.get(words.size() - 2).getId();
					if (!hisSet.contains(id)) {
						hisSet.add(id);
					}
				}
				textView01.setText("听说这些单词长得很像：");
				textView01.setVisibility(android.view.View.VISIBLE);
				textView01
						.setOnClickListener(new android.view.View.OnClickListener() {
							@Override
							public void onClick(View v) {

							}
						});
			} else {
				textView01.setVisibility(android.view.View.VISIBLE);
				textView01.setText("没有您要找到单词，目测您要找到单词是：");
				textView01
						.setOnClickListener(new android.view.View.OnClickListener() {
							@Override
							public void onClick(View v) {
							}
						});

			}
		} else {
			// In recommendation mode the header loads a fresh batch through showMoreRecommend.
			textView01.setText("今日推荐单词，点我换一批哦！");
			textView01
					.setOnClickListener(new android.view.View.OnClickListener() {
						@Override
						public void onClick(View v) {
							showMoreRecommend();
						}
					});
			textView01.setVisibility(android.view.View.VISIBLE);
		}
		// Walks backwards so the closest match, stored last, becomes the top row.
		for (int i = words.size() - 1; i >= 0; i--) {
			HashMap<String, Object> map = new HashMap<String, Object>();
			Word word = words.get(i);
			map.put("letter", word.getLetter());
			// The pronounce key is left out for words with no pronunciation.
			if (word.getPronounce() != null
					&& !word.getPronounce().equals("")) {
				map.put("pronounce", word.getPronounce());
			}
			map.put("means", word.changeMeansToString(word.getMeans()));
			listItem01.add(map);
		}
		listView01 = findViewById(R.id.lv);
		SimpleAdapter mSimpleAdapter = new SimpleAdapter(this, listItem01,
				R.layout.list_view, new String[] { "letter", "pronounce",
						"means" }, new int[] { R.id.word, R.id.pronounce,
						R.id.means });
		listView01.setAdapter(mSimpleAdapter);
		listView01
				.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long rowId) {
						Intent intent = new Intent(MainActivity.this,
								SentenceActivity.class);
						Bundle bundle = new Bundle();
						// Rows are reversed, so row position maps to words[size - 1 - position];
						// with 15 words, row 0 is index 14.
						bundle.putString("result", words.get(words.size()
								- position - 1).getLetter());
						intent.putExtras(bundle);
						// An id is appended to history.txt as "id#" only if it is new and lies
						// strictly between 50 and RandomNum.numWords - 60; the file and the
						// in-memory set are updated together.
						int id = words.get(words.size() - 1 - position).getId();
						if(!hisSet.contains(id) && id > 50 && id<RandomNum.numWords-60 ){
							writeDataToSD(id+SEP, recommendfile,true);
							hisSet.add(id);
						}
						startActivity(intent);
					}
				});
	}

	/**
	 * Replaces words with the passed-in list and shuffles it before display.
	 */
	public void showRecommendWords() {
		DataTransaction dt = getIntent().getParcelableExtra("key");
		this.words = dt.getWords();
		shuffle();
		showInView(3);
	}

	/**
	 * Each batch builds a new RecomWord over the history file and gives it a new dictionary
	 * reader.
	 */
	public void showMoreRecommend() {
		recomWord = new RecomWord(recommendfile);
		recomWord.setBr(getBufferInputStream());
		this.words = recomWord.generateRecomWords();
		shuffle();
		showInView(3);
	}
	/**
	 * Swaps each position with a random position from the whole list, so the order changes on
	 * every call.
	 */
	public void shuffle(){
		int l = this.words.size();
		for(int i = 0 ; i<l;i++){
			int r = (int)(Math.random()*l);
			Word wo = this.words.get(i);
			this.words.set(i, this.words.get(r));
			this.words.set(r,wo);
		}
	}
	/**
	 * Checks the query with WordUtil.isLegal and shows an error in the header when it fails; a
	 * valid query that differs from lastWord starts the Loading screen and the background search.
	 */
	public void showWords() {
		target = editText.getText().toString().trim();
		if (!WordUtil.isLegal(target)) {
			textView01.setText("嘿  输入只能包含字母和*号哦！");
			textView01
					.setOnClickListener(new android.view.View.OnClickListener() {
						@Override
						public void onClick(View v) {

						}
					});
			textView01.setVisibility(android.view.View.VISIBLE);
			return;
		}
		try {
			// Parsed directly here, so file content that is not a plain integer leaves the
			// previous size in place.
			setSize(Integer.valueOf(readDataFromSD(numfile)));
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}
		// Repeating the last finished query does nothing, which keeps the current list without a
		// new search.
		if (!target.equals(lastWord)) {
			wordUtil.setTargetWord(target);
			Intent i = new Intent(this, Loading.class);
			startActivity(i);
			new MyAsyncTask().execute("");
		}
	}

	/**
	 * b true appends and false overwrites; write errors are dropped without notice.
	 */
	public void writeDataToSD(String str,String dirPath,boolean b){
		try {
			FileWriter writer = new FileWriter(dirPath, b);//true : 续写  false:覆盖 
			writer.write(str);
			writer.close();
		} catch (Exception e) {
		}
	}
	
	// 异步加载 更新视图 防止程序阻塞 崩溃
	class MyAsyncTask extends AsyncTask<String, Integer, byte[]> {
		/**
		 * Filled in the background and emptied into words on the UI thread after the search.
		 */
		private PriorityQueue<Word> prio = null;

		@SuppressLint("DefaultLocale")
		@Override
		protected byte[] doInBackground(String... params) {
			// Size and target are copied into WordUtil just before the search, so a count change
			// saved earlier takes effect here.
			wordUtil.setSize(size);
			// Matching uses the lower-cased query; target keeps the typed text, and the exact-match
			// check ignores case.
			wordUtil.setTargetWord(target.toLowerCase());
			wordUtil.setBr(getBufferInputStream());
			long startTime = System.currentTimeMillis();
			// The returned collection is cast to PriorityQueue, so poll order sets the order of
			// words.
			prio = (PriorityQueue<Word>) wordUtil.calcuSimWords();
			long endTime = System.currentTimeMillis();
			System.out.println("here 程序运行时间： " + (endTime - startTime) + "ms");
			return new byte[0];
		}

		@Override
		protected void onPostExecute(byte[] result) {
			super.onPostExecute(result);
			// Polling moves items into words in queue order; the last one polled becomes the first
			// row on screen.
			while (prio != null && prio.size() > 0) {
				Word word = prio.poll();
				words.add(word);
			}
			showInView(0);
			// Closes the Loading screen only if it has registered its instance.
			if (Loading.instanceLoading != null) {
				Loading.instanceLoading.finish();
			}
			// Set only after the results are shown, so a search that does not finish leaves
			// lastWord unchanged.
			lastWord = target;
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// Runs on the UI thread before the search, so results from the previous search are not
			// kept.
			words.clear();
		}
	}
}
