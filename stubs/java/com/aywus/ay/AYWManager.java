package com.aywus.ay;

/**
 * Stand-in for the AYW ad manager: no ad is ever shown, so the back key is never taken.
 */
public class AYWManager {

	/** Whether an ad is showing. */
	public static boolean inspect() {
		return false;
	}

	/** Whether the ad took the back key. */
	public static boolean onBackPress() {
		return false;
	}
}
