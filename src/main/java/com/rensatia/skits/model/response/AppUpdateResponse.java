/*
 * Update info: a download URL, version strings and a forceUpdate flag.
 */
package com.rensatia.skits.model.response;

public class AppUpdateResponse {

    public String androidDownloadUrl;
    public String androidPubVersion;
    public String androidVersionUpdate;
    public boolean forceUpdate;

}
