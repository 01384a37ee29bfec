/*
 * Callback pair for a remote call: one method receives the result, the other the error.
 */
package org.cynelio.nazmapp;

public interface CompleteListener {
	public void onRemoteCallComplete(Object jsonFromNet);
	public void onRemoteErrorOccur(Object resultError);
}
