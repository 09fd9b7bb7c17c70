package com.digitalanalytics.api;

import java.util.UUID;

import android.content.Context;
import android.util.Log;

/** Small working replacement for the DigitalAnalytics library, which no registry serves: tags are logged, not sent */
public class DigitalAnalytics {

	private static final String VERSION = "replacement-1.0";

	private static String sessionId;
	private static String visitorId;

	/** Starts a new session; false for a null context */
	public static boolean startNewSession( Context newContext ){
		if( newContext == null ) return false;
		sessionId = UUID.randomUUID().toString();
		if( visitorId == null ) visitorId = UUID.randomUUID().toString();
		return true;
	}

	/** Logs the page-view tag; attributes hold an index at each even position and its value at the next */
	public static boolean firePageview( String pageId, String categoryId, String searchString, String searchResults, String[] attributes, String[] extraFields ){
		if( sessionId == null || pageId == null || pageId.isEmpty() ) return false;
		if( attributes != null && attributes.length % 2 != 0 )
			throw new IllegalArgumentException( "attributes must hold index/value pairs" );
		StringBuilder tag = new StringBuilder( "pageview pageId=" + pageId + " category=" + categoryId
				+ " session=" + sessionId + " visitor=" + visitorId );
		for( int i = 0; attributes != null && i < attributes.length; i += 2 )
			tag.append( ' ' ).append( attributes[i] ).append( '=' ).append( attributes[i + 1] );
		Log.d( "DigitalAnalytics", tag.toString() );
		return true;
	}

	/** The current session id */
	public static String sessionId(){
		return started( sessionId );
	}

	/** The visitor id, kept across sessions */
	public static String visitorId(){
		return started( visitorId );
	}

	/** The replacement's own version */
	public static String libraryVersion(){
		return VERSION;
	}

	private static String started( String id ){
		if( sessionId == null ) throw new IllegalStateException( "no session started" );
		return id;
	}
}
