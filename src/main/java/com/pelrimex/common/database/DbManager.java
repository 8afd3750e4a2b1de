package com.pelrimex.common.database;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;
import android.util.Xml;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;

import com.pelrimex.common.info.AppInfo;

/**
 * Static holder for one shared SQLiteDatabase and one SharedPreferences; every database call goes
 * through getDatabase(), which opens or reopens the file on demand.
 */
public class DbManager {
	
	/** 偏好设置存储 */
	private static SharedPreferences preferences = null;
	
	/** 当前应用数据库文件路径 */
	private static String dbPath = null;
	
	/** 当前应用数据库文件 */
	private static File dbFile = null;
	
	/** 当前应用数据库 */
	private static SQLiteDatabase database = null;
	
	/** 数据库访问锁 */
	private static Object lock = new Object();

	/**
	 * 获得当前实例的数据库
	 * @return
	 */
	private static synchronized SQLiteDatabase getDatabase(){
		// closeDb() takes this same lock rather than the class monitor, so opening and closing
		// exclude each other.
		synchronized(lock){
			
			if(database == null || !database.isOpen()){
				if(dbPath == null){
					dbPath = PathUtil.contactForFile(AppInfo.getAppDataPath(true), "PelrimexCommonDb");
				}
				if(dbFile == null){
					dbFile = new File(dbPath);
				}
				// On first use the prebuilt database is copied from assets and stamped with the
				// current app version, so no upgrade scripts run on a fresh copy.
				if(!dbFile.exists()){
					// 从assets中把数据库文件拷贝过去
					try(InputStream dbInputStream = AppInfo.currentActivity.getResources().getAssets().open("PelrimexCommonDb");
							FileOutputStream dbOutputStream = new FileOutputStream(dbPath)){
						byte[] buffer = new byte[1024];
						int count = 0;
						while ((count = dbInputStream.read(buffer)) > 0){
							dbOutputStream.write(buffer, 0, count);
						}
					}catch (Exception ex) {
						Log.e("PelrimexAndroidCommon", "安装数据库出错，请检查磁盘空间是否已满。", ex);
						// A partial copy is removed and not opened, so the next call copies again;
						// callers see the null database as a failed call.
						dbFile.delete();
						return null;
					}
					database = SQLiteDatabase.openDatabase(dbPath, null, SQLiteDatabase.OPEN_READWRITE);
					if(database != null){
						database.setVersion(AppInfo.getAppVersionCode());
					}
				}else{
					database = SQLiteDatabase.openOrCreateDatabase(dbFile, null);
					if(database != null){
						// Upgrade runs only when the stored version is lower than the app version,
						// e.g. stored 3 and app 5 runs the scripts for 4 and 5, then stamps 5. A
						// version with no script file is skipped, and the version is stamped even
						// so. A failed script stops the run and only the versions before it are
						// stamped, so it runs again on the next open.
						if (database.getVersion() < AppInfo.getAppVersionCode()) { 
							// runUpgradeScript works on the static database field, so database
							// must already be assigned before this call.
							int reachedVersion = runUpgradeScripts(database.getVersion(), AppInfo.getAppVersionCode()); 
							database.setVersion(reachedVersion);
						}
					}
				}
			}
			try{
				SQLiteDatabase.releaseMemory();
				// Waits only once for 10 ms when another thread holds the lock; it does not loop
				// until the lock is free.
				if(database.isDbLockedByOtherThreads()){
					Thread.sleep(10);
				}
			}catch (Exception ex) {
				Log.e("PelrimexAndroidCommon", "安装数据库出错，请检查磁盘空间是否已满。", ex);
			}
			
			return database;
		}
	}
	
