/*
 * Keeps one process-wide stack of activities, created on the first getManager call, so they can be
 * finished together. addActivity and removeActivity maintain the stack, and ExitApp finishes every
 * stacked activity before ending the process.
 */
package com.raldeto.mall.client.util;

import android.app.Activity;

import java.util.Stack;

public class ActivityManager {
	private static ActivityManager am = null;
	public Stack<Activity> activities = new Stack<Activity>();


	public synchronized static ActivityManager getManager(){
		if(am == null){
			am = new ActivityManager();
		}
		return am;
	}

	public void clearActivies(){
		Activity activity = null;
		if (activities.size() > 0) {
			activity = activities.pop();
		}
		// Pops from the top, so the newest activity finishes first.
		while (activity != null) {
			activity.finish();
			activity = null;

			if (activities.size() > 0) {
				activity = activities.pop();
			}
		}
		activities.removeAll(activities);
	}
	
	public void ExitApp(){
		clearActivies();
		android.os.Process.killProcess(android.os.Process.myPid());
		System.exit(0);
	}

	public void addActivity(Activity activity){
		activities.add(activity);
	}

	public void removeActivity(Activity activity){
		activities.remove(activity);
	}
}
