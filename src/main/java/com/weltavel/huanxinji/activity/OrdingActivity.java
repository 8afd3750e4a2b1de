/*
 * Lists orders in the OrderStatus.nothingTransacted state, page by page, under an in-progress
 * title. loadOrderList fetches page 1 into orderList and builds the adapter over it. After that,
 * the pull-up footer calls onLoadMore, which fetches page pageIndex, appends to the same list and
 * advances pageIndex. orderList, orderAdapter and pageIndex are shared by the two paths, and
 * load-more is switched on only after the adapter exists. Failed or unparsable replies show the
 * empty layout with its reload button, while a reply without data or PageData shows the no-order
 * layout.
 */
package com.weltavel.huanxinji.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.weltavel.huanxinji.HuanXinJiApplication;
import com.weltavel.huanxinji.R;
import com.weltavel.huanxinji.adapter.OrdingAdapter;
import com.weltavel.huanxinji.bean.OrderStatus;
import com.weltavel.huanxinji.bean.OrdingInfo;
import com.weltavel.huanxinji.utils.ApiRequest;
import com.weltavel.huanxinji.utils.DateUtils;
import com.weltavel.huanxinji.utils.DialogUtils;
import com.weltavel.huanxinji.utils.HxjApiListener;
import com.weltavel.huanxinji.view.pulltorefresh.OnLoadMoreListener;
import com.weltavel.huanxinji.view.pulltorefresh.PullMode;
import com.weltavel.huanxinji.view.pulltorefresh.PullToRefreshListView;
import com.weltavel.huanxinji.view.sweetalert.LoadingDialog;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.umeng.analytics.MobclickAgent;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 正在交易页面
 * */
public class OrdingActivity extends BaseActivity implements View.OnClickListener {
	// 自定义标题栏
	@ViewInject(R.id.rl_titlebar_left)
	private RelativeLayout leftLayout;
	@ViewInject(R.id.iv_titlebar_home)
	private ImageView homeImage;
	@ViewInject(R.id.iv_titlebar_back)
	private ImageView backImage;
	@ViewInject(R.id.et_titlebar_search)
	private EditText searchEdit;
	@ViewInject(R.id.tv_titlebar_title)
	private TextView titleText;
	@ViewInject(R.id.iv_titlebar_head)
	private ImageView headImage;
	@ViewInject(R.id.tv_titlebar_ok)
	private TextView okText;
	

	@ViewInject(R.id.plvOrding) PullToRefreshListView orderListView;
	/**
	 * Holds the reload button. It is shown for failed or unparsable replies and for a first page
	 * with no orders.
	 */
	@ViewInject(R.id.llEmpty) LinearLayout emptyLayout;
	/**
	 * Shown when a first-page reply has no data object or no PageData object.
	 */
	@ViewInject(R.id.llNoOrderInfo) LinearLayout noOrderLayout;
	@ViewInject(R.id.btn_reload) private Button reloadButton;
	
	/**
	 * Built on each first-page load. onLoadMore calls notifyDataSetChanged on it after appending
	 * rows.
	 */
	OrdingAdapter orderAdapter;
	LoadingDialog progressDialog;
	/**
	 * Shared by both loads. First-page rows and appended pages accumulate here until reload clears
	 * the list.
	 */
	List<OrdingInfo> orderList = new ArrayList<OrdingInfo>();
	/**
	 * pageIndex is the next page that load-more will ask for. Page 1 comes from loadOrderList, so
	 * it starts at 2 and is reset to 2 on reload.
	 */
	int pageSize = 10, pageIndex = 2;
	
