package com.synefen.util;

import java.nio.charset.StandardCharsets;

import org.springframework.util.DigestUtils;

public class MD5Utils {

  /**
   * MD5，十六进制
   */
  public static String string2MD5(String inStr) {
    // Returns 32 lowercase hex characters; null input throws NullPointerException.
    return DigestUtils.md5DigestAsHex(inStr.getBytes(StandardCharsets.UTF_8));
  }
}
