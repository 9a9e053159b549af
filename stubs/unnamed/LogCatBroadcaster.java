// Stand-in for the log hook of the IDE the app was written in (a host program, not part of the
// app): MainActivity calls start(Context) first thing in onCreate. Here it does nothing.
package unnamed;

import android.content.Context;

public class LogCatBroadcaster {
	public static void start(Context context) {
	}
}
