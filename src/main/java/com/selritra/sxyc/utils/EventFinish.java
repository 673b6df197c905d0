package com.selritra.sxyc.utils;

/**
 * Result callback of a dialog: a non-null object means yes, null means no.
 */
public interface EventFinish {
	void onFinish(Object obj);
}
