package com.belroVio.libs.base.ui;

import com.trello.rxlifecycle2.components.support.RxFragment;

/**
 * 所有 Fragment 的根：support Fragment，带 RxLifecycle（bindUntilEvent 等）。
 */
public abstract class RxCyFragment extends RxFragment {
}
