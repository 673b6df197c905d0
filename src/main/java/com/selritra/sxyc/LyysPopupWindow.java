/*
 * Subclasses PopupWindow without adding or overriding any members.
 */
package com.selritra.sxyc;

import android.widget.PopupWindow;

public class LyysPopupWindow extends PopupWindow {
}
