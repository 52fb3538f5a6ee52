/*
 * One favourite as CollectionData stores it. Each field is written to the collection column of the
 * same name, and i_id is the primary key, so inserting two entities with the same i_id leaves only
 * the second.
 */
package com.eldero.model.entity;

/**
 * 资讯，收藏表中的一行
 */
public class InfoEntity {
	private String i_id;
	private String vc_infotitle;
	private String vc_infosubtext;
	private String vc_infotime;
	private String vc_infotitleurl;
	/**
	 * Both flags are false until they are set, and they are stored as 1 or 0.
	 */
	private boolean b_isCollect;
	private boolean b_isRead;

	public String getI_id() { return i_id; }
	public void setI_id(String i_id) { this.i_id = i_id; }
	public String getVc_infotitle() { return vc_infotitle; }
	public void setVc_infotitle(String vc_infotitle) { this.vc_infotitle = vc_infotitle; }
	public String getVc_infosubtext() { return vc_infosubtext; }
	public void setVc_infosubtext(String vc_infosubtext) { this.vc_infosubtext = vc_infosubtext; }
	public String getVc_infotime() { return vc_infotime; }
	public void setVc_infotime(String vc_infotime) { this.vc_infotime = vc_infotime; }
	public String getVc_infotitleurl() { return vc_infotitleurl; }
	public void setVc_infotitleurl(String vc_infotitleurl) { this.vc_infotitleurl = vc_infotitleurl; }
	public boolean isB_isCollect() { return b_isCollect; }
	public void setB_isCollect(boolean b_isCollect) { this.b_isCollect = b_isCollect; }
	public boolean isB_isRead() { return b_isRead; }
	public void setB_isRead(boolean b_isRead) { this.b_isRead = b_isRead; }
}
