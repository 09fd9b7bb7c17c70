/*
 * Robolectric tests of UnityBridgeClass that read its effects back from ShadowLog: session
 * messages under TagConstants.LOG_TAG and page-view tags under "DigitalAnalytics". The @Before
 * step resets the library's static ids, so each test begins without a session, and tests that need
 * one open it through startSession.
 */
package com.Evtetec.PluginTest;

import static org.junit.Assert.*;

import java.lang.reflect.Field;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import com.digitalanalytics.api.DigitalAnalytics;
import com.unity3d.player.UnityPlayerActivity;

import tagging.TagConstants;

@RunWith(RobolectricTestRunner.class)
public class UnityBridgeClassTest {

	/** Robolectric keeps static state: each test starts with no session */
	@Before
	public void clearLibrarySession() throws Exception {
		// Both fields must be nulled, since visitorId survives a new session and would otherwise
		// carry one test's visitor into the next.
		for (String name : new String[] { "sessionId", "visitorId" }) {
			Field field = DigitalAnalytics.class.getDeclaredField(name);
			field.setAccessible(true);
			field.set(null, null);
		}
	}

	/**
	 * Gives only the message text of each entry logged under tag, in logging order.
	 */
	private static List<String> messages(String tag) {
		return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).collect(Collectors.toList());
	}

	private static UnityPlayerActivity startSession() {
		UnityPlayerActivity activity = Robolectric.buildActivity(UnityPlayerActivity.class).setup().get();
		UnityBridgeClass.StartNewSession(activity);
		return activity;
	}

	@Test
	public void startGivesNewSessionForSameVisitorAndFailureKeepsIt() {
		UnityPlayerActivity activity = startSession();
		String session = UnityBridgeClass.GetSessionId();
		String visitor = UnityBridgeClass.GetVisitorId();
		UnityBridgeClass.StartNewSession(activity);
		assertNotEquals(session, UnityBridgeClass.GetSessionId());
		assertEquals(visitor, UnityBridgeClass.GetVisitorId());
		assertTrue(messages(TagConstants.LOG_TAG).stream().anyMatch(msg -> msg.startsWith("TagSession")));

		session = UnityBridgeClass.GetSessionId();
		ShadowLog.clear();
		// A null activity must leave the session id as it was and log no TagSession line; the log
		// is cleared just before this so the earlier starts cannot match.
		UnityBridgeClass.StartNewSession(null);
		assertEquals(session, UnityBridgeClass.GetSessionId());
		assertFalse(messages(TagConstants.LOG_TAG).stream().anyMatch(msg -> msg.startsWith("TagSession")));
	}

	@Test
	public void tagPageLogsTagsAndRejectsBadInput() {
		startSession();
		UnityBridgeClass.TagPage("Home");
		UnityBridgeClass.TagPage("Shop", new String[] { "eVars.eVar.1", "US" });
		// The empty page id and the odd-length attribute array must each log nothing, which is why
		// only two tags are expected.
		UnityBridgeClass.TagPage("");
		UnityBridgeClass.TagPage("Odd", new String[] { "eVars.eVar.1" });
		List<String> tags = messages("DigitalAnalytics");
		assertEquals(2, tags.size());
		assertTrue(tags.get(0).contains("Home") && tags.get(0).contains("GAMES"));
		assertTrue(tags.get(1).contains("Shop") && tags.get(1).contains("GAMES") && tags.get(1).contains("eVars.eVar.1=US"));
	}

	@Test
	public void idsAndVersion() {
		// No session is started in this test, so both ids are expected as the string undefined.
		assertEquals("undefined", UnityBridgeClass.GetSessionId());
		assertEquals("undefined", UnityBridgeClass.GetVisitorId());
		assertEquals(DigitalAnalytics.libraryVersion(), UnityBridgeClass.GetLibraryVersion());
		assertEquals(23, UnityBridgeClass.getMyIntStatic());
	}
}
