/*
 * Reads the yearLuckInfo row for one animal id into a YearLuckInfo holding the year mark and its
 * luck and bad-luck texts. It opens a readable database through the helper, walks all matching
 * rows, and closes the cursor and database before returning.
 */
package com.selritra.sxyc.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.selritra.sxyc.model.YearLuckInfo;

/**
 * 
 * 说明				年运信息
 *
 */
public class YearLuckInfoDao {
	// 数据库连接
	private DBHelper dbHelper;
	
	public YearLuckInfoDao(Context context){
		// 使用自定义的DatabaseContext
		DatabaseContext dbC = new DatabaseContext(context);
		dbHelper = new DBHelper(dbC);
	}
	
	/*
	 * 根据动物ID查询数据，多条时取最后一条
	 */
	public YearLuckInfo queryByAnimalId(int animalId){
		
		YearLuckInfo yli = null;
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		String sql_query = "select animalId,yearMark,yearLuck,yearNoLuck from yearLuckInfo where animalId="+animalId;
    	
    	Cursor cursor = db.rawQuery(sql_query, null);
		
		// Each row replaces yli, so if an id has several rows the last one the cursor yields is
		// kept. With none, null is returned.
		while (cursor.moveToNext()) {
			yli = new YearLuckInfo();
			yli.setAnimalId(cursor.getInt(0));
			yli.setYearMark(cursor.getString(1));
			yli.setYearLuck(cursor.getString(2));
			yli.setYearNoLuck(cursor.getString(3));
		}
		cursor.close();
		db.close();
		return yli;
	}
}
