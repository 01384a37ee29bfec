/*
 * Callback that receives the raw response text once an upload request finishes.
 */
package org.cynelio.nazmapp;

public interface UploadListener {
    public void processFinish(String output);
}
