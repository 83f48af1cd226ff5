/*
 * Checks what the first launch of main does on a fresh install: state.txt set to ON, the two
 * tables in hf.db, and the photo and video folders on external storage. It also checks a one-time
 * Thank you dialog, whose two answers lead either to the donation screen or to a message. Both
 * answers leave hello.txt behind.
 */
package com.telnero.facebookzero;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The first start prepares the app's files and asks for a donation once. */
public class StartTest extends AppTest {
	@Test
	public void firstStartPreparesFilesAndAsksOnce() throws Exception {
		main m = start();
		File dir = m.getFilesDir();
		assertEquals("ON", Files.readString(new File(dir, "state.txt").toPath()));
		// Both tables must exist in hf.db after the first start.
		Cursor c = SQLiteDatabase.openDatabase(new File(dir, "hf.db").getPath(), null, 0)
				.rawQuery("SELECT name FROM sqlite_master WHERE type='table' AND name IN ('table1','table2')", null);
		assertEquals(2, c.getCount());
		assertTrue(new File(Environment.getExternalStorageDirectory(), "Zero for Facebook/Photos").isDirectory());
		assertTrue(new File(Environment.getExternalStorageDirectory(), "Zero for Facebook/Videos").isDirectory());
		assertEquals("Thank you", shadowOf(dialog()).getTitle());
		// The negative button is expected to start the donation screen and write hello.txt.
		dialog().getButton(BUTTON_NEGATIVE).performClick();
		idle();
		assertEquals(donation.class, started(m));
		assertTrue(new File(dir, "hello.txt").exists());
		// A second launch in a new process must show no further dialog, so the question is asked
		// only once.
		int shown = ShadowDialog.getShownDialogs().size();
		newProcess();
		start();
		assertEquals(shown, ShadowDialog.getShownDialogs().size());
	}

	@Test
	public void refusingTheDonationShowsAMessage() throws Exception {
		main m = start();
		// The positive button refuses. The following message box is answered positively, and it
		// must end on the refusal message without starting any activity.
		dialog().getButton(BUTTON_POSITIVE).performClick();
		answer(BUTTON_POSITIVE);
		idle();
		assertEquals("Ok :') life is hard but we keep living", shadowOf(dialog()).getMessage().toString());
		assertNull(started(m));
		assertTrue(new File(m.getFilesDir(), "hello.txt").exists());
	}
}
