/*
 * Holds what a share offers; ShareBlf.showShare reads the title, as the subject, and the text, as
 * the body.
 */
package com.eldero.platform.share.model;

/**
 * 分享内容
 */
public class ShareEntity {
	private String shareTitle;
	/**
	 * In the reader test this is the article's description with getWeixinUrl("12", "0") appended,
	 * for example "摘要12" followed by that URL.
	 */
	private String shareText;
	private String shareTitleUrl;
	private String shareUrl;
	private String shareImagePath;
	private String shareImageUrl;

	public String getShareTitle() { return shareTitle; }
	public void setShareTitle(String shareTitle) { this.shareTitle = shareTitle; }
	public String getShareText() { return shareText; }
	public void setShareText(String shareText) { this.shareText = shareText; }
	public void setShareTitleUrl(String shareTitleUrl) { this.shareTitleUrl = shareTitleUrl; }
	public void setShareUrl(String shareUrl) { this.shareUrl = shareUrl; }
	public void setShareImagePath(String shareImagePath) { this.shareImagePath = shareImagePath; }
	public void setShareImageUrl(String shareImageUrl) { this.shareImageUrl = shareImageUrl; }
}
