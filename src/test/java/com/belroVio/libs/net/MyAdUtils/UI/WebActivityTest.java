/*
 * Checks that WebActivity opens in both of its modes. With a title and a URL it loads that URL
 * into the web view; with a title and HTML it passes the markup to loadDataWithBaseURL. Each
 * newIntent call starts the activity on the application itself, and start then takes that intent
 * back from the shadow application, so the two calls must come in that order.
 */
package com.belroVio.libs.net.MyAdUtils.UI;

import android.app.Application;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.belroVio.libs.net.Hosts;
import com.lib.cooby.R;
import com.welterel.app.LocalHosts;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WebActivityTest {

    @Test
    public void opensALinkWithItsTitleAndShowsRichText() throws Exception {
        // Hosts.backend is static, so the URL built next points at the local server that point
        // returns.
        Hosts.backend = LocalHosts.point().url();
        String url = Hosts.backend + "agreement";
        Application app = RuntimeEnvironment.getApplication();

        // The result is not used, because the call starts the activity itself. Its argument order
        // is (title, url, context), while the HTML overload below takes (context, title, html).
        WebActivity.newIntent("用户协议", url, app);
        WebActivity page = start(app);
        assertEquals("用户协议", ((TextView) page.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(url, shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl());

        WebActivity.newIntent(app, "活动", "<p>图文</p>");
        page = start(app);
        assertEquals("活动", ((TextView) page.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("<p>图文</p>",
                shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadDataWithBaseURL().data);
    }

    private static WebActivity start(Application app) {
        // getNextStartedActivity removes the intent it returns from the queue, so each start pairs
        // with exactly one earlier newIntent call.
        Intent started = shadowOf(app).getNextStartedActivity();
        // setup runs the activity through create, start and resume, so the views below are already
        // inflated.
        return Robolectric.buildActivity(WebActivity.class, started).setup().get();
    }
}
