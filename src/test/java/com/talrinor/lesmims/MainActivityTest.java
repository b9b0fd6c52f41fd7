/*
 * Builds and recreates MainActivity under Robolectric, then takes the URL its WebView last loaded.
 * It sends that URL with a trailing slash through the bridge's local server interceptor and checks
 * that the served page mentions androidBridge.
 */
package com.talrinor.lesmims;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.webkit.WebResourceRequest;
import java.lang.reflect.Proxy;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void hostsWebApp() throws Exception {
        // recreate() means the bridge comes from the rebuilt activity instance.
        var bridge = Robolectric.buildActivity(MainActivity.class).setup().recreate().get().getBridge();
        var url = Uri.parse(shadowOf(bridge.getWebView()).getLastLoadedUrl() + "/");
        // The proxy answers getUrl with the root URL and every other call with an empty map, which
        // suits getRequestHeaders.
        var index = (WebResourceRequest) Proxy.newProxyInstance(getClass().getClassLoader(), new Class[] { WebResourceRequest.class },
            (proxy, method, args) -> method.getName().equals("getUrl") ? url : Map.of());
        var page = bridge.getLocalServer().shouldInterceptRequest(index).getData().readAllBytes();
        assertTrue(new String(page).contains("androidBridge"));
    }
}
