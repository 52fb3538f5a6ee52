/*
 * Builds request URLs as plain strings for the portal interfaces and a few other HTTP services;
 * none of these methods sends a request. Most builders put ACCESSPATH in front of a JSP name and a
 * shared query prefix: a fixed siteId, clientType and version, plus Constants.UUID, followed by
 * the caller's values. Several list builders set the page size by asking NetStateUtil whether
 * BaseActivity.context is on Wi-Fi, so that static context must be set before they are called.
 * Callers get the builders through the single lazily created instance from getInstance, and md5
 * hashes values for the complaint-service URLs.
 */
package com.eldero.util.network;

import android.os.Bundle;

import com.eldero.android.base.jmportal.activity.BaseActivity;
import com.eldero.platform.utils.NetStateUtil;
import com.eldero.util.Constants;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class GetRequestUrl {

	/**
	 * Stays null until the first getInstance call and then holds the instance that every later
	 * call returns.
	 */
	private static GetRequestUrl mRequest;
	/**
	 * Base for most builders. It ends with a slash, so a JSP name can be appended directly.
	 * shareLink derives its base by replacing the last two path segments of this value, so
	 * changing its layout also changes share links.
	 */
	private static String ACCESSPATH = "http://portal.example/mportal/jmportal/interfaces/";//正式服务器
	
	/**
	 * Base for the broke plugin builders, which append a path that starts with a slash, so this
	 * value has no trailing slash.
	 */
	public static String secondSurlHead = "http://203.0.113.10";
	String result = "";
	/**
	 * Read only by the broke list and submit builders; every other builder sends the literal 3 as
	 * its client type.
	 */
	private String clientType = "1"; // 爆料接口使用的客户端类型
	/**
	 * Prefix for the two feedback builders only. It is a separate field from ACCESSPATH, so
	 * changing one does not change the other.
	 */
	String opinionurl = "http://portal.example/mportal/jmportal/interfaces/";

	/**
	 * Private, so the only way to get an instance is getInstance.
	 */
	private GetRequestUrl() {}

	/**
	 * 获取单例对象
	 * 
	 * @return GetRequestUrl
	 */
	public static GetRequestUrl getInstance() {
		// Creates the object on the first call only; later calls reuse it.
		if (mRequest == null) {
			mRequest = new GetRequestUrl();
		}
		return mRequest;
	}

	// 获取闪屏页数据的请求URL
	public String getUrlsplash(int siteVersion) {
		// siteVersion is the only caller value, so the URL changes only with it and with
		// Constants.UUID.
		String spsplash = "obt_site_guidepic.jsp?siteId=" + "28" + "&uuid=" + Constants.UUID + "&version="
				+ "3.6.7" + "&clientType=" + "3" + "&siteVersion=" + siteVersion;
		spsplash = ACCESSPATH + spsplash;
		return spsplash;
	}

	// 1. 获取应用当前状态的请求URL
	public String getUrlSiteState() {
		String sp = "obt_site_state.jsp?siteId=" + "28" + "&clientType=" + "3"
				+ "&version=" + "3.6.7" + "&uuid=" + Constants.UUID;
		sp = ACCESSPATH + sp;
		return sp;
	}

	// 2 获取其他应用列表信息 // 集团应用
	public String getUrlOtherSiteState(int nowpage) {
		// Always asks for one entry per page (linages=1), so nowpage picks a single entry.
		String sp = "obt_sites.jsp?siteId=" + "28" + "&clientType=" + "3" + "&version="
				+ "3.6.7" + "&uuid=" + Constants.UUID + "&nowpage=" + nowpage + "&linages=1";
		sp = ACCESSPATH + sp;
		return sp;
	}

	// 3 获取版本更新信息的URL
	public String getUrlVersion() {
		String sp = "obt_site_update.jsp?siteId=" + "28" + "&clientType=" + "3"
				+ "&version=" + "3.6.7" + "&uuid=" + Constants.UUID;
		sp = ACCESSPATH + sp;
		return sp;
	}

	// 4.1 获取首页数据信息的URL 新版本
	public String getUrlHome() {
		String sp = "obt_channel.jsp?flagNew=true&siteId=" + "28" + "&clientType=" + "3"
				+ "&version=" + "3.6.7" + "&uuid=" + Constants.UUID;
		sp = ACCESSPATH + sp;
		return sp;
	}

	// 4.2, 返回某栏目图片的URL
	public String getUrlResImg(String resids) {
		// resids is appended exactly as given, with no encoding.
		String sp = "obt_cate_img.jsp?siteId=" + "28" + "&clientType=" + "3" + "&version="
				+ "3.6.7" + "&uuid=" + Constants.UUID + "&resourceId=" + resids;
		sp = ACCESSPATH + sp;
		return sp;
	}
     
	// 4.2, 返回某自定义分类中栏目图片的URL

	public String getUrlChannelResImg(String resids,String channelIds,String resSinceInfoTimes,String channelSinceInfoTimes) {
		// All four caller strings go in unencoded and in this order. An empty string still sends
		// its key with an empty value.
		String sp = "obt_channelcate_firstpic_2.8.jsp?siteId=" + "28" + "&clientType=" + "3"
				+ "&version=" + "3.6.7" + "&uuid=" + Constants.UUID + "&resourceId=" + resids+"&channelId="+channelIds
				+ "&resSinceInfoTimes="+resSinceInfoTimes+"&channelSinceInfoTimes="+channelSinceInfoTimes;
		sp = ACCESSPATH + sp;
		return sp;
	}
	// 5.1 获取搜索信息的URL
	public String getUrlSearch(String keyword, int nowpage
 ) throws UnsupportedEncodingException {
		// Strips every space before encoding, so "a b" is sent as "ab". The contains check only
		// skips the replace when there is nothing to remove. A null keyword throws
		// NullPointerException here.
		if (keyword.contains(" "))
			keyword = keyword.replaceAll(" ", "");
		// URLEncoder turns non-ASCII characters into percent-escaped UTF-8 bytes, so a Chinese
		// keyword reaches the server intact.
		String url_search = "obt_jsearch.jsp?siteId=" + "28" + "&nowpage=" + nowpage + "&clientType="
				+ "3" + "&version=" + "3.6.7" + "&uuid=" + Constants.UUID + "&keyword=" + URLEncoder.encode(keyword, "UTF-8");
		url_search = ACCESSPATH + url_search;
		return url_search;
	}

	/**
	 * 5.2，获取WebView中页面数据的URL
	 * 
	 * @param titleId
	 * @param width
	 * @return
	 */
	public String getUrlContent(String titleId, int width) {
		// The colour is sent without its '#', giving color=1d79cc, because a raw '#' would start
		// the URL fragment and cut off the query at that point.
		String url_content = "obt_art_body.jsp?siteId=" + "28" + "&clientType=" + "3"
				+ "&version=" + "3.6.7" + "&uuid=" + Constants.UUID + "&titleId=" + titleId + "&color="
				+ "#1d79cc".replace("#", "") + "&width=" + width;
		url_content = ACCESSPATH + url_content;
		return url_content;
	}

	/**
	 * 6.2
	 * 
	 * @Title:getInstanceUrlInfo
	 * @Description: 获取资讯列表的URL
	 * @param resourceids
	 *            请求的栏目ID集合
	 * @param since_id
	 *            最近资讯的info_id，为空字符串时不传
	 * @param max_id
	 *            最远资讯的info_id，为空字符串时不传
	 * @return 设定文件 : String
	 */
	public String getUrlInfo(String resourceids, String since_id, String max_id) {
		// The page size follows the connection at call time: 15 rows on Wi-Fi, 10 otherwise.
		int linages = 0;
		if (NetStateUtil.isWifi(BaseActivity.context)) {
			linages = 15;
		} else {
			linages = 10;
		}
		String url_info = "obt_cate_more_ipad.jsp?siteId=" + "28" + "&clientType=" + "3"
				+ "&version=" + "3.6.7" + "&uuid=" + Constants.UUID + "&resourceId=" + resourceids
				+ "&needContent=0&needJoin=1&linages=" + linages;
		// An empty id is left out entirely. A null id is not equal to "", so it would be appended
		// as the text null.
		if (!"".equals(since_id))
			url_info = url_info + "&since_id=" + since_id;// 最新id
		if (!"".equals(max_id))
			url_info = url_info + "&max_id=" + max_id;// 最后id
		url_info = ACCESSPATH + url_info;
		return url_info;
	}
		/**
		 * @param topId
		 *            临界点
		 * @param keys
		 *            搜索关键字
		 * @param max_id
		 * @param since_id
		 * @param resourceids
		 *            栏目字符串
		 * @param nowpage
		 *            当前页码
		 * @return url 获取同时刷新两个栏目的数据
		 */
		public String getUrlInfo(String resourceids, String since_id,
				String max_id, String keys, String topId, int needTop,
				int nowpage) {
			// Sizes pages the same way as the three-argument overload. Unlike that overload, it
			// always sends since_id and max_id, even when they are empty, and it targets a
			// different JSP.
			int linages = 0;
			if (NetStateUtil.isWifi(BaseActivity.context)) {
				linages = 15;
			} else {
				linages = 10;
			}
			// needTop is sent as needContent, and topId carries the cut-off point. The order is
			// fixed at 1, and every string goes in unencoded.
			String url_info = "obt_cate_more_info.jsp?siteId=" + "28"
					+ "&clientType=" + "3" + "&uuid="
					+ Constants.UUID + "&version=" + "3.6.7"  +
					"&resourceId=" + resourceids + "&since_id=" + since_id
					+ "&max_id=" + max_id + "&keys=" + keys + "&topId=" + topId
					+ "&orderid=1&needContent=" + needTop
					+ "&needJoin=1&linages=" + linages + "&nowpage=" + nowpage;
			url_info = ACCESSPATH + url_info;
			return url_info;
		}
	/********************************栏目管理获取子栏目的请求URL******************************************/
	/**
	 * cateId为空时获取分类列表，否则获取该分类下的子栏目
	 */
	public String getUrlSubRes(String type,int nowpage,int id,String cateId, int channelType) {
		// Only the category-list branch sends linages; the child-category branch sends no page
		// size.
		int linages;
		if (NetStateUtil.isWifi(BaseActivity.context)) {
			linages = 15;
		} else {
			linages = 10;
		}
		String url_subres = "";
		// An empty cateId selects the category list, and any other value selects that category's
		// children. A null cateId is not equal to "", so it takes the child branch and is sent as
		// null.
		if("".equals(cateId)){
			url_subres = "obt_bookcates_2.8.jsp?siteId="+"28"+"&clientType="+"3"+"&uuid="+Constants.UUID+"&version="+"3.6.7"+"&bookId="+id+"&nowpage="+nowpage+"&linages="+linages+"&type="+type+"&channelType="+channelType;
		}else{
			url_subres = "obt_bookcates_son_2.8.jsp?flagNew=true&siteId="+ "28" + "&clientType="+"3"+ "&version="+"3.6.7"+ "&uuid="+Constants.UUID+ "&type="+type+ "&nowpage="+nowpage+ "&bookId="+id+ "&cateId="+ cateId+"&channelType="+channelType;
		}
		url_subres = ACCESSPATH + url_subres;
		return url_subres;
	}
	/**
	 * @see getUrlSubRes
	 */
	public String getUrlSonSubRes(String type,int nowpage,int id,String cateId) {
		// Builds the same child-category request as getUrlSubRes, but without channelType.
		String url_subres = "";
		url_subres = "obt_bookcates_son_2.8.jsp?flagNew=true&siteId="+ "28" + "&clientType="+"3"+ "&version="+"3.6.7"+ "&uuid="
				+ Constants.UUID+ "&type=" + type+ "&nowpage=" + nowpage + "&bookId="+ id+"&cateId="+ cateId;
		url_subres = ACCESSPATH+url_subres;
		// Writes every built URL to standard output.
		System.out.println(url_subres);
		
		return url_subres;
	}
	/**
	 * @see getUrlSubRes
	 */
	public String getUrlSubResSearch(String type, String resourceName,
			int nowpage, int channelType) {
		String url_subres = "";
		// resourceName is appended without encoding, so any spaces or non-ASCII characters reach
		// the URL as they are.
		url_subres = "obt_cate_search.jsp?flagNew=true&siteId="
				+ "28" + "&clientType=" + "3"
				+ "&version=" + "3.6.7" + "&uuid=" + Constants.UUID
				+ "&nowpage=" + nowpage + "&resourceName=" + resourceName
				+ "&type=" + type + "&channelType=" + channelType;
		url_subres = ACCESSPATH + url_subres;
		return url_subres;
	}
	
	/************************************资讯信息**********************************************/
	
	/***
	 * 获取子栏目的URL
	 */
	public String getUrlSonCate(int resourceId) {
		// resourceId is an int here, so the value is always numeric.
		String urlsoncate = "";
		urlsoncate = "obt_son_cate_2.8.jsp?siteId="+"28"+"&clientType="+"3"+"&version="+"3.6.7"+"&uuid="+Constants.UUID
				+"&resourceId="+resourceId;
		urlsoncate = ACCESSPATH+urlsoncate;
		return urlsoncate;
	}
/**
	 * 展示的正文WEBVIEW
	 * 
	 * @param resourceId
	 *            栏目id
	 * @param titleId
	 *            资讯标题id
	 */
	public String getUrlAppBody(int resourceId, String titleId) {
		String encodeColor = "";
		try {
			// Encoding turns '#' into %23 so the colour survives in the query. getUrlContent
			// reaches the same goal by dropping the '#' instead.
			encodeColor = URLEncoder.encode("#1d79cc", "UTF-8");
		} catch (UnsupportedEncodingException e) {
			// The fallback keeps the raw '#'. Every Java platform must support UTF-8, so this
			// branch is not expected to run.
			encodeColor = "#1d79cc";
			e.printStackTrace();
		}
		String appBody = "obt_app_body.jsp?siteId=" + "28"+ "&clientType="
				+ "3"+ "&version=" + "3.6.7"+ "&uuid="
				+ Constants.UUID+ "&resourceId=" + resourceId  + "&titleId="+ titleId+ "&color=" + encodeColor;
		appBody = ACCESSPATH + appBody;
		return appBody;
	}

	/**
	 * 展示的正文WEBVIEW2
	 * @param titleId
	 * @param width
	 * @return
	 */
	public String getUrlAppBody2(String titleId, int width) {
		String encodeColor = "";
		try {
			// Same colour encoding as getUrlAppBody. Here the title id goes under the key id, not
			// titleId, and width is added.
			encodeColor = URLEncoder.encode("#1d79cc", "UTF-8");
		} catch (UnsupportedEncodingException e) {
			encodeColor = "#1d79cc";
			e.printStackTrace();
		}
		String appBody = "obt_app_body2.jsp?siteId=" + "28"+ "&clientType="
				+ "3"+ "&version=" + "3.6.7"+ "&uuid="
				+ Constants.UUID+ "&color=" + encodeColor+ "&id="+ titleId + "&width=" + width;
		appBody = ACCESSPATH + appBody;
		
		return appBody;
	}
	
	/**
	 * 获取推送的正文
	 */
	public String getpushAppBody(String titleId, int width) {
		// Uses the id and width keys, like getUrlAppBody2, but targets the push-info JSP.
		String pushAppBody = "obt_pushinfo_body.jsp?siteId="+"28"+"&clientType="+"3"+"&version="+"3.6.7"+"&uuid="+Constants.UUID
				+"&id="+titleId+"&width="+width;
		pushAppBody = ACCESSPATH + pushAppBody;
		return pushAppBody;
	}
	
	/**
	 * Builds the same JSP and parameters as reqPushDetails, only in a different query order.
	 */
	public String getInfoContent(String infoid) {
		String infocontent = "";
		infocontent = "obt_info_details.jsp?siteId="+"28"+"&clientType="+"3"+"&version="+"3.6.7"+"&uuid="+Constants.UUID+
				"&titleId="+infoid;
		infocontent = ACCESSPATH+infocontent;
		return infocontent;
	}
	/***********************************************微博信息*******************************************/
	
	/**
	 * 微博列表
	 * @param since_id
	 * @param max_id
	 * @param max_time
	 * @param nowpage
	 * @param linages
	 * @return
	 */
	public String getUrlWeibo(String since_id,String max_id,String max_time, int nowpage ,int linages) {
			// Only the fixed prefix is unconditional; the cursors, page and size are added after
			// it.
			String url = "obt_weibo_info.jsp?siteId="+"28"+"&clientType="+"3"+"&version="+"3.6.7"+"&uuid="+Constants.UUID;
			// Each cursor is added only when non-empty. Calling equals on a null argument throws
			// NullPointerException, which differs from getUrlInfo, where null is sent as text.
			if(!since_id.equals("")){
				url += "&since_id="+since_id;
			}
			if(!max_id.equals("")){
				url += "&max_id="+max_id;
			}
			if(!max_time.equals("")){
				url += "&max_time="+max_time;
			}
			// A page of 0 is sent as 1: nowpage 0 gives nowpage=1, while 3 stays 3. Negative
			// values are sent unchanged.
			nowpage = nowpage==0?1:nowpage;
				url += "&nowpage="+nowpage;
			// A linages of 0 leaves sizing to the connection: 15 on Wi-Fi, 10 otherwise. Any other
			// value is sent as given.
			if(linages==0){
			if (NetStateUtil.isWifi(BaseActivity.context)) {
				linages = 15;
			} else {
				linages = 10;
			}
			}
				url += "&linages="+linages;
			url = ACCESSPATH + url;
			return url;
	} 
	/**
	 * 微博栏目信息
	 * @param since_id
	 * @param max_id
	 * @param max_time
	 * @param nowpage
	 * @param linages
	 * @return
	 */
	public String getUrlWeiboRes(String since_id,String max_id,String max_time, int nowpage ,int linages,String cateId) {
			// cateId is always included, even when it is empty, and a null is written as null.
			String url = "obt_weiboQQSina_info.jsp?siteId="+"28"+"&clientType="+"3"+"&version="+"3.6.7"+"&uuid="+Constants.UUID+"&cateId="+cateId;
			if(!since_id.equals("")){
				url += "&since_id="+since_id;
			}
			if(!max_id.equals("")){
				url += "&max_id="+max_id;
			}
			if(!max_time.equals("")){
				url += "&max_time="+max_time;
			}
			// Same page and size defaults as getUrlWeibo.
			nowpage = nowpage==0?1:nowpage;
				url += "&nowpage="+nowpage;
				if(linages==0){
					if (NetStateUtil.isWifi(BaseActivity.context)) {
						linages = 15;
				} else {
					linages = 10;
				}
				}
				url += "&linages="+linages;
			url = ACCESSPATH + url;
			return url;
	}
	/**
	 * 评论列表
	 * @param weiboId
	 * @param nowpage
	 * @param linages
	 * @return
	 */
	public String getUrlWeiboPinglun(String weiboId,String max_id,String max_time,int nowpage ,int linages) {
			String url = "obt_weibo_comment.jsp?siteId="+"28"+"&clientType="+"3"+"&version="+"3.6.7"+"&uuid="+Constants.UUID;
			// weiboId is optional here in the same way as the cursors, so an empty id sends no
			// weiboId key.
			if(!weiboId.equals("")){
				url += "&weiboId="+weiboId;
			}
			if(!max_id.equals("")){
				url += "&max_id="+max_id;
			}
			if(!max_time.equals("")){
				url += "&max_time="+max_time;
			}
			nowpage = nowpage==0?1:nowpage;
				url += "&nowpage="+nowpage;
			// Comments default to 20 rows whatever the connection, unlike the other weibo lists.
			linages = linages==0?20:linages;
				url += "&linages="+linages;
			url = ACCESSPATH + url;
			return url;
	}
	
	/**********************************定制接口*************************************/
	
	/**
	 * 更新用户己订阅栏目的序列号
	 * 
	 * @param userId
	 * @param channelIds
	 * @param channelName
	 * @return
	 */
	public String getUrlUpdateChannel(String userId, String channelIds,
			String channelName) {
		// Carries none of the siteId, clientType, version or uuid prefix used by the obt_
		// builders. All three caller values go in unencoded.
		String opr_channel = "opr_channel.jsp?flag=update&userId=" + userId
				+ "&channelIds=" + channelIds + "&channelName=" + channelName;
		opr_channel = ACCESSPATH + opr_channel;
		return opr_channel;
	}

	/**
	 * 删除已经订阅的用户栏目
	 * 
	 * @param userId
	 * @param channelIds
	 * @return
	 */
	public String getUrlDelChannel(String userId, String channelIds) {
		// Same JSP as the update builder; flag=delete selects the other operation.
		String opr_channel = "opr_channel.jsp?flag=delete&userId=" + userId
				+ "&channelIds=" + channelIds;
		opr_channel = ACCESSPATH + opr_channel;
		return opr_channel;

	}
	/**
	 * 我的定制
	 * @param bundle
	 * @return
	 */
	public String getUrlResInfo(Bundle bundle) {
		// Bundle.getString returns null for a missing key, and string concatenation writes that as
		// null.
		String userId = bundle.getString("userId");
		String resIds = bundle.getString("resIds");
		String maxId = bundle.getString("maxId");
		String sinceId = bundle.getString("sinceId");
		String infoId = bundle.getString("infoId");
		String opr_info = null;
		// sinceId chooses the branch and is sent only when present. maxId and infoId are sent in
		// both branches, so a missing one appears as null. Both branches ask for len=15 without
		// descriptions.
		if (sinceId != null) {
			opr_info = "opr_info.jsp?" + "userId=" + userId + "&resIds="
					+ resIds + "&maxId=" + maxId + "&sinceId=" + sinceId
					+ "&infoId=" + infoId + "&len=15" + "&havedesc=false";
		} else {
			opr_info = "opr_info.jsp?" + "userId=" + userId + "&resIds="
					+ resIds + "&maxId=" + maxId + "&infoId=" + infoId
					+ "&len=15" + "&havedesc=false";
		}
		opr_info = ACCESSPATH + opr_info;
		return opr_info;
	}

	/**********************************微博*************************************/
	// 获取微博名字
	public String reqWeiboName() {
		String sp = "obt_weibo_name.jsp?siteId=" + "28"+ "&clientType=" + "3" + "&uuid=" + Constants.UUID+ "&version=" + "3.6.7";
		sp = ACCESSPATH + sp;
		return sp;
	}
	/**********************************推送*************************************/
	
	// //接收人员分类集合
	public String reqPushSorts(String sorts, int flag) {
		// flag and sorts are passed through, and the public classification is always requested.
		String sp = "obt_push_classfication.jsp?siteId=" + "28"+ "&clientType=" + "3" + "&uuid=" + Constants.UUID+ "&version=" + "3.6.7"+"&flag="+flag+"&classficationIds="+sorts+"&needPublicClassfication=1";
		sp = ACCESSPATH + sp;
		return sp;
	}
	
	/**
	 * 推送信息列表
	 * @param sorts
	 * @param sinceTime
	 * @param nextTime
	 * @param linages
	 * @return
	 */
	public String reqPushListUrl(String sorts,String sinceTime,String nextTime,int linages){
		// All four values go in unencoded. The trailing empty string adds nothing.
		String sp = "obt_push_classfication_infolog.jsp?siteId=" + "28"+ "&clientType=" + "3" + "&uuid=" + Constants.UUID+ "&version=" + "3.6.7"+"&classficationId="+sorts+"&sinceTime="+sinceTime+"&nextTime="+nextTime+"&linages="+linages+"";
		sp = ACCESSPATH + sp;
		return sp;
	}
	
	// 推送信息详情
	public String reqPushDetails(String infoid) {
		String sp = "obt_info_details.jsp?siteId=" + "28"+ "&clientType=" + "3" + "&uuid=" + Constants.UUID+ "&version=" + "3.6.7"+"&titleId="+infoid;
		sp = ACCESSPATH + sp;
		return sp;
	}
	
	/**
	 * Overload chosen by its Bundle argument. It builds the add request on opr_res.jsp, unlike the
	 * five-argument version, which fetches categories.
	 */
	public String getUrlSubRes(Bundle bundle) {
		String userId = bundle.getString("userId");
		String channelId = bundle.getString("channelId");
		String resId = bundle.getString("resId");
		String opr_res = "opr_res.jsp?flag=add&userId=" + userId
				+ "&channelId=" + channelId + "&resId=" + resId;
		opr_res = ACCESSPATH + opr_res;
		return opr_res;
	}
	/**********************************断网离线阅读**************************************/
	
	// 添加到离线阅读栏目族的URL
	public String getUrlOffline(int mode, String resId) {
		// mode 1 selects pichtml; every other mode, including 0 and negatives, gets html.
		String type = "html";
		if (mode == 1)
			type = "pichtml";
		String opr_info = "opr_info.jsp?flag=offline&type=" + type + "&resId="
				+ resId;
		opr_info = ACCESSPATH + opr_info;
		return opr_info;
	}
	
	/**********************************互动插件*************************************/
	
	// 在互动地址后附加客户端参数
	public String getHudongurl(String url, int resId) {
		// userId is always empty here, and the device key is spelled uuId.
		String userId = "";
		String hudongurl = "";
		// The parameters start with '?', so the given url is expected to have no query yet. A url
		// that already has one ends up with two '?'.
		hudongurl = "?clientType=" + "3" + "&resourceId="
				+ resId + "&" + "uuId=" + Constants.UUID+ "&userId=" + userId;
		url = url + hudongurl;
		return url;
	}
	
	/**********************************推送*************************************/
	
	public String getPushUrl() {
		// The returned URL ends with key= and no value after it.
		String opr_info = "opr_info.jsp?flag=notice&key=";
		opr_info = ACCESSPATH + opr_info;
		return opr_info;
	}
	
	/**********************************搜索引擎*************************************/
	/**
	 * 根据参数获取 搜索引擎的 Url
	 * @id "Google"：Google搜索 		"baidu"：百度搜索 		其他：360搜索
	 */
	public String getSearchUrl(String id){
		// The match is exact and case-sensitive, so "google" or null falls through to the last
		// branch. Every result ends with its query key and '=', so it is complete only once the
		// search term is appended.
		String resultSearchUrl = "";
		//Google
		if ("Google".equals(id)) {
			resultSearchUrl ="http://www.google.com.hk/search?q=";
		} 
		//百度
		else if("baidu".equals(id)){
			resultSearchUrl ="http://www.baidu.com/baidu?wd=";
		}
		//360及其他
		else {
			resultSearchUrl ="http://m.so.com/s?q=";
		}
		return resultSearchUrl;
	}
	
	
	/********************************评论*******************************/
	
	public String getCommentListUrl(String infotitle,int pageNum){
		// infotitle goes in unencoded right after infotitle=. webId is fixed at 4 and the page
		// size at 10, so pageNum only chooses which block of 10 is returned.
		String basePath ="http://203.0.113.20:9080/jcms/interface/comment.jsp?optype=page&infotitle=";
		int webid=4;
		int perPageTotle=10;
		String path = infotitle + "&webId=" + webid + "&pageNum=" + pageNum + "&perPageTotle=" + perPageTotle ;
		return basePath+path;
	}
	public String addCommentaryUrl(String infotitle,String userIp,String contxt,String userName){
		// Same comment interface with optype=into. userIp, userName and contxt go in unencoded,
		// and ipconfig is fixed at 1.
		String basePath ="http://203.0.113.20:9080/jcms/interface/comment.jsp?optype=into&infotitle=";
		int webid=4;
		int ipconfig=1;
		String path = infotitle + "&webId="+webid+"&userIp="+userIp+"&userName="+userName+"&contxt="+contxt+"&ipconfig="+ipconfig;
		return basePath+path;
	}
	
	public String getCommentNumUrl(String infotitle){
		// optype=num with only the title and webId.
		String basePath ="http://203.0.113.20:9080/jcms/interface/comment.jsp?optype=num&infotitle=";
		int webid=4;
		String path = infotitle + "&webId="+webid;
		return basePath+path;
	}
	
	
	/**********************************注册登录*************************************/
	/**
	 * 登录
	 * @param userName
	 * @param userPwd
	 * @return
	 */
	public String loginUrl(String userName,String userPwd){
		// obt_user.jsp serves several account operations chosen by flag: 1 registers, 2 logs in,
		// and 5 changes the password.
		String url = ACCESSPATH+"obt_user.jsp?siteId="+"28"+"&uuid="+Constants.UUID+"&clientType="+"3"+"&version="+"3.6.7"
				+"&flag=2&loginid="+userName+"&userpassword="+userPwd;
		return url;
	}
	/**
	 * 注册
	 * @param userName 用户登录名
	 * @param userPwd 密码
	 * @param nickName 昵称
	 * @param IDCard
	 * @return
	 */
	public String registUrl(String userName,String userPwd,String nickName,String IDCard){
		// Every value is appended as given, so an empty IDCard still sends IDCard= with nothing
		// after it.
		String url = ACCESSPATH+"obt_user.jsp?siteId="+"28"+"&uuid="+Constants.UUID+"&clientType="+"3"+"&version="+"3.6.7"
				+"&flag=1&loginid="+userName+"&userpassword="+userPwd+"&nickname="+nickName+"&IDCard="+IDCard;
		return url;
	}
	public String registUrl(String userName,String userPwd,String nickName){
		// Delegates to the four-argument form with an empty IDCard.
		return registUrl(userName, userPwd, nickName, "");
	}
	public String registUrl(String userName,String userPwd){
		// Uses the login name as the nickname and sends an empty IDCard.
		return registUrl(userName, userPwd, userName, "");
	}
	/**
	 * 修改密码
	 */
	public String modifyPwdUrl(String userName,String oldPasswd,String newPasswd){
		String url = ACCESSPATH+"obt_user.jsp?siteId="+"28"+"&uuid="+Constants.UUID+"&clientType="+"3"+"&version="+"3.6.7"
				+"&flag=5&loginid="+userName+"&oldpassword="+oldPasswd+"&newpassword="+newPasswd+"&IDCard=111111111111111111";
		return url;
	}
	
	/**********************************分享链接*************************************/
	/**
	 * 分享链接地址
	 * @param resid
	 * @param infotype
	 * @return
	 */
	public String shareLink(String resid,int infotype){
		// Swaps the trailing jmportal/interfaces/ for client/, then joins site, resid, client type
		// and infotype with underscores. For example, resid 12 and infotype 2 give the base
		// followed by 28_12_3_2.
		String basePath = ACCESSPATH.replace("jmportal/interfaces/", "client/");
		// This local variable hides the clientType field, so share links use 3 rather than the
		// field's 1.
		int clientType = 3;
		String result = basePath+"28"+"_"+resid+"_"+clientType+"_"+infotype;
		return result;
	}
	
	/***********************************点击量**********************************/
	/**
	 * 点击量
	 * @return
	 */
	public String getUrlrecord(){
		String opr_record = "obt_count_num.jsp?siteId=" + "28"+ "&clientType=" + "3" + "&version=" + "3.6.7" + "&uuid=" + Constants.UUID;
		opr_record = ACCESSPATH + opr_record;
		return opr_record;
	}
	/**
	 * 意见反馈
	 * @param response	反馈内容
	 * @return URL
	 */
	public String responseUidea(String response) {
		String userLoginName = "";
		// userLoginName is always empty, and Constants.UUID is sent as both uuid and deviceCode.
		// response is appended unencoded, unlike in responseOpinion.
		String url = ACCESSPATH + "obt_feedback.jsp" + "?siteId=" + "28" + "&uuid=" + Constants.UUID
						+ "&clientType=" + "3" + "&version=" + "3.6.7" + "&flag=" + "1"
						+ "&userLoginName=" + userLoginName + "&deviceCode=" + Constants.UUID + "&feedBack=" + response;
		return url;
	}

	/*********************************** 天气**********************************/
	public String getWeatherUrl(String cityCode){
		// The weather builders depend only on their arguments; the city code is inserted as the
		// file name.
		String url = "http://m.weather.com.cn/data/"+cityCode+".html";
		return url;
	}
	public String getWeatherImgUrl(String size,String which){
		// size and which are joined with no separator: size "b" and which "1" give b1.gif.
		String url = "http://m.weather.com.cn/img/"+size+which+".gif";
		return url;
	}
	public String getWeatherTimeUrl(String cityCode){
		String strurl = "http://www.weather.com.cn/data/sk/"+cityCode+".html";
		return strurl;
	}

	/***************************** 意见反馈 *****************************************/

	/**
	 * 提交反馈
	 * @param content 反馈内容
	 * @param contact 联系方式
	 * @return
	 */
	public String responseOpinion(String content,String contact) throws UnsupportedEncodingException {
		String userLoginName = "";
		// content and contact are URL-encoded as UTF-8, so the declared exception comes from these
		// calls.
		String opr_feedback = "obt_feedbackadd.jsp?"+"deviceCode="+Constants.UUID+"&userLoginName="+
		userLoginName+"&siteId="+"28"+"&uuid="+Constants.UUID+"&clientType="+"3"
		+"&version="+"3.6.7"+"&feedBack="+URLEncoder.encode(content, "UTF-8")+"&contact="+URLEncoder.encode(contact, "UTF-8");
		opr_feedback = opinionurl + opr_feedback;
		return opr_feedback;
	}
	/**
	 * 反馈列表
	 * @return
	 */
	public String responseOpinionlist() {
	String userLoginName = "";
	// Same identifying parameters as responseOpinion, with no content.
	String opr_feedlist = "obt_feedbackquery.jsp?"+"deviceCode="+Constants.UUID+"&userLoginName="+
	userLoginName+"&siteId="+"28"+"&uuid="+Constants.UUID+"&clientType="+"3"
	+"&version="+"3.6.7";
	opr_feedlist = opinionurl + opr_feedlist;
	return opr_feedlist;
}
	
	/****************************************爆料****************************************/
	public String getRevelationSortsUrl() {
		// Only the siteId is sent; this is the one broke builder without clientType.
		String sorturl = secondSurlHead + "/plugins/broke/group.do?"
				+"siteId=" + "28";
		return sorturl;
	}
	public String getRevelationListUrl(int typeid,int pageno){
		// Page size follows the connection, as in the other lists, and goes under the key
		// pagesize.
		int linages = 0;
		if (NetStateUtil.isWifi(BaseActivity.context)) {
			linages = 15;
		} else {
			linages = 10;
		}
		String sorturl = secondSurlHead + "/plugins/broke/list.do?"
				+"siteId=" + "28" 
				+ "&clientType="+ clientType 
				+ "&infoType="+ typeid
				+ "&pageno="+ pageno
	 			+ "&pagesize="+linages;
		return sorturl;
	}
	public String getMyRevelationListUrl(int pageno){
		int linages = 0;
		if (NetStateUtil.isWifi(BaseActivity.context)) {
			linages = 15;
		} else {
			linages = 10;
		}
		// userId is always empty, so records are selected by device through deviceCode.
		String sorturl = secondSurlHead + "/plugins/broke/mylist.do?"
				+"siteId=" + "28" + "&userId=" + "" + "&deviceCode="+ Constants.UUID
	 			+ "&pageno=" + pageno + "&&pagesize=" +linages;
		return sorturl;
	}
	public String submitRevelation(int typeid,String content) throws UnsupportedEncodingException{
		// Only content is encoded; the other values are fixed or numeric.
		String url = secondSurlHead + "/plugins/broke/submit.do?"
				+"siteId=" + "28"
				+ "&clientType="+ clientType
	 			+ "&infoType="+ typeid
	 			+ "&content="+ URLEncoder.encode(content, "UTF-8")
	 			+ "&userId="+ ""
	 			+ "&deviceCode="+ Constants.UUID;
		return url;
	}
	public String deleteMyRevelationById(int id){
		// Sends no siteId; the record is identified by id together with this device's UUID.
		String url = secondSurlHead + "/plugins/broke/del.do?"
				+ "&userId="+ ""
	 			+ "&deviceCode="+ Constants.UUID
	 			+ "&id=" + id;
		return url;
	}
	/**
	 * 微信
	 */
	public String getWeixinUrl(String infoid,String url) {
		// The url argument is sent as the type parameter, not as an address.
		String url_content = "obt_down.jsp?siteId=" + "28" + "&clientType=" + "3"
				+ "&id=" + infoid + "&type="+url;
		url_content = ACCESSPATH + url_content;
		return url_content;
	}
	
/**************************市民投诉**************************************/
public String getBuMenListUrl(String sysid) {
	// The complaint builders use their own host path with none of the shared prefix, and sysid
	// goes in as given.
	String Url = "http://portal.example/jact/interface/transactinfo/subObject.jsp?sysid="+sysid;
	return Url;
}
/**
 * Every Bundle value is appended unencoded, and a missing key is written as null.
 */
public String submitFileUrl(Bundle bundle) {
	String sysid = bundle.getString("sysid");
	String ispublic = bundle.getString("ispublic");
	String title = bundle.getString("title");
	String name = bundle.getString("name");
	String mphone = bundle.getString("mphone");
	String email = bundle.getString("email");
	String content = bundle.getString("content");
	String code =bundle.getString("code");
	String groupid =bundle.getString("groupid");
	String filepath =bundle.getString("filepath");
	String userid =bundle.getString("userid");
	String url ="http://portal.example/jact/interface/transactinfo/mailwrite.jsp?sysid="+sysid+"&ispublic="+ispublic+"&title="+title+"&name="+name+"&mphone="+mphone+"&email="+email+"&content="+content+"&code="+code+"&uuid="+Constants.UUID+
			"&groupid="+groupid+ "&filepath="+filepath+"&userid="+userid;
	return url;
}
//获取市民投诉列表的URL
public String getFileListUrl(Bundle bundle) {
	String sysid = bundle.getString("sysid");
	String pagenum = bundle.getString("pagenum");
	// The page size is fixed at 15 rather than following the connection.
	String num = "15";
	// The password is sent as given here, unlike getMyFileListUrl, which hashes it first.
	String pwd = bundle.getString("pwd");
	String keyword =bundle.getString("keyword");
	
	String url = "http://portal.example/jact/interface/transactinfo/getTransactList.jsp?sysid="+sysid+"&pwd="+pwd+"&pagenum="+pagenum+"&num="+num+"&keyword="+keyword;
	return url;
}
public String getFileContentUrl(String transactid,String sysid){
	String Url= "http://portal.example/jact/interface/transactinfo/getTransactByid.jsp?sysid="+sysid+"&transactid="+transactid;
	return Url;
}
public String getMyFileListUrl(Bundle bundle) {
	String sysid = bundle.getString("sysid");
	String pagenum = bundle.getString("pagenum");
	String num = "15";
	String logid = bundle.getString("logid");
	String pwd = bundle.getString("pwd");
	String keyword =bundle.getString("keyword");
	// The password is hashed before it is sent. A missing pwd key gives null, and md5 then throws
	// NullPointerException.
	pwd=md5(pwd);
	String url = "http://portal.example/jact/interface/transactinfo/getTransactList.jsp?sysid="+sysid+"&logid="+logid+"&pwd="+pwd+"&pagenum="+pagenum+"&num="+num+"&keyword="+keyword;
	return url;
}
public String searchFileUrl(String number, String code2, String sysid) {
	// All three values go in unencoded; code2 is sent as querycode.
	String searchUrl="http://portal.example/jact/interface/transactinfo/searchTransact.jsp?sysid="+sysid+"&mailnumber="+number+"&querycode="+code2;
	return searchUrl;
}
public String userLoginUrl(String logid, String pwd) {
	// Sends the MD5 hex of pwd instead of the password itself.
	pwd=md5(pwd);
	String url = "http://portal.example/jact/interface/transactinfo/landed.jsp?logid="+logid+"&pwd="+pwd;
	return url;
}

public String getyanzhengma(String phone){
	// The phone is sent twice: as given, and as its MD5 hex under strphone.
	String strphone=md5(phone);
	String url="http://portal.example/jact/interface/transactinfo/verifycodephone.jsp?uuid="+Constants.UUID+"&phone="+phone+"&strphone="+strphone;
	return url;
	
}
	/**
	 * 计算字符串的MD5值（十六进制小写）
	 * @param string
	 * @return
	 */
	public String md5(String string) {	
		// Hashes the UTF-8 bytes of the string and returns 32 lowercase hex characters. A null
		// string throws NullPointerException.
		byte[] hash;
		try {
			hash = MessageDigest.getInstance("MD5").digest(string.getBytes("UTF-8"));
		} catch (NoSuchAlgorithmException e) {
			// Both checked exceptions are wrapped in RuntimeException so callers need not declare
			// them. Every Java platform must provide MD5 and UTF-8.
			throw new RuntimeException("Huh, MD5 should be supported?", e);
		} catch (UnsupportedEncodingException e) {
			throw new RuntimeException("Huh, UTF-8 should be supported?", e);
		}
		// Each of the 16 digest bytes becomes exactly two hex characters.
		StringBuilder hex = new StringBuilder(hash.length * 2);
		for (byte b : hash) {
			// toHexString drops leading zeros, so a value below 0x10 needs a padding 0: a byte of
			// 5 becomes "05". Masking with 0xFF makes negative bytes unsigned: -1 gives 255, which
			// becomes "ff".
			if ((b & 0xFF) < 0x10)
				hex.append("0");
			hex.append(Integer.toHexString(b & 0xFF));
		}	
		return hex.toString();
	}

}
