/*
 * SQLite helper for the favourites table in "weimenhu.db", with one row per article keyed by i_id.
 * The first get...Database call opens the file and runs onCreate when the file is new.
 */
package com.eldero.model.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.eldero.model.entity.InfoEntity;

/**
 * 收藏表
 */
public class CollectionData extends SQLiteOpenHelper {
	private static final String TABLE = "collection";

	public CollectionData(Context context) {
		super(context, "weimenhu.db", null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE collection (i_id TEXT PRIMARY KEY, vc_infotitle TEXT, vc_infosubtext TEXT,"
				+ " vc_infotime TEXT, vc_infotitleurl TEXT, b_isCollect INTEGER, b_isRead INTEGER)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	public boolean isExist(String id) {
		Cursor cursor = getReadableDatabase().query(TABLE, new String[] { "i_id" }, "i_id = ?", new String[] { id }, null, null, null);
		try {
			// moveToFirst is true only when the query returned a row; the finally block still
			// closes the cursor after that value is taken.
			return cursor.moveToFirst();
		} finally {
			cursor.close();
		}
	}

	public void insert(InfoEntity info) {
		ContentValues values = new ContentValues();
		values.put("i_id", info.getI_id());
		values.put("vc_infotitle", info.getVc_infotitle());
		values.put("vc_infosubtext", info.getVc_infosubtext());
		values.put("vc_infotime", info.getVc_infotime());
		values.put("vc_infotitleurl", info.getVc_infotitleurl());
		// The booleans are stored as 1 or 0 in the INTEGER columns.
		values.put("b_isCollect", info.isB_isCollect());
		values.put("b_isRead", info.isB_isRead());
		// CONFLICT_REPLACE makes a second insert with the same i_id overwrite the row instead of
		// failing.
		getWritableDatabase().insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
	}

	public void delete(String id) {
		// Deleting an id that isn't stored removes nothing and raises no error.
		getWritableDatabase().delete(TABLE, "i_id = ?", new String[] { id });
	}
}
