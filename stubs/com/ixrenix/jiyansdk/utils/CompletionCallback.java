// Stand-in for the one-click sign-in SDK's result callback.
package com.ixrenix.jiyansdk.utils;

public interface CompletionCallback {
    <T> void handler(T result, JiYanException exception);
}
