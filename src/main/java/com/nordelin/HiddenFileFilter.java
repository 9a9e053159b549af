package com.nordelin;

import java.io.File;
import java.io.FileFilter;

class HiddenFileFilter implements FileFilter
{
	private final hm activity;

	HiddenFileFilter(hm parent)
	{
		this.activity = parent;
	}

	// Skip hidden entries (names starting with a dot)
	@Override
	public boolean accept(File pathname)
	{
		// Matching is on the bare name, so "." and ".." are rejected too.
		return !pathname.getName().startsWith(".");
	}
}
