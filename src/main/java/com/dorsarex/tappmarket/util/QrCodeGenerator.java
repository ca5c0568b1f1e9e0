/*
 * Renders text as a square black-and-white QR code bitmap using ZXing, and provides string checks
 * and prefix stripping for the app's purchase and order QR links.
 */
package com.dorsarex.tappmarket.util;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.EnumMap;
import java.util.Map;

public class QrCodeGenerator
{
	/**
	 * Returns null for null data or for input ZXing rejects with IllegalArgumentException. A
	 * WriterException from encoding is passed on to the caller.
	 */
	public static Bitmap generateQrCode(String data, int side) throws WriterException
	{
		if (data == null)
		{
			return null;
		}
		else
		{
			Map<EncodeHintType, Object> hintsMap = new EnumMap<>(EncodeHintType.class);
			// Without a UTF-8 hint, ZXing would encode non-Latin text in its default character
			// set.
			hintsMap.put(EncodeHintType.CHARACTER_SET,
					"UTF-8");

			BitMatrix matrix;
			try
			{
				// ZXing may make the matrix larger than side if the code needs more modules, so
				// the bitmap takes its size from the matrix.
				matrix = new QRCodeWriter().encode(data, BarcodeFormat.QR_CODE, side, side, hintsMap);
			}
			catch (IllegalArgumentException e)
			{
				return null;
			}

			int matrixWidth = matrix.getWidth();
			int matrixHeight = matrix.getHeight();
			int[] pixels = new int[matrixWidth * matrixHeight];

			for (int y = 0; y < matrixHeight; y++)
			{
				for (int x = 0; x < matrixWidth; x++)
				{
					// Row-major layout: in a 200-wide matrix, module (x=3, y=2) goes to index 2 *
					// 200 + 3 = 403.
					pixels[y * matrixWidth + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
				}
			}

			Bitmap bitmap = Bitmap.createBitmap(matrixWidth, matrixHeight,
					Bitmap.Config.ARGB_8888);
			// The stride equals the width because the array holds the rows with no padding.
			bitmap.setPixels(pixels, 0, matrixWidth, 0, 0, matrixWidth, matrixHeight);
			return bitmap;
		}
	}

	public static String stripPrefix(final String stringWithPrefix, final String prefix)
	{
		return stringWithPrefix.substring(prefix.length());
	}

	public static boolean isPurchaseLink(String qrCodeLink)
	{
		return qrCodeLink.startsWith("tappmarket://purchase?");
	}

	public static boolean isOrderLink(String qrCodeLink)
	{
		return qrCodeLink.startsWith("tappmarket://order?");
	}
}
