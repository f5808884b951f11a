package com.welterel.app.event;

/**
 * 主题色已更改，收到后按 ThemeStyle.Primary 重新着色。
 */
public class RefreshThemeEvent {
}
