/*
 * Holds one hotel's data in mutable fields that are filled one at a time through setters. Every
 * text field starts as "", while imageId and img start as null. The three-argument constructor
 * sets only imageId, title and desc, and leaves the other fields at their defaults.
 */
package com.fentabex.hotelsinnigeira;

import android.graphics.Bitmap;

/**
 * One hotel row. Text fields default to "" so that a field missing from the town's XML can still
 * be measured and shown.
 */
public class RowItem {
	private Integer imageId;
	private String imgname = "";
	/**
	 * Stays null until setImg is called, because no default bitmap is assigned here.
	 */
	private Bitmap img;
	private String title = "";
	private String address = "";
	private String desc = "";
	private String email = "";
	private String web = "";
	private String phone = "";

	public RowItem() {
	}

	/**
	 * The title and desc are stored exactly as passed, so passing null replaces the "" default
	 * with null.
	 */
	public RowItem(Integer imageId, String title, String desc) {
		this.imageId = imageId;
		this.title = title;
		this.desc = desc;
	}

	public void setImageId(Integer imageId) {
		this.imageId = imageId;
	}

	public String getImgname() {
		return imgname;
	}

	public void setImgname(String imgname) {
		this.imgname = imgname;
	}

	public Bitmap getImg() {
		return img;
	}

	public void setImg(Bitmap img) {
		this.img = img;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getDesc() {
		return desc;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getWeb() {
		return web;
	}

	public void setWeb(String web) {
		this.web = web;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}
}
