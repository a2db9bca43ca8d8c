/*
 * Gson fills session_id from the session reply. App stores it through SpManager when none is kept.
 */
package com.obvinia.eweishop.bean.me;

import com.easy.module.net.BaseResponse;

/**
 * The session id that the later calls send.
 */
public class SessionBean extends BaseResponse {
    private String session_id;

    public String getSession_id() {
        return session_id;
    }
}
