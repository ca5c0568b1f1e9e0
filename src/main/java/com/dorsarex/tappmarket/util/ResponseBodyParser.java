/*
 * Reads an OkHttp response body as UTF-8 text and parses it into a JSONObject, closing the stream
 * in every case.
 */
package com.dorsarex.tappmarket.util;

import java.io.IOException;
import java.io.InputStream;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class ResponseBodyParser
{
	public static JSONObject parseJsonBody(ResponseBody body)
	{
		InputStream byteStream = body.byteStream();
		try
		{
			// Reads the whole body into memory before parsing.
			return new JSONObject(StreamUtils.readString(byteStream, "UTF-8"));
		}
		catch (IOException | JSONException e)
		{
			// I/O and JSON errors are rethrown as unchecked exceptions, so callers do not have to
			// declare them.
			throw new RuntimeException(e);
		}
		finally
		{
			try
			{
				// Failures on close are ignored so they cannot hide the parse result or the
				// original exception.
				byteStream.close();
			}
			catch (IOException ignored)
			{
			}
		}
	}
}
