package com.solsatra.android2d.socialnetwork;

/**
 * Stand-in for the social sign-in library (Facebook, Weibo, ...), which can't be had: it keeps the
 * settings it is given, a login does not succeed (logged out, not cancelled), there is no data to
 * load, no friends, and posts, invitations, scores and achievements go nowhere.
 */
public class SocialNetwork
{
	private static int s_type;

	public static void setType(int type) { s_type = type; }
	public static int getType() { return s_type; }
	public static void setApplication(String id, String key) {}
	public static void setPhoto(int w, int h) {}
	public static void setLanguage(int language) {}
	public static void Login() {}
	public static void Logout() {}
	public static void LoadData() {}
	public static void LoadData(int scoreTop, int scoreLess, int inviteCount) {}
	public static void pauseLoading() {}
	public static void resumeLoading() {}
	public static boolean isDataReady() { return false; }
	public static boolean isDataCompleted() { return false; }
	public static boolean isLoggedIn() { return false; }
	public static boolean isLoginCancelled() { return false; }
	public static GraphUser getUser() { return new GraphUser(); }
	public static String getPassword() { return null; }
	public static void InviteFriend(GraphUser friend, GraphUser[] suggested, String message, String data) {}
	public static void InviteFriends(GraphUser[] friends, GraphUser[] suggested, String message, String data) {}
	public static GraphUser getFriendAt(int offset) { return null; }
	public static int getFriendCount() { return 0; }
	public static void postToWall(String message, String link, String name, String caption, String description,
			String picture, String actions, String place, String tags) {}
	public static void postToWallByDialog(String message, String link, String name, String caption, String description,
			String picture, String actions, String place, String tags) {}
	public static void uploadScore(int score) {}
	public static void postActionObject(String namespace, String action, String object, String url) {}
	public static void AppToUserRequest(String message) {}
	public static void registerAppAchievement(String url) {}
	public static void deleteAppAchievement(String url) {}
	public static GraphUser.Achivement getAppAchievements() { return null; }
	public static void postAchievement(String requestId) {}
	public static void deleteAchievement(String url) {}
	public static String getJSONError() { return null; }
}
