/*
 * Robolectric tests of the Slash start screen. The shared pick() launches Slash the way the
 * launcher does, clicks its pick button and returns the shadow that recorded the gallery intent
 * Slash started. The first test answers that intent with a small PNG served through a content Uri.
 * It checks that the decoded picture lands in Global.tmpbitmap and that MakeupAct starts next. The
 * second test cancels the pick and expects nothing more to start.
 */
package com.pellavan.facemakeup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** The start. */
@RunWith(RobolectricTestRunner.class)
public class SlashTest {

	/** Slash as the launcher starts it, its pick button clicked. */
	static ShadowActivity pick() {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.pellavan.facemakeup");
		// setup() runs create, start and resume, so the layout is inflated before findViewById
		// looks for the pick button.
		Activity slash = Robolectric.buildActivity(Slash.class, launch).setup().get();
		slash.findViewById(R.id.pick).performClick();
		return shadowOf(slash);
	}

	@Test
	public void pickedPhotoOpensMakeupAct() throws Exception {
		ShadowActivity slash = pick();
		Intent gallery = slash.getNextStartedActivity();
		assertEquals(Intent.ACTION_PICK, gallery.getAction());

		ByteArrayOutputStream png = new ByteArrayOutputStream();
		// Width and height differ, 40 against 30, so a swap of the two would fail the size checks
		// below.
		ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", png);
		Uri photo = Uri.parse("content://media/external/images/media/7");
		// Registering the stream makes the shadow content resolver hand these PNG bytes to Slash
		// when it opens the Uri.
		shadowOf(RuntimeEnvironment.getApplication().getContentResolver())
				.registerInputStream(photo, new ByteArrayInputStream(png.toByteArray()));
		// receiveResult matches the result to the gallery intent recorded before and calls Slash's
		// onActivityResult with it.
		slash.receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(photo));

		assertEquals(40, Global.tmpbitmap.getWidth());
		assertEquals(30, Global.tmpbitmap.getHeight());
		assertEquals(MakeupAct.class.getName(), slash.getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void cancelledPickStaysOnSlash() {
		ShadowActivity slash = pick();
		slash.receiveResult(slash.getNextStartedActivity(), Activity.RESULT_CANCELED, null);
		// getNextStartedActivity consumes what it returns, so the gallery intent is already gone
		// and null means the cancel started nothing.
		assertNull(slash.getNextStartedActivity());
	}
}