	/**
	 * 执行数据库升级脚本
	 * @param version
	 * @return 脚本执行出现异常时返回false
	 */
	private static boolean runUpgradeScript(int version){
		// 执行产品升级的时候运行的数据库脚本
		try{
			// Scripts live at the assets root, one file per version; version 4 maps to
			// "DBUpgradeScripts_4.xml".
			String fileName = String.format("DBUpgradeScripts_%1$s.xml", version);
			if(Arrays.asList(AppInfo.currentActivity.getResources().getAssets().list("")).contains(fileName)){
				InputStream fileInputStream = AppInfo.currentActivity.getResources().getAssets().open(fileName);
				XmlPullParser parser = Xml.newPullParser();
				parser.setInput(fileInputStream, "UTF-8");
				String currentElement = "";
				//放在事务中执行，任何SQL执行失败都会回滚
				try{
					database.beginTransaction();
					// Only text directly inside a <sql> element is executed, one execSQL per
					// element. END_TAG clears the element name, so whitespace between elements is
					// ignored.
					for (int eventType = parser.next(); eventType != XmlPullParser.END_DOCUMENT; eventType = parser.next()) {
						switch (eventType) {
						case XmlPullParser.START_TAG: {
							currentElement = parser.getName();
						} break;
						case XmlPullParser.END_TAG: {
							currentElement = "";
						} break;
						case XmlPullParser.TEXT: {
							if (currentElement.equals("sql")) {
								String sql = parser.getText();
								database.execSQL(sql.trim());
							}
						} break;
						}
					}
					// Reached only if every statement succeeded; otherwise endTransaction rolls
					// all of this version's statements back and the outer catch logs the error
					// and returns false.
					database.setTransactionSuccessful();
				}finally{
					database.endTransaction();
					fileInputStream.close();
				}
			}
		}catch (Exception ex) {
			Log.e("PelrimexAndroidCommon", "数据库升级脚本执行出现异常", ex);
			return false;
		}
		return true;
	}
	
	private static int runUpgradeScripts(int oldVersion, int newVersion){
		// The range is inclusive of newVersion and exclusive of oldVersion. Returns the last
		// version whose script did not fail, so the failed one is not stamped as done.
		for(int versionIndex = oldVersion + 1; versionIndex <= newVersion; versionIndex++){
			if(!runUpgradeScript(versionIndex)){
				return versionIndex - 1;
			}
		}
		return newVersion;
	}
	
	/**
	 * 获得用户配置存放工具
	 * @return
	 */
	private static SharedPreferences getPreferences(){
		// Returns null while no Activity is set. The callers' try/catch then turns the
		// NullPointerException into the default value or a logged no-op. After the first
		// successful call the instance stays cached.
		if(preferences == null){
			if(AppInfo.currentActivity == null){
				// 如果在使用数据库之前没有初始化信息，将找不到当前的Activity
				return null;
			}else{
				preferences = AppInfo.currentActivity.getSharedPreferences("PelrimexCommonPreferences", Context.MODE_PRIVATE);
			}
		}
		return preferences;
	}
	
	/**
	 * 开始一个数据库事务
	 */
	public static synchronized void beginTransaction(){
		/*
		 * 对静态变量的初始化都放入了getDatabase()，所以需要在getDatabase()执行以后，
		 * 才能对数据库进行操作
		 */
		getDatabase().beginTransaction();
	}
	
	/**
	 * 检查指定表是否存在
	 * @param tableName 表名
	 * @return true表示表存在,false表示表不存在
	 */
	public static boolean checkTableExists(String tableName){
		Cursor cursor = null;
		try {
			// tbl_name also matches a table's indexes and triggers. If rawQuery fails and returns
			// null, the exception is caught and false is returned.
			cursor = DbManager.rawQuery("select * from sqlite_master where tbl_name=?", tableName);
			if ((cursor.getCount() == 0)) {
				return false;
			}
			return true;
	    } catch (Exception e) {
	    } finally {
	    	if((cursor != null) && (!cursor.isClosed())){
				cursor.close();
			}
	    }
		return false;
	}
	
	/**
	 * 关闭数据库连接
	 */
	public static void closeDb(){
		synchronized(lock){
			if((database != null) && (database.isOpen())){
				database.close();
				// Clearing the field makes the next getDatabase() call open the file again.
				database = null;
			}
		}
	}
	
	/**
	 * 对数据库关联行进行删除操作
	 * @param tableName	表名
	 * @param sql where字句
	 * @param selectionArgs where中包含了?参数所使用的绑定参数
	 * @return	返回受该操作影响了的数据库行数
	 */
	public static synchronized long delete(String tableName, String sql, String... selectionArgs){
		// -1 marks an error, as distinct from 0 rows deleted.
		long result = -1;
		try {
			result = getDatabase().delete(tableName, sql, selectionArgs);
		} catch (Exception ex) {
			Log.e("PelrimexAndroidCommon", "执行删除语句时出现错误！", ex);
			result = -1;
		}
		return result;
	}
	
