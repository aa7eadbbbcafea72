/*
 * Holds one dictionary entry and moves it through a Parcel: its spelling, display pronunciation,
 * meanings, similarity score and line id. The Parcel constructor must read the fields in exactly
 * the order writeToParcel writes them: sim, letter, pronounce, id, then the typed Mean list.
 */
package com.welvozo.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.LinkedList;

public class Word implements Parcelable
{
	private String letter = null;

	private String pronounce = null;

	/**
	 * Starts empty so the Parcel constructor can fill it with readTypedList.
	 */
	private LinkedList<Mean> means = new LinkedList<Mean>();

	/**
	 * Edit distance to the search target, where smaller is closer; it is INF for recommended words
	 * and for failed matches.
	 */
	private double sim;
	
	private int id;

	public Word()
	{

	}

	public Word(Parcel source)
	{
		sim = source.readDouble();
		letter = source.readString();
		pronounce = source.readString();
		id = source.readInt();
		source.readTypedList(means, Mean.CREATOR);
	}

	@Override
	public int describeContents()
	{
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
		dest.writeDouble(getSim());
		dest.writeString(getLetter());
		dest.writeString(getPronounce());
		dest.writeInt(id);
		dest.writeTypedList(means);
	}
	
	public static final Parcelable.Creator<Word> CREATOR = new Parcelable.Creator<Word>()
	{

		@Override
		public Word createFromParcel(Parcel source)
		{
			return new Word(source);
		}

		@Override
		public Word[] newArray(int size)
		{
			return new Word[size];
		}
		
	};

	public String getLetter()
	{
		return letter;
	}

	public LinkedList<Mean> getMeans()
	{
		return means;
	}

	public String getPronounce()
	{
		return pronounce;
	}

	public double getSim()
	{
		return sim;
	}

	public void setLetter(String letter)
	{
		this.letter = letter;
	}

	public void setMeans(LinkedList<Mean> means)
	{
		this.means = means;
	}

	public void setPronounce(String pronounce)
	{
		this.pronounce = pronounce;
	}

	public void setSim(double sim)
	{
		this.sim = sim;
	}

	/**
	 * Joins the toString of each meaning with newlines and adds no trailing newline; a null or
	 * empty list gives an empty string.
	 */
	public String changeMeansToString(LinkedList<Mean> means)
	{
		if(means == null || means.size() == 0)
		{
			return "";
		}
		StringBuffer sb = new StringBuffer();
		for(int i = 0; i < means.size() - 1; i++)
		{
			sb.append(means.get(i).toString()).append('\n');
		}
		sb.append(means.get(means.size() - 1).toString());
		return sb.toString();
	}

	public int getId()
	{
		return id;
	}

	public void setId(int id)
	{
		this.id = id;
	}

}
