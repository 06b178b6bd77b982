/*
 * Start-up request body holding a link channel code and a reinstall flag.
 */
package com.rensatia.skits.model.request;

public class AppStartRequest {

    public String linkChannelCode;
    public boolean reInstall;

}
