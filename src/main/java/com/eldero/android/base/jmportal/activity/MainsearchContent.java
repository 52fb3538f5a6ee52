/*
 * Shows search results one article per page in a ViewPager, starting at the index passed in the
 * launching intent, and fetches the next page of results when the reader reaches the last loaded
 * article. prepareParams fills infolist and the parallel load flags from the intent before the
 * adapter is built. The handler receives both the collect confirmation (what 1) and fetched
 * batches (what 123), and appends batches to the shared list. Page changes update the loading
 * overlay and the collect icon, while toolbar buttons open the source link, the share dialog or
 * the font dialog, or toggle the collection entry. Back returns the list and the page counter to
 * the caller.
 */
package com.eldero.android.base.jmportal.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.eldero.android.base.jmportal.activity.method.WebViewInterfaceMethods;
import com.eldero.android.base.jmportal.adapter.MainSearchContentAdapter;
import com.eldero.android.base.jmportal.adapter.MyContentAdapter;
import com.eldero.android.zjyj.activity.R;
import com.eldero.model.blf.CollectionService;
import com.eldero.model.blf.ContentService;
import com.eldero.model.blf.MainSearchService;
import com.eldero.model.blf.SettingService;
import com.eldero.model.dao.CollectionData;
import com.eldero.model.entity.InfoEntity;
import com.eldero.model.entity.SearchEntity;
import com.eldero.platform.share.model.ShareBlf;
import com.eldero.platform.share.model.ShareEntity;
import com.eldero.util.Constants;
import com.eldero.util.network.GetRequestUrl;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

