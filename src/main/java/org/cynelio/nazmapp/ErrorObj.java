/*
 * Wraps an error message string and provides two fixed messages: one for a failed request and one
 * for having no internet connection.
 */
package org.cynelio.nazmapp;

public class ErrorObj {

	public final static String UnsupportEncodingException = "Your request failed!";
	public final static String NotConnectInternet = "Please connect to working Internet connection!";
	private String mMessage;
	
	public ErrorObj(String pMessage){
		this.mMessage = pMessage;
	}
	
	public String getMessage(){
		return mMessage;
	}
	
}
