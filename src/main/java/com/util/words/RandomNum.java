package com.util.words;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.Collections;

import org.apache.http.util.EncodingUtils;

/**
 * Generation of recommended list
 * Total words : 309
 */
public class RandomNum
{
	public static int size = 15;

	public static int numWords = 309;

	public static int randRange = 5;

	/**
	 * Created eagerly, so the offset set is shuffled once and later calls reuse and rotate it.
	 */
	private static RandomNum randomNum = new RandomNum();

	private ArrayList<Integer> set = new ArrayList<Integer>();

	private String path = null;

	/**
	 * Fills the set with 0..randRange-1 and swaps each slot with a random one.
	 */
	private RandomNum()
	{
		// construct the Global distribution random set
		int i;
		for(i = 0; i < randRange; i++)
		{
			set.add(i);
		}
		for(i = 0; i < randRange; i++)
		{
			int index = (int) (Math.random() * randRange);
			int temp = set.get(i);
			set.set(i, set.get(index));
			set.set(index, temp);
		}
	}

	public static RandomNum getInstance()
	{
		return randomNum;
	}

	/**
	 * Returns getSize() distinct line numbers sorted ascending. Each history id gives two offsets;
	 * e.g. seed 100 with offset 3 gives 88. The rest are random values in [0, numWords).
	 */
	public ArrayList<Integer> generationRandomNum()
	{
		ArrayList<Integer> history = null;
		int i;
		ArrayList<Integer> list = new ArrayList<Integer>();
		list.clear();
		// Read the history recorded words
		history = readDataFromSD(getPath());
		while(history != null && history.size() > 0)
		{
			int index = (int) (Math.random() * history.size());
			int seed = history.get(index);
			history.remove(index);

			// Take two offsets from the random set for each history word
			for(i = 0; i < 2; i++)
			{
				// Draws from the first size-i slots. The offset taken at i=0 was moved to the end,
				// so the two offsets for one seed differ.
				int index_r = (int) (Math.random() * (set.size() - i));
				int temp = set.get(index_r);
				int r;
				r = seed + temp - 15;
				// A line number below 0 or already taken would stall the reader, so it is skipped
				if(r >= 0 && !list.contains(r))
				{
					list.add(r);
				}
				// It is enough , list is full
				if(list.size() == getSize())
				{
					Collections.sort(list);
					return list;
				}
				// Push the random number which had been taken into the end
				set.remove(index_r);
				set.add(temp);
			}
		}
		// Fill the rest of the list with distinct random numbers
		int needNum = getSize() - list.size();
		int r;
		for(i = 0; i < needNum; i++)
		{
			r = (int) (Math.random() * numWords);
			while(list.contains(r))
			{
				r = (int) (Math.random() * numWords);
			}
			list.add(r);
		}
		Collections.sort(list);
		return list;
	}

	/**
	 * The file holds ids separated by '#'. Pieces that are not integers are skipped, and any read
	 * failure returns null.
	 */
	public ArrayList<Integer> readDataFromSD(String path)
	{
		try
		{
			File file = new File(path);
			FileInputStream fileInputStream = new FileInputStream(file);
			byte[] bytes = new byte[fileInputStream.available()];
			fileInputStream.read(bytes);
			fileInputStream.close();
			String word = EncodingUtils.getString(bytes, "UTF-8");
			if(word == null)
			{
				return null;
			}
			String[] numbers = word.split("#");
			ArrayList<Integer> tempList = new ArrayList<Integer>();
			for(int i = 0; i < numbers.length; i++)
			{
				try
				{
					tempList.add(Integer.valueOf(numbers[i]));
				}
				catch(Exception e)
				{
					continue;
				}
			}
			return tempList;
		}
		catch(Exception e)
		{
			e.printStackTrace();
			return null;
		}
	}

	public static int getSize()
	{
		return size;
	}

	public static void setSize(int size)
	{
		RandomNum.size = size;
	}

	public String getPath()
	{
		return path;
	}

	public void setPath(String path)
	{
		this.path = path;
	}

}
