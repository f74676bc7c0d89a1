/*
 * Writes an array of objects to an existing file with Java serialization and reads them back as a
 * list in write order. It also copies bean properties from one object to another through Commons
 * BeanUtils, optionally skipping named properties. serializeObjectsToFile and
 * deserializeFileToObjectList form a pair: one ObjectOutputStream writes each element in turn, and
 * one ObjectInputStream reads objects until the file stream reports no bytes left.
 */
package com.dravaza.safe.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.beanutils.BeanUtils;

public class ObjectUtil {
	private static final transient String mark = "10BCC85DDC54DDF27A18E78A2AA7EB50A27C9789E7CDBE9FD4DD9C9DC56D7247A585625B8AE77885";

	/**
	 * 禁止預設建構式
	 */
	private ObjectUtil() {
		// default
	}

	/**
	 * 把傳入的File物件解析為序列化過的List，提供透過Java序列化機制儲存物件資料
	 * 
	 * @param file
	 *            File物件
	 * @return 底下儲存了原有反序列化過的所有物件資料
	 * @throws FileNotFoundException
	 * @throws IOException
	 * @throws ClassNotFoundException
	 */
	public static List deserializeFileToObjectList(File file)
			throws FileNotFoundException, IOException, ClassNotFoundException {
		// A missing file is reported before any stream is opened.
		if (!file.exists()) {
			throw new FileNotFoundException(file.getAbsolutePath());
		}
		FileInputStream fis = new FileInputStream(file);
		try {
			// The constructor reads the serialization header, so a zero-byte file fails here with
			// EOFException rather than giving an empty list.
			ObjectInputStream objIn = new ObjectInputStream(fis);

			List list = new ArrayList();

			while (fis.available() > 0) {
				list.add(objIn.readObject());
			}
			objIn.close();

			return list;
		} finally {
			// This runs even when readObject fails partway; on success the file stream was already
			// closed through objIn, and closing it again has no effect.
			fis.close();
		}
	}

	/**
	 * 把傳入的Object[]物件序列化輸出到檔案儲存
	 * 
	 * @param objs
	 *            要序列化的物件
	 * @param file
	 *            要輸出到的檔案
	 * @throws FileNotFoundException
	 * @throws IOException
	 */
	public static void serializeObjectsToFile(Object[] objs, File file)
			throws FileNotFoundException, IOException {
		// Only an existing file is written, and FileOutputStream truncates it, so earlier contents
		// are replaced. An empty array still writes the header, which reads back as an empty list.
		if (!file.exists()) {
			throw new FileNotFoundException(file.getAbsolutePath());
		}
		FileOutputStream fos = new FileOutputStream(file);
		try {
			ObjectOutputStream out = new ObjectOutputStream(fos);

			for (Object obj : objs) {
				out.writeObject(obj);
			}
			// flush pushes buffered object data to the file before the streams close.
			out.flush();
			out.close();
		} finally {
			fos.close();
		}
	}

	/**
	 * 將來源物件的所有Property複製到目的物件中, 除了excludeFields指定的property名稱
	 * 
	 * @param sourceObject
	 *            來源物件
	 * @param targetObject
	 *            目的物件
	 * @param excludeFields
	 *            不需要複製的property名稱'String[]'
	 */
	@SuppressWarnings("rawtypes")
	public static void copyFields(Object sourceObject, Object targetObject,
			String[] excludeFields) {
		try {
			// 判斷欄位是否設定要排除的
			if (excludeFields != null) {
				// 透過物件轉換成Map型態
				Map descMap = BeanUtils.describe(sourceObject);
				// describe returns every readable property with its value turned into a String;
				// setProperty converts each one back to the target's property type.
				Iterator iterator = descMap.entrySet().iterator();
				while (iterator.hasNext()) {
					// 預設為不排除
					boolean blnFilter = false;
					Map.Entry entry = (Map.Entry) iterator.next();
					Object key = entry.getKey();
					Object value = entry.getValue();

					// The loop does not stop at the first match, so a name listed more than once
					// is still just excluded.
					for (int i = 0; i < excludeFields.length; i++) {
						// 判斷是否有指定排除欄位
						if (excludeFields[i].equals(key)) {
							// 設定為排除
							blnFilter = true;
						}
					}
					// 判斷是否排除
					if (!blnFilter) {
						// 設定物件欄位
						BeanUtils.setProperty(targetObject, key.toString(),
								value);
					}
				}
			} else {
				// 執行複製
				BeanUtils.copyProperties(targetObject, sourceObject);
			}
		} catch (Exception e) {
			// Any BeanUtils failure is rethrown as the unchecked SecurityException, keeping only
			// the original message.
			throw new SecurityException(e.getMessage());
		}
	}
}
