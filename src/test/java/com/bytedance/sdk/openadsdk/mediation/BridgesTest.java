/*
 * Drives the mediation bridges by numeric method id under Robolectric. Event bridges wrap a
 * recorder proxy that logs each listener call into the shared calls list as name[args]. One
 * assertion then checks which method each id reached, in what order and with what arguments. Query
 * bridges wrap a source proxy built from name and value pairs, and each id is checked to return
 * the matching getter's answer. Arguments reach the bridges through slots, a ValueSet whose key is
 * the position in its values.
 */
package com.bytedance.sdk.openadsdk.mediation;

import android.os.Bundle;
import android.view.View;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.mediation.ad.IMediationAdSlot;
import com.bytedance.sdk.openadsdk.mediation.ad.IMediationDislikeCallback;
import com.bytedance.sdk.openadsdk.mediation.ad.IMediationSplashRequestInfo;
import com.bytedance.sdk.openadsdk.mediation.ad.IMediationViewBinder;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationShakeViewListener;
import com.bytedance.sdk.openadsdk.mediation.ad.callback.bridge.AdSlotBridge;
import com.bytedance.sdk.openadsdk.mediation.ad.callback.bridge.DislikeCallbackBridge;
import com.bytedance.sdk.openadsdk.mediation.ad.callback.bridge.ExpressRenderBridge;
import com.bytedance.sdk.openadsdk.mediation.ad.callback.bridge.ShakeViewBridge;
import com.bytedance.sdk.openadsdk.mediation.ad.callback.bridge.SplashRequestInfoBridge;
import com.bytedance.sdk.openadsdk.mediation.ad.callback.bridge.ViewBinderBridge;
import com.bytedance.sdk.openadsdk.mediation.callback.bridge.AppDialogClickBridge;
import com.bytedance.sdk.openadsdk.mediation.callback.bridge.DrawAdTokenBridge;
import com.bytedance.sdk.openadsdk.mediation.callback.bridge.InterstitialFullAdBridge;
import com.bytedance.sdk.openadsdk.mediation.callback.bridge.NativeAdTokenBridge;
import com.bytedance.sdk.openadsdk.mediation.callback.bridge.PreloadRequestInfoBridge;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

/** Each mediation bridge turns a numbered call into the matching listener call or source getter. */
@RunWith(RobolectricTestRunner.class)
public class BridgesTest {

    /**
     * Every recorder proxy adds to this list in call order. JUnit makes a new test instance for
     * each test method, so the list starts empty in each test.
     */
    private final List<String> calls = new ArrayList<>();

    @Test
    public void eventBridgesRelayEachMethodIdToTheirListener() {
        View view = new View(RuntimeEnvironment.getApplication());
        Bridge adBridge = new ShakeViewBridge(null);

        // onSelected gets slot 0 as an int and slot 1 as a String, and the bridge's call returns
        // null.
        assertNull(new DislikeCallbackBridge(recorder(IMediationDislikeCallback.class)).call(268013, slots(2, "dull"), Void.class));
        // A null ValueSet works for an id whose listener method takes no arguments.
        new DislikeCallbackBridge(recorder(IMediationDislikeCallback.class)).call(268014, null, Void.class);
        // Render success reads a View, two floats and a boolean from slots 0 to 3.
        new ExpressRenderBridge(recorder(MediationExpressRenderListener.class)).call(142101, slots(view, 350f, 200f, true), Void.class);
        // Render failure reads a View, a String and an int.
        new ExpressRenderBridge(recorder(MediationExpressRenderListener.class)).call(142102, slots(view, "bad", 7), Void.class);
        new ShakeViewBridge(recorder(MediationShakeViewListener.class)).call(270012, null, Void.class);
        new AppDialogClickBridge(recorder(MediationAppDialogClickListener.class)).call(270025, slots(1), Void.class);
        // The Bridge in slot 1 reaches the listener wrapped, so the record names DrawAdTokenProxy
        // rather than ShakeViewBridge.
        new DrawAdTokenBridge(recorder(IMediationDrawAdTokenCallback.class)).call(270029, slots("ref", adBridge), Void.class);
        new NativeAdTokenBridge(recorder(IMediationNativeAdTokenCallback.class)).call(270027, slots(5, "none"), Void.class);
        InterstitialFullAdBridge full = new InterstitialFullAdBridge(recorder(IMediationInterstitialFullAdListener.class));
        // Ids 131101 to 131110 map in turn to ten listener methods, from onAdShow to
        // onRewardVerify. Only the last reads a Bundle, so it gets one in slot 0. The rest get an
        // int and a String, which only onInterstitialFullShowFail reads.
        for (int id = 131101; id <= 131110; id++) {
            full.call(id, id == 131110 ? slots(new Bundle()) : slots(3, "gone"), Void.class);
        }
        // Without a listener a call is dropped.
        new ShakeViewBridge(null).call(270012, null, Void.class);

        // The call made with a null listener adds nothing, so the list holds exactly the eighteen
        // calls that reached recorders: eight single calls and ten from the loop.
        assertEquals(Arrays.asList("onSelected[2, dull]", "onCancel", "onRenderSuccess[View, 350.0, 200.0, true]",
                "onRenderFail[View, bad, 7]", "onDismissed", "onButtonClick[1]", "onAdTokenLoaded[ref, DrawAdTokenProxy]",
                "onAdTokenLoadedFail[5, none]", "onAdShow", "onAdVideoBarClick", "onAdClose", "onVideoComplete",
                "onSkippedVideo", "onInterstitialFullShowFail[3, gone]", "onVideoError", "onAdOpened",
                "onAdLeftApplication", "onRewardVerify[Bundle]"), calls);
    }

