/*
 * Opens the database named sxfortune.rdb at version 1. Both callbacks are empty, so this helper
 * never builds or changes a table.
 */
package com.selritra.sxyc.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 
 * 说明				打开随应用发布的数据库 sxfortune.rdb，表已在其中
 *
 */
public class DBHelper extends SQLiteOpenHelper {

	public DBHelper(Context context) {
		super(context, "sxfortune.rdb", null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
}
