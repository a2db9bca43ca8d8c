/*
 * load drives every request: the dialog opens on the calling thread, the call runs on the io
 * scheduler, and the reply comes back on the main thread, where the dialog closes first. list
 * builds on load, turning the success bean into text rows appended to a LinearLayout.
 */
package com.obvinia.eweishop.module.base;

import android.app.Activity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.easy.module.net.BaseResponse;
import com.obvinia.eweishop.R;
import com.obvinia.eweishop.utils.PromptManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * Runs a screen's request off the main thread with the loading dialog shown, and hands a
 * successful reply to the screen; an error reply or a failed request shows its message.
 */
public class ScreenLoader {

    public static <T extends BaseResponse> void load(Activity activity, Observable<T> call, Consumer<T> onReply) {
        // Opened before subscribing. Both the reply path and the error path close it, so each load
        // opens it once and closes it once.
        PromptManager.showLoadingDialog(activity);
        call.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    PromptManager.closeLoadingDialog();
                    // An error reply, such as one with error 1, skips onReply entirely, so screens
                    // only ever receive beans whose error is 0.
                    if (bean.getError() != 0) {
                        PromptManager.toastError(bean.getMessage());
                    } else {
                        onReply.accept(bean);
                    }
                }, e -> {
                    // This path covers network failures and the parse failures from RxUtils. The
                    // throwable's message may be null.
                    PromptManager.closeLoadingDialog();
                    PromptManager.toastError(e.getMessage());
                });
    }

    /**
     * Shows one row per item of the reply in the list layout, or that the list is empty.
     */
    public static <T extends BaseResponse, I> void list(Activity activity, LinearLayout list, Observable<T> call,
                                                        Function<T, List<I>> items, Function<I, String> row) {
        load(activity, call, bean -> {
            List<I> result = items.apply(bean);
            // A missing list and an empty one both give a single row with the empty text.
            if (result == null || result.isEmpty()) {
                addRow(list, activity.getString(R.string.list_empty));
                return;
            }
            // Rows are appended and never cleared, so calling list twice on the same layout shows
            // both results one after the other.
            for (I item : result) {
                addRow(list, row.apply(item));
            }
        });
    }

    private static void addRow(LinearLayout list, String text) {
        TextView row = new TextView(list.getContext());
        // These are raw pixel values, so the spacing looks different across screen densities.
        row.setPadding(32, 24, 32, 24);
        row.setText(text);
        list.addView(row);
    }
}
