/*
 * Carries a list of Word objects across a Parcel. It writes them as one typed list and reads them
 * back through Word.CREATOR, so each element's own parcel layout decides the bytes.
 */
package com.data.mode;

import android.os.Parcel;
import android.os.Parcelable;

import com.welvozo.entity.Word;

import java.util.ArrayList;

public class DataTransaction implements Parcelable
{

	private ArrayList<Word> words = new ArrayList<Word>();

	public DataTransaction()
	{

	}

	public DataTransaction(Parcel source)
	{
		// Fills the list made by the field initializer, and it must mirror writeToParcel, which
		// writes only this typed list.
		source.readTypedList(words, Word.CREATOR);
	}

	@Override
	public int describeContents()
	{
		return 0;
	}

	public ArrayList<Word> getWords()
	{
		return words;
	}

	public void setWords(ArrayList<Word> words)
	{
		this.words = words;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
		dest.writeTypedList(words);
	}

	public static final Parcelable.Creator<DataTransaction> CREATOR = new Parcelable.Creator<DataTransaction>()
	{

		@Override
		public DataTransaction createFromParcel(Parcel source)
		{
			return new DataTransaction(source);
		}

		@Override
		public DataTransaction[] newArray(int size)
		{
			return new DataTransaction[size];
		}

	};

}
