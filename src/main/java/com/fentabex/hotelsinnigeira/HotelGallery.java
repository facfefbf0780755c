/*
 * Shows the hotels of one town. onCreate reads the "town" extra and opens the asset named after
 * the lowercased town plus ".xml". parse turns that asset into RowItems and loads each row's
 * picture from an assets folder named after the lowercased town. The resulting list feeds a
 * CustomAdapter that points back to this activity, so taps on a row come back through onWebIntent,
 * onEmailIntent, onPhoneIntent and onAddressIntent, which start other apps. The town field must be
 * set before parse runs, because image paths are built from getTown().
 */
package com.fentabex.hotelsinnigeira;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class HotelGallery extends Activity implements AdapterView.OnItemClickListener{
	public static final String[] titles = new String[] { "Bins Hotel", "Banana", "Orange",
		"Mixed" };

	public static final String[] descriptions = new String[] {
		"It is an aggregate accessory fruit /n test /n test:12354534It is an aggregate accessory fruit /n test /n test:12354534It is an aggregate accessory fruit /n test /n test:12354534",
		"It is the largest herbaceous flowering plant", "Citrus Fruit",
	"Mixed Fruits" };

	public static final Integer[] images = { R.drawable.ic_launcher,
		R.drawable.ic_launcher, R.drawable.ic_launcher, R.drawable.ic_launcher };

	List<RowItem> rowItems;
	List<RowItem> hotelRowItems = new ArrayList<RowItem>();
	ListView listView;
	private static final String TAG = "HOTEL GALLERY";
	private String town;



	/**
	 * Works as a small state machine. currentTag remembers the last start tag, and the next TEXT
	 * event fills the matching field of temprow. The row is added only at the closing hotel tag.
	 * Example: <hotel><title>X</title><web>Y</web></hotel> adds one RowItem with title X and web
	 * Y.
	 */
	public ArrayList<RowItem> parse(InputStream in) throws IOException, XmlPullParserException {
		Log.d(TAG, "Parsing xml");
		String currentTag="";
		// 1000 is only the starting capacity, not a limit on how many hotels are read.
		ArrayList<RowItem> results = new ArrayList<RowItem>(1000);

		//Parser init
		XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
		// With namespace processing on, getName() gives local names, so the tag comparisons below
		// ignore any prefix.
		factory.setNamespaceAware(true);

		XmlPullParser xpp = factory.newPullParser();
		// A null encoding lets the parser detect the encoding from the stream itself.
		xpp.setInput(in,null);
		int eventType = xpp.getEventType();
		RowItem temprow = new RowItem();
		while (eventType != XmlPullParser.END_DOCUMENT) {

			if (eventType == XmlPullParser.START_TAG) {
				currentTag = xpp.getName();
			}

			if (eventType == XmlPullParser.TEXT){
				if ("id".equals(currentTag)){
					String imagename = xpp.getText();
					temprow.setImageId(0);
					temprow.setImgname(imagename);
					//load images into the rowitems

					try{
						Log.d(TAG , "TITLE PIC: "+ getTown().toLowerCase()+"/"+temprow.getImgname());
						// csoon.jpg is read from the asset root. Any other name is read from the
						// town folder: town "Lagos" with id "a.jpg" gives "lagos/a.jpg".
						if (temprow.getImgname().equalsIgnoreCase("csoon.jpg" )){
							temprow.setImg(getBitmapFromAssets(temprow.getImgname()));
						}
						else{
							temprow.setImg(getBitmapFromAssets(getTown().toLowerCase()+
									"/"+temprow.getImgname()));      	
						}
					}
					catch (Exception e){
						//put a default image
						temprow.setImg(getBitmapFromAssets("hinthumb.png"));      	
					}

					// Resetting the tag stops whitespace text after the closing tag from
					// overwriting the value just stored.
					currentTag = "";
				}
				else if ("title".equals(currentTag)){
					String title=xpp.getText();
					if(!title.isEmpty() && title !=null){
						temprow.setTitle(title);
					}
					else{

						Log.d(TAG,"TITLE: null");}

					currentTag = "";
				}

				else if ("address".equals(currentTag)){
					temprow.setAddress(xpp.getText());
					currentTag = "";

				}
				else if ("desc".equals(currentTag)){
					temprow.setDesc(xpp.getText());
					currentTag = "";
				}
				else if ("email".equals(currentTag)){
					temprow.setEmail(xpp.getText());
					currentTag = "";
				}
				else if ("web".equals(currentTag)){
					temprow.setWeb(xpp.getText());
					currentTag = "";
				}
				else if ("phone".equals(currentTag)){
					temprow.setPhone(xpp.getText());
					currentTag = "";
				}
			} 
			else if (eventType == XmlPullParser.END_TAG && "hotel".equals(xpp.getName())){
				//only do this when you get to the end of the hotel tag-this adds the row item and creates a new one
				results.add(temprow);
				// A fresh object is needed so the next hotel does not change the row already in
				// results.
				temprow = new RowItem();
			}

	        // Moves to the next event. END_DOCUMENT ends the loop.
	        eventType = xpp.next();

		}
		return results;
	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		Log.i(TAG, "CREATED");
		super.onCreate(savedInstanceState);
		setContentView(R.layout.hotellist_main);
		String townName = null;
		Bundle extras = getIntent().getExtras(); 
		if (extras == null) {
			townName= null;
		} else {
			townName= extras.getString("town");
			// setTown must come before parse, which builds image asset paths from getTown().
			setTown(townName);
			Toast.makeText(this, ""+townName, Toast.LENGTH_SHORT).show();
			Log.d(TAG,"The town is "+townName);
		}

		//update the header
		TextView header = (TextView) findViewById(R.id.hheader);
		// Adds the town after a space to the header text taken from the layout.
		header.setText(header.getText()+" "+townName);

		AssetManager assetManager = getAssets();
		//Open input stream to city xml file using name from parent.
		try (InputStream in = assetManager.open(townName.toLowerCase()+".xml")) {
			// If opening or parsing throws, the error is only printed and the list stays empty.
			hotelRowItems = this.parse(in);

		} catch (IOException e) {
			e.printStackTrace();
		} catch (XmlPullParserException e) {
			e.printStackTrace();
		}

		rowItems = new ArrayList<RowItem>();
		for (int i = 0; i < titles.length; i++) {
			RowItem item = new RowItem(images[i], titles[i], descriptions[i]);
			rowItems.add(item);
		}

		//render the listview
		listView = (ListView) findViewById(R.id.townlistview);
		// Row clicks only log. The real actions come from the per-view listeners that
		// CustomAdapter sets.
		listView.setOnItemClickListener(this);
		CustomAdapter adapter = new CustomAdapter(this,R.layout.hoteldetails, hotelRowItems);
		// Links the adapter back here so its click listeners can call the intent methods below.
		adapter.setGallery(this);
		listView.setAdapter(adapter);	

	}



	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Log.d(TAG,"Clicked");

	}
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// Slides back in the opposite direction to the transition the town list uses when it opens
		// this screen.
		overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
	}
	/**
	 * Throws IOException when the asset does not exist. BitmapFactory returns null for data it
	 * cannot decode, so the caller may get null.
	 */
	public Bitmap getBitmapFromAssets(String fileName) throws IOException {
		AssetManager assetManager = getAssets();

		InputStream istr = assetManager.open(fileName);
		Bitmap bitmap = BitmapFactory.decodeStream(istr);
		istr.close();
		return bitmap;
	}

	//Intent for opening a web link
	public void onWebIntent(String webAddress){
		Intent i = new Intent(android.content.Intent.ACTION_VIEW);
		i.setData(Uri.parse(webAddress));
		startActivity(i);
	}

	//Intent for opening the email app
	public void onEmailIntent(String emailaddress){
		// EXTRA_EMAIL takes an array of recipients. The chooser lets the user pick the mail app.
		final Intent intent = new Intent(android.content.Intent.ACTION_SEND);
		intent.setType("text/plain");
		intent.putExtra(android.content.Intent.EXTRA_EMAIL,new String[] {emailaddress}); 
		intent.putExtra(android.content.Intent.EXTRA_SUBJECT,"HotelsInNigeria Enquiry");
		intent.putExtra(android.content.Intent.EXTRA_TEXT,"Mail Body");  
		startActivity(Intent.createChooser(intent, ""));
	}

	//Intent for opening the phone app
	public void onPhoneIntent(String phonenumber){
		String uri = "tel:"+phonenumber; 
		// ACTION_CALL dials at once instead of opening the dialer, which on Android needs the
		// CALL_PHONE permission.
		Intent callintent = new Intent(Intent.ACTION_CALL);  
		callintent.setData(Uri.parse(uri));
		startActivity(callintent); 
	}

	//Intent for opening the map app
	public void onAddressIntent(String address){
		// A geo URI with 0,0 and a q parameter asks the map app to search for the address text,
		// added exactly as given.
		String maploc= "geo:0,0?q=" + address;
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(maploc));
		// When the maps package is present, the intent names its activity directly. Otherwise the
		// system picks any app that handles the geo URI.
		if (isAppInstalled("com.google.android.apps.maps")){
			intent.setClassName("com.google.android.apps.maps",
			"com.google.android.maps.MapsActivity");
		}
		
		startActivity(intent);
	}

	private boolean isAppInstalled(String packageName) {
		PackageManager packageManager = getApplicationContext().getPackageManager();
		boolean appInstalled;
		try{
			packageManager.getPackageInfo(packageName,PackageManager.GET_ACTIVITIES);
			appInstalled = true;
		} catch(PackageManager.NameNotFoundException e) {    
			appInstalled = false;
		}
		return appInstalled;
	}
	
	
	
	public String getTown() {
		return town;
	}

	public void setTown(String town) {
		this.town = town;
	}
}
