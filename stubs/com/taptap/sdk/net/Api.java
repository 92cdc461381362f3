// Stand-in for the TapTap SDK: only what Channel calls, with no network call.
package com.taptap.sdk.net;

public interface Api {
    interface ApiCallback<T> {
        void onError(Throwable throwable);

        void onSuccess(T data);
    }
}