	/**
	 * 结束一个数据库事务
	 */
	public static synchronized void endTransaction(){
		/*
		 * 对静态变量的初始化都放入了getDatabase()，所以需要在getDatabase()执行以后，
		 * 才能对数据库进行操作
		 */
		getDatabase().endTransaction();
	}
	
	/**
	 * 执行一个SQL命令语句
	 * @param sql	SQL语句
	 * @param bindArgs	参数绑定
	 * @return 无异常发生则返回true
	 */
	public static synchronized boolean execSQL(String sql, Object... bindArgs){
		boolean success = true;
		try {
			// Null or empty bindArgs use the single-argument execSQL.
			if((bindArgs != null) && (bindArgs.length != 0)){
				getDatabase().execSQL(sql, bindArgs);
			}else{
				getDatabase().execSQL(sql);
			}
		} catch (Exception ex) {
			Log.e("PelrimexAndroidCommon", "执行SQL语句时出现错误！", ex);
			success = false;
		}
		return success;
	}
	
	/**
	 * 获得最后一个Insert语句的主键值
	 * @return	Insert语句的主键值
	 */
	public static String getLastInsertId(){
		 // Relies on getSqlResult returning one row, which this query always yields. The rowid is
		 // per connection, so it reflects the last insert through this shared database.
		 ArrayList<HashMap<String, String>> idList = getSqlResult("SELECT LAST_INSERT_ROWID() AS id");
		 return idList.get(0).get("id");
	}
		
	/**
	 * 获得float类型的偏好设置信息
	 * @param settingName 偏好名称
	 * @param defaultValue 当指定偏好名称不存在时的默认值
	 * @return 返回当前指定名称偏好的值
	 */
	public static float getPreference(String settingName, float defaultValue){
		float result = defaultValue;
		try{
			result = getPreferences().getFloat(settingName, defaultValue);
		}catch (Exception ex) {
			Log.e("PelrimexAndroidCommon", "获取偏好设置时出错！", ex);
		}
		return result;
	}
	
	/**
	 * 获得int类型的偏好设置信息
	 * @param settingName 偏好名称
	 * @param defaultValue 当指定偏好名称不存在时的默认值
	 * @return 返回当前指定名称偏好的值
	 */
	public static int getPreference(String settingName, int defaultValue){
		int result = defaultValue;
		try{
			result = getPreferences().getInt(settingName, defaultValue);
		}catch (Exception ex) {
			Log.e("PelrimexAndroidCommon", "获取偏好设置时出错！", ex);
		}
		return result;
	}
	
	/**
	 * 获得long类型的偏好设置信息
	 * @param settingName 偏好名称
	 * @param defaultValue 当指定偏好名称不存在时的默认值
	 * @return 返回当前指定名称偏好的值
	 */
	public static long getPreference(String settingName, long defaultValue){
		
		long result = defaultValue;
		try{
			result = getPreferences().getLong(settingName, defaultValue);
		}catch (Exception ex) {
			Log.e("PelrimexAndroidCommon", "获取偏好设置时出错！", ex);
		}
		return result;
	}
	
	
	/**
	 * 获得String类型的偏好设置信息
	 * @param settingName 偏好名称
	 * @param defaultValue 当指定偏好名称不存在时的默认值
	 * @return 返回当前指定名称偏好的值
	 */
	public static String getPreference(String settingName, String defaultValue){
		String result = defaultValue;
		try{
			result = getPreferences().getString(settingName, defaultValue);
		}catch (Exception ex) {
			Log.e("PelrimexAndroidCommon", "获取偏好设置时出错！", ex);
		}
		return result;
	}
	
	/**
	 * 获得boolean类型的偏好设置信息
	 * @param settingName 偏好名称
	 * @param defaultValue 当指定偏好名称不存在时的默认值
	 * @return 返回当前指定名称偏好的值
	 */
	public static boolean getPreference(String settingName, boolean defaultValue){
		boolean result = defaultValue;
		try{
			result = getPreferences().getBoolean(settingName, defaultValue);
		}catch (Exception ex) {
			Log.e("PelrimexAndroidCommon", "获取偏好设置时出错！", ex);
		}
		return result;
	}
	
