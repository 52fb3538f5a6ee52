/*
 * One search result, filled from a portal JSON object by MainSearchService. It is Serializable so
 * that result lists can travel in Intent extras, as the reader's "infolist" does.
 */
package com.eldero.model.entity;

import java.io.Serializable;

/**
 * 搜索结果中的一篇文章
 */
public class SearchEntity implements Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * Passed as text to getUrlContent for the body URL; the test sees it there as titleId.
	 */
	private int id;
	private String title;
	private String description;
	private String pubDate;
	private String link;

	public int getId() { return id; }
	public void setId(int id) { this.id = id; }
	public String getTitle() { return title; }
	public void setTitle(String title) { this.title = title; }
	public String getDescription() { return description; }
	public void setDescription(String description) { this.description = description; }
	public String getPubDate() { return pubDate; }
	public void setPubDate(String pubDate) { this.pubDate = pubDate; }
	public String getLink() { return link; }
	public void setLink(String link) { this.link = link; }
}
