package com.belroVio.libs.base.ui;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

/**
 * 所有页面的根：AppCompat 页面，带 RxLifecycle（bindUntilEvent 等）。
 */
public abstract class RxCyActivity extends RxAppCompatActivity {
}
