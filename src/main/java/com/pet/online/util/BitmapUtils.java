/*
 * Makes a smaller copy of a local image file on external storage. saveCompressedImage first
 * decodes the file at a reduced sample size, then passes the bitmap through a JPEG quality loop
 * and decodes it back, and finally writes it out as a PNG in the pet folder. Each private step
 * takes the previous step's output, and the caller gets back the saved file's path.
 */
package com.pet.online.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapUtils {

	// 先获取照片内容，再压缩，最后压缩后的文件写入本地
	public static String saveCompressedImage(Context context, String imgUrl) {
		// The name is the text after the last slash, so /sdcard/a/b.jpg gives b.jpg; a path with
		// no slash gives index -1 + 1 = 0, so the whole string is used.
		String fileName = imgUrl.substring(imgUrl.lastIndexOf("/") + 1);
		Bitmap bitmap = decodeScaledBitmap(imgUrl);

		return saveBitmapToFile(fileName, bitmap);

	}

	/**
	 * 按480x800的上限缩放读取图片，再进行质量压缩
	 * 
	 * @param path
	 * @return
	 */
	private static Bitmap decodeScaledBitmap(String path) {
		int be = 1;
		int WidthPx = 480;
		int HeightPx = 800;

		BitmapFactory.Options newOpts = new BitmapFactory.Options();
		// This first decode fills only outWidth and outHeight, so the sample size is chosen before
		// any pixels are loaded.
		newOpts.inJustDecodeBounds = true;

		BitmapFactory.decodeFile(path, newOpts);// 此时返回bm为空
		newOpts.inJustDecodeBounds = false;

		int w = newOpts.outWidth;
		int h = newOpts.outHeight;
		float hh = HeightPx;// 设置高度
		float ww = WidthPx;// 设置宽度

		// Only the longer side is tested, landscape against 480 and portrait against 800. For
		// example, 1920x1080 gives 1920/480 = 4, and 1000x3000 gives 3000/800 = 3 after
		// truncation. Square images are tested like landscape, against 480.
		if (w >= h && w > ww) {

			be = (int) (newOpts.outWidth / ww);

		} else if (w < h && h > hh) {

			be = (int) (newOpts.outHeight / hh);
		}

		if (be <= 0)
			be = 1;
		newOpts.inSampleSize = be;// 设置缩放比例
		// 按缩放比例重新读取图片
		Bitmap bitmap = BitmapFactory.decodeFile(path, newOpts);

		bitmap = compressBitmap(bitmap);

		return bitmap;
	}

	/**
	 * 循环降低JPEG质量，直到不大于100kb
	 * 
	 * @param image
	 * @return
	 */
	private static Bitmap compressBitmap(Bitmap image) {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		image.compress(Bitmap.CompressFormat.JPEG, 100, baos);
		int options = 100;

		// Size is measured in whole kilobytes, so 103423 bytes counts as 100 and ends the loop,
		// while 103424 counts as 101 and goes on. Quality falls 100, 90, … 0, and once options
		// goes negative the loop stops whatever the size.
		while (baos.toByteArray().length / 1024 > 100 && options >= 0) { // 循环判断如果压缩后图片是否大于100kb,大于继续压缩
			baos.reset();// 重置baos即清空baos
			// 这里压缩options%，把压缩后的数据存放到baos中
			image.compress(Bitmap.CompressFormat.JPEG, options, baos);
			options -= 10;// 每次都减少10
		}
		ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());

		return BitmapFactory.decodeStream(isBm, null, null);
	}

	/**
	 * 将Bitmap对象存储为PNG到磁盘，返回生成PNG的路径
	 * @param fileName
	 * @param bitmap
	 * @return
	 */
	private static String saveBitmapToFile(String fileName, Bitmap bitmap) {

		// Files always go to a pet folder at the root of external storage. mkdir creates only that
		// one level, and FileOutputStream overwrites an existing file of the same name.
		String savePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/pet/";
		String pngName = savePath + fileName;

		File dir = new File(savePath);
		if (!dir.exists()) {
			dir.mkdir();
		}

		File file = new File(pngName);

		FileOutputStream fos = null;
		try {
			file.createNewFile();
			fos = new FileOutputStream(file);
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
			fos.flush();
			fos.close(); // 关闭资源
			fos = null;
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (fos != null) {
				try {
					fos.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}

		// The path is returned even when writing threw an IOException, which is only printed.
		return pngName;
	}

}
