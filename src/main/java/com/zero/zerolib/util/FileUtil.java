/*
 * Static helpers for Android apps that work on local files (create, delete, rename, move, copy,
 * read and append lines, save bitmaps) and fetch HTTP resources into memory, a Bitmap or a file.
 * The resume methods first ask for the rest of a file with a Range header that starts at the
 * file's current length, and append on a 206 reply. On any other reply or exception they fall back
 * to the full-download methods, which overwrite the file with a 200 body. Every successful
 * download is checked against the reported length by checkDownloadSize. A mismatch deletes the
 * file and restarts through resumeDownloadNoProgress, and a failed download deletes the partial
 * file. I/O failures are caught, logged through LogUtil and turned into null or false returns.
 */
package com.zero.zerolib.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Date;

public class FileUtil {

	// 得到文件名
	public static String getFileName(String filePath) {
		// Only '/' counts as a separator, and a path without one yields lastIndexOf of -1, plus 1
		// gives 0, so the whole string comes back; "a/b/c.txt" gives "c.txt".
		String temp = filePath.substring(filePath.lastIndexOf("/") + 1);
		return temp;
	}

	/**
	 * Returns null only for a null or empty path; otherwise the File is returned even when mkdirs
	 * failed, so callers must check exists() themselves.
	 */
	public static File createDir(String path) {
		if (TextUtils.isEmpty(path))
			return null;
		File dir = new File(path);
		if (!dir.exists()) {
			dir.mkdirs();
		}
		return dir;
	}

	public static boolean exists2(String filePath) {
		if (TextUtils.isEmpty(filePath))
			return false;
		// A null or empty path reports false instead of building a File from it.
		File f = new File(filePath);
		return f.exists();
	}

	public static boolean deleteFile(String filePath) {
		if (TextUtils.isEmpty(filePath))
			return false;
		return deleteFile(new File(filePath));
	}

	/**
	 * A file that is already absent counts as deleted (true); false comes only from a null
	 * argument or a failed File.delete, which also fails on a non-empty directory.
	 */
	public static boolean deleteFile(File file) {
		if (file == null)
			return false;
		if (file.exists()) {
			return file.delete();
		}
		return true;
	}

