/*
 * Static file-system helpers: recursive deletion and size measurement of a directory tree,
 * human-readable size formatting, and choice of cache and external-storage paths depending on
 * whether external storage is mounted. No state is shared; each method works only on its
 * arguments, and a total from getFolderSize can be passed straight to formatSize.
 */
package com.quamevik.baselibrary.util;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import java.io.File;

/**
 * File 帮助类
 * 
 */
public class FileUtils {

	/**
	 * 把文件或者文件夹删了；
	 */
	public static void deleteFile(String path) {
		// A null or empty path is ignored silently.
		if (TextUtils.isEmpty(path)) {
			return;
		}
		try {
			File f = new File(path);
			if (f.isDirectory()) {
				// A non-empty directory has its contents deleted first, then the directory itself.
				if (f.listFiles().length == 0) {
					f.delete();
				} else {
					File[] files = f.listFiles();
					for (int i = 0; i < files.length; i++) {
						// Recursion works depth-first, so each subdirectory is emptied before its
						// own delete call.
						deleteFile(files[i].getAbsolutePath());
					}
					f.delete();
				}
			} else {
				f.delete();
			}
		} catch (Exception ex) {
			ex.printStackTrace();
			return;
		}
	}

	/**
	 * 获取目录文件大小
	 */
	public static long getFolderSize(File dir) throws Exception {

		long size = 0;
		try {
			// For a path that is not a directory, listFiles returns null; the resulting exception
			// is caught and 0 is returned.
			File[] fileList = dir.listFiles();
			for (int i = 0; i < fileList.length; i++) {
				if (fileList[i].isDirectory()) {
					size = size + getFolderSize(fileList[i]);

				} else {
					size = size + fileList[i].length();

				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return size;

	}

	/**
	 * 格式化单位
	 */
	public static String formatSize(long size) {
		// Thresholds are 1024-based. Example: 157286400 bytes is 150.0 MB, which is over 100, so
		// it prints without decimals as "150 MB"; 1536 bytes gives "1.5 KB".
		if (size >= 1024 * 1024 * 1024) {
			return String.format("%.1f GB", (float) size / (1024 * 1024 * 1024));
		} else if (size >= (1024 * 1024)) {
			float result = (float) size / (1024 * 1024);
			return String.format(result>100 ? "%.0f MB" : "%.1f MB", result);
		} else if (size >= 1024) {
			float result = (float) size / 1024;
			return String.format(result>100 ? "%.0f KB" : "%.1f KB", (float) size / 1024);
		} else
			return String.format("%d B", size);
	}

	/**
	 * 返回缓存目录（返回的路径中如果没有则会自动创建）
	 */
	public static String getCachePath(Context context) {
		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {// 如果有sd卡
			try {
				return context.getExternalCacheDir().getAbsolutePath();
			}
			// 有些手机没内存卡的时候调context.getExternalCacheDir()是空的
			catch (NullPointerException e) {
				return context.getCacheDir().getAbsolutePath();
			}
		} else {// 如果没有sd卡
			return context.getCacheDir().getAbsolutePath();
		}
	}

	/**
	 * sdCard 路径
	 */
	public static String getSdCardPath(Context context) {
		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)){
			return Environment.getExternalStorageDirectory().getAbsolutePath();
		}else{
			// An empty string, not null, signals that external storage is not mounted.
			return "";
		}
	}

	//返回mmt缓存路径文件夹对象
	public static File getMmtCacheDir(Context context){
		// Only builds the File object; the directory is not created here.
		return new File(getDiskCacheDir(context),"mmt-cache");
	}


	/**
	 * 外部存储可用或不可移除时用外部缓存目录，否则用内部缓存目录
	 */
	public static File getDiskCacheDir(Context context) {
		File returnFile ;
		// The external cache is chosen when storage is mounted or is built in (not removable); a
		// null from getExternalCacheDir is passed back unchanged.
		if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) || !Environment.isExternalStorageRemovable()){
			returnFile = context.getExternalCacheDir();
		}else{
			returnFile =  context.getCacheDir();
		}
		return returnFile;
	}
}