	/**
	 * 获得序列化对象
	 * @param objectName 对象名称
	 * @return 返回指定名称的对象
	 */
	public static <T> T getSerializable(String objectName){
		Object t = null;
		try {
			String fileName = AppInfo.getAppDataPath(true) + objectName;
			File tempFile = new File(fileName);
			// A missing file yields null. The cast is unchecked, so a type mismatch fails at the
			// caller's assignment, not here.
			if(tempFile.exists()){
				try (FileInputStream fis = new FileInputStream(tempFile);  //建立文件输入流
						ObjectInputStream ois = new ObjectInputStream(fis)) {  //建立对象输入流
					t = ois.readObject();
				}
			}
		} catch (Exception ex) {
			Log.d("PelrimexAndroidCommon","获得序列化对象的时候出错");
		}
		return (T)t;
	}
	
	/**
	 * 执行SQL查询,该函数的绑定参数将以字符串的形式绑定,Datetime类型的时间不能用字符串绑定
	 * @param sql	SQL语句
	 * @param selectionArgs	绑定参数
	 * @return	查询结果，没有结果时返回null
	 */
	public static ArrayList<HashMap<String,String>> getSqlResult(String sql, String... selectionArgs){
		// This call sits outside the try, so query errors propagate to the caller. Zero rows
		// return null rather than an empty list.
		Cursor cursor = getDatabase().rawQuery(sql,  selectionArgs);
		ArrayList<HashMap<String, String>> returnList = new ArrayList<HashMap<String,String>>();
		try {
			if (cursor == null || cursor.getCount() == 0) {
				return null;
			}
			while (cursor.moveToNext()) {
				HashMap<String, String> map = new HashMap<String, String>();
				for (int i = 0; i < cursor.getColumnCount(); i++) {
					// Every value is read as a String. Duplicate column names overwrite each
					// other, so alias them in the SQL.
					map.put(cursor.getColumnName(i),
							cursor.getString(i));
				}
				returnList.add(map);
			}
	    } catch (Exception e) {
	    	// 出错时返回已经读取到的结果
	    } finally {
	    	if((cursor != null) && (!cursor.isClosed())){
				cursor.close();
			}
	    }
		

		return returnList;
	}
	
	/**
	 * 往数据库关联行插入一条记录
	 * @param tableName	表名
	 * @param nullColumnHack  如果插入的数据所有的Key和value不合法就只会插入这一个Key,如果值为null这个参数将不起作用
	 * @param values	需要插入的列名和值
	 * @return	如果成功则返回添加的行的ID。如果发生错误，则返回-1
	 */
	public static synchronized long insert(String tableName, String nullColumnHack, ContentValues values){
		long result = -1;
		try {
			result = getDatabase().insert(tableName, nullColumnHack, values);
		} catch (Exception ex) {
			Log.e("PelrimexAndroidCommon", "执行插入语句时出现错误！", ex);
			result = -1;
		}
		return result;
	}
	
	/**
	 * 在一个事务中批量添加数据
	 * @param tableName    表名
	 * @param nullColumnHack  如果插入的数据所有的Key和value不合法就只会插入这一个Key,如果值为null这个参数将不起作用
	 * @param contentValues  插入的数据组
	 */
	public static synchronized void insertBatch(String tableName,String nullColumnHack, List<ContentValues> contentValues){
		// A null or empty list returns without opening a transaction.
		if ((contentValues == null) || (contentValues.isEmpty())) {
			return;
		}
		try {
			getDatabase().beginTransaction();
			for(ContentValues values : contentValues){
				// insert() returns -1 on a failed row instead of throwing, so such a row does not
				// roll back the batch.
				getDatabase().insert(tableName, nullColumnHack, values);
			}
			getDatabase().setTransactionSuccessful();
		} catch (Exception ex) {
			Log.e("PelrimexAndroidCommon", "执行插入语句时出现错误！", ex);
		} finally {
			// Commits if setTransactionSuccessful was reached, otherwise rolls back.
			if(getDatabase().inTransaction()){
				getDatabase().endTransaction();
			}
		}
	}
	
