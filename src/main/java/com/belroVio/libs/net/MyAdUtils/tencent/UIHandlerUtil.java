/*
 * Lets any thread post Runnables onto the main thread's message queue, at the tail, at the head,
 * at a set uptime or after a delay. All of them go through one Handler bound to the main Looper
 * when the class loads.
 */
package com.belroVio.libs.net.MyAdUtils.tencent;

import android.os.Handler;
import android.os.Looper;

public class UIHandlerUtil {

    private static Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * 在 UI 线程中执行 Runnable，post到消息队列尾部
     */
    public static void runOnUiThread(Runnable runnable) {
        synchronized (mHandler) {
            mHandler.post(runnable);
        }
    }

    /**
     * 在 UI 线程中执行 Runnable，提到消息队列头部
     */
    public static void runOnUiThreadFrontOfQueue(Runnable runnable) {
        synchronized (mHandler) {
            mHandler.postAtFrontOfQueue(runnable);
        }
    }

    /**
     * 在UI线程中执行Runnable, 在指定时间运行
     */
    public static void runOnUiThreadAtTime(Runnable runnable, long uptimeMillis) {
        // uptimeMillis is on the SystemClock.uptimeMillis clock, not wall-clock time, so a value
        // already past runs as soon as the queue reaches it.
        synchronized (mHandler) {
            mHandler.postAtTime(runnable, uptimeMillis);
        }
    }

    /**
     * 在UI线程中执行Runnable, 在指定时间运行, token 可用来取消 Runnable
     */
    public static void runOnUiThreadAtTime(Runnable runnable, Object token, long uptimeMillis) {
        synchronized (mHandler) {
            mHandler.postAtTime(runnable, token, uptimeMillis);
        }
    }

    /**
     * 执行Runnable, 指定多久后执行
     */
    public static void runOnUiThreadDelayed(Runnable runnable, long delayMillis) {
        // delayMillis counts from now, so a delay of 0 behaves like runOnUiThread.
        synchronized (mHandler) {
            mHandler.postDelayed(runnable, delayMillis);
        }
    }
}
