/*
 * Replaces, through reflection, the static provider held by the platform WebView factory with a
 * dynamic proxy that forwards each call to the real factory provider. When createWebView returns a
 * provider for a WebView, that provider is wrapped in a second proxy. After that provider's init
 * call returns, the real provider is written back into the view and the listener is told of the
 * view. Reflective failures are swallowed, so if a hidden class, method or field is absent, the
 * hook is not installed and views keep working.
 */
package com.lanvotro.instrument.internal;

import android.webkit.WebView;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

/**
 * Installs a WebViewFactory hook that wraps the provider for proper instance tracking.
 */
public final class WebViewHooks {

    /**
     * Called for each wrapped view, after its provider's init call has returned.
     */
    public interface WebViewCreatedListener {
        void onWebViewCreated(WebView view);
    }

    /**
     * Wraps a WebViewProvider so that the {@code init} method triggers view registration.
     */
    private static Object wrapProviderForView(final Object provider, final WebView view,
                                               final WebViewCreatedListener listener) {
        try {
            final Class<?> iface = Class.forName("android.webkit.WebViewProvider");
            // Only a provider implementing the platform interface can be proxied against it;
            // anything else is returned unchanged so the view still gets a working provider.
            if (!iface.isAssignableFrom(provider.getClass())) {
                return provider;
            }

            final InvocationHandler handler = (proxy, method, args) -> {
                // The real call runs first, so init has finished before the view is written back
                // or reported.
                final Object result = method.invoke(provider, args);
                if (method.getName().equals("init")) {
                    try {
                        // put the unwrapped provider back on the view
                        if (!(provider instanceof Proxy)) {
                            // Writing the real provider into the view's field means later calls on
                            // that view go straight to it instead of through this handler.
                            final Field fld = WebView.class.getDeclaredField("mProvider");
                            fld.setAccessible(true);
                            fld.set(view, provider);
                            fld.setAccessible(false);
                        }
                    } catch (Exception ignored) {
                    }
                    try {
                        listener.onWebViewCreated(view);
                    } catch (Exception ignored) {
                    }
                }
                return result;
            };

            return Proxy.newProxyInstance(iface.getClassLoader(), new Class[]{iface}, handler);
        } catch (Throwable ignored) {
        }
        return provider;
    }

    /**
     * Installs a dynamic proxy on the WebViewFactory singleton that wraps
     * created providers so the listener fires at full WebView initialization time.
     */
    public static void installFactoryHook(final WebViewCreatedListener listener) {
        try {
            final Class<?> factoryCls = Class.forName("android.webkit.WebViewFactory");
            final Method getProviderMeth = factoryCls.getDeclaredMethod("getProvider");
            getProviderMeth.setAccessible(true);

            // getProvider is static, so it is invoked with a null target; the provider it returns
            // becomes the target of every forwarded call.
            final Object realProvider = getProviderMeth.invoke(null);
            if (realProvider == null) {
                return;
            }

            final InvocationHandler providerHandler = (proxy, method, args) -> {
                final Object result = method.invoke(realProvider, args);

                if (method.getName().equals("createWebView")) {
                    // args[0] is the WebView being built; only then is the returned provider
                    // wrapped, otherwise the real result passes through.
                    if (result != null && args[0] instanceof WebView) {
                        return wrapProviderForView(result, (WebView) args[0], listener);
                    }
                }
                return result;
            };

            final Object proxyFactory = Proxy.newProxyInstance(
                    Class.forName("android.webkit.WebViewFactoryProvider").getClassLoader(),
                    new Class[]{Class.forName("android.webkit.WebViewFactoryProvider")},
                    providerHandler);

            final Field singletonFld = factoryCls.getDeclaredField("sProviderInstance");
            singletonFld.setAccessible(true);
            // The field is static, so the first argument to set is ignored and the proxy becomes
            // the provider for later WebView creations.
            singletonFld.set("sProviderInstance", proxyFactory);
        } catch (Throwable ignored) {
        }
    }
}
