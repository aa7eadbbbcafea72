/*
 * Builds recommended words from a pipe-separated dictionary read line by line, keeping only the
 * lines whose zero-based numbers are in the sorted list from RandomNum. Each kept line becomes a
 * Word with INF similarity, a display pronunciation and its meanings. setBr must be called before
 * generateRecomWords, which closes the reader when it finishes.
 */
package com.util.recommend;

import com.welvozo.entity.Mean;
import com.welvozo.entity.Word;
import com.util.words.Convert;
import com.util.words.RandomNum;
import com.util.words.WordUtil;

import java.io.BufferedReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedList;

public class RecomWord
{

	private RandomNum randomNum = RandomNum.getInstance();

	private ArrayList<Integer> list = null;

	private ArrayList<Word> recommWords = null;

	private BufferedReader br = null;

	public RecomWord(String path)
	{
		getRandomNum().setPath(path);
		list = getRandomNum().generationRandomNum();
		recommWords = new ArrayList<Word>();

	}

	public ArrayList<Word> generateRecomWords()
	{
		try
		{
			int index = 0;
			int cnt = 0;
			while(true)
			{
				String str = getBr().readLine();
				// Stops at end of input or once every requested line number has been used; a
				// number past the last line is never reached.
				if(str == null || list.size() == index)
				{
					break;
				}
				// Relies on the list being ascending: cnt counts lines and index moves to the next
				// wanted number, so the list [2, 5] keeps the third and sixth lines.
				if(cnt++ == list.get(index))
				{
					Word word = new Word();
					String[] strArray = str.split("\\|");
					word.setLetter(strArray[0]);
					word.setSim(WordUtil.INF);
					word.setPronounce(Convert.pronounce(strArray[strArray.length - 1]));
					int len = strArray.length;
					// Drops the last field from the meanings only when it was a pronunciation; the
					// placeholder means that field was itself a meaning.
					if(!word.getPronounce().equals("英    美"))
					{
						len--;
					}
					LinkedList<Mean> means = new LinkedList<Mean>();
					for(int i = 1; i < len; i++)
					{
						means.add(WordUtil.separateMeanString(strArray[i]));
					}
					word.setMeans(means);
					recommWords.add(word);
					index++;
				}
			}
			getBr().close();
		}
		catch(IOException e)
		{
			e.printStackTrace();
			return null;
		}
		return recommWords;
	}

	public BufferedReader getBr()
	{
		return br;
	}

	public void setBr(BufferedReader br)
	{
		this.br = br;
	}

	public RandomNum getRandomNum()
	{
		return randomNum;
	}

	public void setRandomNum(RandomNum randomNum)
	{
		this.randomNum = randomNum;
	}
}
