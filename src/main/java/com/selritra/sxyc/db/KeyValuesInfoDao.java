/*
 * Returns every row of the keyValuesInfo table as KeyValuesInfo objects, each holding a type id, a
 * key and its value text. The query opens a readable database through the helper and closes the
 * cursor and database once all rows are copied.
 */
package com.selritra.sxyc.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.selritra.sxyc.model.KeyValuesInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * 说明				标题对应值
 *
 */
public class KeyValuesInfoDao {
	// 数据库连接
	private DBHelper dbHelper;
	
	public KeyValuesInfoDao(Context context){
		// 使用自定义的DatabaseContext
		DatabaseContext dbC = new DatabaseContext(context);
		dbHelper = new DBHelper(dbC);
	}
	
	/*
	 * 查询所有数据
	 */
	public List<KeyValuesInfo> queryAll(){
		
		List<KeyValuesInfo> lstByi = new ArrayList<KeyValuesInfo>();
		
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		
		// There is no where clause or ORDER BY, so every type id is returned together in SQLite's
		// default order.
		String sql_query = "select typeId,aKey,aValues from keyValuesInfo";
    	
    	Cursor cursor = db.rawQuery(sql_query, null);
		
		// Index 0 is read as an int (typeId). Indexes 1 and 2 are read as strings for aKey and
		// aValues.
		while (cursor.moveToNext()) {
			KeyValuesInfo kvi = new KeyValuesInfo();
			kvi.setTypeId(cursor.getInt(0));
			kvi.setaKey(cursor.getString(1));
			kvi.setaValues(cursor.getString(2));
			lstByi.add(kvi);
		}
		cursor.close();
		db.close();
		return lstByi;
	}

}
