// Stand-in for the channel platform SDK's login result: the code and the logged-in user.
package com.jysl.sdk.result;

public class JyslLoginResult extends JyslBaseResult {

	public static class UserInfo {
		private final String userId;
		private final String token;

		public UserInfo(String userId, String token) {
			this.userId = userId;
			this.token = token;
		}

		public String getUserId() {
			return userId;
		}

		public String getToken() {
			return token;
		}
	}

	private final UserInfo userInfo;

	public JyslLoginResult(int code, UserInfo userInfo) {
		super(code);
		this.userInfo = userInfo;
	}

	public UserInfo getUserInfo() {
		return userInfo;
	}
}
