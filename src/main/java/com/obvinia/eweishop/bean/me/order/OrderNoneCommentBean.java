/*
 * Gson fills list from the reply. Each entry carries only a title, and list stays null when the
 * reply omits it.
 */
package com.obvinia.eweishop.bean.me.order;

import com.easy.module.net.BaseResponse;

import java.util.List;

/**
 * The bought goods that wait for a comment.
 */
public class OrderNoneCommentBean extends BaseResponse {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String title;

        public String getTitle() {
            return title;
        }
    }
}
