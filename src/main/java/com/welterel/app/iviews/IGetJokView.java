package com.welterel.app.iviews;

/**
 * The app's name for the library's riddle view.
 */
public interface IGetJokView extends com.belroVio.libs.net.iViews.IGetJokView {
}