	// 加载订单列表
	final void loadOrderList() {
		// 设置模式和文字
		orderListView.setMode(PullMode.PULL_FROM_END);
		// The pull mode and the three footer labels are set again on every call.
		orderListView.getLoadingLayoutProxy(false, true).setPullLabel("上拉加载...");
		orderListView.getLoadingLayoutProxy(false, true).setRefreshingLabel("正在加载...");
		orderListView.getLoadingLayoutProxy(false, true).setReleaseLabel("松开加载更多...");
		// Both callbacks dismiss this dialog before doing anything else.
		progressDialog = DialogUtils.progressAlertDialog(this);
		// 检测Key是否 过期
		ApiRequest.CheckCacheKey(HuanXinJiApplication.cacheKey, this);
		// The request always asks for page 1 with pageSize rows. Later pages are fetched in
		// onLoadMore.
		ApiRequest.QueryOrderList(pageSize, 1, OrderStatus.nothingTransacted, false);
		new ApiRequest(new HxjApiListener() {
			
			@Override
			public void success(final String result) {
				runOnUiThread(new Runnable() {
					
					@Override
					public void run() {
						if(progressDialog != null) {
							progressDialog.dismiss();
						}
						// 请求成功
						try {
							JSONObject jsonObject = new JSONObject(result);
							if(ApiRequest.DEFAULT_SUCCESS == jsonObject.getBoolean(ApiRequest.DEFAULT_RESULT)
									&& ApiRequest.DEFAULT_SUCCESS_CODE == jsonObject.getInt(ApiRequest.DEFAULT_CODE)) {
								// 操作成功
								JSONObject dataJsonObject = jsonObject.optJSONObject(ApiRequest.DEFAULT_DATA);
								// A reply without data, or further down without PageData, shows
								// the no-order layout rather than the empty layout with the reload
								// button.
								if(dataJsonObject == null) {
									orderListView.setVisibility(View.GONE);
									noOrderLayout.setVisibility(View.VISIBLE);
								}else {
									JSONObject pageJsonObject = dataJsonObject.optJSONObject("PageData");
									if(pageJsonObject == null) {
										orderListView.setVisibility(View.GONE);
										noOrderLayout.setVisibility(View.VISIBLE);
									}else {
										
										 //总页数
										int totalPage = pageJsonObject.getInt("PageCount");
										
										JSONArray orderJsonArray = pageJsonObject.getJSONArray("Data");
										for(int i = 0; i < orderJsonArray.length(); i++) {
											JSONObject orderObject = orderJsonArray.getJSONObject(i);
											// Every field is read with a throwing getter, so a
											// missing key in any order raises JSONException and
											// the catch below shows the empty layout. imagePath
											// passes through getApiUrl and Ordertimestamp through
											// getOrderDate before being stored.
											OrdingInfo orderInfo = new OrdingInfo(
													orderObject.getString("postId"),
													orderObject.getString("phoneName"),
													orderObject.getString("cashPrice"),
													orderObject.getString("cashPrice2"),
													orderObject.getInt("orderState"),
													ApiRequest.getApiUrl(orderObject.getString("imagePath")),
													orderObject.getString("phoneCode"),
													orderObject.getString("orderNumber"),
													orderObject.getInt("timeSpan"),
													orderObject.getString("inspector"),
													orderObject.getString("orderMemo"),
													orderObject.getString("applyTime"),
													DateUtils.getOrderDate(orderObject.getLong("Ordertimestamp")),
													orderObject.getString("vipLevel"),
													orderObject.getString("icoSmallUrl"),
													orderObject.getString("masterName"),
													orderObject.getBoolean("isvalid"),
													orderObject.getBoolean("isGuarantor"),
													orderObject.getInt("difference"));
											
											orderList.add(orderInfo);
										}
										
										// When PageData.Data holds zero orders and the list is
										// still empty, the empty layout is shown instead of the
										// list.
										if(orderList.size() > 0) {
											orderListView.setVisibility(View.VISIBLE);
											emptyLayout.setVisibility(View.GONE);
											
											// 构建适配器
											orderAdapter = new OrdingAdapter(OrdingActivity.this, orderList);
											orderListView.setAdapter(orderAdapter);
											// 打开
											if(totalPage > 1) {
												// Load-more is enabled only when pageIndex is at most
												// PageCount.
												if(pageIndex <= totalPage) {
													// For example, with PageCount 3 and pageIndex 2,
													// load-more is switched on. With PageCount 1 it
													// stays off.
													orderListView.setCanLoadMore(true);
												}
											}
										}else {
											// 真的没有任何数据
											orderListView.setVisibility(View.GONE);
											emptyLayout.setVisibility(View.VISIBLE);
										}
									}
								}
								
							}else {
								// 显示空白页
								orderListView.setVisibility(View.GONE);
								emptyLayout.setVisibility(View.VISIBLE);
								
								ApiRequest.getServerError(OrdingActivity.this);
							}
							
						} catch (JSONException e) {
							orderListView.setVisibility(View.GONE);
							emptyLayout.setVisibility(View.VISIBLE);
							// Unparsable JSON is handled the same way as a rejected reply: empty
							// layout plus the server error.
							ApiRequest.getServerError(OrdingActivity.this);
							
						}
					}
				});
			}
			
			@Override
			public void error(String errorInfo) {
				runOnUiThread(new Runnable() {
					
					@Override
					public void run() {
						if(progressDialog != null) {
							progressDialog.dismiss();
						}
						ApiRequest.getServerError(OrdingActivity.this);
						// 显示空白页
						orderListView.setVisibility(View.GONE);
						// A request error also falls back to the empty layout, so the reload
						// button becomes reachable.
						emptyLayout.setVisibility(View.VISIBLE);
					}
				});
				
			}
		});
	}
	
