/*
 * Loads birth-year rows for the zodiac signs from the birthYearInfo table as BirthYearInfo
 * objects, either all rows for an animal id or the first row matching a year string. Both methods
 * get a readable database from the shared helper, run one query, copy columns by position and
 * close the cursor and database before returning.
 */
package com.selritra.sxyc.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.selritra.sxyc.model.BirthYearInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * 说明				属相出生年
 *
 */
public class BirthYearInfoDao {
	// 数据库连接
	private DBHelper dbHelper;
	
	public BirthYearInfoDao(Context context){
		// 使用自定义的DatabaseContext
		DatabaseContext dbC = new DatabaseContext(context);
		dbHelper = new DBHelper(dbC);
	}
	
	/*
	 * 根据动物ID查询所有数据
	 */
	public List<BirthYearInfo> queryByAnimalId(int animalId){
		
		List<BirthYearInfo> lstByi = new ArrayList<BirthYearInfo>();
		
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		
		// The int id is concatenated directly; every other filter value here is bound through a
		// parameter instead.
		String sql_query = "select animalId,year,content from birthYearInfo where animalId="+animalId;
    	
    	Cursor cursor = db.rawQuery(sql_query, null);
		
		// Columns map as 0 animalId, 1 year, 2 content. An id with no rows yields an empty list.
		while (cursor.moveToNext()) {
			BirthYearInfo byi = new BirthYearInfo();
			byi.setAnimalId(cursor.getInt(0));
			byi.setYear(cursor.getString(1));
			byi.setContent(cursor.getString(2));
			lstByi.add(byi);
		}
		cursor.close();
		db.close();
		return lstByi;
	}
	
	/*
	 * 根据生肖年查询第一条数据
	 */
	public BirthYearInfo queryByYear(String year){
		
		BirthYearInfo byi = null;
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		String sql_query = "select animalId,year,content from birthYearInfo where year=?";
    	
    	// A null year is turned into the literal text "null" by String.valueOf before it is bound.
    	Cursor cursor = db.rawQuery(sql_query, new String[]{String.valueOf(year)});
		
		// Any rows after the first are ignored. If there is no row, the method returns null.
		if (cursor.moveToFirst()) {
			byi = new BirthYearInfo();
			byi.setAnimalId(cursor.getInt(0));
			byi.setYear(cursor.getString(1));
			byi.setContent(cursor.getString(2));
		}
		cursor.close();
		db.close();
		return byi;
	}
}
