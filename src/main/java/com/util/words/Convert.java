/*
 * Formats the last dictionary field. A value ending in '=' such as "a=b=" becomes British then
 * American pronunciation, and anything else gets the fixed empty placeholder.
 */
package com.util.words;

public class Convert
{
	static StringBuffer ret = new StringBuffer();

	// Turns a "uk=us=" pronunciation field into a display string
	public static String pronounce(String pro)
	{
		if(pro == null || pro.charAt(pro.length() - 1) != '=')
		{
			return "英    美";

		}
		else
		{

			String pronounces[] = pro.split("=");
			ret = new StringBuffer();
			ret.append("英  ").append(pronounces[0]);
			if(pronounces.length == 1)
			{
				return ret.toString();
			}
			ret.append("     ").append("美  ").append(pronounces[1]);
			return ret.toString();
		}

	}

}