	// 绑定监听器
	private void bindListeners() {
		leftLayout.setOnClickListener(this);
		// 重新加载
		reloadButton.setOnClickListener(this);
		// 设置上拉刷新事件
		orderListView.setOnRefreshListener(new OnLoadMoreListener() {
			
			@Override
			public void onLoadMore() {
				// 验证Key是否过期
				final View rootView = getWindow().getDecorView();
				ApiRequest.CheckCacheKey(HuanXinJiApplication.cacheKey, OrdingActivity.this);
				// This asks for page pageIndex. The index advances only after a successful reply
				// that leaves rows in the list.
				ApiRequest.QueryOrderList(pageSize, pageIndex, OrderStatus.nothingTransacted, false);
				new ApiRequest(new HxjApiListener() {
					
					@Override
					public void success(final String result) {
						runOnUiThread(new Runnable() {
							
							@Override
							public void run() {
								try {
									JSONObject jsonObject = new JSONObject(result);
									if(ApiRequest.DEFAULT_SUCCESS == jsonObject.getBoolean(ApiRequest.DEFAULT_RESULT)
											&& ApiRequest.DEFAULT_SUCCESS_CODE == jsonObject.getInt(ApiRequest.DEFAULT_CODE)) {
										// 操作成功
										JSONObject dataJsonObject = jsonObject.optJSONObject(ApiRequest.DEFAULT_DATA);
										// A reply without data or PageData ends paging: there is
										// no more data, and the footer is reset.
										if(dataJsonObject == null) {
											// 更新下去ListView
											orderListView.setHasMoreData(false);
											orderListView.onLoadMoreComplete();
										}else {
											JSONObject pageJsonObject = dataJsonObject.optJSONObject("PageData");
											if(pageJsonObject == null) {
												// 更新下去ListView
												orderListView.setHasMoreData(false);
												orderListView.onLoadMoreComplete();
											}else {
												
												 //总页数
												int totalPage = pageJsonObject.getInt("PageCount");
												
												JSONArray orderJsonArray = pageJsonObject.getJSONArray("Data");
												for(int i = 0; i < orderJsonArray.length(); i++) {
													JSONObject orderObject = orderJsonArray.getJSONObject(i);
													OrdingInfo orderInfo = new OrdingInfo(
															orderObject.getString("postId"),
															orderObject.getString("phoneName"),
															orderObject.getString("cashPrice"),
															orderObject.getString("cashPrice2"),
															orderObject.getInt("orderState"),
															ApiRequest.getApiUrl(orderObject.getString("imagePath")),
															orderObject.getString("phoneCode"),
															orderObject.getString("orderNumber"),
															orderObject.getInt("timeSpan"),
															orderObject.getString("inspector"),
															orderObject.getString("orderMemo"),
															orderObject.getString("applyTime"),
															DateUtils.getOrderDate(orderObject.getLong("Ordertimestamp")),
															orderObject.getString("vipLevel"),
															orderObject.getString("icoSmallUrl"),
															orderObject.getString("masterName"),
															orderObject.getBoolean("isvalid"),
															orderObject.getBoolean("isGuarantor"),
															orderObject.getInt("difference"));
													
													orderList.add(orderInfo);
												}
												
												// The test is on the whole accumulated list, so a
												// page with no rows still advances pageIndex while
												// earlier rows exist.
												if(orderList.size() > 0) {
													pageIndex++;
													orderListView.onLoadMoreComplete();
													orderAdapter.notifyDataSetChanged();
													// 是否有更多数据
													if(pageIndex > totalPage) {
														orderListView.setHasMoreData(false);
													}
												}else {
													// 更新下去ListView
													orderListView.setHasMoreData(false);
													orderListView.onLoadMoreComplete();
												}
											}
										}
										
										
									}else {
										// 弹出对话框
										DialogUtils.alertDialog(OrdingActivity.this, 8, "加载数据失败", 1000);
										
										// 更新下去ListView
										orderListView.setHasMoreData(false);
										// A rejected reply shows the failure alert and stops
										// paging.
										orderListView.onLoadMoreComplete();
									}
									
								} catch (JSONException e) {
									// 弹出对话框
									DialogUtils.alertDialog(OrdingActivity.this, 8, "加载数据失败", 1000);
									
									// 更新下去ListView
									orderListView.setHasMoreData(false);
									// Unparsable JSON stops paging the same way as a rejected
									// reply.
									orderListView.onLoadMoreComplete();
								}
							}
						});
					}
					
					@Override
					public void error(final String errorInfo) {
						runOnUiThread(new Runnable() {
							
							@Override
							public void run() {
								// 弹出对话框
								// 检查网络是否连接
								if(HuanXinJiApplication.getInstance().isNetWorkConnected(rootView.getContext())) {
									DialogUtils.alertDialog(OrdingActivity.this, 8, "登录信息失效", 1000);
									startActivity(new Intent(OrdingActivity.this, LoginActivity.class));
									finish();
								}else {
									DialogUtils.alertDialog(OrdingActivity.this, 8, "加载数据失败", 1000);
								}
								
								// 更新下去ListView
								orderListView.setCanLoadMore(false);
								orderListView.onLoadMoreComplete();
							}
						});
						
					}
				});
				
			}
		});
		
		// ListView列表项点击事件
		orderListView.setOnItemClickListener(new OnItemClickListener() {
			
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				//获得索引对象
				OrdingInfo orderInfo=orderAdapter.getItem(position-1);
				// 判断当前是哪个列表(待交易、已完成、交易中)
				int orderIndex = getIntent().getIntExtra("title", -1);
				
				String orderId = orderInfo.getPostId();
				Intent intent = new Intent(OrdingActivity.this, DealingActivity.class);
				intent.putExtra("orderId", orderId);
				intent.putExtra("title", orderIndex);
				startActivity(intent);
				
			}
			
		});
	}

	private void initTitleBar() {
		// The back icon and the fixed title are shown, while home, search and head are hidden. The
		// OK text is INVISIBLE, so it keeps its space.
		homeImage.setVisibility(View.GONE);
		backImage.setVisibility(View.VISIBLE);
		searchEdit.setVisibility(View.GONE);
		titleText.setVisibility(View.VISIBLE);
		titleText.setText("交易中");
		headImage.setVisibility(View.GONE);
		okText.setVisibility(View.INVISIBLE);

	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.rl_titlebar_left:
			finish();
			break;
		case R.id.btn_reload:  // 重新载入
			// The first page replaces the rows already in the list.
			orderList.clear();
			// pageIndex is reset to 2 right after this call, so the next load-more asks for page 2
			// again.
			loadOrderList();
			
			// 初始化页码
			pageIndex = 2;
			
			// The list is made visible again while the new first page is requested, and the reply
			// then decides which layout stays.
			emptyLayout.setVisibility(View.GONE);
			orderListView.setVisibility(View.VISIBLE);
			break;
		}

	}
	
	@Override
	protected void onStart() {
		super.onStart();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}
	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The activity is registered with the application here and removed in onDestroy.
		HuanXinJiApplication.getInstance().addActivity(this);
		
		// 初始化标题栏
		initTitleBar();
		
		// 添加列表项
		loadOrderList();
		
		// 绑定监听
		bindListeners();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		HuanXinJiApplication.getInstance().removeActivity(this);
	}

	@Override
	public void setRootView() {
		setContentView(R.layout.activity_ording);
		// Injection fills the fields used by initTitleBar, loadOrderList and bindListeners, so it
		// must run before any of them.
		ViewUtils.inject(this); 
	}

}
