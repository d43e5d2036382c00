/*
 * Reads the mmiap.xml resource from the class loader and extracts the text of its channel element.
 * getResFileContent returns the file's lines joined without separators, or null if the resource is
 * absent or reading fails. loadChannelID parses that string with a pull parser and returns null
 * when there is no file, no channel element or a parse error.
 */
package org.cocos2dx.cpp;

import android.content.Context;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class MMChannel {
	private static final String CHANNEL_FILE = "mmiap.xml";

	public static String getResFileContent(String fileName, Context context) {
		final InputStream inputStream = context.getClass().getClassLoader().getResourceAsStream(fileName);
		if (inputStream == null) {
			return null;
		}
		StringBuilder result = new StringBuilder();
		final BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
		try {
			// readLine drops line terminators, so the two lines "<a>" and "</a>" are joined as
			// "<a></a>".
			while (reader.ready()) {
				result.append(reader.readLine());
			}
			reader.close();
		} catch (final IOException e) {
			return null;
		}
		return result.toString();
	}

	public static String loadChannelID(Context context) {
		String xmlFileContent = getResFileContent(CHANNEL_FILE, context);
		if (xmlFileContent == null) {
			return null;
		}
		XmlPullParser parser;
		String result = null;
		try {
			parser = XmlPullParserFactory.newInstance().newPullParser();
			ByteArrayInputStream is = new ByteArrayInputStream(xmlFileContent.getBytes());
			parser.setInput(is, "utf-8");

			int eventType = parser.getEventType();
			while (eventType != XmlPullParser.END_DOCUMENT) {
				switch (eventType) {
				case XmlPullParser.START_DOCUMENT:
					break;
				case XmlPullParser.START_TAG:
					String name = parser.getName();
					if ("channel".equals(name)) {
						// If several channel elements appear, each one overwrites result, so the
						// last one wins.
						result = parser.nextText();
					}
					break;
				case XmlPullParser.END_TAG:
					break;
				}
				eventType = parser.next();
			}
		} catch (XmlPullParserException e) {
			result = null;
		} catch (IOException e) {
			result = null;
		}
		return result;
	}
}
