/*
 * Shows the example sentences for the single word passed in the launching intent under the
 * "result" extra. onCreate opens the sentence asset through getBufferRead, which stores the reader
 * in a shared field, and must do so before readSentences, which uses WordOffet to jump near the
 * word's block and collect the #-separated sentences of its line. The reader is closed once
 * reading ends. If nothing was found a toast is shown and the activity finishes; otherwise an
 * AsyncTask calls showInView to bind the sentences to the ListView.
 */
package com.welvozo.activity;

import android.annotation.SuppressLint;
import android.app.ActionBar;
import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.Toast;

import com.welvozo.codeMonkeyConqueror.word.ok.R;
import com.welvozo.data.WordOffet;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * 显示 例句 显示查询到的例句
 * 暂时只能查询一个词的
 */
public class SentenceActivity extends Activity {
	private ListView sentenceListView = null;
	private String word = null;// 接收从上一个activity传过来的单词
	private BufferedReader bufferedReader = null;// 句子库的文件流
	/**
	 * Cleared at the start of readSentences, filled by it and read by showInView; whether it is
	 * empty decides if onCreate finishes the activity or shows the list.
	 */
	private ArrayList<String> sentences = new ArrayList<String>();// 存例句的arraylist

	/**
	 * 从assets中打开句子资源文件，失败时返回null
	 */
	public BufferedReader getBufferRead() {
		InputStream in;
		try {
			in = getResources().getAssets().open("example_sentences.txt");
			bufferedReader = new BufferedReader(new InputStreamReader(in,
					getString(R.string.utf)));
			return bufferedReader;
		} catch (IOException e) {
			System.out.println("----------读单词错误----------");
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * 判断当前的句子是否是要查询单词的例句 注意匹配前加#
	 * 
	 * @param str
	 * @param word
	 */
	public boolean isEquals(String str, String word) {
		int lenWord = word.length();
		// True only when str begins with exactly word and the next character is '#'; the length
		// check keeps charAt(lenWord) in range, e.g. word "do" matches "do#..." but not "dog#...".
		if (str.length() > lenWord && str.charAt(lenWord) == '#') {
			for (int i = 0; i < lenWord; i++) {
				if (str.charAt(i) != word.charAt(i))
					return false;
			}
			return true;
		} else {
			return false;
		}
	}

	/**
	 * 读入查询单词的所有例句
	 */
	public void readSentences() {
		sentences.clear();// 先清空内存
		try {
			// Stop key for the last block, which has no following block start word.
			String end = "$$#";
			int index = WordOffet.find(word);
			// For any other block, meeting the next block's first word means the scan has passed
			// where this word's line could be, so reading stops there.
			if(index!=(WordOffet.index.length-1)){
				end = WordOffet.words[index+1];
			}
			// 直接跳到这个偏移位置
			bufferedReader.skip(WordOffet.index[index]);
			while (true) {
				String text_line = bufferedReader.readLine();
				if (text_line == null)
					return;

				// A line has the form word#sentence#sentence...; only the first line whose first
				// field equals the word is used, and all its later fields become sentences.
				String[] text_lines = text_line.split("#");
				if(text_lines[0].equals(word)) {
					for (int i = 1; i < text_lines.length; i++) {
						sentences.add(text_lines[i]);
					}
					break;
				}
				// Reaching the next block without a match leaves sentences empty.
				if(text_lines[0].equals(end)){
					break;
				}
			}

		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	@SuppressLint("ShowToast")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 找到layout
		setContentView(R.layout.sentence_activity);
		// 更改actionbar的样式
		ActionBar actionBar = this.getActionBar();
		actionBar.setDisplayHomeAsUpEnabled(true);
		actionBar.setIcon(com.ant.liao.R.drawable.icon);
		actionBar.setDisplayShowHomeEnabled(true);
		// 设置背景的样子
		actionBar.setBackgroundDrawable(getBaseContext().getResources()
				.getDrawable(R.drawable.BackBar));

		word = this.getIntent().getStringExtra("result");// 拿到上一个activity返回的结果
		sentenceListView = findViewById(R.id.sentence_listview);// 找到listview
		// 读入句子资源文件
		bufferedReader = getBufferRead();
		// 读入句子
		readSentences();
		try {
			// All sentences are already in memory, so the asset stream is released before the list
			// is built.
			bufferedReader.close();
		} catch (IOException e) {
			e.printStackTrace();
		}

		// With no sentences the list is never shown and the activity ends at once.
		if (sentences.size() < 1) {// 没有需要查询的单词的例句
			Toast.makeText(getApplicationContext(), "对不起哦！没有找到相关例句",
					1400).show();
			finish();// 直接结束当前的这个activity
		}else{
			// doInBackground only returns an empty array; the list is built in onPostExecute,
			// which runs on the main thread after it.
			new MyAsyncTask().execute("");// 后台去显示
		}
	}

	/**
	 * 把找到的例句显示出来
	 */
	private void showInView() {
		ArrayList<HashMap<String, Object>> listItem = new ArrayList<HashMap<String, Object>>();
		for (int i = 0; i < sentences.size(); i++) {
			HashMap<String, Object> map = new HashMap<String, Object>();
			// '|' separates parts of one entry and becomes a blank line; a leading number such as
			// "12. " is then removed, so "12. foo|bar" becomes "foo\n\nbar".
			String str = sentences.get(i).replace("|", "\n\n");
			str = str.replaceAll("^[0-9]+\\.\\s*", "");
			map.put("sentence", str);
			// The displayed number is the position in the list counted from 1, replacing the
			// number stripped above.
			map.put("rowNum", (i + 1) + ".");
			listItem.add(map);
		}
		sentenceListView = findViewById(R.id.sentence_listview);// 找到listview
		SimpleAdapter mSimpleAdapter = new SimpleAdapter(this, listItem,
				R.layout.sentence_listview, new String[] { "sentence", "rowNum" },
				new int[] { R.id.sentenceView,R.id.numId});
		sentenceListView.setAdapter(mSimpleAdapter);
		// Clicks on a sentence are accepted but trigger no action.
		sentenceListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long rowId) {
			}
		});
	}
	
	//后台去处理列表的显示
	class MyAsyncTask extends
			AsyncTask<String, Integer, byte[]> {
		@Override
		protected byte[] doInBackground(String... params) {
			return new byte[] {};
		}
		@Override
		protected void onPostExecute(byte[] result) {
			super.onPostExecute(result);
			showInView();
		}
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		// Respond to the action bar's Up/Home button
		case android.R.id.home:
			// The action bar Up button closes this screen and returns to the previous activity.
			finish();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}
}