public class MainsearchContent extends BaseActivity implements View.OnTouchListener{
	//正文显示
	private GestureDetector detector;
	private ImageView content_back;//返回键
	private ImageView oritext;//原文
	private ViewPager contentviewPager;
	private ImageView pinglun;
	private RelativeLayout relativeback,comment_button_num;
	private ProgressBar progress;
	private ImageView collection;
	private ImageView shareBtn;
	private ImageView setFont;
	private MainSearchContentAdapter contentAdapter;
	private CollectionData collectionData;
	private CollectionService collectionService;
	/**
	 * infolist holds every article the pager shows; moreinfolist is the latest fetched batch,
	 * which is appended onto infolist.
	 */
	private ArrayList<SearchEntity> infolist,moreinfolist;
	private ImageView content_comment;//评论
	private Handler handler;
	/**
	 * positon is the start or restored pager index; count is the number of the last result page
	 * requested, raised before each fetch and handed back to the caller.
	 */
	private int positon,count;
	private MainSearchService mainsearchservice;
	private WebViewInterfaceMethods webInterfaceMethods;
	private String infotitle,keyword;
	private Boolean flag = true;
	private TextView viewNum;
	/**
	 * One flag per article in infolist, index for index; it is shared with the adapter and read by
	 * onPageSelected to show or hide the loading overlay.
	 */
	private ArrayList<Boolean> load = new ArrayList<Boolean>();
	/**
	 * localNum is the size of infolist after the last append; selecting index localNum-1 starts
	 * the next fetch.
	 */
	private int localNum,getNum;
	/**
	 * True while no fetch is in flight; getMoreInfolist clears it and the batch arrival sets it
	 * again, so reaching the last page twice does not start two requests.
	 */
	private boolean flagboolean = true;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.content);
		// findView must run first, because initView and prepareParams use the views it looks up.
		findView();
		initView();
	}
	public void findView() {
		detector = new GestureDetector(listener);
		content_back = (ImageView) MainsearchContent.this.findViewById(R.id.content_back);
		contentviewPager = (ViewPager) MainsearchContent.this.findViewById(R.id.viewpager);
		relativeback = (RelativeLayout) MainsearchContent.this.findViewById(R.id.content_proRelLayout);
		progress = (ProgressBar) MainsearchContent.this.findViewById(R.id.content_progressbarloading);
		oritext = (ImageView) MainsearchContent.this.findViewById(R.id.content_oritext);
		pinglun = (ImageView) MainsearchContent.this.findViewById(R.id.content_pinglun);
		collection = (ImageView) MainsearchContent.this.findViewById(R.id.content_collect);
		shareBtn = (ImageView) MainsearchContent.this.findViewById(R.id.content_share);
		collectionService = new CollectionService();//数据库
		content_comment = (ImageView) findViewById(R.id.content_comment);
		comment_button_num = (RelativeLayout) findViewById(R.id.comment_button_num);
		viewNum = (TextView) findViewById(R.id.comment_num);
		setFont = (ImageView) findViewById(R.id.font_set);
	}
	public void initView() {
		pinglun.setVisibility(View.GONE);
		handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				if(msg.what == 1){
					collection.setImageResource(R.drawable.article_collect_press);
				}
				// The batch is read from the static MainSearchService.arry, not from the message
				// itself.
				if(msg.what == 123){
						moreinfolist= MainSearchService.arry;
						// One false per new article keeps load aligned with infolist after the
						// addAll below.
						for(int i=0;i<moreinfolist.size();i++){
							load.add(false);
						}
					if (moreinfolist!=null && moreinfolist.size() > 0) {
						infolist.addAll(moreinfolist);
						contentAdapter.notifyDataSetChanged();
						localNum = infolist.size();
						getNum = moreinfolist.size();
						if(getNum == 0){
							flag = false;
						}
						else{
							flag = true;
						}
					}
					// The overlay is hidden and flagboolean restored even when the batch is empty,
					// so a later visit to the last page can fetch again.
					relativeback.setVisibility(View.GONE);
					progress.setVisibility(View.GONE);
					flagboolean = true;
				}
				super.handleMessage(msg);
			}
		};
		
		mainsearchservice = new MainSearchService();
		// Must run before the adapter is created, since it assigns infolist and fills load.
		prepareParams();
		webInterfaceMethods = new WebViewInterfaceMethods(MainsearchContent.this,contentviewPager,"MainsearchContent");
		
		HashMap<String,View> hashmap=new HashMap<String,View> ();
		hashmap.put("progress", progress);
		hashmap.put("relativeback", relativeback);
		
		contentAdapter = new MainSearchContentAdapter(infolist, contentviewPager, MainsearchContent.this,webInterfaceMethods,hashmap,load,null);
		contentviewPager.setAdapter(contentAdapter);
		contentviewPager.setCurrentItem(positon);
		content_back.setOnClickListener(backListener);
		oritext.setOnClickListener(oritextListener);
		shareBtn.setOnClickListener(shareListener);
		collection.setOnClickListener(collectListener);
		contentviewPager.setOnPageChangeListener(onPageChangeListener);
		//判断是否已经收藏
		collectionData = new CollectionData(WeimenHuApp.context);
		// Needs a non-empty infolist and a positon within range, otherwise get throws.
		boolean isCollect = collectionData.isExist(String.valueOf(infolist.get(contentviewPager.getCurrentItem()).getId()));
		if (isCollect) {
			collection.setImageResource(R.drawable.article_collect_press);
		} else {
			collection.setClickable(true);
			collection.setImageResource(R.drawable.article_collect);
		}
		//===============评论================
		content_comment.setOnClickListener(commentlistener);
		//===============字体选择===================
		setFont.setOnClickListener(fontListener);
	}
	private View.OnClickListener fontListener = new android.view.View.OnClickListener() {
		
		DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
				SharedPreferences settings = getSharedPreferences("weimenhu",Context.MODE_PRIVATE);
				// A stored font_pos takes precedence over the tapped item, and which is used only
				// when nothing is stored; for example, a stored 3 with a tap on 0 gives 15px.
				int pos = settings.getInt("font_pos", which);
				switch (pos) {
				case 0:			//surperbig
					MyContentAdapter.font_size = "22px";
					break;
				case 1:			//big
					MyContentAdapter.font_size = "19px";
					break;
				case 2:			//normal
					MyContentAdapter.font_size = "17px";
					break;
				case 3:			//small
					MyContentAdapter.font_size = "15px";
					break;
				default:
					break;
				}

				// Setting the same adapter again rebuilds the pages so they pick up the new font
				// size. The pager then returns to the article being read.
				positon=contentviewPager.getCurrentItem();
				contentviewPager.setAdapter(contentAdapter);
				contentviewPager.setCurrentItem(positon);
			}
		};

		@Override
		public void onClick(View v) {
			SettingService settingService = new SettingService();
			settingService.showFontSizeDialog(MainsearchContent.this, listener);
			
		}
	};
	private View.OnClickListener commentlistener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			Intent intent = new Intent();
			intent.putExtra("infotitle", infolist.get(contentviewPager.getCurrentItem()).getTitle());
			// A comment count of exactly "0" opens ContentCommentary; any other value, null
			// included, opens ContentCommentList.
			if("0".equals(ContentService.commentNum)){
				intent.setClass(MainsearchContent.this, ContentCommentary.class);
			}else {
				intent.setClass(MainsearchContent.this, ContentCommentList.class);
			}
			MainsearchContent.this.startActivityForResult(intent, 0);
		}
	};
	private ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.OnPageChangeListener() {
		// Holds the first non-zero scroll offset in pixels since the last idle state; a value of 0
		// at idle means the drag never moved the page.
		int max;
		public void onPageSelected(int page) {
			infotitle = infolist.get(page).getTitle();
			if(flagboolean){
				// For example, with 20 loaded articles localNum is 20, so selecting page 19 shows
				// the overlay and requests the next batch.
				if(page == localNum-1){
					relativeback.setVisibility(View.VISIBLE);
					progress.setVisibility(View.VISIBLE);
					getMoreInfolist();
				
				}
			}
			// The overlay follows the selected page's load flag: it is visible while the flag is
			// false and invisible once it is true.
			if(!load.get(page)){
				relativeback.setVisibility(View.VISIBLE);
				progress.setVisibility(View.VISIBLE);
			}
			if(load.get(page)){
				relativeback.setVisibility(View.INVISIBLE);
				progress.setVisibility(View.INVISIBLE);
			}
			//判断是否已经收藏
			boolean isCollect = collectionData.isExist(String.valueOf(infolist.get(page).getId()));
			if (isCollect) {
				collection.setImageResource(R.drawable.article_collect_press);
			} else {
				collection.setClickable(true);
				collection.setImageResource(R.drawable.article_collect);
			}
		}
		public void onPageScrolled(int page, float pageOffset, int pageOffsetPixels) {
			// Only the first callback after a reset updates max; once it is non-zero it is kept
			// until the idle state resets it.
			if (max == 0) { 
				max = Math.max(max, pageOffsetPixels);
			}
		}
		public void onPageScrollStateChanged(int state) {
			// A drag on item 0 that never moved means the user swiped before the first article.
			if (state == ViewPager.SCROLL_STATE_IDLE) { 
				if (max == 0) {	
					if (contentviewPager.getCurrentItem() == 0) {
						// getChildCount is the number of page views the pager holds, used to tell
						// a lone article from the first of several.
						if (contentviewPager.getChildCount() != 1) {
							Toast.makeText(MainsearchContent.this, "第一页", Toast.LENGTH_SHORT).show();
						} else {
							Toast.makeText(MainsearchContent.this, "只有一篇文章", Toast.LENGTH_SHORT).show();
						}
					}
				}
				// Reset so that the next gesture is measured from zero.
				max = 0;
			}
		}
	};
	
	private View.OnClickListener backListener = new View.OnClickListener() {//返回
		@Override
		public void onClick(View v) {
			Intent intent=new Intent();
			// The back button and the hardware back key both return the possibly extended list and
			// the current count, so the caller holds the latest results and page number.
			intent.putExtra("result", "readok");
			intent.putExtra("infolist", infolist);
			intent.putExtra("count", count);
			MainsearchContent.this.setResult(RESULT_OK,intent);
			finish();
		}
	};
	private View.OnClickListener oritextListener = new View.OnClickListener() {//原文
		@Override
		public void onClick(View v) {
			String titleUrl = infolist.get(contentviewPager.getCurrentItem()).getLink();
			// A null or empty link does nothing; any other link is handed to whichever app can
			// view it.
			if(titleUrl!=null&&titleUrl.length()>0&&!"".equals(titleUrl)){
				Uri uri = Uri.parse(titleUrl);
				Intent intent = new Intent(Intent.ACTION_VIEW, uri);
				MainsearchContent.this.startActivity(intent);
			}	
		}
	};
	private View.OnClickListener shareListener = new View.OnClickListener() {//分享
		long currentTime = 0;
		long lastTime = 0;
		@Override
		public void onClick(View v) {
			currentTime = System.currentTimeMillis();
            // Taps within 800 ms of the last accepted one are ignored; for example, taps at t,
            // t+500 and t+900 open the dialog at t and t+900 only.
            if ((currentTime-lastTime)>=800) {
                lastTime = currentTime;
                showShare(false,null);
            }
		}
	};
	private View.OnClickListener collectListener = new View.OnClickListener() {//收藏
		@Override
		public void onClick(View v) {
			// Toggles the entry: an existing one is deleted, otherwise one is built from the
			// search entity and stored.
			boolean collected = collectionData.isExist(String.valueOf(infolist.get(contentviewPager.getCurrentItem()).getId()));
			if (collected) { 
				collectionService.delCollection(String.valueOf(infolist.get(contentviewPager.getCurrentItem()).getId()));
				collection.setImageResource(R.drawable.article_collect);
				Toast.makeText(MainsearchContent.this, "删除收藏成功", Toast.LENGTH_SHORT).show();
			} else {
				SearchEntity searchEntity = infolist.get(contentviewPager.getCurrentItem());
				
				// The collection store takes an InfoEntity, so the search fields are copied across
				// and the entry is marked as both collected and read.
				InfoEntity infoEntity = new InfoEntity();
				infoEntity.setI_id(String.valueOf(searchEntity.getId()));
				infoEntity.setVc_infosubtext(searchEntity.getDescription());
				infoEntity.setVc_infotime(searchEntity.getPubDate());
				infoEntity.setVc_infotitleurl(searchEntity.getLink());
				infoEntity.setVc_infotitle(searchEntity.getTitle());
				infoEntity.setB_isCollect(true);
				infoEntity.setB_isRead(true);
				
				collectionService.insertCollection(infoEntity);
				// The icon change is posted through the handler's what 1 branch rather than set
				// here.
				Message msg = handler.obtainMessage();
				msg.what = 1;
				handler.sendMessage(msg);
				Toast.makeText(MainsearchContent.this, "收藏成功", Toast.LENGTH_SHORT).show();
			}
		}
	};
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the back key is acted on, and false is returned for every key, including back after
		// finish.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			Intent intent=new Intent();
			intent.putExtra("result", "readok");
			intent.putExtra("infolist", infolist);
			intent.putExtra("count", count);
			MainsearchContent.this.setResult(RESULT_OK,intent);
			finish();
		}
		return false;
	}
	
	private GestureDetector.SimpleOnGestureListener listener = new GestureDetector.SimpleOnGestureListener() {
		@Override
		public boolean onSingleTapUp(MotionEvent e) {
			float x = e.getX();
			float y = e.getY();
			// Passes the tap coordinates to the web interface and returns false so the tap is not
			// consumed.
			webInterfaceMethods.Callfunction(x, y);
			return false;
		}
		
	};
	
	private void prepareParams() {	
		
		Intent intent = this.getIntent();
		infolist = (ArrayList<SearchEntity>) intent.getSerializableExtra("infolist");
		
		// One false per incoming article, so load matches infolist index for index.
		for(int i=0;i<infolist.size();i++){
			load.add(false);
		}
		positon = intent.getIntExtra("positon", 0);
		// count defaults to 0, so the first extra fetch asks for page 1.
		count = intent.getIntExtra("count", 0);
		keyword = intent.getStringExtra("keyword");
		localNum = infolist.size();
		// Both comment views are hidden, so the comment button cannot be reached on this screen.
		comment_button_num.setVisibility(View.GONE);
		content_comment.setVisibility(View.GONE);
	}
	
	//分享
	private void showShare(boolean silent, String platform) {
		SearchEntity information = infolist.get(contentviewPager.getCurrentItem());
		// The link is built from the article id and "0", and the same string serves as the title
		// URL and the page URL and is appended to the text.
		String titleURL = GetRequestUrl.getInstance().getWeixinUrl(String.valueOf(information.getId()), "0");
		String imagePath = Constants.SYSTEM_ARTICLEPATH + "/default.png";
		ShareEntity shareEntity = new ShareEntity();
		//分享图片本地路径
		shareEntity.setShareImagePath("");
		//分享图片路径
		shareEntity.setShareImageUrl(imagePath);
		shareEntity.setShareText(information.getDescription()+titleURL);
		shareEntity.setShareTitle(information.getTitle());
		shareEntity.setShareTitleUrl(titleURL);
		shareEntity.setShareUrl(titleURL);
		
		ShareBlf.getInstance(this).showShare(shareEntity);
	}
	
	
	private Intent getShareIntent(boolean silent, String platform) {
		SearchEntity information = infolist.get(contentviewPager.getCurrentItem());
		String titleURL = GetRequestUrl.getInstance().getWeixinUrl(String.valueOf(information.getId()), "0");
		Intent i = new Intent();
		i.putExtra("notif_icon", R.drawable.logo);
		i.putExtra("notif_title", getString(R.string.app_name));
		i.putExtra("title", information.getTitle());
		i.putExtra("titleUrl", titleURL);
		i.putExtra("text", information.getDescription() + titleURL);
		String imagePath = Constants.SYSTEM_ARTICLEPATH + "/default.png";
		File file = new File(imagePath);
		if(file.exists() == false) {
			saveIcon(imagePath);
		}

		i.putExtra("imagePath", imagePath);
		i.putExtra("url", titleURL);
		if (platform != null) {
			i.putExtra("platform", platform);
		}
		i.putExtra("silent", silent);
		return i;
	}
	
	private void saveIcon(String imagePath) {
		try {
			File file = new File(imagePath);
			file.createNewFile();
			Bitmap pic = BitmapFactory.decodeResource(this.getResources(), R.drawable.logo);
			FileOutputStream fos = new FileOutputStream(file);
			pic.compress(Bitmap.CompressFormat.PNG, 100, fos); 
			fos.flush(); 
			fos.close(); 
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	private void getMoreInfolist() {
		flagboolean = false;
		// count is advanced before the request so that the next page is asked for; the task
		// receives handler, whose what 123 branch appends the results.
		count = count+1;
		mainsearchservice.new KeyWord(keyword,count,handler).execute();
	}
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Forwards the event to detector, whose single-tap callback reports the tap position to
		// the web interface.
		return detector.onTouchEvent(event);
	}
	
}
