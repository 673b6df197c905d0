/*
 * Reads monthly luck rows from the monthLuckInfo table as MonthLuckInfo objects. It can return all
 * months for an animal id, or the first row for that id whose monthNumber contains a given month
 * string. Both queries select the same eleven columns in the same order, so they share
 * index-to-setter mappings; each opens a readable database through the helper and closes the
 * cursor and database before returning.
 */
package com.selritra.sxyc.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.selritra.sxyc.model.MonthLuckInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * 说明				月运信息 
 *
 */
public class MonthLuckInfoDao {
	// 数据库连接
	private DBHelper dbHelper;
	
	public MonthLuckInfoDao(Context context){
		// 使用自定义的DatabaseContext
		DatabaseContext dbC = new DatabaseContext(context);
		dbHelper = new DBHelper(dbC);
	}
	
	/*
	 * 根据动物ID查询所有数据
	 */
	public List<MonthLuckInfo> queryByAnimalIdbase(int animalId){
		
		List<MonthLuckInfo> lstMli = new ArrayList<MonthLuckInfo>();
		
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		
		// The column order fixes the indexes used below, from 0 animalId through 10 luckMaxim.
		// Keep this list and the one in queryByAnimalId identical.
		String sql_query = "select animalId,monthNumber,calendar,ganZhi,tianGan,diZhi,monthMark,luckDirection,luckColor,noLuckDay,luckMaxim from monthLuckInfo where animalId="+animalId;
    	
    	Cursor cursor = db.rawQuery(sql_query, null);
		
		// Each row becomes a new object. No ORDER BY is given, so the month order is whatever
		// SQLite returns.
		while (cursor.moveToNext()) {
			MonthLuckInfo mli = new MonthLuckInfo();
			mli.setAnimalId(cursor.getInt(0));
			mli.setMonthNumber(cursor.getString(1));
			mli.setCalendar(cursor.getString(2));
			mli.setGanZhi(cursor.getString(3));
			mli.setTianGan(cursor.getString(4));
			mli.setDiZhi(cursor.getString(5));
			mli.setMonthMark(cursor.getString(6));
			mli.setLuckDirection(cursor.getString(7));
			mli.setLuckColor(cursor.getString(8));
			mli.setNoLuckDay(cursor.getString(9));
			mli.setLuckMaxim(cursor.getString(10));
			lstMli.add(mli);
		}
		cursor.close();
		db.close();
		return lstMli;
	}
	
	/*
	 * 根据动物ID和月份查询第一条数据
	 */
	public MonthLuckInfo queryByAnimalId(int animalId,String month){
		
		MonthLuckInfo mli = null;
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		// The id is concatenated as an int, while the month is bound to the LIKE placeholder.
		String sql_query = "select animalId,monthNumber,calendar,ganZhi,tianGan,diZhi,monthMark,luckDirection,luckColor,noLuckDay,luckMaxim from monthLuckInfo where animalId="+animalId+" and monthNumber like ?";
    	 
    	// The pattern wraps the month in % on both sides, so it matches anywhere in monthNumber.
    	// For example, "1" also matches values such as "10" or "12". A null month becomes the
    	// pattern "%null%".
    	Cursor cursor = db.rawQuery(sql_query, new String[]{"%"+month+"%"});
		
		// Of several matches, only the first the cursor returns is used. With no match, the result
		// is null.
		if (cursor.moveToFirst()) {
			mli = new MonthLuckInfo();
			mli.setAnimalId(cursor.getInt(0));
			mli.setMonthNumber(cursor.getString(1));
			mli.setCalendar(cursor.getString(2));
			mli.setGanZhi(cursor.getString(3));
			mli.setTianGan(cursor.getString(4));
			mli.setDiZhi(cursor.getString(5));
			mli.setMonthMark(cursor.getString(6));
			mli.setLuckDirection(cursor.getString(7));
			mli.setLuckColor(cursor.getString(8));
			mli.setNoLuckDay(cursor.getString(9));
			mli.setLuckMaxim(cursor.getString(10));
		}
		cursor.close();
		db.close();
		return mli;
	}
	
}
