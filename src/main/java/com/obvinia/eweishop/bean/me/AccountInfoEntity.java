/*
 * Gson fills these string fields from the profile reply. AccountInfoActivity copies the first four
 * into text fields and keeps avatar to send back when saving.
 */
package com.obvinia.eweishop.bean.me;

import com.easy.module.net.BaseResponse;

/**
 * The member's editable profile.
 */
public class AccountInfoEntity extends BaseResponse {
    private String nickname;
    private String realname;
    private String sex;
    private String birthday;
    /**
     * The screen has no field for this. It is only stored and resent unchanged on save.
     */
    private String avatar;

    public String getNickname() {
        return nickname;
    }

    public String getRealname() {
        return realname;
    }

    public String getSex() {
        return sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getAvatar() {
        return avatar;
    }
}
