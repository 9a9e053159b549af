/*
 * Compares File objects for sorting, with compare as the raw Comparator entry point that casts
 * both arguments to File, so any other element type throws ClassCastException.
 */
package com.nordelin;

import java.io.File;
import java.util.Comparator;

class FileComparator implements Comparator
{
	private final hm activity;

	FileComparator(hm parent)
	{
		this.activity = parent;
	}

	// Directories first, then case-insensitive by name
	public int compareFiles(File first, File second)
	{
		boolean firstIsDirectory = first.isDirectory();
		boolean secondIsDirectory = second.isDirectory();

		if ((firstIsDirectory) && (!secondIsDirectory))
			return -1;
		if ((!firstIsDirectory) && (secondIsDirectory))
			return 1;

		// Two directories or two files reach this line, so a folder "zeta" still sorts before a
		// file "Alpha.ttf", and names differing only in case compare as 0.
		return first.getName().compareToIgnoreCase(second.getName());
	}

	@Override
	public int compare(Object first, Object second)
	{
		return compareFiles((File)first, (File)second);
	}
}
