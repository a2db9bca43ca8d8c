/*
 * Runs once when the process starts. The helpers are set up before anything reads preferences or
 * shows prompts. The session request runs on the io scheduler, and its result is stored on the
 * main thread.
 */
package com.obvinia.eweishop;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obvinia.eweishop.api.nav.member.AccountServiceApi;
import com.obvinia.eweishop.utils.PromptManager;
import com.obvinia.eweishop.utils.SpManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Gives the helpers their context, starts ARouter and, when no session id is kept yet, fetches
 * one from the shop server and keeps it for the later calls.
 */
public class App extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        // SpManager must be ready before getSessionId reads it below.
        SpManager.init(this);
        PromptManager.init(this);
        ARouter.init(this);
        if (SpManager.getSessionId() == null) {
            // Requests built before this reply arrives go out without the session-id header. A
            // failure only prints the stack trace, so the header stays absent.
            AccountServiceApi.getSession()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(bean -> SpManager.setSessionId(bean.getSession_id()), Throwable::printStackTrace);
        }
    }
}
