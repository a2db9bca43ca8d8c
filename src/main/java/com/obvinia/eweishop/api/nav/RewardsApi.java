/*
 * Fetches the reward message for an activity with a GET through RxUtils.request. It is keyed by
 * activity type and, when one is given, by an order id.
 */
package com.obvinia.eweishop.api.nav;

import android.text.TextUtils;

import com.obvinia.eweishop.api.RxUtils;
import com.obvinia.eweishop.bean.Rewards;
import com.lzy.okgo.model.HttpMethod;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class RewardsApi {

    public static Observable<Rewards> getRewardsContent(String activityType, String orderId){
        Map<String,String> params =new HashMap<>();
        params.put("activity_type",activityType);
        // TextUtils.isEmpty is true for both null and "". In either case order_id is left out of
        // the map instead of being sent empty.
        if (!TextUtils.isEmpty(orderId))
            params.put("order_id",orderId);
        return RxUtils.request(
                HttpMethod.GET,
                "https://api.example/shop/client/activity/reward-message",
                Rewards.class,
                params
        );
    }
}
