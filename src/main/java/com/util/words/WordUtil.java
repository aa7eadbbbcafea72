/*
 * Finds the dictionary words closest in spelling to a target word. Callers set the target, a
 * reader and the result size, where setting the size also builds a fresh priority queue, and then
 * call calcuSimWords. That method scores every pipe-separated line with a bounded edit distance
 * and keeps the best size words in the queue, whose comparator puts the worst candidate at the
 * head. separateMeanString splits each meaning into a part-of-speech tag and its text.
 */
package com.util.words;

import com.welvozo.entity.Mean;
import com.welvozo.entity.Word;

import java.io.BufferedReader;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.PriorityQueue;
import java.util.Queue;

/**
 * Singleton, created by getInstance on its first call.
 */
public class WordUtil
{
	public static final double INF = 99999.0;

	private static String[] property = { "n.", "pron.", "adj.", "vt.", "adv.",
			"vi.", "prep.", "conj.", "aux.", "pl.", "int.", "abbr." };

	private static WordUtil instance = null;

	private Queue<Word> priorityQueue = null;

	private String targetWord = "";

	private int size = 0;

	private BufferedReader br = null;

	/**
	 * Edit-distance table reused between calls, so both compared strings must be shorter than 50
	 * characters to fit.
	 */
	private int dp[][];

	private WordUtil()
	{
		dp = new int[50][50];
	}

	public BufferedReader getBr()
	{
		return br;
	}

	public static WordUtil getInstance()
	{
		if(instance == null)
		{
			instance = new WordUtil();
		}
		return instance;
	}

	public Queue<Word> getPriorityQueue()
	{
		return priorityQueue;
	}

	public void setBr(BufferedReader br)
	{
		this.br = br;
	}

	public void setPriorityQueue(Queue<Word> priorityQueue)
	{
		this.priorityQueue = priorityQueue;
	}

	public Queue<Word> calcuSimWords()
	{
		try
		{
			String str;
			int idIndex = 0;
			while((str = br.readLine()) != null)
			{
				String[] strArray = str.split("\\|");
				// A line that fails the length or diagonal check scores INF, but it can still stay
				// in the queue if fewer than size words beat it.
				double sim = getSim(targetWord, strArray[0]);
				Word word = new Word();
				word.setLetter(strArray[0]);
				word.setSim(sim);
				word.setPronounce(Convert.pronounce(strArray[strArray.length - 1]));
				int len = strArray.length;
				if(!word.getPronounce().equals("英    美"))
				{
					len--;
				}
				LinkedList<Mean> means = new LinkedList<Mean>();
				for(int i = 1; i < len; i++)
				{
					means.add(separateMeanString(strArray[i]));
				}
				word.setMeans(means);
				word.setId(idIndex++);
				priorityQueue.add(word);
				// Keeps at most size entries: after adding one extra word, polling the head drops
				// the largest distance, so a size of 10 keeps the ten closest words.
				if(priorityQueue.size() == size + 1)
				{
					priorityQueue.poll();
				}
			}
			br.close();
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		return priorityQueue;
	}

	public Comparator<Word> getComparator()
	{
		Comparator<Word> comp = new Comparator<Word>()
		{
			public int compare(Word a, Word b)
			{
				double numbera = a.getSim();
				double numberb = b.getSim();
				// A larger distance sorts first, so the queue head is the word to evict.
				if(numberb < numbera)
				{
					return -1;
				}
				if(numberb > numbera)
				{
					return 1;
				}
				// Equal scores are ordered by spelling with the later word first, so a tie evicts
				// the later word and compare never returns zero.
				if(a.getLetter().compareTo(b.getLetter()) <= 0)
				{
					return 1;
				}
				return -1;
			}
		};
		return comp;
	}

	public double getSim(String f, String g)
	{
		// The allowed distance is half the target length plus one, so "apple" allows 3 and a
		// candidate of length 1 or 9 returns INF at once.
		int bound = (f.length() >> 1) + 1;
		dp[0][0] = 0;
		if(Math.abs(f.length() - g.length()) > bound)
		{
			return INF;
		}
		for(int i = 1; i <= f.length(); i++)
		{
			dp[i][0] = i;
		}
		for(int i = 1; i <= g.length(); i++)
		{
			dp[0][i] = i;
		}
		for(int i = 1; i <= f.length(); i++)
		{
			for(int j = 1; j <= g.length(); j++)
			{
				dp[i][j] = Math.min((f.charAt(i - 1) == g.charAt(j - 1) ? 0 : 1)
						+ dp[i - 1][j - 1], dp[i - 1][j] + 1);
				dp[i][j] = Math.min(dp[i][j], dp[i][j - 1] + 1);

				// Checks only diagonal cells and gives up with INF once prefixes of equal length
				// already differ by more than bound.
				if(i == j && dp[i][j] > bound)
				{
					return INF;
				}
			}
		}
		// Comparing "cat" with "cart" gives 1.0.
		return dp[f.length()][g.length()] * 1.0;
	}

	public int getSize()
	{
		return size;
	}

	public String getTargetWord()
	{
		return targetWord;
	}

	/*
	 * To judge whether the form is all right, aim to and the first filter
	 */
	public static boolean isLegal(String str)
	{
		if(str == null || str.length() == 0)
		{
			return false;
		}
		for(int i = 0, n = str.length(); i < n; i++)
		{
			if((str.charAt(i) < 'a' || str.charAt(i) > 'z')
					&& (str.charAt(i) < 'A' || str.charAt(i) > 'Z')
					&& str.charAt(i) != '*')
				return false;
		}
		return true;

	}

	public int min(int a, int b, int c)
	{
		if(a <= b)
		{
			if(a <= c)
			{
				return a;
			}
			return c;
		}
		else
		{
			if(b <= c)
			{
				return b;
			}
			return c;
		}

	}

	/**
	 * The first tag in array order that str starts with wins, and that many leading characters
	 * are cut off. With no tag, the whole string is the meaning and the part of speech stays
	 * unset.
	 */
	public static Mean separateMeanString(String str)
	{
		Mean mean = new Mean();

		for(int i = 0; i < property.length; i++)
		{
			if(str.startsWith(property[i]))
			{
				mean.setWordActivi(property[i]);
				mean.setChinese(str.substring(property[i].length()));
				break;
			}
			else if(i == property.length - 1)
			{
				mean.setChinese(str);
			}
		}
		return mean;
	}

	public void setSize(int size)
	{
		this.size = size;
		priorityQueue = new PriorityQueue<Word>(this.size, getComparator());
	}

	public void setTargetWord(String targetWord)
	{
		this.targetWord = targetWord;
	}
}
