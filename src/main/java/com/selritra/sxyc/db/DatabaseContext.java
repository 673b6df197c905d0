/*
 * Wraps a Context so that database names resolve inside the files directory instead of the usual
 * databases directory, and both openOrCreateDatabase overloads open that path.
 */
package com.selritra.sxyc.db;

import android.content.Context;
import android.content.ContextWrapper;
import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;

/**
 * 
 * 说明				让数据库打开 MainActivity 复制到 files 目录的那一份
 *
 */
public class DatabaseContext extends ContextWrapper {

	public DatabaseContext(Context base) {
		super(base);
	}

	@Override
	public File getDatabasePath(String name) {
		// For example, sxfortune.rdb becomes sxfortune.rdb under getFilesDir().
		return new File(getFilesDir(), name);
	}

	@Override
	public SQLiteDatabase openOrCreateDatabase(String name, int mode,
			SQLiteDatabase.CursorFactory factory) {
		// The mode argument is not used; only the path and the factory matter.
		return SQLiteDatabase.openOrCreateDatabase(getDatabasePath(name), factory);
	}

	@Override
	public SQLiteDatabase openOrCreateDatabase(String name, int mode,
			SQLiteDatabase.CursorFactory factory, DatabaseErrorHandler errorHandler) {
		return SQLiteDatabase.openOrCreateDatabase(getDatabasePath(name).getPath(),
				factory, errorHandler);
	}
}
