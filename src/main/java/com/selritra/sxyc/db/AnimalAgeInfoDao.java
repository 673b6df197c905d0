/*
 * Reads age-detail rows from the animalAgeInfo table into AnimalAgeInfo objects, either every row
 * for one animal id or the first row for one year. Each query opens a readable database from the
 * helper built in the constructor, maps columns by position, then closes the cursor and the
 * database before returning.
 */
package com.selritra.sxyc.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.selritra.sxyc.model.AnimalAgeInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * 说明				年龄详情实体类Dao 
 *
 */
public class AnimalAgeInfoDao {
	
	// 数据库连接
	private DBHelper dbHelper;
	
	public AnimalAgeInfoDao(Context context){
		// 使用自定义的DatabaseContext
		DatabaseContext dbC = new DatabaseContext(context);
		dbHelper = new DBHelper(dbC);
	}
	
	/*
	 * 根据动物ID查询所有数据
	 */
	public List<AnimalAgeInfo> queryByAnimalId(int animalId){
		
		List<AnimalAgeInfo> lstAAI = new ArrayList<AnimalAgeInfo>();
		
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		
		// animalId is an int, so concatenating it can only add a number to the SQL; for example, 3
		// gives where animalId=3.
		String sql_query = "select animalId,year,yearInfo from animalAgeInfo where animalId="+animalId;
    	
    	Cursor cursor = db.rawQuery(sql_query, null);
		
		// Column indexes follow the select order: 0 animalId, 1 year, 2 yearInfo. With no match
		// the list comes back empty, never null.
		while (cursor.moveToNext()) {
			AnimalAgeInfo aai = new AnimalAgeInfo();
			aai.setAnimalId(cursor.getInt(0));
			aai.setYear(cursor.getString(1));
			aai.setYearInfo(cursor.getString(2));
			lstAAI.add(aai);
		}
		cursor.close();
		db.close();
		return lstAAI;
	}
	
	/*
	 * 根据生肖年查询第一条数据
	 */
	public AnimalAgeInfo queryByYear(String year){
		
		AnimalAgeInfo aai = null;
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		String sql_query = "select animalId,year,yearInfo from animalAgeInfo where year=?";
    	
    	// String.valueOf on a null year binds the text "null" rather than a SQL NULL.
    	Cursor cursor = db.rawQuery(sql_query, new String[]{String.valueOf(year)});
		
		// Only the first matching row is read. When nothing matches, null is returned, so callers
		// must check.
		if (cursor.moveToFirst()) {
			aai = new AnimalAgeInfo();
			aai.setAnimalId(cursor.getInt(0));
			aai.setYear(cursor.getString(1));
			aai.setYearInfo(cursor.getString(2));
		}
		cursor.close();
		db.close();
		return aai;
	}
}
