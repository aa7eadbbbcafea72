/*
 * Runs a splash screen that, after a short delay, builds a list of recommended words and hands it
 * to MainActivity. onCreate posts a Runnable. It calls recommend, which opens the bundled word
 * list through getBufferInputStream and gives it to a RecomWord built on a history file. The
 * result is wrapped in a DataTransaction under the "key" extra before MainActivity starts.
 */
package com.welvozo.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.welvozo.codeMonkeyConqueror.word.ok.R;
import com.welvozo.entity.Word;
import com.data.mode.DataTransaction;
import com.util.recommend.RecomWord;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

public class IniteActivity extends Activity {
	// 跳转到下个Activity的时间
		private final int SPLASH_DISPLAY_LENGTH = 200;
		private ArrayList<Word> recommWords = new ArrayList<Word>();

		private BufferedReader br = null;

		// 获得读单词库文本文件的缓冲流
		public BufferedReader getBufferInputStream() {
			try {
				InputStream is = this.getResources().getAssets()
						.open("final_words_utf-8.txt");
				// The charset name comes from a string resource. On IOException null is returned,
				// and recommend still passes that null to setBr.
				br = new BufferedReader(new InputStreamReader(is, getString(
						R.string.utf)));
			} catch (IOException e) {
				System.out.println("----------读单词错误----------");
				e.printStackTrace();
				return null;
			}
			return br;
		}

		private RecomWord recomWord = null;

		private void recommend() {
			// The history file sits in a conquer folder under the parent of the files directory,
			// which is the app's data directory.
			recomWord = new RecomWord(getFilesDir().getParent() + File.separator
					+ "conquer" + File.separator + "history.txt");
			recomWord.setBr(this.getBufferInputStream());
			recommWords = recomWord.generateRecomWords();
		}

		@Override
		protected void onCreate(Bundle savedInstanceState) {

			super.onCreate(savedInstanceState);
			setContentView(R.layout.init_activity_main);

			// The Handler is created on the main thread in onCreate, so the Runnable runs there
			// after 200 ms.
			new Handler().postDelayed(new Runnable() {
				public void run() {

					// 跳转到下个Activity
					Intent mainIntent = new Intent(IniteActivity.this,
							MainActivity.class);
					recommend();
					DataTransaction dt = new DataTransaction();
					dt.setWords(recommWords);
					mainIntent.putExtra("key", dt);
					// 空循环，拖延跳转时间
					int i = 0, j = 250000000;
					while (i < j) {
						i++;
					}
					IniteActivity.this.startActivity(mainIntent);
					// The transition has to follow startActivity. finish then drops the splash
					// screen so the back key does not return to it.
					IniteActivity.this.overridePendingTransition(R.anim.zoomin,
							R.anim.zoomout);
					IniteActivity.this.finish();
				}

			}, SPLASH_DISPLAY_LENGTH);
		}

	}
