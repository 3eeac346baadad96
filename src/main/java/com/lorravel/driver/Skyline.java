package com.lorravel.driver;

/**
 * Holds one storage row. _id stays 0 unless set, and inserts never use it.
 */
public class Skyline {
	// private variables
	int _id;
	String _skylinekey;
	String _skylinevalue;

	// Empty constructor
	public Skyline(){
		
	}
	// constructor
	public Skyline(int id, String skylinekey, String skylinevalue){
		this._id = id;
		this._skylinekey = skylinekey;
		this._skylinevalue = skylinevalue;
	}
	
	// getting ID
	public int get_id(){
		return this._id;
	}
	
	// setting id
	public void set_id(int id){
		this._id = id;
	}
	
	//getting skylinekey
	public String get_skylinekey(){
		return this._skylinekey;
	}
	
	// setting skylinekey
	public void set_skylinekey(String skylinekey){
		this._skylinekey = skylinekey;
	}
	//getting skylinevalue
	public String get_skylinevalue(){
		return this._skylinevalue;
	}
	
	// setting skylinevalue
	public void set_skylinevalue(String skylinevalue){
		this._skylinevalue = skylinevalue;
	}
}
