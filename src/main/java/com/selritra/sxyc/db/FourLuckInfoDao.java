/*
 * Reads the fourLuckInfo row for an animal id into a FourLuckInfo, either with only its four
 * integer star indexes or with those plus the four matching text fields. Each method opens a
 * readable database through the helper, reads only the first row returned, and closes the cursor
 * and database before returning; null means no row matched.
 */
package com.selritra.sxyc.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.selritra.sxyc.model.FourLuckInfo;

/**
 * 
 * 说明				四个星数和文字信息
 *
 */
public class FourLuckInfoDao {
	// 数据库连接
	private DBHelper dbHelper;
	
	public FourLuckInfoDao(Context context){
		// 使用自定义的DatabaseContext
		DatabaseContext dbC = new DatabaseContext(context);
		dbHelper = new DBHelper(dbC);
	}
	
	/*
	 * 根据动物ID查询星数
	 */
	public FourLuckInfo queryByAnimalIdbase(int animalId){
		
		// This lighter query leaves the money, cause, health and emotion text fields of the result
		// unset.
		FourLuckInfo fli = null;
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		String sql_query = "select animalId,moneyIndex,causeIndex,healthIndex,emotionIndex from fourLuckInfo where animalId="+animalId;
    	
    	Cursor cursor = db.rawQuery(sql_query, null);
		
		// Indexes 0 to 4 are animalId, moneyIndex, causeIndex, healthIndex and emotionIndex, read
		// as ints in select order.
		if (cursor.moveToFirst()) {
			fli = new FourLuckInfo();
			fli.setAnimalId(cursor.getInt(0));
			fli.setMoneyIndex(cursor.getInt(1));
			fli.setCauseIndex(cursor.getInt(2));
			fli.setHealthIndex(cursor.getInt(3));
			fli.setEmotionIndex(cursor.getInt(4));
		}
		cursor.close();
		db.close();
		return fli;
	}
	
	/*
	 * 根据动物ID查询星数和文字信息
	 */
	public FourLuckInfo queryByAnimalId(int animalId){
		
		FourLuckInfo fli = null;
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		// The first five columns keep the same positions as in queryByAnimalIdbase. The text
		// columns follow at indexes 5 to 8, so adding a column must also shift every later
		// getString index.
		String sql_query = "select animalId,moneyIndex,causeIndex,healthIndex,emotionIndex,money,cause,health,emotion from fourLuckInfo where animalId="+animalId;
    	
    	Cursor cursor = db.rawQuery(sql_query, null);
		
		if (cursor.moveToFirst()) {
			fli = new FourLuckInfo();
			fli.setAnimalId(cursor.getInt(0));
			fli.setMoneyIndex(cursor.getInt(1));
			fli.setCauseIndex(cursor.getInt(2));
			fli.setHealthIndex(cursor.getInt(3));
			fli.setEmotionIndex(cursor.getInt(4));
			
			fli.setMoney(cursor.getString(5));
			fli.setCause(cursor.getString(6));
			fli.setHealth(cursor.getString(7));
			fli.setEmotion(cursor.getString(8));
		}
		cursor.close();
		db.close();
		return fli;
	}
}
