/*
 * Handles a tap on a dialog list built from maps with isDire and path keys: a directory reopens
 * the browser at that path, while a file becomes the custom font and its settings are stored
 * through prefsEditor.
 */
package com.nordelin;

import android.content.DialogInterface;
import android.widget.Toast;

import java.util.List;
import java.util.Map;

class FontFileClickListener implements DialogInterface.OnClickListener
{
	private final hm activity;
	private final List entries;

	FontFileClickListener(hm activity, List entries)
	{
		this.activity = activity;
		this.entries = entries;
	}

	@Override
	public void onClick(DialogInterface dialog, int pos)
	{
		// Directories are opened in the browser, files are taken as font candidates
		if (((Boolean)((Map)this.entries.get(pos)).get("isDire")).booleanValue())
		{
			this.activity.showFileBrowser((String)((Map)this.entries.get(pos)).get("path"));
			return;
		}

		this.activity.customFontPath = ((String)((Map)this.entries.get(pos)).get("path"));

		// Only paths ending in ttf or otf, in any case, go on; others show a short toast and
		// return, with customFontPath already holding the rejected path.
		if ((!this.activity.customFontPath.toLowerCase().endsWith("ttf")) && (!this.activity.customFontPath.toLowerCase().endsWith("otf")))
		{
			Toast.makeText(this.activity, "格式错误，请选择TTF或OTF格式的字体", 0).show();
			return;
		}

		this.activity.fontMode = 0;
		hm.prefsEditor.putInt("fontmod2", this.activity.fontMode);
		this.activity.applyTypeface();

		// Shrink oversized landscape text when switching to a custom font
		if ((this.activity.hengFontSize > 150))
		{
			// Example: 180 becomes 134, while 150 or less stays unchanged.
			this.activity.hengFontSize -= 46;
		}

		if (this.activity.orientation.equals("heng"))
			this.activity.hourText.setTextSize(this.activity.hengFontSize);

		hm.prefsEditor.putInt("hengpingshifensize", this.activity.hengFontSize);
		hm.prefsEditor.putString("zitilujing", this.activity.customFontPath);
		// The fontmod2 value written above is persisted here together with the size and the path.
		hm.prefsEditor.commit();
	}
}