	/** 删除文件夹以及目录下的文件 */
	public static boolean deleteDir(String delDirPath) {
		boolean flag = true;
		// 如果路径不以文件分隔符结尾，自动添加文件分隔符
		if (!delDirPath.endsWith(File.separator)) {
			delDirPath = delDirPath + File.separator;
		}
		File dirFile = new File(delDirPath);
		// 如果dir对应的文件不存在，或者不是一个目录，则退出
		if (!dirFile.exists() || !dirFile.isDirectory()) {
			return false;
		}
		// 删除文件夹下的所有文件(包括子目录)
		File[] files = dirFile.listFiles();
		// Children are removed depth-first before the directory itself, because File.delete
		// refuses a non-empty directory; the first failure stops the loop and leaves the remaining
		// entries in place.
		for (int i = 0; i < files.length; i++){
			// 删除子文件
			if (files[i].isFile()) {
				flag = deleteFile(files[i].getAbsolutePath());
				if (!flag)
					break;
			} else { // 删除子目录
				flag = deleteDir(files[i].getAbsolutePath());
				if (!flag)
					break;
			}
		}
		if (!flag)
			return false;
		// 删除当前目录
		if (dirFile.delete()) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * download byte content
	 * @param url resource url
	 * @return 下载的内容，失败时返回null
	 */
	public static byte[] downloadBytes(String url){
		
		// Two connections are made: getContentLength opens one only to read the length header,
		// then getContent opens the stream that is actually read.
		URL resourceURL = null;
		BufferedInputStream bin = null;
		ByteArrayOutputStream baos = null;
		
        try {
        	
            resourceURL = new URL(url);
            int length = getContentLength(resourceURL);
            
            InputStream ins = (InputStream) resourceURL.getContent();
            // The length serves only as the buffer size; getContentLength gives -1 for an absent
            // header and 0 on error, and both take the default-size buffer.
            bin = length > 0 ? new BufferedInputStream(ins, length) : new BufferedInputStream(ins);
            
            byte[] buffer = null;
            
            baos = new ByteArrayOutputStream();
			byte[] temp = new byte[1024];
			int size = 0;
			
			// Copies 1024-byte chunks into memory until end of stream, so the whole resource is
			// held in the returned array.
			while ((size = bin.read(temp)) != -1) {
				baos.write(temp, 0, size);
			}
			
			baos.close();
			bin.close();
			buffer = baos.toByteArray();
			baos.flush();
			return buffer;
			
        } catch (MalformedURLException e) {
        	e.printStackTrace();
        	LogUtil.error("FileUtil", BaseUtil.stackTraceToString(e));
            return null;
        } catch (IOException e) {
        	e.printStackTrace();
        	LogUtil.error("FileUtil", BaseUtil.stackTraceToString(e));
        	return null;
		}finally {
			// Repeats the closes so the streams are released on the exception paths, where the
			// early closes were skipped.
			try {
				if (baos != null){
					baos.close();
					baos.flush();
				}
				if (bin != null)
					bin.close();
			} catch (IOException e) {
				e.printStackTrace();
				LogUtil.error("FileUtil", BaseUtil.stackTraceToString(e));
			}
		}
	}
	
	/**
	 * 保存bitmap对象为图片文件
	 * @param bitmap Bitmap对象
	 * @param path 文件路径
	 */
	public static void saveBitmap(Bitmap bitmap, String path){
		// Nothing is written when the bitmap is null or the path is empty.
		if(bitmap == null || TextUtils.isEmpty(path))
			return;
		FileOutputStream fos = null;
		try {
			fos = new FileOutputStream(new File(path));
			// The format follows isPng, a substring test on the path, so every other name, ".webp"
			// included, is written as JPEG; quality 100 matters only for JPEG, since PNG is
			// lossless and ignores it.
			if(isPng(path)){
				bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
			}else{
				bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
			}
		} catch (Exception e) {
			e.printStackTrace();
			LogUtil.error("FileUtil", BaseUtil.stackTraceToString(e));
			//处理异常如果文件是损坏的，删除该文件
			deleteFile(path);
		} finally {
			if (fos != null) {
				try {
					fos.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}
	
	public static void appendLine(String srcText, String filePath){
		File file = new File(filePath);
		try {
			// The file is created if missing, then the RandomAccessFile seeks to its current
			// length so each write lands after the existing content.
			if (!file.exists()) {
				file.createNewFile();
			}
			
			// Each entry ends with "\n\r" (line feed then carriage return), and getBytes uses the
			// platform default charset.
			String preString = srcText + "\n\r";
			RandomAccessFile raf = new RandomAccessFile(file, "rw");
			raf.seek(raf.length());
			raf.write(preString.getBytes(), 0, preString.getBytes().length);
			raf.close();
		} catch (IOException e) {
			e.printStackTrace();
			LogUtil.error("FileUtil", BaseUtil.stackTraceToString(e));
		} 
	}
	
	/**
	 * 获取网络资源内容大小
	 * @return 资源内容长度
	 */
	public static int getContentLength(URL url){
		
		// Callers can see 0 for a null URL or a failed request, -1 when the server sends no
		// Content-Length, and otherwise the byte count of a full GET.
		if (url == null)
			return 0;
		
		int length = 0;
		HttpURLConnection conn = null;
		
		try {
			conn = (HttpURLConnection) url.openConnection();
			conn.setRequestMethod("GET");
			conn.connect();
			length = conn.getContentLength();
			conn.disconnect();
		} catch (IOException e) {
			e.printStackTrace();
			LogUtil.error("FileUtil", BaseUtil.stackTraceToString(e));
			if (conn != null) conn.disconnect();
		}
		return length;
	}
	
	public static boolean isPng(String path){
		if(TextUtils.isEmpty(path))
			return false;
		// Matches the text anywhere in the path, not just as an extension: "a.png.tmp" is true,
		// "a.PnG" is false.
		return path.contains(".png") || path.contains(".PNG");
	}
	
	public static boolean isJpeg(String path){
		if(TextUtils.isEmpty(path))
			return false;
		// Checks ".jpg" and ".jpeg" in lower case and "JPEG" in upper case without a dot, so
		// "a.JPG" gives false.
		return path.contains(".jpg") || path.contains(".jpeg") || path.contains("JPEG");
	}

	/** 下载文件 */
	public static boolean resumeDownload(String url, String filePath, int notifyProgressInterval) {
		if (TextUtils.isEmpty(url) || TextUtils.isEmpty(filePath))
			return false;

		int contentLength = 0;
		long downloadedSize = 0;
		InputStream inputStream = null;
		RandomAccessFile raf = null;
		HttpURLConnection httpConn = null;
		File file = new File(filePath);
		boolean success = false;

		// The bytes already on disk set the start offset: a 1000-byte file sends "bytes=1000-".
		if (file.exists()) {
			downloadedSize = file.length();
		}

		try {
			URL resourceURL = new URL(url);
			httpConn = (HttpURLConnection) resourceURL.openConnection();
			httpConn.setRequestMethod("GET");
			httpConn.setConnectTimeout(20000);
			httpConn.setReadTimeout(40000);
			httpConn.setRequestProperty("range", "bytes=" + downloadedSize + "-");
			// getContentLength already sends the request and reads the headers, so the later
			// connect call has no further effect; the length here describes this reply only.
			contentLength = httpConn.getContentLength();
			httpConn.connect();
			// Only 206 means the server honoured the range. A 200 would resend the whole body, and
			// a 416 for an already complete file would send none, so both go to the full-download
			// fallback, which truncates the file first.
			if (httpConn.getResponseCode() == HttpURLConnection.HTTP_PARTIAL) {
				inputStream = httpConn.getInputStream();
				raf = new RandomAccessFile(file, "rw");
				raf.seek(downloadedSize);
				byte[] buffer = new byte[2048];
				int len = -1;
				// The notifier is built from the offset already on disk, this reply's length and
				// the interval, and is given each chunk's byte count just before the chunk is
				// written.
				DownloadProgressNotifier notifier = new DownloadProgressNotifier(downloadedSize, contentLength, notifyProgressInterval);
				while ((len = inputStream.read(buffer)) != -1) {
					notifier.updateProgress(len);
					raf.write(buffer, 0, len);
				}
				// The reply length covers only the remaining span, so the expected size adds the
				// bytes already on disk.
				if (contentLength >= 0)
					contentLength += downloadedSize;
				raf.close();
				success = true;
			} else {
				// 尝试使用非分段下载
				success = downloadFileWithProgress(url, filePath,
						notifyProgressInterval, new LastModifiedCallback[0]);
			}
			httpConn.disconnect();
		} catch (MalformedURLException e) {
			e.printStackTrace();
			LogUtil.error("FileUtil", BaseUtil.stackTraceToString(e));
			// Any exception also retries as a full download; a malformed URL fails there the same
			// way, so that path ends as false.
			success = downloadFileWithProgress(url, filePath, notifyProgressInterval, new LastModifiedCallback[0]);
		} catch (IOException e) {
			e.printStackTrace();
			LogUtil.error("FileUtil", BaseUtil.stackTraceToString(e));
			success = downloadFileWithProgress(url, filePath, notifyProgressInterval, new LastModifiedCallback[0]);
		} catch (Exception e) {
			e.printStackTrace();
			LogUtil.error("FileUtil", BaseUtil.stackTraceToString(e));
			success = downloadFileWithProgress(url, filePath, notifyProgressInterval, new LastModifiedCallback[0]);
		}finally{
			if (raf != null) {
				try {
					raf.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			if (httpConn != null)
				httpConn.disconnect();

			// A failed attempt removes the partial file, so the next call starts from byte 0.
			if (!success && file.exists())
				file.delete();
			// A size mismatch deletes the file and repeats the whole procedure from an empty file.
			// Because this return sits in finally, its result replaces the value about to be
			// returned.
			if(success && !checkDownloadSize(contentLength, file, url)){
				file.delete();
				return resumeDownload(url, filePath, notifyProgressInterval);
			}
		}
		return success;
	}
	
	/** 下载文件 */
	public static boolean resumeDownloadNoProgress(String url, String filePath) {
		// Same flow as resumeDownload without progress reporting; its fallback is downloadFile,
		// and a size mismatch recurses into this method.
		if (TextUtils.isEmpty(url) || TextUtils.isEmpty(filePath))
			return false;

		int contentLength = 0;
		long downloadedSize = 0;
		HttpURLConnection httpConn = null;
		File file = new File(filePath);
		boolean success = false;

		if (file.exists())
			downloadedSize = file.length();

		RandomAccessFile raf = null;

		try {
			URL resourceURL = new URL(url);
			httpConn = (HttpURLConnection) resourceURL.openConnection();
			httpConn.setRequestMethod("GET");
			httpConn.setConnectTimeout(20000);
			httpConn.setReadTimeout(40000);
			httpConn.setRequestProperty("range", "bytes=" + downloadedSize + "-");
			contentLength = httpConn.getContentLength();
			httpConn.connect();
			if (httpConn.getResponseCode() == HttpURLConnection.HTTP_PARTIAL) {
				InputStream inputStream = httpConn.getInputStream();
				raf = new RandomAccessFile(file, "rw");
				raf.seek(downloadedSize);
				byte[] buffer = new byte[2048];
				int len = -1;
				 while ((len = inputStream.read(buffer)) != -1) {
					 raf.write(buffer, 0, len);
				 }
				if (contentLength >= 0)
					contentLength += downloadedSize;
				raf.close();
				success = true;
			} else {
				// 尝试使用非分段下载
				success = downloadFile(url, filePath);
			}
			httpConn.disconnect();
		} catch (MalformedURLException e) {
			e.printStackTrace();
			LogUtil.error("FileUtil", BaseUtil.stackTraceToString(e));
			success = downloadFile(url, filePath);
		} catch (IOException e) {
			e.printStackTrace();
			LogUtil.error("FileUtil", BaseUtil.stackTraceToString(e));
			success = downloadFile(url, filePath);
		} catch (Exception e) {
			e.printStackTrace();
			LogUtil.error("FileUtil", BaseUtil.stackTraceToString(e));
			success = downloadFile(url, filePath);
		}finally{
			if (raf != null) {
				try {
					raf.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			if (httpConn != null)
				httpConn.disconnect();

			if (!success && file.exists())
				file.delete();
			if(success && !checkDownloadSize(contentLength, file, url)){
				file.delete();
				return resumeDownloadNoProgress(url, filePath);
			}
		}
		return success;
	}
	
	/**
	 * 检测下载文件大小是否正确
	 * @param contentLength 来自http header中的内容长度
	 * @param downloadFile  下载文件
	 * @return true 下载的文件大小正确,下载成功；false 下载文件大小不对，表示下载失败
	 */
	public static boolean checkDownloadSize(int contentLength,
			File downloadFile, String url) {
		// getContentLength gives -1 when the server sends no length; the size cannot be checked
		// then, so such a download counts as complete.
		if (contentLength < 0 || downloadFile.length() == contentLength) {
			LogUtil.info("AlexMorgan", "download success" + url);
			return true;
		} else {
			LogUtil.info("AlexMorgan", "download false" + url);
			return false;
		}
	}

	/**
	 * 下载文件
	 * @param url 下载资源URL
	 * @param filePath 文件保存路径及文件名
	 * @param notifyProgressInterval 进度通知间隔
	 * @return true 下载成功 false 下载失败
	 **/
	public static boolean downloadFileWithProgress(String url, String filePath,
			int notifyProgressInterval, LastModifiedCallback... callback) {

		if (TextUtils.isEmpty(url) || TextUtils.isEmpty(filePath))
			return false;

		int fileLength = 0;
		long downloadSize = 0;
		InputStream inputStream = null;
		RandomAccessFile randomFile = null;
		HttpURLConnection connection = null;
		boolean success = false;

		File downloadFile = new File(filePath);

		if (downloadFile.exists())
			downloadSize = downloadFile.length();

		try {
			URL resourceURL = new URL(url);
			connection = (HttpURLConnection) resourceURL.openConnection();
			connection.setRequestMethod("GET");
			connection.setConnectTimeout(20000);
			connection.setReadTimeout(40000);

			// A supplied callback's stored string is parsed as epoch milliseconds and sent as
			// If-Modified-Since. A non-numeric value throws NumberFormatException, which the
			// general catch turns into false.
			if (callback != null && callback.length > 0 && callback[0] != null) {
				connection.setIfModifiedSince(Long.parseLong(callback[0].getLastModified()));
			}
			
			connection.connect();
			
			// Only 200 writes anything. A 304 or any other code leaves success false, and the
			// finally block then deletes whatever file was already at filePath.
			if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
				inputStream = connection.getInputStream();
				fileLength = connection.getContentLength();
				randomFile = new RandomAccessFile(downloadFile, "rw");
				// The full body replaces whatever the file already holds.
				randomFile.setLength(0);
				downloadSize = 0;
				randomFile.seek(downloadSize);
				byte[] buffer = new byte[2048];
				int readBytes;
				DownloadProgressNotifier notifier = new DownloadProgressNotifier(downloadSize, fileLength, notifyProgressInterval);
				while ((readBytes = inputStream.read(buffer)) != -1) {
					notifier.updateProgress(readBytes);
					randomFile.write(buffer, 0, readBytes);
				}
				if (callback != null && callback.length > 0 && callback[0] != null) {
					// Stores the reply's Last-Modified header as a millisecond string, 0 when the
					// header is absent, ready for the next call's If-Modified-Since.
					callback[0].setLastModified(connection.getLastModified() + "");
				}
				randomFile.close();
				success = true;
			}
			connection.disconnect();
		} catch (MalformedURLException e) {
			e.printStackTrace();
			LogUtil.error("FileUtil", BaseUtil.stackTraceToString(e));
		} catch (IOException e) {
			e.printStackTrace();
			LogUtil.error("FileUtil", BaseUtil.stackTraceToString(e));
		} catch (Exception e) {
			e.printStackTrace();
			LogUtil.error("FileUtil", BaseUtil.stackTraceToString(e));
		}finally{
			if (randomFile != null) {
				try {
					randomFile.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
	
			if (connection != null)
				connection.disconnect();
	
			if (!success && downloadFile.exists())
				downloadFile.delete();
			// After a mismatch the file is gone, so resumeDownloadNoProgress asks for "bytes=0-"
			// and, failing a 206, downloads in full through downloadFile.
			if(success && !checkDownloadSize(fileLength, downloadFile, url)){
				downloadFile.delete();
				return resumeDownloadNoProgress(url, filePath);
			}
		}
		return success;
	}
	
	/**
	 * 下载文件，无进度回调
	 * @param url 下载资源URL
	 * @param filePath 文件保存路径及文件名
	 * @return true 下载成功 false 下载失败
	 **/
	public static boolean downloadFile(String url, String filePath, LastModifiedCallback... callback) {
		// Same as downloadFileWithProgress without the notifier, including the If-Modified-Since
		// handling, file deletion on failure and retry on a size mismatch.
		if (TextUtils.isEmpty(url) || TextUtils.isEmpty(filePath))
			return false;

		int fileLength = 0;
		long downloadSize = 0;
		InputStream inputStream = null;
		RandomAccessFile randomFile = null;
		HttpURLConnection connection = null;
		boolean success = false;

		File downloadFile = new File(filePath);

		if (downloadFile.exists())
			downloadSize = downloadFile.length();

		try {
			URL resourceURL = new URL(url);
			connection = (HttpURLConnection) resourceURL.openConnection();
			connection.setRequestMethod("GET");
			connection.setConnectTimeout(20000);
			connection.setReadTimeout(40000);
			
			if (callback != null && callback.length > 0 && callback[0] != null) {
				connection.setIfModifiedSince(Long.parseLong(callback[0].getLastModified()));
			}
			
			connection.connect();
			
			// Truncating to length 0 before writing keeps stale bytes from an older, longer file
			// out of the result.
			if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
				inputStream = connection.getInputStream();
				randomFile = new RandomAccessFile(downloadFile, "rw");
				fileLength = connection.getContentLength();
				randomFile.setLength(0);
				downloadSize = 0;
				randomFile.seek(downloadSize);
				byte[] buffer = new byte[2048];
				int readBytes;
				while ((readBytes = inputStream.read(buffer)) != -1) {
					randomFile.write(buffer, 0, readBytes);
				}
				if (callback != null && callback.length > 0 && callback[0] != null) {
					callback[0].setLastModified(connection.getLastModified() + "");
				}
				randomFile.close();
				success = true;
			}
			connection.disconnect();
		} catch (MalformedURLException e) {
			e.printStackTrace();
			LogUtil.error("FileUtil", BaseUtil.stackTraceToString(e));
		} catch (IOException e) {
			e.printStackTrace();
			LogUtil.error("FileUtil", BaseUtil.stackTraceToString(e));
		} catch (Exception e) {
			e.printStackTrace();
			LogUtil.error("FileUtil", BaseUtil.stackTraceToString(e));
		}finally{
			if (randomFile != null) {
				try {
					randomFile.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
	
			if (connection != null)
				connection.disconnect();
	
			if (!success && downloadFile.exists())
				downloadFile.delete();
			if(success && !checkDownloadSize(fileLength, downloadFile, url)){
				downloadFile.delete();
				return resumeDownloadNoProgress(url, filePath);
			}
		}
		return success;
	}
	
	// 文件名编码转换
	public static String encodeFileName(String oldPath) {
		if(TextUtils.isEmpty(oldPath))
			return "";
		// Only the last path segment is encoded; everything up to and including the final '/' is
		// kept as is.
		String fileName = oldPath.substring(oldPath.lastIndexOf("/") + 1, oldPath.length());
		String baseUrl = oldPath.substring(0, oldPath.lastIndexOf("/") + 1);
		try {
			// Decodes the UTF-8 bytes with the platform default charset, which is UTF-8 on
			// Android, so the name comes back unchanged there.
			fileName = new String(fileName.toString().getBytes("UTF-8"));
			fileName = URLEncoder.encode(fileName, "UTF-8");
			fileName = fileName.replace("+", "%20");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
			LogUtil.error("FileUtil", BaseUtil.stackTraceToString(e));
		}
		return baseUrl + fileName;
	}

	/**
	 * 按行读取文本文件
	 * @param filePath 文件路径
	 * @return 保存按行读取文本的集合
	 * */
	public static ArrayList<String> readLines(String filePath) {
		// An empty path or a missing file gives an empty list. A read error keeps the lines read
		// so far, and readLine strips the line terminators.
		ArrayList<String> lines = new ArrayList<String>();
		if(TextUtils.isEmpty(filePath))
			return lines;
		BufferedReader br = null;
		try {
			br = new BufferedReader(new FileReader(filePath));
			String aLine = null;
			while ((aLine = br.readLine()) != null) {
				lines.add(aLine);
			}
			br.close();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			LogUtil.error("FileUtil", BaseUtil.stackTraceToString(e));
		} catch (IOException e) {
			e.printStackTrace();
			LogUtil.error("FileUtil", BaseUtil.stackTraceToString(e));
		} finally {
			if (br != null)
				try {
					br.close();
				} catch (IOException e) {
					e.printStackTrace();
					LogUtil.error("FileUtil", BaseUtil.stackTraceToString(e));
				}
		}
		return lines;
	}

	/**
	 * 下载Bitmap
	 */
	public static Bitmap downloadBitmap(String url) {
		
		if(StringUtil.isEmpty(url))
			return null;
		
		if (TextUtils.isEmpty(url))
			return null;

		URL resourceURL = null;
		HttpURLConnection httpConn = null;
		Bitmap bitmap = null;
		boolean result = false;

		try {
			resourceURL = new URL(url);
			httpConn = (HttpURLConnection) resourceURL.openConnection();
			httpConn.setRequestMethod("GET");
			// Asks for the range from byte 0, i.e. the whole body, but only a 206 reply is
			// decoded; a server that ignores ranges and answers 200 yields null.
			httpConn.setRequestProperty("range", "bytes=" + 0 + "-");
			httpConn.connect();
			if (httpConn.getResponseCode() == HttpURLConnection.HTTP_PARTIAL) {
				bitmap = BitmapFactory.decodeStream(httpConn.getInputStream());
			} else {
				LogUtil.error("AlexMorgan", "response code is not 206,error.");
			}
			// result becomes true whenever no exception occurred, so a non-206 reply or data
			// BitmapFactory cannot decode still returns the null bitmap.
			result = true;
			httpConn.disconnect();
		} catch (MalformedURLException e) {
			e.printStackTrace();
			LogUtil.error("FileUtil", BaseUtil.stackTraceToString(e));
		} catch (IOException e) {
			e.printStackTrace();
			LogUtil.error("FileUtil", BaseUtil.stackTraceToString(e));
		} catch (Exception e) {
			e.printStackTrace();
			LogUtil.error("FileUtil", BaseUtil.stackTraceToString(e));
		}finally {
			if (httpConn != null)
				httpConn.disconnect();
		}
		if (!result) {
			return null;
		}
		return bitmap;
	}

	public static void renameFile(String oldFilePath, String newFilePath) {
		if (StringUtil.isEmpty(oldFilePath) || StringUtil.isEmpty(newFilePath))
			return;
		File oldFile = new File(oldFilePath);
		File newFile = new File(newFilePath);
		// A missing source leaves everything untouched. Otherwise an existing target is deleted
		// first so renameTo does not meet an occupied name, and renameTo's result is not reported.
		if(oldFile.exists()){
			if(newFile.exists())
				newFile.delete();
			newFile = new File(newFilePath);
			oldFile.renameTo(newFile);
		}
	}

	public static boolean moveImageToDir(String oldPath, String newPath) {
		if (StringUtil.isEmpty(oldPath) || StringUtil.isEmpty(newPath))
			return false;
		if(!exists2(oldPath))
			return false;
		// The new name is Date.toString() of the current time plus ".png", whatever the source
		// format. That text has second resolution, so two calls in the same second produce the
		// same target path.
		String targetPath = new File(newPath).getAbsolutePath() + File.separator + new Date().toString() + ".png";
		return moveFile(oldPath, targetPath, newPath);
	}

	public static boolean moveFile(String oldPath, String newPath, String dirPath) {
		if (StringUtil.isEmpty(oldPath) || StringUtil.isEmpty(newPath))
			return false;
		if(!exists2(oldPath))
			return false;
		if(StringUtil.isEmpty(dirPath))
			return false;
		File file = new File(oldPath);
		File directory = new File(dirPath);
		File newFile = new File(newPath);
		// Creates dirPath if missing, then relies on File.renameTo, which can fail when source and
		// target are on different file systems. dirPath is expected to be the target's parent, but
		// that is not checked.
		if(!directory.exists())
			directory.mkdirs();
		return file.renameTo(newFile);
	}

	public static boolean copyImageToDir(String oldPath, String newPath) {
		if (StringUtil.isEmpty(oldPath) || StringUtil.isEmpty(newPath))
			return false;
		if(!exists2(oldPath))
			return false;
		
		// Builds the target name the same way as moveImageToDir, but copies instead of moving,
		// leaving the source in place.
		String targetPath = new File(newPath).getAbsolutePath() + File.separator + new Date().toString() + ".png";
		return copyFile(oldPath, targetPath, newPath);
	}
	
	public static void copyDir(String resourcePath, String targetPath) {
		if (StringUtil.isEmpty(resourcePath) || StringUtil.isEmpty(targetPath))
			return;
		if(!exists2(resourcePath))
			return;
		File directory = new File(targetPath);// 目标位置
		File dir = new File(resourcePath);
		// Copies only the top-level entries into targetPath under their own names. A subdirectory
		// makes FileInputStream throw inside copyFile, so it is skipped, and each copy's result is
		// ignored.
		for (File file : dir.listFiles()) {
			LogUtil.error("AlexMorgan", "distance:" + directory.getAbsolutePath() + File.separator + getFileName(file.getAbsolutePath()) + ";resourcePath:" + file);
			copyFile(file.getAbsolutePath(), directory.getAbsolutePath() + File.separator + getFileName(file.getAbsolutePath()), targetPath);
		}
	}

	public static boolean copyFile(String oldPath, String newPath, String targetPath){
		if (StringUtil.isEmpty(oldPath) || StringUtil.isEmpty(targetPath) || StringUtil.isEmpty(newPath))
			return false;
		if(!exists2(oldPath))
			return false;
		File file = new File(oldPath);
		File dir = new File(targetPath);
		File newFile = new File(newPath);
		// targetPath is used only for this mkdirs, and newPath is opened for writing, which
		// truncates an existing file there.
		if(!dir.exists())
			dir.mkdirs();
		FileInputStream in = null;
		FileOutputStream out = null;
		try {
			in = new FileInputStream(file);
			out = new FileOutputStream(newFile);
			byte[] buffer = new byte[8 * 1024];
			int count = 0;
			while ((count = in.read(buffer)) != -1) {
				out.write(buffer, 0, count);
			}
			in.close();
			out.close();
			// true is returned only after the whole source was copied and both streams closed;
			// every caught error falls through to false.
			return true;
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			LogUtil.error("FileUtil", BaseUtil.stackTraceToString(e));
		} catch (IOException e) {
			e.printStackTrace();
			LogUtil.error("FileUtil", BaseUtil.stackTraceToString(e));
		} finally {
			try {
				if (in != null)
					in.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
			try {
				if (out != null)
					out.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		
		return false;
	}
	
	public static String getCameraDir(){		
		// Builds the path under primary external storage without checking or creating the
		// directory.
		return Environment.getExternalStorageDirectory().getAbsolutePath() + "/DCIM/Camera";
	}
	
	public static void scanMediaFile(Context context, String fileAbsolutePath){
		File file = new File(fileAbsolutePath);
	    Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);     
	    Uri uri = Uri.fromFile(file);     
	    intent.setData(uri);     
	    context.sendBroadcast(intent); 
	}
}