	/**
	 * 对数据库进行查询操作
	 * @param sql SQL执行语句
	 * @param selectionArgs 参数绑定
	 * @return 查询结果
	 */
	public static Cursor rawQuery(String sql,String... selectionArgs){
		Cursor cursor = null;
		try {
			// Returns null on error; the caller owns the returned cursor and must close it.
			cursor = getDatabase().rawQuery(sql, selectionArgs);
		} catch (Exception ex) {
			Log.e("PelrimexAndroidCommon", "查询数据库时出现错误！", ex);
			cursor = null;
		}
		return cursor;
	}
	
	/**
	 * 设置float类型的偏好设置信息，当存在相同名称时即做替换
	 * @param settingName 偏好名称
	 * @param value
	 */
	public static void savePreference(String settingName, float value){
		
		try{
			getPreferences().edit().putFloat(settingName, value).commit();
		}catch (Exception ex) {
			Log.e("PelrimexAndroidCommon", "保存偏好设置时出错！", ex);
		}
	}
	
	
	/**
	 * 设置int类型的偏好设置信息，当存在相同名称时即做替换
	 * @param settingName 偏好名称
	 * @param value
	 */
	public static void savePreference(String settingName, int value){
		
		try{
			getPreferences().edit().putInt(settingName, value).commit();
		}catch (Exception ex) {
			Log.e("PelrimexAndroidCommon", "保存偏好设置时出错！", ex);
		}
	}
	
	
	/**
	 * 设置long类型的偏好设置信息，当存在相同名称时即做替换
	 * @param settingName 偏好名称
	 * @param value
	 */
	public static void savePreference(String settingName, long value){
		
		try{
			getPreferences().edit().putLong(settingName, value).commit();
		}catch (Exception ex) {
			Log.e("PelrimexAndroidCommon", "保存偏好设置时出错！", ex);
		}
	}
	
	/**
	 * 设置Boolean类型的偏好设置信息，当存在相同名称时即做替换
	 * @param settingName 偏好名称
	 * @param value
	 */
	public static void savePreference(String settingName, Boolean value){
		
		try{
			// A null Boolean fails on unboxing; the exception is caught and only logged.
			getPreferences().edit().putBoolean(settingName, value).commit();
		}catch (Exception ex) {
			Log.e("PelrimexAndroidCommon", "保存偏好设置时出错！", ex);
		}
	}
	
	/**
	 * 设置String类型的偏好设置信息，当存在相同名称时即做替换
	 * @param settingName 偏好名称
	 * @param value
	 */
	public static void savePreference(String settingName, String value){
		
		try{
			getPreferences().edit().putString(settingName, value).commit();
		}catch (Exception ex) {
			Log.e("PelrimexAndroidCommon", "保存偏好设置时出错！", ex);
		}
	}
	
	/**
	 * 保存序列化对象
	 * @param objectName 指定名称
	 * @param t 序列化对象值
	 */
	public static void saveSerializable(String objectName, Serializable t){
		try {
			String fileName = AppInfo.getAppDataPath(true) + objectName;  
			try (FileOutputStream fos = new FileOutputStream(fileName);  //建立文件输出流   
					ObjectOutputStream oos = new ObjectOutputStream(fos)) {   //建立对象输出流
				oos.writeObject(t);
			}
		} catch (Exception ex) {
			Log.e("PelrimexAndroidCommon","保存序列化对象的时候出错",ex);
		}
	}
	
	/**
	 * 设置数据库事务执行成功
	 */
	public static synchronized void setTransactionSuccessful(){
		/*
		 * 对静态变量的初始化都放入了getDatabase()，所以需要在getDatabase()执行以后，才能
		 * 对数据库进行操作。
		 */
		getDatabase().setTransactionSuccessful();
	}
	
	/**
	 * 对数据库关联行进行更新操作
	 * @param tableName 表名
	 * @param values 更改内容
	 * @param sql where子句
	 * @param selectionArgs 参数绑定
	 * @return 返回受该操作影响了的数据库行数
	 */
	public static synchronized int update(String tableName, ContentValues values, String sql, String... selectionArgs){
		int result = -1;
		try {
			result = getDatabase().update(tableName, values, sql, selectionArgs);
		} catch (Exception ex) {
			Log.e("PelrimexAndroidCommon", "执行更新语句时出现错误！",ex);
			result = -1;
		}
		return result;
	}
}
