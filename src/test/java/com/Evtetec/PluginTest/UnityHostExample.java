/*
 * Drives the bridge from system properties as a host would: starts a session, tags each page named
 * in "pages", then prints ids, version and number.
 */
package com.Evtetec.PluginTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import com.unity3d.player.UnityPlayerActivity;

/** Plays Unity's part, as the README shows */
@RunWith(RobolectricTestRunner.class)
public class UnityHostExample {

	@Test
	public void run() {
		ShadowLog.stream = System.out;
		UnityBridgeClass.StartNewSession(Robolectric.buildActivity(UnityPlayerActivity.class).setup().get());
		String attributes = System.getProperty("attributes");
		// The -1 limit keeps empty items, so an absent "pages" property still yields one empty
		// page id.
		for (String page : System.getProperty("pages", "").split(",", -1)) {
			if (attributes != null) UnityBridgeClass.TagPage(page, attributes.split(","));
			else UnityBridgeClass.TagPage(page);
		}
		System.out.println(UnityBridgeClass.GetSessionId());
		System.out.println(UnityBridgeClass.GetVisitorId());
		System.out.println(UnityBridgeClass.GetLibraryVersion());
		System.out.println(UnityBridgeClass.getMyIntStatic());
	}
}
