/*
 * Adds and removes favourites through a CollectionData helper made from WeimenHuApp.context, so
 * WeimenHuApp.onCreate must have run before this class is constructed.
 */
package com.eldero.model.blf;

import com.eldero.android.base.jmportal.activity.WeimenHuApp;
import com.eldero.model.dao.CollectionData;
import com.eldero.model.entity.InfoEntity;

/**
 * 收藏
 */
public class CollectionService {
	private CollectionData collectionData = new CollectionData(WeimenHuApp.context);

	public void insertCollection(InfoEntity info) {
		collectionData.insert(info);
	}

	public void delCollection(String id) {
		collectionData.delete(id);
	}
}
