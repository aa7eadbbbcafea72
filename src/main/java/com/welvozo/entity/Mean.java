/*
 * Holds one meaning as two strings and carries it between Android components as a Parcelable.
 * writeToParcel writes the part of speech first and the Chinese text second. The Parcel
 * constructor reads them back in that same order, so the two methods must change together or the
 * fields swap.
 */
package com.welvozo.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One meaning of a word: its part of speech (such as "n.") and the Chinese text that follows it.
 */
public class Mean implements Parcelable
{
	private String wordActivi = null;

	private String chinese = null;

	public Mean()
	{

	}

	public Mean(Parcel source)
	{
		wordActivi = source.readString();
		chinese = source.readString();
	}

	@Override
	public int describeContents()
	{
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
		dest.writeString(wordActivi);
		dest.writeString(chinese);
	}

	public static final Parcelable.Creator<Mean> CREATOR = new Parcelable.Creator<Mean>()
	{

		@Override
		public Mean createFromParcel(Parcel source)
		{
			return new Mean(source);
		}

		@Override
		public Mean[] newArray(int size)
		{
			return new Mean[size];
		}

	};

	public void setWordActivi(String wordActivi)
	{
		this.wordActivi = wordActivi;
	}

	public void setChinese(String chinese)
	{
		this.chinese = chinese;
	}

	/**
	 * The part of speech followed by the Chinese text, or the Chinese text alone when no part of
	 * speech was found.
	 */
	@Override
	public String toString()
	{
		// With no part of speech the Chinese text comes back alone, so it is null when both fields
		// are null. A part of speech with a null Chinese text prints as that part followed by
		// "null", for example "n.null".
		if(wordActivi == null)
		{
			return chinese;
		}
		return wordActivi + chinese;
	}
}
