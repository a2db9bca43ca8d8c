// Stand-in for OkRx2's ObservableBody: an Observable that sends the request when subscribed and emits its body.
package com.lzy.okrx2.adapter;

import com.lzy.okgo.adapter.CallAdapter;
import com.lzy.okgo.request.Request;

import io.reactivex.Observable;

public class ObservableBody<T> implements CallAdapter<T, Observable<T>> {
    @Override
    public Observable<T> adapt(Request<T, ?> request) {
        // A non-2xx status reaches onError as the IOException from execute, whereas OkRx2 raises
        // its HttpException.
        return Observable.fromCallable(request::execute);
    }
}
