package com.Evtetec.PluginTest;

import android.util.Log;

import com.digitalanalytics.api.DigitalAnalytics;
import com.unity3d.player.UnityPlayerActivity;

import tagging.TagConstants;
import tagging.TagSession;

/** Bridge Class Between Unity and DigitalAnalytics Library on Android */
public class UnityBridgeClass {
	
	/** Result of the last Tag Call */
	private static boolean success = false;

	
	/**
	 *	Starts New Tagging Session with current 'context' activity 
	 *	Initializes the Library	
	 * @param	(UnityPlayerActivity context) Current Unity Activity
	 */
	public static void StartNewSession( UnityPlayerActivity context ){
		Log.d(TagConstants.LOG_TAG, "- - - - - StartNewSession()");
		// The static success flag is shared by all tag calls, so it only holds the result of the
		// most recent one.
		success = DigitalAnalytics.startNewSession( context );
		if( !success )
		{
			Log.e(TagConstants.LOG_TAG, "Failure: Starting a New Tag Session");
		}
		else
		{
			Log.e(TagConstants.LOG_TAG, "Success: Starting a New Session");
			// The local TagSession is restarted only after the library reports a started session;
			// on failure it is left as it was.
			TagSession.getInstance().startNewSession();
		}
		
	}
	
	/** Fires a call to DigitalAnalytics.firePageview  
	 * @param 	(String) pageId  = PageName of firePageview Action
	  */
	public static void TagPage( String pageId )
	{
		Log.d(TagConstants.LOG_TAG, "- - - - - TagPage()  pageId=" + pageId +"  OVERLOAD");
		// Passing null sends the page view with no attributes through the two-argument overload.
		TagPage( pageId, null );
	}
	
	/** Fires a call to DigitalAnalytics.firePageview  
	 * @param 	(String) pageId  = PageName of firePageview Action
	 * @param 	(String []) attributes list of attribs formated with even numbered indices containing Index, odd containing Value
	 	*EX: attributes[0] = "eVars.eVar.1";	attributes[1] = "US";	 */
	public static void TagPage( String pageId, String [] attributes ){
		Log.d(TagConstants.LOG_TAG, "- - - - - TagPage()  pageId=" + pageId);
		try {
			if (attributes!=null) {
				Log.d(TagConstants.LOG_TAG, "- - - - - TagPage()  attributes=" + attributes.toString() );
				// The array is passed on as given; its index/value pairing is not checked here.
				success = DigitalAnalytics.firePageview( pageId, TagConstants.CATEGORY, null, null, attributes, null );
			}
			else {
				// no attributes
				Log.d(TagConstants.LOG_TAG, "- - - - - TagPage()  NO attributes" );
				success = DigitalAnalytics.firePageview( pageId, TagConstants.CATEGORY, null, null, null, null );
			}
			if( !success )
			{
				Log.d(TagConstants.LOG_TAG, "Failure: PageView Tag");
			}
			else
			{
				Log.d(TagConstants.LOG_TAG, pageId + " :: Success");
			}
		}
		catch( Exception e )
		{
			// If firePageview throws, the exception is only logged and success keeps its value
			// from the previous call.
			Log.e(TagConstants.LOG_TAG, e.getMessage(), e);
		}
	}
	
	/** Returns this current Session ID as provided by the Library */	
	public static String GetSessionId(){
		Log.d(TagConstants.LOG_TAG, "- - - - - GetSessionId() ");
		String sessionId;
		try {
			sessionId = DigitalAnalytics.sessionId();
			Log.d(TagConstants.LOG_TAG, " :: sessionId=" + sessionId);
		} catch (Exception e) {
			Log.e(TagConstants.LOG_TAG, e.getMessage(), e);
			// Unity gets the literal "undefined" instead of an exception; a null from the library
			// is returned as is.
			sessionId = "undefined";
		}
			return sessionId;
	}
	
	/** Returns the currently Defined Visitor Id */
	public static String GetVisitorId(){
		Log.d(TagConstants.LOG_TAG, "- - - - - GetVisitorId() ");
		String visitorId;
		try {
			visitorId = DigitalAnalytics.visitorId();
			Log.d(TagConstants.LOG_TAG, " :: visitorId=" + visitorId);
		} catch (Exception e) {
			Log.e(TagConstants.LOG_TAG, e.getMessage(), e);
			// Same fallback as GetSessionId.
			visitorId = "undefined";
		}
			return visitorId;
	}
	
	/** Retrieves Version of the DigitalAnalytics Library being used 
	 * @return (String) the library version, or "undefined" on failure */
	public static String GetLibraryVersion(){
		Log.d(TagConstants.LOG_TAG, "- - - - - GetLibraryVersion() ");
		String libraryVersion;
		try {
			libraryVersion = DigitalAnalytics.libraryVersion();			
			Log.d(TagConstants.LOG_TAG, " :: libraryVersion=" + libraryVersion);
		} catch (Exception e) {
			Log.e(TagConstants.LOG_TAG, e.getMessage(), e);
			// Same fallback as GetSessionId.
			libraryVersion = "undefined";
		}
			return libraryVersion;
	}

	
	public static int getMyIntStatic(){
		Log.d(TagConstants.LOG_TAG, "- - - - - getMyIntStatic()  ");
		return 23;
	}

}