    @Test
    public void queryBridgesAnswerEachMethodIdFromTheirSource() {
        // This source answers getAdnSlotId with 887. The same object is what the ad slot's
        // getMediationSplashRequestInfo returns.
        IMediationSplashRequestInfo info = source(IMediationSplashRequestInfo.class, "getAdnSlotId", "887");
        AdSlotBridge slot = new AdSlotBridge(source(IMediationAdSlot.class, "isMuted", true, "getVolume", 0.5f,
                "getRewardName", "coins", "getRewardAmount", 3, "getMediationSplashRequestInfo", info));

        // Ids 266003, 266004, 266103 and 266104 read isMuted, getVolume, getRewardName and
        // getRewardAmount from the source.
        assertEquals(Boolean.TRUE, slot.call(266003, null, Boolean.class));
        assertEquals(0.5f, slot.call(266004, null, Float.class), 0f);
        assertEquals("coins", slot.call(266103, null, String.class));
        assertEquals(Integer.valueOf(3), slot.call(266104, null, Integer.class));
        // assertSame shows that 266102 hands back the source's own object.
        assertSame(info, slot.call(266102, null, IMediationSplashRequestInfo.class));
        // An id the bridge does not map gives null.
        assertNull(slot.call(1, null, Object.class));
        // With no source, even a mapped id gives null.
        assertNull(new AdSlotBridge(null).call(266003, null, Boolean.class));
        assertEquals("887", new SplashRequestInfoBridge(info).call(267002, null, String.class));
        assertEquals(Integer.valueOf(42), new ViewBinderBridge(source(IMediationViewBinder.class, "getCallToActionId", 42))
                .call(271024, null, Integer.class));
        assertEquals(Integer.valueOf(5), new PreloadRequestInfoBridge(source(IMediationPreloadRequestInfo.class, "getAdType", 5))
                .call(271044, null, Integer.class));
    }

    /** A listener that writes each call it gets into calls as name[args]. */
    private <T> T recorder(Class<T> type) {
        // A JDK dynamic proxy implements the listener interface and sends every method to this
        // handler.
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            List<String> shown = new ArrayList<>();
            // args is null for a method without parameters, so an empty array is looped over
            // instead.
            for (Object arg : args == null ? new Object[0] : args) {
                boolean plain = arg instanceof String || arg instanceof Number || arg instanceof Boolean;
                // Strings, numbers and booleans are shown by value, anything else by its simple
                // class name, so a View is recorded as View.
                shown.add(plain ? String.valueOf(arg) : arg.getClass().getSimpleName());
            }
            // A call without arguments records the bare name, as onCancel. Otherwise the list's
            // toString adds the arguments, as onSelected[2, dull].
            calls.add(method.getName() + (shown.isEmpty() ? "" : shown.toString()));
            return null;
        }));
    }

    /** A settings source answering the given getters (name, value, ...); other getters give 0, false or null. */
    private static <T> T source(Class<T> type, Object... answers) {
        Map<String, Object> byName = new HashMap<>();
        // answers alternate name and value, so i steps by two. For example, ("getVolume", 0.5f)
        // maps getVolume to 0.5f.
        for (int i = 0; i < answers.length; i += 2) {
            byName.put((String) answers[i], answers[i + 1]);
        }
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            Class<?> r = method.getReturnType();
            // A proxy that returns null for a primitive return type throws on unboxing, so
            // boolean, float and int getters get false, 0f and 0. Other types get null.
            Object none = r == boolean.class ? (Object) false : r == float.class ? (Object) 0f : r == int.class ? (Object) 0 : null;
            return byName.containsKey(method.getName()) ? byName.get(method.getName()) : none;
        }));
    }

    /**
     * Key k reads values[k]. Each typed getter casts, so reading a slot as the wrong type fails
     * with a ClassCastException.
     */
    private static ValueSet slots(final Object... values) {
        return new ValueSet() {
            @Override
            public int intValue(int key) {
                return (Integer) values[key];
            }

            @Override
            public float floatValue(int key) {
                return (Float) values[key];
            }

            @Override
            public boolean booleanValue(int key) {
                return (Boolean) values[key];
            }

            @Override
            public <V> V objectValue(int key, Class<V> type) {
                // Class.cast passes null through, so a null slot reads as null for any type.
                return type.cast(values[key]);
            }
        };
    }
}
