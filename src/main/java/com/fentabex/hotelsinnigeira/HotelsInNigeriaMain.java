/*
 * Entry screen that lists a fixed set of town names. Tapping a town stores it in selectedTown and
 * starts HotelGallery with it as the "town" extra, which that screen uses to pick its XML asset.
 * At creation, hasRunBefore compares the version name saved in this activity's private preferences
 * with the installed one. If they differ, it saves the new one and shows an overlay that hides on
 * the first touch. addYourOwnHotel opens an email chooser filled in for listing requests.
 */
package com.fentabex.hotelsinnigeira;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Toast;

import com.google.ads.AdView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HotelsInNigeriaMain extends Activity {
	private View topLevelLayout;
	public static String TAG = "HOTELSINNIGERIA";
	private AdView adView;
	private Button addyourown;
	
	protected String selectedTown;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		Log.i(TAG, "CREATED");
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		//new-features overlay, hidden once this version has been run before
		topLevelLayout = findViewById(R.id.top_layout);
		
		// On a new version hasRunBefore shows the overlay itself and returns false.
		if(hasRunBefore()){
			topLevelLayout.setVisibility(View.INVISIBLE);
		}

		final ListView listview = (ListView) findViewById(R.id.townlistview);
		// The button is only kept through its setter and getter.
		setAddyourown((Button) findViewById(R.id.addyourhotel));
		
		

		// Each name becomes the "town" extra. HotelGallery lowercases it into an asset name, so
		// "Port Harcourt" gives "port harcourt.xml".
		String[] values = new String[] { "Abakaliki", "Abeokuta", "Abuja" , "Ado Ekiti", "Akure", "Benin" , "Birnin Kebbi"
				,"Calabar","Enugu","Gusau","Ibadan","Jos","Kaduna","Kano","Lagos","Lokoja","Makurdi","Owerri","Port Harcourt"
				, "Umuahia", "Uyo", "Warri","Yenagoa" };

		final ArrayList<String> list = new ArrayList<String>();

		for (int i = 0; i < values.length; ++i) {
			list.add(values[i]);
		}

		// Uses the adapter whose item ids come from each town's original index.
		final StableArrayAdapter adapter = new StableArrayAdapter(this,
				R.layout.townlist, list);
		listview.setAdapter(adapter);


		listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, final View view,
					int position, long id) {
				// selectedTown must be set before onListItemClick runs, because that method reads
				// it for the extra.
				selectedTown = list.get(position);
				onListItemClick(view, position,id);
			}

		});

	}

	protected void onListItemClick(View childView, int position , long id) {
		Log.d(TAG, "clicked ID: "+id );
		Intent intent = new Intent(this, HotelGallery.class);
		// The key "town" must match the one HotelGallery reads from its extras.
		intent.putExtra("town", selectedTown);
		startActivity(intent);
		//left in and out
		overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
      	// The toast shows the row index, not the town name.
      	Toast.makeText(this, ""+ position, Toast.LENGTH_SHORT).show();
	}
	
    private boolean hasRunBefore(){
    	// getPreferences uses a file private to this activity, so the saved version is not shared
    	// with other screens.
    	SharedPreferences preferences  =  getPreferences(MODE_PRIVATE);
    	boolean ranBefore = false;
        PackageInfo pinfo = null;
		try {
			pinfo = getPackageManager().getPackageInfo(getPackageName(), 0);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
        Log.i("pinfoCode",String.valueOf(pinfo.versionCode)); 
        Log.i("pinfoName",pinfo.versionName); 

    	
    	// "NA" is returned before any version has been saved, so the first run goes to the else
    	// branch unless the version name itself is "NA".
    	String hinversion = preferences.getString("VersionName", "NA");
        if (hinversion.equals(pinfo.versionName)) {
			// This version has already been run
			ranBefore = true;
    	} else {
			// record the fact that this version has been started at least once
    		SharedPreferences.Editor editor = preferences.edit();
			editor.putString("VersionName", pinfo.versionName);
			// commit writes the value at once, before the overlay is shown.
			editor.commit();  
	    	//show layout in this version news here
	        topLevelLayout.setVisibility(View.VISIBLE);	
	        topLevelLayout.setOnTouchListener(new View.OnTouchListener() {
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					topLevelLayout.setVisibility(View.INVISIBLE);
					// Returning false does not consume the touch, so the view's own touch handling
					// still runs.
					return false;
				}
			});

    	}
    	return ranBefore;
    }
    
    

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	/**
	 * Maps each string to its index in the starting list, so "Abuja" gets id 2. If names repeated,
	 * the later index would win.
	 */
	private class StableArrayAdapter extends ArrayAdapter<String> {

		HashMap<String, Integer> mIdMap = new HashMap<String, Integer>();

		public StableArrayAdapter(Context context, int textViewResourceId,
				List<String> objects) {
			super(context, textViewResourceId, objects);
			for (int i = 0; i < objects.size(); ++i) {
				mIdMap.put(objects.get(i), i);
			}
		}


		@Override
		public long getItemId(int position) {
			String item = getItem(position);
			// Returns the index recorded in the constructor, not the current position.
			return mIdMap.get(item);
		}

		@Override
		public boolean hasStableIds() {
			// Ids come from the item strings, so they stay the same when rows move, which is what
			// this flag promises.
			return true;
		}

	}
	
	public void addYourOwnHotel(View v) {
		// Fills in a send intent with the recipient, subject and instructions, and lets the user
		// choose the mail app through a chooser.
		final Intent intent = new Intent(android.content.Intent.ACTION_SEND);
		intent.setType("text/plain");
		String email = "listings@mail.example"; 
		intent.putExtra(android.content.Intent.EXTRA_EMAIL,new String[]{email}); 
		intent.putExtra(android.content.Intent.EXTRA_SUBJECT,"HotelsInNigeria - Add My Hotel");
		intent.putExtra(android.content.Intent.EXTRA_TEXT,"In your email please send your hotel name, address, a phone number, a picture, a website address, contact email and your price range.");  
		startActivity(Intent.createChooser(intent, ""));
	}
	
	public Button getAddyourown() {
		return addyourown;
	}

	public void setAddyourown(Button addyourown) {
		this.addyourown = addyourown;
	}
	
}
