/*
 * Sign-in stand-in: the sign-in service is not rebuilt here, so nobody is ever logged in.
 */
package com.torvato.lib_base.user;

public class UserInfoUtils {
    private static final UserInfoUtils INSTANCE = new UserInfoUtils();

    public static UserInfoUtils getInstance() {
        return INSTANCE;
    }

    public boolean isLogin() {
        return false;
    }

    /** The signed-in user, null while nobody is logged in. */
    public UserInfoEntity getUserInfoEntity() {
        return null;
    }

    public static class UserInfoEntity {
        private String id;
        private String phone;

        public String getId() {
            return id;
        }

        public String getPhone() {
            return phone;
        }
    }
}
