// Stand-in for Play Core (not served): a task that is already complete with its result.
package com.google.android.play.core.tasks;

import android.os.Handler;
import android.os.Looper;

/**
 * The result is posted to the main looper, so listeners run after the adding call returns, as
 * with the real SDK (under Robolectric, once the main looper is idled).
 */
public class Task<ResultT> {

    private final ResultT result;

    public Task(ResultT result) {
        this.result = result;
    }

    public Task<ResultT> addOnSuccessListener(final OnSuccessListener<? super ResultT> listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onSuccess(result));
        return this;
    }
}
