/*
 * Reads android:initialLayout from the clock_widget provider xml and checks that it names the
 * clock_widget layout. Robolectric's AppWidgetManager shadow then creates a widget for
 * ClockWidgetProvider with that layout and reports its provider and the view it shows. The test
 * asserts the provider's type and that the widget view's first child is a TextClock.
 */
package com.nordelin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.res.XmlResourceParser;
import android.view.ViewGroup;
import android.widget.TextClock;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.xmlpull.v1.XmlPullParser;

/**
 * The home-screen widget. createWidget binds a ClockWidgetProvider with the initial layout of its
 * provider xml, sends it its update (onUpdate) and shows that layout: the time.
 */
@RunWith(RobolectricTestRunner.class)
public class ClockWidgetTest {

	@Test
	public void widgetReceivesUpdateAndShowsTheTime() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		XmlResourceParser info = context.getResources().getXml(R.xml.clock_widget);
		// Skips the document start to the first start tag, the provider root that carries the
		// attributes.
		while (info.next() != XmlPullParser.START_TAG) {
		}
		// Namespaced lookup of android:initialLayout; 0 means the attribute is missing.
		int layout = info.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "initialLayout", 0);
		assertEquals(R.layout.clock_widget, layout);

		ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(context));
		// The shadow instantiates the provider, delivers onUpdate and inflates the layout for the
		// new id.
		int id = widgets.createWidget(ClockWidgetProvider.class, layout);
		assertTrue(widgets.getAppWidgetProviderFor(id) instanceof ClockWidgetProvider);
		assertTrue(((ViewGroup) widgets.getViewFor(id)).getChildAt(0) instanceof TextClock);
	}
}
