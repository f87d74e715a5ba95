/*
 * Singleton that runs offline-item requests on a background thread and lets the game poll for
 * their results. Initialize stores the game key in a static field for OfflineStore and keeps the
 * error code from Hestia's CRM setup. RefreshConfig starts an OIManagerThread only when none is
 * running. The thread stores the result of Hestia's RefreshConfigs in s_error, then clears the
 * running flag and sets the done flag. The caller polls GetCompletedRequestId and then reads
 * GetLastError.
 */
package com.solsatra.android.GAND.GloftCITY.S800x480;

import com.solsatra.android.wrapper.Utils;

import java.io.InputStream;

public class OfflineItemManager {

	private boolean s_oss_threadRunning = false;

	private int s_currentRequest;
	private int s_error;

	static final int RequestInit = 0;
	static final int RequestRefreshConfig = 1;
	static OfflineItemManager s_instance = null;
	private boolean s_isRequestDone = false;
	static public String m_gameKey;
	public boolean m_refreshItem;

	public static OfflineItemManager GetInstance() {
		if (s_instance == null) {
			s_instance = new OfflineItemManager();
		}

		return s_instance;
	}

	/**
	 * Reading clears the done flag, so each finished request id is returned once and every later
	 * call gives -1 until another request ends.
	 */
	public int GetCompletedRequestId() {
		int ret = -1;

		if (this.s_isRequestDone == true) {
			this.s_isRequestDone = false;
			ret = this.s_currentRequest;
		}

		return ret;
	}
	
	public int GetLastError() {
		return this.s_error;
	}

	public void Federation_RequestCompleted(int requestId, String url,
			String payload, int httpResponseCode, String httpResponseMessage,
			Exception httpException) {
		Hestia.GetInstance().Federation_RequestCompleted(requestId, url,
				payload, httpResponseCode, httpResponseMessage, httpException);
	}

	/**
	 * extra_args[0] must be the boxed request id. Returns false and starts nothing while a thread
	 * is still running, so an overlapping RefreshConfig is dropped.
	 */
	private boolean LaunchRequest(Object[] extra_args) {
		boolean ret = false;

		if (s_oss_threadRunning == false) {
			s_oss_threadRunning = true;
			s_currentRequest = (Integer) extra_args[0];
			Thread t = new OIManagerThread(this, extra_args);
			t.start();
			ret = true;
		}

		return ret;
	}

	public void Initialize(String game_key, String feedPack) {
		m_gameKey = game_key;
		s_error =Hestia.GetInstance().InitializeCRM(feedPack);
		GetInstance().m_refreshItem = true;
	}

	public boolean RefreshConfig(int timeout) {
		// Index 0 holds the request id that LaunchRequest reads, and index 1 holds the timeout
		// that the thread's run method unboxes.
		Object[] extra_args = { new Integer(RequestRefreshConfig),
				new Integer(timeout)};

		return LaunchRequest(extra_args);
	}

	private int RefreshConfigT(int timeout) {
		return Hestia.GetInstance().RefreshConfigs(timeout);
	}

	static class OIManagerThread extends Thread {

		private final OfflineItemManager outer;

		Object[] m_args;

		OIManagerThread(OfflineItemManager parent, Object[] args) {
			outer = parent;
			m_args = args;

		}

		/**
		 * The running flag is cleared before the done flag is set, so a new request can be
		 * launched as soon as completion becomes visible.
		 */
		private void endMe() {
			outer.s_oss_threadRunning = false;
			outer.s_isRequestDone = true;

			GLLib.Dbg("thread ended");
		}

		@Override
		public void run() {
			// Only RequestRefreshConfig does work; any other id, RequestInit included, goes
			// straight to endMe and is still reported as done.
			switch (outer.s_currentRequest) {
			case RequestRefreshConfig:
				outer.s_error = outer.RefreshConfigT(((Integer)m_args[1]).intValue());
				break;

			}

			endMe();
		}

		public static final InputStream GetResourceAsStream(Class cls, String name)
		{
			return Utils.getResourceAsStream(name);
		}
		
	}

	public static final InputStream GetResourceAsStream(Class cls, String name)
    {
        return Utils.getResourceAsStream(name);
    }
}
