/*
 * Reads a text file from the app's assets as one UTF-8 string. getJson opens the named asset and
 * passes the stream to readTextFile, which joins every line. A null name or any I/O or encoding
 * failure gives null instead of an exception.
 */
package com.sylevo.cp365.util;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;

public class JsonUtils {
	
	/**
	 * 获取assets中的json文件
	 * */
	public static String getJson(Context ctx, String fileName) {
		if (fileName != null){

			InputStream is = null;
			try {
				is = ctx.getAssets().open(fileName);
				return  readTextFile(is);

			} catch(IOException ioe){	
			
			} finally {
				if(is != null) {
				try { is.close(); 
				}catch (IOException e) { } 
				}	
			}
		}
		//如果文件读取失败，则返回null
		return null;
	}
	
	/**
	 * 读取json文件，读取失败时返回null
	 * */
	public static String readTextFile(InputStream inputStream) {
		String readedStr = "";
		String tmp = null;
		try {
			BufferedReader br = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
			// Line breaks are dropped: a file with the lines "{" and "}" comes back as "{}".
			while ((tmp = br.readLine()) != null) {
				readedStr += tmp;
			}
			br.close();
			inputStream.close();
			return readedStr;
		} catch (UnsupportedEncodingException e) {
		} catch (IOException e) {
		}
		return null;
	}

}
