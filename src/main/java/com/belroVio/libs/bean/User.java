package com.belroVio.libs.bean;

import java.io.Serializable;

/**
 * 登录用户，由 UserInfoSp 以 fastjson 字符串保存
 */
public class User implements Serializable {
}
