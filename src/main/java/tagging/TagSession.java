/*
 * Holds one eagerly created session object, shared process-wide, that records when it was last
 * restarted.
 */
package tagging;

import android.util.Log;

/** The local tag session, shared by the bridge */
public class TagSession {

	/** The one shared instance */
	private static final TagSession instance = new TagSession();

	/** Time the session started, in milliseconds */
	private long startTime;

	/** Returns the one shared instance */
	public static TagSession getInstance(){
		return instance;
	}

	/** Restarts the local tag session */
	public void startNewSession(){
		startTime = System.currentTimeMillis();
		// The bridge test looks for this entry by its "TagSession" prefix under
		// TagConstants.LOG_TAG.
		Log.d(TagConstants.LOG_TAG, "TagSession started at " + startTime);
	}
}
