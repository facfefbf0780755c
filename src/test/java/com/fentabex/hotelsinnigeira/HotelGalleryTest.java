/*
 * Robolectric tests that start HotelGallery for the town "Jos" and check its header, its list, the
 * XML parser, the text of each row and the intent that each tap on a row starts. Setup builds the
 * activity from an intent carrying the extra "town". It then runs gallery.parse on its own XML,
 * and the row helper draws those parsed rows rather than the ones the activity lists. Each test
 * reads the intent a tap started through the shadow's queue of started activities.
 */
package com.fentabex.hotelsinnigeira;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.io.ByteArrayInputStream;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HotelGalleryTest {
	/**
	 * The first hotel fills every element. The second has no desc, email or phone, and its web is
	 * "-", so the tests can check the "" defaults and the map fallback.
	 */
	private static final String TWO_HOTELS = "<hotels>\n"
			+ "<hotel>\n<id>csoon.jpg</id>\n<title>Palm Lodge</title>\n<address>1 Beach Road</address>\n"
			+ "<desc>5000-9000</desc>\n<email>stay@palm.example</email>\n<web>http://palm.example</web>\n"
			+ "<phone>0801234</phone>\n</hotel>\n"
			+ "<hotel>\n<id>missing.jpg</id>\n<title>Rock Inn</title>\n<address>2 Hill Street</address>\n"
			+ "<web>-</web>\n</hotel>\n</hotels>";

	private HotelGallery gallery;
	private List<RowItem> rows;

	@Before
	public void openJos() throws Exception {
		Intent intent = new Intent().putExtra("town", "Jos");
		gallery = Robolectric.buildActivity(HotelGallery.class, intent).setup().get();
		// The string is encoded as UTF-8 bytes before parsing. These two rows are separate from
		// the Jos list on screen, which holds one "coming soon" row.
		rows = gallery.parse(new ByteArrayInputStream(TWO_HOTELS.getBytes("UTF-8")));
	}

	/** Draws a row as the list does, with the adapter handing clicks to the gallery. */
	private View row(int position) {
		// A fresh adapter is built over the parsed rows on each call, so each tap below works on a
		// newly inflated row.
		CustomAdapter adapter = new CustomAdapter(gallery, R.layout.hoteldetails, rows);
		adapter.setGallery(gallery);
		return adapter.getView(position, null, (ListView) gallery.findViewById(R.id.townlistview));
	}

	private Intent started() {
		// The call takes the next queued intent off the queue, so each tap's intent can be read
		// only once.
		return shadowOf(gallery).getNextStartedActivity();
	}

	private static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	@Test
	public void townShowsHeaderAndItsRowsFromItsAsset() {
		assertEquals("Hotels in Jos", ((TextView) gallery.findViewById(R.id.hheader)).getText().toString());
		ListView list = (ListView) gallery.findViewById(R.id.townlistview);
		// The Jos asset yields one placeholder row, not the two hotels parsed in setup.
		assertEquals(1, list.getAdapter().getCount());
		assertEquals("Hotel list coming soon", ((RowItem) list.getAdapter().getItem(0)).getTitle());
	}

	@Test
	public void townWithoutAnAssetShowsAnEmptyList() {
		Intent intent = new Intent().putExtra("town", "Nowhere");
		HotelGallery empty = Robolectric.buildActivity(HotelGallery.class, intent).setup().get();
		// A town with no asset still finishes setup and gives an adapter with zero rows.
		assertEquals(0, ((ListView) empty.findViewById(R.id.townlistview)).getAdapter().getCount());
	}

	@Test
	public void parseReadsEveryFieldAndKeepsDefaults() {
		assertEquals(2, rows.size());
		RowItem palm = rows.get(0);
		assertEquals("Palm Lodge", palm.getTitle());
		assertEquals("1 Beach Road", palm.getAddress());
		assertEquals("5000-9000", palm.getDesc());
		assertEquals("stay@palm.example", palm.getEmail());
		assertEquals("http://palm.example", palm.getWeb());
		assertEquals("0801234", palm.getPhone());
		RowItem rock = rows.get(1);
		assertEquals("Rock Inn", rock.getTitle());
		// Elements missing from the XML leave the RowItem's "" defaults in place, not null.
		assertEquals("", rock.getEmail());
		assertEquals("", rock.getPhone());
	}

	@Test
	public void parseLoadsComingSoonFromTheRootAndFallsBackToTheThumbnail() {
		// csoon.jpg is orange, hinthumb.png blue
		Bitmap soon = rows.get(0).getImg();
		Bitmap fallback = rows.get(1).getImg();
		// Only the red channel is checked. For example, 0xffe08020 & 0xff0000 = 0xe00000, which is
		// above 0xc00000 and passes. The message shows the pixel in hex when the check fails.
		assertTrue(Integer.toHexString(soon.getPixel(1, 1)), (soon.getPixel(1, 1) & 0xff0000) > 0xc00000);
		// The fallback pixel is compared exactly, alpha included.
		assertEquals(0xff1565c0, fallback.getPixel(1, 1));
	}

	@Test
	public void comingSoonRowShowsOnlyItsTitle() {
		// The activity's own adapter is used here with a null parent, because the placeholder row
		// comes from the town asset.
		View row = ((ListView) gallery.findViewById(R.id.townlistview)).getAdapter()
				.getView(0, null, null);
		assertEquals("Hotel list coming soon", text(row, R.id.secondLine));
		for (int id : new int[] {R.id.firstLine, R.id.textView1, R.id.textView2, R.id.textView3, R.id.textView4}) {
			assertEquals("", text(row, id));
		}
	}

	@Test
	public void addressTapOpensTheMap() {
		row(0).findViewById(R.id.firstLine).performClick();
		Intent map = started();
		assertEquals(Intent.ACTION_VIEW, map.getAction());
		// The address goes into the geo query as it stands, spaces included.
		assertEquals(Uri.parse("geo:0,0?q=1 Beach Road"), map.getData());
		// With no maps package installed, the intent stays implicit.
		assertNull(map.getComponent());

		// Once the maps package is installed, the same tap names MapsActivity explicitly.
		PackageInfo maps = new PackageInfo();
		maps.packageName = "com.google.android.apps.maps";
		shadowOf(gallery.getPackageManager()).installPackage(maps);
		row(0).findViewById(R.id.firstLine).performClick();
		assertEquals("com.google.android.maps.MapsActivity", started().getComponent().getClassName());
	}

	@Test
	public void imageTapOpensTheWebsiteOrElseTheMap() {
		row(0).findViewById(R.id.icon).performClick();
		assertEquals(Uri.parse("http://palm.example"), started().getData());
		// Rock Inn's web is "-", so tapping its image opens the map for its address instead of a
		// website.
		row(1).findViewById(R.id.icon).performClick();
		assertEquals(Uri.parse("geo:0,0?q=2 Hill Street"), started().getData());
	}

	@Test
	public void emailTapOpensAMailChooser() {
		row(0).findViewById(R.id.textView2).performClick();
		Intent chooser = started();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
		assertEquals(Intent.ACTION_SEND, mail.getAction());
		assertArrayEquals(new String[] {"stay@palm.example"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
		assertEquals("HotelsInNigeria Enquiry", mail.getStringExtra(Intent.EXTRA_SUBJECT));
	}

	@Test
	public void websiteTapOpensTheBrowser() {
		row(0).findViewById(R.id.textView3).performClick();
		Intent web = started();
		assertEquals(Intent.ACTION_VIEW, web.getAction());
		assertEquals(Uri.parse("http://palm.example"), web.getData());
	}

	@Test
	public void phoneTapCallsTheNumber() {
		row(0).findViewById(R.id.textView1).performClick();
		Intent call = started();
		// The test expects ACTION_CALL, which places the call, not ACTION_DIAL.
		assertEquals(Intent.ACTION_CALL, call.getAction());
		assertEquals(Uri.parse("tel:0801234"), call.getData());
	}

	@Test
	public void backFinishesWithTheReverseSlide() {
		// Going back finishes the activity with the slide running opposite to the one the town
		// list uses to open it.
		gallery.onBackPressed();
		assertTrue(gallery.isFinishing());
		assertEquals(R.anim.slide_in_left, shadowOf(gallery).getPendingTransitionEnterAnimationResourceId());
		assertEquals(R.anim.slide_out_right, shadowOf(gallery).getPendingTransitionExitAnimationResourceId());
	}
}
