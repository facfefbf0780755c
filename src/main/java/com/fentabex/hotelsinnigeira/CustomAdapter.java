/*
 * Binds each hotel RowItem into a recycled row layout, keeping the row's child views in a
 * ViewHolder stored in the row's tag so they are looked up only once. Each clickable child carries
 * its own string (address, website, email or phone) in its view tag. Four listeners are shared by
 * every row; each reads the clicked view's tag and passes it to the HotelGallery given through
 * setGallery, which starts the matching intent. setGallery must be called before any click
 * arrives, because the listeners call getGallery() without a null check.
 */
package com.fentabex.hotelsinnigeira;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

public class CustomAdapter extends ArrayAdapter<RowItem> {
	protected static final String TAG = "CUSTOM A";
	Context context;
	private HotelGallery hotelGallery;
	/**
	 * References found once when a row is inflated; recycled rows get them back through getTag.
	 */
	private class ViewHolder {
		ImageView imageView;
		TextView txtAddress;
		TextView txtTitle;
		TextView txtWeb;
		TextView txtEmail;
		TextView txtPhone;
		TextView txtDesc;
	}

	public CustomAdapter(Context context, int resourceId,
			List<RowItem> items) {
		super(context, resourceId, items);
		this.context = context;
	}

	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		RowItem rowItem = getItem(position);

		LayoutInflater mInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.hoteldetails, null);
			holder = new ViewHolder();
			holder.txtAddress = (TextView) convertView.findViewById(R.id.firstLine);
			holder.txtTitle = (TextView) convertView.findViewById(R.id.secondLine);
			holder.txtPhone = (TextView) convertView.findViewById(R.id.textView1);
			holder.txtEmail = (TextView) convertView.findViewById(R.id.textView2);
			holder.txtWeb = (TextView) convertView.findViewById(R.id.textView3);
			holder.txtDesc = (TextView) convertView.findViewById(R.id.textView4);
			holder.imageView = (ImageView) convertView.findViewById(R.id.icon);
			// Storing the holder in the row lets a recycled convertView skip every findViewById
			// call.
			convertView.setTag(holder);
		} else
			holder = (ViewHolder) convertView.getTag();
		holder.txtDesc.setText("Price Range: "+rowItem.getDesc());
		holder.txtTitle.setText(rowItem.getTitle());
		holder.txtAddress.setText("Address: "+rowItem.getAddress());
		// The listener is shared by all rows, so the view tag is the only place this row's address
		// lives.
		holder.txtAddress.setTag(rowItem.getAddress());
		holder.txtAddress.setOnClickListener(mOnAddressClickListener);
		
		
		holder.imageView.setImageBitmap(rowItem.getImg());
		Log.d(TAG,"row item length:: "+rowItem.getAddress().length());
		// This compares the text just shown with the placeholder title. Placeholder rows get no
		// contact text and no image, email, website or phone listeners.
		if(!holder.txtTitle.getText().equals("Hotel list coming soon")){
			//If there is no website, use the address as a recourse for the map
			if (rowItem.getWeb().length() < 3){
				// Example: a website of "-" has length 1, which is under 3, so tapping the image
				// opens the map for the address instead of a web page.
				holder.imageView.setTag(rowItem.getAddress());
				holder.imageView.setOnClickListener(mOnAddressClickListener);
			}
			else{
				holder.imageView.setTag(rowItem.getWeb());
				holder.imageView.setOnClickListener(mOnWebClickListener);
			}

			holder.txtEmail.setText("Email: "+rowItem.getEmail());
			holder.txtEmail.setTag(rowItem.getEmail());
			holder.txtEmail.setOnClickListener(mOnEmailClickListener);

			holder.txtWeb.setText("Website: "+rowItem.getWeb());
			holder.txtWeb.setTag(rowItem.getWeb());		
			holder.txtWeb.setOnClickListener(mOnWebClickListener);	

			holder.txtPhone.setText("Phone: "+rowItem.getPhone());
			holder.txtPhone.setTag(rowItem.getPhone());
			holder.txtPhone.setOnClickListener(mOnPhoneClickListener);
		}
		else {
			// A recycled row may still hold another hotel's listeners.
			holder.imageView.setOnClickListener(null);
			holder.txtEmail.setOnClickListener(null);
			holder.txtWeb.setOnClickListener(null);
			holder.txtPhone.setOnClickListener(null);
			holder.txtEmail.setText("");
			holder.txtWeb.setText("");
			holder.txtPhone.setText("");
			holder.txtDesc.setText("");
			holder.txtAddress.setText("");
		}

		return convertView;
	}
	/**
	 * Uses the clicked view's tag, converted with toString, as the URL and passes it to the
	 * gallery activity.
	 */
	private View.OnClickListener mOnWebClickListener = new View.OnClickListener() {
		public void onClick(View v) {
			Log.d(TAG, "WEB CLICKED:: "+ v.getTag());
			String url = v.getTag().toString();
			getGallery().onWebIntent(url);

		}
	};
	private View.OnClickListener mOnEmailClickListener = new View.OnClickListener() {
		public void onClick(View v) {
			Log.d(TAG, "EMAIL CLICKED:: "+ v.getTag());
			String email = v.getTag().toString();
			getGallery().onEmailIntent(email);
		}
	};
	private View.OnClickListener mOnPhoneClickListener = new View.OnClickListener() {
		public void onClick(View v) {
			Log.d(TAG, "PHONE CLICKED:: "+ v.getTag());
			String phone = v.getTag().toString();
			getGallery().onPhoneIntent(phone);
		}
	};
	private View.OnClickListener mOnAddressClickListener = new View.OnClickListener() {
		public void onClick(View v) {
			Log.d(TAG, "ADDRESS CLICKED:: "+ v.getTag());
			String address = v.getTag().toString();
			getGallery().onAddressIntent(address);
		}
	};
	
	/**
	 * Must be called before the list can be clicked. Otherwise getGallery() returns null and the
	 * listeners fail.
	 */
	public void setGallery(HotelGallery gallery){
		hotelGallery = gallery;
		
	}
	public HotelGallery getGallery(){
		
		return hotelGallery;
		
	}

}
