// Stand-in for the channel platform SDK's result: 0 is success, -1 failure.
package com.jysl.sdk.result;

public class JyslBaseResult {

	private final int code;

	public JyslBaseResult(int code) {
		this.code = code;
	}

	public int getCode() {
		return code;
	}
}
