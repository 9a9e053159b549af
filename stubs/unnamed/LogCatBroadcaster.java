// The log hook that the IDE the app was written in adds to its builds (a host program, not part of
// the app): MainActivity calls start(Context) first thing in onCreate. Here it does nothing. The
// IDE's class lies in the default package, which a class in a named package cannot import, so this
// one has a package of its own.
package unnamed;

import android.content.Context;

public class LogCatBroadcaster {
	public static void start(Context context) {
	}
}
