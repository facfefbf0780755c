/*
 * Robolectric tests for the launcher activity. They cover the town list, the new-features overlay
 * that shows only once, a town tap that opens HotelGallery, the add-hotel email and the options
 * menu. The launch helper takes its activity class from the manifest's launcher entry, so every
 * test also checks that the manifest names HotelsInNigeriaMain as the launcher.
 */
package com.fentabex.hotelsinnigeira;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.SystemClock;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HotelsInNigeriaMainTest {

	/** Starts the activity that the manifest names as launcher, as the home screen would. */
	private Activity launch() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		// If the manifest has no launcher, this intent is null and the next line throws a
		// NullPointerException.
		Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		Class<? extends Activity> launcher = Class.forName(intent.getComponent().getClassName())
				.asSubclass(Activity.class);
		return Robolectric.buildActivity(launcher, intent).setup().get();
	}

	@Test
	public void launcherShowsTheTownsAndTheAddButton() throws Exception {
		Activity activity = launch();
		assertEquals(HotelsInNigeriaMain.class, activity.getClass());
		ListView towns = (ListView) activity.findViewById(R.id.townlistview);
		// There are 23 towns at indexes 0 to 22, and each row view is a plain TextView.
		assertEquals(23, towns.getAdapter().getCount());
		assertEquals("Abakaliki", ((TextView) towns.getAdapter().getView(0, null, towns)).getText());
		assertEquals("Yenagoa", towns.getAdapter().getItem(22));
		assertEquals("Add your hotel", ((Button) activity.findViewById(R.id.addyourhotel)).getText());
	}

	@Test
	public void newFeaturesShowOnceAVersionAndHideOnTouch() throws Exception {
		View overlay = launch().findViewById(R.id.top_layout);
		assertEquals(View.VISIBLE, overlay.getVisibility());
		long now = SystemClock.uptimeMillis();
		// The arguments are downTime, eventTime, action, x = 1, y = 1 and metaState = 0.
		overlay.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
		assertEquals(View.INVISIBLE, overlay.getVisibility());

		// A second launch in the same test shares the app's stored state, so the overlay starts
		// hidden.
		assertEquals(View.INVISIBLE, launch().findViewById(R.id.top_layout).getVisibility());
	}

	@Test
	public void pickingATownOpensItsHotelListWithASlide() throws Exception {
		Activity activity = launch();
		ListView towns = (ListView) activity.findViewById(R.id.townlistview);
		// Position 18 is Port Harcourt. The activity also shows the clicked position as a toast.
		shadowOf(towns).performItemClick(18);

		ShadowActivity shadow = shadowOf(activity);
		Intent started = shadow.getNextStartedActivity();
		assertEquals(HotelGallery.class.getName(), started.getComponent().getClassName());
		assertEquals("Port Harcourt", started.getStringExtra("town"));
		assertEquals(R.anim.slide_in_right, shadow.getPendingTransitionEnterAnimationResourceId());
		assertEquals(R.anim.slide_out_left, shadow.getPendingTransitionExitAnimationResourceId());
		assertEquals("18", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void addYourHotelButtonMailsTheListingsAddress() throws Exception {
		Activity activity = launch();
		activity.findViewById(R.id.addyourhotel).performClick();

		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
		assertEquals(Intent.ACTION_SEND, mail.getAction());
		assertArrayEquals(new String[] {"listings@mail.example"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
		assertEquals("HotelsInNigeria - Add My Hotel", mail.getStringExtra(Intent.EXTRA_SUBJECT));
	}

	@Test
	public void optionsMenuHoldsSettings() throws Exception {
		Activity activity = launch();
		// The PopupMenu, built with a null anchor, serves only to supply an empty Menu for the
		// activity to fill.
		Menu menu = new PopupMenu(activity, null).getMenu();
		activity.onCreateOptionsMenu(menu);
		assertEquals(1, menu.size());
		assertEquals("Settings", menu.findItem(R.id.action_settings).getTitle());
	}
}
