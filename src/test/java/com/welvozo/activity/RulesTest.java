/*
 * Unit checks of the helpers that the screens rest on. They cover edit distance with a cut-off,
 * the bounded queue of closest words, query validation, and meaning and pronunciation parsing.
 * They also cover random line picks that skip history, sentence block lookup and the fallback for
 * the stored count. WordUtil and RandomNum come from getInstance, so settings made here such as
 * setSize and setPath may carry into later tests in the same run.
 */
package com.welvozo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.util.words.Convert;
import com.util.words.RandomNum;
import com.util.words.WordUtil;
import com.welvozo.data.WordOffet;
import com.welvozo.entity.Word;

import java.io.BufferedReader;
import java.io.File;
import java.io.StringReader;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Queue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The rules that the jobs rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class RulesTest
{
	@Test
	public void editDistanceGivesUpPastBound()
	{
		WordUtil util = WordUtil.getInstance();
		// kitten to sitting takes three edits, and a star against a letter counts as one. A length
		// gap of five and four substitutions both return INF, so three edits pass the bound but
		// four do not.
		assertEquals(3.0, util.getSim("kitten", "sitting"), 0);
		assertEquals(1.0, util.getSim("pe*ple", "people"), 0);
		assertEquals(WordUtil.INF, util.getSim("hello", "helloworld"), 0);
		assertEquals(WordUtil.INF, util.getSim("abcd", "wxyz"), 0);
	}

	@Test
	public void queueKeepsClosestWordsWorstFirst()
	{
		WordUtil util = WordUtil.getInstance();
		// Size 2 keeps two of the three lines. Distances are bat 1, cat 0 and cot 1, so cot drops
		// out and the worse bat is polled first. cat's id is its zero-based line index, 1. Its
		// third field has no =, so it is read as a second meaning and the pronunciation stays
		// blank.
		util.setSize(2);
		util.setTargetWord("cat");
		util.setBr(new BufferedReader(new StringReader(
				"bat|n. 蝙蝠|bæt=bæt=\ncat|n. 猫|n. 小猫\ncot|n. 小床|kɒt=kɑt=")));
		Queue<Word> queue = util.calcuSimWords();
		assertEquals("bat", queue.poll().getLetter());
		Word cat = queue.poll();
		assertEquals("cat", cat.getLetter());
		assertEquals(1, cat.getId());
		assertEquals("英    美", cat.getPronounce());
		assertEquals("n. 猫\nn. 小猫", cat.changeMeansToString(cat.getMeans()));
	}

	@Test
	public void onlyLettersAndStarsAreLegal()
	{
		assertTrue(WordUtil.isLegal("Pe*ple"));
		for(String bad : new String[] { "ab1", "a b", "", null })
		{
			assertFalse(WordUtil.isLegal(bad));
		}
	}

	@Test
	public void meaningTagIsItsPrefix()
	{
		assertEquals("pron. 你；你们", WordUtil.separateMeanString("pron. 你；你们").toString());
		assertEquals("一；一个", WordUtil.separateMeanString("一；一个").toString());
	}

	@Test
	public void pronunciationField()
	{
		// Each = closes one field, British first and American second. Text with no =, or null,
		// gives both labels with empty values.
		assertEquals("英  a     美  b", Convert.pronounce("a=b="));
		assertEquals("英  a", Convert.pronounce("a="));
		assertEquals("英    美", Convert.pronounce("n. 猫"));
		assertEquals("英    美", Convert.pronounce(null));
	}

	@Test
	public void randomLinesAreSortedDistinctAndInRange() throws Exception
	{
		RandomNum random = RandomNum.getInstance();
		// A missing history file means no lines to avoid; the 15 picks must be ascending, distinct
		// and within [0, numWords).
		random.setPath("/nonexistent/history.txt");
		ArrayList<Integer> lines = random.generationRandomNum();
		assertEquals(15, lines.size());
		for(int i = 1; i < lines.size(); i++)
		{
			assertTrue(lines.get(i - 1) < lines.get(i));
		}
		assertTrue(lines.get(0) >= 0 && lines.get(14) < RandomNum.numWords);
		File history = File.createTempFile("history", ".txt");
		// Entries are split on #. The non-number x is skipped and the file order 100, 7 is kept
		// rather than sorted.
		Files.writeString(history.toPath(), "100#x#7#");
		assertEquals(Arrays.asList(100, 7), random.readDataFromSD(history.getPath()));
	}

	@Test
	public void sentenceBlockLookup()
	{
		// Words must map to numbered blocks in alphabetical order, 0 through 249. Uppercase input
		// gives -1.
		assertEquals(0, WordOffet.find("a"));
		assertEquals(0, WordOffet.find("abc"));
		assertEquals(1, WordOffet.find("abstractions"));
		assertEquals(66, WordOffet.find("do"));
		assertEquals(249, WordOffet.find("zoo"));
		assertEquals(-1, WordOffet.find("A"));
		SentenceActivity sentences = new SentenceActivity();
		// A line matches only when its text before # equals the word exactly, so dog doesn't match
		// do. A line with no # never matches.
		assertTrue(sentences.isEquals("do#1. Do it.", "do"));
		assertFalse(sentences.isEquals("dog#1. A dog.", "do"));
		assertFalse(sentences.isEquals("do", "do"));
	}

	@Test
	public void storedCountFallsBackToDefault()
	{
		MainActivity main = new MainActivity();
		// Only a string that parses cleanly is used: "20 " with a trailing space falls back to 15.
		// A missing file reads as the string "15".
		assertEquals(20, main.readSDSize("20"));
		assertEquals(15, main.readSDSize("20 "));
		assertEquals("15", main.readDataFromSD("/nonexistent/num.txt"));
	}
}
