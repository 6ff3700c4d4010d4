/*
 * Holds a hospital's name and id, set once by the constructor and afterwards only read back
 * through the two getters.
 */
package com.sylevo.cp365.events;

public class AddHospitaleEvent {
	
    private  String hospitalName;
    private  String hospitalId;
    

	public AddHospitaleEvent(String hospitalName,String hospitalId) {
		this.hospitalName=hospitalName;
		this.hospitalId=hospitalId;
	}

	public String getHospitalName() {
		return hospitalName;
	}

	public String getHospitalId() {
		return hospitalId;
	}
	
}
