/*
 * Collects the question-and-answer rows stored for one animal id in the issueInfo table as
 * IssueInfo objects. It opens a readable database through the helper, maps each row by column
 * position, and closes the cursor and database before returning the list.
 */
package com.selritra.sxyc.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.selritra.sxyc.model.IssueInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * 说明				问题解答
 *
 */
public class IssueInfoDao {
	// 数据库连接
	private DBHelper dbHelper;
	
	public IssueInfoDao(Context context){
		// 使用自定义的DatabaseContext
		DatabaseContext dbC = new DatabaseContext(context);
		dbHelper = new DBHelper(dbC);
	}
	
	/*
	 * 根据动物ID查询所有数据
	 */
	public List<IssueInfo> queryByAnimalId(int animalId){
		
		List<IssueInfo> lstByi = new ArrayList<IssueInfo>();
		
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		
		// Columns are 0 animalId, 1 issueTitle, 2 answer. There is no ORDER BY, so the row order
		// is left to SQLite.
		String sql_query = "select animalId,issueTitle,answer from issueInfo where animalId="+animalId;
    	
    	Cursor cursor = db.rawQuery(sql_query, null);
		
		// An id without any issues gives an empty list rather than null.
		while (cursor.moveToNext()) {
			IssueInfo ii = new IssueInfo();
			ii.setAnimalId(cursor.getInt(0));
			ii.setIssueTitle(cursor.getString(1));
			ii.setAnswer(cursor.getString(2));
			lstByi.add(ii);
		}
		cursor.close();
		db.close();
		return lstByi;
	}

}
