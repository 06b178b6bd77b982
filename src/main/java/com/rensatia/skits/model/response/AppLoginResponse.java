/*
 * Login result with a token string, user fields and an isPop flag.
 */
package com.rensatia.skits.model.response;

public class AppLoginResponse {

    public String currentUser;
    public boolean isPop;
    public String loginUser;
    public String token;

}
