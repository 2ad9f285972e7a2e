package com.elrovan.app.utils;

import java.net.URI;

/**
 * App-wide constants: the back end's address and the keys kept in SPUtils.
 */
public class Constant {
    /**
     * The back end; the stand-in server of stubs/ listens here on this machine.
     */
    public static final URI BASE_URL = URI.create("http://localhost:8086/");
    public static final String IS_USER_SURE = "is_user_sure";
    public static final String USER_LOGIN_INFO = "user_login_info";
}
