package com.nordelin;

import java.io.File;
import java.util.Comparator;

/**
 * Raw Comparator: compare casts both arguments to File, so other types throw ClassCastException.
 */
class FileComparator implements Comparator
{
	private final hm activity;

	FileComparator(hm parent)
	{
		this.activity = parent;
	}

	// Directories first, then case-insensitive by name
	public int compareFiles(File paramFile1, File paramFile2)
	{
		boolean bool1 = paramFile1.isDirectory();
		boolean bool2 = paramFile2.isDirectory();

		if ((bool1) && (!bool2))
			return -1;
		if ((!bool1) && (bool2))
			return 1;

		// Entries of the same kind sort by name, e.g. "Fonts" before "music".
		return paramFile1.getName().compareToIgnoreCase(paramFile2.getName());
	}

	@Override
	public int compare(Object paramObject1, Object paramObject2)
	{
		return compareFiles((File)paramObject1, (File)paramObject2);
	}
}
