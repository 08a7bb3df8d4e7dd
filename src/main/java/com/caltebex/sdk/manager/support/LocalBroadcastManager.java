/*
 * Delivers intents within the process, through a single instance that holds the application
 * context. registerReceiver and unregisterReceiver keep receivers and filters in two parallel
 * lists. sendBroadcast matches each filter under the lock, then posts one task to the main looper
 * that calls the matched receivers.
 */
package com.caltebex.sdk.manager.support;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * In-process broadcasts: receivers registered here get the intents sent here, on the main thread,
 * whatever thread sends them.
 */
public final class LocalBroadcastManager {
	/**
	 * Created by the first getInstance call and never replaced, so later contexts passed in are
	 * ignored.
	 */
	private static LocalBroadcastManager instance;

	private final Context appContext;
	private final Handler mainHandler = new Handler(Looper.getMainLooper());
	/**
	 * Entry i of filters belongs to entry i of receivers. The same receiver may appear more than
	 * once, and then it gets an intent once per matching entry.
	 */
	private final List<BroadcastReceiver> receivers = new ArrayList<BroadcastReceiver>();
	private final List<IntentFilter> filters = new ArrayList<IntentFilter>();

	private LocalBroadcastManager(Context context) {
		appContext = context;
	}

	public static synchronized LocalBroadcastManager getInstance(Context context) {
		if (instance == null) {
			instance = new LocalBroadcastManager(context.getApplicationContext());
		}
		return instance;
	}

	public synchronized void registerReceiver(BroadcastReceiver receiver, IntentFilter filter) {
		receivers.add(receiver);
		filters.add(filter);
	}

	public synchronized void unregisterReceiver(BroadcastReceiver receiver) {
		int i;
		// Loops until indexOf finds nothing, so every registration of the receiver goes, each time
		// with its paired filter.
		while ((i = receivers.indexOf(receiver)) >= 0) {
			receivers.remove(i);
			filters.remove(i);
		}
	}

	public synchronized void sendBroadcast(final Intent intent) {
		final List<BroadcastReceiver> matched = new ArrayList<BroadcastReceiver>();
		for (int i = 0; i < receivers.size(); i++) {
			// IntentFilter.match returns a negative code on no match, so any result of zero or
			// more counts as a match.
			if (filters.get(i).match(intent.getAction(), intent.resolveTypeIfNeeded(appContext.getContentResolver()),
					intent.getScheme(), intent.getData(), intent.getCategories(), "LocalBroadcastManager") >= 0) {
				matched.add(receivers.get(i));
			}
		}
		// Delivery is always posted, even from the main thread, so it runs after sendBroadcast
		// returns. A receiver unregistered in between still gets this intent.
		mainHandler.post(new Runnable() {
			@Override
			public void run() {
				for (BroadcastReceiver receiver : matched) {
					receiver.onReceive(appContext, intent);
				}
			}
		});
	}
}
