// Stand-in for the channel platform SDK's result listener.
package com.jysl.sdk.listener;

public interface JyslCallBack<T> {

	void onCallback(T result);
}
